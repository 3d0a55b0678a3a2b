/*
 * Drives the whole app through the AppDriver rule from launch: the privacy-terms dialog on the
 * splash, the guide screen, the series list, and the main screen with its three tabs. The first
 * test follows the agree path and then restarts the app to check that the terms and guide are
 * skipped. The second opens both agreement pages from the terms dialog, and the third cancels the
 * terms. The fourth blocks the network with system proxy properties and checks the bundled machine
 * list. Stored choices are read back through SharePreUtil, and each screen is awaited with waitFor
 * rather than assumed to be there.
 */
package com.nornenix.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.Request;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.history.fragment.HistoryRecordingFragment;
import com.nornenix.app.module.home.activity.SelectSeriesActivity;
import com.nornenix.app.module.home.adapter.HomeViewPager;
import com.nornenix.app.module.home.fragment.NewHomeFragment;
import com.nornenix.app.module.login.activity.ServiceAgreementActivity;
import com.nornenix.app.module.my.fragment.MyFragment;
import com.nornenix.app.uitls.SharePreUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import okhttp3.OkHttpClient;

/** The first start: privacy terms, the guide screen, a printer series chosen, the main screen; then the next start. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    /**
     * The rule supplies the start, click, waitFor, view, back, top and windows calls used
     * throughout.
     */
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void agreeSkipLoginChooseASeriesReachTheMainScreenAndStartThereNextTime() {
        // Counting the log folder's files before agreeing shows that agreeing creates exactly one
        // new log file.
        File logs = app.start().getExternalFilesDir("log");
        int logFiles = logs.list().length;
        app.click(R.id.btn_confirm);
        assertEquals(1, SharePreUtil.getUserAgree());
        assertEquals("the app's log opens once the terms are agreed", logFiles + 1, logs.list().length);

        app.waitFor(GuideSurfaceActivity.class);
        // The terms box is ticked first; the fourth test shows that going on without ticking it is
        // refused.
        app.click(R.id.cb_login_is_protocol);
        app.click(R.id.tv_no_register_and_login);
        app.waitFor(SelectSeriesActivity.class);
        List<ModelBase> series = rows();
        // Fourteen series, with the second one, PT26, carrying an image URL, which only the
        // server's list provides.
        assertEquals(14, series.size());
        assertEquals("PT26", series.get(1).getMachineName());
        assertFalse("listed from the server", series.get(1).getImgUrl().isEmpty());
        // Clicks the row view at index 1, which is PT26.
        app.click(((RecyclerView) app.view(R.id.select_series_rv)).getChildAt(1));

        MainActivity main = app.waitFor(MainActivity.class);
        // Choosing PT26 stores series 1, machine "102", its name and the default theme.
        assertEquals(1, SharePreUtil.getSeriesId());
        assertEquals("102", SharePreUtil.getMachineId());
        assertEquals("PT26", SharePreUtil.getMachineName());
        assertEquals(R.style.AppTheme, SharePreUtil.getTheme());
        // The ARGB colour the activity's theme resolves for colorPrimary.
        assertEquals(0xFFF790C0, colorPrimary(main));
        ViewPager pages = app.view(R.id.vp_view_pager);
        HomeViewPager tabs = (HomeViewPager) pages.getAdapter();
        assertEquals(3, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof NewHomeFragment);
        assertTrue(tabs.getItem(1) instanceof HistoryRecordingFragment);
        assertTrue(tabs.getItem(2) instanceof MyFragment);

        // the print-save guide lies over the main screen; a tap takes it away and opens the history tab
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The print-save guide is the decor view's last child.
        app.click(decor.getChildAt(decor.getChildCount() - 1));
        assertTrue(SharePreUtil.getUpdateTips());
        // The switch to the history tab is awaited because it is not in place right after the
        // click.
        app.waitFor("the history tab", () -> pages.getCurrentItem() == 1);

        // back twice leaves the app; the next start goes straight to the main screen
        app.back();
        // The first back only shows the exit toast; the second back closes the app.
        assertEquals(main.getString(R.string.tuichu), ShadowToast.getTextOfLatestToast());
        app.back();
        // A null top means no activity is left.
        assertNull(app.top());
        Activity splash = app.start();
        // A single window means no terms dialog is shown over the splash.
        assertEquals("no privacy terms this time", 1, app.windows().size());
        assertTrue(splash instanceof SplashActivity);
        main = app.waitFor(MainActivity.class);
        // The next start opens on the first tab, not on the history tab left open last time.
        assertEquals(0, ((ViewPager) app.view(R.id.vp_view_pager)).getCurrentItem());
    }

    @Test
    public void thePrivacyLinksShowTheServersAgreementsAndTheDialogStays() {
        app.start();
        app.click(R.id.back_content1);
        app.waitFor(ServiceAgreementActivity.class);
        assertEquals("User agreement", ((TextView) app.view(R.id.tv_break_title)).getText().toString());
        WebView page = app.view(R.id.wv_WebView);
        // The page is loaded as data into the WebView, so the test waits until load data has been
        // recorded.
        app.waitFor("the user agreement", () -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<h3>User agreement</h3>"));
        // Going back returns to the splash with the terms dialog still up, so the second link can
        // be clicked.
        app.click(R.id.iv_back);

        app.waitFor(SplashActivity.class);
        app.click(R.id.back_content2);
        app.waitFor(ServiceAgreementActivity.class);
        WebView privacy = app.view(R.id.wv_WebView);
        app.waitFor("the privacy policy", () -> shadowOf(privacy).getLastLoadData() != null);
        assertTrue(shadowOf(privacy).getLastLoadData().data.contains("<h3>Privacy policy</h3>"));
        // Viewing both links does not record agreement.
        assertEquals(0, SharePreUtil.getUserAgree());
    }

    @Test
    public void cancellingThePrivacyTermsClosesTheApp() {
        File logs = app.start().getExternalFilesDir("log");
        // Cancelling leaves the log file count unchanged, so the log only opens on agreement.
        int logFiles = logs.list().length;
        app.click(R.id.btn_cancel);
        assertNull(app.top());
        assertEquals(0, SharePreUtil.getUserAgree());
        assertEquals(logFiles, logs.list().length);
    }

    @Test
    public void withoutTheServerTheBundledMachinesAreListedAndSkipTakesTheFirst() {
        // the server cannot be reached: every connection goes through a proxy that is not there
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The proxy points at the loopback address, so the server cannot be reached.
        System.setProperty("http.proxyPort", "9");
        // An empty exception list means no host bypasses the proxy.
        System.setProperty("http.nonProxyHosts", "");
        // and no connection to it kept open by an earlier test is used again
        ReflectionHelpers.<OkHttpClient>getStaticField(Request.class, "client").connectionPool().evictAll();
        try {
            app.start();
            app.click(R.id.btn_confirm);
            app.waitFor(GuideSurfaceActivity.class);
            // the terms must be ticked before going on without an account
            app.click(R.id.tv_no_register_and_login);
            // Without the tick, a toast asks for the terms and the guide screen stays on top.
            assertEquals(app.top().getString(R.string.login_agreement_tip), ShadowToast.getTextOfLatestToast());
            assertTrue(app.top() instanceof GuideSurfaceActivity);
            app.click(R.id.cb_login_is_protocol);
            app.click(R.id.tv_no_register_and_login);

            app.waitFor(SelectSeriesActivity.class);
            List<ModelBase> series = rows();
            assertEquals(14, series.size());
            assertEquals("from the machine_default asset", "", series.get(0).getImgUrl());
            // Skip takes the first bundled machine, PT20 with id "101".
            app.click(R.id.tv_skip);
            app.waitFor(MainActivity.class);
            assertEquals("PT20", SharePreUtil.getMachineName());
            assertEquals("101", SharePreUtil.getMachineId());
        } finally {
            // Clearing the properties in finally lets later tests reach the server again.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
    }

    /**
     * The series list's data, read from its BaseQuickAdapter through an unchecked cast.
     */
    private List<ModelBase> rows() {
        return ((BaseQuickAdapter<ModelBase, ?>) ((RecyclerView) app.view(R.id.select_series_rv)).getAdapter()).getData();
    }

    /**
     * Resolves colorPrimary with references followed, so value.data holds the final ARGB colour
     * even when the theme points at a colour resource.
     */
    public static int colorPrimary(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
