/*
 * Checks the scan screen without a camera. picture() turns text into a QR code bitmap with ZXing,
 * and scan() hands it to the scanner view's decodeQRCode on ScanCodeModelingActivity, then lets
 * the app settle. For a Q20 user a known roll code opens TemplateDetailsActivity, and a blank
 * picture or an unknown code leaves the scanner on top with a toast. For a Q1 user the code opens
 * the template in the NewActivityYY editor. The last test starts the scan from a new label's text
 * panel and checks the scanned text ends up in that TextElement.
 */
package com.nornenix.app.module.template.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.attribute.DrawArea;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.edit.activity.TemplateAttributeActivity;
import com.nornenix.app.view.stv.core.TextElement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

/**
 * Scanning: the code on a label roll opens its template (type 0), and a code scanned from an element's panel
 * fills that element (type 1). The scanner has no camera here: it reads the code from a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeModelingTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Before
    public void cameraAllowed() {
        // Camera and media permissions are granted before every test, on the application the
        // scanner runs in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** A picture of a QR code holding the text, as the camera would see it. */
    static Bitmap picture(String text) throws WriterException {
        // ZXing's writer returns a 200 by 200 matrix in which true marks a dark module.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Row-major index y*200+x: dark modules become opaque black and the rest opaque
                // white, for full contrast.
                pixels[y * 200 + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The stride of 200 equals the width, so the pixel rows are packed one after another.
        bitmap.setPixels(pixels, 0, 200, 0, 0, 200, 200);
        return bitmap;
    }

    private void scan(Bitmap picture) {
        app.waitFor(ScanCodeModelingActivity.class);
        ZBarView scanner = app.view(R.id.zx_zxing_view);
        scanner.decodeQRCode(picture);
        // Lets the decode result reach the activity before the caller checks what opened.
        app.settle();
    }

    @Test
    public void theRollsCodeOpensItsTemplate() throws Exception {
        app.returningUser(4, 401, "Q20", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        app.click(R.id.tv_scan_code_modeling);
        // The code T5030 leads to the 50 by 30 asset tag template, as the assertions below show.
        scan(picture("T5030"));

        app.waitFor(TemplateDetailsActivity.class);
        assertEquals("Asset tag 50x30", ((TextView) app.view(R.id.tv_template_name)).getText().toString());
        assertEquals("50 x 30 mm", ((TextView) app.view(R.id.tv_template_width_height)).getText().toString());
    }

    @Test
    public void anUnknownCodeOrAPictureWithoutOneKeepsTheScannerOpen() throws Exception {
        app.returningUser(4, 401, "Q20", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        app.click(R.id.tv_scan_code_modeling);

        // A blank bitmap holds no code, so the incorrect-code toast comes straight from the scan
        // and the scanner stays on top.
        scan(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertEquals(app.top().getString(R.string.the_ar_code_incorrect), ShadowToast.getTextOfLatestToast());
        assertSame(ScanCodeModelingActivity.class, app.top().getClass());

        scan(picture("NO-SUCH-ROLL"));
        // A readable but unknown code goes to the server; the wait ends on a toast other than the
        // incorrect-code one, and the scanner still stays.
        app.waitFor("the server's answer", () -> !app.top().getString(R.string.the_ar_code_incorrect).equals(ShadowToast.getTextOfLatestToast()));
        assertSame(ScanCodeModelingActivity.class, app.top().getClass());
    }

    @Test
    public void aFamilyPrinterOpensTheTemplateInItsEditor() throws Exception {
        app.returningUser(6, 601, "Q1", R.style.Q1Theme);
        app.start();
        app.waitFor(MainActivity.class);
        // This user's main screen starts the scan from ivScanMode instead of
        // tv_scan_code_modeling.
        app.click(R.id.ivScanMode);
        scan(picture("J4012"));

        app.waitFor(NewActivityYY.class);
        // The editor is ready once the static DrawAreaYY.dragView is set; its label then carries
        // the template's name and its 40 mm width.
        app.waitFor("the label's canvas", () -> DrawAreaYY.dragView != null);
        assertEquals("Jar 40x12", DrawAreaYY.dragView.lb.LabelName);
        assertEquals(40f, DrawAreaYY.dragView.lb.Width, 0.01f);
    }

    /** A new label's text, its panel open; the panel's content button offers scan, speech and text recognition. */
    private TextElement textPanel() {
        app.returningUser(4, 401, "Q20", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        app.click(R.id.tv_new_label);
        app.waitFor(TemplateAttributeActivity.class);
        // Confirming the attribute screen as it opens leads to the editor for a new label.
        app.click(R.id.btn_sure);
        app.waitFor(NewActivity.class);
        app.waitFor("the label's canvas", () -> DrawArea.dragView != null);
        app.click(R.id.btnText);
        app.click(R.id.iv_scan_get_content);
        // The element is kept so the test can check the same object after the scan returns.
        return (TextElement) DrawArea.dragView.currentElement;
    }

    @Test
    public void aCodeScannedFromTheTextPanelBecomesTheText() throws Exception {
        TextElement text = textPanel();
        // Row 0 of the offered sources is the scan.
        app.clickItem(R.id.rv_recycler_view, 0);
        scan(picture("SKU-42"));

        app.waitFor(NewActivity.class);
        // The scanned text must replace the content of the very element held since textPanel.
        assertEquals("SKU-42", text._content);
    }
}
