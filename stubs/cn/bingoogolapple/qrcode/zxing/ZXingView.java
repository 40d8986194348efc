// Stand-in for BGA QRCode's ZXingView (cn.bingoogolapple:bga-qrcode-zxing, not served): the
// QRCodeView stand-in, which decodes with zxing, under the name a layout gives it.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
