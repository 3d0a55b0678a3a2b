/*
 * Runs the sign-up screen, which offers two forms (phone number with an SMS code, or email with an
 * email code) and shows only one of them at a time. The active form is kept in the shared static
 * CacheKey.LOGIN_OR_REGISTER_TYPE: "1" means phone and anything else means email. initViews sets
 * it from the stored language id, the two tab labels switch it later, and getCode and registered
 * both read it to pick fields, endpoint and button. Each request copies the inputs into fields
 * through getText, validates them, shows a progress dialog and posts JSON through HttpUtil. A
 * successful code request starts a per-second countdown on the matching button, and a successful
 * registration opens the next screen and closes the login flow.
 */
package com.nornenix.app.module.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.home.GuideSurfaceActivity;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.bean.RequestReturnData;
import com.nornenix.app.module.home.activity.SelectSeriesActivity;
import com.nornenix.app.module.login.bean.NationalRegion;
import com.nornenix.app.uitls.AssetsReader;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StatusBarUtils;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;
import android.util.TypedValue;

/**
 * Views come from the ButterKnife-annotated fields below, and onViewClicked receives taps from
 * every id listed in its OnClick annotation.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
    @BindView(R.id.tv_national_region)
    TextView tvNationalRegion;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.password_rule)
    TextView passwordRule;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.tv_protocol1)
    TextView tv_protocol1;

    @BindView(R.id.et_mailbox_register_code)
    EditText etMailboxRegisterCode;
    @BindView(R.id.tv_protocol2)
    TextView tv_protocol2;
    @BindView(R.id.cb_is_protocol)
    CheckBox cbIsProtocol;
    @BindView(R.id.ll_phone_register)
    LinearLayoutCompat llPhoneRegister;

    @BindView(R.id.et_mailbox_register_password)
    EditText etMailboxRegisterPassword;
    @BindView(R.id.cb_show_mailbox_register_password)
    CheckBox cbShowMailboxRegisterPassword;
    @BindView(R.id.ll_mailbox_register)
    LinearLayoutCompat llMailboxRegister;
    @BindView(R.id.tv_register_phone)
    TextView tvRegisterPhone;
    @BindView(R.id.et_mailbox_register_number)
    EditText etMailboxRegisterNumber;
    @BindView(R.id.btn_get_mailbox_register_code)
    TextView btnGetMailboxRegisterCode;
    @BindView(R.id.tv_register_mailbox)
    TextView tvRegisterMailbox;
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;
    @BindView(R.id.iv_delete_register_phone_password)
    ImageView ivDeleteRgeisterPhonePassword;
    @BindView(R.id.iv_delete_mailbox_number)
    ImageView ivDeleteMailboxNumber;
    @BindView(R.id.iv_delete_mailbox_register_password)
    ImageView ivDeleteMailboxRegisterPassword;

    /**
     * Snapshots of the form inputs, refreshed by getText at the start of each getCode and
     * registered call. countryCode is the area-code label text, so it carries the leading plus
     * sign that initViews and onActivityResult prepend.
     */
    String phoneCode, phonePassword, countryCode, mailboxCode, mailboxPassword, mailboxNumber;
    private String phoneNumber;
    private NewProgressDialog newProgressDialog;
    /**
     * Region list parsed from the country.json asset. It is null if parsing yields nothing, so
     * every read of it is guarded.
     */
    private ArrayList<NationalRegion> list;
    /**
     * Index into list, loaded from and saved to SharePreUtil's area-code value so the chosen
     * region persists between visits.
     */
    private int position;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_register;
    }

    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
        // Sizes the placeholder view to the status bar height so content below it is not drawn
        // under the translucent status bar.
        viewPlaceHolder.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initViews() {
        // Starting tab styling; setChineseView or setEnglishView at the end of initViews overrides
        // it with the real mode.
        tvRegisterPhone.setTextColor(getResources().getColor(R.color.black));
        tvRegisterMailbox.setTextColor(getResources().getColor(R.color.default_text));
        llMailboxRegister.setVisibility(View.GONE);
        tvBreakTitle.setText(getString(R.string.registered));
        // The stored value is a list index, not a dialing code; the size check below keeps a stale
        // index from reading past the end of the list.
        position = SharePreUtil.getAreaCode();
        String country_en = AssetsReader.getFromAssets(getActivity(), "country.json");
        Type type = new TypeToken<ArrayList<NationalRegion>>() {
        }.getType();
        list = gson.fromJson(country_en, type);
        if (list != null && list.size() > position) {
            // Only the "cn" language shows the Chinese region name; every other language shows the
            // English name and italic protocol labels.
            if ("cn".equals(HttpUtil.getLanguage())) {
                tvNationalRegion.setText(list.get(position).getZh());
                tvAreaCode.setText("+" + list.get(position).getCode());
            } else {
                // For languages other than "cn" the area code and region name both follow the
                // stored index, as in onActivityResult.
                tvAreaCode.setText("+" + list.get(position).getCode());
                tv_protocol1.setTypeface(null, Typeface.ITALIC);//斜体
                tv_protocol2.setTypeface(null, Typeface.ITALIC);//斜体
                tvNationalRegion.setText(list.get(position).getEn());
            }
        }
        initEditText();
        initCheckBox();
        showFirstRed();

        // A language id of "1" opens the phone form, and any other id opens the email form. This
        // also sets LOGIN_OR_REGISTER_TYPE, which getCode and registered depend on.
        if ("1".equals(SharePreUtil.getLanguageId())) {
            setChineseView();
        } else {
            setEnglishView();
        }

    }


    /**
     * Switches to the email form: it stores type "2", styles the email tab 22sp bold black and the
     * phone tab 18sp normal, and swaps layout visibility. Text typed into the hidden phone form
     * stays in its fields.
     */
    private void setEnglishView() {
        CacheKey.LOGIN_OR_REGISTER_TYPE = "2";
        tvRegisterMailbox.setTextColor(getResources().getColor(R.color.black));
        tvRegisterMailbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvRegisterMailbox.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvRegisterPhone.setTextColor(getResources().getColor(R.color.default_text));
        tvRegisterPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvRegisterPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        llPhoneRegister.setVisibility(View.GONE);
        llMailboxRegister.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of setEnglishView for the phone form, storing type "1" so getCode and registered use
     * the phone fields and SMS endpoints.
     */
    private void setChineseView() {
        CacheKey.LOGIN_OR_REGISTER_TYPE = "1";
        tvRegisterPhone.setTextColor(getResources().getColor(R.color.black));
        tvRegisterPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvRegisterPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvRegisterMailbox.setTextColor(getResources().getColor(R.color.default_text));
        tvRegisterMailbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvRegisterMailbox.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        llPhoneRegister.setVisibility(View.VISIBLE);
        llMailboxRegister.setVisibility(View.GONE);
    }

    /**
     * Re-applies the rule text with only its first character in red. For a 20-character rule, the
     * span covers index 0 up to, but not including, 1. Empty text gets no span and is set back
     * unchanged.
     */
    private void showFirstRed() {
        String s = passwordRule.getText().toString();
        SpannableString spannableString = new SpannableString(s);
        ForegroundColorSpan foregroundColorSpan;
        if (s.length() > 0) {
            foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(foregroundColorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        passwordRule.setText(spannableString);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the class name on every resume.
        LogUtils.i("test", className);
    }

    /**
     * Each checkbox toggles only its own password field between plain and masked text.
     */
    private void initCheckBox() {
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选择状态 显示明文--设置为可见的密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //默认状态显示密码--设置文本 为隐藏的密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor to the end after the transformation change, so the caret sits
                // after the last character whichever way the box was toggled.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
        cbShowMailboxRegisterPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选择状态 显示明文--设置为可见的密码
                    etMailboxRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //默认状态显示密码--设置文本 为隐藏的密码
                    etMailboxRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etMailboxRegisterPassword.setSelection(etMailboxRegisterPassword.getText().length());
            }
        });
    }


    /**
     * Each watcher shows its clear icon while the field has text and hides it when empty.
     * INVISIBLE rather than GONE keeps the icon's space, so the field does not change width as
     * text appears.
     */
    private void initEditText() {

        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher reads the field itself rather than s; both hold the same text here.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ivDeleteRgeisterPhonePassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteRgeisterPhonePassword.setVisibility(View.VISIBLE);
                }
            }
        });
        etMailboxRegisterNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etMailboxRegisterNumber.getText().toString())) {
                    ivDeleteMailboxNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteMailboxNumber.setVisibility(View.VISIBLE);
                }
            }
        });
        etMailboxRegisterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etMailboxRegisterPassword.getText().toString())) {
                    ivDeleteMailboxRegisterPassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteMailboxRegisterPassword.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Nothing is loaded here; all setup runs in initViews.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_get_mailbox_register_code, R.id.tv_register_phone, R.id.tv_register_mailbox, R.id.iv_delete_phone_number, R.id.iv_delete_register_phone_password, R.id.iv_delete_mailbox_number, R.id.iv_delete_mailbox_register_password, R.id.tv_area_code, R.id.tv_national_region, R.id.tv_protocol1, R.id.tv_protocol2, R.id.btn_get_code, R.id.btn_registered})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes through FinishActivityManager rather than finish(), matching how
                // registered closes this screen.
                FinishActivityManager.getManager().finishActivity(RegisterActivity.this);
                break;
            case R.id.tv_register_phone:
                setChineseView();
                break;
            case R.id.tv_register_mailbox:
                setEnglishView();
                break;
            case R.id.iv_delete_phone_number:
                // Each clear icon empties its own field and hides itself.
                setEditTextNull(etPhoneNumber, view);
                break;
            case R.id.iv_delete_register_phone_password:
                setEditTextNull(etPassword, view);
                break;
            case R.id.iv_delete_mailbox_number:
                setEditTextNull(etMailboxRegisterNumber, view);
                break;
            case R.id.iv_delete_mailbox_register_password:
                setEditTextNull(etMailboxRegisterPassword, view);
                break;
            case R.id.btn_get_code:
                // getCode builds its payload from LOGIN_OR_REGISTER_TYPE, not from this path, so
                // each path must match the form whose button was tapped.
                getCode("auth/user/sms/sendCode");
                break;
            case R.id.btn_get_mailbox_register_code:
                getCode("auth/user/email/sendCode");
                break;
            case R.id.btn_registered:
                registered();
                break;
            case R.id.tv_protocol1:
                // Both protocol labels open the same agreement screen, told apart only by the type
                // extra 1 or 2.
                intent = new Intent(RegisterActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_protocol2:
                intent = new Intent(RegisterActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_area_code:
                intent = new Intent(RegisterActivity.this, NationalRegionActivity.class);
                // Request code 222 is the one onActivityResult checks to read back the chosen
                // region.
                startActivityForResult(intent, 222);
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the text also fires the field's watcher, which hides the icon too; hiding view here
     * does it directly as well.
     */
    private void setEditTextNull(EditText editText, View view) {
        editText.setText("");
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * The phone number is read untrimmed while every other input is trimmed, so a password typed
     * as "  abc  " is validated and sent as "abc".
     */
    void getText() {
        phoneNumber = etPhoneNumber.getText().toString();
        phonePassword = etPassword.getText().toString().trim();
        mailboxNumber = etMailboxRegisterNumber.getText().toString().trim();
        mailboxPassword = etMailboxRegisterPassword.getText().toString().trim();
        mailboxCode = etMailboxRegisterCode.getText().toString().trim();
        phoneCode = etCode.getText().toString().trim();
        countryCode = tvAreaCode.getText().toString().trim();
    }

    /**
     * Reuses one dialog for the activity's lifetime, creating it on first use and making it ignore
     * touches outside.
     */
    void showDialog() {
        if (newProgressDialog == null) {
            newProgressDialog = new NewProgressDialog(this, getString(R.string.loading));
        }
        newProgressDialog.setCanceledOnTouchOutside(false);
        newProgressDialog.show();
    }

    /**
     * Safe to call before any dialog exists; it then does nothing.
     */
    void dissmissDialog() {
        if (null != newProgressDialog) {
            newProgressDialog.dismiss();
        }
    }

    /**
     * Order is: read inputs, validate the active form, build JSON, check the agreement box, show
     * dialog, post. A failed validation or unchecked box returns before the dialog appears, so no
     * dismiss is needed on those paths.
     */
    void registered() {
        getText();
        JSONObject jsonObject = new JSONObject();
        String httpName;
        if ("1".equals(CacheKey.LOGIN_OR_REGISTER_TYPE)) {
            // When this check fails, registered returns without sending anything.
            if (!StringUtils.checkRegisterPasswordOrCodeOrAccounts(mContext, CacheKey.LOGIN_OR_REGISTER_TYPE, phoneNumber, phoneCode, countryCode, phonePassword)) {
                return;
            }
            try {
                // countryCode is sent with its leading plus sign, for example "+86".
                jsonObject.put("countryCode", countryCode);
                jsonObject.put("phone", phoneNumber);
                jsonObject.put("smsCode", phoneCode);
                jsonObject.put("passWord", phonePassword);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            httpName = "auth/user/sms/register";
        } else {
            // The email form has no country code, so an empty string fills that argument.
            if (!StringUtils.checkRegisterPasswordOrCodeOrAccounts(mContext, CacheKey.LOGIN_OR_REGISTER_TYPE, mailboxNumber, mailboxCode, "", mailboxPassword)) {
                return;
            }
            try {
                jsonObject.put("email", mailboxNumber);
                jsonObject.put("emailCode", mailboxCode);
                jsonObject.put("passWord", mailboxPassword);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            httpName = "auth/user/email/register";
        }
        // The agreement box is checked after field validation, so field errors are reported first
        // even when the box is unticked.
        if (!cbIsProtocol.isChecked()) {//判断选中勾选框
            ToastUtils.show(getString(R.string.check_privacy_policy));
            return;
        }
        showDialog();
        // The dialog is dismissed first in both callbacks, so it closes whatever the outcome.
        HttpUtil.okGoHttpsUtils(jsonObject, "post", httpName, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                dissmissDialog();
                RequestReturnData requestReturnData = gson.fromJson(response, RequestReturnData.class);
                // Success is the string "200" in the parsed code; writing the constant first keeps
                // a null code from throwing.
                if ("200".equals(requestReturnData.code)) {
                    ToastUtils.show(mContext.getString(R.string.registration_success));

                    // Picks the next screen: SelectSeriesActivity with type 0 when the stored
                    // series id is 0, otherwise MainActivity with type_data 0.
                    if (0 == SharePreUtil.getSeriesId()) {//没选过系列，跳选择系列页
                        Intent intent = new Intent(mContext, SelectSeriesActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("type_data", 0);
                        startActivity(intent);
                    }
                    // Closes the login and guide screens and then this one, so Back from the new
                    // screen does not return into the sign-up flow.
                    LoginActivity.finisdLoginActitity();
                    GuideSurfaceActivity.finishGuideSurfaceActivity();
                    FinishActivityManager.getManager().finishActivity(RegisterActivity.this);
                } else {
                    // Any other code is passed with its message to ReturnCodeUtils for display.
                    ReturnCodeUtils.show(mContext, requestReturnData.code, requestReturnData.msg);
                }

            }

            @Override
            public void callBackWhenFail(String response) {
                dissmissDialog();
                // A transport failure shows only a generic message; the response body is not
                // inspected.
                ToastUtils.show(mContext.getString(R.string.registration_failed));
            }
        });
    }


    /**
     * Validates only the account field of the active form (phone number or email), then requests a
     * code. The matching button is disabled before posting so repeated taps cannot send a second
     * request while one is pending.
     */
    void getCode(String httpName) {
        getText();
        JSONObject jsonObject = new JSONObject();
        if ("1".equals(CacheKey.LOGIN_OR_REGISTER_TYPE)) {
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.show(this, getString(R.string.phone_number_can_not_be_blank));
                return;
            }
            // The format check uses the plus-prefixed countryCode together with the number.
            if (!AppUtil.isPhoneNumberValid(mContext, countryCode, phoneNumber)) {
                ToastUtils.show(this, getString(R.string.the_phone_number_format_is_incorrect));
                return;
            }
            try {
                jsonObject.put("phone", phoneNumber);
                jsonObject.put("countryCode", countryCode);
                // Type "1" is sent with both code requests.
                jsonObject.put("type", "1");//注册
            } catch (JSONException e) {
                e.printStackTrace();
            }
            btnGetCode.setClickable(false);
        } else {
            if (!StringUtils.checkEmail(mailboxNumber)) {
                ToastUtils.show(mContext.getString(R.string.please_enter_the_correct_email_format_number));
                return;
            }
            btnGetMailboxRegisterCode.setClickable(false);
            try {
                jsonObject.put("email", mailboxNumber);
                jsonObject.put("type", "1");//注册
                // The email request also carries the stored language id.
                jsonObject.put("language", SharePreUtil.getLanguageId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        showDialog();
        HttpUtil.okGoHttpsUtils(jsonObject, "post", httpName, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                dissmissDialog();
                RequestReturnData requestReturnData = gson.fromJson(response, RequestReturnData.class);
                if (requestReturnData.code.equals("200")) {

                    if ("1".equals(CacheKey.LOGIN_OR_REGISTER_TYPE)) {
                        // A zero delay starts the countdown on the next pass of the main loop, so
                        // the button shows "60s" at once.
                        btnGetCode.postDelayed(runnablePhone, 0);
                    } else {
                        btnGetMailboxRegisterCode.postDelayed(runnableMailbox, 0);
                    }
                    ToastUtils.show(getString(R.string.verification_code_sent));
                } else {
                    // On a non-200 reply no countdown starts, so the button is made clickable
                    // again here.
                    if ("1".equals(CacheKey.LOGIN_OR_REGISTER_TYPE)) {
                        btnGetCode.setClickable(true);
                    } else {
                        btnGetMailboxRegisterCode.setClickable(true);
                    }
                    ReturnCodeUtils.show(mContext, requestReturnData.code, requestReturnData.msg);
                }
            }

            @Override
            public void callBackWhenFail(String response) {
                // The failure body is parsed as a RequestReturnData too, so its code and message
                // reach ReturnCodeUtils the same way as on success.
                RequestReturnData requestReturnData = gson.fromJson(response, RequestReturnData.class);
                if ("1".equals(CacheKey.LOGIN_OR_REGISTER_TYPE)) {
                    btnGetCode.setClickable(true);
                } else {
                    btnGetMailboxRegisterCode.setClickable(true);
                }
                dissmissDialog();
                ReturnCodeUtils.show(mContext, requestReturnData.code, requestReturnData.msg);
            }
        });
    }

    /**
     * Seconds left on the SMS countdown, reset to 60 when it ends.
     */
    int countdownPhoneCode = 60;
    Runnable runnablePhone = new Runnable() {
        @Override
        public void run() {
            // Trace from 60: shows "60s", drops to 59 and reposts, and so on down to "0s". The
            // count then becomes -1, which fails the check, so the count resets and the button
            // reads reacquire. That is 61 ticks one second apart.
            btnGetCode.setText(countdownPhoneCode + "s");
            // Clickability is reapplied on each tick, so the button stays disabled for the whole
            // countdown.
            btnGetCode.setClickable(false);
            countdownPhoneCode--;
            if (countdownPhoneCode > -1) {
                btnGetCode.postDelayed(this, 1000);
            } else {
                countdownPhoneCode = 60;
                btnGetCode.setClickable(true);
                btnGetCode.setText(R.string.reacquire);
            }
        }
    };

    /**
     * Seconds left on the email countdown; it runs the same way as the SMS one but on the email
     * button.
     */
    int countdownMailboxCode = 60;
    Runnable runnableMailbox = new Runnable() {
        @Override
        public void run() {
            btnGetMailboxRegisterCode.setText(countdownMailboxCode + "s");
            btnGetMailboxRegisterCode.setClickable(false);
            countdownMailboxCode--;
            if (countdownMailboxCode > -1) {
                btnGetMailboxRegisterCode.postDelayed(this, 1000);
            } else {
                countdownMailboxCode = 60;
                btnGetMailboxRegisterCode.setClickable(true);
                btnGetMailboxRegisterCode.setText(R.string.reacquire);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops pending ticks so neither countdown keeps reposting onto views of a destroyed
        // activity.
        if (null != runnablePhone)
            btnGetCode.removeCallbacks(runnablePhone);
        if (null != runnableMailbox)
            btnGetMailboxRegisterCode.removeCallbacks(runnableMailbox);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 222://选择国家区号
                if (resultCode == 333) {
                    // Acts only on result code 333. A missing position extra falls back to index
                    // 0.
                    position = data.getIntExtra("position", 0);
                    // Saved so the next visit's initViews shows the same region.
                    SharePreUtil.setAreaCode(position);
                    if (list != null && list.size() > position) {
                        if ("cn".equals(HttpUtil.getLanguage())) {
                            tvNationalRegion.setText(list.get(position).getZh());
                        } else {
                            tvNationalRegion.setText(list.get(position).getEn());
                        }
                        // The code label is updated for every language, but the name follows the
                        // same "cn" rule as initViews.
                        tvAreaCode.setText("+" + list.get(position).getCode());
                    }
                }
                break;
        }
    }
}
