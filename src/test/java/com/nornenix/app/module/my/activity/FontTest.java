/*
 * Opens the font screen from the my tab and checks the server's single font. The first test
 * downloads it, compares it byte for byte with the served file, makes it the font in use and then
 * returns to the default. Download progress is kept in SharePreUtil under the font name, and the
 * partial file lives in the app's files directory under dfonts. The second test seeds both before
 * start, giving a paused download to resume and a running one to drop.
 */
package com.nornenix.app.module.my.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.my.adapter.FontsAdapter;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.SharePreUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The server's fonts in the font screen: downloaded (resumed after a pause), made the default, deleted. */
@RunWith(RobolectricTestRunner.class)
public class FontTest {
    private static final String FONT = "DejaVuSansMono";
    /**
     * This path is relative to the test run's working directory and is the reference for the
     * expected bytes.
     */
    private static final File SERVED = new File("stubs/server/data/files/fonts/DejaVuSansMono.ttf");

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void downloadAFontMakeItTheDefaultThenBackToTheDefault() throws Exception {
        openFonts();
        RecyclerView list = app.view(R.id.rv_recycler_view);
        app.waitFor("the server's fonts", () -> list.getAdapter().getItemCount() == 1);
        // Before any choice, the default font row carries the tick.
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.iv_select_font).getVisibility());
        View row = list.getChildAt(0);
        assertEquals(FONT, ((TextView) row.findViewById(R.id.tv_font2)).getText().toString());
        app.click(row.findViewById(R.id.download1));
        app.waitFor("the download", () -> font(list, 0).isExists());
        assertArrayEquals(Files.readAllBytes(SERVED.toPath()), Files.readAllBytes(fontFile().toPath()));
        // A finished download leaves no saved status for the font.
        assertNull(SharePreUtil.getFontDownloadStatus(FONT));
        // The downloaded font loads as a typeface distinct from the default one.
        assertNotSame(FontUtil.getDefaultTypeface(), FontUtil.createTypeface(FONT));

        // Tapping a downloaded row makes it the font in use and returns to main.
        app.click(list.getChildAt(0));
        app.waitFor(MainActivity.class);
        assertEquals(FONT, SharePreUtil.getFontUsedName());
        // Only the file name is stored as the font's path, not a full directory.
        assertEquals(FONT + ".ttf", SharePreUtil.getFontUsedPuth());
        assertEquals(FONT, ((TextView) app.view(R.id.tv_font)).getText().toString());

        app.click(R.id.rl_font_management);
        app.waitFor(FontActivity.class);
        RecyclerView again = app.view(R.id.rv_recycler_view);
        app.waitFor("the fonts", () -> again.getAdapter().getItemCount() == 1);
        assertEquals("the default is no longer ticked", View.GONE, app.top().findViewById(R.id.iv_select_font).getVisibility());
        assertEquals("the font in use is ticked", View.VISIBLE, again.getChildAt(0).findViewById(R.id.iv_select_font).getVisibility());
        assertEquals("and cannot be deleted", View.GONE, again.getChildAt(0).findViewById(R.id.btn_delete).getVisibility());
        app.click(R.id.rl_default_font);
        app.waitFor(MainActivity.class);
        // Choosing the default clears the stored name to an empty string.
        assertEquals("", SharePreUtil.getFontUsedName());
        assertEquals(app.top().getString(R.string.default_font), ((TextView) app.view(R.id.tv_font)).getText().toString());
    }

    @Test
    public void aPausedDownloadResumesAndAnInterruptedOneStartsAgain() throws Exception {
        byte[] served = Files.readAllBytes(SERVED.toPath());
        File folder = new File(PrintApplication.getInstance().getFilesDir(), "dfonts");
        folder.mkdirs();
        // paused at 30%: the file holds what came, the settings where it stopped
        int saved = served.length * 3 / 10;
        Files.write(fontFile().toPath(), Arrays.copyOf(served, saved));
        // A pause status with the bytes done and the total, so the row can show 30 percent.
        SharePreUtil.setFontDownloadStatus(FONT, FontUtil.DOWNLOAD_PAUSE, saved, served.length);
        // a download still running when the app stopped is dropped at the next start
        File interrupted = new File(folder, "Other.ttf");
        Files.write(interrupted.toPath(), Arrays.copyOf(served, 1000));
        // The execute status marks a download that was running; opening the screen must delete its
        // file, as the assertion below checks.
        SharePreUtil.setFontDownloadStatus("Other", FontUtil.DOWNLOAD_EXECUTE, 1000, served.length);

        openFonts();
        assertFalse(interrupted.exists());
        RecyclerView list = app.view(R.id.rv_recycler_view);
        app.waitFor("the server's fonts", () -> list.getAdapter().getItemCount() == 1);
        View row = list.getChildAt(0);
        // The row text is click_continue_download formatted with 30, the saved share as a percent.
        assertEquals(app.top().getString(R.string.click_continue_download, 30),
                ((TextView) row.findViewById(R.id.tv_download_progress)).getText().toString());
        app.click(row.findViewById(R.id.download1));
        app.waitFor("the rest of the font", () -> font(list, 0).isExists());
        // Resuming must complete the file so it equals the served bytes exactly.
        assertArrayEquals(served, Files.readAllBytes(fontFile().toPath()));

        // a font not in use can be deleted, and is offered for download again
        View done = list.getChildAt(0);
        assertEquals(View.VISIBLE, done.findViewById(R.id.btn_delete).getVisibility());
        app.click(done.findViewById(R.id.btn_delete));
        assertFalse(fontFile().exists());
        // After deletion, the row offers the download button again.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.download1).getVisibility());
    }

    private void openFonts() {
        app.returningUser(1, 1, "PT26", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.tl_tab_layout)).getChildAt(0);
        app.click(tabs.getChildAt(2));
        app.click(R.id.rl_font_management);
        app.waitFor(FontActivity.class);
    }

    private static Font font(RecyclerView list, int position) {
        // Reads the adapter's data rather than the views, so the wait sees the model's exists flag
        // directly.
        return ((FontsAdapter) list.getAdapter()).getData().get(position);
    }

    private static File fontFile() {
        return new File(PrintApplication.getInstance().getFilesDir(), "dfonts/" + FONT + ".ttf");
    }
}
