/*
 * Binds the dialog_select_image layout: a RelativeLayout root and three Buttons. The inflate
 * overloads load the layout and call bind. bind finds btn_album, btn_cancel and btn_take_photo in
 * that order. It reuses the root view itself for rlSelectImage, so only the three buttons can be
 * missing.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * <li>DialogSelectImageBinding可以以创建dialog_select_image.xml的映射关系。<br>
 * <li>每个字段的名称将与控件id相同。布局中使用下划线将被转换为驼峰表示，例如label_name将映射为labelName。<br>
 * <li>看到DialogSelectImageBinding是否有btnAlbum这个字段，就可以知道布局文件中是否有id是btn_album的控件。<br>
 */
public final class DialogSelectImageBinding implements ViewBinding {
  /**
   * The same object as rlSelectImage, because bind passes the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAlbum;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnTakePhoto;

  /**
   * Duplicates rootView: both fields refer to one RelativeLayout, so changing either changes the
   * other.
   */
  @NonNull
  public final RelativeLayout rlSelectImage;

  private DialogSelectImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAlbum,
      @NonNull Button btnCancel, @NonNull Button btnTakePhoto,
      @NonNull RelativeLayout rlSelectImage) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnCancel = btnCancel;
    this.btnTakePhoto = btnTakePhoto;
    this.rlSelectImage = rlSelectImage;
  }

  /**
   * 实现ViewBinding的getRoot方法返回布局的根节点。
   * @return 返回当前布局的根节点。
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 在没有父布局的情况下加载布局，等同于inflate(inflater, null, false)。
   * @param inflater 用于加载布局的LayoutInflater。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  /**
   * 加载R.layout.dialog_select_image布局（inflate的第三个参数attachToRoot固定为false），
   * attachToParent为true时再把布局添加到parent中，最后通过bind得到Binding对象。
   * @param inflater 用于加载布局的LayoutInflater。
   * @param parent 父布局ViewGroup
   * @param attachToParent 为true时把加载的布局添加到parent中。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachment happens only through the addView branch that follows.
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    // A true flag requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 从布局中依次按id取出各个控件，缺少任何一个控件时抛出NullPointerException。
   * rlSelectImage就是布局的根节点。
   * @param view 布局文件的根节点。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View view) {
    // Holds the id being looked up, so the message after the block names the button that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_album;
      // Lookups stop at the first null. With btn_album present but btn_cancel and btn_take_photo
      // absent, id ends as R.id.btn_cancel.
      Button btnAlbum = ViewBindings.findChildViewById(view, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(view, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = ViewBindings.findChildViewById(view, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      // No lookup is done for this field. The root is cast directly, so this step can fail only
      // with ClassCastException, never through the missing-id path.
      RelativeLayout rlSelectImage = (RelativeLayout) view;

      // The root is cast a second time for rootView, which yields the same object that
      // rlSelectImage holds.
      return new DialogSelectImageBinding((RelativeLayout) view, btnAlbum, btnCancel, btnTakePhoto,
          rlSelectImage);
    }
    // The message reads "Missing required view with ID: " followed by a resource name such as
    // package:id/btn_cancel.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
