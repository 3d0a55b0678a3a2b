/*
 * Walks from the my tab to the about screen with a paired printer and a returning user. It checks
 * the version line, cache clearing, the privacy policy page and the firmware upgrade entry. A
 * system property holds the printer's firmware before the app starts, and printerAsShipped removes
 * it after each test. A file written into the cache directory before start gives the cache label a
 * size to show.
 */
package com.nornenix.app.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.format.Formatter;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.login.activity.ServiceAgreementActivity;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.sdk.BluetoothUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * About the app from the my tab: its name and version, its privacy policy, its cache cleared, and the joined
 * printer's newer firmware reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Runs after every test, pass or fail, so the firmware property does not carry over into other
     * tests in the same JVM.
     */
    @After
    public void printerAsShipped() {
        System.clearProperty("printer.firmware");
    }

    @Test
    public void theMyTabShowsTheAppsVersionPrivacyPolicyCacheAndFirmware() throws IOException {
        // Set before the app starts, because the upgrade tip checked at the end of the test
        // depends on the printer's firmware.
        System.setProperty("printer.firmware", "10-305-010023");
        SharePreUtil.setBluetoothName("Q20_12343");
        SharePreUtil.setBluetoothAdress("C0:00:00:00:00:01");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        // The file holds 3,000,000 zero bytes, enough that the cache label reads in megabytes
        // rather than kilobytes.
        Files.write(cached.toPath(), new byte[3_000_000]);
        app.printerPaired("Q20_12343").returningUser(4, 401, "Q20", R.style.AppTheme).start();
        app.waitFor(MainActivity.class);
        app.waitFor("the printer joined", () -> BluetoothUtil.getInstance().isConnected());
        // The tab layout's first child is the strip of tabs, and index 2 is the third tab, the my
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.tl_tab_layout)).getChildAt(0);
        app.click(tabs.getChildAt(2));
        app.click(R.id.rl_about_us);

        AboutUsActivity about = app.waitFor(AboutUsActivity.class);
        assertEquals("Nornenix Print V2.1.10", ((TextView) app.view(R.id.tv_version)).getText().toString());
        TextView cacheSize = app.view(R.id.tv_clear_cache);
        assertTrue(cacheSize.getText().toString(), cacheSize.getText().toString().endsWith("MB"));
        app.click(R.id.rl_clear_cache);
        // After clearing, the label must match exactly what Formatter gives for zero bytes, and
        // the file itself must be gone.
        assertEquals(Formatter.formatFileSize(about, 0), cacheSize.getText().toString());
        assertFalse(cached.exists());

        app.click(R.id.rl_license2);
        app.waitFor(ServiceAgreementActivity.class);
        WebView page = app.view(R.id.wv_WebView);
        // The policy is loaded into the WebView as data rather than a URL, so the test polls the
        // shadow until a load is recorded.
        app.waitFor("the privacy policy", () -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<h3>Privacy policy</h3>"));
        app.back();

        // Back returns to the about screen kept in about, and the tip is polled rather than
        // asserted at once.
        app.waitFor("newer firmware marked", () -> about.findViewById(R.id.v_upgrade_tip).isShown());
        app.click(R.id.rl_firmware_upgrade);
        app.waitFor(FirmwareUpgradeActivity.class);
    }
}
