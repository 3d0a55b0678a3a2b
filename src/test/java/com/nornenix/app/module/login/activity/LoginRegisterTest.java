/*
 * Runs account flows against labelserver.TestServer: registering by phone and by email with the
 * codes the server issues, resetting passwords, logging in, the validation toasts, the sign-in
 * buttons of other services and the agreement page. TestServer.code is read under "+86 " plus the
 * number, or the email, so a test waits for a code to appear or change before typing it. newPhone
 * combines the clock with a static counter so numbers registered by earlier tests in the same run
 * are not reused. The helpers open login from the guide, pick a country row, read a TextView's
 * text and compare the latest toast with a string resource.
 */
package com.nornenix.app.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.home.GuideSurfaceActivity;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.home.activity.SelectSeriesActivity;
import com.nornenix.app.uitls.SharePreUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import labelserver.TestServer;

/** Register, log in and reset the password by phone or email; the agreements; the sign-ins of other services. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Static so the count keeps rising across test instances, since JUnit makes a new instance for
     * each test.
     */
    private static int accounts;

    @Before
    public void facebookInit() {
        // Android creates the manifest's providers before the application: Facebook's initialises its SDK
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.nornenix.app.FacebookInitProvider");
    }

    @Test
    public void registerByPhoneFromTheGuideResetThePasswordThenLogIn() {
        String phone = newPhone();
        app.start();
        app.click(R.id.btn_confirm);
        app.waitFor(GuideSurfaceActivity.class);
        app.click(R.id.tv_register);
        app.waitFor(RegisterActivity.class);
        app.click(R.id.tv_register_phone);
        // Position 1 of the country list is the +86 code, as asserted next.
        pickCountry(1);
        assertEquals("+86", text(R.id.tv_area_code));
        app.type(R.id.et_phone_number, phone);
        app.type(R.id.et_password, "abc123");
        app.click(R.id.btn_get_code);
        app.waitFor("the code", () -> TestServer.code("+86 " + phone) != null);
        app.type(R.id.et_code, TestServer.code("+86 " + phone));
        app.click(R.id.cb_is_protocol);
        app.click(R.id.btn_registered);
        app.waitFor(SelectSeriesActivity.class);
        // Registering leaves no session; the user is only logged in further down.
        assertEquals("", SharePreUtil.getSessionId());

        RecyclerView series = app.view(R.id.select_series_rv);
        app.click(series.getChildAt(1));
        app.waitFor(MainActivity.class);
        myTab();
        // Without a session, the head image leads to the login screen.
        app.click(R.id.iv_center_img_head);
        app.waitFor(LoginActivity.class);
        // the password forgotten: a code to the phone, then a new one
        app.click(R.id.tv_forget_password);
        app.waitFor(ForgetPasswordActivity.class);
        app.click(R.id.tv_phone);
        pickCountry(1);
        app.type(R.id.et_phone_number, phone);
        // The registration code is kept so the wait below sees a new one; without it the old code
        // could be typed and refused.
        String registered = TestServer.code("+86 " + phone);
        app.click(R.id.btn_get_code);
        app.waitFor("the reset code", () -> !registered.equals(TestServer.code("+86 " + phone)));
        app.type(R.id.et_code, TestServer.code("+86 " + phone));
        app.click(R.id.btn_next_step);
        app.waitFor(ForgetPassword2Activity.class);
        app.type(R.id.et_password, "new123");
        app.type(R.id.et_password2, "new123");
        app.click(R.id.btn_forget_password);
        app.waitFor(LoginActivity.class);

        app.click(R.id.tv_phone);
        pickCountry(1);
        app.type(R.id.et_phone_number, phone);
        app.type(R.id.et_password, "new123");
        app.click(R.id.cb_login_is_protocol);
        app.click(R.id.btn_login);
        // The session is awaited before the main screen, since the login answer comes from the
        // server.
        app.waitFor("the session", () -> !SharePreUtil.getSessionId().isEmpty());
        app.waitFor(MainActivity.class);
        // The stored user name is the bare number, while the My tab shows it after "ID: ".
        assertEquals(phone, SharePreUtil.getUserName());
        assertEquals("ID: " + phone, text(R.id.tv_phone_number));
    }

    @Test
    public void emailAccountResetsItsPasswordAndLogsIn() {
        // Built from newPhone's digits so each run registers a new address.
        String email = "user" + newPhone() + "@example.com";
        app.start();
        app.click(R.id.btn_confirm);
        app.waitFor(GuideSurfaceActivity.class);
        app.click(R.id.tv_phone_mailbox);
        app.waitFor(LoginActivity.class);
        app.click(R.id.tv_registered_account);
        app.waitFor(RegisterActivity.class);
        app.click(R.id.tv_register_mailbox);
        app.type(R.id.et_mailbox_register_number, email);
        app.type(R.id.et_mailbox_register_password, "abc123");
        app.click(R.id.btn_get_mailbox_register_code);
        app.waitFor("the code", () -> TestServer.code(email) != null);
        app.type(R.id.et_mailbox_register_code, TestServer.code(email));
        app.click(R.id.cb_is_protocol);
        app.click(R.id.btn_registered);
        app.waitFor(SelectSeriesActivity.class);
        // Leaving the series list without a choice stores no series, so the next start shows the
        // guide again.
        app.back();
        // the guide again, as a new start without a series
        app.start();
        app.waitFor(GuideSurfaceActivity.class);
        app.click(R.id.tv_phone_mailbox);
        app.waitFor(LoginActivity.class);
        app.click(R.id.tv_forget_password);
        app.waitFor(ForgetPasswordActivity.class);
        app.click(R.id.tv_mailbox);
        app.type(R.id.et_phone_number, email);
        String registered = TestServer.code(email);
        app.click(R.id.btn_get_code);
        app.waitFor("the reset code", () -> !registered.equals(TestServer.code(email)));
        app.type(R.id.et_code, TestServer.code(email));
        app.click(R.id.btn_next_step);
        app.waitFor(ForgetPassword2Activity.class);
        app.type(R.id.et_password, "new123");
        app.type(R.id.et_password2, "new123");
        app.click(R.id.btn_forget_password);
        app.waitFor(LoginActivity.class);

        app.type(R.id.et_mailbox_number, email);
        // The old password first: the server's refusal must show as a toast while login stays on
        // top.
        app.type(R.id.et_mailbox_password, "abc123");
        app.click(R.id.cb_login_is_protocol);
        app.click(R.id.btn_login);
        app.waitFor("the refusal", () -> app.top() instanceof LoginActivity && lastToast(R.string.wrong_password));
        app.type(R.id.et_mailbox_password, "new123");
        app.click(R.id.btn_login);
        app.waitFor(SelectSeriesActivity.class);
        assertEquals(email, SharePreUtil.getUserName());
    }

    @Test
    public void loginAndRegisterRefuseWhatTheyMust() {
        String phone = newPhone();
        openLogin();
        app.click(R.id.tv_phone);
        pickCountry(1);
        app.type(R.id.et_phone_number, phone);
        app.type(R.id.et_password, "abc123");
        // the agreement not accepted: nothing is sent
        app.click(R.id.btn_login);
        assertTrue(lastToast(R.string.check_privacy_policy));
        app.click(R.id.cb_login_is_protocol);
        // Five digits fail the local phone check before anything is sent.
        app.type(R.id.et_phone_number, "12345");
        app.click(R.id.btn_login);
        assertTrue(lastToast(R.string.please_enter_a_valid_phone_phone));
        app.type(R.id.et_phone_number, phone);
        app.click(R.id.btn_login);
        app.waitFor("the unknown number", () -> lastToast(R.string.user_phone_number_does_not_exist));

        app.click(R.id.tv_registered_account);
        app.waitFor(RegisterActivity.class);
        app.click(R.id.tv_register_phone);
        pickCountry(1);
        app.type(R.id.et_phone_number, phone);
        app.type(R.id.et_password, "abc123");
        app.click(R.id.btn_get_code);
        // the app has the server's answer (its toast would otherwise come after the refusals below)
        app.waitFor("the code", () -> lastToast(R.string.verification_code_sent));
        app.click(R.id.cb_is_protocol);
        // Five digits fail the local six-digit rule.
        app.type(R.id.et_code, "12345");
        app.click(R.id.btn_registered);
        assertTrue(lastToast(R.string.verification_code_cannot_be_lower_than_6_digits));
        // A six-digit code sure to differ from the one issued: "000001" when the issued code is
        // "000000", otherwise "000000".
        app.type(R.id.et_code, TestServer.code("+86 " + phone).equals("000000") ? "000001" : "000000");
        app.click(R.id.btn_registered);
        app.waitFor("the wrong code", () -> lastToast(R.string.verification_code_error));
        app.type(R.id.et_code, TestServer.code("+86 " + phone));
        // Even with the right code, a password containing a space is refused and the register
        // screen stays.
        app.type(R.id.et_password, "abc 12");
        app.click(R.id.btn_registered);
        assertTrue(lastToast(R.string.the_password_format_is_incorrect));
        assertTrue(app.top() instanceof RegisterActivity);
    }

    @Test
    public void otherServicesSignInThroughTheirSdks() {
        openLogin();
        app.click(R.id.cb_login_is_protocol);
        app.click(R.id.iv_wechat);
        assertTrue(lastToast(R.string.you_have_not_installed_wechat_client));
        // QQ Connect reports that QQ is missing; the screen stays as it was
        app.click(R.id.iv_qq);
        assertTrue(app.top() instanceof LoginActivity);
        app.click(R.id.iv_google);
        app.waitFor("Google's refusal", () -> lastToast(R.string.login_type));
        // Facebook's login screen finds neither its app nor a browser here and closes as cancelled
        app.click(R.id.iv_facebook);
        app.waitFor("Facebook's cancel", () -> ("Facebook" + app.top().getString(R.string.cancel_login)).equals(ShadowToast.getTextOfLatestToast()));
        // None of the services produced a session.
        assertEquals("", SharePreUtil.getSessionId());
    }

    @Test
    public void agreementsComeFromTheServer() {
        openLogin();
        app.click(R.id.tv_login_permission_privacy);
        app.waitFor(ServiceAgreementActivity.class);
        WebView page = app.view(R.id.wv_WebView);
        // Waits until the page has loaded data, then checks that the loaded text is not empty.
        app.waitFor("the page", () -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.length() > 0);
        assertEquals(app.top().getString(R.string.privacy_policy2), text(R.id.tv_break_title));
    }

    private void openLogin() {
        app.start();
        app.click(R.id.btn_confirm);
        app.waitFor(GuideSurfaceActivity.class);
        app.click(R.id.tv_phone_mailbox);
        app.waitFor(LoginActivity.class);
    }

    /**
     * The tab views sit in the layout's first child; child 2 is the third tab.
     */
    private void myTab() {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.tl_tab_layout)).getChildAt(0);
        app.click(tabs.getChildAt(2));
    }

    private void pickCountry(int position) {
        app.click(R.id.tv_area_code);
        app.waitFor(NationalRegionActivity.class);
        RecyclerView list = app.view(R.id.rv_recycler_view);
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
        app.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /**
     * Only the latest toast is compared, so a matching toast followed by another one gives false.
     */
    private boolean lastToast(int id) {
        return app.top().getString(id).equals(ShadowToast.getTextOfLatestToast());
    }

    private static String newPhone() {
        // Microseconds of nanoTime plus the counter, kept to 8 digits and zero-padded after "139",
        // giving 11 digits. With 123456789012 and a count of 0: 123456789012 % 100000000 is
        // 56789012, so "13956789012"; a value of 42 gives "13900000042".
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + accounts++) % 100000000);
    }
}
