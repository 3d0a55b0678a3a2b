/*
 * Fills eighteen view fields of PrintActivity from a source view and gives seventeen views a
 * debounced click listener, each forwarding the tapped view to target.onViewClicked; the back
 * button then also calls the no-argument onViewClicked. The one-argument constructor binds against
 * the window's decor view. unbind nulls every field and removes every listener, and it may run
 * once, since the cleared target turns a second call into an exception.
 */
package com.nornenix.app.module.edit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

/**
 * Binds the @BindView fields and @OnClick methods of PrintActivity. ButterKnife finds this class
 * by name at run time; without it the fields stay null.
 */
public class PrintActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private PrintActivity target;

  /**
   * These views are held only so unbind can remove their listeners; advanced_setting is also
   * stored in a target field, while the others are click targets only.
   */
  private View rlNameView;
  private View ivBackView;
  private View advancedSettingView;
  private View jianNView;
  private View jiaNView;
  private View jianSView;
  private View jiaSView;
  private View jianXView;
  private View jiaXView;
  private View printLabelView;
  private View ivLessOffsetXView;
  private View ivAddOffsetXView;
  private View ivLessOffsetYView;
  private View ivAddOffsetYView;
  private View jianDView;
  private View jiaDView;
  private View llTidFileView;

  public PrintActivity_ViewBinding(PrintActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set,
    // or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PrintActivity_ViewBinding(final PrintActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view is not of the
    // stated class. text_x is bound as an EditText while text_n and text_s are TextViews, so the
    // layout must match each class.
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.textN = Utils.findRequiredViewAsType(source, R.id.text_n, "field 'textN'", TextView.class);
    target.textS = Utils.findRequiredViewAsType(source, R.id.text_s, "field 'textS'", TextView.class);
    target.textX = Utils.findRequiredViewAsType(source, R.id.text_x, "field 'textX'", EditText.class);
    target.homePrint = Utils.findRequiredViewAsType(source, R.id.home_print, "field 'homePrint'", LinearLayout.class);
    target.ivPreviewImage = Utils.findRequiredViewAsType(source, R.id.iv_preview_image, "field 'ivPreviewImage'", ImageView.class);
    target.llNumberOfCopies = Utils.findRequiredViewAsType(source, R.id.ll_number_of_copies, "field 'llNumberOfCopies'", LinearLayout.class);
    target.etPrintingDate = Utils.findRequiredViewAsType(source, R.id.et_printing_date, "field 'etPrintingDate'", EditText.class);
    target.llSelectPaging = Utils.findRequiredViewAsType(source, R.id.ll_select_paging, "field 'llSelectPaging'", LinearLayout.class);
    target.etSelectPaging = Utils.findRequiredViewAsType(source, R.id.et_select_paging, "field 'etSelectPaging'", EditText.class);
    target.llFold = Utils.findRequiredViewAsType(source, R.id.ll_fold, "field 'llFold'", LinearLayout.class);
    // The field printSpeed binds id ll_print_speed; name and id differ, so a rename on either side
    // has to be checked against the other.
    target.printSpeed = Utils.findRequiredViewAsType(source, R.id.ll_print_speed, "field 'printSpeed'", LinearLayout.class);
    target.tvOffsetX = Utils.findRequiredViewAsType(source, R.id.tv_offset_x, "field 'tvOffsetX'", EditText.class);
    target.tvOffsetY = Utils.findRequiredViewAsType(source, R.id.tv_offset_y, "field 'tvOffsetY'", EditText.class);
    target.rgPrintingDirection = Utils.findRequiredViewAsType(source, R.id.rg_printing_direction, "field 'rgPrintingDirection'", RadioGroup.class);
    target.llSaveTid = Utils.findRequiredViewAsType(source, R.id.ll_save_tid, "field 'llSaveTid'", LinearLayout.class);
    target.rgSaveTid = Utils.findRequiredViewAsType(source, R.id.rg_save_tid, "field 'rgSaveTid'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    rlNameView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous debounced tap has
    // been re-enabled on the main thread. The flag is shared by all such listeners, so two quick
    // taps, even on different buttons here, yield one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the handler can tell the seventeen buttons apart
        // only by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A back tap reaches the activity twice, first through the overload taking the view and
        // then through the one without arguments, always in this order.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // advanced_setting is found once as a View, then castView checks it is a TextView for the
    // field. That same instance receives the listener, and the description names both roles so a
    // failure says which one broke.
    view = Utils.findRequiredView(source, R.id.advanced_setting, "field 'advancedSetting' and method 'onViewClicked'");
    target.advancedSetting = Utils.castView(view, R.id.advanced_setting, "field 'advancedSetting'", TextView.class);
    advancedSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The jian and jia pairs for n, s, x and d, and the four offset buttons below, all share the
    // one handler and differ only in the view passed to it.
    view = Utils.findRequiredView(source, R.id.jian_n, "method 'onViewClicked'");
    jianNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_n, "method 'onViewClicked'");
    jiaNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_s, "method 'onViewClicked'");
    jianSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_s, "method 'onViewClicked'");
    jiaSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_x, "method 'onViewClicked'");
    jianXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_x, "method 'onViewClicked'");
    jiaXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printLabel, "method 'onViewClicked'");
    printLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less_offset_x, "method 'onViewClicked'");
    ivLessOffsetXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_offset_x, "method 'onViewClicked'");
    ivAddOffsetXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less_offset_y, "method 'onViewClicked'");
    ivLessOffsetYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_offset_y, "method 'onViewClicked'");
    ivAddOffsetYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_d, "method 'onViewClicked'");
    jianDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_d, "method 'onViewClicked'");
    jiaDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_tid_file is a click target only; the ll_save_tid row and rg_save_tid group are bound as
    // plain fields above.
    view = Utils.findRequiredView(source, R.id.ll_tid_file, "method 'onViewClicked'");
    llTidFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first means a repeated unbind throws IllegalStateException
    // before any field is touched.
    PrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads any of these fields gets null, so nothing may use them
    // once unbind has run.
    target.tvPrint = null;
    target.textN = null;
    target.textS = null;
    target.textX = null;
    target.homePrint = null;
    target.ivPreviewImage = null;
    target.llNumberOfCopies = null;
    target.etPrintingDate = null;
    target.llSelectPaging = null;
    target.etSelectPaging = null;
    target.advancedSetting = null;
    target.llFold = null;
    target.printSpeed = null;
    target.tvOffsetX = null;
    target.tvOffsetY = null;
    target.rgPrintingDirection = null;
    target.llSaveTid = null;
    target.rgSaveTid = null;

    // Each removed listener is an anonymous class holding target, so clearing it breaks the
    // view-to-activity reference; the order of removal does not matter.
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    advancedSettingView.setOnClickListener(null);
    advancedSettingView = null;
    jianNView.setOnClickListener(null);
    jianNView = null;
    jiaNView.setOnClickListener(null);
    jiaNView = null;
    jianSView.setOnClickListener(null);
    jianSView = null;
    jiaSView.setOnClickListener(null);
    jiaSView = null;
    jianXView.setOnClickListener(null);
    jianXView = null;
    jiaXView.setOnClickListener(null);
    jiaXView = null;
    printLabelView.setOnClickListener(null);
    printLabelView = null;
    ivLessOffsetXView.setOnClickListener(null);
    ivLessOffsetXView = null;
    ivAddOffsetXView.setOnClickListener(null);
    ivAddOffsetXView = null;
    ivLessOffsetYView.setOnClickListener(null);
    ivLessOffsetYView = null;
    ivAddOffsetYView.setOnClickListener(null);
    ivAddOffsetYView = null;
    jianDView.setOnClickListener(null);
    jianDView = null;
    jiaDView.setOnClickListener(null);
    jiaDView = null;
    llTidFileView.setOnClickListener(null);
    llTidFileView = null;
  }
}
