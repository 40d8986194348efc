// Stand-in for BGA QRCode's QRCodeView (cn.bingoogolapple:bga-qrcode-core, not served); called
// members only. There is no camera on this host: the host holds a picture before the open camera
// (holdBeforeCamera), and while the view spots, a QR code found in it by zxing goes to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

public abstract class QRCodeView extends FrameLayout {
    /** The view whose camera is open, if any. */
    private static QRCodeView sOpenCamera;
    private final ScanBoxView mScanBoxView;
    private Delegate mDelegate;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        mScanBoxView = new ScanBoxView(context);
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        sOpenCamera = this;
    }

    public void stopCamera() {
        stopSpot();
        if (sOpenCamera == this) sOpenCamera = null;
    }

    public void startSpot() {
        startCamera();
        mSpotting = true;
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Holds the picture file before the open camera: a view that spots decodes it and hands a code
     * found to its delegate on the main thread. False when no camera is open.
     */
    public static boolean holdBeforeCamera(String picturePath) throws IOException {
        QRCodeView view = sOpenCamera;
        if (view == null) return false;
        byte[] bytes = Files.readAllBytes(Paths.get(picturePath));
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        String text = view.mSpotting && picture != null ? decode(picture) : null;
        if (text != null) view.post(() -> {
            if (view.mSpotting && view.mDelegate != null) view.mDelegate.onScanQRCodeSuccess(text);
        });
        return true;
    }

    /** The text of the QR code in the picture, or null when it holds none. */
    static String decode(Bitmap picture) {
        int width = picture.getWidth(), height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (Exception e) {
            return null;
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
