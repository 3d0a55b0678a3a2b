// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): crops with uCrop, the app's own cropper, into a file in
// the cache directory, under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        // Null data gives a result whose getUri() is null; the library returns null itself, so
        // calling getUri() would throw there.
        return new ActivityResult(data == null ? null : UCrop.getOutput(data));
    }

    public static final class ActivityBuilder {
        private final Uri source;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public void start(Activity activity) {
            File output = new File(activity.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            UCrop.of(source, Uri.fromFile(output)).start(activity, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        private ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
