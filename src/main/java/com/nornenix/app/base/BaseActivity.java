/*
 * Base for the app's screens. onCreate applies the stored theme, inflates the subclass layout,
 * binds views and sets the status bar. It then registers the activity with EventBus, the finish
 * manager and the Bluetooth callback list, and runs initViews, initListener and initData in that
 * order. onDestroy undoes the EventBus and Bluetooth registrations and calls the onDestroyCler
 * hook, and subclasses override the empty Bluetooth and event hooks they need.
 */
package com.nornenix.app.base;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nornenix.app.R;
import com.nornenix.app.action.ClickAction;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StatusBarUtils;
import com.nornenix.sdk.BluetoothUtil;
import com.nornenix.sdk.callback.PutySppCallbacksImp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements PutySppCallbacksImp, ClickAction {
    public Gson gson;
    protected String className = getClass().toString();

    protected Context mContext;
    protected boolean isActivitySurvival;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView so the inflated views pick up its
        // attributes.
        setTheme();
        setContentView(getLayoutResID());

        // Binding needs the inflated layout, so it has to follow setContentView.
        ButterKnife.bind(this);
        initStatusBar();
        // Registration works for every subclass because onGetResult below carries @Subscribe;
        // EventBus throws when a registered class has no such method.
        EventBus.getDefault().register(this);
        FinishActivityManager.getManager().addActivity(this);
        mContext = this;
        isActivitySurvival = true;
        gson = new Gson();

        initViews();
        initListener();
        initData();
        // Added after initData and removed again in onDestroy, so the callback list does not keep
        // a destroyed activity.
        BluetoothUtil.getInstance().addPutySppCallbacksImp(this);
    }

    protected abstract int getLayoutResID ();

    protected abstract void initViews ();

    protected void initListener () {
    }

    protected abstract void initData ();

    protected abstract int getShowStatusBarRootID ();

    //自定义状态栏颜色 可不调用则为默认
    protected void initStatusBar () {
        StatusBarUtils.setStatusBar(this, R.color.white);
    }


    protected void setTheme () {
        setTheme(SharePreUtil.getTheme());
    }

    public int setStatusBarColor () {
        // Returns one ARGB value for AppTheme and opaque white for any other theme.
        return SharePreUtil.getTheme() == R.style.AppTheme ? 0xfff790c0 : 0xffffffff;
    }

    @Subscribe
    public void onGetResult (EventMessage eventMessage) {

    }


    @Override
    protected void onDestroy () {
        // Cleared first so code that checks isActivitySurvival during teardown already sees the
        // activity as gone.
        isActivitySurvival = false;
        BluetoothUtil.getInstance().removePutySppCallbacksImp(this);
        EventBus.getDefault().unregister(this);
        onDestroyCler();
        super.onDestroy();
    }


    @Override
    public void sppConnected (BluetoothDevice device) {
    }

    @Override
    public void sppDisconnected (String address) {

    }

    public void onDestroyCler () {
    }


    /**
     * 隐藏键盘
     */
    public static void hideKeyboard (View view) {
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected Activity getActivity () {
        return this;
    }


}
