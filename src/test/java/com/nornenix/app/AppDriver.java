package com.nornenix.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.feasycom.spp.controler.SimulatedPrinter;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.sdk.BluetoothUtil;
import com.nornenix.sdk.PrinterInstance;
import com.zhy.http.okhttp.OkHttpUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import labelserver.TestServer;
import okhttp3.OkHttpClient;

/**
 * Starts the app as Android would and drives it, for tests (as a rule: {@code @Rule public AppDriver app = new AppDriver();}).
 * Robolectric has built the manifest's application (PrintApplication); {@link #start()} builds the launcher
 * (SplashActivity), and every Activity the app starts is built in turn from its intent and taken through its lifecycle;
 * a finished Activity hands its result to the one that started it. The server stand-in runs and the app points at it.
 */
public class AppDriver extends ExternalResource {

    /** One Activity the driver runs, with the one that started it and the request code it was started with. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        boolean resumed;
        boolean stopped;

        void pause() {
            if (resumed) {
                controller.windowFocusChanged(false).pause();
                resumed = false;
            }
        }

        void stop() {
            pause();
            if (!stopped) {
                controller.stop();
                stopped = true;
            }
        }

        void resume() {
            if (stopped) {
                controller.restart();
                stopped = false;
            }
            if (!resumed) {
                controller.resume().windowFocusChanged(true);
                resumed = true;
            }
        }

        Screen(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    /** Intents the app sent to other apps (no Activity of this app takes them). */
    public final List<Intent> external = new ArrayList<>();
    private final Application application = RuntimeEnvironment.getApplication();
    private int shots;

    @Override
    protected void before() {
        TestServer.start();
        // App classes keep their static fields from one test to the next in the same sandbox: the app's settings
        // (opened once from the first test's application) and the caches filled from them start afresh.
        for (Field field : SharePreUtil.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                Object value = field.getType() == int.class ? (Object) 0 : field.getType() == String.class ? "" : null;
                ReflectionHelpers.setStaticField(SharePreUtil.class, field.getName(), value);
            }
        }
        ReflectionHelpers.setStaticField(SharePreUtil.class, "sp",
                application.getSharedPreferences(SharePreUtil.FILE_NAME, Context.MODE_PRIVATE));
        StaticVariable.Clear();
        // as in a new process, the printer is built from the settings when the app first asks for it
        BasePrinter printer = ReflectionHelpers.getStaticField(BasePrinter.class, "currentPrinter");
        if (printer != null) {
            BluetoothUtil.getInstance().removePutySppCallbacksImp(printer);
            ReflectionHelpers.setStaticField(BasePrinter.class, "currentPrinter", null);
        }
        // PrinterInstance keeps the printer link of the first start: it joins this start's link, as in a fresh process
        ReflectionHelpers.setStaticField(PrinterInstance.class, "mPrinter", null);
        PrinterInstance.init(application);
        // Android creates the manifest's providers at start and Robolectric does not: the utility library's provider
        // hands it the application (its helpers fail on worker threads without it)
        try {
            Robolectric.buildContentProvider(UtilsFileProvider.class).create(application.getPackageManager().getProviderInfo(
                    new ComponentName(application, UtilsFileProvider.class), PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void after() {
        if (BluetoothUtil.getInstance().isConnected()) {
            BluetoothUtil.getInstance().closeConnection();
        }
        System.clearProperty("printer.name");
        // what the app asked the server, and posted for its screens (a picture loaded for the editor), is done while
        // they are still there: a late answer would otherwise reach the next test's main looper
        OkHttpClient okGo = ReflectionHelpers.getStaticField(com.lzy.okgo.request.Request.class, "client");
        waitFor("the server's answers", () -> okGo.dispatcher().runningCallsCount() == 0
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        for (int i = stack.size() - 1; i >= 0; i--) {
            // the user leaves the app: what an Activity stops in finish() (the editor's clock thread) stops too
            stack.get(i).controller.get().finish();
            close(stack.get(i));
        }
        stack.clear();
    }

    /**
     * A returning user: the privacy terms agreed, the print-save guide seen, a series and machine chosen (as
     * SelectSeriesActivity stores them). Call before {@link #start()}.
     */
    public AppDriver returningUser(int seriesId, int machineId, String machineName, int theme) {
        SharePreUtil.setUserAgree(1);
        SharePreUtil.setUpdateTips(true);
        SharePreUtil.setSeriesId(seriesId);
        SharePreUtil.setMachineId(String.valueOf(machineId));
        SharePreUtil.setMachineName(machineName);
        SharePreUtil.setTheme(theme);
        // what PrintApplication.onCreate runs when the terms were agreed before this start
        PrintApplication.getInstance().initAfterUserAgree();
        return this;
    }

    /**
     * The phone's Bluetooth is on, the app may use it and location, and the printer stand-in is paired under the
     * name (its printer.name). Call before {@link #start()}.
     */
    public AppDriver printerPaired(String name) {
        System.setProperty("printer.name", name);
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(SimulatedPrinter.address());
        shadowOf(device).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        return this;
    }

    /** Taps the launcher icon: the manifest's launcher Activity starts. */
    public Activity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        List<ResolveInfo> found = application.getPackageManager().queryIntentActivities(launcher, 0);
        assertTrue("no launcher Activity in the manifest", found.size() > 0);
        launcher.setClassName(application, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(launcher);
        settle();
        return top();
    }

    /** The Activity on top (null when the app has closed). */
    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).controller.get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** Waits until an Activity of the class is on top, and returns it. */
    public <T extends Activity> T waitFor(Class<T> activityClass) {
        waitFor(activityClass.getSimpleName() + " on top", () -> activityClass.isInstance(top()));
        return activityClass.cast(top());
    }

    /**
     * Runs the app until the condition holds: the main looper runs what is due, the app's clock moves on in steps of
     * 100 ms (delayed posts), and answers from the server (okhttp threads) come in. Fails after 15 s of real time.
     */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        settle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (top: " + top() + ")");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /** The shown view with the id in the top Activity's windows (its dialogs and popups first). */
    public <T extends View> T view(int id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = shown(windows.get(i), id);
            if (view != null) {
                return (T) view;
            }
        }
        fail("no shown view " + application.getResources().getResourceEntryName(id) + " on " + top());
        return null;
    }

    /** The top Activity's fragment of the class, at any depth (a page of a pager, or a page within one). */
    public <T extends Fragment> T fragment(Class<T> fragmentClass) {
        List<Fragment> fragments = new ArrayList<>(((FragmentActivity) top()).getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
            if (fragment.isAdded()) {
                fragments.addAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        fail("no " + fragmentClass.getSimpleName() + " on " + top());
        return null;
    }

    /** The first shown view with the id under the root (several pages of a pager may hold one). */
    private static View shown(View root, int id) {
        if (!root.isShown()) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with the id, then lets the app do what is due. */
    public void click(int id) {
        click(view(id));
    }

    public void click(View view) {
        assertTrue("not clickable: " + view, view.isEnabled());
        view.performClick();
        settle();
    }

    /** Clicks the row at the position in the shown list (a RecyclerView) with the id. */
    public void clickItem(int listId, int position) {
        clickItem((RecyclerView) view(listId), position);
    }

    public void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " in " + idName(list), row);
        click(row.itemView);
    }

    /**
     * A finger put down on the view at (x, y), moved to (toX, toY), held there a moment and lifted (a tap when both
     * points are one). Held, it lifts with no speed: a page stops where the finger left it, with no fling, which a
     * later tap would only stop.
     */
    public void drag(View view, float x, float y, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        long up = now + 100;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        if (x != toX || y != toY) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_MOVE, toX, toY, 0));
            up = now + 350;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, up, MotionEvent.ACTION_UP, toX, toY, 0));
        settle();
    }

    /** Swipes the page up, as a user would, until the shown view with the id lies wholly on the screen, and returns it. */
    public <T extends View> T onScreen(int id) {
        T view = view(id);
        shownRect(view);
        return view;
    }

    /** Swipes the view onto the screen as {@link #onScreen(int)} does, then taps it there. */
    public void tapOnScreen(View view) {
        Rect shown = shownRect(view);
        View screen = top().getWindow().getDecorView();
        drag(screen, shown.exactCenterX(), shown.exactCenterY(), shown.exactCenterX(), shown.exactCenterY());
    }

    private Rect shownRect(View view) {
        View screen = top().getWindow().getDecorView();
        Rect shown = new Rect();
        for (int i = 0; i < 5 && !(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()); i++) {
            drag(screen, screen.getWidth() / 2f, screen.getHeight() * 0.75f, screen.getWidth() / 2f, screen.getHeight() * 0.25f);
        }
        assertTrue("not on the screen: " + view, view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
        return shown;
    }

    /** Types the text into the EditText with the id, in place of what it held. */
    public void type(int id, String text) {
        EditText edit = view(id);
        edit.requestFocus();
        edit.setText(text);
        settle();
    }

    /** The system back key, pressed and released on the top Activity. */
    public void back() {
        Activity top = top();
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /**
     * The user keeps the whole picture in uCrop's screen. Its bitmap work needs Robolectric's native graphics, which
     * Arm hosts lack, so the screen answers as uCrop does: the picture in the output file it was given. uCrop's own
     * loader may be writing that file at the same time, so the picture replaces it in one move. Answers that file.
     */
    public File cropWhole() throws IOException {
        Activity crop = waitFor(com.yalantis.ucrop.UCropActivity.class);
        Uri in = crop.getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri out = crop.getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File part = new File(out.getPath() + ".part");
        try (InputStream picture = crop.getContentResolver().openInputStream(in)) {
            Files.copy(picture, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File cropped = new File(out.getPath());
        Files.move(part.toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        crop.setResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        crop.finish();
        settle();
        return cropped;
    }

    /** Runs what the main looper has due now, and follows the Activities the app started or finished meanwhile. */
    public void settle() {
        for (int round = 0; round < 100; round++) {
            idle();
            if (!followFinished() && !followStarted()) {
                return;
            }
        }
        fail("the app keeps starting Activities");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean followFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.controller.get();
            if (activity.isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                ShadowActivity shadow = shadowOf(activity);
                if (screen.requestCode >= 0 && screen.caller != null && !screen.caller.isDestroyed()) {
                    shadowOf(screen.caller).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && top() != null) {
                    stack.get(stack.size() - 1).resume();
                }
                close(screen);
                return true;
            }
        }
        return false;
    }

    private boolean followStarted() {
        ShadowActivity.IntentForResult started = shadowOf(application).getNextStartedActivityForResult();
        if (started == null) {
            return false;
        }
        shadowOf(application).getNextStartedActivity();
        Intent intent = started.intent;
        ActivityInfo info = resolve(intent);
        Class<? extends Activity> activityClass = info == null ? null : activityClass(info.name);
        if (activityClass == null) {
            external.add(intent);
            return true;
        }
        Activity caller = top();
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = 0; i < stack.size(); i++) {
                Screen existing = stack.get(i);
                if (existing.controller.get().getClass() == activityClass && !existing.controller.get().isFinishing()) {
                    // brought to front: what stands above it closes, it gets the intent
                    for (int j = stack.size() - 1; j > i; j--) {
                        stack.get(j).controller.get().finish();
                    }
                    while (followFinished()) {
                        idle();
                    }
                    existing.pause();
                    existing.controller.newIntent(intent);
                    existing.resume();
                    return true;
                }
            }
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        Screen screen = new Screen(Robolectric.buildActivity(activityClass, intent), caller, started.requestCode);
        stack.add(screen);
        screen.controller.create();
        if (screen.controller.get().isFinishing()) {
            screen.stopped = true;
        } else {
            // the window on top gets the focus, as Android gives it
            screen.controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
            screen.resumed = true;
        }
        if (below != null) {
            below.stop();
        }
        return true;
    }

    private ActivityInfo resolve(Intent intent) {
        ResolveInfo resolved = application.getPackageManager().resolveActivity(intent, 0);
        return resolved == null ? null : resolved.activityInfo;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void close(Screen screen) {
        if (!screen.controller.get().isDestroyed()) {
            screen.stop();
            screen.controller.destroy();
        }
    }

    /** The windows of the top Activity, bottom first: its own, then its dialogs and popup windows. */
    public List<View> windows() {
        Activity top = top();
        assertNotNull("the app has closed", top);
        List<View> windows = new ArrayList<>();
        windows.add(top.getWindow().getDecorView());
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        for (View view : views) {
            if (view != top.getWindow().getDecorView() && activityOf(view.getContext()) == top) {
                windows.add(view);
            }
        }
        return windows;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Writes the top screen (its windows, a dialog's dimming included) as target/screens/NN-name.png, and its view tree
     * as NN-name.txt. The picture needs Robolectric's native graphics (-Drobolectric.graphicsMode=NATIVE), else it is blank.
     */
    public File screenshot(String name) {
        List<View> windows = windows();
        View decor = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        StringBuilder tree = new StringBuilder();
        Rect screen = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect at = new Rect();
        for (View window : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            // a dialog's window stands where its gravity puts it
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), screen, params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
            tree(window, "", tree);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        String base = String.format("%02d-%s", ++shots, name);
        File png = new File(dir, base + ".png");
        try (FileOutputStream out = new FileOutputStream(png);
             PrintWriter text = new PrintWriter(new File(dir, base + ".txt"), StandardCharsets.UTF_8.name())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            text.print(top().getClass().getName() + "\n" + tree);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return png;
    }

    private static void tree(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getId() >>> 24 != 0 ? " #" + idName(view) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.append(indent).append(view.getClass().getSimpleName()).append(id).append(text)
                .append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append("]\n");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}
