/*
 * Signs a user in with a phone or email password, or through WeChat, QQ, Google or Facebook, then
 * stores the returned session and user data and moves on to the series picker or the main screen.
 * initViews sets up the WeChat and Tencent clients, parses a country list from assets, restores
 * the saved region index and picks the phone or email form from the saved language id. Every click
 * goes through onViewClicked. Password login builds its request body from
 * CacheKey.LOGIN_OR_REGISTER_TYPE, which setChineseView and setEnglishView set. Third-party flows
 * collect an id, a nickname and sometimes an avatar, which is downloaded and re-uploaded before
 * thirdPartyLoginType posts it. Results from the region picker, Google, Facebook and QQ all arrive
 * in onActivityResult.
 */
package com.nornenix.app.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.home.GuideSurfaceActivity;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.bean.RequestReturnPhotoData;
import com.nornenix.app.module.home.activity.SelectSeriesActivity;
import com.nornenix.app.module.login.bean.NationalRegion;
import com.nornenix.app.module.login.bean.UsernameLogin;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.AssetsReader;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StatusBarUtils;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    /**
     * Static handle to the live login screen, set first thing in initViews so finisdLoginActitity
     * can close it from elsewhere; onDestroy clears it only while it still points to the instance
     * being destroyed, so an older instance cannot wipe a newer one's reference.
     */
    public static LoginActivity loginActivity;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;// 区号
    @BindView(R.id.tv_phone)
    TextView tvPhone;// 手机登录
    @BindView(R.id.tv_mailbox)
    TextView tvMailbox;// 邮箱登录
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;// 手机号码
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;// 删除手机号码
    @BindView(R.id.et_password)
    EditText etPassword;// 密码
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;// 展示密码
    @BindView(R.id.ll_phone_logo)
    LinearLayoutCompat llPhoneLogo;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    // -------------邮箱登录-------------------------
    @BindView(R.id.ll_mailbox_logo)
    LinearLayoutCompat llMailboxLogo;
    @BindView(R.id.et_mailbox_number)
    EditText etMailboxNumber;// 邮箱账号
    @BindView(R.id.iv_delete_mailbox_number)
    ImageView ivDeleteMailboxNumber;// 删除邮箱账号
    @BindView(R.id.et_mailbox_password)
    EditText etMailboxPassword;// 密码
    @BindView(R.id.cb_show_mailbox_password)
    CheckBox cbShowMailboxPassword;// 展示密码
    @BindView(R.id.iv_delete_mailbox_password)
    ImageView ivDeleteMailboxPassword;

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.textview)
    TextView textview;

    @BindView(R.id.linearlayoutCompat)
    LinearLayoutCompat linearlayoutCompat;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
    @BindView(R.id.cb_login_is_protocol)
    CheckBox cbLoginIsProtocol;
    @BindView(R.id.tv_login_permission_protocol)
    TextView tvLoginPermissionProtocol;
    @BindView(R.id.tv_login_permission_privacy)
    TextView tvLonginPermissionPrivacy;

    /**
     * Set to true just before loginFacebook so the next onActivityResult forwards its data to
     * callbackManager; it is reset to false after that one forward.
     */
    boolean isFacebook = false;
    Tencent mTencent;
    /**
     * Index into list of the chosen country or region; it is read from SharePreUtil at startup and
     * replaced by the picker's result.
     */
    private int position;
    /**
     * Parsed from country.json; every read is guarded by a null check and a size check.
     */
    private ArrayList<NationalRegion> list;
    private IWXAPI wxapi;
    private NewProgressDialog newProgressDialog;
    /**
     * Last value read from the protocol checkbox by loginIsChecked.
     */
    boolean isChecked;

    /**
     * Copies of the form values, refreshed at the start of each login call.
     */
    String phoneNumber;
    String phonePassword;
    String mailboxNumber;
    String mailboxPassword;
    String countryCode;
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code for the Google account picker intent, matched again in onActivityResult.
     */
    private static final int RC_GET_TOKEN = 9002;

    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
        // Sets the placeholder view's height to the status bar height, so content below the
        // translucent bar is pushed down by exactly that amount.
        ViewGroup.LayoutParams lp = viewPlaceHolder.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(this);

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_login_activity;
    }

    /**
     * Hashes the given bytes with MD5 and returns the 16-byte digest as lowercase hex, which is
     * always 32 characters.
     */
    private String getSignValidString(byte[] paramArrayOfByte) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(paramArrayOfByte);
        byte[] digest = md5.digest();

        return toHexString(digest);
    }

    /**
     * Masks each byte with 0xff so negative bytes map into 0..255 rather than being sign-extended,
     * then pads one-digit results; e.g. byte -1 gives 255, which is "ff", and byte 10 gives "a",
     * which becomes "0a". A null array returns null, an empty one returns "".
     */
    public String toHexString(byte[] b) {
        if (b == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(2 * b.length);
        for (int i = 0; i < b.length; i++) {
            String hexString = Integer.toString(b[i] & 0xff, 16);
            if (hexString.length() == 1) hexString = '0' + hexString;
            stringBuilder.append(hexString);
        }
        return stringBuilder.toString();
    }


    /**
     * Closes the current login screen through FinishActivityManager; it does nothing when no
     * instance has registered itself.
     */
    public static void finisdLoginActitity() {
        if (loginActivity != null) {
            FinishActivityManager.getManager().finishActivity(loginActivity);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        loginActivity = this;

        // Computes the MD5 hex of the package's first signing certificate; any exception, such as
        // an empty signature array, is caught and printed so view setup continues.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    "com.nornenix.app", PackageManager.GET_SIGNATURES);
            Signature[] arrayOfSignature = packageInfo.signatures;
            byte[] paramArrayOfByte = arrayOfSignature[0].toByteArray();

            String result = getSignValidString(paramArrayOfByte);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        //实例化IWAPI对象
        wxapi = WXAPIFactory.createWXAPI(LoginActivity.this, getString(R.string.weixin_app_id), false);
        //注册到微信
        wxapi.registerApp(getString(R.string.weixin_app_id));

        // Created with the QQ app id and the file provider authority; loginQQ, BaseUiListener and
        // getQQInfo all use this same instance.
        mTencent = Tencent.createInstance(getString(R.string.qq_app_id), mContext, "com.nornenix.app.fileprovider");

        // Starts in the phone-form colouring; the language check at the end of this method then
        // calls setChineseView or setEnglishView, which decides the final form.
        llMailboxLogo.setVisibility(View.GONE);
        tvPhone.setTextColor(getResources().getColor(R.color.black));
        tvMailbox.setTextColor(getResources().getColor(R.color.default_text));

        tvBreakTitle.setText(getString(R.string.login));

        position = SharePreUtil.getAreaCode();

        String json = AssetsReader.getFromAssets(getActivity(), "country.json");
        list = gson.fromJson(json,
                new TypeToken<ArrayList<NationalRegion>>() {
                }.getType());

        // The size check ignores a saved index that no longer fits the list. A language of "cn"
        // shows the Chinese name, anything else shows the English one, and the code is always
        // prefixed with "+", e.g. code 44 shows as "+44".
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

        initCheckBox();

        newProgressDialog = new NewProgressDialog(this);
        // Language id "1" opens the phone form and anything else opens the email form; both calls
        // also set the login type that login reads.
        if ("1".equals(SharePreUtil.getLanguageId())) {
            // 切换到中文模式
            setChineseView();
        } else {
            // 非中文模式
            setEnglishView();
        }

    }

    /**
     * Region name label, filled in initViews and again after the region picker returns.
     */
    @BindView(R.id.tv_national_region)
    TextView tvNationalRegion;// 国家或地区

    /**
     * Each show-password box swaps its field between plain text and dots.
     */
    private void initCheckBox() {
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 显示密码
                    etPassword.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                } else {
                    //{ 否:这是是以 点 号显示 }
                    etPassword.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back after the last character once the display mode has been
                // swapped.
                etPassword.setSelection(etPassword.getText().length());
            }
        });

        cbShowMailboxPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 显示密码
                    etMailboxPassword.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                } else {
                    //{ 否:这是是以 点 号显示 }
                    etMailboxPassword.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
                etMailboxPassword.setSelection(etMailboxPassword.getText().length());
            }
        });
    }

    // EditText改变事件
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
                    ivDeletePassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                }
            }
        });

        etMailboxNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etMailboxNumber.getText().toString())) {
                    ivDeleteMailboxNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteMailboxNumber.setVisibility(View.VISIBLE);
                }
            }
        });

        etMailboxPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etMailboxPassword.getText().toString())) {
                    ivDeleteMailboxPassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteMailboxPassword.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs className, a name inherited from the base activity, each time the screen resumes.
        LogUtils.i("test", className);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginActivity == this) {
            loginActivity = null;
        }
    }

    @OnClick({R.id.tv_area_code, R.id.tv_phone, R.id.iv_delete_phone_number,
            R.id.iv_delete_password, R.id.tv_mailbox,
            R.id.iv_delete_mailbox_number, R.id.iv_delete_mailbox_password,
            R.id.btn_login, R.id.tv_skip_login, R.id.tv_registered_account, R.id.iv_wechat,
            R.id.iv_qq, R.id.iv_google, R.id.iv_facebook, R.id.login_facebook_button,R.id.iv_back,
            R.id.tv_forget_password, R.id.tv_login_permission_protocol, R.id.tv_login_permission_privacy,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_area_code:
                // Opens the region picker with request code 222; onActivityResult accepts only
                // result code 333 from it, together with a "position" extra.
                startActivityForResult(new Intent(this, NationalRegionActivity.class), 222);
                break;
            case R.id.tv_phone:
                // The phone tab reuses setChineseView and the mailbox tab reuses setEnglishView,
                // since those methods only switch forms and set the login type.
                setChineseView();

                break;
            case R.id.tv_mailbox:
                setEnglishView();
                break;

            // Each clear button empties its field and hides itself; the field's watcher would also
            // hide the icon once the text is empty.
            case R.id.iv_delete_phone_number:
                setExitTextNull(etPhoneNumber, view);
                break;

            case R.id.iv_delete_password:
                setExitTextNull(etPassword, view);
                break;

            case R.id.iv_delete_mailbox_number:
                setExitTextNull(etMailboxNumber, view);
                break;

            case R.id.iv_delete_mailbox_password:
                setExitTextNull(etMailboxPassword, view);
                break;

            case R.id.btn_login:
                login();
                break;

            case R.id.tv_registered_account:// 注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;

            case R.id.tv_skip_login:
                // This tap only logs the SHA digests of the app signatures through getSignatures;
                // it starts no activity.
                getSignatures(mContext);
                break;

            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;

            case R.id.iv_wechat:
                //判断用户是否同意过隐私政策协议
                if (!loginIsChecked()) return;

                //检测是否安装微信
                if (!wxapi.isWXAppInstalled()) {
                    ToastUtils.show(mContext.getString(R.string.you_have_not_installed_wechat_client));
                    return;
                }

                //获取授权，拉取用户信息
                SendAuth.Req req = new SendAuth.Req();
                // Requests user-info scope; the state string is passed through unchanged by the
                // SDK.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxapi.sendReq(req);

                break;

            case R.id.iv_qq:
                //判断用户是否同意过隐私政策协议
                if (!loginIsChecked()) return;

                loginQQ();
                break;

            case R.id.iv_google:
                // The Google client is built, and access revoked, before the consent check, so
                // this part runs on every tap even when the box is unchecked.
                loginGoogleInitia();
                //判断用户是否同意过隐私政策协议
                if (!loginIsChecked()) return;

                // Passes code 1 and the login label to AppUtil's Play Services check; sign-in
                // proceeds only when that returns true.
                if (AppUtil.getIsGooglePlayServicesAvailable(1, getString(R.string.login_type))){
                    loginGoogle();
                }
                break;

            case R.id.iv_facebook:
            case R.id.login_facebook_button:
                //判断用户是否同意过隐私政策协议
                if (!loginIsChecked()) return;

                // Must be set before loginFacebook so the SDK's result reaches callbackManager in
                // onActivityResult.
                isFacebook = true;
                loginFacebook();
                break;

            case R.id.tv_login_permission_protocol: {
                Intent intent = new Intent(this, ServiceAgreementActivity.class);
                // ServiceAgreementActivity receives "type" 1 for the service agreement and 2 for
                // the privacy policy.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            }

            case R.id.tv_login_permission_privacy: {
                Intent intent = new Intent(this, ServiceAgreementActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Sets login type "2", which makes login use the email fields and endpoint. It shows the
     * mailbox form and marks the mailbox tab as selected at 22sp bold, while the phone tab drops
     * to 18sp normal.
     */
    private void setEnglishView() {
        CacheKey.LOGIN_OR_REGISTER_TYPE = "2";
        llPhoneLogo.setVisibility(View.GONE);
        llMailboxLogo.setVisibility(View.VISIBLE);

        tvMailbox.setTextColor(getResources().getColor(R.color.black));
        tvMailbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvMailbox.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tvPhone.setTextColor(getResources().getColor(R.color.default_text));
        tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Mirror of setEnglishView: sets type "1", which login treats as phone login, shows the phone
     * form and marks the phone tab as selected.
     */
    private void setChineseView() {
        CacheKey.LOGIN_OR_REGISTER_TYPE = "1";
        llPhoneLogo.setVisibility(View.VISIBLE);
        llMailboxLogo.setVisibility(View.GONE);
        tvPhone.setTextColor(getResources().getColor(R.color.black));
        tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvPhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tvMailbox.setTextColor(getResources().getColor(R.color.default_text));
        tvMailbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvMailbox.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }


    /**
     * A fresh instance is created on each loginFacebook call; onActivityResult uses it only while
     * isFacebook is true.
     */
    CallbackManager callbackManager;

    /**
     * Hashes each signing certificate with SHA-1, encodes the digest as Base64 and logs it under a
     * Facebook key label. Base64.DEFAULT appends a newline to the encoded text. A missing package
     * or algorithm is printed and ignored.
     */
    public static void getSignatures(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.nornenix.app", PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            for (Signature sign : signs) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(sign.toByteArray());

                LogUtils.e("代码生成 Facebook 密钥   " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts Facebook login with the email and public_profile permissions and registers the
     * callback on the new callbackManager. On success the user id is sent as openId, with an empty
     * nickname and an empty avatar, under source "Facebook".
     */
    private void loginFacebook() {
        //创建CallbackManager的实例callbackManager

        callbackManager = CallbackManager.Factory.create();

        // Set permissions
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));

        // Register a callback
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        LogUtils.e(" facebook  授权登录  loginResult :  " + loginResult.getAccessToken().getUserId());

                        AccessToken accessToken = loginResult.getAccessToken();
                        String useId = accessToken.getUserId();            //用户的id
                        String token = accessToken.getToken();             //用户的主要令牌
                        String accessAppId = accessToken.getApplicationId(); //指定用户应用的id

                        // The dialog is shown here and closed by thirdPartyLoginType's network
                        // callback.
                        showDialog();

                        thirdPartyLoginType(useId, "", "", "Facebook");

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("Facebook" + mContext.getString(R.string.cancel_login));
                    }

                    @Override
                    public void onError(FacebookException e) {
                        ToastUtils.show("Facebook " + e.getMessage());
                        LogUtils.e(" facebook  授权登录  失败  onError  :  " + e.getMessage());
                    }
                });
    }

    /**
     * Builds the Google client from DEFAULT_SIGN_IN plus email, then immediately revokes any
     * earlier grant; the revoke's completion is only logged.
     */
    private void loginGoogleInitia() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        revokeAccess();
    }

    /**
     * Uses the last signed-in Google account directly when one exists; otherwise it opens the
     * account picker, whose result comes back as RC_GET_TOKEN.
     */
    private void loginGoogle() {
        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getActivity());
        if (account != null) {
            // 返回获取的用户信息
            getGoogleAccount(account);
        } else {
            // 获取用户授权登录
            getIdToken();
        }
    }

    // 返回获取的用户信息
    private void getGoogleAccount(GoogleSignInAccount account) {
        //获取用户的姓名。
        String personName = account.getDisplayName();
        //获取用户的唯一标识符。
        String personId = account.getId();
        //获取用户的档案图片的URI。
        Uri personPhoto = account.getPhotoUrl();

        // With a photo URL the avatar is re-hosted first through postDownLoadFfile; without one,
        // login goes ahead with an empty avatar.
        showDialog();
        if (personPhoto != null) {
            postDownLoadFfile(personName, "" + personPhoto, personId, "Google");
        } else {
            thirdPartyLoginType(personId, personName, "", "Google");
        }
    }

    // 下载头像并上传，得到图片地址后进行第三方登录
    private void postDownLoadFfile(String nickname, String headImgUrl, String openId, String source) {

        String link = headImgUrl;
        String fileName = openId;
        HttpUtil.okGoHttpsDownloadFile("get", link, fileName, new HttpUtil.HttpPostCallBackFile() {
            @Override
            public void callBackWhenSuccess(File filePath) {
                //上传，将照片路径转化为 url
                HttpUtil.okGoHttpsUploadPhoto(filePath, "post", 7,
                        "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
                            @Override
                            public void callBackWhenSuccess(String json) {
                                RequestReturnPhotoData requestReturnPhotoData = new Gson().fromJson(json, RequestReturnPhotoData.class);
                                if ("200".equals(requestReturnPhotoData.code)) {
                                    // 第三方登录
                                    thirdPartyLoginType(openId, nickname, requestReturnPhotoData.data.url, source);
                                } else {
                                    dismissDialog();
                                    ToastUtils.show(requestReturnPhotoData.msg);
                                }
                            }

                            @Override
                            public void callBackWhenFail(String errorString) {
                                dismissDialog();
                                ToastUtils.show(errorString);
                            }
                        });
            }

            @Override
            public void callBackWhenFail(String errorString) {
                ToastUtils.show(errorString);
                dismissDialog();
            }
        });
    }

    public void showDialog() {
        // Touching outside does not close the dialog while a request is running.
        newProgressDialog.setCanceledOnTouchOutside(false);
        newProgressDialog.show();
    }

    public void dismissDialog() {
        newProgressDialog.dismiss();
    }

    /**
     * Posts openId, nikeName, headImgUrl and source as a JSON body to the authorize-login
     * endpoint; Google, Facebook and QQ all end up here.
     */
    private void thirdPartyLoginType(String openId, String nickname, String headImgUrl, String source) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("openId", openId);
            jsonObject.put("nikeName", nickname);
            jsonObject.put("headImgUrl", headImgUrl);
            jsonObject.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "auth/login/authorize/login";

        HttpUtil.okGoHttpsUtils(jsonObject, "post", url, new HttpUtil.HttpPostCallBack() {

            @Override
            public void callBackWhenSuccess(String json) {
                // Dismissed before parsing, so every outcome of the callback closes the dialog.
                dismissDialog();

                if (!TextUtils.isEmpty(json)) {
                    UsernameLogin usernameLogin = gson.fromJson(json, UsernameLogin.class);
                    // Only code "200" with a non-null data field stores the session; "200" with
                    // null data neither navigates nor shows a message.
                    if ("200".equals(usernameLogin.code)) {

                        if (usernameLogin.data != null) {
                            // Marks the session as third-party with "1"; password login stores ""
                            // instead.
                            SharePreUtil.setIsThirdPartyLoginType("1");
                            SharePreUtil.setSessionId(usernameLogin.data.access_token);
                            SharePreUtil.setUserId(usernameLogin.data.userInfo.userId);
                            SharePreUtil.setUserName(usernameLogin.data.userInfo.userName);
                            SharePreUtil.setNickname(usernameLogin.data.userInfo.nikeName);
                            SharePreUtil.setHeadImgUrl(usernameLogin.data.userInfo.headImgUrl);

                            // A stored series id of 0 sends the user to series selection.
                            // Otherwise the code broadcasts REFRESH_LOGIN_STATUS, opens
                            // MainActivity with type_data 0, and closes both the guide screen and
                            // this one.
                            if (SharePreUtil.getSeriesId() == 0) {
                                skipSelectSeries();
                            } else {
                                EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_LOGIN_STATUS", "", ""));

                                // 返回主页面
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.putExtra("type_data", 0);
                                startActivity(intent);

                                // 这里关闭了这个界面
                                GuideSurfaceActivity.finishGuideSurfaceActivity();
                                // 关闭登录页面
                                FinishActivityManager.getManager().finishActivity(LoginActivity.this);
                            }
                        }
                    } else {
                        // A non-200 code is shown with the server's code and message; an empty
                        // body gets the generic message.
                        ReturnCodeUtils.show(mContext, usernameLogin.code, usernameLogin.msg);
                    }
                } else {
                    ReturnCodeUtils.show(mContext);
                }
            }

            @Override
            public void callBackWhenFail(String errorString) {
                dismissDialog();
                ReturnCodeUtils.show(mContext);
            }
        });
    }

    private void getIdToken() {
        // Show an account picker to let the user choose a Google account from the device.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The picker's result returns to onActivityResult under RC_GET_TOKEN.
        startActivityForResult(signInIntent, RC_GET_TOKEN);
    }

    private void revokeAccess() {
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        LogUtils.e("  谷歌授权登录返回来的信息    " + gson.toJson(task));
                    }
                });
    }

    /**
     * Empties the field and hides the clicked clear icon.
     */
    public void setExitTextNull(EditText editText, View view) {
        editText.setText("");
        view.setVisibility(View.INVISIBLE);
    }


    private void loginQQ() {
        // 先退出一下
        mTencent.logout(this);

        if (mTencent.isSessionValid()) {
            ToastUtils.show(mContext.getString(R.string.please_install_qq_first));
        }
        if (!mTencent.isSessionValid()) {// 判断是否登录
            mTencent.login((Activity) mContext, "all", new BaseUiListener());
        }
    }

    //=========QQ登录===============================================================================
    class BaseUiListener implements IUiListener {// 登录后返回的信息

        @Override
        public void onComplete(Object o) {
            // The instanceof check only protects this log line; the cast below assumes a
            // JSONObject.
            LogUtils.e("用户信息  一一一        openid="
                    + (o instanceof JSONObject ? ((JSONObject) o).optString("openid") : ""));

            JSONObject jsonObject = (JSONObject) o;
            try {
                String openId = jsonObject.getString("openid");
                String accessToken = jsonObject.getString("access_token");
                String expires = jsonObject.getString("expires_in");

                mTencent.setOpenId(openId);
                mTencent.setAccessToken(accessToken, expires);

                showDialog();
                getQQInfo(openId);
            } catch (JSONException e) {
                e.printStackTrace();
                dismissDialog();
            }
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {
            ToastUtils.show(mContext.
                    getString(R.string.cancel_login));
        }

        @Override
        public void onWarning(int i) {

        }
    }

    /**
     * Fetches the QQ profile with the stored token, reads nickname and figureurl_qq_2, and routes
     * a non-null avatar through postDownLoadFfile. If either key is missing, the dialog is
     * dismissed.
     */
    private void getQQInfo(String openId) {
        QQToken mQQToken = mTencent.getQQToken();
        UserInfo userInfo = new UserInfo(mContext, mQQToken);
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                String strContent = new Gson().toJson(o);
                JSONObject jsonObject = (JSONObject) o;
                try {
                    String nickname = jsonObject.getString("nickname");
                    String headImgUrl = jsonObject.getString("figureurl_qq_2");
                    String source = "QQ";

                    if (headImgUrl != null) {
                        postDownLoadFfile(nickname, headImgUrl, openId, source);
                    } else {
                        thirdPartyLoginType(openId, nickname, headImgUrl, source);
                        Glide.with(mContext).load(headImgUrl).into(imageview);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissDialog();
                }
                LogUtils.e("用户信息  二     " + strContent);

                // Appends the raw profile JSON to textview after a separator.
                textview.setText(textview.getText().toString() + "++++++++++++++" + strContent);
            }

            @Override
            public void onError(UiError uiError) {
                dismissDialog();
            }

            @Override
            public void onCancel() {

                ToastUtils.show(mContext.getString(R.string.cancel_login));
                dismissDialog();
            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    /**
     * Shows the privacy-policy toast and returns false when the box is unchecked. Every login path
     * calls this first, except Google, which builds its client and revokes access before the
     * check.
     */
    public boolean loginIsChecked() {
        isChecked = cbLoginIsProtocol.isChecked();
        if (!isChecked) {
            ToastUtils.show(getString(R.string.check_privacy_policy));
            return false;
        }
        return true;
    }

    //登录
    void login() {

        // Phone fields are read untrimmed, while the email fields and the area code are trimmed.
        phoneNumber = etPhoneNumber.getText().toString();
        phonePassword = etPassword.getText().toString();

        mailboxNumber = etMailboxNumber.getText().toString().trim();
        mailboxPassword = etMailboxPassword.getText().toString().trim();

        countryCode = tvAreaCode.getText().toString().trim();

        String url = "";

        JSONObject jsonObject = new JSONObject();
        // Validation runs before the consent check, so format errors are reported first.
        if (!StringUtils.checkLoginPasswordOrCodeOrAccounts(mContext, CacheKey.LOGIN_OR_REGISTER_TYPE,
                countryCode, phoneNumber, phonePassword, mailboxNumber, mailboxPassword))
            return;

        //判断用户是否同意过隐私政策协议
        if (!loginIsChecked()) return;

        //判断是邮箱登录，还是手机登录
        if ("1".equals(CacheKey.LOGIN_OR_REGISTER_TYPE)) {
            //手机登录
            try {
                // countryCode keeps the "+" that the area label carries; e.g. "+44" with phone
                // "7700" posts {"countryCode":"+44","phone":"7700","passWord":...} to
                // auth/login/phone/login.
                jsonObject.put("countryCode", countryCode);
                jsonObject.put("phone", phoneNumber);
                jsonObject.put("passWord", phonePassword);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            url = "auth/login/phone/login";
        } else {
            //邮箱登录
            try {
                jsonObject.put("email", mailboxNumber);
                jsonObject.put("passWord", mailboxPassword);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            url = "auth/login/email/login";
        }

        newProgressDialog.setCanceledOnTouchOutside(false);
        newProgressDialog.show();

        HttpUtil.okGoHttpsUtils(jsonObject, "post",
                url, new HttpUtil.HttpPostCallBack() {
                    @Override
                    public void callBackWhenSuccess(String json) {
                        newProgressDialog.dismiss();

                        if (!TextUtils.isEmpty(json)) {
                            UsernameLogin usernameLogin = gson.fromJson(json, UsernameLogin.class);
                            if ("200".equals(usernameLogin.code)) {

                                if (usernameLogin.data != null) {
                                    // An empty flag marks this as a password login rather than a
                                    // third-party one.
                                    SharePreUtil.setIsThirdPartyLoginType("");

                                    SharePreUtil.setSessionId(usernameLogin.data.access_token);
                                    SharePreUtil.setUserId(usernameLogin.data.userInfo.userId);
                                    SharePreUtil.setUserName(usernameLogin.data.userInfo.userName);
                                    SharePreUtil.setNickname(usernameLogin.data.userInfo.nikeName);
                                    SharePreUtil.setHeadImgUrl(usernameLogin.data.userInfo.headImgUrl);

                                    // Same routing as thirdPartyLoginType: series selection when
                                    // no series is stored, otherwise the main screen.
                                    if (SharePreUtil.getSeriesId() == 0) {
                                        skipSelectSeries();
                                    } else {
                                        EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_LOGIN_STATUS", "", ""));

                                        // 返回主页面
                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        intent.putExtra("type_data", 0);
                                        startActivity(intent);
                                        // 这里关闭了这个界面
                                        GuideSurfaceActivity.finishGuideSurfaceActivity();
                                        // 关闭登录页面
                                        FinishActivityManager.getManager().finishActivity(LoginActivity.this);
                                    }
                                }
                            } else {
                                ReturnCodeUtils.show(mContext, usernameLogin.code, usernameLogin.msg);
                            }
                        } else {
                            ReturnCodeUtils.show(mContext);
                        }
                    }

                    @Override
                    public void callBackWhenFail(String errorString) {
                        // A transport failure shows the raw error string, unlike the third-party
                        // path, which shows the generic ReturnCodeUtils message.
                        newProgressDialog.dismiss();
                        ToastUtils.show(errorString);
                    }
                });
    }

    // 切换页面到选择系列页面
    private void skipSelectSeries() {
        Intent intent = new Intent(this, SelectSeriesActivity.class);
        // The series picker gets "type" 2 when the update-tips flag is set and 0 otherwise; the
        // login screen then closes.
        intent.putExtra("type", SharePreUtil.getUpdateTips() ? 2 : 0);
        startActivity(intent);
        FinishActivityManager.getManager().finishActivity(LoginActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook forward runs before the request-code checks, whatever the code is, and only
        // for the one result that follows loginFacebook.
        if (isFacebook) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            isFacebook = false;
        }

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222 && resultCode == 333) {// 选择国家地区返回码
            // Falls back to index 0 when the extra is missing, and saves the index before the
            // bounds check.
            position = data.getIntExtra("position", 0);
            SharePreUtil.setAreaCode(position);
            if (list != null && list.size() > position) {
                if ("cn".equals(HttpUtil.getLanguage())) {
                    tvNationalRegion.setText(list.get(position).getZh());
                } else {
                    tvNationalRegion.setText(list.get(position).getEn());
                }
                tvAreaCode.setText("+" + list.get(position).getCode());
            }


        } else if (requestCode == RC_GET_TOKEN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in fails; its status code is passed to
                // AppUtil's Play Services check, with the login label.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                LogUtils.e("谷歌授权登录返回来的用户信息  code=" + gson.toJson(account));

                // 返回获取的用户信息
                getGoogleAccount(account);
            } catch (ApiException e) {
                e.printStackTrace();
                // The ApiException status code indicates the detailed failure reason.

                LogUtils.e("谷歌授权登录返回来的用户信息   错误信息  signInResult:failed code=" + e.getStatusCode());
                AppUtil.getIsGooglePlayServicesAvailable(e.getStatusCode(), getString(R.string.login_type));
            }
        } else if (requestCode == 11101 ||
                requestCode == 10102) {
            // QQ 登录回调
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
        }
    }
}
