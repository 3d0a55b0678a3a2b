/*
 * Asks for camera and media-read permission and, once every requested permission is granted, opens
 * a single-image picker with a camera button and compression. The chosen image is returned to the
 * calling activity's onActivityResult under the given request code.
 */
package com.nornenix.app.uitls;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.nornenix.app.R;
import com.nornenix.app.permission.PermissionUtils;

import java.util.List;
import com.luck.picture.lib.config.PictureConfig;

public class Ocr {
    /**
     * 打开相册或者相机拍照
     **/
    public void takePhoto(Activity context, int requestCode) {
        PermissionUtils.requestCameraAndReadMediaPermission(context, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                 // If any permission is refused the callback just returns, so no picker opens and
                 // the activity receives no result for this request code.
                 if (!allGranted) {
                     return;
                 }

                // The selector is created from the same activity that receives the result, so
                // requestCode must be one that this activity's onActivityResult handles.
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_QQ_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(false)// 是否可预览视频
                        .enablePreviewAudio(false) // 是否可播放音频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .compress(true)// 是否压缩
                        .glideOverride(200, 200)// glide 加载宽高
                        .isGif(false)// 是否显示gif图片
                        .openClickSound(false)// 是否开启点击声音
                        .forResult(requestCode);//结果回调onActivityResult code

            }


        });
    }


}
