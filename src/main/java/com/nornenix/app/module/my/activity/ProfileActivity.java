/*
 * Shows the signed-in user's profile (account, nickname, avatar) from values cached in
 * SharePreUtil. From here the user can change the avatar or nickname, open the password and
 * phone-number screens, sign out, or revoke the account. An avatar change runs in this order:
 * chooseImage sets destinationFileName and launches the camera or gallery; onActivityResult routes
 * each result by request code into a crop step; uploadImage then posts the cropped file and sends
 * the returned URL to the head-image endpoint. Sign-out and revoke both clear the local database,
 * the login preferences and the cache, then post REFRESH_LOGIN_STATUS so other screens redraw.
 */
package com.nornenix.app.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.DialogUtils5;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.dialog.SelectImageDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.bean.RequestReturnData;
import com.nornenix.app.module.edit.bean.RequestReturnPhotoData;
import com.nornenix.app.module.login.bean.UsernameLogin;
import com.nornenix.app.module.my.bean.UnifiedData;
import com.nornenix.app.permission.PermissionUtils;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.TakePhotoUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.CircleImageView;
import com.nornenix.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {

    private final String TAG = "ProfileActivity";
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_center_img_head)
    CircleImageView ivCenterImageHead;

    /**
     * Created once in initData and shared by every request. uploadImage swaps its message to the
     * uploading text and restores the loading text when the upload answers.
     */
    NewProgressDialog progressDialog; // 加载进度条
    /**
     * Chosen fresh for each pick as a millisecond timestamp plus ".png". The camera writes to this
     * name and startCrop reuses it as the crop output name, so it must be set before either runs.
     */
    String destinationFileName; // 图片拍照和裁剪之后的文件名称

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_profile;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_profile_activity;
    }

    @Override
    protected void initViews() {
        tvBreakTitle.setText(getString(R.string.profile));
        // Fills the screen from cached preferences only; no request is made here.
        updateView();
        LogUtils.i("test", "FontActivity");
    }

    @Override
    protected void initData() {
        progressDialog = new NewProgressDialog(ProfileActivity.this, getResources().getString(R.string.Tryingtoload));
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can run long enough for this activity to be destroyed. Saving the name
        // lets the REQUEST_CAMERA branch rebuild the photo's path after recreation.
        outState.putString("destinationFileName", destinationFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the name saved in onSaveInstanceState, so the camera and crop branches point at
        // the same file as before recreation.
        destinationFileName = savedInstanceState.getString("destinationFileName");
    }

    /**
     * Requests user.info.get. A "200" reply with data stores the nickname and head-image path,
     * then redraws through updateView. Any other code shows that code and message. An empty body
     * or a null parse shows the generic error.
     */
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "user.info.get");
        map.put("client_type", "1");
        HttpUtil.get(getActivity(), map, "", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String resultData) {
                if (!TextUtils.isEmpty(resultData)) {
                    UsernameLogin usernameLogin = gson.fromJson(resultData, UsernameLogin.class);
                    if (usernameLogin != null) {
                        if ("200".equals(usernameLogin.code)) {
                            if (usernameLogin.data != null) {
                                SharePreUtil.setNickname(usernameLogin.data.userInfo.nikeName);
                                SharePreUtil.setHeadImgUrl(usernameLogin.data.userInfo.headImgUrl);
                                updateView();
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity(), usernameLogin.code, usernameLogin.msg);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                ToastUtils.show(getActivity(), errorMsg);
            }
        });
    }

    private void updateView() {
        //是否显示关联修改
        if (!TextUtils.isEmpty(SharePreUtil.getIsThirdPartyLoginType())) {
            findViewById(R.id.rl_change_password).setVisibility(View.GONE);
            findViewById(R.id.rl_change_phone_number).setVisibility(View.GONE);
        } else if (SharePreUtil.getUserName().contains("@")) {
            findViewById(R.id.rl_change_phone_number).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_change_phone_number).setVisibility(View.VISIBLE);
        }
        tvAccount.setText(SharePreUtil.getUserName());
        tvNickname.setText(SharePreUtil.getNickname());
        int defaultHeadImg;
        // The fallback avatar follows the theme: AppTheme uses ic_default_head, and any other
        // theme uses ic_launcher_2.
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            defaultHeadImg = R.mipmap.ic_default_head;
        } else {
            defaultHeadImg = R.mipmap.ic_launcher_2;
        }
        // The stored head image is a path relative to HttpUtil.httpsUrlPhoto, so the two are
        // joined to form the URL that Glide loads.
        GlideUtils.show(getActivity(), HttpUtil.httpsUrlPhoto + SharePreUtil.getHeadImgUrl(), defaultHeadImg, ivCenterImageHead);
    }

    @OnClick({R.id.iv_back, R.id.rl_my_avatar, R.id.rl_nickname, R.id.rl_account, R.id.rl_change_password, R.id.rl_change_phone_number, R.id.rl_sign_out, R.id.rl_revoke})
    public void onViewClicked(View view) {
        // Every bound row reaches this one handler, which dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.rl_my_avatar:
                //点击更换头像
                chooseImage();
                break;
            // The dialog opens pre-filled with the cached nickname. An empty entry is rejected
            // with a toast. An entry equal to the trimmed label is dropped so no request is sent.
            // Anything else goes to updateUserInfo.
            case R.id.rl_nickname:
                //点击编辑自己的昵称
                new TagAttributeInputDialog(this,
                        getString(R.string.set_nickname),
                        getString(R.string.enter_nickname),
                        -1,
                        SharePreUtil.getNickname(),
                        30, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.show(mContext.getString(R.string.the_entered_nickname_cannot_be_empty));
                            return;
                        }
                        if (content.equals(tvNickname.getText().toString().trim())) {
                            return;
                        }
                        updateUserInfo(content);
                    }
                });
                break;
            // Tapping the account row does nothing.
            case R.id.rl_account:
                break;
            case R.id.rl_change_password:
                //点击更换密码（第三方登录不显示）
                Intent editPasswordIntent = new Intent(getActivity(), UpdatePasswordActivity.class);
                startActivity(editPasswordIntent);
                break;
            case R.id.rl_change_phone_number:
                //点击更换电话号码
                Intent changeAccountIntent = new Intent(getActivity(), UpdatePhoneNumberActivity.class);
                // Tells UpdatePhoneNumberActivity which mode to open in, using type 0.
                changeAccountIntent.putExtra("type", 0);
                startActivity(changeAccountIntent);
                break;
            // When online, the user must confirm before the server logout runs. When offline,
            // local state is cleared at once with no confirmation, since no request could succeed.
            case R.id.rl_sign_out:
                //点击退出
                if (NetUtils.isNetworkConnected(getActivity())) {
                    new DialogUtils3(mContext, mContext.getString(R.string.sure), mContext.getString(R.string.cancel),
                            mContext.getString(R.string.attention), mContext.getString(R.string.are_you_sure_you_want_to_exit_the_app),
                            new DialogUtils3.OnClickListener() {
                                @Override
                                public void onClickListener() {
                                    logoutLogin();
                                }
                            });
                } else {
                    logInOut();
                }
                break;
            // Asks for confirmation before cancelAccount runs.
            case R.id.rl_revoke:
                new DialogUtils5(getActivity(), "", "", "", new DialogUtils5.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        cancelAccount();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Posts the userId to auth/user/logout. On "200" it clears local state the same way logInOut
     * does, shows a success toast and finishes ProfileActivity by class. Any other code only shows
     * the server message, so the user stays signed in. A transport failure only shows the error.
     */
    private void cancelAccount() {
        progressDialog.show();
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("userId", SharePreUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(dataJson, "post", "auth/user/logout", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String resultData) {
                progressDialog.dismiss();
                RequestReturnData requestReturnData = gson.fromJson(resultData, RequestReturnData.class);
                if ("200".equals(requestReturnData.code)) {
                    //清除token信息让用户重新登录
                    SqliteHelper.deleteAllData();
                    SharePreUtil.clearLoginStatus();
                    //删除登录时候保存的缓存
                    CacheKey.logoutClearCache();
                    //发送消息修改界面的Ui
                    EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_LOGIN_STATUS", "", ""));
                    ToastUtils.show(ProfileActivity.this, getString(R.string.revoke_successed));
                    FinishActivityManager.getManager().finishActivity(ProfileActivity.class);
                } else {
                    ToastUtils.show(requestReturnData.msg);
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                progressDialog.dismiss();
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * 退出登录
     */
    private void logoutLogin() {
        progressDialog.show();
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("token", SharePreUtil.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(dataJson, "post", "auth/login/logout", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String resultData) {
                progressDialog.dismiss();
                logInOut();
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                progressDialog.dismiss();
                logInOut();
            }
        });
    }

    /**
     * Clears the database, then the login preferences, then the cache, before posting the event.
     * Subscribers that react to REFRESH_LOGIN_STATUS therefore already see a signed-out state.
     * Finishing this screen comes last.
     */
    private void logInOut() {
        //清除token信息让用户重新登录
        SqliteHelper.deleteAllData();
        SharePreUtil.clearLoginStatus();
        //删除登录时候保存的缓存
        CacheKey.logoutClearCache();
        //发送消息修改界面的Ui
        EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_LOGIN_STATUS", "", ""));
        FinishActivityManager.getManager().finishActivity(ProfileActivity.this);
    }

    /**
     * Each option acts only when every requested permission is granted. A partial grant or a
     * denial leaves the screen unchanged.
     */
    private void chooseImage() {
        new SelectImageDialog(this, new SelectImageDialog.OnClickListener() {

            @Override
            public void onTakePhotoClickListener() {
                PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The name is set before the camera starts, because TakePhotoUtil
                            // writes the photo under this name in its cache directory.
                            destinationFileName = System.currentTimeMillis() + ".png";
                            TakePhotoUtil.startCamera(ProfileActivity.this, destinationFileName);
                        }
                    }
                });
            }

            @Override
            public void onAlbumClickListener() {
                PermissionUtils.requestReadMediaPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            destinationFileName = System.currentTimeMillis() + ".png";
                            openGallery(ProfileActivity.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * Picks any image type with request code 1003. onActivityResult hands that result to CropImage
     * rather than to UCrop.
     */
    public static void openGallery(Activity activity) {
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK);
        intentToPickPic.setType("image/*");
        activity.startActivityForResult(intentToPickPic, 1003);
    }

    /**
     * Limits the choice to JPEG and PNG where EXTRA_MIME_TYPES exists (KitKat and later). The
     * result arrives as request 1001 and is cropped by startCrop.
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"image/jpeg", "image/png"};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.label_select_picture));
        startActivityForResult(chooserIntent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, is ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    //获取剪切之后的Uri
                    Uri resultUri = CropImage.getActivityResult(data).getUri();
                    if (!TextUtils.isEmpty(resultUri + "")) {
                        String androidQFilePath = resultUri.getPath();
                        if (TextUtils.isEmpty(androidQFilePath)) {
                            ToastUtils.show(this, getString(R.string.toast_cannot_retrieve_selected_image));
                            return;
                        }
                        // The upload name is the last path segment. For example, "/cache/a.png"
                        // splits into "", "cache" and "a.png", giving "a.png". A path with no "/"
                        // splits into a single element and is rejected.
                        String[] filePaths = androidQFilePath.split("/");
                        if (filePaths != null && filePaths.length > 1) {
                            String fileName = filePaths[filePaths.length - 1];
                            uploadImage(fileName, androidQFilePath);
                        } else {
                            ToastUtils.show(this, getString(R.string.toast_cannot_retrieve_selected_image));
                        }
                    }
                    break;
                // A gallery pick from pickFromGallery goes through UCrop, whose output comes back
                // as UCrop.REQUEST_CROP.
                case 1001:  //系统相册选择图片
                    //Check for the freshly selected image
                    if (data == null || data.getData() == null) {
                        ToastUtils.show(this, getString(R.string.toast_cannot_retrieve_selected_image));
                        return;
                    }
                    startCrop(data.getData());
                    break;
                // A pick from openGallery goes to CropImage, whose result comes back as
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                case 1003:
                    String imgPath = data.getData() + "";
                    if (!TextUtils.isEmpty(imgPath)) {
                        CropImage.activity(data.getData()).start(this);
                    }
                    break;
                case TakePhotoUtil.REQUEST_CAMERA:
                    //拍照返回，裁剪拍摄的图片
                    File file = new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName);
                    Uri outUri = FileProvider.getUriForFile(this, "com.nornenix.app.fileprovider", file);
                    startCrop(outUri);
                    break;
                // Handles the same way as the CropImage branch: the last segment of the cropped
                // file's path becomes the upload name.
                case UCrop.REQUEST_CROP:
                    Uri resultUri1 = UCrop.getOutput(data);
                    String androidQFilePath1 = resultUri1.getPath();
                    if (TextUtils.isEmpty(androidQFilePath1)) {
                        ToastUtils.show(this, getString(R.string.toast_cannot_retrieve_selected_image));
                        return;
                    }
                    String[] filePaths1 = androidQFilePath1.split("/");
                    if (filePaths1 != null && filePaths1.length > 1) {
                        String fileName = filePaths1[filePaths1.length - 1];
                        uploadImage(fileName, androidQFilePath1);
                    } else {
                        ToastUtils.show(this, getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Writes the crop to the app cache under destinationFileName as PNG, scaled to at most 500 by
     * 500. Android's PNG compression is lossless and ignores quality, so the value 40 has no
     * effect on the output. Free-style cropping and the bottom controls are enabled, and the
     * result returns as UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        File cacheDirectory_PNG = new File(ProfileActivity.this.getCacheDir(), destinationFileName);
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(cacheDirectory_PNG));
        UCrop.Options options = new UCrop.Options();

        uCrop.withMaxResultSize(500, 500);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(40);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.start(ProfileActivity.this);
    }

    /**
     * Runs in two steps. The first uploads the file and reads back a URL. The second posts that
     * URL to auth/user/update/headImg, and only then is the cached path changed and the avatar
     * redrawn. The progress dialog is dismissed after the first step, so the second request runs
     * without it.
     */
    private void uploadImage(String originName, String androidQFilePath) {
        progressDialog.setMessage(getString(R.string.uploading));
        progressDialog.show();
        File file = new File(androidQFilePath);
        HttpUtil.okGoHttpsUploadPhoto(file, "post", 7, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String resultData) {
                progressDialog.dismiss();
                progressDialog.setMessage(getResources().getString(R.string.Tryingtoload));
                RequestReturnPhotoData requestReturnData = new Gson().fromJson(resultData, RequestReturnPhotoData.class);
                if ("200".equals(requestReturnData.code)) {
                    JSONObject headImg = new JSONObject();
                    try {
                        headImg.put("headImg", requestReturnData.data.url);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    HttpUtil.okGoHttpsUtils(headImg, "post", "auth/user/update/headImg", new HttpUtil.HttpPostCallBack() {
                        @Override
                        public void callBackWhenSuccess(String resultData) {
                            LogUtils.e("更换头像成功返回来的数据  " + resultData);
                            if (resultData != null && !TextUtils.isEmpty(resultData)) {
                                UnifiedData unifiedData = gson.fromJson(resultData, UnifiedData.class);
                                if ("200".equals(unifiedData.getCode())) {
                                    SharePreUtil.setHeadImgUrl(requestReturnData.data.url);
                                    updateView();
                                    // The local cropped file is deleted after the second request
                                    // whether it returns "200", another code or a failure. An
                                    // empty response body leaves the file in place.
                                    if (file != null && file.exists()) {
                                        file.delete();
                                    }
                                    ToastUtils.show(mContext.getString(R.string.update_avatar_successfully));
                                } else {
                                    file.delete();
                                    ReturnCodeUtils.show(getActivity());
                                }
                            }

                        }

                        @Override
                        public void callBackWhenFail(String errorMsg) {
                            file.delete();
                            ToastUtils.show(errorMsg);
                        }
                    });

                } else {
                    ToastUtils.show(requestReturnData.msg);
                    // A rejected upload shows the server message and closes the profile screen.
                    finish();
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                progressDialog.dismiss();
                progressDialog.setMessage(getResources().getString(R.string.Tryingtoload));
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * Posts the userId and new nickname. On "200" it writes the preference and the label directly
     * instead of calling updateView. Any other code shows that code and message. A failure only
     * shows the error.
     */
    private void updateUserInfo(String nickname) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreUtil.getUserId());
            jsonObject.put("nickName", nickname);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        progressDialog.show();
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "auth/user/update/nickname", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String resultData) {
                progressDialog.dismiss();
                RequestReturnData returnData = gson.fromJson(resultData, RequestReturnData.class);
                if (!"200".equals(returnData.code)) {
                    ReturnCodeUtils.show(mContext, returnData.code, returnData.msg);
                } else {
                    SharePreUtil.setNickname(nickname);
                    tvNickname.setText(nickname);
                    ToastUtils.show(mContext.getString(R.string.nickname_changed_successfully));
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                progressDialog.dismiss();
                ToastUtils.show(errorMsg);
            }
        });
    }

}
