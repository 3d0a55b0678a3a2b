/*
 * Checks what choosing a machine in the series list, opened from ll_switch_models on the main
 * screen, changes: the values SharePreUtil stores, the BasePrinter subclass made current, the
 * theme of the next screen and whether MainActivity's pager is rebuilt. row scrolls the series
 * list to the machine's row and returns its laid-out view; switchTo chains opening the list,
 * picking and returning, then asserts the stored machine name. The theme is checked on a newly
 * opened series list, since a theme shows on an activity created after the switch.
 */
package com.nornenix.app.module.home.activity;

import static com.nornenix.app.home.FirstStartTest.colorPrimary;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.module.home.adapter.HomeViewPager;
import com.nornenix.app.module.home.fragment.NewHomeFragment;
import com.nornenix.app.printer.Printer210E;
import com.nornenix.app.printer.PrinterPT26Pro;
import com.nornenix.app.printer.PrinterQ1;
import com.nornenix.app.printer.PrinterQ20;
import com.nornenix.app.printer.PrinterU10;
import com.nornenix.app.uitls.SharePreUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Switching the printer series from the home tab: the tabs, the theme and the printer class follow it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchSeriesTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void switchingFromAnIndustrialPrinterToQ1RebuildsTheMainScreenAsFamily() {
        // An industrial start: series 1, machine 102, PT26 with AppTheme, which makes
        // PrinterPT26Pro current.
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        app.start();
        MainActivity main = app.waitFor(MainActivity.class);
        assertTrue(BasePrinter.getCurrentPrinter() instanceof PrinterPT26Pro);
        app.click(R.id.ll_switch_models);

        app.waitFor(SelectSeriesActivity.class);
        app.click(row("Q1"));
        // The same MainActivity instance returns to the top, so the switch rebuilds its content
        // rather than starting a new main screen.
        assertEquals(main, app.waitFor(MainActivity.class));
        // The Q1 row stores series 6, machine "601" as a string, its name and Q1Theme, the values
        // the other test passes to returningUser.
        assertEquals(6, SharePreUtil.getSeriesId());
        assertEquals("601", SharePreUtil.getMachineId());
        assertEquals("Q1", SharePreUtil.getMachineName());
        assertEquals(R.style.Q1Theme, SharePreUtil.getTheme());
        assertTrue(BasePrinter.getCurrentPrinter() instanceof PrinterQ1);
        // the family home now fills the first tab, and the next screen wears the family theme
        assertNull(main.findViewById(R.id.tv_new_label));
        app.click(R.id.ll_switch_models);
        // Read from a freshly created series list, the first screen built under the stored Q1
        // theme.
        assertEquals(0xFFFFA726, colorPrimary(app.waitFor(SelectSeriesActivity.class)));
    }

    @Test
    public void eachMachineBringsItsThemeHomeAndPrinterAndTheSameMachineChangesNothing() {
        app.returningUser(6, 601, "Q1", R.style.Q1Theme);
        app.start();
        MainActivity main = app.waitFor(MainActivity.class);
        // Kept to compare by identity after the same machine is picked again.
        ViewPager pages = app.view(R.id.vp_view_pager);
        PagerAdapter tabs = pages.getAdapter();

        // a series already chosen: the list can be left by its back arrow, and has no skip
        app.click(R.id.ll_switch_models);
        app.waitFor(SelectSeriesActivity.class);
        // With a series already stored, skip is hidden and only the back arrow leaves.
        assertEquals(View.GONE, app.top().findViewById(R.id.tv_skip).getVisibility());
        app.click(R.id.iv_back);
        app.waitFor(MainActivity.class);

        app.click(R.id.ll_switch_models);
        app.waitFor(SelectSeriesActivity.class);
        app.click(row("Q1"));
        app.waitFor(MainActivity.class);
        // Picking the current machine keeps the very same adapter object, so the tabs were not
        // rebuilt.
        assertSame("the same machine: the tabs stay", tabs, pages.getAdapter());

        switchTo("210E");
        assertEquals(R.style.YYTheme, SharePreUtil.getTheme());
        assertTrue(BasePrinter.getCurrentPrinter() instanceof Printer210E);
        app.click(R.id.ll_switch_models);
        assertEquals(0xFF4A90E2, colorPrimary(app.waitFor(SelectSeriesActivity.class)));
        // Back to the main screen, where switchTo expects to find ll_switch_models.
        app.click(R.id.iv_back);

        switchTo("U10");
        assertEquals(R.style.Q1Theme, SharePreUtil.getTheme());
        assertTrue(BasePrinter.getCurrentPrinter() instanceof PrinterU10);

        // PT20 is served by PrinterQ20 and brings AppTheme and NewHomeFragment as the first page.
        switchTo("PT20");
        assertEquals(R.style.AppTheme, SharePreUtil.getTheme());
        assertTrue(BasePrinter.getCurrentPrinter() instanceof PrinterQ20);
        assertTrue(((HomeViewPager) pages.getAdapter()).getItem(0) instanceof NewHomeFragment);
        assertNull(main.findViewById(R.id.ivNewLabel));
    }

    private void switchTo(String machine) {
        app.click(R.id.ll_switch_models);
        app.waitFor(SelectSeriesActivity.class);
        app.click(row(machine));
        app.waitFor(MainActivity.class);
        assertEquals(machine, SharePreUtil.getMachineName());
    }

    /**
     * Linear search of the adapter's data by machine name; the first match wins. Scrolling then
     * settling makes the row laid out, since findViewHolderForAdapterPosition returns null for
     * rows not on screen. A missing machine fails with its name instead of a null pointer.
     */
    private View row(String machine) {
        RecyclerView list = app.view(R.id.select_series_rv);
        List<ModelBase> rows = ((BaseQuickAdapter<ModelBase, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (machine.equals(rows.get(i).getMachineName())) {
                list.scrollToPosition(i);
                app.settle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + machine);
    }
}
