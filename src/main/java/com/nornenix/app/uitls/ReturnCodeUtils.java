/*
 * Turns a server result code into user feedback. Known negative codes and 500, 501 and -502 show a
 * fixed localized toast, while unknown codes show the server's own message. Code 401 ends an
 * active login session: stored login data and caches are cleared, a login-status event is
 * broadcast, and a dialog leads back to the splash screen.
 */
package com.nornenix.app.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.dialog.DialogUtils2;
import com.nornenix.app.home.SplashActivity;

import org.greenrobot.eventbus.EventBus;

public class ReturnCodeUtils {
    public static void show(Context context) {
        // Used for failures without a server reply: it goes through code "500" with the localized
        // server-error text as the message, so the empty-message guard passes.
        show(context, "500", context.getString(R.string.server_error));
    }

    public static void show(final Context context, String resultCode, String resultMsg) {
        // The guard runs before the switch, so an empty message suppresses every case, including
        // 401 handling and codes that use their own fixed text. resultCode must not be null, since
        // switching on a null String throws NullPointerException.
        if (TextUtils.isEmpty(resultMsg))
            return;
        switch (resultCode) {
            case "-1":
                ToastUtils.show(context, context.getString(R.string.user_phone_number_does_not_exist));
                break;
            case "-2":
                ToastUtils.show(context, context.getString(R.string.wrong_password));
                break;
            case "-3":
                ToastUtils.show(context, context.getString(R.string.user_mailbox_does_not_exist));
                break;
            case "-4":
                ToastUtils.show(context, context.getString(R.string.the_phone_number_is_already_registered));
                break;
            case "-5":
                ToastUtils.show(context, context.getString(R.string.the_mailbox_has_been_registered));
                break;
            case "-6":
                ToastUtils.show(context, context.getString(R.string.the_phone_number_has_been_bound_to_another_account));
                break;
            case "-7":
                ToastUtils.show(context, context.getString(R.string.the_original_password_is_wrong));
                break;
            case "-8":
                ToastUtils.show(context, context.getString(R.string.please_send_verification_code_first));
                break;
            case "-9":
                ToastUtils.show(context, context.getString(R.string.verification_code_has_expired));
                break;
            case "-10":
                ToastUtils.show(context, context.getString(R.string.verification_code_error));
                break;
            case "-11":
                ToastUtils.show(context, context.getString(R.string.authorized_login_failed));
                break;
            case "-12":
                ToastUtils.show(context, context.getString(R.string.the_phone_number_is_incorrect));
                break;
            case "-13":
                ToastUtils.show(context, context.getString(R.string.verification_codes_are_sent_too_frequently));
                break;
            case "-14":
                ToastUtils.show(context, context.getString(R.string.the_template_cannot_be_edited_on_the_current_model));
                break;
            case "-15":
                ToastUtils.show(context, context.getString(R.string.the_template_identifier_does_not_exist));
                break;
            case "-16":
                ToastUtils.show(context, context.getString(R.string.the_email_format_is_incorrect));
                break;
            case "-17":
                ToastUtils.show(context, context.getString(R.string.the_sharing_user_is_not_registered));
                break;
            case "-19":
                ToastUtils.show(context, context.getString(R.string.user_does_not_exist));
                break;
            case "-36":
                ToastUtils.show(context, context.getString(R.string.update_public_templates_without_permission));
                break;
            case "401":
                // Checking for a stored session makes the forced logout happen once. The first 401
                // clears the session id, so later 401 replies find it empty and reach break
                // silently.
                if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    //被顶号
                    SharePreUtil.clearLoginStatus();
                    CacheKey.logoutClearCache();//退出登录，清空SessionId，UserId等缓存数据
                    // Posted before the dialog appears, so listeners see the logged-out state
                    // while the dialog is shown.
                    EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_LOGIN_STATUS", "", ""));
                    new DialogUtils2(context, "", context.getString(R.string.please_login_again), context.getString(R.string.the_account_has_been_logged_in_or_logged_in_on_another_device), new DialogUtils2.OnClickListener() {
                        @Override
                        public void onClickListener() {
                            // new Handler() binds to the calling thread's Looper, so the click
                            // must arrive on a thread that has one; the restart then runs 500 ms
                            // after the click.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Order matters: every tracked activity is finished first,
                                    // then the splash screen is started from this context and the
                                    // context itself is finished. The cast requires context to be
                                    // an Activity; otherwise it throws ClassCastException.
                                    exit(context);
                                    context.startActivity(new Intent(context, SplashActivity.class));  //正常进行下一个界面的跳转
                                    ((Activity) context).finish();
                                }
                            }, 500);
                        }
                    });
                }
                break;
            case "500":
                ToastUtils.show(context, context.getString(R.string.server_error));
                break;
            case "501":
                ToastUtils.show(context, context.getString(R.string.template_does_not_exist));
                break;
            case "-502":
                ToastUtils.show(context, context.getString(R.string.you_cant_share_it_with_yourself));
                break;
            default:
                // Any code without its own case shows resultMsg exactly as the caller passed it.
                ToastUtils.show(context, resultMsg);
                break;
        }
    }

    //退出程序
    private static void exit(Context context) {
        //统一退出activity
        FinishActivityManager.getManager().finishAllActivity();
    }
}
