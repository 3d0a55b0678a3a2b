/*
 * Tests, through AppDriver, that the roll id set in the printer.consumable property comes back as
 * ConsumablesTemplate.consumablesId once the paired Q20 printer joins. Each test sets the
 * property, starts the app, then checks the home tab, the editor or the print screen. A known id
 * (4030) must bring a 40 x 30 template, an unknown one (999) a no-template note.
 * ConsumablesTemplate keeps its results in static fields, so noRollLoaded resets them after each
 * test.
 */
package com.nornenix.app.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feasycom.spp.controler.SimulatedPrinter;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.activity.PrintActivity;
import com.nornenix.app.module.edit.activity.TemplateAttributeActivity;
import com.nornenix.app.module.edit.attribute.DrawArea;
import com.nornenix.app.module.my.activity.MyPrinterActivity;
import com.nornenix.app.module.my.activity.PrinterConnectionActivity;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.nornenix.sdk.BluetoothUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The printer tells the loaded roll's id, the server has its template, the home tab and the print screen offer it. */
@RunWith(RobolectricTestRunner.class)
public class ConsumableTemplateTest {

    @Rule
    public AppDriver app = new AppDriver();

    @After
    public void noRollLoaded() {
        // Tests run one after another in the same JVM, so a roll set here would otherwise carry
        // into the next test.
        System.clearProperty("printer.consumable");
        // the template found stays with the class, as in a running app: the next test starts as a new process
        ConsumablesTemplate.consumableTemplateBean = null;
        ConsumablesTemplate.consumablesId = null;
        ConsumablesTemplate.isUseConsumableTemplate = false;
    }

    /** A Q20 user whose printer, holding the roll, joins at start as it was left. */
    private void startWithRoll(String roll) {
        // The property, the saved printer and the driver's setup calls all come before start(),
        // which launches the app.
        System.setProperty("printer.consumable", roll);
        SharePreUtil.setBluetoothName("Q20_12343");
        SharePreUtil.setBluetoothAdress(SimulatedPrinter.address());
        app.printerPaired("Q20_12343").returningUser(4, 401, "Q20", R.style.AppTheme).start();
        app.waitFor(MainActivity.class);
        // Callers query the printer right after this returns, so the link must be up first.
        app.waitFor("the printer joined", () -> BluetoothUtil.getInstance().isConnected());
    }

    @Test
    public void theRollsTemplateIsOfferedAtHomeAndOpensInTheEditor() {
        startWithRoll("4030");
        // The template's preview appears only once the roll id and the server's answer have both
        // arrived, so this polls rather than checks once.
        app.waitFor("the roll's template shown", () -> app.top().findViewById(R.id.iv_current_template_preview).isShown());
        assertEquals("Price tag 40x30", ((TextView) app.view(R.id.tv_current_consumables_title)).getText().toString());
        assertEquals("4030", ConsumablesTemplate.consumablesId);

        app.click(R.id.iv_current_template_preview);
        app.waitFor(NewActivity.class);
        // DrawArea.dragView is static; requiring at least one element keeps Elements.get(0) below
        // from failing.
        app.waitFor("the label laid out", () -> DrawArea.dragView != null && DrawArea.dragView.lb.Elements.size() > 0);
        Label label = DrawArea.dragView.lb;
        // A delta of 0 asks for an exact match: 40 x 30 mm for roll 4030.
        assertEquals(40f, label.Width, 0f);
        assertEquals(30f, label.Height, 0f);
        assertEquals("Product name", label.Elements.get(0)._content);
    }

    @Test
    public void aRollWithoutATemplateIsSaidSo() {
        startWithRoll("999");
        app.waitFor("the roll's id read", () -> "999".equals(ConsumablesTemplate.consumablesId));
        TextView noTemplate = app.view(R.id.tv_no_identify);
        app.waitFor("no template said", () -> noTemplate.isShown());
        assertEquals(app.top().getString(R.string.puty_genuine), noTemplate.getText().toString());
        // findViewById is used because app.view fails outright on a view that is not shown.
        assertFalse(app.top().findViewById(R.id.iv_current_template_preview).isShown());
        assertFalse(ConsumablesTemplate.isLoadSuccess());

        // the printer switched off: its roll is forgotten
        BluetoothUtil.getInstance().closeConnection();
        app.waitFor("the roll forgotten", () -> ConsumablesTemplate.consumablesId == null);
        // With machine 401 chosen, the test expects the current printer to be a PrinterQ20NewPro.
        assertNull(((com.nornenix.app.printer.PrinterQ20NewPro) com.nornenix.app.printer.BasePrinter.getCurrentPrinter()).getConsumablesId());
    }

    @Test
    public void theRollsLengthLeftIsNotToldOnceThePrinterIsOff() {
        startWithRoll("999");
        IConsumablesIdentificationSupport printer = (IConsumablesIdentificationSupport) BasePrinter.getCurrentPrinter();
        // the roll keeps no count of its length: an answer, with the known flag clear
        assertArrayEquals(new int[]{0, 0}, printer.queryConsumablesLength());
        BluetoothUtil.getInstance().closeConnection();
        app.waitFor("the printer gone", () -> !BluetoothUtil.getInstance().isConnected());
        // After the disconnect the same query must answer {-1, -1}, not the earlier {0, 0}.
        assertArrayEquals(new int[]{-1, -1}, printer.queryConsumablesLength());
    }

    @Test
    public void aPrinterJoinedFromThePrintScreenOffersItsRollsTemplateForTheLabel() {
        System.setProperty("printer.consumable", "4030");
        // No printer address is saved here, so nothing joins at start and the printer is picked
        // later from the print screen.
        app.printerPaired("Q20_12343").returningUser(4, 401, "Q20", R.style.AppTheme).start();
        app.waitFor(MainActivity.class);
        app.click(R.id.tv_new_label);
        app.waitFor(TemplateAttributeActivity.class);
        app.click(R.id.btn_sure);
        app.waitFor(NewActivity.class);
        app.click(R.id.btnPrint);
        app.waitFor(PrintActivity.class);

        // no printer yet: the user picks it from the print screen
        app.click(R.id.rl_name);
        app.waitFor(MyPrinterActivity.class);
        app.click(R.id.iv_add_printer);
        app.waitFor(PrinterConnectionActivity.class);
        RecyclerView found = app.view(R.id.rv_recycler_view);
        app.waitFor("the printer found", () -> found.getChildCount() == 1);
        app.click(found.getChildAt(0));
        app.waitFor(MyPrinterActivity.class);
        app.click(R.id.iv_back);
        app.waitFor(PrintActivity.class);

        // printing, the roll's template is offered in place of the 50 x 30 mm label; taken, the editor changes to it
        app.waitFor("the roll's template found", () -> ConsumablesTemplate.isLoadSuccess());
        app.click(R.id.printLabel);
        // btn_use may sit in a dialog's window, so the check below searches every window; app.view
        // would fail at once instead of waiting.
        app.waitFor("the roll's template offered", () -> shown(R.id.btn_use));
        app.click(R.id.btn_use);
        app.waitFor(NewActivity.class);
        Label label = DrawArea.dragView.lb;
        // The label may be resized only after the editor comes back, so its size is polled.
        app.waitFor("the label sized to the roll", () -> label.Width == 40f && label.Height == 30f);
        assertTrue(ConsumablesTemplate.isUseConsumableTemplate);
    }

    /**
     * Returns false rather than failing, so it can be polled by waitFor.
     */
    private boolean shown(int id) {
        for (View window : app.windows()) {
            View view = window.findViewById(id);
            if (view != null && view.isShown()) {
                return true;
            }
        }
        return false;
    }
}
