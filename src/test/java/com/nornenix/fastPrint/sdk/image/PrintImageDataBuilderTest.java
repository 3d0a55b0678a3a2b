/*
 * Feeds small bitmaps to PrintImageDataBuilder and checks the packed rows it returns. Data is
 * indexed by row, then by byte, with eight dots to a byte and the leftmost dot in the top bit. The
 * builder's argument caps how many bytes each row keeps.
 */
package com.nornenix.fastPrint.sdk.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the SDK needs no app set-up
public class PrintImageDataBuilderTest {
    @Test
    public void darkPixelsBecomeSetBitsMostSignificantFirst() {
        Bitmap bitmap = Bitmap.createBitmap(12, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(9, 0, Color.DKGRAY);
        bitmap.setPixel(3, 1, Color.LTGRAY); // lighter than the threshold: not printed

        PrintImageData data = new PrintImageDataBuilder(48).GenerateImageData(bitmap);

        // 12 dots need 2 bytes, with the last four bits as padding, which is well within the cap
        // of 48.
        assertEquals(2, data.getWidth());
        assertEquals(2, data.getHeight());
        assertEquals((byte) 0x80, data.Data[0][0]);
        // Dot 9 falls in byte 1 at bit position 1 from the left, hence 0x40.
        assertEquals((byte) 0x40, data.Data[0][1]);
        assertEquals(0, data.Data[1][0]);
    }

    @Test
    public void rowsAreCutToThePrintHeadWidth() {
        Bitmap bitmap = Bitmap.createBitmap(40, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        PrintImageData data = new PrintImageDataBuilder(3).GenerateImageData(bitmap);
        // 40 dots would need 5 bytes; the cap of 3 drops the rest, and all-black bytes read 0xFF.
        assertEquals(3, data.getWidth());
        assertEquals((byte) 0xFF, data.Data[0][2]);
    }
}
