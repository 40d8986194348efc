// Stand-in for BGA QRCode's ScanBoxView (not served): holds the scan frame size.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {
    private int mRectWidth;
    private int mRectHeight;

    public ScanBoxView(Context context) {
        super(context);
    }

    public int getRectWidth() {
        return mRectWidth;
    }

    public void setRectWidth(int rectWidth) {
        mRectWidth = rectWidth;
    }

    public int getRectHeight() {
        return mRectHeight;
    }

    public void setRectHeight(int rectHeight) {
        mRectHeight = rectHeight;
    }
}
