/*
 * Binds the views of an inflated layout into the fields of MyFragment and routes clicks on ten of
 * them to the fragment's single onViewClicked method, which receives the clicked view so it can
 * tell them apart. The constructor does all lookups and wiring at once, and unbind undoes it: it
 * clears the fragment's fields, detaches every click listener and drops the target, so a second
 * unbind throws. The rl_ rows have no field on the fragment, so this class keeps its own reference
 * to each clickable view; that is the only way unbind can reach them to remove their listeners.
 */
package com.nornenix.app.module.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;
import com.nornenix.app.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private MyFragment target;

  /**
   * Private references to every view given a click listener, kept apart from the fragment's fields
   * so listeners can be removed even for views the fragment never stores.
   */
  private View ivCenterImgHeadView;
  private View tvLoginTypeView;
  private View ivSettingView;
  private View ivNewsView;
  private View rlMachineConnectionView;
  private View rlLanguageManagementView;
  private View rlFontManagementView;
  private View rlTeachView;
  private View rlAboutUsView;
  private View rlFeedbackView;

  /**
   * The source must contain every id used below; findRequiredView throws IllegalStateException
   * naming the field or method from its description string if one is missing. target is final
   * because each anonymous listener captures it.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_center_img_head, "field 'ivCenterImgHead' and method 'onViewClicked'");
    target.ivCenterImgHead = Utils.castView(view, R.id.iv_center_img_head, "field 'ivCenterImgHead'", CircleImageView.class);
    ivCenterImgHeadView = view;
    // Every listener forwards to the same fragment method; the debouncing base class keeps rapid
    // repeat taps from invoking it several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.statusBarPlace = Utils.findRequiredView(source, R.id.status_bar_place, "field 'statusBarPlace'");
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    // Assigned without castView, so the fragment's ivSetting field holds the view as a plain View.
    target.ivSetting = view;
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNews, "field 'ivNews' and method 'onViewClicked'");
    target.ivNews = Utils.castView(view, R.id.ivNews, "field 'ivNews'", ImageView.class);
    ivNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound, with no listener, so unbind clears it but has no listener to remove.
    target.UnreadNumber = Utils.findRequiredView(source, R.id.UnreadNumber, "field 'UnreadNumber'");
    // From here on, views are bound only for clicks; only this class holds a reference to them.
    view = Utils.findRequiredView(source, R.id.rl_machine_connection, "method 'onViewClicked'");
    rlMachineConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_language_management, "method 'onViewClicked'");
    rlLanguageManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_font_management, "method 'onViewClicked'");
    rlFontManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teach, "method 'onViewClicked'");
    rlTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally and then nulled before the fields are cleared, so a repeat call
    // reaches the throw instead of clearing twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCenterImgHead = null;
    target.tvLanguage = null;
    target.tvFont = null;
    target.tvLoginType = null;
    target.tvPhoneNumber = null;
    target.statusBarPlace = null;
    target.ivSetting = null;
    target.ivNews = null;
    target.UnreadNumber = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment along with
    // the views.
    ivCenterImgHeadView.setOnClickListener(null);
    ivCenterImgHeadView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivNewsView.setOnClickListener(null);
    ivNewsView = null;
    rlMachineConnectionView.setOnClickListener(null);
    rlMachineConnectionView = null;
    rlLanguageManagementView.setOnClickListener(null);
    rlLanguageManagementView = null;
    rlFontManagementView.setOnClickListener(null);
    rlFontManagementView = null;
    rlTeachView.setOnClickListener(null);
    rlTeachView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
  }
}
