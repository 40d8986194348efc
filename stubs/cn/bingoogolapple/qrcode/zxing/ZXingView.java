// Stand-in for BGA QRCode's ZXingView (cn.bingoogolapple:bga-qrcode-zxing, not served): the
// camera-less QRCodeView stand-in, so a layout naming it inflates.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
