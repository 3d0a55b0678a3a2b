/*
 * Tests the profile screen against a local TestServer. loggedIn registers a fresh phone number
 * through HttpUtil posts, logs in and writes the session and user fields into SharePreUtil.
 * openProfile then starts the app and opens ProfileActivity from the my tab. Each change made on
 * screen is checked on the device, in SharePreUtil, and on the server, in the store.json that
 * store() reads and account() searches. Avatar tests answer the album and camera intents by hand:
 * they take them from app.external and feed results back with receiveResult.
 */
package com.nornenix.app.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;


import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.uitls.SharePreUtil;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicReference;

import labelserver.TestServer;

/** The account on the profile screen: avatar, nickname, password, phone number, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Static, so it keeps counting across tests in the same JVM; it makes two numbers asked for
     * within the same microsecond differ.
     */
    private static int accounts;

    @Test
    public void avatarFromTheAlbumThenTheCameraAndNickname() throws Exception {
        String phone = loggedIn(app);
        openProfile();
        assertEquals(phone, text(R.id.tv_account));

        app.click(R.id.rl_nickname);
        app.type(R.id.height_et_yy, "Label shop");
        app.click(R.id.sure);
        app.waitFor("the nickname", () -> "Label shop".equals(text(R.id.tv_nickname)));
        assertEquals("Label shop", SharePreUtil.getNickname());
        // The nickname is checked on screen, in the local prefs and in the server's record under
        // its nikeName key.
        assertEquals("Label shop", account(phone).getString("nikeName"));

        // Granted before the click so the album button goes straight to the pick intent asserted
        // below.
        shadowOf(PrintApplication.getInstance()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        app.click(R.id.rl_my_avatar);
        app.click(R.id.btn_album);
        // The last recorded outgoing intent is the album pick; removing it leaves the camera
        // intent as the last entry later on.
        Intent pick = app.external.remove(app.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with the file URI of picture(); settle runs the pending work and
        // cropWhole then finishes the crop step before ProfileActivity returns.
        shadowOf(app.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        app.settle();
        app.cropWhole();
        app.waitFor(ProfileActivity.class);
        // The upload is done when the stored avatar URL is no longer empty, and it must equal the
        // server's headImgUrl.
        app.waitFor("the new avatar", () -> !SharePreUtil.getHeadImgUrl().isEmpty());
        assertEquals(SharePreUtil.getHeadImgUrl(), account(phone).getString("headImgUrl"));

        // then a photo: the camera app writes it where the app's file provider says
        String fromAlbum = SharePreUtil.getHeadImgUrl();
        shadowOf(PrintApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        app.click(R.id.rl_my_avatar);
        app.click(R.id.btn_take_photo);
        Intent camera = app.external.remove(app.external.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent carries the output URI, and the test writes the picture there through
        // the content resolver. It then returns RESULT_OK with no data because the photo is
        // already in place.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.top().getContentResolver().openOutputStream(photo)) {
            java.nio.file.Files.copy(picture().toPath(), out);
        }
        shadowOf(app.top()).receiveResult(camera, Activity.RESULT_OK, null);
        app.settle();
        app.cropWhole();
        app.waitFor(ProfileActivity.class);
        // Compared with the album URL kept above, so an avatar URL that did not change would never
        // satisfy this wait.
        app.waitFor("the photo as avatar", () -> !fromAlbum.equals(SharePreUtil.getHeadImgUrl()));
        assertEquals(SharePreUtil.getHeadImgUrl(), account(phone).getString("headImgUrl"));
    }

    @Test
    public void newPhoneNumberThenNewPassword() throws Exception {
        String phone = loggedIn(app);
        String newPhone = newPhone();
        openProfile();
        app.click(R.id.rl_change_phone_number);
        app.waitFor(UpdatePhoneNumberActivity.class);
        assertEquals(phone, text(R.id.et_phone_number));
        // Registration in loggedIn already left a code for this number, so the wait below ends
        // only when a different code replaces it.
        String registered = TestServer.code("+86 " + phone);
        app.click(R.id.btn_get_code);
        app.waitFor("the code", () -> !registered.equals(TestServer.code("+86 " + phone)));
        app.type(R.id.et_code, TestServer.code("+86 " + phone));
        app.click(R.id.btn_carry_out);
        // The same activity runs both steps; the second step is the instance started with the type
        // extra set to 1.
        app.waitFor("the second step", () -> app.top() instanceof UpdatePhoneNumberActivity && app.top().getIntent().getIntExtra("type", 0) == 1);
        app.type(R.id.et_phone_number, newPhone);
        app.click(R.id.btn_get_code);
        // The new number has no code yet, so any code at all shows the request reached the server.
        app.waitFor("the code", () -> TestServer.code("+86 " + newPhone) != null);
        app.type(R.id.et_code, TestServer.code("+86 " + newPhone));
        app.click(R.id.btn_carry_out);
        app.waitFor(MainActivity.class);
        assertEquals(newPhone, SharePreUtil.getUserName());
        assertEquals(newPhone, account(newPhone).getString("phone"));

        app.click(R.id.iv_center_img_head);
        app.waitFor(ProfileActivity.class);
        app.click(R.id.rl_change_password);
        app.waitFor(UpdatePasswordActivity.class);
        app.type(R.id.et_old_password, "abc123");
        app.type(R.id.et_new_password1, "new123");
        app.type(R.id.et_new_password2, "new124");
        app.click(R.id.btn_registered);
        // Mismatched new passwords are refused with a toast while UpdatePasswordActivity stays
        // open.
        assertEquals(app.top().getString(R.string.two_passwords_are_inconsistent), ShadowToast.getTextOfLatestToast());
        // Now the new passwords match but the old one is wrong, so the wait below ends on any
        // toast other than the mismatch one, the server's refusal.
        app.type(R.id.et_old_password, "abc124");
        app.type(R.id.et_new_password2, "new123");
        app.click(R.id.btn_registered);
        app.waitFor("the server's refusal", () -> !app.top().getString(R.string.two_passwords_are_inconsistent).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.top() instanceof UpdatePasswordActivity);
        app.type(R.id.et_old_password, "abc123");
        app.click(R.id.btn_registered);
        // a new password signs the user out
        app.waitFor(MainActivity.class);
        // The emptied session id shows the sign-out; the login post then shows the server took
        // new123 for the new number.
        assertEquals("", SharePreUtil.getSessionId());
        assertEquals(200, post(app, "auth/login/phone/login", "{\"countryCode\":\"+86\",\"phone\":\"" + newPhone + "\",\"passWord\":\"new123\"}").getInt("code"));
    }

    @Test
    public void deleteTheAccountThenLogOutAnother() throws Exception {
        String phone = loggedIn(app);
        openProfile();
        app.click(R.id.rl_revoke);
        // The confirmation dialog must state that the deletion removes the account's data before
        // it is confirmed.
        assertEquals(app.top().getString(R.string.revoke_account_deletes_data), text(R.id.back_content1));
        app.click(R.id.btn_confirm);
        app.waitFor(MainActivity.class);
        assertEquals("", SharePreUtil.getSessionId());
        // account returns null once no user in the store has that name.
        assertEquals(null, account(phone));
        assertEquals(app.top().getString(R.string.click_to_login), text(R.id.tv_login_type));

        String other = loggedIn(app);
        String token = SharePreUtil.getSessionId();
        app.click(R.id.iv_center_img_head);
        app.waitFor(ProfileActivity.class);
        app.click(R.id.rl_sign_out);
        app.click(R.id.btn_confirm);
        app.waitFor(MainActivity.class);
        assertEquals("", SharePreUtil.getSessionId());
        // Logging out must also drop the token from the server's tokens object, while the other,
        // deleted-before account's neighbour stays registered.
        assertFalse(store().getJSONObject("tokens").has(token));
        assertTrue(account(other) != null);
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private void openProfile() {
        // Starts the app after loggedIn has written the session, so it opens with that user logged
        // in.
        app.returningUser(1, 1, "PT26", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.tl_tab_layout)).getChildAt(0);
        app.click(tabs.getChildAt(2));
        app.click(R.id.iv_center_img_head);
        app.waitFor(ProfileActivity.class);
    }

    /** A picture in the phone's gallery. */
    static File picture() throws Exception {
        // A 300 by 300 single-colour PNG saved under the app's external files directory, a real
        // file the file URI can point to.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        File file = new File(PrintApplication.getInstance().getExternalFilesDir(null), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A registered user who logged in before this start: the session as LoginActivity keeps it. */
    static String loggedIn(AppDriver app) {
        // The server is started first; registration needs an SMS code, which TestServer.code reads
        // back under the country code, a space and the number.
        TestServer.start();
        String phone = newPhone();
        post(app, "auth/user/sms/sendCode", "{\"phone\":\"" + phone + "\",\"countryCode\":\"+86\",\"type\":\"1\"}");
        post(app, "auth/user/sms/register", "{\"countryCode\":\"+86\",\"phone\":\"" + phone + "\",\"smsCode\":\"" + TestServer.code("+86 " + phone) + "\",\"passWord\":\"abc123\"}");
        JSONObject data = post(app, "auth/login/phone/login", "{\"countryCode\":\"+86\",\"phone\":\"" + phone + "\",\"passWord\":\"abc123\"}").optJSONObject("data");
        // These fields stand for what a login leaves behind, so the app finds a logged-in user at
        // its next start.
        SharePreUtil.setSessionId(data.optString("access_token"));
        JSONObject user = data.optJSONObject("userInfo");
        SharePreUtil.setUserId(user.optString("userId"));
        SharePreUtil.setUserName(user.optString("userName"));
        SharePreUtil.setNickname(user.optString("nikeName"));
        SharePreUtil.setHeadImgUrl(user.optString("headImgUrl"));
        SharePreUtil.setAreaCode(1);
        return phone;
    }

    private static String newPhone() {
        // 139 followed by eight digits: the microsecond clock plus the counter, taken modulo
        // 100000000 so %08d fills exactly eight places; for 123456789012 microseconds and a
        // counter of 0 the number is 13956789012.
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + accounts++) % 100000000);
    }

    static JSONObject store() throws Exception {
        // Reads the server's saved state from store.json in the directory named by the
        // labelserver.test.store property, so assertions see what the server kept.
        return new JSONObject(new String(java.nio.file.Files.readAllBytes(
                new File(System.getProperty("labelserver.test.store"), "store.json").toPath()), "UTF-8"));
    }

    /** The account as the server keeps it. */
    private JSONObject account(String userName) throws Exception {
        JSONObject users = store().getJSONObject("users");
        // Users are keyed by something other than the name, so every entry is checked for a
        // matching userName; null when none has it.
        for (java.util.Iterator<String> it = users.keys(); it.hasNext(); ) {
            JSONObject user = users.getJSONObject(it.next());
            if (userName.equals(user.optString("userName"))) return user;
        }
        return null;
    }

    static JSONObject post(AppDriver app, String path, String body) {
        AtomicReference<String> reply = new AtomicReference<>();
        try {
            // Sends through the app's own HTTP helper; success keeps the body, failure keeps an
            // empty object so the wait still ends and callers read missing fields.
            HttpUtil.okGoHttpsUtils(new JSONObject(body), "post", path, new HttpUtil.HttpPostCallBack() {
                @Override
                public void callBackWhenSuccess(String s) {
                    reply.set(s);
                }

                @Override
                public void callBackWhenFail(String s) {
                    reply.set("{}");
                }
            });
            // The request path doubles as the wait's description.
            app.waitFor(path, () -> reply.get() != null);
            return new JSONObject(reply.get());
        } catch (org.json.JSONException e) {
            // A reply that is not JSON fails the test as an assertion.
            throw new AssertionError(e);
        }
    }
}
