package com.nornenix.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A label bitmap turned into the printer's raster label: header, row commands, end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrintUtilsTest {

    /**
     * 40 × 12 dots: rows 0-1 blank, a 16-dot bar on rows 2-4, row 5 blank, the last dot of row 6,
     * rows 7-11 blank.
     */
    private static Bitmap label() {
        Bitmap bitmap = Bitmap.createBitmap(40, 12, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 2; y <= 4; y++) {
            for (int x = 0; x < 16; x++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        bitmap.setPixel(39, 6, Color.BLACK);
        return bitmap;
    }

    /**
     * The rows the row commands draw, after the header's leading blank rows; checks the end.
     */
    private static List<byte[]> rows(byte[] data) {
        int width = data[9];
        List<byte[]> rows = new ArrayList<byte[]>();
        for (int i = 0; i < (data[7] & 0xff) + (data[8] & 0xff) * 256; i++) {
            rows.add(new byte[width]);
        }
        int p = 17;
        while (data[p] != 0x0C) {
            if (data[p] == 0x15) {
                for (int i = 0; i < data[p + 1]; i++) {
                    rows.add(new byte[width]);
                }
                p += 2;
            } else {
                assertEquals(0x16, data[p]);
                rows.add(Arrays.copyOfRange(data, p + 2, p + 2 + data[p + 1]));
                p += 2 + data[p + 1];
            }
        }
        assertEquals(data.length - 1, p);
        int length = (data[13] & 0xff) + (data[14] & 0xff) * 256;
        assertEquals(p - 17, length);
        return rows;
    }

    @Test
    public void labelBitmapBecomesItsRowsBetweenHeaderAndEnd() {
        byte[] data = PrintUtils.generateLabelInstructions(label(), 0, 3, 2);

        assertArrayEquals(new byte[]{0x1D, 0x28, 0x50, 0x0C, 0x00}, Arrays.copyOf(data, 5));
        assertEquals(5, data[5]); // printed rows: 12 less 2 leading and 5 trailing blank rows
        assertEquals(2, data[7]); // leading blank rows, not sent
        assertEquals(5, data[9]); // bytes a row
        assertEquals(3, data[11]); // copies in the job
        assertEquals(2, data[12]); // this copy
        List<byte[]> rows = rows(data);
        assertEquals(7, rows.size());
        byte[] bar = {(byte) 0xFF, (byte) 0xFF, 0, 0, 0};
        assertArrayEquals(new byte[5], rows.get(0));
        assertArrayEquals(bar, rows.get(2));
        assertArrayEquals(bar, rows.get(4));
        assertArrayEquals(new byte[5], rows.get(5));
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0x01}, rows.get(6));

        // continuous paper (2) keeps the label's whole length
        data = PrintUtils.generateLabelInstructions(label(), 2, 1, 1);
        assertEquals(12, data[5]);
        assertEquals(12, rows(data).size());
    }
}
