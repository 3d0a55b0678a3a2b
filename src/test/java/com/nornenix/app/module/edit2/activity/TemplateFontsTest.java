/*
 * Tests how both editors open a saved template whose text uses a font the phone lacks. Each waits
 * for the download prompt, confirms it and waits for the success toast. It then checks that the
 * text's typeface is no longer the default. After that, each adds a new text and picks the second
 * entry of the text panel's font list, expecting it to take that font. The family editor test also
 * compares the downloaded file with the stub server's copy.
 */
package com.nornenix.app.module.edit2.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.attribute.DrawArea;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv2.ElementType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** In the editor: a template whose font the phone lacks offers its download; the text panel's font list applies a font. */
@RunWith(RobolectricTestRunner.class)
public class TemplateFontsTest {
    /**
     * Used as the template's familyName, the downloaded file's name under dfonts, and the stub
     * server's file name.
     */
    private static final String FONT = "DejaVuSansMono";

    /** A saved template: one text in a font that the phone has not downloaded. */
    private static final String TEMPLATE = "[{\"type\":\"1\",\"_content\":\"Spices\",\"dataSourceColIndex\":\"0\",\"dataSourceColName\":\"\","
            + "\"datamode\":\"0\",\"ddStep\":\"1\",\"familyName\":\"" + FONT + "\",\"fontBlod\":\"0\",\"fontDelete\":\"0\",\"fontIndex\":\"4.2\","
            + "\"fontItalic\":\"0\",\"fontUnderline\":\"0\",\"height\":\"6\",\"isAntiWhite\":\"0\",\"foreground\":\"ff000000\",\"isLock\":\"0\","
            + "\"left\":\"2\",\"rate\":\"0\",\"textCellSpace\":\"0.0\",\"textMode\":\"0\",\"textRowSpace\":\"0.0\",\"top\":\"2\",\"width\":\"30\"}]";

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void aMissingFontIsDownloadedWhenTheTemplateOpensThenTheTextPanelAppliesAFont() throws Exception {
        app.returningUser(6, 601, "Q1", R.style.Q1Theme);
        app.start();
        app.waitFor(MainActivity.class);
        // the user's saved template, opened for editing as the history tab opens it
        NewActivityYY.templateData = TEMPLATE;
        Bundle bundle = new Bundle();
        bundle.putInt("actionType", 4);
        bundle.putString("lid", "77");
        bundle.putString("templateNameString", "Jar");
        bundle.putFloat("scale", 1);
        bundle.putFloat("templateWidthInt", 40);
        bundle.putFloat("templateHeightInt", 12);
        app.top().startActivity(new Intent(app.top(), NewActivityYY.class).putExtras(bundle));
        NewActivityYY editor = app.waitFor(NewActivityYY.class);

        app.waitFor("the missing font's prompt", () -> shown(R.id.btn_confirm));
        app.click(R.id.btn_confirm);
        app.waitFor("the font's download", () -> app.top().getString(R.string.template_font_downloaded_successfully).equals(ShadowToast.getTextOfLatestToast()));
        File file = new File(PrintApplication.getInstance().getFilesDir(), "dfonts/" + FONT + ".ttf");
        // The downloaded file must match the stub server's font byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/fonts/" + FONT + ".ttf").toPath()), Files.readAllBytes(file.toPath()));
        BaseElement text = DrawAreaYY.dragView.lb.Elements.get(0);
        // Compares by reference: the element now holds a typeface other than the default instance.
        assertNotSame(FontUtil.getDefaultTypeface(), text.typeface);

        // a new text takes the default font; the panel's list gives it the downloaded one
        BaseElement added = editor._drawArea.addSingleView(ElementType.TEXT, null, null, "");
        app.settle();
        app.click(R.id.rl_parent_text_font);
        RecyclerView fonts = app.view(R.id.rv_font_list);
        // Two fonts are listed. Child 1 is the downloaded one, as the assertions on the family
        // name and label check.
        app.waitFor("the fonts", () -> fonts.getAdapter().getItemCount() == 2);
        app.click(fonts.getChildAt(1));
        assertEquals(FONT, added.familyName);
        assertNotSame(FontUtil.getDefaultTypeface(), added.typeface);
        assertEquals(FONT, ((TextView) app.view(R.id.tv_font)).getText().toString());
    }

    @Test
    public void theOtherEditorOffersTheMissingFontTooAndItsTextPanelAppliesAFont() throws Exception {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        // a template of the home screen, handed over as NewHomeFragment hands it
        TemplateDetailsDataBean template = new TemplateDetailsDataBean();
        template.id = 78;
        // NewActivity reads the template from these statics. The finally block resets tDataBean so
        // it does not reach later tests.
        NewActivity.tDataBean = template;
        NewActivity.templateData = TEMPLATE;
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("lid", "78");
        bundle.putString("templateNameString", "Jar");
        bundle.putInt("templateWidthInt", 40);
        bundle.putInt("templateHeightInt", 12);
        try {
            app.top().startActivity(new Intent(app.top(), NewActivity.class).putExtras(bundle));
            NewActivity editor = app.waitFor(NewActivity.class);
            app.waitFor("the missing font's prompt", () -> shown(R.id.btn_confirm));
            app.click(R.id.btn_confirm);
            app.waitFor("the font's download", () -> app.top().getString(R.string.template_font_downloaded_successfully).equals(ShadowToast.getTextOfLatestToast()));
            assertNotSame(FontUtil.getDefaultTypeface(), DrawArea.dragView.lb.Elements.get(0).typeface);

            // Here the new element is read from DrawArea.dragView.currentElement, not from a
            // return value.
            editor._drawArea.addSingleView(editor.TEXT, null);
            app.settle();
            BaseElement added = DrawArea.dragView.currentElement;
            app.click(R.id.tv_font);
            RecyclerView fonts = app.view(R.id.rv_font_list);
            app.waitFor("the fonts", () -> fonts.getAdapter().getItemCount() == 2);
            app.click(fonts.getChildAt(1));
            assertEquals(FONT, added.familyName);
            assertNotSame(FontUtil.getDefaultTypeface(), added.typeface);
        } finally {
            NewActivity.tDataBean = null;
        }
    }

    /**
     * app.view throws AssertionError when the view is not found. That is turned into false, so
     * waitFor keeps polling until the prompt appears.
     */
    private boolean shown(int id) {
        try {
            return app.view(id) != null;
        } catch (AssertionError e) {
            return false;
        }
    }
}
