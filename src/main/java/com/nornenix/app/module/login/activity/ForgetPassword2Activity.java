/*
 * Second step of a password reset: the user types a new password twice, and on submit the entries
 * are checked and posted to one of two server endpoints chosen by the type extra. initViews reads
 * the mobile, countryCode and type extras and builds the progress dialog that forgetPassword later
 * shows, so it must run before any submit. Text watchers keep each field's clear icon visible only
 * while that field has text, and the show-password checkbox switches both fields between masked
 * and plain display. A server code of "200" closes both ForgetPasswordActivity and this screen;
 * any other result is shown to the user.
 */
package com.nornenix.app.module.login.activity;

import android.content.Intent;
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
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.bean.RequestReturnData;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.StatusBarUtils;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class ForgetPassword2Activity extends BaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.iv_delete_password2)
    ImageView ivDeletePassword2;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
     String type;
    private String mobile;
    private String countryCode;
    private NewProgressDialog newProgressDialog;

    @Override
    protected void initStatusBar() {
        // The status bar is made translucent, so content would draw under it; the placeholder
        // view's height is set to the status bar height to push the layout down by exactly that
        // amount.
        StatusBarCompat.translucentStatusBar(this, true);
        ViewGroup.LayoutParams layoutParams = viewPlaceHolder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initViews() {
        tvBreakTitle.setText(R.string.forget_password);
        initEditText();
        initCheckBox();
        Intent intent = getIntent();
        // Only the value "1" selects the phone-number request in forgetPassword; any other value,
        // including a missing extra, selects the email request.
        type = intent.getStringExtra("LOGIN_OR_REGISTER_TYPE");
        // In the email flow these two extras are sent as the email address and the email code, so
        // their names fit only the phone flow.
        mobile=intent.getStringExtra("mobile");
        countryCode=intent.getStringExtra("countryCode");
        newProgressDialog=new NewProgressDialog(this);
    }

    private void initCheckBox() {
        // Both password fields follow the one checkbox, so they are always masked or unmasked
        // together.
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the caret back at the end of each field's text after the display mode
                // changes.
                etPassword.setSelection(etPassword.getText().length());
                etPassword2.setSelection(etPassword2.getText().length());
            }
        });
    }

    private void initEditText() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so surrounding
                // views do not move as text appears or is cleared.
                String phone = etPassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ivDeletePassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                }
            }
        });
        etPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = etPassword2.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ivDeletePassword2.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePassword2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // className comes from BaseActivity; this only logs it under the tag "test" each time the
        // screen resumes.
        LogUtils.i("test", className);
    }

    @OnClick({R.id.iv_delete_password, R.id.iv_delete_password2, R.id.btn_forget_password,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_password:
                // Clearing the text also fires the watcher, which hides the icon as well; the
                // explicit hide here gives the same result.
                etPassword.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_password2:
                etPassword2.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_forget_password:
                forgetPassword();
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    void forgetPassword() {
        String password = etPassword.getText().toString();
        String password2 = etPassword2.getText().toString();
        // Checks run in a fixed order and only the first failure is toasted: for example "abc12"
        // is not empty but has length 5, so the user sees only the under-6 message, never the
        // format or mismatch ones.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(this, getString(R.string.password_can_not_be_blank));
        } else if (password.length() < 6) {
            ToastUtils.show(this, getString(R.string.password_cannot_be_lower_than_6_digits));
        } else if (!Pattern.compile(getString(R.string.password_regularity)).matcher(password).matches()) {
            ToastUtils.show(this, getString(R.string.the_password_format_is_incorrect));
        } else if (!password.equals(password2)) {
            ToastUtils.show(this, getString(R.string.two_passwords_are_inconsistent));
        } else {
            String url="";
            JSONObject object = new JSONObject();
            try {
                // Both branches add newPassWord afterwards, so the request body differs only in
                // its identity keys and the endpoint path.
                if ("1".equals(type)) {//手机号
                    object.put("phone", mobile);
                    object.put("countryCode", countryCode);
                    url= "auth/user/passWord/forgot";
                } else {//邮箱
                    object.put("email", mobile);
                    object.put("emailCode", countryCode);
                    url="auth/user/email/forgotEmailPassword";
                }
                object.put("newPassWord",password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog is shown before the request and dismissed first in both callbacks, so
            // every outcome closes it.
            newProgressDialog.show();
            HttpUtil.okGoHttpsUtils(object, "post", url, new HttpUtil.HttpPostCallBack() {
                @Override
                public void callBackWhenSuccess(String data) {
                    newProgressDialog.dismiss();
                    // The response body is parsed with the inherited gson into RequestReturnData;
                    // success is the string code "200", not a number.
                    RequestReturnData requestReturnData = gson.fromJson(data, RequestReturnData.class);
                    if(requestReturnData.code.equals("200")){
                        ToastUtils.show(getString(R.string.password_setting_is_successful));
                        // Asks the shared manager to close ForgetPasswordActivity by class before
                        // closing this screen by instance, so both reset steps end together.
                        FinishActivityManager.getManager().finishActivity(ForgetPasswordActivity.class);
                        FinishActivityManager.getManager().finishActivity(ForgetPassword2Activity.this);
                    }else {
                        // Other codes are turned into a user message by ReturnCodeUtils from the
                        // code and the server's msg.
                        ReturnCodeUtils.show(getActivity(),requestReturnData.code,requestReturnData.msg);
                    }
                }

                @Override
                public void callBackWhenFail(String data) {
                    newProgressDialog.dismiss();
                    // On a failed request the failure text passed to the callback is shown
                    // directly as the toast.
                    ToastUtils.show(data);
                }
            });
        }
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_forget_password2;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_password2;
    }
}
