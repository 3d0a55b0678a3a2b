/*
 * Maps the dialog_move_category_folder layout onto a binding whose root is a ConstraintLayout,
 * holding a RecyclerView and two TextViews. The inflate overloads load the layout and call bind.
 * bind resolves recycler_view_folder, tv_left and tv_right in that order, and any miss ends in a
 * NullPointerException naming that id. Callers reach the children through the public final fields
 * and the root through getRoot.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * <li>DialogMoveCategoryFolderBinding可以以创建dialog_move_category_folder.xml的映射关系。<br>
 * <li>每个字段的名称将与控件id相同。布局中使用下划线将被转换为驼峰表示，例如label_name将映射为labelName。<br>
 * <li>看到DialogMoveCategoryFolderBinding是否有recyclerViewFolder这个字段，就可以知道布局文件中是否有id是recycler_view_folder的控件。<br>
 */
public final class DialogMoveCategoryFolderBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is kept here. No adapter or layout manager is set on the list by this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerViewFolder;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private DialogMoveCategoryFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewFolder, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.recyclerViewFolder = recyclerViewFolder;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * 实现ViewBinding的getRoot方法返回布局的根节点。
   * @return 返回当前布局的根节点。
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 在没有父布局的情况下加载布局，等同于inflate(inflater, null, false)。
   * @param inflater 用于加载布局的LayoutInflater。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogMoveCategoryFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * 加载R.layout.dialog_move_category_folder布局（inflate的第三个参数attachToRoot固定为false），
   * attachToParent为true时再把布局添加到parent中，最后通过bind得到Binding对象。
   * @param inflater 用于加载布局的LayoutInflater。
   * @param parent 父布局ViewGroup
   * @param attachToParent 为true时把加载的布局添加到parent中。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogMoveCategoryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater never attaches the view itself. That keeps
    // attachment under the single addView call below.
    View root = inflater.inflate(R.layout.dialog_move_category_folder, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it unchecked.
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
  public static DialogMoveCategoryFolderBinding bind(@NonNull View view) {
    // Tracks the id currently being resolved, so the error after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.recycler_view_folder;
      // The RecyclerView is checked first. If it and tv_left are both missing, the exception names
      // recycler_view_folder, not tv_left.
      RecyclerView recyclerViewFolder = ViewBindings.findChildViewById(view, id);
      if (recyclerViewFolder == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(view, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(view, id);
      if (tvRight == null) {
        break missingId;
      }

      // All three children were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogMoveCategoryFolderBinding((ConstraintLayout) view, recyclerViewFolder,
          tvLeft, tvRight);
    }
    // getResourceName yields text like package:id/tv_right, which is appended to the fixed message
    // prefix.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
