/*
 * Shows logo categories as tabs, each backed by a LogoListFragment, and lets a logged-in user add
 * a logo from the camera or the gallery. When online, categories come from the server and are then
 * saved to SQLite; when offline, they come from that cache. With a session, an extra tab for the
 * user's own logos is put first, and the upload bar shows only on it. An upload runs as a chain of
 * activity results: pick or shoot, crop, upload the file, register it with addLogo, then reload
 * the first tab. destinationFileName is shared by the camera and crop steps and is kept across
 * recreation in the saved instance state.
 */
package com.nornenix.app.module.edit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.bean.NoDataBean;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.dialog.SelectImageDialog;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.adapter.LogoFragmentAdapter;
import com.nornenix.app.module.edit.bean.LogoClassificationGet;
import com.nornenix.app.module.edit.bean.RequestReturnPhotoData;
import com.nornenix.app.module.edit.fragment.LogoListFragment;
import com.nornenix.app.permission.PermissionUtils;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.TakePhotoUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.NoScrollViewPager;
import com.nornenix.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文字编辑LOGO
 */
public class LogoActivity extends BaseActivity {

    public static final String LOGO_IMAG = "LOGO_IMAG";

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;
    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;


    private LogoFragmentAdapter homeFragmentAdapter;
    private int intExtra = -1;
    /**
     * One fragment per tab, in the same order as the category list given to the adapter; addLogo
     * relies on index 0 being the user's own tab.
     */
    ArrayList<LogoListFragment> fragments = new ArrayList<>();
    /**
     * Read once when the activity instance is created, so a series or language change made
     * elsewhere is only seen by a new instance; both values also key the offline cache.
     */
    int seriesId = SharePreUtil.getSeriesId();
    String languageId = SharePreUtil.getLanguageId();
    /**
     * Created in initData, so anything that shows it must run after that; it serves both loading
     * and uploading, and uploadImage switches its message to the upload text.
     */
    NewProgressDialog progressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_logo_new;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.home_main;
    }

    @Override
    protected void initViews() {
        tvBreakTitle.setText(getResources().getString(R.string.Logo_management));
    }

    @Override
    protected void initData() {
        progressDialog = new NewProgressDialog(this, getResources().getString(R.string.Tryingtoload));
        intExtra = getIntent().getIntExtra("LOGOACTIVITY", -1);
        getLogoClassification();
        LogUtils.i("test", className);
    }

    /**
     * 获取数据
     */
    private void getLogoClassification() {
        // The dialog is shown before the network check, so each branch and each callback below has
        // to dismiss it.
        progressDialog.show();
        if (!NetUtils.isNetworkConnected(mContext)) {
            // 无网络时使用本地缓存
            List<LogoClassificationGet.DataBean> dataBean = SqliteHelper.getLogoClassificationGetDataBean(seriesId + "", languageId);
            // The offline path passes false, so no own-logo tab is added and only what an earlier
            // online load saved for this series and language is shown.
            setInitTabLayout(dataBean,false);
            progressDialog.dismiss();

        } else {

            JSONObject object = new JSONObject();
            try {
                object.put("seriesId", seriesId);
                object.put("languageId", languageId);
                // One page of at most 300 categories is requested; categories past that are not
                // loaded.
                object.put("pageNum", 1);
                object.put("pageSize", 300);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.okGoHttpsUtils(object, "post", "logo/app/logo/classification4series", new HttpUtil.HttpPostCallBack() {
                @Override
                public void callBackWhenSuccess(String result) {
                    progressDialog.dismiss();
                    // An empty body leaves the screen with no tabs and no message.
                    if (!TextUtils.isEmpty(result)) {
                        LogoClassificationGet logoClassificationGet = gson.fromJson(result, LogoClassificationGet.class);
                        if (logoClassificationGet != null) {
                            //刷新数据列表
                            if ("200".equals(logoClassificationGet.getCode())) {
                                if (logoClassificationGet == null || logoClassificationGet.getData() == null) {
                                    return;
                                }
                                setInitTabLayout(logoClassificationGet.getData(),true);
                                // Saved under the same series and language keys that the offline
                                // branch reads from.
                                SqliteHelper.saveLogoClassificationGetDataBean(logoClassificationGet.getData(), seriesId + "", languageId);
                            } else {
                                // Non-200 codes are handed with the server message to
                                // ReturnCodeUtils for display.
                                ReturnCodeUtils.show(getActivity(),logoClassificationGet.getCode(),logoClassificationGet.getMsg());
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity());
                        }


                    }
                }

                @Override
                public void callBackWhenFail(String Msg) {
                    progressDialog.dismiss();
                    ToastUtils.show(getActivity(), Msg);
                }
            });
        }
    }

    /**
     * 显示数据
     *
     * @param data
     */
    private void setInitTabLayout(List<LogoClassificationGet.DataBean> data, boolean flag) {

        // Only the online path adds the own-logo category. It has the private list id, the
        // localized "my" title and one placeholder child, and it is inserted at index 0 of the
        // given list only when a session id is stored.
        if (flag){
            LogoClassificationGet.DataBean myChildBean = new LogoClassificationGet.DataBean();
            myChildBean.setId(CacheKey.PRIVATE_LOGO_LIST_ID);
            myChildBean.setName(getString(R.string.my));
            ArrayList<LogoClassificationGet.DataBean.ChildrenBean> children = new ArrayList<>();
            children.add(new LogoClassificationGet.DataBean.ChildrenBean("1111","logo"));
            myChildBean.setChildren(children);
            if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                data.add(0,myChildBean);
            }
        }
        // Example: with a session and three server categories, data holds four entries and four
        // fragments get logoType 0, 1, 1, 1; without a session, all three get logoType 1.
        for (int i = 0; i < data.size(); i++) {
            LogoListFragment logoListFragment = new LogoListFragment();

            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(SharePreUtil.getSessionId()) && i==0){
                bundle.putInt("logoType", 0);
            }else {
                bundle.putInt("logoType", 1);
            }

            // Each fragment receives its category's children as its list; the raw cast needs
            // getChildren to return an ArrayList at runtime.
            bundle.putParcelableArrayList("listData", (ArrayList) data.get(i).getChildren());
            logoListFragment.setArguments(bundle);
            fragments.add(logoListFragment);
        }
        // The bar starts visible with a session because the pager opens on position 0.
        if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            rlUpload.setVisibility(View.VISIBLE);
        }
        initTabLayout(data);
    }

    /**
     * 初始化logo分类标签页
     */
    void initTabLayout(List<LogoClassificationGet.DataBean> infoData) {
        // Fragments and categories are passed in matching order, index for index.
        homeFragmentAdapter = new LogoFragmentAdapter(this, getSupportFragmentManager(), fragments,infoData);
        vpViewPager.setAdapter(homeFragmentAdapter);
        // Every page stays alive once created, so switching tabs does not rebuild a category's
        // fragment.
        vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
        stTabLayout.setViewPager(vpViewPager);

        // Tab clicks and page changes apply the same rule: the upload bar shows only on position 0
        // and only with a session, and it is hidden on every other tab.
        stTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0){
                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                        rlUpload.setVisibility(View.VISIBLE);
                    }
                }else {
                    rlUpload.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Repeats the visibility rule for page changes that do not come through a tab click.
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0){
                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                        rlUpload.setVisibility(View.VISIBLE);
                    }
                }else {
                    rlUpload.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.iv_back, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_upload:
                // Network is checked before the picker opens, so an image is not shot and cropped
                // when it cannot be sent; uploadImage(String, String) checks again before sending.
                if (!NetUtils.isNetworkConnected(mContext)) {
                    ToastUtils.show(mContext.getResources().getString(R.string.please_check_the_network_and_try_again));
                    return;
                }
                uploadImage();
                break;
        }
    }

    private void uploadImage() {
        // Camera and album each request their own permission first, and nothing happens unless all
        // requested permissions are granted.
        new SelectImageDialog(this, new SelectImageDialog.OnClickListener() {
            @Override
            public void onTakePhotoClickListener() {
                PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all){
                            // A millisecond timestamp gives each capture a fresh name; the
                            // REQUEST_CAMERA branch rebuilds the capture path from this name in
                            // TakePhotoUtil's cache directory.
                            destinationFileName = System.currentTimeMillis() + ".png";
                            TakePhotoUtil.startCamera(LogoActivity.this, destinationFileName);
                        }
                    }
                });

            }

            @Override
            public void onAlbumClickListener() {
                PermissionUtils.requestReadMediaPermission(getActivity(), new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all){
                            destinationFileName = System.currentTimeMillis() + ".png";
                            openGallery(LogoActivity.this);
                        }
                    }


                });
            }
        });
    }


    /**
     * The result comes back to the given activity's onActivityResult under SELECT_PICTURE, which
     * this class passes on to CropImage.
     */
    public static void openGallery(Activity context) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        context.startActivityForResult(intent, SELECT_PICTURE);
    }

    /**
     * Opens a chooser for openable images, naming JPEG and PNG as accepted types on KitKat and
     * later; its result arrives as REQUEST_CROP_IMAGE and is cropped with UCrop.
     */
    private void pickFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg","image/png"});
        }
        startActivityForResult(Intent.createChooser(galleryIntent, getString(R.string.label_select_picture)), REQUEST_CROP_IMAGE);
    }

    /**
     * File name used both for the camera capture and for the UCrop output in the cache directory;
     * it must be set before the camera or UCrop is started.
     */
    private String destinationFileName;
    /**
     * These codes must differ from each other and from the two cropping libraries' codes, because
     * onActivityResult tells results apart only by request code.
     */
    private static final int REQUEST_CROP_IMAGE = 1001;
    private static final int SELECT_PICTURE = 1003;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that, if the system recreates this activity while the camera is open, the photo
        // and the crop output can still be found by name.
        outState.putString("destinationFileName", destinationFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        destinationFileName = savedInstanceState.getString("destinationFileName");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick, shot or crop leaves the screen as
        // it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {// 图片选择结果回调
                // A gallery pick goes to CropImage, whose result returns under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE below.
                if (!TextUtils.isEmpty("" + data.getData())) {
                    CropImage.activity(data.getData())
                            .start(this);
                }

            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // 获取裁剪后的图片并上传
                Uri resultUri = CropImage.getActivityResult(data).getUri();
                if (!TextUtils.isEmpty("" + resultUri)) {
                    String path = resultUri.getPath();
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.show(LogoActivity.this, getString(R.string.toast_cannot_retrieve_selected_image));
                    } else {
                        // The logo name is the last path segment. Example: /cache/abc.png splits
                        // into "", "cache" and "abc.png", so the name is abc.png; a path with no
                        // slash yields a single piece and shows the error toast instead.
                        String[] split = path.split("/");
                        if (split == null || split.length <= 1) {
                            ToastUtils.show(LogoActivity.this, getString(R.string.toast_cannot_retrieve_selected_image));
                        } else {
                            uploadImage(split[split.length - 1], path);
                        }


                    }
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                //裁剪后的回调
                String path = UCrop.getOutput(data).getPath();
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.show(LogoActivity.this, getString(R.string.toast_cannot_retrieve_selected_image));
                } else {
                    // Same naming rule as the CropImage branch, applied to the UCrop output file.
                    String[] split = path.split("/");
                    if (split == null || split.length <= 1) {
                        ToastUtils.show(LogoActivity.this, getString(R.string.toast_cannot_retrieve_selected_image));
                    } else {
                        uploadImage(split[split.length - 1], path);
                    }


                }
            } else if (requestCode == REQUEST_CAMERA) {
                //1. 调用相机拍摄
                startCrop(FileProvider.getUriForFile(this, "com.nornenix.app.fileprovider", new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName)));
            } else if (requestCode == REQUEST_CROP_IMAGE) {

                //裁剪区域
                if (data != null && data.getData() != null) {
                    //裁剪
                    startCrop(data.getData());
                }
            }
        }
    }

    /**
     * Code for the camera shot; its result is turned into a FileProvider URI for the capture file
     * and passed to startCrop.
     */
    public static final int REQUEST_CAMERA = 1000;

    /**
     * Crops into getCacheDir()/destinationFileName, so that name must already be set; the result
     * returns as UCrop.REQUEST_CROP and goes on to uploadImage(String, String).
     */
    private void startCrop(Uri data) {
        //裁剪图片的路径
        UCrop uCrop = UCrop.of(data, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        UCrop.Options options = new UCrop.Options();

        //添加配置参数
        //设置压缩后的图片大小
        uCrop.withMaxResultSize(500, 500);

        //设置压缩格式
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(40);
        options.setHideBottomControls(false);
        // Free-style cropping lets the user choose any aspect ratio, and the result is scaled down
        // to at most 500 by 500 pixels.
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.start(this);


    }

    /**
     * 上传logo图片
     *
     * @param localImageUrl
     */
    void uploadImage(String name, String localImageUrl) {


        // Login is checked before network, so a logged-out user gets the login prompt even when
        // offline; the dialog is shown only after both checks pass, so these early returns need no
        // dismiss.
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            ToastUtils.show("请先登录");
            return;
        }
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtils.show(mContext.getResources().getString(R.string.please_check_the_network_and_try_again));
            return;
        }
        progressDialog.setMessage(getString(R.string.uploading));
        // The dialog stays open across this upload and the addLogo request, whose callbacks
        // dismiss it.
        progressDialog.show();
        //1. 图片的公共接口，用于上传图片返回图片路径
        final File file = new File(localImageUrl);
        // This is the first of two steps. This request stores the file and returns its URL, size
        // and content type, and addLogo then registers those for the current series and language.
        HttpUtil.okGoHttpsUploadPhoto(file, "post", 5, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    progressDialog.dismiss();
                    ReturnCodeUtils.show(getActivity());

                } else {
                    RequestReturnPhotoData requestReturnPhotoData = new Gson().fromJson(result, RequestReturnPhotoData.class);
                    if (requestReturnPhotoData != null) {
                        if ("200".equals(requestReturnPhotoData.getCode())) {
                            //请求成功
                            if (requestReturnPhotoData.getData() != null) {
                                String url = requestReturnPhotoData.getData().getUrl();

                                // The dialog is not dismissed on this branch because addLogo
                                // closes it.
                                addLogo(url,name,requestReturnPhotoData.data.getSize(),requestReturnPhotoData.data.getContentType());

                                //删除文件
                                if (file.exists()) {
                                    // The local crop file is deleted only on this branch, once its
                                    // URL is known; on any failure it stays on disk.
                                    file.delete();
                                }
                            } else {
                                progressDialog.dismiss();
                                ToastUtils.show(LogoActivity.this,getString(R.string.image_upload_failed));
                            }
                        } else {
                            progressDialog.dismiss();
                            ReturnCodeUtils.show(getActivity(),requestReturnPhotoData.getCode(),requestReturnPhotoData.getMsg());
                        }
                    } else {
                        progressDialog.dismiss();
                        ReturnCodeUtils.show(getActivity());
                    }
                }

            }

            @Override
            public void callBackWhenFail(String Msg) {
                progressDialog.dismiss();
                ToastUtils.show(getActivity(), Msg);
            }
        });

    }

    /**
     * Registers an uploaded file as a logo. It reads series and language again from SharePreUtil
     * rather than from the fields, and on a 200 code it reloads the first tab; logoSize and
     * logoType carry the size and content type from the upload response.
     */
    void addLogo(String url,String name,String logoSize,String logoType){
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("clientType", 1);
            object.put("logoType", logoType);
            object.put("logoSize", logoSize);
            object.put("logoPath", url);
            object.put("seriesId", SharePreUtil.getSeriesId());
            object.put("languageId", SharePreUtil.getLanguageId());
            object.put("type", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each path through both callbacks dismisses the progress dialog opened in uploadImage.
        HttpUtil.okGoHttpsUtils(object, "post", "logo/app/logo/addLogo4series", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                progressDialog.dismiss();
                if (!TextUtils.isEmpty(result)) {
                    NoDataBean addLogoResult = gson.fromJson(result, NoDataBean.class);
                    if (addLogoResult != null) {
                        //刷新数据列表
                        if ("200".equals(addLogoResult.getCode())) {
                            //重新加载自己的logo
                            fragments.get(0).logoAdapter.getData().clear();
                            // uploadImage requires a session, and with a session the first
                            // fragment is the own-logo tab; its adapter data is cleared just
                            // before this reload.
                            fragments.get(0).getImaglsit("0", 1, 0);

                        } else {
                            ReturnCodeUtils.show(getActivity(),addLogoResult.getCode(),addLogoResult.getMsg());
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }


                }else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String Msg) {
                progressDialog.dismiss();
                ToastUtils.show(getActivity(), Msg);
            }
        });
    }


}
