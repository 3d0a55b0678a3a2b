/*
 * Builds a binding for the dialog_save_template layout: a LinearLayout root with five TextViews,
 * three of which are named as buttons, plus a message and a title. Each inflate overload loads the
 * layout and routes it through bind. bind resolves tv_button1, tv_button2, tv_button3, tv_message
 * and tv_title strictly in that order. It returns a binding only when every one is present, and
 * otherwise throws for the first absent id.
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
 * <li>DialogSaveTemplateBinding可以以创建dialog_save_template.xml的映射关系。<br>
 * <li>每个字段的名称将与控件id相同。布局中使用下划线将被转换为驼峰表示，例如label_name将映射为labelName。<br>
 * <li>看到DialogSaveTemplateBinding是否有tvButton1这个字段，就可以知道布局文件中是否有id是tv_button1的控件。<br>
 */
public final class DialogSaveTemplateBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three button fields are plain TextViews, so any click handling must be attached by callers
   * through these references.
   */
  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvButton3;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogSaveTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvButton1,
      @NonNull TextView tvButton2, @NonNull TextView tvButton3, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvButton3 = tvButton3;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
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
  public static DialogSaveTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent: the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 加载R.layout.dialog_save_template布局（inflate的第三个参数attachToRoot固定为false），
   * attachToParent为true时再把布局添加到parent中，最后通过bind得到Binding对象。
   * @param inflater 用于加载布局的LayoutInflater。
   * @param parent 父布局ViewGroup
   * @param attachToParent 为true时把加载的布局添加到parent中。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogSaveTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so whether the view joins parent depends only on the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.dialog_save_template, parent, false);
    // parent cannot be null when this is true, because addView is invoked on it directly.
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
  public static DialogSaveTemplateBinding bind(@NonNull View view) {
    // Reassigned before each of the five lookups, so a break leaves the failing id here.
    int id;
    missingId: {
      id = R.id.tv_button1;
      // Each lookup that returns null breaks at once. For example, if tv_button2 and tv_title are
      // both absent, only tv_button2 is reported, because it is checked earlier.
      TextView tvButton1 = ViewBindings.findChildViewById(view, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button2;
      TextView tvButton2 = ViewBindings.findChildViewById(view, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_button3;
      TextView tvButton3 = ViewBindings.findChildViewById(view, id);
      if (tvButton3 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(view, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after the five successful lookups. The cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new DialogSaveTemplateBinding((LinearLayout) view, tvButton1, tvButton2, tvButton3,
          tvMessage, tvTitle);
    }
    // The resource name, such as package:id/tv_message, makes the thrown message identify the view
    // instead of a bare integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
