package com.nornenix.app;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornenix.app.home.GuideSurfaceActivity;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.home.activity.SelectSeriesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * Not a test (its name does not end in Test): starts the app as a first start on a phone-sized screen, with the
 * server stand-in, and writes each screen it shows to target/screens (a PNG and its view tree):
 * {@code mvn test -Dtest=ShowApp -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=NATIVE}.
 * -Dshow.series=N picks the Nth series listed. Robolectric's native graphics has no library for Linux on Arm: there,
 * without the graphics mode, the view trees are written and the pictures stay blank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowApp {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void show() {
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        app.start();
        shot("privacy-terms");
        app.click(R.id.btn_confirm);
        app.waitFor(GuideSurfaceActivity.class);
        shot("guide");
        app.click(R.id.cb_login_is_protocol);
        app.click(R.id.tv_no_register_and_login);
        app.waitFor(SelectSeriesActivity.class);
        shot("select-series");
        RecyclerView series = app.view(R.id.select_series_rv);
        app.click(series.findViewHolderForAdapterPosition(Integer.getInteger("show.series", 0)).itemView);
        MainActivity main = app.waitFor(MainActivity.class);
        shot("main-print-save-guide");
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        app.click(decor.getChildAt(decor.getChildCount() - 1));
        ViewPager pages = app.view(R.id.vp_view_pager);
        app.waitFor("the history tab after the guide", () -> pages.getCurrentItem() == 1);
        shot("main-history");
        // the history tab's own guide lies over it: a tap takes it away
        app.click(decor.getChildAt(decor.getChildCount() - 1));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.tl_tab_layout)).getChildAt(0);
        app.click(tabs.getChildAt(2));
        shot("main-my");
        app.click(tabs.getChildAt(0));
        shot("main-home");
    }

    private void shot(String name) {
        System.out.println("wrote " + app.screenshot(name).getPath() + " (" + app.top().getClass().getSimpleName() + ")");
    }
}
