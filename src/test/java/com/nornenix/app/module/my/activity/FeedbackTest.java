/*
 * Exercises feedback from the my tab. The first test logs in and switches the machine model on a
 * wheel. It checks the empty and length rules, attaches a picture through the album picker and
 * submits. It then posts an operator reply over HTTP and follows it into the messages list until
 * the unread mark clears. The second test shows that without a login the feedback row only toasts.
 * The stored submission comes from ProfileTest.store() and the picture from ProfileTest.picture().
 */
package com.nornenix.app.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.uitls.SharePreUtil;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/** Feedback with a picture and the chosen machine model goes to the server; its reply shows as unread and is read. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void feedbackWithAPictureThenTheReply() throws Exception {
        ProfileTest.loggedIn(app);
        myTab();
        // The unread mark starts hidden because nothing has been answered yet.
        assertEquals(View.GONE, app.top().findViewById(R.id.UnreadNumber).getVisibility());
        app.click(R.id.rl_feedback);
        app.waitFor(FeedbackActivity.class);
        assertEquals("PT26", text(R.id.modelName));
        // the machine is another of the series: the wheel turned to it and confirmed
        app.click(R.id.selectModel);
        // The model picker opens in its own window, taken as the last one the driver lists.
        View models = app.windows().get(app.windows().size() - 1);
        // The search has no text filter, and the wheel starts on the model in use, PT26.
        WheelView wheel = first(models, WheelView.class, null);
        assertEquals("PT26", wheel.getAdapter().getItem(wheel.getCurrentItem()));
        // Position 0 holds PT20, as the label assertion after confirming shows.
        wheel.setCurrentItem(0);
        // The confirm button is found among the picker's views by its localized "sure" text.
        app.click(first(models, TextView.class, app.top().getString(R.string.sure)));
        assertEquals("PT20", text(R.id.modelName));

        // nothing typed: nothing is sent
        app.click(R.id.btn_submit);
        assertEquals(app.top().getString(R.string.feedback_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        // the text stops at 200 characters
        app.type(R.id.et_text, new String(new char[250]).replace('\0', 'a'));
        assertEquals(200, text(R.id.et_text).length());
        assertEquals("200/200", text(R.id.text_number));
        app.type(R.id.et_text, "The labels feed crooked");
        app.type(R.id.editContact, "shop@example.com");

        // Granted up front so the album choice is not held up by a permission request.
        shadowOf(PrintApplication.getInstance()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        RecyclerView pictures = app.view(R.id.recycler);
        // With no picture attached, item 0 is the add tile.
        app.click(pictures.getChildAt(0));
        app.click(R.id.tv_album);
        Activity picker = app.top();
        // The album's pick intent is taken from the driver's list of outgoing intents and answered
        // directly with a file URI, as a gallery would.
        Intent pick = app.external.remove(app.external.size() - 1);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ProfileTest.picture())));
        app.waitFor(FeedbackActivity.class);
        // The count is one picture plus the add tile.
        assertEquals("the picture and the add tile", 2, pictures.getAdapter().getItemCount());

        app.click(R.id.btn_submit);
        app.waitFor(MainActivity.class);
        assertEquals(app.top().getString(R.string.submitted_successfully), ShadowToast.getTextOfLatestToast());
        JSONObject feedback = lastFeedback();
        assertEquals("The labels feed crooked", feedback.getString("feedbackContent"));
        assertEquals("shop@example.com", feedback.getString("contact"));
        assertEquals(String.valueOf(StaticVariable.getModelBase("PT20").getMachineId()), feedback.getString("machineId"));
        // The uploaded picture's path is "/upload/0/" followed by digits and ".png".
        assertTrue(feedback.getString("feedbackUrl"), feedback.getString("feedbackUrl").matches("/upload/0/\\d+\\.png"));
        assertEquals(SharePreUtil.getUserId(), feedback.getString("userId"));

        // the operator answers; the my tab shows it as unread when it shows again
        answer(feedback.getString("id"), "Please clean the print head");
        app.click(R.id.rl_feedback);
        app.waitFor(FeedbackActivity.class);
        app.back();
        app.waitFor("the unread mark", () -> app.top().findViewById(R.id.UnreadNumber).getVisibility() == View.VISIBLE);

        app.click(R.id.ivNews);
        app.waitFor(MessageActivity.class);
        RecyclerView messages = app.view(R.id.rvMessage);
        app.waitFor("the list", () -> messages.getChildCount() > 0);
        View row = messages.getChildAt(0);
        assertEquals(app.top().getString(R.string.feedback), ((TextView) row.findViewById(R.id.tvMessageTitle)).getText().toString());
        assertEquals("The labels feed crooked", ((TextView) row.findViewById(R.id.tvMessageContent)).getText().toString());
        assertEquals("Please clean the print head", ((TextView) row.findViewById(R.id.tvReplyContent)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.llReply).getVisibility());
        app.back();
        app.waitFor(MainActivity.class);
        // Having seen the reply in the list, the mark must hide again once main is back in front.
        app.waitFor("the reply read", () -> app.top().findViewById(R.id.UnreadNumber).getVisibility() == View.GONE);
    }

    @Test
    public void feedbackNeedsALogin() {
        // This test does not go through ProfileTest.loggedIn before starting.
        app.returningUser(1, 1, "PT26", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        myTab();
        app.click(R.id.rl_feedback);
        assertEquals(app.top().getString(R.string.user_not_logged_in), ShadowToast.getTextOfLatestToast());
        // The toast is the only effect, and the screen stays on MainActivity.
        assertTrue(app.top() instanceof MainActivity);
    }

    private void myTab() {
        // Starts the app only when nothing is showing yet, so a caller that already started it
        // keeps its session.
        if (app.top() == null) {
            app.returningUser(1, 1, "PT26", R.style.AppTheme);
            app.start();
            app.waitFor(MainActivity.class);
        }
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.tl_tab_layout)).getChildAt(0);
        app.click(tabs.getChildAt(2));
    }

    /** The first view of the class under the root (with the text, when one is given). */
    private static <T extends View> T first(View root, Class<T> viewClass, String text) {
        // A match must be of the class and, when text is given, carry exactly that text; the
        // TextView cast means a text filter suits only TextView classes.
        if (viewClass.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return viewClass.cast(root);
        }
        // The search is depth-first with children in order, so the first match in layout order
        // wins, and it returns null when nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), viewClass, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private static JSONObject lastFeedback() throws Exception {
        // Takes whichever entry the keys iterator yields last, and returns null when the
        // "feedback" object is empty; with one submission in the test, that entry is the one.
        JSONObject all = ProfileTest.store().getJSONObject("feedback");
        JSONObject last = null;
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            last = all.getJSONObject(it.next());
        }
        return last;
    }

    /** The operator's reply, through the server stand-in's admin endpoint. */
    private static void answer(String id, String text) throws Exception {
        // The base URL comes from the "nornenix.server" system property, with the admin answer
        // path appended.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("nornenix.server") + "/admin/feedback/answer").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // The JSON body with id and answerContent is written as UTF-8 and closed before the
        // response is read.
        try (OutputStream out = http.getOutputStream()) {
            out.write(new JSONObject().put("id", id).put("answerContent", text).toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request, and closing the input stream afterwards
        // releases the connection.
        assertEquals(HttpURLConnection.HTTP_OK, http.getResponseCode());
        http.getInputStream().close();
    }
}
