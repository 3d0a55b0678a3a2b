package com.nornenix.app.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;

import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.mht.MHTOperator;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Element;
import com.nornenix.app.view.stv.core.Label;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap work of the editors and printers: turning, cutting, joining, scaling, black-and-white
 * conversion, Base64 and files.
 */
public class BitmapUtils {
    /**
     * Longest side of a picture added to a label; larger pictures are scaled down to it.
     */
    private static final int MAX_SIDE = 1024;

    /**
     * Ordered-dither thresholds (4x4 Bayer matrix), scaled to 0..255.
     */
    private static final int[] BAYER = {0, 8, 2, 10, 12, 4, 14, 6, 3, 11, 1, 9, 15, 7, 13, 5};

    /**
     * Turns the bitmap clockwise by the given degrees; a whole turn returns it unchanged.
     */
    public static Bitmap rotatingPicture(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Keeps the centred width x height part, trimming the same amount from opposite sides.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        int w = Math.max(1, Math.min(width, bitmap.getWidth()));
        int h = Math.max(1, Math.min(height, bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
    }

    /**
     * Keeps the leftmost width pixels (all of them when the bitmap is narrower).
     */
    public static Bitmap cropBitmapX(Bitmap bitmap, int width) {
        int w = Math.max(1, Math.min(width, bitmap.getWidth()));
        return Bitmap.createBitmap(bitmap, 0, 0, w, bitmap.getHeight());
    }

    /**
     * Keeps the topmost height pixels (all of them when the bitmap is lower).
     */
    public static Bitmap cropBitmapY(Bitmap bitmap, int height) {
        int h = Math.max(1, Math.min(height, bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), h);
    }

    public static Bitmap verticalMosaicPictures(Bitmap first, Bitmap second) {
        return verticalMosaicPictures(first, second, null);
    }

    /**
     * Puts second below first. A background, when given, is stretched under each of the two.
     */
    public static Bitmap verticalMosaicPictures(Bitmap first, Bitmap second, Bitmap background) {
        if (first == null) return second;
        if (second == null) return first;
        Bitmap result = Bitmap.createBitmap(Math.max(first.getWidth(), second.getWidth()),
                first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        drawOver(canvas, background, first, 0, 0);
        drawOver(canvas, background, second, 0, first.getHeight());
        return result;
    }

    public static Bitmap levelMosaicPictures(Bitmap first, Bitmap second) {
        return levelMosaicPictures(first, second, null);
    }

    /**
     * Puts second right of first. A background, when given, is stretched under each of the two.
     */
    public static Bitmap levelMosaicPictures(Bitmap first, Bitmap second, Bitmap background) {
        if (first == null) return second;
        if (second == null) return first;
        Bitmap result = Bitmap.createBitmap(first.getWidth() + second.getWidth(),
                Math.max(first.getHeight(), second.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        drawOver(canvas, background, first, 0, 0);
        drawOver(canvas, background, second, first.getWidth(), 0);
        return result;
    }

    private static void drawOver(Canvas canvas, Bitmap background, Bitmap picture, int left, int top) {
        if (background != null) {
            canvas.drawBitmap(background, null,
                    new Rect(left, top, left + picture.getWidth(), top + picture.getHeight()), null);
        }
        canvas.drawBitmap(picture, left, top, null);
    }

    /**
     * Scales the bitmap to exactly width x height pixels (at least one each).
     */
    public static Bitmap scaleMatrix(Bitmap bitmap, float width, float height) {
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        if (bitmap.getWidth() == w && bitmap.getHeight() == h) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return scaleMatrix(bitmap, width, height);
    }

    /**
     * Fits the bitmap, aspect kept, into a width x height bitmap, centred on a transparent ground.
     */
    public static Bitmap scaleCenteredMatrix(Bitmap bitmap, int width, int height) {
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        float scale = Math.min(result.getWidth() / (float) bitmap.getWidth(), result.getHeight() / (float) bitmap.getHeight());
        Bitmap scaled = scaleMatrix(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
        new Canvas(result).drawBitmap(scaled, (result.getWidth() - scaled.getWidth()) / 2f,
                (result.getHeight() - scaled.getHeight()) / 2f, null);
        return result;
    }

    /**
     * Scales a picture down so its longer side is at most MAX_SIDE pixels.
     */
    public static Bitmap maxBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        float scale = MAX_SIDE / (float) longer;
        return scaleMatrix(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
    }

    /**
     * The bitmap drawn over white, so transparent parts become white.
     */
    public static Bitmap setWhiteBackground(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * Replaces every pixel of colour from by colour to, such as white by transparent.
     */
    public static Bitmap convertBitmap(Bitmap bitmap, int from, int to) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == from) pixels[i] = to;
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Inverts the picture as laid on white ("anti-white"): dark becomes light and light dark.
     */
    public static Bitmap convertAntWhite(Bitmap bitmap) {
        int[] pixels = opaquePixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | (~pixels[i] & 0x00ffffff);
        }
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Black where the grey value is below threshold, white elsewhere, at width x height.
     */
    public static Bitmap convertToBMW(Bitmap bitmap, int width, int height, int threshold) {
        Bitmap source = scaleMatrix(bitmap, width, height);
        int[] pixels = opaquePixels(source);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = grey(pixels[i]) < threshold ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Black and white by ordered (Bayer) dithering, for showing pictures as the printer prints
     * them.
     */
    public static Bitmap convertGreyImgByDither(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = opaquePixels(bitmap);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int threshold = BAYER[(y % 4) * 4 + x % 4] * 16 + 8;
                pixels[y * w + x] = grey(pixels[y * w + x]) < threshold ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Black and white by error diffusion at the middle grey, as the MHT printers are sent.
     */
    public static Bitmap convertGreyImgByFloyd(Bitmap bitmap) {
        return MHTOperator.convertGreyImgByFloyd(bitmap, 128);
    }

    public static Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * The pixels as laid on white, all opaque.
     */
    private static int[] opaquePixels(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int a = pixels[i] >>> 24;
            int r = (((pixels[i] >> 16) & 0xff) * a + 255 * (255 - a)) / 255;
            int g = (((pixels[i] >> 8) & 0xff) * a + 255 * (255 - a)) / 255;
            int b = ((pixels[i] & 0xff) * a + 255 * (255 - a)) / 255;
            pixels[i] = Color.rgb(r, g, b);
        }
        return pixels;
    }

    private static int grey(int color) {
        return (int) (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114);
    }

    /**
     * Draws the printable elements of the label onto the canvas, their geometry multiplied by
     * scale and moved by the front and side areas (in millimetres, 8 dots each).
     */
    public static void DrawElement(Canvas canvas, Label lb, float scale, boolean color, float top, float left) {
        for (BaseElement ele : lb.Elements) {
            if (ele.isPrinter != 1) {
                continue;
            }
            if (ele instanceof Element) {
                Element e = (Element) ele;
                e.SetRenderScalce(scale);
                e.left = e.left * scale + left * 8;
                e.top = e.top * scale + top * 8;
                e.width = e.width * scale;
                e.height = e.height * scale;
                e.textRowSpace = e.textRowSpace * scale;
                e.textCellSpace = e.textCellSpace * scale;
                e.fontSize = e.fontSize * scale;
            }
            ele.isShow = false;
            ele.init();
            ele.rate(ele.rate);
            if (ele.type == 4) {
                ele.draw(canvas, color);
            } else {
                ele.draw(canvas);
            }
        }
    }

    /**
     * PNG in Base64 (no line breaks); "" for no bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The picture in a Base64 text; null when the text is empty or holds no picture.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Writes the bitmap under name in the app's cache folder, as JPEG when the name ends in .jpg,
     * else PNG. Returns the file, or null when it could not be written.
     */
    public static File saveBitmapFile(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File dir = PrintApplication.getContext().getExternalCacheDir();
        if (dir == null) {
            dir = PrintApplication.getContext().getCacheDir();
        }
        File file = new File(dir, name);
        boolean jpeg = name.toLowerCase().endsWith(".jpg") || name.toLowerCase().endsWith(".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Writes the bitmap as name.png for an upload.
     */
    public static File getFile(Bitmap bitmap, String name) {
        return saveBitmapFile(bitmap, name + ".png");
    }
}
