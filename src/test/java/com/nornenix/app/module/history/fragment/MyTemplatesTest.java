/*
 * Robolectric end-to-end tests that drive the whole app through the AppDriver rule against the
 * test label server, covering the history tab's print history, the templates kept on the phone,
 * and a logged-in user's server folders and templates. Accounts and templates are made by calling
 * the server directly through HttpUtil, as the login and the editor would. The request helper
 * blocks until the callback answers and asserts the reply's code is "200", so each server helper
 * fails the test on any other reply. UI helpers wait for rows, menus and the name dialog to appear
 * before clicking. Templates kept on the phone are LabelModel rows with a PNG preview file, read
 * back through HistoryDataUtils. Network drops are made on the shadow ConnectivityManager, timed
 * against the upload calls the okgo client is running.
 */
package com.nornenix.app.module.history.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.feasycom.spp.controler.SimulatedPrinter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.activity.PrintActivity;
import com.nornenix.app.module.edit.activity.TemplateAttributeActivity;
import com.nornenix.app.module.history.bean.CategoryFolderItemData;
import com.nornenix.app.module.home.activity.SearchLabelActivity;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.adapter.HomeViewPager;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.login.activity.NationalRegionActivity;
import com.nornenix.app.uitls.HistoryDataUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.sdk.BluetoothUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import labelserver.TestServer;
import okhttp3.OkHttpClient;

/** My templates and history: the local print history, the templates kept on the phone, and the server's folders and templates of a logged-in user, from the history tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyTemplatesTest {

    /**
     * Drives the app for each test and gives the waits, clicks and typing the tests use.
     */
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Static, so it keeps counting across the tests of this class; it is mixed into each phone
     * number register makes so that two numbers made in the same microsecond still differ.
     */
    private static int phones;
    /** The phone's network before it dropped. */
    private NetworkInfo online;

    @Test
    public void aNewFolderTakesATemplateMovedIntoItThenRenamedAndDeleted() throws Exception {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        // Logging in before start stores the session and user id in the preferences, so the app
        // starts as a logged-in user.
        logIn();
        saveTemplate("Shelf tag");
        app.start();
        app.waitFor(MainActivity.class);
        // the history tab, its print-and-save page (the pager slides to it as it draws)
        View page = page(1);
        RecyclerView list = page.findViewById(R.id.rv_recycler_view);
        app.waitFor("my template", () -> names(list).equals(List.of("Shelf tag")));

        // a new folder
        app.click(page.findViewById(R.id.rl_new_folder));
        input("Pantry");
        RecyclerView folders = page.findViewById(R.id.left_recyclerview);
        // The folder list's data holds the folder names, so the new folder shows once the name is
        // among them.
        app.waitFor("the new folder", () -> ((BaseQuickAdapter) folders.getAdapter()).getData().contains("Pantry"));

        // moved into it, the template leaves the default folder
        menu(list, app.top().getString(R.string.move_to));
        RecyclerView targets = app.view(R.id.recycler_view_folder);
        // Row 1 of the folder picker is the folder just made; row 0 is the default folder the
        // template is leaving.
        app.click(row(targets, 1));
        app.click(R.id.tv_right);
        app.waitFor("the default folder emptied", () -> names(list).isEmpty());
        // Picking the new folder in the left list switches the template list to its contents.
        app.click(row(folders, 1));
        app.waitFor("the template in the new folder", () -> names(list).equals(List.of("Shelf tag")));

        // renamed on the server
        menu(list, app.top().getString(R.string.rename));
        input("Spice tag");
        app.waitFor("the new name", () -> names(list).equals(List.of("Spice tag")));
        // Checked on the server too, so the rename is known to have gone beyond the list shown.
        assertEquals("Spice tag", myTemplates().get(0).tableName);

        // deleted after the confirmation
        menu(list, app.top().getString(R.string.delete_font));
        app.click(R.id.tv_confirm);
        app.waitFor("the template gone", () -> names(list).isEmpty());
        assertTrue(myTemplates().isEmpty());
    }

    @Test
    public void myTemplateReprintsReEditsAndIsFoundBySearch() throws Exception {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        logIn();
        saveTemplate("Shelf tag");
        // its details, fetched whole from the server: print it again, or edit it
        shelfTagDetails();
        assertEquals("Shelf tag", ((TextView) app.view(R.id.tv_template_name)).getText().toString());
        app.click(R.id.btn_print_label);
        app.waitFor(PrintActivity.class);
        // PrintActivity keeps the label it prints in a static field, which is read here once the
        // print screen is up.
        assertEquals("Shelf tag", PrintActivity.printLabelInfo.LabelName);
        assertTrue(PrintActivity.printLabelInfo.Elements.size() > 0);
        app.back();
        app.waitFor(TemplateDetailsActivity.class);
        app.click(R.id.iv_update_template);
        NewActivity editor = app.waitFor(NewActivity.class);
        assertEquals("Shelf tag", editor.getIntent().getStringExtra("templateNameString"));
        app.back();
        app.waitFor(TemplateDetailsActivity.class);
        app.back();

        // searched by a word of its name
        app.waitFor(MainActivity.class);
        app.click(R.id.iv_search_label);
        app.waitFor(SearchLabelActivity.class);
        // The lowercase word finds "Shelf tag", so the search does not match on case.
        app.type(R.id.et_search_content, "shelf");
        RecyclerView found = app.view(R.id.rv_recycler_view);
        app.waitFor("the shelf tag", () -> names(found).equals(List.of("Shelf tag")));
        app.type(R.id.et_search_content, "crate");
        // A word with no match leaves the list empty and shows the toast saying there is no more
        // data.
        app.waitFor("nothing found", () -> names(found).isEmpty()
                && app.top().getString(R.string.no_more_data_yet).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myTemplateSharedFromItsDetailsLandsInTheTemplatesOfTheAccountWithThatNumber() throws Exception {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        // Two accounts: the other is registered first to receive the share, and own is the one
        // logged in.
        String other = register();
        String own = register();
        logIn(own);
        saveTemplate("Shelf tag");
        TemplateDetailsDataBean mine = myTemplates().get(0);
        RecyclerView list = shelfTagDetails();

        // to +86, picked in the region list
        app.click(R.id.iv_share_template);
        app.click(R.id.ll_area_code);
        app.waitFor(NationalRegionActivity.class);
        // Row 1 of the region list is +86, as the next assertion checks.
        app.clickItem(R.id.rv_recycler_view, 1);
        app.waitFor(TemplateDetailsActivity.class);
        assertEquals("+86", ((TextView) app.view(R.id.tv_area_code)).getText().toString());
        // A well-formed number that no account uses is refused with a toast.
        app.type(R.id.et_phone_number, "13000000000");
        app.click(R.id.btn_confirm);
        app.waitFor("the unknown number refused", () -> toast(R.string.the_sharing_user_is_not_registered));
        app.type(R.id.et_phone_number, own);
        app.click(R.id.btn_confirm);
        app.waitFor("one's own number refused", () -> toast(R.string.you_cant_share_it_with_yourself));
        // Neither refused share added anything to the sender's templates.
        assertEquals(1, myTemplates().size());
        app.type(R.id.et_phone_number, other);
        app.click(R.id.btn_confirm);
        // One window left means the share dialog has closed.
        app.waitFor("the dialog closed", () -> toast(R.string.wx_share_success) && app.windows().size() == 1);

        // the other account's default folder holds a copy
        logIn(other);
        app.back();
        // The row must be a new template, with an id other than the sender's, not the original
        // shown again.
        app.waitFor("the copy", () -> names(list).equals(List.of("Shelf tag"))
                && ((TemplateDetailsDataBean) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).id != mine.id);
        TemplateDetailsDataBean copy = myTemplates().get(0);
        // The copy has the same content, preview and width as the original.
        assertEquals(mine.content, copy.content);
        assertEquals(mine.previewImage, copy.previewImage);
        assertEquals(mine.width, copy.width, 0);
    }

    @Test
    public void aTemplateKeptOnThePhoneGoesUpToTheAccountAtTheNextStartLoggedIn() throws Exception {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        // saved on the phone while logged out, with its preview picture
        keepOnThePhone();
        logIn();

        app.start();
        app.waitFor(MainActivity.class);
        // Once the upload succeeds the phone's saved list is emptied, which is the sign waited
        // for.
        app.waitFor("the local template uploaded", () -> HistoryDataUtils.getListLabelModel(CacheKey.PRINT_SAVE_TYPE).isEmpty());
        List<TemplateDetailsDataBean> mine = myTemplates();
        assertEquals(1, mine.size());
        assertEquals("Kept on the phone", mine.get(0).tableName);
        // A non-empty previewImage shows the preview file was uploaded and its address stored with
        // the template.
        assertTrue("its preview went up first", mine.get(0).previewImage.length() > 0);
    }

    @Test
    public void anRfidTemplateKeptOnThePhoneGoesUpWithItsRfidContent() throws Exception {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        LabelModel tag = keepOnThePhone("Tag label");
        // The RFID fields are set on the row already saved, then saved again.
        tag.rfid = 1;
        tag.rfidContent = "E2801160";
        assertTrue(tag.save());
        logIn();

        app.start();
        app.waitFor(MainActivity.class);
        app.waitFor("the local template uploaded", () -> kept().isEmpty());
        TemplateDetailsDataBean mine = myTemplates().get(0);
        assertEquals(1, mine.rfid);
        // The RFID content arrives on the server inside templateRfid, not at the top level of the
        // template.
        assertEquals("E2801160", mine.templateRfid.rfidContent);
    }

    @Test
    public void aNetworkDropInTheMiddleStopsTheUploadAndLeavesTheRestOnThePhone() throws Exception {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        keepOnThePhone("Pantry jar");
        keepOnThePhone("Spice jar");
        logIn();
        // the network drops while the first template is on its way, before the second preview
        dropTheNetworkAtTheFirstPreview(true);
        app.start();
        // Waits until the network is gone and no okgo call is still running, so no upload can be
        // in flight when the lists are checked.
        app.waitFor("the first template's answer", () -> network().getActiveNetworkInfo() == null && okGo().dispatcher().runningCallsCount() == 0);
        app.settle();

        // The drop must not crash or leave the main screen, and only the template not yet sent
        // stays on the phone.
        assertTrue(app.top() instanceof MainActivity);
        assertEquals(List.of("Spice jar"), kept());
    }

    @Test
    public void aTemplateWhoseUploadBrokeOffGoesUpWithItsPreviewAtTheNextStart() throws Exception {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        keepOnThePhone();
        logIn();
        // the network drops as the preview's answer comes in: the template itself does not go up
        dropTheNetworkAtTheFirstPreview(false);
        app.start();
        app.waitFor("the network dropped", () -> network().getActiveNetworkInfo() == null);
        app.settle();
        assertEquals(List.of("Kept on the phone"), kept());

        // back online, the next start sends it
        shadowOf(network()).setActiveNetworkInfo(online);
        // Two backs leave the app, so the next start runs the start-up upload again.
        app.back();
        app.back();
        app.start();
        app.waitFor("the local template uploaded", () -> kept().isEmpty());
        List<TemplateDetailsDataBean> mine = myTemplates();
        assertEquals(1, mine.size());
        // The preview goes up again with the template on this second start.
        assertTrue(mine.get(0).previewImage.length() > 0);
    }

    @Test
    public void aPrintedLabelIsListedInTheHistoryAndReprintsAndReEditsFromIt() {
        // The simulated printer's job list is static, so it is cleared to make the job counts
        // below start at zero.
        SimulatedPrinter.jobs().clear();
        SharePreUtil.setBluetoothName("Q20_12343");
        // Points the stored Bluetooth address at the simulated printer under the name the pairing
        // uses.
        SharePreUtil.setBluetoothAdress(SimulatedPrinter.address());
        app.printerPaired("Q20_12343").returningUser(4, 401, "Q20", R.style.AppTheme).start();
        app.waitFor(MainActivity.class);
        app.waitFor("the printer joined", () -> BluetoothUtil.getInstance().isConnected());
        // a new label with a text, printed
        app.click(R.id.tv_new_label);
        app.waitFor(TemplateAttributeActivity.class);
        app.click(R.id.btn_sure);
        app.waitFor(NewActivity.class);
        // A text element added with the default content, then the print screen opened.
        app.click(R.id.btnText);
        app.click(R.id.btnPrint);
        app.waitFor(PrintActivity.class);
        app.click(R.id.printLabel);
        // One job at the printer and a single window left mean the print finished and its dialog
        // closed.
        app.waitFor("the label printed", () -> SimulatedPrinter.jobs().size() == 1 && app.windows().size() == 1);
        app.waitFor("the print kept", () -> HistoryDataUtils.getListLabelModel(CacheKey.PRINT_HISTORY_TYPE).size() == 1);
        // The name the history gave the printed label, which the list rows and the reprint must
        // show.
        String name = HistoryDataUtils.getListLabelModel(CacheKey.PRINT_HISTORY_TYPE).get(0).template_name;
        app.back();
        app.waitFor(NewActivity.class);
        app.back();
        // The button clicked after leaving the editor leads to the attribute screen, which is
        // backed out of to reach the main screen.
        app.click(R.id.tv_button2);
        app.waitFor(TemplateAttributeActivity.class);
        app.back();
        app.waitFor(MainActivity.class);

        // listed on the history tab's first page
        RecyclerView list = page(0).findViewById(R.id.rv_recycler_view);
        app.waitFor("the printed label", () -> names(list).equals(List.of(name)));

        // its print button prints it again, as it was
        app.click(row(list, 0).findViewById(R.id.btn_print));
        app.waitFor(PrintActivity.class);
        assertEquals(name, PrintActivity.printLabelInfo.LabelName);
        // The reprint carries the one text element that was printed.
        assertEquals(1, PrintActivity.printLabelInfo.Elements.size());
        app.click(R.id.printLabel);
        app.waitFor("the label printed again", () -> SimulatedPrinter.jobs().size() == 2 && app.windows().size() == 1);
        app.back();
        app.waitFor(MainActivity.class);

        // the row opens its details, and from there the editor
        app.click(row(list, 0));
        app.waitFor(TemplateDetailsActivity.class);
        app.click(R.id.iv_update_template);
        NewActivity editor = app.waitFor(NewActivity.class);
        assertEquals(name, editor.getIntent().getStringExtra("templateNameString"));
    }

    @Test
    public void loggedOutTheTemplatesKeptOnThePhoneAreListedRenamedAndDeleted() throws Exception {
        app.returningUser(1, 102, "PT26", R.style.AppTheme);
        keepOnThePhone();
        app.start();
        app.waitFor(MainActivity.class);
        RecyclerView list = page(1).findViewById(R.id.rv_recycler_view);
        app.waitFor("the local template", () -> names(list).equals(List.of("Kept on the phone")));

        menu(list, app.top().getString(R.string.rename));
        input("Jar label");
        app.waitFor("the new name", () -> names(list).equals(List.of("Jar label")));
        // Logged out, the rename changes the LabelModel row on the phone.
        assertEquals("Jar label", HistoryDataUtils.getListLabelModel(CacheKey.PRINT_SAVE_TYPE).get(0).template_name);

        menu(list, app.top().getString(R.string.delete_font));
        app.click(R.id.tv_confirm);
        app.waitFor("the template gone", () -> names(list).isEmpty());
        // Deleting removes the row from the phone.
        assertTrue(HistoryDataUtils.getListLabelModel(CacheKey.PRINT_SAVE_TYPE).isEmpty());
    }

    /** Starts the app and opens the details of "Shelf tag", the one template listed on my page; answers that list. */
    private RecyclerView shelfTagDetails() {
        app.start();
        app.waitFor(MainActivity.class);
        RecyclerView list = page(1).findViewById(R.id.rv_recycler_view);
        app.waitFor("my template", () -> names(list).equals(List.of("Shelf tag")));
        app.click(row(list, 0));
        app.waitFor(TemplateDetailsActivity.class);
        return list;
    }

    /** The history tab's page (0: print history, 1: print and save), opened by its button. */
    private View page(int index) {
        // The tab layout's first child holds the tab views; child 1 is the history tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.tl_tab_layout)).getChildAt(0);
        app.click(tabs.getChildAt(1));
        app.click(index == 0 ? R.id.rb_history_button1 : R.id.rb_history_button2);
        // The pager is found through the radio group's parent, so it is the one on the history tab
        // and not another pager in the activity.
        ViewPager pages = ((View) app.view(R.id.rg_history_group).getParent()).findViewById(R.id.vp_view_pager);
        // Returns the page fragment's own view, so later lookups stay inside that page.
        return ((HomeViewPager) pages.getAdapter()).getItem(index).getView();
    }

    /** Types into the name dialog, once it stands with its field filled and focused, and confirms. */
    private void input(String text) {
        // The dialog may stand in a window of its own, so every window is searched; waiting until
        // the field is shown and focused keeps the typing from going nowhere.
        app.waitFor("the name dialog", () -> {
            for (View window : app.windows()) {
                View field = window.findViewById(R.id.height_et_yy);
                if (field != null && field.isShown() && field.isFocused()) {
                    return true;
                }
            }
            return false;
        });
        app.type(R.id.height_et_yy, text);
        app.click(R.id.sure);
    }

    /** Opens the row's menu (its three dots) and picks the entry with the text. */
    private void menu(RecyclerView list, String entry) {
        // Always opens the first row's menu; the tests that call this have one template listed.
        app.click(row(list, 0).findViewById(R.id.iv_dot));
        RecyclerView entries = app.view(R.id.recyclerView);
        List<?> items = ((BaseQuickAdapter) entries.getAdapter()).getData();
        // The menu is matched by its text, looked up from the same string resources, so the order
        // of its entries does not matter.
        for (int i = 0; i < items.size(); i++) {
            if (entry.equals(((CategoryFolderItemData) items.get(i)).getText())) {
                app.click(row(entries, i));
                return;
            }
        }
        // Failing here names the missing entry instead of timing out on a later wait.
        throw new AssertionError("no " + entry + " in the menu");
    }

    private boolean toast(int id) {
        // Compares against the latest toast only, so an earlier toast with the same text would
        // also pass.
        return app.top().getString(id).equals(ShadowToast.getTextOfLatestToast());
    }

    private View row(RecyclerView list, int i) {
        // getChildAt counts laid-out rows, which match adapter positions as long as the list
        // starts at its top.
        app.waitFor("row " + i, () -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The history lists also hold TemplateDetailsDataBean items, so this works for both pages
        // and for the search results.
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            names.add(((TemplateDetailsDataBean) item).tableName);
        }
        return names;
    }

    // ---- the account and its template, made through the server as the login and the editor do ----

    private void logIn() throws JSONException {
        logIn(register());
    }

    /** "Kept on the phone", a template saved on the phone with its preview picture, as the editor saves one. */
    private static void keepOnThePhone() throws IOException {
        keepOnThePhone("Kept on the phone");
    }

    /** A template of the name saved on the phone with its preview picture, as the editor saves one; answers it. */
    private static LabelModel keepOnThePhone(String name) throws IOException {
        // A blank 40 by 30 PNG in the app's files directory stands for the preview the editor
        // writes.
        File preview = File.createTempFile("kept", ".png", RuntimeEnvironment.getApplication().getFilesDir());
        try (FileOutputStream out = new FileOutputStream(preview)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LabelModel kept = new LabelModel();
        kept.lid = "1700000000000";
        kept.template_name = name;
        kept.width = 40;
        kept.height = 30;
        kept.content = "[]";
        // The field holds the preview's file path.
        kept.previewImageBase64 = preview.getPath();
        // The save type marks the row as a template kept for printing and saving rather than a
        // print history entry.
        kept.printSaveOrHishory = CacheKey.PRINT_SAVE_TYPE;
        kept.seriesId = "1";
        // save must succeed, or every later check would run on a missing row.
        assertTrue(kept.save());
        return kept;
    }

    /** The names of the templates kept on the phone. */
    private static List<String> kept() {
        List<String> names = new ArrayList<>();
        HistoryDataUtils.getListLabelModel(CacheKey.PRINT_SAVE_TYPE).forEach(m -> names.add(m.template_name));
        return names;
    }

    private static ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static OkHttpClient okGo() {
        // okgo keeps its OkHttpClient in a static field, read by reflection so the tests can see
        // the calls its dispatcher is running.
        return ReflectionHelpers.getStaticField(com.lzy.okgo.request.Request.class, "client");
    }

    /**
     * Drops the phone's network (kept in online) at the first preview the app uploads: the main thread, held from the
     * main screen's start until the server has stored that preview and answered, drops it before the app reads the
     * answer, or just after when afterReading.
     */
    private void dropTheNetworkAtTheFirstPreview(boolean afterReading) {
        // The folder where the test server stores uploaded files; its file count before the start
        // tells when a new preview has arrived.
        File previews = new File(System.getProperty("labelserver.test.store"), "files/upload/2");
        int before = previews.exists() ? previews.list().length : 0;
        ConnectivityManager network = network();
        // Kept in the field so a test can go back online later.
        online = network.getActiveNetworkInfo();
        Runnable drop = () -> shadowOf(network).setActiveNetworkInfo(null);
        Handler main = new Handler(Looper.getMainLooper());
        Application application = RuntimeEnvironment.getApplication();
        // Registered before the start so it catches the main screen's creation; it removes itself
        // at once so only the first MainActivity triggers it.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                if (!(activity instanceof MainActivity)) {
                    return;
                }
                application.unregisterActivityLifecycleCallbacks(this);
                // Posted to the main looper, so it runs after creation and then holds the main
                // thread. While it spins, the app cannot handle the answer the upload delivers to
                // that thread.
                main.post(() -> {
                    long end = System.currentTimeMillis() + 15000;
                    // Spins until a new file is in the store and no appUploadFile call is still
                    // running, with 15 seconds before the test fails.
                    while (!previews.exists() || previews.list().length == before || okGo().dispatcher().runningCalls().stream()
                            .anyMatch(call -> call.request().url().encodedPath().endsWith("appUploadFile"))) {
                        assertTrue("timed out waiting for a preview uploaded", System.currentTimeMillis() < end);
                        Thread.yield();
                    }
                    // Posting the drop queues it behind the upload's answer, which was queued
                    // while the loop spun, so the app reads the answer first. Running it directly
                    // drops the network before that answer is read.
                    if (afterReading) {
                        main.post(drop);
                    } else {
                        drop.run();
                    }
                });
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** A new account with a +86 phone number of its own; answers the number. */
    private String register() throws JSONException {
        // Takes the current time in microseconds plus the counter, keeps the last eight digits,
        // and puts 137 in front. For example, time 1234567890123 and counter 0 give 67890123, so
        // the number is 13767890123.
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        // Asks for a code, then registers with the code the test server holds for "+86 " and the
        // number; each account gets the password abc123.
        call("auth/user/sms/sendCode", new JSONObject().put("phone", phone).put("countryCode", "+86").put("type", "1"));
        call("auth/user/sms/register", new JSONObject().put("countryCode", "+86").put("phone", phone)
                .put("smsCode", TestServer.code("+86 " + phone)).put("passWord", "abc123"));
        return phone;
    }

    private void logIn(String phone) throws JSONException {
        // Logs in as the app does and stores the token and user id, which later app and server
        // calls use as the session.
        JsonObject data = call("auth/login/phone/login", new JSONObject().put("countryCode", "+86").put("phone", phone)
                .put("passWord", "abc123")).getAsJsonObject("data");
        SharePreUtil.setSessionId(data.get("access_token").getAsString());
        SharePreUtil.setUserId(data.getAsJsonObject("userInfo").get("userId").getAsString());
    }

    /** A copy of the first public template saved as the user's own. */
    private void saveTemplate(String name) throws JSONException {
        // Loads public template 1 in full through the same call the details screen uses.
        JsonObject template = request(cb -> HttpUtil.getTempLateGetParticulars("1", cb)).getAsJsonObject("data");
        // Without the id the server stores a new template; folderId 0 puts it in the default
        // folder, under series 1.
        template.remove("id");
        template.addProperty("tableName", name);
        template.addProperty("seriesId", "1");
        template.addProperty("folderId", "0");
        call("template/app/template/transformationBySeriesId", new JSONObject(template.toString()));
    }

    private List<TemplateDetailsDataBean> myTemplates() throws JSONException {
        // Only the first page of 15 is read, with an empty name filter to list them all.
        JsonObject reply = call("template/app/template/getPrivateListBySeriesId", new JSONObject().put("pageNum", 1)
                .put("pageSize", "15").put("seriesId", 1).put("tableName", ""));
        List<TemplateDetailsDataBean> list = new ArrayList<>();
        // The templates sit in an inner data array inside the reply's data object.
        reply.getAsJsonObject("data").getAsJsonArray("data").forEach(e -> list.add(new com.google.gson.Gson().fromJson(e, TemplateDetailsDataBean.class)));
        return list;
    }

    private JsonObject call(String path, JSONObject body) {
        return request(cb -> HttpUtil.okGoHttpsUtils(body, "post", path, cb));
    }

    private JsonObject request(Consumer<HttpUtil.HttpPostCallBack> request) {
        List<String> replies = new ArrayList<>();
        request.accept(new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String s) {
                replies.add(s);
            }

            @Override
            public void callBackWhenFail(String s) {
                // A failure is turned into a reply with code "failed", so the assertion below
                // fails and shows the message.
                replies.add("{\"code\":\"failed\",\"msg\":\"" + s + "\"}");
            }
        });
        // Blocks the test until either callback has answered.
        app.waitFor("the server's reply", () -> !replies.isEmpty());
        JsonObject reply = JsonParser.parseString(replies.get(0)).getAsJsonObject();
        // The whole reply is the assertion message, so a failing call shows what the server said.
        assertEquals(reply.toString(), "200", reply.get("code").getAsString());
        return reply;
    }
}
