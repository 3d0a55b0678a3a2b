/*
 * Exercises the cloud template screens for a family user (series 6, Q1) and an industrial user
 * (series 1, PT26): the industry grid with its category and size filters, the label paper tabs,
 * search into template details, the industrial category tabs into print or edit, the cached lists
 * shown offline, and a pull-to-refresh with neither network nor cache. Lists are compared through
 * names, which reads the adapters' data, not the rows on screen, so unlaid rows still count. row
 * and page wait for layout before handing back views, because clicks need views with real bounds;
 * page relies on shown to find the pager child in view.
 */
package com.nornenix.app.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.activity.PrintActivity;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.home.activity.IndustryTemplateActivity;
import com.nornenix.app.module.home.activity.LabelPaperActivity;
import com.nornenix.app.module.home.activity.SearchLabelActivity;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Cloud templates: the family series' industries, label papers and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CloudTemplatesTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void familyIndustryFilteredByCategoryAndSizeOpensInTheEditor() {
        app.returningUser(6, 601, "Q1", R.style.Q1Theme).start();
        app.waitFor(MainActivity.class);
        RecyclerView grid = app.view(R.id.rvSortView);
        // Both industries must be loaded before the first row is tapped.
        app.waitFor("the industries", () -> grid.getAdapter().getItemCount() == 2);
        app.tapOnScreen(row(grid, 0));

        // the tapped industry's tab lists all its categories' templates
        app.waitFor(IndustryTemplateActivity.class);
        ViewPager pages = app.view(R.id.viewpagerMain);
        // The pager opens on the tapped industry's tab, the first here.
        assertEquals(0, pages.getCurrentItem());
        View page = page(pages);
        RecyclerView list = page.findViewById(R.id.rvTemplate);
        // Whole lists are compared, so an extra, missing or reordered template fails the wait.
        app.waitFor("the kitchen templates", () -> names(list).equals(List.of("Jar 40x12")));

        // a category without templates, then the one with the jar
        app.click(page.findViewById(R.id.allCategories));
        RecyclerView categories = app.view(R.id.rvTemplateTwoClass);
        // Row 2 is a category with no templates, and its name replaces the label on the category
        // filter.
        assertEquals(3, categories.getAdapter().getItemCount());
        app.click(row(categories, 2));
        app.waitFor("no spices", () -> names(list).isEmpty());
        assertEquals("Spices", ((TextView) page.findViewById(R.id.tvAllCategories)).getText().toString());
        app.click(page.findViewById(R.id.allCategories));
        app.click(row(app.view(R.id.rvTemplateTwoClass), 1));
        app.waitFor("the storage templates", () -> names(list).equals(List.of("Jar 40x12")));

        // a size no template has, then the jar's
        app.click(page.findViewById(R.id.allSizes));
        RecyclerView sizes = app.view(R.id.rvSizeAttribute);
        // Sizes are picked through the button inside a row: row 1 is 30*12mm, which no template
        // has, row 3 the jar's 40*12mm.
        app.click(row(sizes, 1).findViewById(R.id.btnSizeAttribute));
        app.waitFor("nothing of 30*12mm", () -> names(list).isEmpty());
        assertEquals("30*12mm", ((TextView) page.findViewById(R.id.tvAllSizes)).getText().toString());
        app.click(page.findViewById(R.id.allSizes));
        app.click(row(app.view(R.id.rvSizeAttribute), 3).findViewById(R.id.btnSizeAttribute));
        app.waitFor("the 40*12mm jar", () -> names(list).equals(List.of("Jar 40x12")));

        // the template opens in the editor with its content fetched from the server
        app.click(row(list, 0));
        // The editor receives name and width as intent extras and the content through the static
        // templateData; the float compare uses a delta of 0, so the width must be exactly 40.
        NewActivityYY editor = app.waitFor(NewActivityYY.class);
        assertEquals("Jar 40x12", editor.getIntent().getStringExtra("templateNameString"));
        assertEquals(40f, editor.getIntent().getFloatExtra("templateWidthInt", 0), 0);
        assertTrue(NewActivityYY.templateData.contains("Flour"));
    }

    @Test
    public void labelPapersListTheSeriesPaperTypesAndOpenOneInTheEditor() {
        app.returningUser(6, 601, "Q1", R.style.Q1Theme).start();
        app.waitFor(MainActivity.class);
        app.click(R.id.ivTagPaper);
        app.waitFor(LabelPaperActivity.class);
        ViewPager pages = app.view(R.id.vp_view_pager);
        // The adapter is null until the paper types arrive, so it is null-checked before its count
        // is read.
        app.waitFor("the paper types", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // The two tab titles are the two gap paper strings, in this order.
        assertEquals(app.top().getString(R.string.LabelPageGap), pages.getAdapter().getPageTitle(0).toString());
        assertEquals(app.top().getString(R.string.LabelPageGap2), pages.getAdapter().getPageTitle(1).toString());
        RecyclerView list = page(pages).findViewById(R.id.rvTemplate);
        app.waitFor("the gap paper templates", () -> names(list).equals(List.of("Price strip 40x12")));
        app.click(row(list, 0));
        NewActivityYY editor = app.waitFor(NewActivityYY.class);
        assertEquals("Price strip 40x12", editor.getIntent().getStringExtra("templateNameString"));
    }

    @Test
    public void searchingTheSystemTemplatesOpensTheFoundOnesDetails() {
        app.returningUser(6, 601, "Q1", R.style.Q1Theme).start();
        app.waitFor(MainActivity.class);
        RecyclerView grid = app.view(R.id.rvSortView);
        app.waitFor("the industries", () -> grid.getAdapter().getItemCount() == 2);
        app.tapOnScreen(row(grid, 0));
        app.waitFor(IndustryTemplateActivity.class);
        app.click(R.id.iv_share_template);
        app.waitFor(SearchLabelActivity.class);
        app.type(R.id.et_search_content, "folder");
        RecyclerView found = app.view(R.id.rv_recycler_view);
        app.waitFor("the folder template", () -> names(found).equals(List.of("File folder 40x12")));
        app.click(row(found, 0));
        app.waitFor(TemplateDetailsActivity.class);
        assertEquals("File folder 40x12", ((TextView) app.onScreen(R.id.tv_template_name)).getText().toString());
        assertEquals("40 x 12 mm", ((TextView) app.view(R.id.tv_template_width_height)).getText().toString());
    }

    @Test
    public void industrialCategoryTabsListTemplatesWhoseDetailsPrintOrEdit() {
        app.returningUser(1, 102, "PT26", R.style.AppTheme).start();
        app.waitFor(MainActivity.class);
        ViewPager tabs = app.view(R.id.nsp_view_pager);
        // The industrial home shows categories as pager tabs; the first page holds a left list of
        // three categories and the template list beside it.
        app.waitFor("the category tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        assertEquals("General", tabs.getAdapter().getPageTitle(0).toString());
        View page = page(tabs);
        RecyclerView categories = page.findViewById(R.id.rv_template_left_recycler_view);
        assertEquals(3, categories.getAdapter().getItemCount());
        RecyclerView list = page.findViewById(R.id.rv_template_recycler_view);
        // a category lists the templates of the classifications below it, its blank one first
        app.waitFor("the price tags", () -> names(list).equals(List.of("Blank 40x30", "Price tag 40x30")));
        // another category on the left
        app.click(row(categories, 1));
        app.waitFor("the asset tags", () -> names(list).equals(List.of("Blank 50x30", "Asset tag 50x30")));

        // Row 1 is the asset tag, after the category's blank template in row 0.
        app.click(row(list, 1));
        app.waitFor(TemplateDetailsActivity.class);
        assertEquals("Asset tag 50x30", ((TextView) app.view(R.id.tv_template_name)).getText().toString());
        assertEquals("50 x 30 mm", ((TextView) app.view(R.id.tv_template_width_height)).getText().toString());
        app.click(R.id.btn_print_label);
        app.waitFor(PrintActivity.class);
        // PrintActivity exposes the label through a static field; a label with no elements would
        // print nothing.
        assertEquals("Asset tag 50x30", PrintActivity.printLabelInfo.LabelName);
        assertTrue(PrintActivity.printLabelInfo.Elements.size() > 0);
        // Back returns to the details, which still offer editing.
        app.back();

        app.waitFor(TemplateDetailsActivity.class);
        app.click(R.id.iv_update_template);
        NewActivity editor = app.waitFor(NewActivity.class);
        assertEquals("Asset tag 50x30", editor.getIntent().getStringExtra("templateNameString"));
        // The editor is passed the template's classification id as a string.
        assertEquals("1012", editor.getIntent().getStringExtra("ClassificationId"));
    }

    @Test
    public void withoutNetworkTheCategoriesLastSeenStillShow() {
        app.returningUser(1, 102, "PT26", R.style.AppTheme).start();
        app.waitFor(MainActivity.class);
        ViewPager tabs = app.view(R.id.nsp_view_pager);
        app.waitFor("the category tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        RecyclerView seen = page(tabs).findViewById(R.id.rv_template_recycler_view);
        app.waitFor("the price tags", () -> names(seen).contains("Price tag 40x30"));
        // Leaving before the template rows are stored would give the offline start nothing to
        // show, so the test waits until SqliteHelper returns rows for these arguments.
        app.waitFor("the price tags cached", () -> !SqliteHelper.getTemplateDetailsDataBean("10111", "1", "1", false).isEmpty());
        // Two backs close the app, so the next start is a fresh launch.
        app.back();
        app.back();

        // the next start has no network
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadowed ConnectivityManager report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.start();
        app.waitFor(MainActivity.class);
        ViewPager cached = app.view(R.id.nsp_view_pager);
        app.waitFor("the cached tabs", () -> cached.getAdapter() != null && cached.getAdapter().getCount() == 2);
        assertEquals("General", cached.getAdapter().getPageTitle(0).toString());
        assertEquals("Cable labels", cached.getAdapter().getPageTitle(1).toString());
        // and the first category's templates, as the online visit left them
        RecyclerView list = page(cached).findViewById(R.id.rv_template_recycler_view);
        // The same templates in the same order as the online visit, blank first.
        app.waitFor("the cached price tags", () -> names(list).equals(List.of("Blank 40x30", "Price tag 40x30")));
    }

    @Test
    public void aPullToRefreshWithoutNetworkOrCachedCategoriesEnds() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network removed before the first start, so no categories were ever fetched or cached.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.returningUser(6, 601, "Q1", R.style.Q1Theme).start();
        app.waitFor(MainActivity.class);
        SwipeRefreshLayout refresh = app.view(R.id.refreshLayout);
        // Dragged from 10 px below the top down the layout's full height, far enough to pass the
        // pull distance that starts a refresh.
        app.drag(refresh, refresh.getWidth() / 2f, 10, refresh.getWidth() / 2f, 10 + refresh.getHeight());
        // Robolectric clears the spinner's animation without telling the view; Android tells it, and the refresh starts
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(refresh, "mCircleView"), "onAnimationEnd");
        app.settle();
        // With nothing to load the refresh has to stop spinning, and the see-more control must
        // remain usable.
        assertFalse(refresh.isRefreshing());
        assertTrue(app.view(R.id.tvSeeMore).isClickable());
    }

    /** Row i of the list, once laid out. */
    private View row(RecyclerView list, int i) {
        app.waitFor("row " + i, () -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    /** The page the pager shows, once its pages are laid out side by side. */
    private View page(ViewPager pages) {
        app.waitFor("the pages laid out", () -> shown(pages) != null);
        return shown(pages);
    }

    /**
     * Returns null while any page is unmeasured (width 0) or while two pages share the left edge
     * at the pager's scroll, as unpositioned pages do. At w360dp-xhdpi each page is 720 px wide,
     * so pages sit at lefts 0 and 720; with scrollX 720 the second is returned.
     */
    private static View shown(ViewPager pages) {
        View found = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.getWidth() == 0) {
                return null;
            }
            if (page.getLeft() == pages.getScrollX()) {
                if (found != null) {
                    return null;
                }
                found = page;
            }
        }
        return found;
    }

    /**
     * Each data item is cast to TemplateDetailsDataBean; its tableName is the name the assertions
     * expect, such as "Jar 40x12".
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            names.add(((TemplateDetailsDataBean) item).tableName);
        }
        return names;
    }
}
