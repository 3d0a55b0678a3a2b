/*
 * Font management screen. It loads the font list from the server for the stored language, or from
 * the SQLite cache when offline, and merges it with fonts already on the device into the
 * RecyclerView. Row buttons download, delete or pause a font. Tapping a downloaded font, or the
 * default-font row, writes the chosen name and path into SharePreUtil, returns RESULT_OK and
 * closes the screen. Download progress arrives as EventMessage on the main thread and refreshes
 * the row whose font name matches.
 */
package com.nornenix.app.module.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.my.adapter.FontsAdapter;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.module.my.bean.FontfaceGet;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 字体管理Activity
 */
public class FontActivity extends BaseActivity {


    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.iv_select_font)
    ImageView ivSelectFont;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Built with the name of the font in use, read from SharePreUtil.
     */
    FontsAdapter adapter;
    NewProgressDialog newProgressDialog;

    /**
     * Read when the activity object is constructed, so it can be null or empty. The default "1" is
     * applied only on the online path in getData.
     */
    String languageId = SharePreUtil.getLanguageId();

    @Override
    protected void initViews() {
        tvBreakTitle.setText(getString(R.string.Font_Admin));
        // The check mark next to the default entry is shown only when no font path is stored.
        if (TextUtils.isEmpty(SharePreUtil.getFontUsedPuth())) {
            ivSelectFont.setVisibility(View.VISIBLE);
        } else {
            ivSelectFont.setVisibility(View.GONE);
        }

        adapter = new FontsAdapter(SharePreUtil.getFontUsedName());
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1 dp divider in 0xffe6e6e6 between rows.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(this, 1.0F), 0xffe6e6e6));
        rvRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the activity's adapter field, which is the same adapter the
                // callback receives.
                Font f = FontActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    //下载
                    case R.id.download1:
                        // The row is not refreshed here, unlike in the delete and pause cases.
                        FontUtil.downloadFont(f);
                        break;
                    //删除字体
                    case R.id.btn_delete:
                        FontUtil.deleteFontFile(f);
                        FontActivity.this.adapter.notifyItemChanged(position);
                        break;
                    //下载进度条
                    case R.id.psv_progressBar1:
                        // Cancels any OkHttpUtils request tagged with this font's name, then marks
                        // the download paused and redraws the row.
                        OkHttpUtils.getInstance().cancelTag(f.getName());
                        FontUtil.setFontDownloadPause(f);
                        FontActivity.this.adapter.notifyItemChanged(position);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Font f = FontActivity.this.adapter.getData().get(position);
                // Only fonts present on the device can be chosen; tapping one that is not
                // downloaded does nothing.
                if (f.isExists()) {
                    //如果当前字体存在就使用改字体
                    SharePreUtil.setFontUsedName(f.getName());
                    SharePreUtil.setFontUsedPuth(f.getLpath());
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    FinishActivityManager.getManager().finishActivity(FontActivity.this);
                }
            }
        });
        // initData shows this dialog, so initData depends on initViews having run first.
        newProgressDialog = new NewProgressDialog(FontActivity.this);
    }

    @Override
    protected void initData() {
        newProgressDialog.show();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
    }

    private void getData() {
        if (!NetUtils.isNetworkConnected(mContext)) {
            // Offline, the cache lookup uses languageId exactly as stored, even if it is empty.
            List<FontfaceGet.DataBean> dataBeans = SqliteHelper.getFontfaceGetDataBeanSave(languageId);
            setFontfaceData(dataBeans);
            newProgressDialog.dismiss();
        } else {
            if (TextUtils.isEmpty(languageId)) {
                languageId = "1";
            }
            // The language id is appended to the path; for example, languageId "1" requests
            // "front/app/fontface/select/0/1".
            HttpUtil.okGoHttpsUtils(new JSONObject(), "get", "front/app/fontface/select/0/" + languageId, new HttpUtil.HttpPostCallBack() {
                @Override
                public void callBackWhenSuccess(String response) {
                    newProgressDialog.dismiss();
                    if (!TextUtils.isEmpty(response)) {
                        final FontfaceGet baseBean = gson.fromJson(response, FontfaceGet.class);
                        if (baseBean != null) {
                            // The code is compared as the string "200"; any other code is passed
                            // with its message to ReturnCodeUtils.
                            if ("200".equals(baseBean.getCode())) {
                                final List<FontfaceGet.DataBean> data = baseBean.getData();
                                setFontfaceData(data);
                                // The list is shown first and cached afterwards on a background
                                // thread, so later offline visits can show it for this languageId.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SqliteHelper.saveFontfaceGetDataBeanSave(data, languageId);
                                    }
                                }).start();

                            } else {
                                ReturnCodeUtils.show(getActivity(), baseBean.getCode(), baseBean.getMsg());
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity());
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                }

                @Override
                public void callBackWhenFail(String errorMessage) {
                    newProgressDialog.dismiss();
                    ToastUtils.show(getActivity(), errorMessage);
                }
            });
        }
    }

    private void setFontfaceData(List<FontfaceGet.DataBean> data) {
        // Builds the list in server order. Each server entry reuses a device font with the same
        // name, or becomes a new Font that is not downloaded yet. Both receive the package URL.
        // Device fonts absent from the server list are left out. For example, server [A,B] and
        // device [B,C] give [A(new), B(device)]. With null or empty data the adapter keeps its
        // current list.
        List<Font> fonts = FontUtil.loadAllFont(getActivity());
        List<Font> fts = new ArrayList<>();
        if (data != null && data.size() > 0) {

            for (int i = 0; i < data.size(); i++) {
                FontfaceGet.DataBean fontfaceBean = data.get(i);
                boolean isExistFont = false;
                // isExistFont is overwritten on every pass; the break keeps it true on a match, so
                // false after the loop means no device font had this name.
                for (int j = 0; j < fonts.size(); j++) {
                    Font font = fonts.get(j);
                    isExistFont = font.getName().equals(fontfaceBean.getFontPackageName());
                    if (isExistFont) {
                        font.setFontfaceUrl(fontfaceBean.getFontPackageUrl());
                        fts.add(font);
                        break;
                    }
                }

                if (!isExistFont) {
                    Font font = new Font(fontfaceBean.getFontPackageName(), false, null);
                    font.setFontfaceUrl(fontfaceBean.getFontPackageUrl());
                    fts.add(font);
                }
            }

            adapter.setNewData(fts);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage event) {
        // Only download-progress events are handled; every other code is ignored.
        if (event.code == EventMessage.CODE_DOWNLOAD_FONT_PROGRESS) {
            Font font = (Font) event.object;
            refreshFontDownload(font);
        }
    }

    /**
     * 刷新字体下载的item
     *
     * @param font
     */
    private void refreshFontDownload(Font font) {

        // Matches by name and updates only the first row that matches.
        for (int i = 0; i < adapter.getData().size(); i++) {
            Font item = adapter.getData().get(i);
            if (TextUtils.equals(font.getName(), item.getName())) {
                // If the event carries a different Font object than the row holds, its download
                // fields are copied onto the row; if it is the same object, the row is only
                // redrawn.
                if (item != font) {
                    item.setExists(font.isExists());
                    item.setDownloadStatus(font.getDownloadStatus());
                    item.setSavedLength(font.getSavedLength());
                    item.setContentLength(font.getContentLength());
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_default_font})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            //重置默认字体
            case R.id.rl_default_font:
                // Empty name and path mean the default font; initViews then shows the check mark
                // on the default entry next time.
                SharePreUtil.setFontUsedName("");
                SharePreUtil.setFontUsedPuth("");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_font;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.fontactivitylist;
    }
}
