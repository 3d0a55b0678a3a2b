/*
 * Binds the dialog_tranparent_menu layout: a LinearLayout root with three TextViews, tv_cancel,
 * tv_menu1 and tv_menu2. The inflate overloads load the layout and call bind. bind resolves the
 * three ids in that order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * <li>DialogTranparentMenuBinding可以以创建dialog_tranparent_menu.xml的映射关系。<br>
 * <li>每个字段的名称将与控件id相同。布局中使用下划线将被转换为驼峰表示，例如label_name将映射为labelName。<br>
 * <li>看到DialogTranparentMenuBinding是否有tvCancel这个字段，就可以知道布局文件中是否有id是tv_cancel的控件。<br>
 */
public final class DialogTranparentMenuBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * The two menu entries are plain TextViews, so any click behavior is attached by callers through
   * these fields.
   */
  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  private DialogTranparentMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvMenu1, @NonNull TextView tvMenu2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
  }

  /**
   * 实现ViewBinding的getRoot方法返回布局的根节点。
   * @return 返回当前布局的根节点。
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 在没有父布局的情况下加载布局，等同于inflate(inflater, null, false)。
   * @param inflater 用于加载布局的LayoutInflater。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogTranparentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 加载R.layout.dialog_tranparent_menu布局（inflate的第三个参数attachToRoot固定为false），
   * attachToParent为true时再把布局添加到parent中，最后通过bind得到Binding对象。
   * @param inflater 用于加载布局的LayoutInflater。
   * @param parent 父布局ViewGroup
   * @param attachToParent 为true时把加载的布局添加到parent中。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogTranparentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the only attachment is the optional addView below.
    View root = inflater.inflate(R.layout.dialog_tranparent_menu, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 从布局中依次按id取出各个控件，缺少任何一个控件时抛出NullPointerException。
   * @param view 布局文件的根节点。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogTranparentMenuBinding bind(@NonNull View view) {
    // Set before every lookup, so a break leaves the failing id available to the code after the
    // block.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // Checked in order: with tv_cancel present and both menu views absent, the break leaves id
      // at R.id.tv_menu1.
      TextView tvCancel = ViewBindings.findChildViewById(view, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_menu1;
      TextView tvMenu1 = ViewBindings.findChildViewById(view, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu2;
      TextView tvMenu2 = ViewBindings.findChildViewById(view, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      // All three were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogTranparentMenuBinding((LinearLayout) view, tvCancel, tvMenu1, tvMenu2);
    }
    // The thrown message ends with a resource name such as package:id/tv_menu2 instead of the raw
    // integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
