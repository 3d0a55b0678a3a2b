/*
 * Binds the dialog_select_theme layout: a RelativeLayout root with three LinearLayout children.
 * Inflation passes through bind. bind locates ll_gongye_item, ll_jiayong_item and ll_q1_item in
 * turn and stores the root under both rootView and rlSelectImage. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * <li>DialogSelectThemeBinding可以以创建dialog_select_theme.xml的映射关系。<br>
 * <li>每个字段的名称将与控件id相同。布局中使用下划线将被转换为驼峰表示，例如label_name将映射为labelName。<br>
 * <li>看到DialogSelectThemeBinding是否有llGongyeItem这个字段，就可以知道布局文件中是否有id是ll_gongye_item的控件。<br>
 */
public final class DialogSelectThemeBinding implements ViewBinding {
  /**
   * Same reference as rlSelectImage, because bind supplies the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three item fields are LinearLayouts; bind checks only that each one exists, and nothing in
   * this class gives them content or behavior.
   */
  @NonNull
  public final LinearLayout llGongyeItem;

  @NonNull
  public final LinearLayout llJiayongItem;

  @NonNull
  public final LinearLayout llQ1Item;

  /**
   * Not looked up by id. It is the root view itself, so it is always present once bind reaches the
   * constructor.
   */
  @NonNull
  public final RelativeLayout rlSelectImage;

  private DialogSelectThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGongyeItem, @NonNull LinearLayout llJiayongItem,
      @NonNull LinearLayout llQ1Item, @NonNull RelativeLayout rlSelectImage) {
    this.rootView = rootView;
    this.llGongyeItem = llGongyeItem;
    this.llJiayongItem = llJiayongItem;
    this.llQ1Item = llQ1Item;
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
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 加载R.layout.dialog_select_theme布局（inflate的第三个参数attachToRoot固定为false），
   * attachToParent为true时再把布局添加到parent中，最后通过bind得到Binding对象。
   * @param inflater 用于加载布局的LayoutInflater。
   * @param parent 父布局ViewGroup
   * @param attachToParent 为true时把加载的布局添加到parent中。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument means only the branch below adds the root to parent.
    View root = inflater.inflate(R.layout.dialog_select_theme, parent, false);
    // parent must be non-null for a true flag, since addView is invoked on it.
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
  public static DialogSelectThemeBinding bind(@NonNull View view) {
    // Records the id under lookup, so a break leaves the failing id for the error message.
    int id;
    missingId: {
      id = R.id.ll_gongye_item;
      // Children are checked in declared order. If ll_jiayong_item and ll_q1_item are both absent,
      // the exception names ll_jiayong_item.
      LinearLayout llGongyeItem = ViewBindings.findChildViewById(view, id);
      if (llGongyeItem == null) {
        break missingId;
      }

      id = R.id.ll_jiayong_item;
      LinearLayout llJiayongItem = ViewBindings.findChildViewById(view, id);
      if (llJiayongItem == null) {
        break missingId;
      }

      id = R.id.ll_q1_item;
      LinearLayout llQ1Item = ViewBindings.findChildViewById(view, id);
      if (llQ1Item == null) {
        break missingId;
      }

      // A direct cast, not a search. A root that is not a RelativeLayout throws ClassCastException
      // here rather than the missing-view exception.
      RelativeLayout rlSelectImage = (RelativeLayout) view;

      // The second cast of the same view produces rootView, identical to rlSelectImage.
      return new DialogSelectThemeBinding((RelativeLayout) view, llGongyeItem, llJiayongItem,
          llQ1Item, rlSelectImage);
    }
    // Produces a resource name such as package:id/ll_q1_item, which is appended to the fixed
    // prefix.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
