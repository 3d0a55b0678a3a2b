/*
 * End-to-end tests run through the AppDriver rule. newLabel starts the app as a returning user,
 * taps new label, confirms the template attributes, and waits for the family editor's static
 * DrawAreaYY.dragView. The tests add elements and save and reopen from history. They also pick a
 * template, frame or material from the editor's panels and read text from a rendered picture. A
 * private assertSame compares element JSON, allowing a small tolerance on numbers.
 */
package com.nornenix.app.module.edit2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.activity.NewActivityTest;
import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;
import com.nornenix.app.module.edit2.newlabel.UtilYY;
import com.nornenix.app.module.history.fragment.PrintAndSaveFragment;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.TextElementYY;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The family editor: a new label gets its elements, is saved (on the phone, no one logged in) and reopens unchanged. */
@RunWith(RobolectricTestRunner.class)
public class NewActivityYYTest {
    @Rule
    public AppDriver app = new AppDriver();

    private MainActivity newLabel() {
        // The user must be set up before start, because start launches the app with that user and
        // series.
        app.returningUser(6, 601, "Q1", R.style.Q1Theme);
        app.start();
        MainActivity main = app.waitFor(MainActivity.class);
        app.click(R.id.ivNewLabel);
        app.waitFor(TemplateAttributeActivityYY.class);
        app.click(R.id.btn_sure);
        app.waitFor(NewActivityYY.class);
        // The editor's activity can be on top before its canvas exists, so this waits separately
        // for the static drag view.
        app.waitFor("the label's canvas", () -> DrawAreaYY.dragView != null);
        return main;
    }

    @Test
    public void aNewLabelIsSavedAndReopensUnchanged() {
        MainActivity main = newLabel();
        // Seven element buttons; each click adds exactly one element, which the count check after
        // the loop relies on.
        int[] buttons = {R.id.btnText, R.id.btnQrcode, R.id.btnShape, R.id.btnBarcode, R.id.btnLine, R.id.btnTime, R.id.btnTable};
        for (int button : buttons) {
            app.click(button);
            app.click(R.id.page_fram); // a tap beside the label: the element menu shows again
        }
        assertEquals(buttons.length, DrawAreaYY.dragView.lb.Elements.size());
        // Element JSON taken before saving, to compare with the reopened label.
        String elements = UtilYY.convertElements2Json(DrawAreaYY.dragView.lb.Elements);

        // The typed name goes into the field with the id height_et_yy. The wait ends when LitePal
        // holds exactly one LabelModel row.
        app.click(R.id.tv_save);
        app.type(R.id.height_et_yy, "Jar");
        app.click(R.id.sure);
        app.waitFor("the label saved on the phone", () -> LitePal.findAll(LabelModel.class).size() == 1);
        // Two backs leave the editor and the template attribute screen, returning to MainActivity.
        app.back();
        app.waitFor(TemplateAttributeActivityYY.class);
        app.back();

        app.waitFor(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.tl_tab_layout);
        // The tab layout's first child holds the tab views, so child 1 is the second tab.
        // rb_history_button2 then shows the saved list.
        app.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        app.click(R.id.rb_history_button2);
        RecyclerView saved = app.fragment(PrintAndSaveFragment.class).getView().findViewById(R.id.rv_recycler_view);
        app.waitFor("the saved label listed", () -> ((BaseQuickAdapter<?, ?>) saved.getAdapter()).getData().size() == 1);
        app.clickItem(saved, 0);
        app.waitFor(NewActivityYY.class);
        app.waitFor("the label's canvas", () -> DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb.Elements.size() > 0);
        assertEquals("Jar", DrawAreaYY.dragView.lb.LabelName);
        // Resolves to the private assertSame below, which compares the JSON text with tolerance on
        // decimals, not to JUnit's identity check.
        assertSame(elements, UtilYY.convertElements2Json(DrawAreaYY.dragView.lb.Elements));
    }

    @Test
    public void aTemplateFromItsPanelTakesTheLabelsPlace() {
        newLabel();
        app.click(R.id.btnTemplate);
        app.click(R.id.rb_all_template);
        RecyclerView list = app.view(R.id.rv_recycler_view_select_template);
        List<TemplateDetailsDataBean> templates = ((BaseQuickAdapter<TemplateDetailsDataBean, ?>) list.getAdapter()).getData();
        // The wait ensures the template named "Jar 40x12" is in the list, so the search loop below
        // finds its row.
        app.waitFor("the family templates", () -> templates.stream().anyMatch(t -> "Jar 40x12".equals(t.tableName)));
        int row = 0;
        while (!"Jar 40x12".equals(templates.get(row).tableName)) row++;
        app.clickItem(list, row);

        // Picking the template replaces the label: its name, its 40 mm width and its two elements,
        // the first a text "Flour".
        app.waitFor("the template's elements", () -> DrawAreaYY.dragView != null && "Jar 40x12".equals(DrawAreaYY.dragView.lb.LabelName)
                && DrawAreaYY.dragView.lb.Elements.size() == 2);
        assertEquals(40, DrawAreaYY.dragView.lb.Width, 0.01);
        assertEquals("Flour", ((TextElementYY) DrawAreaYY.dragView.lb.Elements.get(0))._content);
    }

    @Test
    public void aFrameFromItsPanelSurroundsTheLabel() {
        newLabel();
        app.click(R.id.btnFrame);
        app.waitFor("the server's frames", () -> {
            RecyclerView grid = app.view(R.id.rv_recycler_view_yy);
            return grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1;
        });
        RecyclerView grid = app.view(R.id.rv_recycler_view_yy);
        // The wait for more than one item makes index 1 valid. Its data is the frame string that
        // editAreaImageUrl must end with.
        String frame = (String) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(1);
        app.clickItem(grid, 1);

        app.waitFor("the frame drawn", () -> DrawAreaYY.dragView.lb.Elements.stream().anyMatch(element -> element.type == ElementType.FRAME_IMAGE));
        assertTrue(DrawAreaYY.dragView.lb.editAreaImageUrl.endsWith(frame));
    }

    @Test
    public void aMaterialIconFromItsPanelIsAdded() {
        newLabel();
        app.click(R.id.btnIcon);
        app.waitFor("the server's materials", () -> {
            RecyclerView grid = app.view(R.id.rv_recycler_view_yy);
            return grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
        });
        // The first material added to an empty label gives one element of type LOGO.
        app.clickItem(R.id.rv_recycler_view_yy, 0);

        app.waitFor("the icon on the label", () -> DrawAreaYY.dragView.lb.Elements.size() == 1);
        assertEquals(ElementType.LOGO, DrawAreaYY.dragView.lb.Elements.get(0).type);
    }

    /** Text recognition on a new label: the picture of the lines, picked in the album, is read. */
    private void recognise(String... lines) throws Exception {
        newLabel();
        // Media permissions are granted before the recognition button so the album can be opened
        // without a permission prompt.
        shadowOf(PrintApplication.getInstance()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        app.click(R.id.discriminate);
        app.click(R.id.tv_menu2); // the album
        // Takes the last intent recorded in app.external, the album request. It is answered with a
        // file URI to a picture rendered from the given lines.
        Intent pick = app.external.remove(app.external.size() - 1);
        File picture = NewActivityTest.picture(lines);
        shadowOf(app.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.settle();
        app.cropWhole();
        app.waitFor(IdentificationResultActivity.class);
    }

    /**
     * Native graphics mode, so bitmaps are drawn with real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textReadFromAPictureBecomesATextElement() throws Exception {
        recognise("BROWN RICE", "STORE COOL");
        // Each read line ends with a newline in the result field. The text element's content drops
        // the last newline.
        assertEquals("BROWN RICE\nSTORE COOL\n", ((TextView) app.view(R.id.et_content)).getText().toString());
        app.click(R.id.tv_break_settings);
        app.click(R.id.sure); // as text
        app.waitFor(NewActivityYY.class);
        app.waitFor("the text on the label", () -> DrawAreaYY.dragView.lb.Elements.size() == 1);
        assertEquals("BROWN RICE\nSTORE COOL", ((TextElementYY) DrawAreaYY.dragView.lb.Elements.get(0))._content);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readTextClearedIsNotTakenAsABarcode() throws Exception {
        recognise("BROWN RICE");
        // With the content emptied and tv_one chosen, confirming shows the
        // cannot_generate_one_dimensional_code toast and the result screen stays on top.
        app.type(R.id.et_content, "");
        app.click(R.id.tv_break_settings);
        app.click(R.id.tv_one);
        app.click(R.id.sure);
        assertEquals(app.top().getString(R.string.cannot_generate_one_dimensional_code), ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof IdentificationResultActivity);
    }

    /** The same elements: the same text, each measure within 0.02 mm (sizes are kept to two decimals). */
    private static void assertSame(String expected, String actual) {
        String number = "-?\\d+\\.\\d+";
        assertEquals(expected.replaceAll(number, "n"), actual.replaceAll(number, "n"));
        Matcher e = Pattern.compile(number).matcher(expected), a = Pattern.compile(number).matcher(actual);
        while (e.find() && a.find()) {
            assertEquals(expected, Double.parseDouble(e.group()), Double.parseDouble(a.group()), 0.02);
        }
    }
}
