/*
 * Entry screen offering Google, Facebook, phone/email login, registration, or continuing without
 * login, where the Facebook, Google and skip paths first require the agreement checkbox. The
 * Google path builds a sign-in client, revokes prior access, then either reuses the cached account
 * or launches the sign-in screen, whose result returns through onActivityResult. Google accounts
 * with a photo go through avatar download, then upload, then the third-party login request;
 * Facebook and photo-less accounts go straight to that request. A successful login stores the
 * session and user fields in SharePreUtil and routes to series selection when no series is saved,
 * otherwise to MainActivity.
 */
package com.nornenix.app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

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
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.bean.RequestReturnPhotoData;
import com.nornenix.app.module.home.activity.SelectSeriesActivity;
import com.nornenix.app.module.login.activity.LoginActivity;
import com.nornenix.app.module.login.activity.RegisterActivity;
import com.nornenix.app.module.login.activity.ServiceAgreementActivity;
import com.nornenix.app.module.login.bean.UsernameLogin;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StatusBarUtils;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

/**
 * 引导页
 */
public class GuideSurfaceActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static handle to the live instance, set in onCreate and read by finishGuideSurfaceActivity
     * and the Facebook callback; onDestroy clears it only when it still points at the instance
     * being destroyed, so an older instance never clears a newer one.
     */
    public static GuideSurfaceActivity mContext;
    /**
     * Shared by the logging calls and by the login response parsing; created in onCreate before
     * any click can use it.
     */
    public Gson gson;
    /**
     * Covers the avatar download, the upload and the login request; created once in onCreate and
     * reused by showDialog and dismissDialog.
     */
    private NewProgressDialog newProgressDialog;
    /**
     * Created anew on each Facebook tap; onActivityResult forwards every non-Google result to it,
     * so it holds a value only after loginFacebook has run.
     */
    CallbackManager callbackManager;

    /**
     * Rebuilt by loginGoogleInitia on every Google tap; revokeAccess and getIdToken use whichever
     * client was built last.
     */
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code that onActivityResult uses to separate the Google sign-in result from results
     * meant for Facebook.
     */
    private static final int RC_GET_TOKEN = 9002;
    private CheckBox cBoxAgree;//用户协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_surface);
        initStatusBar();
        mContext = this;
        // Registering with FinishActivityManager lets later code finish this screen by instance or
        // by class.
        FinishActivityManager.getManager().addActivity(mContext);
        if (gson == null) {
            gson = new Gson();
        }
        findViewById(R.id.ll_google_paye).setOnClickListener(this);//谷歌
        findViewById(R.id.ll_facebook_paye).setOnClickListener(this);//facebook
        findViewById(R.id.tv_phone_mailbox).setOnClickListener(this);//手机号/邮箱
        findViewById(R.id.tv_register).setOnClickListener(this);//注册
        findViewById(R.id.tv_no_register_and_login).setOnClickListener(this);//暂不登陆
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);//用户协议
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);//隐私政策
        // Read by isAgree; the phone/email, register and document links do not check it.
        cBoxAgree = findViewById(R.id.cb_login_is_protocol);
        newProgressDialog = new NewProgressDialog(this);
    }

    /**
     * 初始化状态栏
     **/
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
        // The placeholder is sized to the status bar height so the layout starts below the
        // translucent bar set on the previous line.
        findViewById(R.id.viewPlaceHolder).getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    /**
     * Returns the checkbox state and shows the agreement toast when unticked, so callers only need
     * to skip their action on false.
     */
    public boolean isAgree() {
        if (!cBoxAgree.isChecked()) {
            ToastUtils.show(getString(R.string.login_agreement_tip));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_facebook_paye://Facebook
                if (isAgree()) {
                    loginFacebook();
                }
                break;
            case R.id.ll_google_paye://谷歌
                // The client is built and prior access revoked before the agreement check, so this
                // runs even when the box is unticked.
                loginGoogleInitia();
                if (isAgree()) {
                    // Sign-in starts only when the Play services helper reports availability;
                    // otherwise the handler returns without doing anything else.
                    if (!AppUtil.getIsGooglePlayServicesAvailable(1, getString(R.string.login_type))) {
                        return;
                    } else {
                        loginGoogle();
                    }
                }
                break;
            case R.id.tv_phone_mailbox://手机号/邮箱登陆
                login();
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_no_register_and_login://暂不登陆
                if (isAgree()) {
                    skipSelectSeries();
                }
                break;
            case R.id.tv_user_agreement://用户协议
                Intent intent1 = new Intent(this, ServiceAgreementActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.tv_privacy_policy://隐私政策
                Intent intent2 = new Intent(this, ServiceAgreementActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    private void skipSelectSeries() {
        Intent intent = new Intent(this, SelectSeriesActivity.class);
        // The type extra is 2 when SharePreUtil.getUpdateTips() is true and 0 otherwise; this
        // screen then finishes, so Back does not return to it.
        intent.putExtra("type", SharePreUtil.getUpdateTips() ? 2 : 0);
        startActivity(intent);
        FinishActivityManager.getManager().finishActivity(this);
    }

    /**
     * 谷歌授权登录
     */
    private void loginGoogleInitia() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // 创建登录客户端
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // Revocation runs asynchronously right after the client is created; its result is only
        // logged.
        revokeAccess();
    }

    // 解除授权
    private void revokeAccess() {
        mGoogleSignInClient.revokeAccess().addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                LogUtils.e("  谷歌授权登录返回来的信息    " + gson.toJson(task));
            }
        });
    }

    /**
     * 谷歌授权登录
     */
    private void loginGoogle() {
        // A previously signed-in account skips the sign-in screen; when it is null, the intent is
        // launched and the account arrives later in onActivityResult.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mContext);
        if (account == null) {
            getIdToken();
        } else {
            getGoogleAccount(account);
        }
    }

    /**
     * 手动起跳转到google授权登录页面
     */
    private void getIdToken() {
        //手动起跳转到google授权登录页面
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The outcome comes back in onActivityResult under RC_GET_TOKEN.
        startActivityForResult(signInIntent, RC_GET_TOKEN);
    }

    private void getGoogleAccount(GoogleSignInAccount account) {
        String userName = account.getDisplayName();
        String id = account.getId();
        Uri photoUrl = account.getPhotoUrl();
        // The dialog stays up through the download and upload; each of their failure callbacks
        // dismisses it.
        showDialog();
        if (photoUrl != null) {
            // With a photo, the Uri string is the download URL and the Google id becomes openId;
            // without one, login is sent straight away with an empty avatar URL.
            postDownLoadFfile(userName, photoUrl + "", id, "Google");
        } else {
            thirdPartyLoginType(id, userName, "", "Google");
        }
    }

    /**
     * 根据头像网络地址下载到手机内存中
     *
     * @param userName
     * @param avatarUrl
     * @param openId
     * @param source
     */
    private void postDownLoadFfile(String userName, String avatarUrl, String openId, String source) {
        // openId is passed to the download helper along with the URL; a downloaded file goes on to
        // upload, and a failure shows the message and ends the flow.
        HttpUtil.okGoHttpsDownloadFile("get", avatarUrl, openId, new HttpUtil.HttpPostCallBackFile() {
            @Override
            public void callBackWhenSuccess(File file) {
                postUploadFile(file, userName, openId, source);
            }

            @Override
            public void callBackWhenFail(String data) {
                ToastUtils.show(data);
                dismissDialog();
            }
        });
    }

    /**
     * 上传下载到手机中的图片
     *
     * @param file
     * @param userName
     * @param openId
     * @param source
     */
    private void postUploadFile(File file, String userName, String openId, String source) {
        // On code "200" the server-returned URL, not the Google photo URL, becomes the avatar in
        // the login request; any other code dismisses the dialog and shows the server message.
        HttpUtil.okGoHttpsUploadPhoto(file, "post", 7, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String data) {
                RequestReturnPhotoData result = new Gson().fromJson(data, RequestReturnPhotoData.class);
                if ("200".equals(result.code)) {
                    thirdPartyLoginType(openId, userName, result.data.url, source);
                } else {
                    dismissDialog();
                    ToastUtils.show(result.msg);
                }
            }

            @Override
            public void callBackWhenFail(String data) {
                dismissDialog();
                ToastUtils.show(data);
            }
        });
    }

    public void showDialog() {
        // Outside taps cannot close the dialog, so the user stays blocked until a callback
        // dismisses it.
        newProgressDialog.setCanceledOnTouchOutside(false);
        newProgressDialog.show();
    }

    public void dismissDialog() {
        newProgressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RC_GET_TOKEN results belong to Google sign-in; every other request code is handed to the
        // Facebook callbackManager.
        if (requestCode == RC_GET_TOKEN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; the status
                // code is then logged and passed to the Play services helper instead of continuing
                // to login.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                LogUtils.e("谷歌授权登录返回来的用户信息  code=" + gson.toJson(account));
                getGoogleAccount(account);
            } catch (ApiException e) {
                e.printStackTrace();
                LogUtils.e("谷歌授权登录返回来的用户信息   " + "错误信息  " + "signInResult:failed code=" + e.getStatusCode());
                AppUtil.getIsGooglePlayServicesAvailable(e.getStatusCode(), getString(R.string.login_type));
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Facebook登录授权
     */
    private void loginFacebook() {
        // Stored in the field so onActivityResult can forward the Facebook result to this same
        // instance.
        callbackManager = CallbackManager.Factory.create();
        // Login starts before the callback is registered; this works because the result reaches
        // the callback only later, through onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                String useId = accessToken.getUserId();//用户id
                LogUtils.e(" facebook  授权登录  loginResult :  " + useId);
                String token = accessToken.getToken();//accessToken
                String appId = accessToken.getApplicationId();//应用id
                // Only the Facebook user id is sent, as openId; the nickname and avatar are sent
                // as empty strings.
                thirdPartyLoginType(useId, "", "", "Facebook");
            }

            @Override
            public void onCancel() {
                ToastUtils.show("Facebook" + mContext.getString(R.string.cancel_login));
            }

            @Override
            public void onError(FacebookException error) {
                ToastUtils.show("Facebook " + mContext.getString(R.string.authorized_login_failed));
                LogUtils.e(" facebook  授权登录  失败  onError  :  " + gson.toJson(error));
            }
        });
    }

    /**
     * 第三方登录
     */
    private void thirdPartyLoginType(String openId, String nickName, String headImgUrl, String source) {
        // Body keys are openId, "nikeName", headImgUrl and source ("Google" or "Facebook"); a
        // JSONException is only printed, and the request still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openId", openId);
            jsonObject.put("nikeName", nickName);
            jsonObject.put("headImgUrl", headImgUrl);
            jsonObject.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "auth/login/authorize/login", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String data) {
                // An empty body or a non-200 code goes to ReturnCodeUtils; a 200 response with
                // null data leaves the screen as it is.
                if (!TextUtils.isEmpty(data)) {
                    UsernameLogin thirdPartyLogin = gson.fromJson(data, UsernameLogin.class);
                    if ("200".equals(thirdPartyLogin.code)) {
                        if (thirdPartyLogin.data != null) {
                            // Marks the session as third-party ("1"), then saves the access token
                            // and the user fields that later screens read from SharePreUtil.
                            SharePreUtil.setIsThirdPartyLoginType("1");
                            SharePreUtil.setSessionId(thirdPartyLogin.data.access_token);
                            SharePreUtil.setUserId(thirdPartyLogin.data.userInfo.userId);
                            SharePreUtil.setUserName(thirdPartyLogin.data.userInfo.userName);
                            SharePreUtil.setNickname(thirdPartyLogin.data.userInfo.nikeName);
                            SharePreUtil.setHeadImgUrl(thirdPartyLogin.data.userInfo.headImgUrl);
                            //第三方用户登录如果机型为空，需要弹出选择机型的页面
                            if (SharePreUtil.getSeriesId() == 0) {
                                skipSelectSeries();
                            } else {
                                // REFRESH_LOGIN_STATUS is posted before MainActivity opens with
                                // type_data 0, and this screen is then finished by class.
                                EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_LOGIN_STATUS", "", ""));
                                Intent intent = new Intent(GuideSurfaceActivity.this, MainActivity.class);
                                intent.putExtra("type_data", 0);
                                startActivity(intent);
                                FinishActivityManager.getManager().finishActivity(GuideSurfaceActivity.class);
                            }
                        }
                    } else {
                        ReturnCodeUtils.show(GuideSurfaceActivity.this, thirdPartyLogin.code, thirdPartyLogin.msg);
                    }
                } else {
                    ReturnCodeUtils.show(GuideSurfaceActivity.this);
                }
            }

            @Override
            public void callBackWhenFail(String data) {
                ReturnCodeUtils.show(GuideSurfaceActivity.this);
            }
        });
    }

    private void login() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mContext == this) {
            mContext = null;
        }
    }

    /**
     * Lets other screens close the guide when an instance is alive; does nothing once onDestroy
     * has cleared mContext.
     */
    public static void finishGuideSurfaceActivity() {
        if (mContext != null) {
            FinishActivityManager.getManager().finishActivity(mContext);
        }
    }
}
