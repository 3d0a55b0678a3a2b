/*
 * Changes the signed-in user's phone number in two passes, or shows an account revoke layout,
 * depending on the "type" extra. With type 0 the stored number is shown, an SMS code of type "4"
 * is requested, and number plus code are posted to auth/user/phone/check; on success the activity
 * starts a new copy of itself with type 1, passing the checked number and area code. With type 1
 * the user enters a new number, requests a type "5" code, and posts the old and new numbers with
 * the code to auth/user/phone/replace; success closes the profile screen and every instance of
 * this class. The selected region index is kept in SharePreUtil and indexes a list read from
 * country.json, whose code fills the area code labels. getText must run before any validation,
 * since it copies the current field values into the shared string fields.
 */
package com.nornenix.app.module.my.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.bean.NoDataBean;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.bean.RequestReturnData;
import com.nornenix.app.module.login.activity.NationalRegionActivity;
import com.nornenix.app.module.login.bean.NationalRegion;
import com.nornenix.app.uitls.AssetsReader;
import com.nornenix.app.uitls.EventMessage;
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
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * 更改手机号码
 */

public class UpdatePhoneNumberActivity extends BaseActivity {
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_carry_out)
    Button btnCarryOut;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.tv_national_region)
    TextView tvNationalRegion;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;

    @BindView(R.id.revoke_iv)
    ImageView revoke_iv;
    @BindView(R.id.revoke_call)
    LinearLayout revoke_call;
    @BindView(R.id.revoke_call1)
    LinearLayout revoke_call1;
    @BindView(R.id.tv_area_code1)
    TextView tvAreaCode1;
    @BindView(R.id.tv_phone_number1)
    TextView tvPhoneNumber;


    /**
     * Index into list for the selected region, read from SharePreUtil and replaced by the region
     * picker result; every use is guarded by list.size() > position.
     */
    private int position;
    private ArrayList<NationalRegion> list;
    /**
     * Screen mode from the intent, defaulting to 0: 0 checks the old number, 2 shows the revoke
     * layout, and any other value (1 in practice) enters a new number.
     */
    private int type;
    /**
     * Filled only in the new-number mode, from extras written by verifyOldPhone; sent as the old
     * values to the replace endpoint, otherwise they stay empty.
     */
    private String oldCountryCode = "";
    private String oldPhoneNumber = "";

    /**
     * Snapshot of the inputs taken by getText; countryCode keeps the leading "+" from the label.
     */
    String phoneNumber, countryCode, phoneCode;
    private NewProgressDialog newProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_update_phone_number;
    }

    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
        // The placeholder is sized to the status bar height so content starts below the
        // translucent bar.
        viewPlaceHolder.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_update_phone_number;
    }

    @Override
    protected void initViews() {
        type = getIntent().getIntExtra("type", 0);
        tvBreakTitle.setText(getString(R.string.modify_phone));
        // A missing or unparsable country.json leaves list null, and the region labels then keep
        // their layout defaults.
        position = SharePreUtil.getAreaCode();
        String jsonString = AssetsReader.getFromAssets(getActivity(), "country.json");
        Type famliyType = new TypeToken<ArrayList<NationalRegion>>() {
        }.getType();
        list = gson.fromJson(jsonString, famliyType);
        if (list != null && list.size() > position) {
            // The region name follows the request language: Chinese for "cn", English for anything
            // else.
            if ("cn".equals(HttpUtil.getLanguage())) {
                tvNationalRegion.setText(list.get(position).getZh());
            } else {
                tvNationalRegion.setText(list.get(position).getEn());
            }
            // Both area code labels are kept in step; for a region code "44" each shows "+44", and
            // getText later reads "+44" as countryCode.
            tvAreaCode.setText("+" + list.get(position).getCode());
            tvAreaCode1.setText("+" + list.get(position).getCode());
        }

        if (type == 0) {
            //输入旧手机号码
            etPhoneNumber.setText(SharePreUtil.getUserName());
            etPhoneNumber.setHint(R.string.old_mobile_phone_number);
            btnCarryOut.setText(R.string.next_step);
            // The prefilled old number cannot receive focus, so it is not typed over in this mode.
            etPhoneNumber.setFocusable(false);
        } else if (type == 2) {
            //撤销
            tvBreakTitle.setText(getString(R.string.revoke_account));
            etPhoneNumber.setText(SharePreUtil.getUserName());
            tvPhoneNumber.setText(SharePreUtil.getUserName());
            btnCarryOut.setText(getString(R.string.revoke_account));
            ll_area.setVisibility(View.GONE);
            revoke_call1.setVisibility(View.VISIBLE);
            revoke_call.setVisibility(View.GONE);
            revoke_iv.setVisibility(View.VISIBLE);
        } else {
            // The extra key "phoneNumber" carries the number verified in the first pass, which
            // becomes the old number here.
            oldPhoneNumber = getIntent().getStringExtra("phoneNumber");
            oldCountryCode = getIntent().getStringExtra("oldCountryCode");
            etPhoneNumber.setFocusable(true);
        }
        // Created here, so showDialog's null branch with the loading text is normally not taken.
        newProgressDialog = new NewProgressDialog(this);
        initEditText();
        LogUtils.i("test", "UpdatePhoneNumberActivity");
    }

    /**
     * Shows the clear icon only while the number field has text; INVISIBLE keeps its layout space.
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
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
    }

    @OnClick({R.id.iv_back, R.id.tv_national_region, R.id.iv_delete_phone_number, R.id.btn_carry_out, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_national_region:
                Intent intent = new Intent(UpdatePhoneNumberActivity.this, NationalRegionActivity.class);
                // Request code 222 is matched in onActivityResult together with result code 333.
                startActivityForResult(intent, 222);
                break;
            case R.id.iv_delete_phone_number:
                etPhoneNumber.setText("");
                // Hides the icon at once; the text watcher would hide it too after the text
                // becomes empty.
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_carry_out:
                verifyPhone();
                break;
            case R.id.btn_get_code:
                getCode();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty number, format for the selected
     * area code, empty code, then length. A five-digit code such as "12345" is rejected, but
     * longer codes pass. Only after all checks does the progress dialog appear and a request
     * start.
     */
    void verifyPhone() {
        getText();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(this, getString(R.string.phone_number_can_not_be_blank));
            return;
        }

        if (!AppUtil.isPhoneNumberValid(mContext, countryCode, phoneNumber)) {
            if (type == 0) {
                ToastUtils.show(this, getString(R.string.the_old_phone_number_format_is_incorrect));
            } else {
                ToastUtils.show(this, getString(R.string.the_new_phone_number_format_is_incorrect));
            }
            return;
        }

        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.show(this, getString(R.string.verification_code_must_be_filled));
            return;
        }

        if (phoneCode.length() < 6) {
            ToastUtils.show(this, getString(R.string.verification_code_cannot_be_lower_than_6_digits));
            return;
        }
        showDialog();
        // Type 0 checks the old number; every other type, including 2, posts to the replace
        // endpoint.
        if (type == 0) {
            verifyOldPhone();
        } else {
            verifyNewPhone();
        }
    }

    void verifyNewPhone() {
        // Builds the replace body from the fields captured by getText and the old values received
        // as extras.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldCountryCode", oldCountryCode);
            jsonObject.put("oldPhone", oldPhoneNumber);
            jsonObject.put("newCountryCode", countryCode);
            jsonObject.put("newPhone", phoneNumber);
            jsonObject.put("smsCode", phoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "auth/user/phone/replace", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                dissmissDialog();
                RequestReturnData returnData = gson.fromJson(response, RequestReturnData.class);
                // The status code is compared as a string. On "200" the stored user name becomes
                // the new number, so a later type 0 screen prefills it, and both the profile
                // screen and all open copies of this activity are closed.
                if ("200".equals(returnData.code)) {
                    SharePreUtil.setUserName(phoneNumber);
                    ToastUtils.show(UpdatePhoneNumberActivity.this, getString(R.string.successfully_modified));
                    FinishActivityManager.getManager().finishActivity(ProfileActivity.class);
                    FinishActivityManager.getManager().finishActivity(UpdatePhoneNumberActivity.class);
                } else {
                    // Any other code is handed to ReturnCodeUtils with the server message.
                    ReturnCodeUtils.show(mContext, returnData.code, returnData.msg);
                }
            }

            @Override
            public void callBackWhenFail(String response) {
                dissmissDialog();
                ToastUtils.show(response);
            }
        });
    }

    void verifyOldPhone() {
        // The "type" value "4" matches the value getCode sends while type is 0, which ties the SMS
        // code to this check.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phoneNumber);
            jsonObject.put("countryCode", countryCode);
            jsonObject.put("smsCode", phoneCode);
            jsonObject.put("type", "4");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "auth/user/phone/check", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                dissmissDialog();
                RequestReturnData returnData = gson.fromJson(response, RequestReturnData.class);
                if ("200".equals(returnData.code)) {
                    // Starts a second copy of this activity in mode 1; this copy stays on the back
                    // stack until a successful replace finishes all instances by class.
                    Intent intent = new Intent(UpdatePhoneNumberActivity.this, UpdatePhoneNumberActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("oldCountryCode", countryCode);
                    intent.putExtra("phoneNumber", phoneNumber);

                    startActivity(intent);
                } else {
                    ReturnCodeUtils.show(mContext, returnData.code, returnData.msg);
                }
            }

            @Override
            public void callBackWhenFail(String response) {
                dissmissDialog();
                ToastUtils.show(response);
            }
        });
    }

    /**
     * Form-style variant sent through HttpUtil.post with a "method" key; the region is taken from
     * list rather than the label, and an empty or unparsable response gets the generic
     * ReturnCodeUtils message. On "200" it opens mode 1 with the number but without the old area
     * code extra.
     */
    void verifyOldPhone(final String phoneNumber, String phoneCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "mobile.check");
        map.put("mobile", phoneNumber);
        map.put("verification_code", phoneCode);
        if (list != null && list.size() > position) {
            map.put("regions", "+" + list.get(position).getCode());
        }
        HttpUtil.post(getActivity(), map, "", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                newProgressDialog.dismiss();
                if (!TextUtils.isEmpty(response)) {
                    NoDataBean rb = gson.fromJson(response, NoDataBean.class);
                    if (rb != null) {
                        if ("200".equals(rb.getCode())) {
                            Intent intent = new Intent(UpdatePhoneNumberActivity.this, UpdatePhoneNumberActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("phoneNumber", phoneNumber);

                            startActivity(intent);
                        } else {
                            ReturnCodeUtils.show(getActivity(), rb.getCode(), rb.getMsg());
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String response) {
                newProgressDialog.dismiss();
                ToastUtils.show(getActivity(), response);
            }
        });

    }

    /**
     * Form-style replace: "mobile1" carries the old number and "mobile" the new one, with the
     * region from list when the index is in range; success updates the stored user name and closes
     * the profile and this activity, like verifyNewPhone.
     */
    void verifyNewPhone(final String phoneNumber, String phoneCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "mobile.new");
        map.put("mobile1", oldPhoneNumber);
        map.put("mobile", phoneNumber);
        map.put("verification_code", phoneCode);
        if (list != null && list.size() > position) {
            map.put("regions", "+" + list.get(position).getCode());
        }

        HttpUtil.post(getActivity(), map, "", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                newProgressDialog.dismiss();
                if (!TextUtils.isEmpty(response)) {
                    NoDataBean rb = gson.fromJson(response, NoDataBean.class);
                    if (rb != null) {
                        if ("200".equals(rb.getCode())) {
                            SharePreUtil.setUserName(phoneNumber);
                            ToastUtils.show(UpdatePhoneNumberActivity.this, getString(R.string.successfully_modified));
                            FinishActivityManager.getManager().finishActivity(ProfileActivity.class);
                            FinishActivityManager.getManager().finishActivity(UpdatePhoneNumberActivity.class);
                        } else {
                            ReturnCodeUtils.show(getActivity(), rb.getCode(), rb.getMsg());
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String response) {
                newProgressDialog.dismiss();
                ToastUtils.show(getActivity(), response);
            }
        });


    }

    /**
     * Seconds left before a new code may be requested; reset to 60 when the countdown ends.
     */
    int countdown = 60;

    /**
     * Validates only the number, not the code field. The button is made unclickable while the
     * request runs so a second send cannot start, and both callbacks make it clickable again
     * before the countdown may disable it once more.
     */
    void getCode() {
        getText();
        JSONObject jsonObject = new JSONObject();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(this, getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        if (!AppUtil.isPhoneNumberValid(mContext, countryCode, phoneNumber)) {
            ToastUtils.show(this, getString(R.string.the_phone_number_format_is_incorrect));
            return;
        }
        try {
            jsonObject.put("phone", phoneNumber);
            jsonObject.put("countryCode", countryCode);
            // Type "4" requests a code for checking the old number and "5" for the new one;
            // verifyOldPhone relies on the same "4".
            if (type == 0) {
                jsonObject.put("type", "4");
            } else {
                jsonObject.put("type", "5");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        btnGetCode.setClickable(false);
        showDialog();
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "auth/user/sms/sendCode", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                dissmissDialog();
                btnGetCode.setClickable(true);
                RequestReturnData returnData = gson.fromJson(response, RequestReturnData.class);
                if (returnData.code.equals("200")) {
                    // A zero delay starts the countdown on the next loop pass, showing "60s" at
                    // once.
                    btnGetCode.postDelayed(runnable, 0);
                    ToastUtils.show(getString(R.string.verification_code_sent));

                } else {
                    ReturnCodeUtils.show(mContext, returnData.getCode(), returnData.getMsg());
                }

            }

            @Override
            public void callBackWhenFail(String response) {
                btnGetCode.setClickable(true);
                dissmissDialog();
                ToastUtils.show(response);
            }
        });
    }

    // Ticks the resend countdown once a second until it runs out
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first run shows "60s" and leaves 59, then reposts every second down to
            // "1s". On the 61st run "0s" is set, countdown becomes -1, and the else branch
            // restores 60, makes the button clickable and replaces the text with the reacquire
            // label, sixty seconds after the code was sent.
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

    void showDialog() {
        if (newProgressDialog == null) {
            newProgressDialog = new NewProgressDialog(this, getString(R.string.loading));
        }
        // Touches outside cannot close the dialog while a request is running; only the callbacks
        // dismiss it.
        newProgressDialog.setCanceledOnTouchOutside(false);
        newProgressDialog.show();
    }

    void dissmissDialog() {
        if (newProgressDialog != null) {
            newProgressDialog.dismiss();
        }
    }
    /**
     * The number is not trimmed, while the area code and SMS code are trimmed.
     */
    private void getText() {
        phoneNumber = etPhoneNumber.getText().toString();
        countryCode = tvAreaCode.getText().toString().trim();
        phoneCode = etCode.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending tick so the countdown does not keep posting to the button after the
        // activity is destroyed.
        if (runnable != null) {
            btnGetCode.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; the new index defaults to 0 when the extra is absent and is saved
        // to SharePreUtil, so later screens start with the same region.
        if (requestCode == 222 && resultCode == 333) {
            position = data.getIntExtra("position", 0);
            SharePreUtil.setAreaCode(position);
            if (list != null && list.size() > position) {
                if ("cn".equals(HttpUtil.getLanguage())) {
                    tvNationalRegion.setText(list.get(position).getZh());
                } else {
                    tvNationalRegion.setText(list.get(position).getEn());
                }
                tvAreaCode.setText("+" + list.get(position).getCode());
                tvAreaCode1.setText("+" + list.get(position).getCode());
            }
        }
    }


    /**
     * Reads the number from the revoke label, requires a code of at least six characters, then
     * asks for confirmation through DialogUtils3 before sending the "account.logout" request.
     */
    private void Revoke() {
        String shownPhoneNumber = tvPhoneNumber.getText().toString();

        if (TextUtils.isEmpty(shownPhoneNumber)) {
            ToastUtils.show(this, getString(R.string.phone_number_can_not_be_blank));
            return;
        }

        final String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, getString(R.string.verification_code_must_be_filled));
            return;
        }

        if (code.length() < 6) {
            ToastUtils.show(this, getString(R.string.verification_code_cannot_be_lower_than_6_digits));
            return;
        }

        new DialogUtils3(getActivity(), "", "", getString(R.string.do_you_want_to_revoke), new DialogUtils3.OnClickListener() {
            @Override
            public void onClickListener() {

               // An out-of-range index gives an empty area code; otherwise code "44" and number
               // "123" are sent as "44-123", without a "+".
               final String area_code= (list != null && list.size() > position) ? list.get(position).getCode() : "";
                HashMap<String, String> map = new HashMap<>();
                map.put("method", "account.logout");
                map.put("mobile", area_code + "-" + shownPhoneNumber);
                map.put("code", code);

                LogUtils.i("rr","map:"+map.get("method"));

                HttpUtil.post(getActivity(), map, "", new HttpUtil.HttpPostCallBack() {
                    @Override
                    public void callBackWhenSuccess(String response) {
                        newProgressDialog.dismiss();
                        if (!TextUtils.isEmpty(response)) {
                            NoDataBean rb = gson.fromJson(response, NoDataBean.class);
                            if (rb != null) {
                                if ("200".equals(rb.getCode())) {

                                    // On success the login state and cache are cleared, and
                                    // REFRESH_LOGIN_STATUS is posted on EventBus so subscribers
                                    // can update before this screen and the profile screen close.
                                    SharePreUtil.clearLoginStatus();
                                    CacheKey.logoutClearCache();

                                    EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_LOGIN_STATUS", "", ""));
                                    ToastUtils.show(UpdatePhoneNumberActivity.this, getString(R.string.revoke_successed));
                                    FinishActivityManager.getManager().finishActivity(UpdatePhoneNumberActivity.class);
                                    FinishActivityManager.getManager().finishActivity(ProfileActivity.class);
                                } else {
                                    ReturnCodeUtils.show(getActivity(), rb.getCode(), rb.getMsg());
                                }
                            } else {
                                ReturnCodeUtils.show(getActivity());
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity());
                        }
                    }

                    @Override
                    public void callBackWhenFail(String response) {
                        newProgressDialog.dismiss();
                        ToastUtils.show(getActivity(), response);
                    }
                });

            }
        });

    }

}
