package com.nornenix.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.home.activity.SelectSeriesActivity;
import com.nornenix.app.module.home.fragment.FamilyHomeFragment;
import com.nornenix.app.module.home.fragment.NewHomeFragment;
import com.nornenix.app.uitls.SharePreUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1, the first start: privacy terms, the guide screen, a printer series chosen, the main screen; then the next start. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void agreeSkipLoginChooseASeriesAndReachTheMainScreen() {
        app.start();
        app.click(R.id.btn_confirm);
        assertEquals(1, SharePreUtil.getUserAgree());
        app.waitFor(GuideSurfaceActivity.class);
        app.click(R.id.cb_login_is_protocol);
        app.click(R.id.tv_no_register_and_login);
        app.waitFor(SelectSeriesActivity.class);
        RecyclerView list = app.view(R.id.select_series_rv);
        app.click(list.getChildAt(1));

        MainActivity main = app.waitFor(MainActivity.class);
        assertEquals("PT26", SharePreUtil.getMachineName());
        assertEquals("102", SharePreUtil.getMachineId());
        assertEquals(1, SharePreUtil.getSeriesId());
        assertEquals(R.style.AppTheme, SharePreUtil.getTheme());
        ViewPager pages = app.view(R.id.vp_view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0) instanceof NewHomeFragment);
    }

    @Test
    public void aReturningUserGoesStraightToTheMainScreen() {
        app.returningUser(6, 601, "Q1", R.style.Q1Theme);
        app.start();
        MainActivity main = app.waitFor(MainActivity.class);
        ViewPager pages = app.view(R.id.vp_view_pager);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0) instanceof FamilyHomeFragment);
    }
}
