/*
 * Runs a change-password form with three password fields, a clear icon for each, a show-password
 * toggle and a submit button. Submitting validates the input locally, then posts the old and new
 * passwords together with the stored user name and id. A progress dialog stays up until the server
 * answers. A success reply signs the user out locally, broadcasts a login-status refresh over
 * EventBus and closes both this screen and ProfileActivity. A failure shows the server's message
 * and, on EMUI, closes the keyboard.
 */
package com.nornenix.app.module.my.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.bean.RequestReturnData;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.InputUtil;
import com.nornenix.app.uitls.RomUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StatusBarUtils;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class UpdatePasswordActivity extends BaseActivity {


    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.iv_delete_old_password)
    ImageView ivDeleteOldPassword;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.et_new_password1)
    EditText etNewPassword1;
    @BindView(R.id.iv_delete_new_password1)
    ImageView ivDeleteNewPassword1;
    @BindView(R.id.et_new_password2)
    EditText etNewPassword2;
    @BindView(R.id.iv_delete_new_password2)
    ImageView ivDeleteNewPassword2;
    /**
     * An empty view at the top of the layout that takes the status bar's height, so the content
     * starts below the translucent bar.
     */
    @BindView(R.id.viewPlaceHolder)
    View     viewPlaceHolder;
    /**
     * Created in initViews; it is shown before the request and dismissed in both callbacks.
     */
    private NewProgressDialog newProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_update_password;
    }
    @Override
    protected void initStatusBar(){
        // Once the status bar is translucent the layout draws under it, so the placeholder's
        // height is set to the bar height to push the content down.
        StatusBarCompat.translucentStatusBar(this,true);
        ViewGroup.LayoutParams params = viewPlaceHolder.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_update_password;
    }
    @Override
    protected void initViews() {
        tvBreakTitle.setText(getString(R.string.change_password));
        initEditText();
        initCheckBox();
        newProgressDialog = new NewProgressDialog(this);
        LogUtils.i("test", UpdatePasswordActivity.class.getSimpleName());

    }
    @Override
    protected void initData() { }

    private void initCheckBox() {
        // One checkbox controls all three fields together: checked shows the plain text, unchecked
        // masks it again.
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etNewPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etNewPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etNewPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etNewPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //  定位光标
                etOldPassword.setSelection(etOldPassword.getText().length());
                etNewPassword1.setSelection(etNewPassword1.getText().length());
                etNewPassword2.setSelection(etNewPassword2.getText().length());
            }

        });
    }

    /**
     * Each field shows its clear icon only while it holds text, and the watcher keeps the icon in
     * step after every edit.
     */
    private void initEditText() {
        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etOldPassword.getText().toString())) {
                    ivDeleteOldPassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteOldPassword.setVisibility(View.VISIBLE);
                }

            }
        });
        etNewPassword1.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etNewPassword1.getText().toString())) {
                    ivDeleteNewPassword1.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNewPassword1.setVisibility(View.VISIBLE);
                }

            }
        });
        etNewPassword2.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etNewPassword2.getText().toString())) {
                    ivDeleteNewPassword2.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNewPassword2.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
    }

    /**
     * Each clear icon empties its own field and hides itself at once; its field's watcher would
     * also hide it on the resulting empty text.
     */
    @OnClick({R.id.iv_back, R.id.iv_delete_old_password, R.id.iv_delete_new_password1, R.id.iv_delete_new_password2, R.id.btn_registered})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_registered:
                updatePassword();
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(UpdatePasswordActivity.this);
                break;
            case R.id.iv_delete_new_password1:
                etNewPassword1.setText("");
                v.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_new_password2:
                etNewPassword2.setText("");
                v.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_old_password:
                etOldPassword.setText("");
                v.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast. They require an
     * old password, a new password of at least six characters that matches the pattern in the
     * password_regularity string, a matching confirmation, and a new password that differs from
     * the old one. Example: old "abc123" with new "abc12" passes both emptiness checks, then fails
     * the length check because 5 < 6.
     */
    void updatePassword() {
        String oldPassword = etOldPassword.getText().toString();
        String newPassword1 = etNewPassword1.getText().toString();
        String newPassword2 = etNewPassword2.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.show(this, getString(R.string.old_password_cannot_be_empty));
            return;
        }
        if (TextUtils.isEmpty(newPassword1)) {
            ToastUtils.show(this, getString(R.string.new_password_cannot_be_empty));
            return;
        }
        if (newPassword1.length() < 6) {
            ToastUtils.show(this, getString(R.string.new_password_cannot_be_lower_than_6_digits));
            return;
        }
        Pattern compile = Pattern.compile(getString(R.string.password_regularity));
        Matcher matcher = compile.matcher(newPassword1);
        if (!matcher.matches()) {
            ToastUtils.show(this, getString(R.string.the_new_password_format_is_incorrect));
            return;
        }
        // An empty confirmation fails here, since the new password is already known to be
        // non-empty.
        if (!newPassword1.equals(newPassword2)) {
            ToastUtils.show(this, getString(R.string.two_passwords_are_inconsistent));
            return;
        }
        if (newPassword1.equals(oldPassword)) {
            ToastUtils.show(this, getString(R.string.old_and_new_passwords_cannot_consistent));
            return;
        }
        // The progress dialog stays up from here until either callback runs.
        newProgressDialog.show();
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("userName", SharePreUtil.getUserName());
            postParams.put("userId", SharePreUtil.getUserId());
            postParams.put("oldPassWord", oldPassword);
            // newPassword2 is sent, which equals newPassword1 after the equality check above.
            postParams.put("newPassWord", newPassword2);
        } catch (JSONException e) {
            // A JSONException here is only printed, and the request is still sent.
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(postParams, "post", "auth/user/passWord/replace", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                newProgressDialog.dismiss();
                RequestReturnData requestReturnData = gson.fromJson(result, RequestReturnData.class);
                // The reply's code is compared as the string "200"; any other code counts as
                // failure and its msg is shown.
                if ("200".equals(requestReturnData.code)) {
                    ToastUtils.show(UpdatePasswordActivity.this, getString(R.string.successfully_modified));
                    // This is a local sign-out: login status and cached data are cleared. The
                    // EventBus message then lets other screens refresh their login display before
                    // both activities are closed.
                    SharePreUtil.clearLoginStatus();
                    CacheKey.logoutClearCache();
                    EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_LOGIN_STATUS", "", ""));
                    FinishActivityManager.getManager().finishActivity(ProfileActivity.class);
                    FinishActivityManager.getManager().finishActivity(UpdatePasswordActivity.this);
                } else {
                    ToastUtils.show(requestReturnData.msg);
                    hideHuaWeiKeyboard();
                }
            }

            @Override
            public void callBackWhenFail(String result) {
                newProgressDialog.dismiss();
                ToastUtils.show(result);
                hideHuaWeiKeyboard();
            }
        });
    }

    /**
     * Only on EMUI, and only when the focused view is an EditText, this closes the soft keyboard
     * for that field; otherwise it does nothing.
     */
    void hideHuaWeiKeyboard() {
        if (RomUtil.isEmui()) {
            View v = getWindow().getDecorView().findFocus();
            if (v instanceof EditText) {
                InputUtil.closeKeybord((EditText) v, UpdatePasswordActivity.this);
            }
        }
    }

}
