package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import standin.QrPicture;

/**
 * Stand-in for BGAQRCode's scanner view (cn.bingoogolapple.qrcode), which no registry here
 * serves. There is no camera: the camera calls do nothing. decodeQRCode really reads the QR code
 * in a picture file (ZXing) and hands its text, or null, to the delegate on the main thread.
 */
public class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startSpotAndShowRect() {
    }

    public void stopCamera() {
    }

    public void onDestroy() {
        delegate = null;
    }

    public void decodeQRCode(String picturePath) {
        String result = QrPicture.read(QrPicture.load(picturePath));
        mainHandler.post(() -> {
            if (delegate != null) delegate.onScanQRCodeSuccess(result);
        });
    }
}
