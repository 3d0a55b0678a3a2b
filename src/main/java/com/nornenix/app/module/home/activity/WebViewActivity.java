/*
 * Shows a web page or an image inside a WebView, with a title, from strings passed in the
 * launching intent. initViews reads the extras first and then calls initWebView, which chooses
 * what to load: the image URL, a course URL built from stored language and machine ids, a jump to
 * TeachActivity that closes this screen, or the page URL as given. It then sets up JavaScript,
 * scaling, caching and full-screen video through videoFrame. onDestroy detaches and destroys the
 * WebView before the base class finishes its own teardown.
 */
package com.nornenix.app.module.home.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;

import com.nornenix.app.module.my.activity.TeachActivity;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.sdk.utils.LogUtils;

public class WebViewActivity extends BaseActivity {

  @BindView(R.id.tv_break_title)
  TextView tvBreakTitle;

  @BindView(R.id.wv_WebView)
  WebView wvWebView;

  /**
   * Loaded only when webpageUrl is null or empty.
   */
  private String imagerUrl;
  private String webpageUrl;
  /**
   * Container for full-screen video views, assigned in initWebView before the chrome client that
   * uses it is installed.
   */
  FrameLayout videoFrame;

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_web_view;
  }

  @Override
  protected int getShowStatusBarRootID() {
    return R.id.ll_web_view;
  }

  @Override
  protected void initViews() {
    Intent intent = getIntent();
    imagerUrl = intent.getStringExtra("imagerUrl");
    webpageUrl = intent.getStringExtra("webpageUrl");
    String title = intent.getStringExtra("title");
    // Any extra missing from the intent arrives as null, and a null title leaves the title text
    // empty.
    tvBreakTitle.setText(title);
    initWebView();
  }

  @Override
  protected void initData() {

  }

  private void initWebView() {
    videoFrame = (FrameLayout) findViewById(R.id.fl_large_screen);
    // The checks run in order, so a page URL containing both markers takes the course branch, and
    // an empty page URL always loads the image URL even if that is null.
    if (TextUtils.isEmpty(webpageUrl)) {
      wvWebView.loadUrl(imagerUrl);
    } else if (webpageUrl.contains("#/pages/index/index")) {
      String translate = "language=" + SharePreUtil.getLanguageId();
      String machine = "&machineId=" + SharePreUtil.getMachineId();
      String allUrl = HttpUtil.httpsUrlCourse + translate + machine;
      wvWebView.loadUrl(allUrl);
    } else if (webpageUrl.contains("帮助中心")) {
      // This branch loads nothing and closes the screen, yet the settings below are still applied
      // to the WebView of the closing activity.
      startActivity(new Intent(this, TeachActivity.class));
      FinishActivityManager.getManager().finishActivity(WebViewActivity.this);
    } else {
      wvWebView.loadUrl(webpageUrl);
    }
    WebSettings webSettings = wvWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    wvWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    wvWebView.getSettings().setUseWideViewPort(true); //设置此属性，可任意比例缩放
    wvWebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
    wvWebView.getSettings()
        .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    webSettings.setPluginState(WebSettings.PluginState.ON);

    // 支持视频全屏播放
    wvWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onShowCustomView(View view, CustomViewCallback callback) {
        // Existing children are removed first so the frame holds only the single view currently
        // shown full screen.
        super.onShowCustomView(view, callback);
        videoFrame.removeAllViews();
        videoFrame.setVisibility(View.VISIBLE);
        videoFrame.addView(view);
      }

      @Override
      public void onHideCustomView() {
        super.onHideCustomView();
        // The frame is hidden before it is emptied, so the empty frame is never shown.
        videoFrame.setVisibility(View.GONE);
        videoFrame.removeAllViews();
      }

    });
    // Every load goes to the network instead of reusing cached pages.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    //不支持屏幕缩放，也不显示缩放组件
    webSettings.setSupportZoom(false);
    webSettings.setBuiltInZoomControls(false);

    LogUtils.i("test", "WebViewActivity");
    //解决webview加载https网页出现空白情况
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      wvWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    wvWebView.setWebViewClient(new WebViewClient(){
      // 证书校验失败时取消加载
      @Override
      public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(webView, handler, error);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logs the className field from the base activity.
    LogUtils.i("test", className);
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.iv_back){
      // Only the back button is handled; any other id passed here does nothing.
      FinishActivityManager.getManager().finishActivity(this);
    }
  }

  @Override
  protected void onDestroy() {
    // Guarded because the binding's unbind sets this field to null.
    if (wvWebView != null) {
      ViewParent parent = wvWebView.getParent();
      // Detaching from the parent first stops the view from drawing while it is being torn down.
      if (parent != null) {
        ((ViewGroup) parent).removeAllViews();
      }
      wvWebView.stopLoading();
      wvWebView.getSettings().setJavaScriptEnabled(false);
      wvWebView.clearHistory();
      wvWebView.clearView();
      wvWebView.removeAllViews();
      wvWebView.destroy();
    }
    // Runs last so the WebView is destroyed before the base class's own teardown.
    super.onDestroy();
  }
}
