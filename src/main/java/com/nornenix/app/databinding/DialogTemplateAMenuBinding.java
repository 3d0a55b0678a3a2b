/*
 * Binds the dialog_template_a_menu layout: a RelativeLayout root, a RecyclerView and two
 * TextViews. The inflate overloads load the layout and call bind. bind first takes the root as
 * rlTemplate, then finds rv_recycler_view, tv_shut_down and tv_sure in that order. The binding is
 * returned only if all three are present.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * <li>DialogTemplateAMenuBinding可以以创建dialog_template_a_menu.xml的映射关系。<br>
 * <li>每个字段的名称将与控件id相同。布局中使用下划线将被转换为驼峰表示，例如label_name将映射为labelName。<br>
 * <li>看到DialogTemplateAMenuBinding是否有rvRecyclerView这个字段，就可以知道布局文件中是否有id是rv_recycler_view的控件。<br>
 */
public final class DialogTemplateAMenuBinding implements ViewBinding {
  /**
   * Refers to the same RelativeLayout as rlTemplate.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root view itself rather than from a child lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlTemplate;

  /**
   * Only the reference is stored. No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvShutDown;

  @NonNull
  public final TextView tvSure;

  private DialogTemplateAMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTemplate, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvShutDown, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rlTemplate = rlTemplate;
    this.rvRecyclerView = rvRecyclerView;
    this.tvShutDown = tvShutDown;
    this.tvSure = tvSure;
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
  public static DialogTemplateAMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached and with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * 加载R.layout.dialog_template_a_menu布局（inflate的第三个参数attachToRoot固定为false），
   * attachToParent为true时再把布局添加到parent中，最后通过bind得到Binding对象。
   * @param inflater 用于加载布局的LayoutInflater。
   * @param parent 父布局ViewGroup
   * @param attachToParent 为true时把加载的布局添加到parent中。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogTemplateAMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so adding to parent is controlled only by the branch below.
    View root = inflater.inflate(R.layout.dialog_template_a_menu, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 从布局中依次按id取出各个控件，缺少任何一个控件时抛出NullPointerException。
   * rlTemplate就是布局的根节点。
   * @param view 布局文件的根节点。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogTemplateAMenuBinding bind(@NonNull View view) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // if every child id exists.
    RelativeLayout rlTemplate = (RelativeLayout) view;
    // Holds the id of the current lookup, so the error after the labeled block names the one that
    // failed.
    int id;
    missingId: {
      id = R.id.rv_recycler_view;
      // First miss wins. If rv_recycler_view is found but tv_shut_down and tv_sure are not, id
      // ends as R.id.tv_shut_down.
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(view, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_shut_down;
      TextView tvShutDown = ViewBindings.findChildViewById(view, id);
      if (tvShutDown == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(view, id);
      if (tvSure == null) {
        break missingId;
      }

      // All lookups succeeded, and the root is cast again for rootView, giving the same object as
      // rlTemplate.
      return new DialogTemplateAMenuBinding((RelativeLayout) view, rlTemplate, rvRecyclerView,
          tvShutDown, tvSure);
    }
    // Builds a message ending in a resource name such as package:id/tv_sure.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
