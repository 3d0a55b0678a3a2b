/*
 * Runs the first step of password recovery. The user picks phone or email mode, enters an account
 * and asks for a verification code, then submits that code to be checked before moving on to
 * ForgetPassword2Activity. The mode string LOGIN_OR_REGISTER_TYPE is shared state read by
 * validation, by both request builders and by the extras sent onward. getCode and
 * proofreadingVerificationCode each validate through verificationNumber, build a JSON body, show
 * the progress dialog and post through HttpUtil. A self-reposting countdown blocks repeat sends,
 * and the chosen country index is persisted so initViews can restore the area code.
 */
package com.nornenix.app.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.bean.RequestReturnData;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_national_region)
    TextView tvNationalRegion;
    @BindView(R.id.tv_area_code)

    TextView tvAreaCode;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_mailbox)
    TextView tv_mailbox;
    @BindView(R.id.Divider)
    View Divider;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;

    /**
     * Index of the selected entry in list. It is read from SharePreUtil in initViews and replaced
     * by the region picker's result, and it is bounds-checked against list before every use.
     */
    private int position;
    private NewProgressDialog newProgressDialog;
    /**
     * Country entries parsed from assets/country.json; the null check before use covers the case
     * where parsing yields nothing.
     */
    private ArrayList<NationalRegion> list;

    /**
     * Read on every request: any value other than "1" takes the email branches, and the value is
     * forwarded to ForgetPassword2Activity as an extra.
     */
    public String LOGIN_OR_REGISTER_TYPE = "1";//1 手机 2邮箱


    /**
     * Single click entry for the bound views; ForgetPasswordActivity_ViewBinding routes each
     * listed view here and the switch dispatches on its id.
     */
    @OnClick({R.id.iv_back, R.id.tv_national_region, R.id.iv_delete_phone_number, R.id.btn_next_step, R.id.btn_get_code
    ,R.id.tv_area_code,R.id.tv_phone,R.id.tv_mailbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn_next_step:
                proofreadingVerificationCode();
                break;
            case R.id.tv_area_code:
                // Request code 222 is matched in onActivityResult together with the picker's
                // result code 333.
                Intent intent = new Intent(this, NationalRegionActivity.class);
                startActivityForResult(intent, 222);
                break;
            case R.id.iv_delete_phone_number:
                etPhoneNumber.setText("");
                // Clearing the text also fires the watcher from initEditText, which hides this
                // icon for empty text; hiding it here directly gives the same end state.
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_phone:
                setView("1");
                break;
            case R.id.tv_mailbox:
                setView("2");
                break;
        }
    }

    /**
     * Submits the entered code. On a "200" reply it opens ForgetPassword2Activity with the mode,
     * the entered account under "mobile" and, in phone mode, the country code. Any other reply is
     * shown through ReturnCodeUtils with the server's code and message.
     */
    void proofreadingVerificationCode() {
        String phoneNumber = etPhoneNumber.getText().toString();
        String countryCode = tvAreaCode.getText().toString().trim();
        String code = etCode.getText().toString();

        JSONObject map = new JSONObject();
        String url = "";
        // The account is validated before the code is looked at, and a failure returns here with
        // no request sent.
        if(!verificationNumber(mContext,phoneNumber, countryCode))
            return;
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, getString(R.string.verification_code_must_be_filled));
            return;
        }
        try {
            // countryCode is the area code label's text, so it keeps the leading "+" that
            // initViews and onActivityResult prepend, e.g. "+44" rather than "44".
            if("1".equals(LOGIN_OR_REGISTER_TYPE)){
                url = "auth/user/phone/check";
                map.put("phone", phoneNumber);
                map.put("countryCode", countryCode);
                map.put("smsCode", code);
                map.put("type", "3");
            }else{
                url = "auth/user/email/verification2";
                map.put("email", phoneNumber);
                map.put("emailCode",code);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both callbacks close the dialog, so every request that reaches this point ends with it
        // dismissed.
        showDialog();
        HttpUtil.okGoHttpsUtils(map, "post", url, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                dissmissDialog();
                RequestReturnData requestReturnData = gson.fromJson(response, RequestReturnData.class);
                // Only the code "200" counts as success; any other code goes to ReturnCodeUtils.
                if(requestReturnData.code.equals("200")){
                    Intent intent = new Intent(ForgetPasswordActivity.this,ForgetPassword2Activity.class);
                    intent.putExtra("LOGIN_OR_REGISTER_TYPE",LOGIN_OR_REGISTER_TYPE);
                    intent.putExtra("mobile",phoneNumber);
                    if("1".equals(LOGIN_OR_REGISTER_TYPE)){
                        intent.putExtra("countryCode",countryCode);
                    }else{
                        intent.putExtra("countryCode",code);
                    }
                    startActivity(intent);
                }else{
                    ReturnCodeUtils.show(getActivity(),requestReturnData.code, requestReturnData.msg);
                }
                }

            @Override
            public void callBackWhenFail(String exception) {
                dissmissDialog();
                ToastUtils.show(exception);
            }
        });
    }


    /**
     * Checks the shared input field for the current mode. Phone mode needs non-empty text that
     * AppUtil.isPhoneNumberValid accepts for the given country code, and email mode needs
     * non-empty text that StringUtils.checkEmail accepts. It returns false at the first failed
     * check, and this method shows a toast for the empty cases and the bad email.
     */
    private Boolean verificationNumber(Context context,String phoneNumber,String countryCode){
        if("1".equals(LOGIN_OR_REGISTER_TYPE)){


            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.show(this, getString(R.string.phone_number_can_not_be_blank));
                return false;
            }
            if (!AppUtil.isPhoneNumberValid(context,countryCode,phoneNumber)) {
                return false;
            }
        }else{
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.show(context.getString( R.string.email_number_cannot_be_empty));
                return false;
            }
            if (!StringUtils.checkEmail(phoneNumber)) {ToastUtils.show(context.getString( R.string.please_enter_the_correct_email_format_number));
                return false;
            }

        }
        return true;
    }

    /**
     * Stores type as the shared mode and updates the account field's input type and hint. It shows
     * the area code and divider only for phone, and styles the chosen tab 22sp bold and the other
     * 18sp normal. Any type other than "1" gives email mode.
     */
    private void setView(String type){
       LOGIN_OR_REGISTER_TYPE = type;
        if("1".equals(type)){
            etPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvAreaCode.setVisibility(View.VISIBLE);
            Divider.setVisibility(View.VISIBLE);
            etPhoneNumber.setHint(R.string.my_phone_number);
            tv_phone.setTextColor(getResources().getColor(R.color.black));
            tv_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
            tv_phone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_mailbox.setTextColor(getResources().getColor(R.color.default_text));
            tv_mailbox.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            tv_mailbox.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else{
            etPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            tvAreaCode.setVisibility(View.GONE);
            Divider.setVisibility(View.GONE);
            etPhoneNumber.setHint(R.string.enter_email);
            tv_phone.setTextColor(getResources().getColor(R.color.default_text));
            tv_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            tv_phone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_mailbox.setTextColor(getResources().getColor(R.color.black));
            tv_mailbox.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
            tv_mailbox.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }
    }





    /**
     * Seconds left on the get-code button. runnablePhone counts it down and resets it to 60 when
     * done, so a later successful send starts a fresh countdown.
     */
    int countdown = 60;

    //获取验证码
    void getCode() {
        // Requests a verification code for the entered phone or email; the JSON body and endpoint
        // depend on the mode, and email mode also sends the stored language id.
        String phoneNumber = etPhoneNumber.getText().toString();
        String countryCode = tvAreaCode.getText().toString().trim();

        JSONObject map = new JSONObject();


        if(!verificationNumber(mContext,phoneNumber,countryCode))
            return;

        String url = "";
        try {
            if("1".equals(LOGIN_OR_REGISTER_TYPE)){
                map.put("phone", phoneNumber);
                map.put("countryCode", countryCode);
                map.put("type", "3");
                url = "auth/user/sms/sendCode";
            }else{
                map.put("email", phoneNumber);
                map.put("type", "3");
                map.put("language", SharePreUtil.getLanguageId());
                url = "auth/user/email/sendCode";
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The button is disabled before the request so it cannot be sent twice. It is re-enabled
        // on failure or a non-200 reply, and after a success the countdown keeps it disabled until
        // it ends.
        btnGetCode.setClickable(false);
        showDialog();
        HttpUtil.okGoHttpsUtils(map, "post",url, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                dissmissDialog();
                RequestReturnData requestRegText = gson.fromJson(response, RequestReturnData.class);
                if (requestRegText.code.equals("200")) {
                    // A zero delay queues the first tick on the button's handler; from then
                    // runnablePhone reposts itself every 1000 ms.
                    btnGetCode.postDelayed(runnablePhone, 0);
                    ToastUtils.show(getString(R.string.verification_code_sent));
                } else {
                    btnGetCode.setClickable(true);
                    ReturnCodeUtils.show(mContext,requestRegText.code, requestRegText.msg);
                }
            }

            @Override
            public void callBackWhenFail(String exception) {
                btnGetCode.setClickable(true);
                dissmissDialog();
                ToastUtils.show(exception);
            }
        });

    }

    @Override
    protected void initStatusBar() {
        // Makes the status bar translucent and sets viewPlaceHolder's height to the status bar
        // height so the layout content starts below the bar.
        StatusBarCompat.translucentStatusBar(ForgetPasswordActivity.this, true);
        ViewGroup.LayoutParams layoutParams = viewPlaceHolder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(ForgetPasswordActivity.this);
    }

    @Override
    protected void initViews() {
        // Phone mode is applied first so the fields start in a known state; the language check at
        // the end of this method then picks the final mode.
        setView("1");
        tvBreakTitle.setText(R.string.forget_password);
        position = SharePreUtil.getAreaCode();
        // The display name uses the zh field when HttpUtil.getLanguage() is "cn" and the en field
        // otherwise.
        String json = AssetsReader.getFromAssets(getActivity(), "country.json");
        list = gson.fromJson(json, new TypeToken<ArrayList<NationalRegion>>() {
        }.getType());

        // The stored index may exceed the list read from country.json, so it is bounds-checked
        // first. The code shown is the entry's own, whatever the language.
        if (list != null && list.size() > position) {
            if ("cn".equals(HttpUtil.getLanguage())) {
                tvNationalRegion.setText(list.get(position).getZh());
                tvAreaCode.setText("+" + list.get(position).getCode());
            } else {
                tvNationalRegion.setText(list.get(position).getEn());
                tvAreaCode.setText("+" + list.get(position).getCode());
            }
        }
        initEditText();
        // Built after the views are set up; showDialog reuses this instance.
        newProgressDialog = new NewProgressDialog(this);

        // A stored language id of "1" keeps phone mode; any other id switches to email mode.
        if("1".equals(SharePreUtil.getLanguageId())){
            setView("1");
        }else{
            setView("2");
        }
    }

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
                // The delete icon is visible only while the field has text.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_password;
    }


    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_forget_password;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test",className);

    }

    /**
     * Reuses the dialog built in initViews, and creates one with the loading message only if none
     * exists yet. Touches outside the dialog do not close it.
     */
    void showDialog() {
        if (newProgressDialog == null) {
            newProgressDialog = new NewProgressDialog(this, getString(R.string.loading));
        }
        newProgressDialog.setCanceledOnTouchOutside(false);
        newProgressDialog.show();
    }

    //dissmiss等待框
    void dissmissDialog() {
        if (newProgressDialog != null) {
            newProgressDialog.dismiss();
        }
    }

    /**
     * Each tick shows the count and then decrements it. Traced: at 60 it shows "60s" and reposts
     * after 1000 ms. At 0 it shows "0s", drops to -1, resets to 60, re-enables the button and
     * replaces the text with the reacquire string in the same tick, so the wait is about 60 s.
     */
    Runnable runnablePhone = new Runnable() {
        @Override
        public void run() {
            btnGetCode.setText(countdown + "s");
            btnGetCode.setClickable(false);
            countdown--;
            if (countdown > -1) {
                btnGetCode.postDelayed(this, 1000);
            } else {
                countdown = 60;
                btnGetCode.setClickable(true);
                btnGetCode.setText(R.string.reacquire);
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Removes any pending tick so the countdown does not keep reposting on the button after
        // the activity is destroyed.
        if (runnablePhone != null)
            btnGetCode.removeCallbacks(runnablePhone);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick returned from NationalRegionActivity (request 222, result 333) is handled.
        // The index is saved so the next initViews restores the same region, and it defaults to 0
        // when the extra is absent.
        if (requestCode == 222 && resultCode == 333) {
            position = data.getIntExtra("position", 0);
            SharePreUtil.setAreaCode(position);

            if (list != null && list.size() > position) {
                if ("cn".equals(HttpUtil.getLanguage())) {
                    tvNationalRegion.setText(list.get(position).getZh());
                } else {
                    tvNationalRegion.setText(list.get(position).getEn());
                }
                // As in initViews, this always shows the entry's own code, whatever the language.
                tvAreaCode.setText("+" + list.get(position).getCode());
            }
        }
    }

}
