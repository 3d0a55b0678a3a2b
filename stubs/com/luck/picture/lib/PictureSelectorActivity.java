// Stand-in for PictureSelector (com.luck.picture.lib): an invisible Activity that asks the system for pictures
// (ACTION_GET_CONTENT, or ACTION_IMAGE_CAPTURE for the camera), copies each into the cache directory (and a JPEG of at most
// 1280 px when compressing), and returns them as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "camera", EXTRA_MAX = "max", EXTRA_COMPRESS = "compress", EXTRA_RESULT = "media";
    private static final int REQUEST = 1;
    private static final int COMPRESS_SIZE = 1280;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            // The intent carries no EXTRA_OUTPUT, so the camera hands back only a small thumbnail
            // bitmap in the "data" extra. The library instead has the camera save the full-size
            // photo to a file it supplies.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        }
        startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<LocalMedia> media = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
                Bitmap photo = data.getParcelableExtra("data");
                if (photo != null) {
                    // The camera's picture, when it is handed back in the result
                    File file = newFile("png");
                    try (OutputStream out = new FileOutputStream(file)) {
                        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    media.add(new LocalMedia(file.getPath(), compress ? compress(file) : null, "image/png"));
                }
                for (Uri uri : uris(data)) {
                    if (media.size() == getIntent().getIntExtra(EXTRA_MAX, 1)) break;
                    String type = getContentResolver().getType(uri);
                    if (type == null) type = URLConnection.guessContentTypeFromName(String.valueOf(uri.getLastPathSegment()));
                    if (type == null) type = "image/jpeg";
                    File file = newFile(type.substring(type.indexOf('/') + 1));
                    try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                    media.add(new LocalMedia(file.getPath(), compress ? compress(file) : null, type));
                }
            } catch (IOException | RuntimeException e) {
                media.clear();
            }
        }
        setResult(media.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra(EXTRA_RESULT, media));
        finish();
    }

    private static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File newFile(String extension) {
        File dir = new File(getCacheDir(), "picture");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + "." + extension);
    }

    /** A JPEG copy whose longer side is at most COMPRESS_SIZE; null if the file is no picture. */
    private String compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > COMPRESS_SIZE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return null;
        File out = newFile("jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out.getPath();
    }
}
