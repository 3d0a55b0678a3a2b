/*
 * Runs the feedback screen. The user enters up to 200 characters of text and an optional contact,
 * picks a machine model from the local database, and attaches up to three images from the gallery
 * or camera. On submit, each image is uploaded on its own request and the returned URLs are joined
 * into one comma-separated string. That string is then posted with the text, contact, user id and
 * machine id. The shared selectList feeds the grid adapter, takes picker results in
 * onActivityResult and drives the upload loop, while newProgressDialog stays open across both
 * network steps.
 */
package com.nornenix.app.module.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.dialog.RadioUtilDialog;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.UploadPicturesCallback;
import com.nornenix.app.module.edit.bean.RequestReturnData;
import com.nornenix.app.module.edit.bean.RequestReturnPhotoData;
import com.nornenix.app.module.my.activity.pictureupload.FullyGridLayoutManager;
import com.nornenix.app.module.my.activity.pictureupload.GridImageAdapter;
import com.nornenix.app.module.my.bean.EmojiInputFilter;
import com.nornenix.app.permission.PermissionUtils;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.InputUtil;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.bean.PrintStatus;
import com.nornenix.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {

    /**
     * Images picked so far. The same list object goes to the grid adapter, gets picker results
     * appended and is walked by the upload loop, so the grid only redraws after
     * notifyDataSetChanged.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap per pick, passed to the gallery and to the adapter. Each pick is appended to the list,
     * so the submit handler checks the total again.
     */
    private int maxSelectNum = 3;
    private GridImageAdapter adapter;

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.editContact)
    EditText editContact;
    @BindView(R.id.recycler)
    RecyclerView recycler;//图片选择器
    @BindView(R.id.feedback_webview)
    WebView feedbackWebView;
    @BindView(R.id.modelName)
    TextView modelName;

    private PopupWindow pop;
    private RadioUtilDialog radioUtilDialog;
    /**
     * Id of the chosen model, set from the saved machine name at start and from the selection
     * dialog afterwards. It is sent as machineId and stays 0 if the model list could not be built.
     */
    private int MachineId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.feedback_set;
    }

    @Override
    protected void initViews() {
        tvBreakTitle.setText(getString(R.string.feedback));

        // Exceptions inside are caught and logged, so the rest of the screen still initialises
        // when no models are found.
        initApplicableModels();

        // The 200 given to the filter matches the denominator shown by the counter below.
        etText.setFilters(new InputFilter[]{new EmojiInputFilter(200)});
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length, e.g. "37/200", after every edit.
                textNumber.setText(etText.getText().length() + "/200");
            }
        });
        // Must exist before any submit, since both uploadPictures and feedback call show and
        // dismiss on it.
        newProgressDialog = new NewProgressDialog(this);
        initWidget();
    }


    /**
     * Lists model names for the saved series and preselects the one that matches the saved machine
     * name. If the list is empty, list.get(0) throws, the exception is only logged, and
     * radioUtilDialog stays null; the select-model click checks for that.
     */
    private void initApplicableModels() {
        try {
            final ArrayList<String> list = new ArrayList<>();
            List<ModelBase> machineType = SqliteHelper.getMachineType(SharePreUtil.getSeriesId());
            for (int i = 0; i < machineType.size(); i++) {
                list.add(machineType.get(i).getMachineName());
            }
            String machineName = SharePreUtil.getMachineName();
            // Only the part before the first underscore is matched, e.g. "X100_2" becomes "X100".
            // An underscore at position 0 is kept, because index must be greater than zero.
            int index = machineName.indexOf("_");
            if (index > 0) {
                machineName = machineName.substring(0, index);
            }
            // Falls back to the first entry when no name matches exactly.
            int i = findMachineIndex(machineName, list);
            MachineId = StaticVariable.getModelBase(list.get(i)).getMachineId();
            modelName.setText(list.get(i));
            radioUtilDialog = new RadioUtilDialog(FeedbackActivity.this, getString(R.string.machine_type), i, list, new RadioUtilDialog.OnOptionsSelect() {
                @Override
                public void onOptionsSelect(int options) {
                    StaticVariable.getModelBase(list.get(options)).getSeriesId();
                    // The dialog reports a position; the id is found by looking up the name at
                    // that position.
                    MachineId = StaticVariable.getModelBase(list.get(options)).getMachineId();
                    modelName.setText(list.get(options));
                }
            });
        } catch (Exception e) {
            LogUtils.e("FeedbackActivity", "initApplicableModels e:" + e);
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    private void setShow() {
        String strLanguageId = "&language=" + SharePreUtil.getLanguageId();
        String strSessionId = "&token=" + SharePreUtil.getSessionId();
        // The query string is appended directly after httpsUrlFeedback, giving
        // "id=<user>&language=<lang>&token=<session>". The base value must therefore end where a
        // parameter can begin.
        feedbackWebView.loadUrl(HttpUtil.httpsUrlFeedback + "id=" + SharePreUtil.getUserId() + strLanguageId + strSessionId);
        WebSettings settings = feedbackWebView.getSettings();
        //设置WebView支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //置解决5.0以后不显示图片的问题，5.0以上系统默认禁止了http和https混合模式。
            feedbackWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        feedbackWebView.setWebViewClient(new WebViewClient() {
            // 证书校验失败时提示用户并取消加载
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                ToastUtils.show(FeedbackActivity.this.getActivity(), FeedbackActivity.this.getString(R.string.ssl_certification_failed));
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    /**
     * Sets up a three-column grid over selectList, with an add tile that calls
     * onAddPicClickListener. Tapping an item asks for media-read permission and then previews that
     * item.
     */
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View v) {
                PermissionUtils.requestReadMediaPermission(FeedbackActivity.this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Previews only when every requested permission was granted and the list
                        // is not empty; position comes from the adapter.
                        if (all && selectList.size() > 0) {
                            LocalMedia media = selectList.get(position);
                            String pictureType = media.getPictureType();
                            // Only the three cases below open a preview; any other value does
                            // nothing.
                            int mediaType = PictureMimeType.pictureToVideo(pictureType);
                            switch (mediaType) {
                                case 1:
                                    // 预览图片
                                    PictureSelector.create(FeedbackActivity.this).externalPicturePreview(position, selectList);
                                    break;
                                case 2:
                                    // 预览视频
                                    PictureSelector.create(FeedbackActivity.this).externalPictureVideo(media.getPath());
                                    break;
                                case 3:
                                    // 预览音频
                                    PictureSelector.create(FeedbackActivity.this).externalPictureAudio(media.getPath());
                                    break;
                            }
                        }
                    }
                });
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Hides the keyboard first so the bottom popup is not covered by it.
            InputUtil.hideKeyboard(findViewById(R.id.feedback_set));
            showPop();
        }
    };


    /**
     * Builds a bottom popup with album, camera and cancel buttons. It dims the whole window while
     * the popup is open, and the dismiss listener restores full opacity however the popup closes.
     */
    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable, together with outside-touchable, lets a tap outside
        // the popup dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        //设置背景色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Half opacity dims the screen behind the popup; onDismiss sets it back to 1.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Every button, cancel included, closes the popup after starting its own action.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        PermissionUtils.requestReadMediaPermission(FeedbackActivity.this, new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {// 相册
                                    // Images only, between 1 and maxSelectNum per pick,
                                    // compressed, with no camera tile. The result returns through
                                    // onActivityResult under CHOOSE_REQUEST.
                                    PictureSelector.create(FeedbackActivity.this).openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(maxSelectNum).minSelectNum(1).imageSpanCount(4)
                                            .compress(true).isCamera(false).selectionMode(PictureConfig.MULTIPLE)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            }
                        });
                        break;
                    case R.id.tv_camera:
                        PermissionUtils.requestCameraPermission(FeedbackActivity.this, new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The camera uses the same CHOOSE_REQUEST code, so its photo takes
                                // the same append path as gallery picks.
                                if (all) {
                                    // 单独拍照
                                    PictureSelector.create(FeedbackActivity.this).openCamera(PictureMimeType.ofImage()).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            }
                        });
                        break;
                }
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    /**
     * Does nothing when no popup is showing. Clearing pop makes the next showPop build a fresh
     * one.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
    }

    /**
     * Handles the back, submit and model-picker clicks bound in the view binding.
     */
    @OnClick({R.id.iv_back, R.id.btn_submit, R.id.selectModel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.selectModel:
                // radioUtilDialog is null when the model list could not be built.
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
                break;
            case R.id.btn_submit:
                String content = etText.getText().toString();
                // The login check runs first, so a logged-out user sees only that message.
                if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    ToastUtils.show(getActivity(), getString(R.string.user_not_logged_in));
                } else {
                    // Each pick can add up to three images to the list, so the total can pass
                    // three and is rejected here.
                    if (selectList.size() > 3) {
                        ToastUtils.show(getActivity(), getString(R.string.max_three));
                        return;
                    }
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show(this, getString(R.string.feedback_cannot_be_empty));
                        return;
                    }
                    // Ignores a submit within 300 ms of the last accepted one. The time is
                    // recorded only after validation passes, so failed attempts don't start the
                    // interval. uptimeMillis is not affected by wall-clock changes.
                    if (SystemClock.uptimeMillis() - mLastClickTime < CLICK_INTERVAL_TIME) {
                        return;
                    }
                    mLastClickTime = SystemClock.uptimeMillis();
                    // Images are uploaded first; printComplete then posts the feedback with the
                    // joined URLs.
                    uploadPictures(new UploadPicturesCallback() {
                        @Override
                        public void printComplete(String myNumbers) {
                            feedback(myNumbers);
                        }

                        @Override
                        public void onPrintPallback(PrintStatus printStatus) {

                        }
                    });
                }

                break;
        }
    }

    private static final long CLICK_INTERVAL_TIME = 300;

    private long mLastClickTime = 0;

    /**
     * Comma-joined upload URLs built while uploading. Reset at each submit and after each complete batch.
     */
    String myNumbers = "";

    /**
     * Holds the URL from the latest upload response before it is appended to myNumbers.
     */
    String fileId = "";
    private NewProgressDialog newProgressDialog;

    private void uploadPictures(final UploadPicturesCallback uploadPicturesCallback) {
        String content = etText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, getString(R.string.feedback_cannot_be_empty));
            return;
        }
        newProgressDialog.show();
        I = 0;
        myNumbers = "";
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                File f = new File(selectList.get(i).getPath());
                // All uploads start without waiting for each other, so URLs are joined in the
                // order responses arrive, not list order.
                HttpUtil.okGoHttpsUploadPhoto(f, "post", 0, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
                    @Override
                    public void callBackWhenSuccess(String responseCloud) {
                        RequestReturnPhotoData retBean = new Gson().fromJson(responseCloud, RequestReturnPhotoData.class);
                        // The response code is compared as the string "200".
                        if ("200".equals(retBean.code)) {
                            if (retBean.data != null) {
                                fileId = retBean.data.url;
                                myNumbers = myNumbers + "," + fileId;
                                I++;
                                if (selectList.size() == I) {
                                    if (uploadPicturesCallback != null) {
                                        // Removes the leading comma, e.g. ",a.jpg,b.jpg" becomes
                                        // "a.jpg,b.jpg".
                                        myNumbers = myNumbers.substring(1, myNumbers.length());
                                        uploadPicturesCallback.printComplete(myNumbers);
                                    }
                                    myNumbers = "";
                                }
                            }
                        } else {
                            // A non-200 reply shows the server message, closes the dialog and
                            // finishes the screen.
                            ToastUtils.show(retBean.msg);
                            newProgressDialog.dismiss();
                            FeedbackActivity.this.finish();
                        }
                    }

                    // After a failure the counter never reaches the list size, so no feedback is
                    // posted. The dialog closes, and a new submit restarts every upload.
                    @Override
                    public void callBackWhenFail(String errorMessage) {
                        newProgressDialog.dismiss();
                        ToastUtils.show(errorMessage);
                    }
                });
            }
        } else {
            feedback("");
        }
    }

    // 已上传成功的图片数
    int I;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // Appends rather than replaces, so repeated picks add up in the grid.
                    selectList.addAll(localMedia);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * Posts the feedback. Despite its name, the fileId parameter holds the whole comma-joined URL
     * list, or "" when there are no images. The dialog may already be showing from the upload
     * step.
     */
    private void feedback(String fileId) {
        String content = etText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, getString(R.string.feedback_cannot_be_empty));
            return;
        }
        String contact = editContact.getText().toString();
        newProgressDialog.show();
        JSONObject object = new JSONObject();
        // put throws JSONException only for invalid values. The exception is printed and the
        // request is still sent with whatever fields were set.
        try {
            object.put("content", content);
            object.put("contact", contact);
            object.put("url", fileId);
            object.put("title", getString(R.string.feedback));
            object.put("userId", SharePreUtil.getUserId());
            object.put("machineId", MachineId);
            object.put("clientType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A "200" code shows success and closes the screen. Other codes go to ReturnCodeUtils with
        // the server message. An empty response toasts that empty string.
        HttpUtil.okGoHttpsUtils(object, "post", "maintain/app/sys/upload", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String responseCloud) {
                newProgressDialog.dismiss();
                if (!TextUtils.isEmpty(responseCloud)) {
                    RequestReturnData retBean = new Gson().fromJson(responseCloud, RequestReturnData.class);
                    if ("200".equals(retBean.code)) {
                        ToastUtils.show(FeedbackActivity.this, getString(R.string.submitted_successfully));
                        FinishActivityManager.getManager().finishActivity(FeedbackActivity.this);
                    } else {
                        ReturnCodeUtils.show(FeedbackActivity.this.getActivity(), retBean.code, retBean.msg);
                    }
                } else {
                    ToastUtils.show(responseCloud);
                }
            }

            @Override
            public void callBackWhenFail(String errorMessage) {
                newProgressDialog.dismiss();
                ToastUtils.show(errorMessage);
            }
        });
    }


    @Override
    protected void initData() {
    }

    /**
     * Exact, case-sensitive linear search. It returns 0 when nothing matches, including for an
     * empty list, and the caller then fails on list.get(0).
     */
    private int findMachineIndex(String machineName, List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(machineName)) {
                return i;
            }
        }
        return 0;
    }


}
