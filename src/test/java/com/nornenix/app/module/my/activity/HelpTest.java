/*
 * Covers the help centre reached from the my tab and the home banners that lead into it. The first
 * test waits for the guide, problem and hardware lists, plays a guide full screen and closes it
 * with back, then toggles one answer. The second changes the machine in the help picker and sees
 * the problems reload while the stored machine stays 102. The third follows two banner posters to
 * the course page and to the help centre. Every test starts as a returning user whose machine 102
 * appears in the course URL and in SharePreUtil.
 */
package com.nornenix.app.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.home.activity.WebViewActivity;
import com.nornenix.app.uitls.SharePreUtil;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** Help: the help centre's three tabs from the my tab, and the home banners that open the course page or help. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void theHelpCentreListsTheServersGuidesPlaysOneAndOpensAnAnswer() throws InterruptedException {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.tl_tab_layout)).getChildAt(0);
        app.click(tabs.getChildAt(2));
        app.click(R.id.rl_teach);

        TeachActivity teach = app.waitFor(TeachActivity.class);
        assertEquals("PT26", ((TextView) app.view(R.id.tv_machine_type)).getText().toString());
        RecyclerView guides = app.view(R.id.rv_recycler_view);
        app.waitFor("the software guides", () -> guides.getAdapter().getItemCount() == 1);
        RecyclerView answers = app.view(R.id.rv_common_problem_item);
        app.waitFor("the common problems", () -> answers.getAdapter().getItemCount() == 1);
        // The hardware tab swaps its empty view for the picture once the guide arrives, so both
        // visibilities are polled together.
        app.waitFor("the hardware guide's picture", () -> teach.findViewById(R.id.ll_empty).getVisibility() == View.GONE
                && app.view(R.id.iv_img).getVisibility() == View.VISIBLE);

        // a guide plays in the full-screen video player, once the user lets it use mobile data; back closes the
        // player, not the screen
        app.click(guides.findViewHolderForAdapterPosition(0).itemView);
        View content = teach.findViewById(android.R.id.content);
        JCVideoPlayerStandard player = content.findViewById(JCVideoPlayer.FULLSCREEN_ID);
        assertEquals("Make a label", player.titleTextView.getText().toString());
        try {
            // button1 is the dialog's positive button, and accepting mobile data moves the player
            // to preparing.
            app.click(android.R.id.button1);
            assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
            // Advances the looper's clock by a second so delayed work posted by the player runs.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // the player takes back as closing the screen for its first 300 ms of wall-clock time, which the
            // looper's clock doesn't advance
            Thread.sleep(JCVideoPlayer.FULL_SCREEN_NORMAL_DELAY);
            app.back();
            // Back removed the full-screen player, and the help screen stayed on top.
            assertNull(content.findViewById(JCVideoPlayer.FULLSCREEN_ID));
            assertEquals(teach, app.top());
        } finally {
            // The static flag is reset in finally, so a later test sees the mobile data dialog
            // again even after a failed assertion.
            JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
        }

        // on the common problems tab, an answer shows when its title is tapped, and hides on the next tap
        app.click(((ViewGroup) ((ViewGroup) app.view(R.id.st_tab_layout)).getChildAt(0)).getChildAt(2));
        RecyclerView.ViewHolder row = answers.findViewHolderForAdapterPosition(0);
        TextView title = row.itemView.findViewById(R.id.tv_title_common_problem);
        assertEquals("The print is shifted", title.getText().toString());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_text_common_problem).getVisibility());
        app.click(title);
        app.waitFor("the answer", () -> answerOf(answers).getVisibility() == View.VISIBLE);
        assertTrue(answerOf(answers).getText().toString().startsWith("Adjust the horizontal"));
        // The second tap uses the title looked up again from the holder at position 0.
        app.click(answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title_common_problem));
        app.waitFor("the answer hidden", () -> answerOf(answers).getVisibility() == View.GONE);
    }

    @Test
    public void theHelpFollowsTheMachineChosenInItsPicker() {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        // The machine list must be loaded, because the picker draws its values from it.
        app.waitFor("the server's machines", () -> StaticVariable.getMachineTypeList().size() > 0);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.tl_tab_layout)).getChildAt(0);
        app.click(tabs.getChildAt(2));
        app.click(R.id.rl_teach);
        app.waitFor(TeachActivity.class);
        RecyclerView answers = app.view(R.id.rv_common_problem_item);
        app.waitFor("the PT26's common problems", () -> answers.getAdapter().getItemCount() == 1);

        app.click(R.id.ll_machine_type);
        View picker = app.windows().get(app.windows().size() - 1);
        // find does not descend into a NumberPicker, so the picker itself is returned rather than
        // its inner views.
        NumberPicker wheel = find(picker, NumberPicker.class, null);
        List<String> machines = Arrays.asList(wheel.getDisplayedValues());
        // The displayed values are indexed like the picker's value, so the start value must be
        // PT26's index.
        assertEquals("the machine in use", machines.indexOf("PT26"), wheel.getValue());
        wheel.setValue(machines.indexOf("Q1"));
        app.click(find(picker, TextView.class, app.top().getString(R.string.sure)));
        assertEquals("Q1", ((TextView) app.view(R.id.tv_machine_type)).getText().toString());
        // Switching to Q1 reloads the list, and the server holds two problems for it.
        app.waitFor("the Q1's common problems", () -> answers.getAdapter().getItemCount() == 2);
        // The help picker changes only what help shows, and the stored machine id stays 102.
        assertEquals("SharePreUtil keeps the machine in use", "102", SharePreUtil.getMachineId());
    }

    @Test
    public void homeBannersOpenTheCoursePageAndTheHelpCentre() {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        Banner<?, ?> banner = app.view(R.id.b_banner);
        // getRealCount counts posters without the wraparound pages.
        app.waitFor("the server's posters", () -> banner.getRealCount() == 3);

        clickBanner(banner, 1);
        WebViewActivity page = app.waitFor(WebViewActivity.class);
        assertEquals("Tutorials", ((TextView) app.view(R.id.tv_break_title)).getText().toString());
        WebView web = app.view(R.id.wv_WebView);
        // The course page URL is the course base plus language=2 and the user's machineId 102.
        assertEquals(HttpUtil.httpsUrlCourse + "language=2&machineId=102", shadowOf(web).getLastLoadedUrl());
        app.click(R.id.iv_back);
        // The back icon finishes the web page rather than leaving it underneath.
        assertTrue(page.isFinishing());

        // The banner is looked up again on the main activity that is now on top.
        clickBanner(app.waitFor(MainActivity.class).findViewById(R.id.b_banner), 2);
        app.waitFor(TeachActivity.class);
        app.back();
        assertTrue("the banner's page closed itself", app.top() instanceof MainActivity);
    }

    private void clickBanner(Banner<?, ?> banner, int poster) {
        // pages wrap around: page 1 shows the first poster
        banner.setCurrentItem(poster + 1, false);
        // Lets the page change finish before the pager's views are read.
        app.settle();
        // ViewPager2's first child is its internal RecyclerView, whose holders are clicked by
        // adapter position.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        app.click(pages.findViewHolderForAdapterPosition(poster + 1).itemView);
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // contentEquals compares the shown CharSequence directly, and a text filter again assumes
        // a TextView class.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
        // Skipping a NumberPicker's children keeps a TextView search from landing on its inner
        // edit field.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextView answerOf(RecyclerView answers) {
        // Looks up the row at position 0 on each call, so every poll reads the answer view
        // currently bound there.
        return answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_text_common_problem);
    }
}
