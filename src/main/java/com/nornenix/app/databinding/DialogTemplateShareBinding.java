/*
 * Binds the dialog_template_share layout, a LinearLayout root holding seven views: four TextViews
 * used as message, title and two buttons, an EditText for a phone number, and an area-code
 * LinearLayout with its TextView. The inflate overloads load the layout and delegate to bind. bind
 * checks the seven ids in a fixed order and builds the binding only when all are found; otherwise
 * it throws for the first one absent.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * <li>DialogTemplateShareBinding可以以创建dialog_template_share.xml的映射关系。<br>
 * <li>每个字段的名称将与控件id相同。布局中使用下划线将被转换为驼峰表示，例如label_name将映射为labelName。<br>
 * <li>看到DialogTemplateShareBinding是否有backMessage这个字段，就可以知道布局文件中是否有id是back_message的控件。<br>
 */
public final class DialogTemplateShareBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts the received view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backMessage;

  @NonNull
  public final TextView backTitle;

  /**
   * Named as buttons but typed as TextView, so callers set click listeners on these references
   * themselves.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Only a reference to the input view is stored. Reading and checking its text is left to
   * callers.
   */
  @NonNull
  public final EditText etPhoneNumber;

  /**
   * The container and tvAreaCode are bound separately, so either can be reached without searching
   * inside the other.
   */
  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final TextView tvAreaCode;

  private DialogTemplateShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backMessage, @NonNull TextView backTitle, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText etPhoneNumber,
      @NonNull LinearLayout llAreaCode, @NonNull TextView tvAreaCode) {
    this.rootView = rootView;
    this.backMessage = backMessage;
    this.backTitle = backTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPhoneNumber = etPhoneNumber;
    this.llAreaCode = llAreaCode;
    this.tvAreaCode = tvAreaCode;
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
  public static DialogTemplateShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the caller receives an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 加载R.layout.dialog_template_share布局（inflate的第三个参数attachToRoot固定为false），
   * attachToParent为true时再把布局添加到parent中，最后通过bind得到Binding对象。
   * @param inflater 用于加载布局的LayoutInflater。
   * @param parent 父布局ViewGroup
   * @param attachToParent 为true时把加载的布局添加到parent中。
   * @return 返回的是当前布局文件对应的Binding对象。
   */
  @NonNull
  public static DialogTemplateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachment depends only on the branch that follows.
    View root = inflater.inflate(R.layout.dialog_template_share, parent, false);
    // parent must be non-null when this is true, since addView is called on it unchecked.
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
  public static DialogTemplateShareBinding bind(@NonNull View view) {
    // Reassigned before each of the seven lookups, so on a break it holds the id that returned
    // null.
    int id;
    missingId: {
      id = R.id.back_message;
      // Lookups stop at the first null. If back_title and et_phone_number are both missing, only
      // back_title is reported, because it comes first.
      TextView backMessage = ViewBindings.findChildViewById(view, id);
      if (backMessage == null) {
        break missingId;
      }

      id = R.id.back_title;
      TextView backTitle = ViewBindings.findChildViewById(view, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(view, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(view, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      // The declared type decides the target type of this generic lookup. A view with this id that
      // is not an EditText throws ClassCastException rather than returning null.
      EditText etPhoneNumber = ViewBindings.findChildViewById(view, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_area_code;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(view, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(view, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogTemplateShareBinding((LinearLayout) view, backMessage, backTitle, btnCancel,
          btnConfirm, etPhoneNumber, llAreaCode, tvAreaCode);
    }
    // Maps the numeric id to a name such as package:id/et_phone_number for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
