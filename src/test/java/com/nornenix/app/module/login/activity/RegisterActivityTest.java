/*
 * Drives the email tab of the registration screen under Robolectric. It fills the fields and
 * presses the register button, and each check in turn must reject the input with its own toast.
 * The test changes one field at a time, so each assertion isolates one rule.
 */
package com.nornenix.app.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.nornenix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A registration is checked before it is sent, and the user is told what is wrong.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void anEmailRegistrationNeedsAFullCodeAndAnAllowedPassword() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Switches to the email form, because the fields typed into below belong to that tab.
        click(activity, R.id.tv_register_mailbox);

        // Only the address is wrong here, since the code has six digits and the password mixes
        // letters and digits, so the toast can only name the email format.
        type(activity, R.id.et_mailbox_register_number, "someone.example");
        type(activity, R.id.et_mailbox_register_code, "123456");
        type(activity, R.id.et_mailbox_register_password, "abc12345");
        click(activity, R.id.btn_registered);
        assertEquals(activity.getString(R.string.please_enter_the_correct_email_format_number), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_mailbox_register_number, "someone@example.com");
        // The address is now valid and the code drops to four digits, so the code-length check is
        // the one that fires.
        type(activity, R.id.et_mailbox_register_code, "1234");
        click(activity, R.id.btn_registered);
        assertEquals(activity.getString(R.string.verification_code_cannot_be_lower_than_6_digits), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_mailbox_register_code, "123456");
        // The address and code now pass, and the space and the "!" are what make the password
        // fail.
        type(activity, R.id.et_mailbox_register_password, "abc 123!");
        click(activity, R.id.btn_registered);
        assertEquals(activity.getString(R.string.the_password_format_is_incorrect), ShadowToast.getTextOfLatestToast());
    }

    /** Clicks pass a debouncer that lets the next click through once the main looper has run. */
    private static void click(RegisterActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so the next click in the test is
        // not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
