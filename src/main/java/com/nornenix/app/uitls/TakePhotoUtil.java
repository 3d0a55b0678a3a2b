package com.nornenix.app.uitls;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Taking a photo with the camera app and cropping a picture, through files in the app's cache
 * that the app's file provider shares.
 */
public class TakePhotoUtil {
    public static final String AUTHORITY = "com.nornenix.app.fileprovider";
    /**
     * The screens read the camera's result under this request code.
     */
    public static final int REQUEST_CAMERA = 1000;
    public static final int REQUEST_CROP = 1002;

    /**
     * The app's cache folder (on external storage when there is one), or its sub-folder type.
     */
    public static File getCacheDirectory(Context context, String type) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (type != null) {
            dir = new File(dir, type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Opens the camera app to take a photo into fileName in the cache folder.
     */
    public static void startCamera(Activity activity, String fileName) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, new File(getCacheDirectory(activity, null), fileName));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, REQUEST_CAMERA);
    }

    /**
     * Opens the system cropper on the picture; returns the path the cropped picture is written
     * to.
     */
    public static String cropImageUri(Uri uri, Activity activity) {
        File output = new File(getCacheDirectory(activity, null), "crop_" + System.currentTimeMillis() + ".png");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, REQUEST_CROP);
        return output.getAbsolutePath();
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A readable path of the picture behind uri.
     */
    public static String getPath(Context context, Uri uri) {
        return FileUri2String.getFileFromUri(context, uri);
    }

    public static Bitmap getBitmaoFromSd(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
