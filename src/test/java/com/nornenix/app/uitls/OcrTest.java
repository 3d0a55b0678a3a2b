/*
 * Starts Ocr.takePhoto on a bare AppCompatActivity, refuses the permission request it raises, and
 * checks that no explicit activity is launched. The test runs under a plain Application, so the
 * app's own start-up code is not involved. The main looper is idled by hand because the request,
 * and any reaction to the answer, are posted rather than run at once.
 */
package com.nornenix.app.uitls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * Picking a picture for text recognition asks for the camera and media permissions: refused, nothing opens (granted,
 * the picture is read: NewActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OcrTest {
    /**
     * Order matters here, because assertArrayEquals compares element by element, so the request
     * must list these four permissions in exactly this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};

    @Test
    public void deniedPermissionsOpenNothing() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new Ocr().takePhoto(activity, 2222);
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        // Drains every intent that was started; each may only be implicit, with no component, and
        // an empty queue also passes.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    private static void answerPermissions(Activity activity, int answer) {
        // Lets the posted permission request happen before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, answer);
        // Every permission gets the same answer, passed back with the request code the activity
        // itself used.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
