package com.nornenix.app.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.login.activity.ServiceAgreementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20, about the app: its name and version from the my tab, and the privacy policy from there. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void theMyTabShowsTheAppsNameAndVersionAndItsPrivacyPolicy() {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.tl_tab_layout)).getChildAt(0);
        app.click(tabs.getChildAt(2));
        app.click(R.id.rl_about_us);

        app.waitFor(AboutUsActivity.class);
        assertEquals("Nornenix Print V2.1.10", ((TextView) app.view(R.id.tv_version)).getText().toString());
        app.click(R.id.rl_license2);
        app.waitFor(ServiceAgreementActivity.class);
        WebView page = app.view(R.id.wv_WebView);
        app.waitFor("the privacy policy", () -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<h3>Privacy policy</h3>"));
    }
}
