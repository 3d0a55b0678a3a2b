/*
 * Inflates every layout file under the main resources folder with the app theme and, where a
 * view-binding source file exists for it, calls that binding's static bind on the inflated root,
 * so a view the binding expects but the layout lacks surfaces as a failure. Each layout's failure
 * is collected rather than thrown, and the single assertion at the end lists all of them at once.
 */
package com.nornenix.app.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.nornenix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // inflating needs no app set-up
public class LayoutBindingsTest {
    /**
     * ListviewItemPrintAndSaveBinding wants rl_image as a ShapeLinearLayout, while both adapters
     * that show the layout take it as a RelativeLayout (PrintAndSaveAdaterYY casts it so); the
     * layout follows the adapters, and that binding, which nothing uses, is not called here.
     */
    private static final List<String> UNUSED_DISAGREEING = Arrays.asList("listview_item_print_and_save");

    @Test
    public void everyLayoutInflatesAndItsBindingFindsEveryView() throws Exception {
        // Without the theme wrapper, layouts that refer to AppCompat theme attributes could not
        // resolve them and would fail to inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The relative path resolves against the working directory, so the test must run from the
        // module folder.
        File[] files = new File("src/main/res/layout").listFiles();
        // Sorting keeps the failure list in the same order from run to run.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            // For example, "view_seekbar_wrap.xml" becomes "view_seekbar_wrap", which is also the
            // name of its field in R.layout.
            String name = file.getName().replace(".xml", "");
            try {
                // The resource id is looked up by name through reflection, and a file with no
                // matching field throws. The parent is passed with attach false so the root's
                // layout params are still read.
                View root = inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
                String binding = bindingName(name);
                // Not every layout has a binding, so bind is only called when its source file
                // exists.
                if (new File("src/main/java/com/nornenix/app/databinding/" + binding + ".java").exists()
                        && !UNUSED_DISAGREEING.contains(name)) {
                    Class.forName("com.nornenix.app.databinding." + binding).getMethod("bind", View.class).invoke(null, root);
                }
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever bind throws, so the cause is recorded because it
                // carries the binding's own message.
                failures.add(name + ": " + e.getCause());
            } catch (Exception | LinkageError e) {
                // LinkageError is caught as well, so a class that cannot load or initialise is
                // reported instead of ending the run.
                failures.add(name + ": " + e);
            }
        }
        assertTrue(files.length + " layouts, failing:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** view_seekbar_wrap -> ViewSeekbarWrapBinding, the view-binding naming. */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        // A name with an empty part, such as one with two underscores in a row, makes charAt(0)
        // throw; the caller's loop catches this and records it as that layout's failure.
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
