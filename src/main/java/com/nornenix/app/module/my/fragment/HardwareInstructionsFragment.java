/*
 * Shows the hardware instruction image for the machine id kept in preferences, as a zoomable large
 * image. refreshData calls the same help-center endpoint with 1 as the type argument. On success
 * it joins HttpUtil.httpsUrlPhoto with the first entry's picUrl and passes the result to
 * loadLargeImage. loadLargeImage downloads the file through Glide, reads its pixel size, and picks
 * the initial scaling by comparing that size with the display. An empty list shows llEmpty
 * instead, and a failed request only shows a toast.
 */
package com.nornenix.app.module.my.fragment;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.module.my.bean.GetVideo;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.io.File;
import java.util.List;

public class HardwareInstructionsFragment extends BaseFragment {


    @BindView(R.id.iv_img)
    SubsamplingScaleImageView ivImg;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_hardware_instructions;
    }

    @Override
    protected void initViews() {
        LogUtils.i("test", "HardwareInstructionsFragment");
    }

    @Override
    protected void initData() {
        // If the stored id is missing or not a number, parseInt throws NumberFormatException,
        // which is logged, and no request or placeholder follows.
        String machineId = SharePreUtil.getMachineId();
        try {
            refreshData(Integer.parseInt(machineId));
        } catch (NumberFormatException e) {
            LogUtils.e(e);
        }
    }

    public void refreshData(int machineId) {
        // Set before the request so the image area shows something while the download is pending.
        ivImg.setBackgroundResource(R.drawable.bg_template_placeholder);

        String urls = "maintain/putyAppVideo/selectHelpCenterList";
        File file = new File("");
        HttpUtil.okGoHttpsUtils(file, "get", urls, machineId, 1, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (response != null) {
                    GetVideo video = gson.fromJson(response, GetVideo.class);
                    // A null parse result counts as success with no data and shows llEmpty. A
                    // non-"200" code goes to ReturnCodeUtils.
                    if (null == video || "200".equals(video.code)) {
                        List<GetVideo.DataBean> data = null == video ? null : video.data;
                        if (data != null && data.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                            ivImg.setVisibility(View.VISIBLE);
                            // Only the first entry is displayed, and any further entries are
                            // ignored.
                            loadLargeImage(HttpUtil.httpsUrlPhoto + data.get(0).picUrl, ivImg);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            ivImg.setVisibility(View.GONE);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), video.code + "", video.msg);
                    }
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                // Failure leaves both views as they were, with the placeholder background still
                // visible.
                if (getActivity() != null) {
                    ToastUtils.show(getActivity(), message);
                }
            }

        });
    }

    /**
     * Zoom settings are applied before the download starts, so they hold whichever branch below
     * sets the image. Double-tap quick scaling is on, and the zoom limit is 15 times.
     */
    private void loadLargeImage(String urlPath, SubsamplingScaleImageView ivImg) {

        ivImg.setQuickScaleEnabled(true);

        ivImg.setMaxScale(15);

        ivImg.setZoomEnabled(true);  //是否启用缩放
        ivImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        // downloadOnly delivers a file on disk rather than a decoded bitmap.
        // SubsamplingScaleImageView can then decode the image from that file by URI.
        Glide.with(getActivity()).downloadOnly().load(urlPath).apply(new RequestOptions()).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This bounds-only decode reads outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                int contentWidth = options.outWidth;
                int contentHeight = options.outHeight;
                options.inJustDecodeBounds = false;
                // Both sizes stay 0 if no WindowManager or display is available, so the height
                // check below then passes for any image.
                int windowHeight = 0;
                int windowWidth = 0;
                WindowManager windowManager = ContextCompat.getSystemService(getActivity(), WindowManager.class);
                if (windowManager != null && windowManager.getDefaultDisplay() != null) {
                    windowWidth = windowManager.getDefaultDisplay().getWidth();
                    windowHeight = windowManager.getDefaultDisplay().getHeight();
                }
                // Integer division truncates the ratio. A 1080x4000 image gives 3 and counts as
                // long, while a 1080x3000 image gives 2 and takes the normal branch.
                if (contentHeight >= windowHeight && contentHeight / contentWidth >= 3) {
                    //长图：按 0.5 缩放从左上角开始显示
                    ivImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    ivImg.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0.5f, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                } else {
                    ivImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                    ivImg.setImage(ImageSource.uri(Uri.fromFile(resource)));
                    // Only normal images get this double-tap style; long images keep the view's
                    // default.
                    ivImg.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE);
                }
            }
        });

    }

}
