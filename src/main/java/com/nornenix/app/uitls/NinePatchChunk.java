/*
 * Reads the nine-patch chunk that Android attaches to a decoded bitmap, and builds a
 * NinePatchDrawable with the padding taken from it. deserialize walks the chunk's bytes in native
 * byte order. It reads one-byte counts for the x divs, y divs and colors, then the four padding
 * ints, then the three int arrays. Both getNinePatchDrawable overloads use deserialize only for
 * its padding rectangle. They hand the raw chunk to the platform and return null when the bitmap
 * has no valid chunk.
 */
package com.nornenix.app.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 九矩形图片处理类
 */
public class NinePatchChunk {


    public static final int TRANSPARENT_COLOR = 0x00000000;
    public static final int NO_COLOR = 0x00000001;

    /**
     * deserialize fills this from the chunk, and the drawable builders pass it to
     * NinePatchDrawable as the drawable's padding.
     */
    public final Rect mPaddings = new Rect();

    public int[] mDivX;
    public int[] mDivY;
    public int[] mColor;

    private static void readIntArray(int[] data, ByteBuffer buffer) {
        for (int i = 0, n = data.length; i < n; ++i) {
            data[i] = buffer.getInt();
        }
    }

    private static void checkDivCount(int length) {
        // A div count must be even and not zero: 4 passes, while 0 or 3 throws.
        if (length == 0 || (length & 0x01) != 0) {
            throw new RuntimeException("invalid nine-patch: " + length);
        }
    }

    public static NinePatchChunk deserialize(byte[] data) {
        // The chunk is stored in the device's own memory layout, so it is read in native byte
        // order, not Java's default big-endian.
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());

        byte wasDeserialized = buffer.get();
        // A first byte of zero means the chunk was not serialized, and the caller gets null.
        if (wasDeserialized == 0) {
            return null;
        }

        NinePatchChunk chunk = new NinePatchChunk();
        // The three counts are one byte each and come in this order, and they set the array sizes
        // read further down.
        chunk.mDivX = new int[buffer.get()];
        chunk.mDivY = new int[buffer.get()];
        chunk.mColor = new int[buffer.get()];

        // Two ints are read and dropped so that the padding values start at the right position.
        buffer.getInt();
        buffer.getInt();
        chunk.mPaddings.left = buffer.getInt();
        chunk.mPaddings.right = buffer.getInt();
        chunk.mPaddings.top = buffer.getInt();
        chunk.mPaddings.bottom = buffer.getInt();

        //skip 4 bytes
        buffer.getInt();

        // The arrays are read in the same order as their counts, each entry taking four bytes.
        readIntArray(chunk.mDivX, buffer);
        readIntArray(chunk.mDivY, buffer);
        readIntArray(chunk.mColor, buffer);

        return chunk;
    }

    /**
     * 获得/设置 九矩形图片可拉伸块 的方法（需传入bitmap图片对象）
     */
    public static NinePatchDrawable getNinePatchDrawable(Bitmap bmp, Context context) {
        final byte[] chunk = bmp.getNinePatchChunk();
        NinePatchDrawable ninePatchDrawable;
        // A bitmap with no valid nine-patch chunk gives null, not a plain bitmap drawable.
        if (android.graphics.NinePatch.isNinePatchChunk(chunk)) {
            NinePatchChunk patchChunk = deserialize(chunk);
            //bmp是有bitmap图片对象
            ninePatchDrawable = new NinePatchDrawable(context.getResources(), bmp,
                    chunk, patchChunk.mPaddings, null);
        } else {
            ninePatchDrawable = null;
        }
        return ninePatchDrawable;
    }
    public static NinePatchDrawable getNinePatchDrawable(File file, Context context) {
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        // A file that cannot be decoded as an image returns null before the chunk is read.
        if (bmp == null) {
            return null;
        }
        final byte[] chunk = bmp.getNinePatchChunk();
        NinePatchDrawable ninePatchDrawable;
        if (android.graphics.NinePatch.isNinePatchChunk(chunk)) {
            NinePatchChunk patchChunk = deserialize(chunk);
            //bmp是有bitmap图片对象
            ninePatchDrawable = new NinePatchDrawable(context.getResources(), bmp,
                    chunk, patchChunk.mPaddings, null);
        } else {
            ninePatchDrawable = null;
        }
        return ninePatchDrawable;
    }

}
