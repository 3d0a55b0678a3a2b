/*
 * Adjusts the industry default printer. Before each print it raises density and speed by one. It
 * builds each row as 0x16, a length byte and the row's pixel bytes. It uses shorter timing and
 * 1024-byte packets only when checkVersion has set isPrintLabelNew.
 */
package com.nornenix.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nornenix.sdk.PrintUtils;

public class PrinterQ20 extends PrinterIndustryDefault  {

    @Override
    protected int getTimeInterval() {
        return isPrintLabelNew ? 35 : 50;
    }

    @Override
    protected int getPackageSize() {
        return isPrintLabelNew ? 1024 : 512;
    }

    @Override
    protected void sendPrintData() {
        // Negative values are left alone; 3 becomes 4.
        if (des >= 0) {
            des += 1;
        }
        if (speed >= 0) {
            speed += 1;
        }
        super.sendPrintData();
    }

    @Override
    protected byte[] bitmapRowToBytes(Bitmap bitmap, int y, boolean useDotPrint) {
        return bitmapRowToBytesArrayWithOrginalData(bitmap,y);
    }

    @Override
    protected void checkVersion() {
        isPrintLabelNew = false;
        // isPrintLabelNew needs a version of at least 13 characters whose last dot-separated part
        // sorts at or after "CA0320". It also needs a cache size, read big-endian from bytes 4 and
        // 5, above the bitmap height; bytes 0x03 and 0x20 give 800.
        if (!TextUtils.isEmpty(queryVersion) && queryVersion.length() >= 13) {
            String v = queryVersion;
            String[] t = v.split("\\.");
            String date = t.length > 0 ? t[t.length - 1] : "";
            if (date.compareTo("CA0320") >= 0) {
                if (printerCacheSize != null && printerCacheSize.length >= 6) {
                    int cache = ((printerCacheSize[4] & 0xff) << 8) + (printerCacheSize[5] & 0xff);
                    if (cache > mBitmap.getHeight()) {
                        isPrintLabelNew = true;
                    }
                }

            }
        }
    }

    private byte[] bitmapRowToBytesArrayWithOrginalData(Bitmap bitmap, int y){
        int width = bitmap.getWidth();
        // One byte per 8 pixels, truncated, so width 386 gives 48 bytes and a 50-byte row. The
        // one-byte length wraps from width 2048 on.
        byte[] value = new byte[width/8];
        PrintUtils.pixelToByteArray(bitmap.getWidth(), bitmap, y, value);
        byte[] data =new byte[2+value.length];
        data[0] =0x16;
        data[1] = (byte) value.length;
        for (int i = 0; i < value.length; i++) {
            data[i+2] =  value[i];
        }

        return data;
    }
}
