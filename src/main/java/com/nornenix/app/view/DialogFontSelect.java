/*
 * Shows a bottom-anchored font picker that lists a default font plus the fonts offered for the
 * current language, marks which of them are already on the device, and lets the user download or
 * select them. The list comes from a network request, or from a locally saved copy when offline.
 * convertData merges that list with the fonts FontUtil finds locally and preselects the font named
 * in the constructor. Download progress arrives as EventBus messages that refresh the matching
 * row. The dialog listens for those messages only while attached to a window.
 */
package com.nornenix.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.module.my.bean.FontfaceGet;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.uitls.languagelib.Constants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DialogFontSelect extends Dialog {
    private OnSelectListener onSelectListener;
    private RecyclerView rvFontList;
    private FontAdapter fontAdapter;
    /**
     * Rows in display order, built by convertData: index 0 is the default font, followed by one
     * entry per server font. It stays null until data has loaded. The click handlers index this
     * list and the adapter's list by the same position.
     */
    private List<Font> results;
    private String oldFontName;
    /**
     * Read once when the dialog is created. On the online path an empty value is replaced by "1"
     * before the request is made.
     */
    String languageId = SharePreUtil.getLanguageId();

    public DialogFontSelect(@NonNull Context context, String oldFontName,OnSelectListener onSelectListener) {
        super(context);
        // The context must be an Activity, because this cast throws for any other context.
        activity=(Activity) context;
        this.oldFontName=oldFontName;
        this.onSelectListener=onSelectListener;
        init(context);
    }
private Activity activity;
    private void init(Context context) {
        final Window window = this.getWindow();
        window.setContentView(R.layout.dialog_font_select);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);

        rvFontList=findViewById(R.id.rv_font_list);
        // Keeps zero spare holders for view type 0, so rows are not rebound from recycled views.
        rvFontList.getRecycledViewPool().setMaxRecycledViews(0, 0);
        rvFontList.setLayoutManager(new LinearLayoutManager(context));
        fontAdapter=new FontAdapter();
        fontAdapter.bindToRecyclerView(rvFontList);



        // Offline, the list is filled synchronously here. Online, the rows appear later, when the
        // request callback runs.
        getData();


        fontAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Font font=results.get(position);
                if (font.isExists()) {
                    // A tap on a row view that is already selected does nothing, so re-tapping the
                    // current font does not call onSelect again.
                    if (onSelectListener!=null&&view.isSelected()==false){
                        onSelectListener.onSelect(font);
                        fontAdapter.selectedIndex=position;
                        view.setSelected(true);
                        // Rebinds every row so that the previously selected row loses its check
                        // mark.
                        fontAdapter.notifyDataSetChanged();
                    }
                }else {
                    // Tapping a font that is not on the device starts its download instead of
                    // selecting it.
                    FontUtil.downloadFont(fontAdapter.getData().get(position));
                }

            }
        });

        fontAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.iv_font_download) {
                    FontUtil.downloadFont(fontAdapter.getData().get(position));
                }
            }
        });




    }

    /**
     * Finds the first row whose name matches the event's font. Unless that row is the very same
     * object, its download state is copied onto it, and then only that row is rebound. A name that
     * is not in the list is ignored.
     */
    public void refreshFontDownload(Font font) {
        for (int i = 0; i < fontAdapter.getData().size(); i++) {
            Font f=fontAdapter.getData().get(i);
            if (TextUtils.equals(font.getName(),f.getName())){
                if (f!=font){
                    f.setExists(font.isExists());
                    f.setDownloadStatus(font.getDownloadStatus());
                    f.setSavedLength(font.getSavedLength());
                    f.setContentLength(font.getContentLength());
                }
                fontAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Moves the check mark to the first row named fontName without notifying the listener. Nothing
     * happens before the data has loaded or when no row matches.
     */
    public void resetSelectFont(String fontName) {
        if (results!=null) {
            for (int i = 0; i < results.size(); i++) {
                if (TextUtils.equals(results.get(i).getName(),fontName)){
                    fontAdapter.selectedIndex=i;
                    fontAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Example: with server fonts A and B, where only B is on the device, results become [default,
     * new A marked absent, local B]. Each server entry gets its download URL set.
     */
    private void convertData(List<FontfaceGet.DataBean> list) {
        List<Font> fonts = FontUtil.loadAllFont(getContext());
        results = new ArrayList<>();
        // The default font row is always marked present, with an empty path, so it can be selected
        // without a download.
        results.add(new Font(getContext().getString(R.string.default_font),true,""));
        for (FontfaceGet.DataBean bean : list) {
            boolean flag=false;
            for (Font f : fonts) {
                if (TextUtils.equals(f.getName(),bean.fontPackageName)) {
                    f.setFontfaceUrl(bean.getFontPackageUrl());
                    results.add(f);
                    flag=true;
                    break;
                }
            }
            if (!flag) {
                Font font=new Font(bean.getFontPackageName(),false,null);
                font.setFontfaceUrl(bean.getFontPackageUrl());
                results.add(font);
            }
        }

        // Preselects the row named oldFontName and reports it to the listener as if it had been
        // picked. If no row matches, nothing is selected.
        for (int i = 0; i < results.size(); i++) {
            if (TextUtils.equals(results.get(i).getName(),oldFontName)){
                if (onSelectListener!=null) {
                    onSelectListener.onSelect(results.get(i));
                }
                fontAdapter.selectedIndex=i;
                break;
            }
        }
        // selectedIndex is set before the rows are added, so the first bind already shows the
        // check mark.
        fontAdapter.addData(results);
    }

    private class FontAdapter extends BaseQuickAdapter<Font, BaseViewHolder> {
        /**
         * -1 means no row is selected. Only rows whose font exists ever show the check mark.
         */
        private int selectedIndex = -1;

        public FontAdapter() {
            super(R.layout.item_font_select);
        }


        @Override
        protected void convert(final BaseViewHolder helper, Font item) {
            helper.getLayoutPosition();
            helper.setText(R.id.tv_font_name,item.getName());

            helper.addOnClickListener(R.id.iv_font_download);
            View layout = helper.getView(R.id.layoutRoot);
            // Installed fonts hide all download controls and black out the name. The success mark
            // and the selected state follow selectedIndex.
            if (item.isExists()){
                helper.setGone(R.id.iv_font_download, false);
                helper.setTextColor(R.id.tv_font_name,mContext.getColor(R.color.black));

                helper.setGone(R.id.tv_download_progress, false);
                helper.setGone(R.id.psv_progressBar1, false);

                if (helper.getLayoutPosition()==selectedIndex){
                    helper.setGone(R.id.iv_font_download_success, true);
                    layout.setSelected(true);
                }else{
                    helper.setGone(R.id.iv_font_download_success, false);
                    layout.setSelected(false);
                }

            }else{
                ProgressStateView progressBar1=helper.getView(R.id.psv_progressBar1);
                int downloadProgress = item.getDownloadProgress();
                // Status 2 shows the download icon and the percentage inside a click-to-continue
                // text, with no progress bar. Status 1 shows the live progress bar with its
                // percentage. Any other status shows only the download icon, greys the name and
                // clears the selection.
                if (2==item.getDownloadStatus()){
                    helper.setGone(R.id.iv_font_download, true);

                    helper.setGone(R.id.tv_download_progress, true);
                    progressBar1.setVisibility(View.GONE);
                    helper.setText(R.id.tv_download_progress, String.format(mContext.getString(R.string.click_continue_download), downloadProgress));
                }else if (1==item.getDownloadStatus()){
                    helper.setGone(R.id.iv_font_download, false);

                    helper.setGone(R.id.tv_download_progress, false);
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(downloadProgress);
                    progressBar1.setTvPro(downloadProgress+"%");
                }else{
                    helper.setGone(R.id.iv_font_download, true);

                    helper.setGone(R.id.tv_download_progress, false);
                    progressBar1.setVisibility(View.GONE);
                    helper.setTextColor(R.id.tv_font_name,mContext.getResources().getColor(R.color.black2));
                    helper.setGone(R.id.iv_font_download_success,false);
                    helper.setGone(R.id.iv_font_download, true);
                    layout.setSelected(false);
                }
            }



        }
    }

    public interface OnSelectListener {
        void onSelect(Font font);
    }

    private void getData() {

        if (!NetUtils.isNetworkConnected(getContext())) {
            List<FontfaceGet.DataBean> fontfaceGetDataBeanSave = SqliteHelper.getFontfaceGetDataBeanSave(languageId);
            convertData(fontfaceGetDataBeanSave);
            return;
        }
        if (TextUtils.isEmpty(languageId)) {
            languageId="1";
        }
        // The request path ends with the language id, so each language is fetched and cached
        // separately.
        HttpUtil.okGoHttpsUtils(new JSONObject(), "get", "front/app/fontface/select/0/" + languageId, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String requestUrl) {
                // An empty response body is handled like a bad response and shows only a generic
                // message.
                if (TextUtils.isEmpty(requestUrl)) {
                    ReturnCodeUtils.show(getContext());
                    return;
                }
                FontfaceGet mFontfaceGet = Constants.GSON.fromJson(requestUrl, FontfaceGet.class);

                if (mFontfaceGet != null) {
                    if ("200".equals(mFontfaceGet.getCode())) {
                        List<FontfaceGet.DataBean> data = mFontfaceGet.getData();
                        convertData(data);

                        // Saves the received list for this language on a background thread.
                        // getData reads this copy back when there is no network.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                SqliteHelper.saveFontfaceGetDataBeanSave(data,languageId);
                            }
                        }).start();
                    } else {
                        ReturnCodeUtils.show(getContext(), mFontfaceGet.getCode(), mFontfaceGet.getMsg());
                    }
                } else {
                    ReturnCodeUtils.show(getContext());
                }
            }

            @Override
            public void callBackWhenFail(String requestUrl) {
                // The failure text is shown to the user as a toast; the list stays empty.
                ToastUtils.show(getContext(), requestUrl);
            }
        });
    }


    /**
     * Runs on the main thread, so refreshFontDownload can change the adapter directly. Events with
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        if (message.code==EventMessage.CODE_DOWNLOAD_FONT_PROGRESS){
            refreshFontDownload((Font) message.object);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        // Registering here and unregistering on detach ties the subscription to the dialog being
        // shown.
        EventBus.getDefault().register(this);
        super.onAttachedToWindow();
    }
}
