/*
 * Receives WeChat callbacks for login and sharing and carries a login through to the app's own
 * backend. A login reply's code is sent to getAccess_token, which obtains openid and access token.
 * getUserMesg then fetches the profile. If the profile has an avatar, it is downloaded and
 * re-uploaded first. thirdPartyLoginType then posts the profile to the backend, stores the
 * returned session in SharePreUtil, broadcasts a refresh event and opens MainActivity. Every step
 * runs in an asynchronous callback, and the failure branches of these callbacks show a toast or
 * log the error and close the activity through finishActivity.
 */
package com.nornenix.app.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.home.GuideSurfaceActivity;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.bean.RequestReturnData;
import com.nornenix.app.module.edit.bean.RequestReturnPhotoData;
import com.nornenix.app.module.login.bean.UsernameLogin;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信客户端回调activity示例
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{
    /**
     * Created in onCreate before the first handleIntent; onNewIntent reuses the same instance, so
     * onCreate must run first.
     */
    private IWXAPI mWeixinAPI;

    /**
     * Compared with resp.getType() in onResp to tell a login reply from a share reply.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;		// 登录
    private static final int RETURN_MSG_TYPE_SHARE = 2;		// 分享
    TextView textView;
    ImageView imageView;

    /**
     * Grows across the callback chain with code, openid, token and profile text; it is shown in
     * textView once the profile arrives, and a reused instance keeps appending to it.
     */
    String string ="";

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        textView = (TextView) findViewById(R.id.tv_textview);
        imageView = (ImageView) findViewById(R.id.iv_imageview);
        handler = new Handler();
        // handleIntent dispatches the launching intent to onReq or onResp on this object.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, getString(R.string.weixin_app_id), true);
        mWeixinAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent() sees the newest reply when the running
        // instance is reused instead of recreated.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            default:
                break;
        }

        // Any request from WeChat closes the activity right away, whatever its type.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The reply type is only inspected when errCode is ERR_OK.
                int which = resp.getType();
                switch (which) {
                    case RETURN_MSG_TYPE_LOGIN: {// 获取到 code 值
                        // The cast holds because type 1 is handled here as a login reply; the code
                        // starts the token exchange below.
                        String code = ((SendAuth.Resp)resp).code;
                        string = string +" 获取 code值 :  "+code;
                        //通过code获取accessTokent 和 openid
                        getAccess_token(code);
                    }
                    break;
                    case RETURN_MSG_TYPE_SHARE:
                        ToastUtils.show(this,getString(R.string.wx_share_success));
                        // A share needs no further work, so the activity closes after the toast.
                        finishActivity();
                        break;
                    default:
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:{
                // On cancel or denial, a share reply only shows a toast and leaves the activity
                // open; any other type is treated as a failed login and closes.
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                    ToastUtils.show(this,getString(R.string.wx_share_failed));
                }else {
                    ToastUtils.show(this,getString(R.string.login_failed));
                    finishActivity();
                }
            }
            break;
            // Other error codes are ignored and the activity stays open.
            default:
                break;
        }
    }
    //通过code获取accessTokent 和 openid
    private void getAccess_token(String code) {
        // Builds the token-exchange query from the app id and secret in string resources plus the
        // code from the login reply.
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="+ getString(R.string.weixin_app_id)+
                "&secret="+getString(R.string.app_secret)+
                "&code="+code+
                "&grant_type=authorization_code";
        //网络请求
        OkHttpUtils.get()
                .url(path)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network failure ends the login with a retry toast.
                        ToastUtils.show(getString(R.string.wx_login_error_try_again));
                        finishActivity();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // getString throws JSONException when a field is absent, for example
                            // on an error reply without openid; the catch then closes the activity
                            // without a toast.
                            String openid = jsonObject.getString("openid").toString().trim();
                            String access_token = jsonObject.getString("access_token").toString().trim();
                            string = string +" openid :  " + openid+ "   access_token : "+access_token;
                            // Both values feed the profile request; nothing is persisted at this
                            // point.
                            getUserMesg(access_token,openid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishActivity();
                        }
                    }
                });
    }

    /**
     * The login and share callbacks close the activity through this method.
     */
    public void finishActivity (){
        finish();
    }
    /**
     * 获取微信的个人信息
     */
    private void getUserMesg(String access_token, final String openid) {
        // Requests the WeChat profile using the token and openid from getAccess_token.
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openid;
        //网络请求
        OkHttpUtils.get()
                .url(path)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(getString(R.string.wx_login_failed_try_again));
                        finishActivity();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            final String nickname =jsonObject.getString("nickname");
                            // Reading through get().toString() accepts sex as either a JSON number
                            // or a string; a non-numeric value throws NumberFormatException, which
                            // the JSONException handler below does not catch.
                            final int sex = Integer.parseInt(jsonObject.get("sex").toString());
                            final String headimgurl = jsonObject.getString("headimgurl");
                            // The backend login uses the openid from this profile reply, not the
                            // openid parameter passed in.
                            final String openId = jsonObject.getString("openid");
                            string = string + " 备注名 :  "+ nickname +"   性别 : "+ sex +"  头像地址 : "+ headimgurl;
                            textView.setText(string);
                            // With no avatar URL, login proceeds with a null image URL. Otherwise
                            // the avatar is downloaded, uploaded, and login waits for the uploaded
                            // URL.
                            if (TextUtils.isEmpty(headimgurl)){
                                thirdPartyLoginType(openId,nickname,null);
                            }else {
                                HttpUtil.okGoHttpsDownloadFile("get", headimgurl, openId, new HttpUtil.HttpPostCallBackFile() {
                                    @Override
                                    public void callBackWhenSuccess(File response) {
                                        // Re-uploads the downloaded avatar to the app's backend;
                                        // only the URL returned in data.data.url is sent to login,
                                        // never the WeChat one.
                                        HttpUtil.okGoHttpsUploadPhoto(response, "post", 7, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
                                            @Override
                                            public void callBackWhenSuccess(String response) {
                                                RequestReturnPhotoData data = new Gson().fromJson(response, RequestReturnPhotoData.class);
                                                // The backend reports success with the string "200"
                                                // in code; any other value shows its msg and closes
                                                // the activity.
                                                if ("200".equals(data.code)) {
                                                    thirdPartyLoginType(openId,nickname,data.data.url);
                                                } else {
                                                    ToastUtils.show(data.msg);
                                                    finishActivity();
                                                }
                                            }

                                            @Override
                                            public void callBackWhenFail(String message) {
                                                ToastUtils.show(message);
                                                finishActivity();
                                            }
                                        });
                                    }

                                    @Override
                                    public void callBackWhenFail(String message) {
                                        ToastUtils.show(getString(R.string.wx_login_failed_try_again));
                                        finishActivity();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(getString(R.string.wx_login_failed_try_again));
                            finishActivity();
                        }
                    }
                });
    }

    private void thirdPartyLoginType(String s, String nickname, String url) {
        // org.json's put removes the key when the value is null, so a login without an avatar
        // sends no headImgUrl field at all.
        JSONObject params = new JSONObject();
        try {
            params.put("openId",s);
            params.put("nikeName",nickname);
            params.put("headImgUrl",url);
            params.put("source","WeChat");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the WeChat identity to the backend login endpoint; the response is parsed as
        // UsernameLogin.
        HttpUtil.okGoHttpsUtils(params, "post", "auth/login/authorize/login", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                // An empty body shows an empty toast and closes the activity.
                if (!TextUtils.isEmpty(response)) {
                    UsernameLogin data = new Gson().fromJson(response, UsernameLogin.class);
                    if ("200".equals(data.code)) {
                        // A "200" code with null data does nothing further, leaving the activity
                        // open.
                        if (data.data != null) {
                            // The session token, user id, names and avatar are stored before the
                            // event is posted and MainActivity starts, so subscribers and the new
                            // screen can read them.
                            SharePreUtil.setIsThirdPartyLoginType("1");
                            SharePreUtil.setSessionId(data.data.access_token);
                            SharePreUtil.setUserId(data.data.userInfo.userId);
                            SharePreUtil.setUserName(data.data.userInfo.userName);
                            SharePreUtil.setNickname(data.data.userInfo.nikeName);
                            SharePreUtil.setHeadImgUrl(data.data.userInfo.headImgUrl);
                            // Tells EventBus subscribers that the login status changed.
                            EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_LOGIN_STATUS", "", ""));
                            Intent intent1 = new Intent(WXEntryActivity.this, MainActivity.class);
                            intent1.putExtra("type_data",0);
                            startActivity(intent1);
                            // Closes the guide screen as well as this one, through
                            // FinishActivityManager rather than finish().
                            GuideSurfaceActivity.finishGuideSurfaceActivity();
                            FinishActivityManager.getManager().finishActivity(WXEntryActivity.this);
                        }
                    } else {
                        ToastUtils.show(data.msg);
                        finishActivity();
                    }
                } else {
                    ToastUtils.show(response);
                    finishActivity();
                }
            }
            @Override
            public void callBackWhenFail(String message) {
                ToastUtils.show(message);
                finishActivity();
            }
        });
    }

    //通过图片url路径获得图片
    private void imageUrl(String tag, String nickname, final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(path);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setReadTimeout(2000);
                    int code = conn.getResponseCode();
                    if (code == 200) {
                        InputStream is = conn.getInputStream();
                        //使用工厂把网络的输入流生产Bitmap
                       final Bitmap bitmap = BitmapFactory.decodeStream(is);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                                HttpUtil.okGoHttpsUploadPhoto(BitmapUtils.getFile(bitmap, SharePreUtil.getUserId()), "post", 7, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
                                    @Override
                                    public void callBackWhenSuccess(String response) {
                                        RequestReturnData data = new Gson().fromJson(response, RequestReturnData.class);
                                        if (!"200".equals(data.code)) {
                                            ToastUtils.show(data.msg);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void callBackWhenFail(String message) {
                                        ToastUtils.show(message);
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
