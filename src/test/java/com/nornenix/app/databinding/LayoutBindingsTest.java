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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // inflating needs no app set-up
public class LayoutBindingsTest {
    /**
     * ListviewItemPrintAndSaveBinding wants rl_image as a ShapeLinearLayout, while both adapters
     * that show the layout take it as a RelativeLayout (PrintAndSaveAdaterYY casts it so); the
     * layout follows the adapters, and that binding, which nothing uses, is not called here.
     */
    private static final List<String> UNUSED_DISAGREEING = Arrays.asList("listview_item_print_and_save");

    /**
     * Layouts whose view class is a first-commit file still out of the build (pom excludes); each
     * must still fail to load, so the entry has to go once its class compiles.
     */
    private static final Map<String, String> VIEW_OUT_OF_BUILD = new LinkedHashMap<>();

    static {
        VIEW_OUT_OF_BUILD.put("background_yy_view", "com.nornenix.app.module.edit2.view.BackgroundYYView");
        VIEW_OUT_OF_BUILD.put("image_yy_view", "com.nornenix.app.module.edit2.view.ImageYYView");
    }

    @Test
    public void everyLayoutInflatesAndItsBindingFindsEveryView() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File[] files = new File("src/main/res/layout").listFiles();
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            if (VIEW_OUT_OF_BUILD.containsKey(name)) {
                if (loads(VIEW_OUT_OF_BUILD.get(name))) {
                    failures.add(name + ": " + VIEW_OUT_OF_BUILD.get(name) + " compiles now, drop it from VIEW_OUT_OF_BUILD");
                }
                continue;
            }
            try {
                View root = inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
                String binding = bindingName(name);
                if (new File("src/main/java/com/nornenix/app/databinding/" + binding + ".java").exists()
                        && !UNUSED_DISAGREEING.contains(name)) {
                    Class.forName("com.nornenix.app.databinding." + binding).getMethod("bind", View.class).invoke(null, root);
                }
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            } catch (Exception | LinkageError e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(files.length + " layouts, failing:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static boolean loads(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** view_seekbar_wrap -> ViewSeekbarWrapBinding, the view-binding naming. */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
