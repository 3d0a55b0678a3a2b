/*
 * Builds and shows a photo-source dialog from dialog_select_image as soon as it is constructed, so
 * callers only need to create it. Take-photo and album call the matching listener method and then
 * dismiss; the cancel button, the rl_select_image view and a touch outside only close it. A null
 * listener is allowed and makes the two source buttons just dismiss.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nornenix.app.R;

/**
 * Description: 选择图片的dialog
 */
public class SelectImageDialog {
    private final MyDialog dialog;

    public SelectImageDialog(Context context, final OnClickListener listener) {
        View dialogContainer = LayoutInflater.from(context).inflate(R.layout.dialog_select_image, null);
        this.dialog = new MyDialog(context, 0, 0, dialogContainer, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);

        View rlSelectImage = dialogContainer.findViewById(R.id.rl_select_image);
        rlSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        View btnTakePhoto = dialogContainer.findViewById(R.id.btn_take_photo);
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before dismiss, so the dialog is still showing while the
                    // callback executes.
                    listener.onTakePhotoClickListener();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        View btnAlbum = dialogContainer.findViewById(R.id.btn_album);
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAlbumClickListener();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        View btnCancel = dialogContainer.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Shown from the constructor; the instance keeps the dialog in a field that nothing
        // outside can reach.
        dialog.show();
    }

    public interface OnClickListener {
        void onTakePhotoClickListener();

        void onAlbumClickListener();
    }
}
