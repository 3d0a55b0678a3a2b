/*
 * Drives the app through its my tab to pick a language from the language-management list. It
 * checks what SharePreUtil stores, the locale of the restarted MainActivity and the visible tab
 * and login texts. Each test starts a returning user through the AppDriver rule and waits for
 * MainActivity. The helpers then take over: languages() walks to the list and waits for its three
 * rows, choose() taps one and returns the new top MainActivity, and assertTexts() reads the
 * titles. The second test opens the list once with a network and again after the active network is
 * removed.
 */
package com.nornenix.app.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.uitls.SharePreUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The app's language: chosen from the server's list, stored, and the app starts again in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * JUnit builds a new test instance, and so a new driver, for every test; every helper below
     * goes through this field.
     */
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void choosingALanguageRestartsTheAppInItAndFollowingTheSystemClearsIt() {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        app.start();
        MainActivity main = app.waitFor(MainActivity.class);

        // Row 1 is the first of the server's languages; the returned activity must be a different
        // instance from main, which is what shows the app started again.
        MainActivity restarted = choose(1);
        assertNotSame("the app started again", main, restarted);
        assertEquals("简体中文", SharePreUtil.getLanguage());
        assertEquals("1", SharePreUtil.getLanguageId());
        assertEquals(new Locale("zh", "CN"), locale(restarted));
        assertTexts(restarted, "首页", "历史", "我的", "点击登录");

        main = choose(2);
        assertEquals("English", SharePreUtil.getLanguage());
        assertTexts(main, "Home", "History", "My", "Tap to log in");

        // Row 0 is the follow-the-system entry: the stored name and the raw SP_LANGUAGE key end
        // empty while getLanguageId still reports "2", and the screen runs in Locale.US.
        main = choose(0);
        assertEquals("", SharePreUtil.getLanguage());
        assertEquals("the system's language", "2", SharePreUtil.getLanguageId());
        assertEquals("", SharePreUtil.getString("SP_LANGUAGE", ""));
        assertEquals(Locale.US, locale(main));
    }

    @Test
    public void withoutANetworkTheLanguagesListedLastTimeAreListed() {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        // The first visit, with the network up, lets the list load; the back button returns to
        // MainActivity for the second visit.
        languages();
        app.click(R.id.iv_back);
        ConnectivityManager network = (ConnectivityManager) app.waitFor(MainActivity.class).getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline, so the three rows the
        // next languages() call waits for must come from the earlier listing.
        shadowOf(network).setActiveNetworkInfo(null);
        languages();
    }

    /** The my tab, its language row, the language at the row; returns the main screen of the restarted app. */
    private MainActivity choose(int row) {
        RecyclerView list = languages();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on all three rows being on screen.
        app.click(list.findViewHolderForAdapterPosition(row).itemView);
        // Polls until a MainActivity is on top again, since the language screen stays on top until
        // the restart has happened.
        app.waitFor("the app started again", () -> app.top() instanceof MainActivity);
        return (MainActivity) app.top();
    }

    /** The main screen's tab titles and, on its my tab, the login text. */
    private void assertTexts(MainActivity main, String home, String history, String my, String login) {
        CommonTabLayout tabs = main.findViewById(R.id.tl_tab_layout);
        assertEquals(home, tabs.getTitleView(0).getText().toString());
        assertEquals(history, tabs.getTitleView(1).getText().toString());
        assertEquals(my, tabs.getTitleView(2).getText().toString());
        // Child 0 of the tab layout holds the tab views and index 2 is the my tab, where
        // tv_login_type shows the login prompt.
        app.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        assertEquals(login, ((TextView) app.view(R.id.tv_login_type)).getText().toString());
    }

    /** The my tab, its language row: the list of "follow the system" and the server's two languages. */
    private RecyclerView languages() {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.tl_tab_layout)).getChildAt(0);
        app.click(tabs.getChildAt(2));
        app.click(R.id.rl_language_management);
        app.waitFor(LanguageManagementActivity.class);
        RecyclerView list = app.view(R.id.rv_recycler_view);
        // Waits until the adapter is set and holds exactly three rows; a list of any other length
        // never satisfies the wait.
        app.waitFor("the languages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return list;
    }

    private static Locale locale(Activity activity) {
        // The first entry of the configuration's locale list is the one the activity's resources
        // resolve strings against.
        return activity.getResources().getConfiguration().getLocales().get(0);
    }
}
