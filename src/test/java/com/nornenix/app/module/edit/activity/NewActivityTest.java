/*
 * Drives the label editor end to end through the AppDriver rule, the way a user would: tap views,
 * type into fields, deliver activity results and wait for conditions. Most tests start as a
 * returning user and open a new label through newLabel, and the tests read the label model through
 * the static DrawArea.dragView. The helpers pinch and fingers build the two-finger touch
 * sequences, picture draws the photo for text recognition, and recognise walks the
 * text-recognition path. logIn and reply call the test server through HttpUtil and block until its
 * answer arrives.
 */
package com.nornenix.app.module.edit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;

import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.attribute.DrawArea;
import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.app.module.edit.fragment.LogoListFragment;
import com.nornenix.app.module.edit.fragment.SelectTemplateListFragment;
import com.nornenix.app.module.history.fragment.PrintAndSaveFragment;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.ImageElement;
import com.nornenix.app.view.stv.core.LogoElement;
import com.nornenix.app.view.stv.core.TextElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import labelserver.TestServer;

/** The industrial editor: a new label gets its elements, is saved (on the phone, no one logged in) and reopens unchanged. */
@RunWith(RobolectricTestRunner.class)
public class NewActivityTest {
    /**
     * A fresh driver for each test. The tests and helpers reach the app, its screens and the test
     * server through it.
     */
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * The plain path: a 50 x 30 label with nothing else changed on the form.
     */
    private void newLabel() {
        newLabel(() -> { });
    }

    /** A new 50 x 30 label, with what form fills in on the new-label form besides its size. */
    private void newLabel(Runnable form) {
        // The returning user must be set up before start, so that the app opens straight onto
        // MainActivity.
        app.returningUser(4, 401, "Q20", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        app.click(R.id.tv_new_label);
        app.waitFor(TemplateAttributeActivity.class);
        app.type(R.id.et_template_width, "50");
        app.type(R.id.et_template_height, "30");
        // The extra form steps run after the size is typed and before it is confirmed, so their
        // clicks land on the same form.
        form.run();
        app.click(R.id.btn_sure);
        app.waitFor(NewActivity.class);
        // Having NewActivity on top is not enough, because the tests read the label through the
        // static DrawArea.dragView; wait until the canvas has set it.
        app.waitFor("the label's canvas", () -> DrawArea.dragView != null);
    }

    @Test
    public void aNewLabelIsSavedAndReopensUnchanged() {
        newLabel();
        // Seven element kinds. After each one, btnElement is tapped before the next, and the count
        // check expects exactly one element per button.
        int[] buttons = {R.id.btnText, R.id.btnTable, R.id.btnShape, R.id.btnLine, R.id.btnBarcode, R.id.btnQrcode, R.id.btnTime};
        for (int button : buttons) {
            app.click(button);
            app.click(R.id.btnElement);
        }
        assertEquals(buttons.length, DrawArea.dragView.lb.Elements.size());
        // the finger picks the text up and moves it
        BaseElement text = DrawArea.dragView.lb.Elements.get(0);
        float left = text.left, top = text.top;
        // The grab point lies 2 px inside the element's corner, and the finger moves 10 px right
        // and 5 px down, so the element must follow by the same offset (within 0.5 px).
        app.drag(DrawArea.dragView, left + 2, top + 2, left + 12, top + 7);
        assertTrue(text.isselected);
        assertEquals(left + 10, text.left, 0.5f);
        assertEquals(top + 5, text.top, 0.5f);
        // The snapshot is taken after the move, so the reopened label must keep the moved position
        // too.
        String elements = Util.convertElements2Json(DrawArea.dragView.lb.Elements);

        app.click(R.id.btnSave);
        app.type(R.id.height_et_yy, "Shelf A");
        app.click(R.id.sure);
        // With no one logged in, saving writes one LabelModel row through LitePal instead of
        // calling the server.
        app.waitFor("the label saved on the phone", () -> LitePal.findAll(LabelModel.class).size() == 1);
        app.back();

        MainActivity main = app.waitFor(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.tl_tab_layout);
        // The first child of the tab layout holds the tabs; its second child is the second tab.
        app.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        app.click(R.id.rb_history_button2);
        RecyclerView saved = app.fragment(PrintAndSaveFragment.class).getView().findViewById(R.id.rv_recycler_view);
        // The list fills asynchronously; wait until the adapter holds exactly the one saved label.
        app.waitFor("the saved label listed", () -> ((BaseQuickAdapter<?, ?>) saved.getAdapter()).getData().size() == 1);
        app.clickItem(saved, 0);
        app.waitFor(TemplateDetailsActivity.class);
        // The details screen's update button reopens the saved label in the editor.
        app.click(R.id.iv_update_template);
        app.waitFor(NewActivity.class);
        app.waitFor("the label's canvas", () -> DrawArea.dragView != null);
        assertEquals("Shelf A", DrawArea.dragView.lb.LabelName);
        // the time element shows the clock: only its reading moves on
        String clock = "\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d";
        assertEquals(elements.replaceAll(clock, "now"), Util.convertElements2Json(DrawArea.dragView.lb.Elements).replaceAll(clock, "now"));
    }

    @Test
    public void anElementOnAZoomedCableLabelStartsPastTheTail() {
        // A cable label whose tail leaves in the first direction and is 10 mm long.
        newLabel(() -> {
            app.click(R.id.rg_cable_label);
            app.click(R.id.rb_tail_direction1);
            app.type(R.id.et_tail_length, "10");
        });
        NewActivity editor = app.waitFor(NewActivity.class);
        // the zoom starts once the fingers have spread past the slop (at 250), then doubles with them
        pinch(editor.getBinding().layoutLabelViewContainer, 200, 250, 500);
        assertEquals(2, editor._drawArea.scalingRatio, 0.01);

        // The text is added only after the zoom, so its starting place is computed on the zoomed
        // canvas.
        app.click(R.id.btnText);
        // 10 mm below the top, at the canvas' pixels per mm
        assertEquals(10 * 8 * DrawArea.dragView.lb.scale, DrawArea.dragView.currentElement.top, 1);
    }

    /** Two fingers put down on the view the first distance apart, moved to each next distance apart and lifted. */
    private void pinch(View view, float... apart) {
        // One down time for every event in the gesture; each event's time is stepped from it.
        long now = SystemClock.uptimeMillis();
        // Both fingers sit on the view's horizontal centre line, mirrored around its middle.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Pointer index 1 shifted into the action's index bits, so POINTER_DOWN and POINTER_UP
        // refer to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        float last = apart[apart.length - 1];
        // The first finger goes down alone at the same place fingers() later gives pointer 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - apart[0] / 2, y, 0));
        // The second finger joins 10 ms later, at the first distance apart.
        view.dispatchTouchEvent(fingers(now, now + 10, MotionEvent.ACTION_POINTER_DOWN | second, x, y, apart[0]));
        // Each further distance is one move, 30 ms apart: with three distances, the moves are at
        // +40 and +70 ms.
        for (int i = 1; i < apart.length; i++) {
            view.dispatchTouchEvent(fingers(now, now + 10 + 30 * i, MotionEvent.ACTION_MOVE, x, y, apart[i]));
        }
        // The second finger lifts at 40 ms per distance, after the last move (+120 against +70 for
        // three distances).
        view.dispatchTouchEvent(fingers(now, now + 40 * apart.length, MotionEvent.ACTION_POINTER_UP | second, x, y, last));
        // The last finger lifts at 50 ms per distance, on the left point of the final spread.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * apart.length, MotionEvent.ACTION_UP, x - last / 2, y, 0));
        // Lets the work queued by the gesture run before the test reads the zoom.
        app.settle();
    }

    /**
     * Builds one two-pointer touchscreen event with ids 0 and 1, pointer 0 at x - apart/2 and
     * pointer 1 at x + apart/2 on the same y. For example, x 180 and apart 200 give 80 and 280.
     * Meta state, button state, device id, edge flags and flags are all 0, and both precisions are
     * 1.
     */
    private static MotionEvent fingers(long down, long at, int action, float x, float y, float apart) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + (i == 0 ? -apart : apart) / 2;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, at, action, 2, fingers, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void aSizeOutsideThePrintersRangeIsRefusedAndAnEmptyOneIsThePrintersDefault() {
        app.returningUser(4, 401, "Q20", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        app.click(R.id.tv_new_label);
        TemplateAttributeActivity form = app.waitFor(TemplateAttributeActivity.class);
        // The expected toast text comes from resources, so the check does not depend on the
        // locale.
        String refused = form.getString(R.string.the_template_height_or_width_is_error_);
        app.type(R.id.et_template_width, "250"); // the Q20 prints 10 to 200 mm wide
        app.type(R.id.et_template_height, "30");
        app.click(R.id.btn_sure);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        app.type(R.id.et_template_width, "50");
        app.type(R.id.et_template_height, "60"); // and 10 to 50 mm high
        app.click(R.id.btn_sure);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // A refused size leaves the form open instead of starting the editor.
        assertTrue(app.top() instanceof TemplateAttributeActivity);

        app.type(R.id.et_template_width, "");
        app.type(R.id.et_template_height, "");
        app.click(R.id.btn_sure);
        app.waitFor(NewActivity.class);
        app.waitFor("the label's canvas", () -> DrawArea.dragView != null);
        // With both fields empty, the label is 50 x 30, the same size the other tests type.
        assertEquals(50, DrawArea.dragView.lb.Width, 0.01);
        assertEquals(30, DrawArea.dragView.lb.Height, 0.01);
    }

    @Test
    public void aTemplateFromTheLibraryTakesTheLabelsPlace() {
        newLabel();
        app.click(R.id.btnTemplate);
        app.waitFor(SelectTemplateActivity.class);
        RecyclerView list = app.fragment(SelectTemplateListFragment.class).getView().findViewById(R.id.rv_template_recycler_view);
        List<TemplateDetailsDataBean> templates = ((BaseQuickAdapter<TemplateDetailsDataBean, ?>) list.getAdapter()).getData();
        // The template list loads from the server; wait until the named template has arrived.
        app.waitFor("the price tags", () -> templates.stream().anyMatch(t -> "Price tag 40x30".equals(t.tableName)));
        int row = 0;
        while (!"Price tag 40x30".equals(templates.get(row).tableName)) row++;
        app.clickItem(list, row);
        // Confirming replaces the current label, which is why the size below is 40 x 30 and not
        // the 50 x 30 typed in newLabel.
        app.click(R.id.btn_confirm); // the label takes the template's size

        app.waitFor(NewActivity.class);
        // Waits for the canvas and for the template's three elements, since both arrive after the
        // editor opens.
        app.waitFor("the template's elements", () -> DrawArea.dragView != null && DrawArea.dragView.lb.Elements.size() == 3);
        assertEquals(40, DrawArea.dragView.lb.Width, 0.01);
        assertEquals(30, DrawArea.dragView.lb.Height, 0.01);
        assertEquals("Product name", ((TextElement) DrawArea.dragView.lb.Elements.get(0))._content);
    }

    @Test
    public void anIconFromTheServersLogosIsAdded() {
        newLabel();
        app.click(R.id.btnIcon);
        LogoActivity icons = app.waitFor(LogoActivity.class);
        // The logo tabs come from the server, so the fragments exist only after its answer.
        app.waitFor("the server's logo tabs", () -> !icons.getSupportFragmentManager().getFragments().isEmpty());
        LogoListFragment logos = app.fragment(LogoListFragment.class);
        app.waitFor("the server's logos", () -> logos.logoAdapter.getData().size() > 0);
        // Any logo will do; the first one in the list is tapped.
        app.clickItem(logos.getView().findViewById(R.id.rv_logo_recycler_view), 0);

        app.waitFor(NewActivity.class);
        app.waitFor("the icon on the label", () -> DrawArea.dragView.lb.Elements.size() == 1);
        assertTrue(DrawArea.dragView.lb.Elements.get(0) instanceof LogoElement);
    }

    @Test
    public void anImageFromTheAlbumIsCroppedOntoTheLabel() throws Exception {
        newLabel();
        // Media permissions are granted before the album button, so the button goes straight to
        // the picker.
        shadowOf(PrintApplication.getInstance()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        app.click(R.id.btnImage);
        app.click(R.id.btn_album);
        // The album request is the last external intent the driver recorded; removing it keeps it
        // out of later checks.
        Intent pick = app.external.remove(app.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 300 x 200 picture in one colour, written as a PNG into the app's external files.
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 120, 200));
        File file = new File(app.top().getExternalFilesDir(null), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pick as the gallery would: RESULT_OK with the file's URI.
        shadowOf(app.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.settle();
        // The crop keeps the whole picture, which is why the element below is still 300 x 200.
        File cropped = app.cropWhole();

        app.waitFor(NewActivity.class);
        app.waitFor("the image on the label", () -> DrawArea.dragView.lb.Elements.size() == 1);
        ImageElement image = (ImageElement) DrawArea.dragView.lb.Elements.get(0);
        assertEquals(300, image.tempBitmap.getWidth());
        assertEquals(200, image.tempBitmap.getHeight());
        // The crop's output file must be gone once the image is on the label.
        assertFalse(cropped.exists());
    }

    @Test
    public void aLoggedInUsersLabelIsSavedToTheServer() throws JSONException {
        // Logged in before newLabel starts the app, so the session is already stored when the app
        // opens.
        logIn();
        newLabel();
        app.click(R.id.btnText);
        String elements = Util.convertElements2Json(DrawArea.dragView.lb.Elements);
        app.click(R.id.btnSave);
        app.type(R.id.height_et_yy, "Shelf B");
        app.click(R.id.sure);
        String saved = app.top().getString(R.string.save_succ);
        // A logged-in save reports save_succ once the server has answered.
        app.waitFor("the server's answer", () -> saved.equals(ShadowToast.getTextOfLatestToast()));

        // The user's private templates in series 4, first page of ten; the new label is the first
        // entry under data.data.
        JsonObject list = reply("template/app/template/getPrivateListBySeriesId", new JSONObject()
                .put("pageNum", 1).put("pageSize", "10").put("seriesId", 4));
        JsonObject template = list.getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Shelf B", template.get("tableName").getAsString());
        // The server keeps the element JSON exactly as the editor produced it.
        assertEquals(elements, template.get("content").getAsString());
    }

    /** The text's content button, text recognition: the picture picked in the album is read. */
    private TextElement recognise(File picture) {
        newLabel();
        app.click(R.id.btnText);
        TextElement text = (TextElement) DrawArea.dragView.currentElement;
        shadowOf(PrintApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        app.click(R.id.iv_scan_get_content);
        app.clickItem(R.id.rv_recycler_view, 2);
        Intent pick = app.external.remove(app.external.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(app.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.settle();
        return text;
    }

    /** A photo of the lines, black on white in a large font (drawn in native graphics mode). */
    public static File picture(String... lines) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(800, 100 + 100 * lines.length, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 50, 120 + 100 * i, paint);
        }
        File file = new File(PrintApplication.getInstance().getExternalFilesDir(null), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textReadFromAPictureBecomesTheTextsContent() throws Exception {
        // The recognition screen shows each line followed by a newline.
        TextElement text = recognise(picture("GREEN TEA", "KEEP DRY"));
        app.waitFor(PictureRecognitionActivity.class);
        assertEquals("GREEN TEA\nKEEP DRY\n", ((TextView) app.view(R.id.et_image_content)).getText().toString());
        app.click(R.id.tv_save);
        app.waitFor(NewActivity.class);
        // Saving drops the last newline the recognition field showed.
        assertEquals("GREEN TEA\nKEEP DRY", text._content);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureWithoutTextKeepsTheText() throws Exception {
        // A blank picture; the content is read right after the picture is delivered.
        TextElement text = recognise(picture());
        String before = text._content;
        String failed = app.top().getString(R.string.image_parsing_failed);
        app.waitFor("the recognition's answer", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // A failed recognition stays in the editor instead of opening the recognition screen.
        assertTrue(app.top() instanceof NewActivity);
        assertEquals(before, text._content);
    }

    /** A user with an account on the server, logged in (as the login screen leaves it). */
    private void logIn() throws JSONException {
        String phone = String.format("137%08d", System.nanoTime() % 100000000);
        reply("auth/user/sms/sendCode", new JSONObject().put("phone", phone).put("countryCode", "+86").put("type", "1"));
        reply("auth/user/sms/register", new JSONObject().put("countryCode", "+86").put("phone", phone)
                .put("smsCode", TestServer.code("+86 " + phone)).put("passWord", "abc123"));
        JsonObject data = reply("auth/login/phone/login", new JSONObject().put("countryCode", "+86").put("phone", phone)
                .put("passWord", "abc123")).getAsJsonObject("data");
        SharePreUtil.setSessionId(data.get("access_token").getAsString());
        SharePreUtil.setUserId(data.getAsJsonObject("userInfo").get("userId").getAsString());
    }

    /**
     * Posts the body to path and blocks until a callback fires. The callback stores the text in an
     * AtomicReference, since it may run on another thread. A failure is wrapped as a JSON object
     * with a "failed" field, so the parse still gives an object and the caller's lookup of "data"
     * is what fails.
     */
    private JsonObject reply(String path, JSONObject body) {
        AtomicReference<String> answer = new AtomicReference<>();
        HttpUtil.okGoHttpsUtils(body, "post", path, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                answer.set(result);
            }

            @Override
            public void callBackWhenFail(String error) {
                answer.set("{\"failed\": \"" + error + "\"}");
            }
        });
        app.waitFor(path, () -> answer.get() != null);
        return JsonParser.parseString(answer.get()).getAsJsonObject();
    }
}
