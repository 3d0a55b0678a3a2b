/*
 * Shows either the user license agreement or the privacy policy in a WebView, chosen by the
 * intent's int extra "type". initViews reads the type and sets the title, then initWebView posts a
 * JSON request naming the wanted document and language and configures the WebView. When the
 * response parses and carries data.contents, that HTML is escaped and loaded into the WebView on
 * the UI thread. Other responses leave the page empty, and only a request error shows a toast. The
 * back button finishes the activity through FinishActivityManager.
 */
package com.nornenix.app.module.login.activity;

import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.module.login.bean.HtmlBean;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

public class ServiceAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.wv_WebView)
    WebView wvWebView;

    /**
     * The value 1 selects the license agreement and any other value selects the privacy policy,
     * both for the title and for the requested name.
     */
    private int type;
    Gson gson = new Gson();
    private boolean safeBrowsingIsInitialized;
    /**
     * Holds the received HTML so the Runnable posted to the UI thread can read it.
     */
    private String htmlString;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_service_agreement;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 1, which shows the license agreement.
        type = getIntent().getIntExtra("type", 1);
        tvBreakTitle.setText(getString(type == 1 ? R.string.public_user_license_agreement2 : R.string.privacy_policy2));
        initWebView();
    }

    private void initWebView() {
        // The language code is 1 only when the stored language id is exactly "1"; any other value,
        // including null, gives 2.
        String language = "&language=" + ("1".equals(SharePreUtil.getLanguageId()) ? 1 : 2);
        String httpUrlServerAgreement = HttpUtil.httpsUrl + "maintain/app/sys/getAppLoginProtocol";
        LogUtils.i("地址   " + HttpUtil.httpsUrlAgreement + httpUrlServerAgreement + language);
        HashMap hashMap = new HashMap();
        hashMap.put("language", ("1".equals(SharePreUtil.getLanguageId()) ? 1 : 2)+"");
        hashMap.put("tenant", "puty");
        if (type == 1) {
            hashMap.put("name", "注册");
        } else {
            hashMap.put("name", "隐私");
        }
        // Serializes the map to a flat JSON object of string values, for example language "2" when
        // the language id is not "1".
        String json = new Gson().toJson(hashMap);
        OkHttpUtils
                .postString()
                .url(httpUrlServerAgreement)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every request error shows the same request_overtime message, whatever
                        // its cause.
                        ToastUtils.show(getActivity().getString(R.string.request_overtime));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null body, an unparsable body, or one without data is ignored. The WebView
                        // then stays blank and no message is shown.
                        if (response != null) {
                            //请求成功
                            HtmlBean serverAgreement1;
                            // A JsonParseException becomes null here, so malformed bodies fall
                            // through the null checks below instead of throwing.
                            try {
                                serverAgreement1 = gson.fromJson(response, HtmlBean.class);
                            } catch (JsonParseException e) {
                                serverAgreement1 = null;
                            }
                            if (serverAgreement1 != null && serverAgreement1.data != null && serverAgreement1.data.contents != null) {
                                htmlString = serverAgreement1.data.contents;  //如果服务器返回的是html带<head> <body>标签,使用loadData()需要指定mimeType
                                // The WebView is touched only from the UI thread, so the load is
                                // posted there.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // loadData treats the data as URL-encoded, so literal
                                        // percent and hash signs must be escaped. Percent goes
                                        // first; otherwise the %23 produced for a hash would
                                        // itself become %2523. Example: "50% #1" becomes "50%25
                                        // %231".
                                        wvWebView.loadData(htmlString.replace("%", "%25").replace("#", "%23"), "text/html; charset=utf-8", "UTF-8");
                                    }
                                });
                            }
                        }
                    }
                });
        WebSettings webSettings = wvWebView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript（默认false）
        webSettings.setJavaScriptEnabled(true);
        //设置不用系统缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 缩放开关，设置此属性，仅支持双击缩放，不支持触摸缩放(默认false)
        webSettings.setSupportZoom(false);
        // 是否支持手势进行缩放，默认true
        webSettings.setBuiltInZoomControls(false);
        // Mixed-content mode exists only from Lollipop on, so older versions skip it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvWebView.setWebViewClient(new WebViewClient() {
            /**
             * 证书验证失败时取消加载
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The superclass handler cancels the load on any certificate error.
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this method, but the id is still checked before finishing.
        if (view.getId() == R.id.iv_back) {
            FinishActivityManager.getManager().finishActivity(this);
        }
    }
}
