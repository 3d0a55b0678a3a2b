// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): the scanner view. The camera is a device this stand-in does not have:
// startCamera reports the camera error to the delegate, and nothing is spotted; the scan box still shows.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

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

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
