/*
 * Binds the views of the dialog_height_zj layout into one object whose root is a LinearLayout,
 * holding one XEditText and four TextViews. Both inflate overloads load the layout and pass the
 * result to bind. bind looks up each required child by id in a fixed order and builds the binding
 * only when all five are found. The binding holds only these final view references, so it is tied
 * to the one view tree it was built from.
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
import com.nornenix.app.view.XEditText;

/**
 * <li>DialogHeightZjBinding可以以创建dialog_height_zj.xml的映射关系。<br>
 * <li>每个字段的名称将与控件id相同。布局中使用下划线将被转换为驼峰表示，例如label_name将映射为labelName。<br>
 * <li>看到DialogHeightZjBinding是否有cancel这个字段，就可以知道布局文件中是否有id是cancel的控件。<br>
 */
public final class DialogHeightZjBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is the view a caller hands to a dialog or
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final XEditText heightEtYy;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private DialogHeightZjBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull XEditText heightEtYy, @NonNull TextView sure, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.heightEtYy = heightEtYy;
    this.sure = sure;
    this.tv1 = tv1;
    this.tv2 = tv2;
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
  public static DialogHeightZjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 加载R.layout.dialog_height_zj布局（inflate的第三个参数attachToRoot固定为false），
   * attachToParent为true时再把布局添加到parent中，最后通过bind得到Binding对象。
   * @param inflater 用于加载布局的LayoutInflater。
   * @param parent 父布局ViewGroup
   * @param attachToParent 为true时把加载的布局添加到parent中。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogHeightZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent's attributes without adding the view yet. A null parent gives the root no such
    // params.
    View root = inflater.inflate(R.layout.dialog_height_zj, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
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
  public static DialogHeightZjBinding bind(@NonNull View view) {
    // Set before each lookup, so after a break it still names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.cancel;
      // Lookups run in field order and stop at the first miss. If cancel and heightEtYy exist but
      // sure does not, the break leaves id at R.id.sure, and only sure is reported.
      TextView cancel = ViewBindings.findChildViewById(view, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.height_et_yy;
      XEditText heightEtYy = ViewBindings.findChildViewById(view, id);
      if (heightEtYy == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(view, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(view, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(view, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast still throws ClassCastException if
      // the given view is not a LinearLayout.
      return new DialogHeightZjBinding((LinearLayout) view, cancel, heightEtYy, sure, tv1, tv2);
    }
    // Converts the numeric id into its "package:type/entry" resource name, ending for example in
    // id/sure, so the message is readable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
