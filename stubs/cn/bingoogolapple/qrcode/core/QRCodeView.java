// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): the scanner view. The camera is a device this stand-in does not have:
// startCamera reports the camera error to the delegate, and nothing is spotted; the scan box still shows. A picture's code is
// read with ZXing (decodeQRCode) and goes to the delegate as a spotted one would.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public abstract class QRCodeView extends FrameLayout {
    private final ScanBoxView scanBoxView;
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        if (delegate != null) delegate.onScanQRCodeOpenCameraError();
    }

    public void stopCamera() {
        scanBoxView.setVisibility(GONE);
    }

    /** There are no camera frames to decode. */
    public void startSpot() {
    }

    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    // No camera, no flash.
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    /** Reads the code in the picture; the delegate gets its text, or null when the picture holds none. */
    public void decodeQRCode(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String text;
        try {
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            text = null;
        }
        String result = text;
        post(() -> {
            if (delegate != null) delegate.onScanQRCodeSuccess(result);
        });
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
