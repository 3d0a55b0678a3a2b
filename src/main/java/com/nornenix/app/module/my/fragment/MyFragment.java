package com.nornenix.app.module.my.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.bean.NoDataBeanTemple;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.bean.RequestReturnData;
import com.nornenix.app.module.login.activity.LoginActivity;
import com.nornenix.app.module.my.activity.AboutUsActivity;
import com.nornenix.app.module.my.activity.FeedbackActivity;
import com.nornenix.app.module.my.activity.FontActivity;
import com.nornenix.app.module.my.activity.LanguageManagementActivity;
import com.nornenix.app.module.my.activity.MessageActivity;
import com.nornenix.app.module.my.activity.MyPrinterActivity;
import com.nornenix.app.module.my.activity.ProfileActivity;
import com.nornenix.app.module.my.activity.TeachActivity;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StatusBarUtils;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.CircleImageView;
import com.nornenix.sdk.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment {

    private static final int FONT_REQUEST_CODE = 222;

    @BindView(R.id.status_bar_place)
    View statusBarPlace;
    @BindView(R.id.iv_center_img_head)
    CircleImageView ivCenterImgHead;

    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.iv_setting)
    View ivSetting;

    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.ivNews)
    ImageView ivNews;
    @BindView(R.id.UnreadNumber)
    View UnreadNumber;


    @Override
    public void onResume() {
        super.onResume();
        setLanguage();

        //登录
        refreshPage();
        if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            getUnreadMessages();
        }

    }


    //我的页面的消息展示
    private void getUnreadMessages() {
        JSONArray array = new JSONArray();
        HttpUtil.okGoHttpsUtils(array, "get", "maintain/app/sys/getAnswerTotal", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (response != null) {
                    NoDataBeanTemple temple = gson.fromJson(response, NoDataBeanTemple.class);
                    if ("200".equals(temple.code)) {
                        Integer data = temple.data;
                        if (data != null && data > 0) {
                            UnreadNumber.setVisibility(View.VISIBLE);
                        } else {
                            UnreadNumber.setVisibility(View.GONE);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), temple.code, temple.msg);
                    }
                }
            }

            @Override
            public void callBackWhenFail(String message) {
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusBarPlace.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getActivity());

    }

    private void refreshPage() {
        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            //未登录
            tvLoginType.getPaint().setFakeBoldText(false);
            ivSetting.setVisibility(View.GONE);
            ivNews.setVisibility(View.GONE);   // 信息
            tvLoginType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvLoginType.setText(R.string.click_to_login);
            tvLoginType.setVisibility(View.VISIBLE);
            tvPhoneNumber.setVisibility(View.GONE);
            ivCenterImgHead.setImageResource(R.mipmap.ic_default_head);

        } else {
            tvLoginType.getPaint().setFakeBoldText(true);
            ivSetting.setVisibility(View.VISIBLE);
            ivNews.setVisibility(View.VISIBLE);   // 信息
            tvLoginType.setVisibility(TextUtils.isEmpty(SharePreUtil.getNickname()) ? View.GONE : View.VISIBLE);
            tvLoginType.setText(SharePreUtil.getNickname());

            Drawable firstDrawable = ContextCompat.getDrawable(getActivity(), R.mipmap.my_user_name_edit);
            tvLoginType.setCompoundDrawablesWithIntrinsicBounds(null, null, firstDrawable, null);

            tvPhoneNumber.setVisibility(View.VISIBLE);
            tvPhoneNumber.setText("ID: " + SharePreUtil.getUserName());
            GlideUtils.show(getContext(), HttpUtil.httpsUrlPhoto + SharePreUtil.getHeadImgUrl(), R.mipmap.ic_default_head, ivCenterImgHead);

        }
    }


    private void setLanguage() {
        if (SharePreUtil.getInt("SP_MultiLanguage", 0) == 0) {
            tvLanguage.setText(R.string.follow_system);
        } else {
            tvLanguage.setText(SharePreUtil.getLanguage());
        }
        String fontUsedName = SharePreUtil.getFontUsedName();
        if (!TextUtils.isEmpty(fontUsedName)) {
            tvFont.setText(fontUsedName);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        LogUtils.i("test", "MyFragment");
    }

    @OnClick({R.id.ivNews, R.id.iv_setting, R.id.iv_center_img_head, R.id.rl_machine_connection, R.id.rl_language_management, R.id.rl_font_management, R.id.rl_about_us, R.id.rl_teach, R.id.rl_feedback, R.id.tv_login_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //编辑用户名（未登录时跳转登录）
            case R.id.tv_login_type:
                editUserName();
                break;
            //我的信息
            case R.id.iv_center_img_head:
            case R.id.iv_setting:
                if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ProfileActivity.class));
                }
                break;
            //我的打印机
            case R.id.rl_machine_connection:
                startActivity(new Intent(getActivity(), MyPrinterActivity.class));
                break;
            //字体管理
            case R.id.rl_font_management:
                Intent fontActivity = new Intent(getActivity(), FontActivity.class);
                startActivityForResult(fontActivity, FONT_REQUEST_CODE);
                break;
            //语言管理
            case R.id.rl_language_management:
                startActivity(new Intent(getActivity(), LanguageManagementActivity.class));
                break;
            //关于我们
            case R.id.rl_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            //功能演示
            case R.id.rl_teach:
                startActivity(new Intent(getActivity(), TeachActivity.class));
                break;
            //意见反馈
            case R.id.rl_feedback:
                String sessionId = SharePreUtil.getSessionId();
                if (TextUtils.isEmpty(sessionId)) {
                    ToastUtils.show(getActivity(), getString(R.string.user_not_logged_in));
                } else {
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                }
                break;
            //信息（之后继续执行 default）
            case R.id.ivNews:
                Intent messageActivity = new Intent(getActivity(), MessageActivity.class);
                startActivity(messageActivity);
            default:
                Log.i("click", "default");
                break;

        }
    }


    // 编辑用户名
    private void editUserName() {
        String sessionId = SharePreUtil.getSessionId();
        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(sessionId)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            TagAttributeInputDialog inputDialog = new TagAttributeInputDialog(getActivity(), getString(R.string.set_nickname), getString(R.string.enter_nickname), -1, SharePreUtil.getNickname(), 30, new TagAttributeInputDialog.OnInputDialogComfirm() {
                @Override
                public void onInputDialogComfirm(String editText) {
                    if (TextUtils.isEmpty(editText)) {
                        ToastUtils.show(getString(R.string.the_entered_nickname_cannot_be_empty));
                    } else {
                        if (editText.equals(tvLoginType.getText().toString().trim())) {
                            return;
                        }
                        updateUserInfo(editText);

                    }
                }
            });
        }
    }


    private void updateUserInfo(final String nickname) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreUtil.getUserId());
            jsonObject.put("nickName", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final NewProgressDialog progressDialog = new NewProgressDialog(getActivity());
        progressDialog.show();
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "auth/user/update/nickname", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                progressDialog.dismiss();
                RequestReturnData requestReturnData = gson.fromJson(response, RequestReturnData.class);
                if ("200".equals(requestReturnData.code)) {
                    SharePreUtil.setNickname(nickname);
                    tvLoginType.setText(nickname);
                    ToastUtils.show(getString(R.string.nickname_changed_successfully));
                } else {
                    ReturnCodeUtils.show(getActivity(), requestReturnData.code, requestReturnData.msg);
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                progressDialog.dismiss();
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FONT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String fontUsedName = SharePreUtil.getFontUsedName();
            String fontName = "";
            if (TextUtils.isEmpty(fontUsedName)) {
                fontName = getString(R.string.default_font);
            } else {
                fontName = fontUsedName;
            }
            tvFont.setText(fontName);
        }
    }

}
