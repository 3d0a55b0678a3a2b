package com.nornenix.app.uitls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The printer models: on a first start without the server, the bundled ones are stored, and the
 * series screen lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    @Test
    public void withoutTheServerTheBundledModelsAreStored() throws InterruptedException {
        assertTrue(StaticVariable.MachineTypeDataIsNull());

        NetUtils.getMechineInfo(PrintApplication.getInstance());
        long end = System.currentTimeMillis() + 10000;
        while (StaticVariable.MachineTypeDataIsNull() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(StaticVariable.MachineTypeDataIsNull());
        List<ModelBase> models = StaticVariable.getSeries();
        assertEquals(14, models.size());
        ModelBase first = StaticVariable.getModelBase(101);
        assertEquals("PT20", first.getMachineName());
        assertEquals(1, first.getSeriesId());
        assertEquals(200, first.getMaxWidth());
        // The Bluetooth name picks the model, whatever else the device's name holds.
        assertEquals(3601, StaticVariable.getModelBase("u10-1a2b").getMachineId());
    }
}
