/*
 * Connects a PrintActivityYY instance to its layout. The constructor looks up each required view
 * by resource id and stores it in the activity's fields. For the clickable controls it installs a
 * debouncing click listener that forwards every click to the activity's single onViewClicked(View)
 * handler. The binding keeps its own reference to each view that got a listener, so unbind() can
 * later detach them. It must be constructed once the activity's views exist, and unbind() may
 * succeed only once; a second call throws IllegalStateException.
 */
package com.nornenix.app.module.edit2.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

/**
 * Implements Butterknife's Unbinder so the owning activity can release every bound view and
 * listener through one unbind() call.
 */
public class PrintActivityYY_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind(), which treats null as the
   * marker that bindings were already cleared.
   */
  private PrintActivityYY target;

  /**
   * Views that received a click listener, held only so unbind() can remove that listener; controls
   * that are bound without click handling get no entry here.
   */
  private View ivJiaCountView;
  private View ivJiaIncrementView;
  private View ivJiaIncrementCountView;
  private View ivJianCountView;
  private View ivJianIncrementView;
  private View ivJianIncrementCountView;
  private View tvNextPageView;
  private View advancedSettingView;
  private View backView;
  private View printLabelView;
  private View rlMachineConnectionView;
  private View jianNView;
  private View jiaNView;
  private View ivLessOffsetXView;
  private View ivAddOffsetXView;
  private View ivLessOffsetYView;
  private View ivAddOffsetYView;
  private View ivAddPrintSpeedView;
  private View ivSubtractPrintSpeedView;
  private View previousView;
  private View nextView;

  /**
   * Searches the window's decor view, so lookups cover the whole window including the activity's
   * content view; that content must already be set, or the first required lookup fails.
   */
  public PrintActivityYY_ViewBinding(PrintActivityYY target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: Butterknife throws an IllegalStateException when an id is
   * absent from source, and the message quotes the description string passed, e.g. "field
   * 'rlContainer'", so a layout change that drops an id stops construction right here.
   */
  public PrintActivityYY_ViewBinding(final PrintActivityYY target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks it against the given class, so a
    // layout whose element at this id has another type fails at bind time rather than at first use
    // in the activity.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.ll_graffiti_yy, "field 'rlContainer'", LinearLayout.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.etIncrement = Utils.findRequiredViewAsType(source, R.id.et_increment, "field 'etIncrement'", EditText.class);
    target.etIncrementCount = Utils.findRequiredViewAsType(source, R.id.et_increment_count, "field 'etIncrementCount'", EditText.class);
    target.textN = Utils.findRequiredViewAsType(source, R.id.tv_print_density, "field 'textN'", TextView.class);
    target.llDensity = Utils.findRequiredViewAsType(source, R.id.ll_density, "field 'llDensity'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvIncrementCount = Utils.findRequiredViewAsType(source, R.id.tv_increment_count, "field 'tvIncrementCount'", TextView.class);
    target.etSelectPaging = Utils.findRequiredViewAsType(source, R.id.et_select_paging, "field 'etSelectPaging'", EditText.class);
    target.llSelectPaging = Utils.findRequiredViewAsType(source, R.id.ll_select_paging, "field 'llSelectPaging'", LinearLayout.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    target.tvTitleIncrement = Utils.findRequiredViewAsType(source, R.id.tv_title_increment, "field 'tvTitleIncrement'", TextView.class);
    target.tvTitleIncrementCount = Utils.findRequiredViewAsType(source, R.id.tv_title_increment_count, "field 'tvTitleIncrementCount'", TextView.class);
    // Two-step pattern for clickable fields: findRequiredView returns the untyped View so the same
    // object can be cast into the typed activity field and also kept in ivJiaCountView for
    // unbind(); the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_jia_count, "field 'ivJiaCount' and method 'onViewClicked'");
    target.ivJiaCount = Utils.castView(view, R.id.iv_jia_count, "field 'ivJiaCount'", ImageView.class);
    ivJiaCountView = view;
    // Butterknife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it by posting to the view, so a second tap on any debounced control before that
    // post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; since every listener in this class calls the same handler,
        // onViewClicked has to tell controls apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia_increment, "field 'ivJiaIncrement' and method 'onViewClicked'");
    target.ivJiaIncrement = Utils.castView(view, R.id.iv_jia_increment, "field 'ivJiaIncrement'", ImageView.class);
    ivJiaIncrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia_increment_count, "field 'ivJiaIncrementCount' and method 'onViewClicked'");
    target.ivJiaIncrementCount = Utils.castView(view, R.id.iv_jia_increment_count, "field 'ivJiaIncrementCount'", ImageView.class);
    ivJiaIncrementCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian_count, "field 'ivJianCount' and method 'onViewClicked'");
    target.ivJianCount = Utils.castView(view, R.id.iv_jian_count, "field 'ivJianCount'", ImageView.class);
    ivJianCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian_increment, "field 'ivJianIncrement' and method 'onViewClicked'");
    target.ivJianIncrement = Utils.castView(view, R.id.iv_jian_increment, "field 'ivJianIncrement'", ImageView.class);
    ivJianIncrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian_increment_count, "field 'ivJianIncrementCount' and method 'onViewClicked'");
    target.ivJianIncrementCount = Utils.castView(view, R.id.iv_jian_increment_count, "field 'ivJianIncrementCount'", ImageView.class);
    ivJianIncrementCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_page, "field 'tvNextPage' and method 'onViewClicked'");
    target.tvNextPage = Utils.castView(view, R.id.tv_next_page, "field 'tvNextPage'", TextView.class);
    tvNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain controls from here: only the typed field is assigned, with no listener and no
    // reference kept by the binding.
    target.cbCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_check_box, "field 'cbCheckBox'", CheckBox.class);
    target.rgSF = Utils.findRequiredViewAsType(source, R.id.rg_sf, "field 'rgSF'", RadioGroup.class);
    target.tvOffsetX = Utils.findRequiredViewAsType(source, R.id.tv_offset_x, "field 'tvOffsetX'", EditText.class);
    target.tvOffsetY = Utils.findRequiredViewAsType(source, R.id.tv_offset_y, "field 'tvOffsetY'", EditText.class);
    target.rlIncrement = Utils.findRequiredViewAsType(source, R.id.rl_increment, "field 'rlIncrement'", LinearLayout.class);
    target.ivPreviewImage = Utils.findRequiredViewAsType(source, R.id.iv_preview_image, "field 'ivPreviewImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.advanced_setting, "field 'advancedSetting' and method 'onViewClicked'");
    target.advancedSetting = Utils.castView(view, R.id.advanced_setting, "field 'advancedSetting'", TextView.class);
    advancedSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFold = Utils.findRequiredViewAsType(source, R.id.ll_fold, "field 'llFold'", LinearLayout.class);
    target.llPrintSpeed = Utils.findRequiredViewAsType(source, R.id.ll_print_speed, "field 'llPrintSpeed'", LinearLayout.class);
    target.upDown = Utils.findRequiredViewAsType(source, R.id.up_down, "field 'upDown'", LinearLayout.class);
    target.tvPrintSpeed = Utils.findRequiredViewAsType(source, R.id.tv_print_speed, "field 'tvPrintSpeed'", TextView.class);
    target.printedNumber = Utils.findRequiredViewAsType(source, R.id.printed_number, "field 'printedNumber'", LinearLayout.class);
    // Uses findRequiredView without a class check, so llRfid receives whatever View sits at
    // ll_rfid, whatever its subclass.
    target.llRfid = Utils.findRequiredView(source, R.id.ll_rfid, "field 'llRfid'");
    target.switchRfid = Utils.findRequiredViewAsType(source, R.id.switch_rfid, "field 'switchRfid'", Switch.class);
    target.entryNavigation = Utils.findRequiredViewAsType(source, R.id.rl_entry_navigation, "field 'entryNavigation'", RelativeLayout.class);
    target.tvDataPages = Utils.findRequiredViewAsType(source, R.id.tv_datapages, "field 'tvDataPages'", TextView.class);
    // Click-only controls: the activity has no field for these, so the View is reachable only
    // through the binding's own reference until unbind() releases it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_machine_connection, "method 'onViewClicked'");
    rlMachineConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_add_print_speed, "method 'onViewClicked'");
    ivAddPrintSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtract_print_speed, "method 'onViewClicked'");
    ivSubtractPrintSpeedView = view;
    // The last click binding; the constructor registers 21 listeners in total, and unbind() must
    // detach the same 21.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous, "method 'onViewClicked'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local and nulls the field before clearing anything, so a repeated call
   * hits the null check and throws instead of touching the activity again.
   */
  @Override
  public void unbind() {
    PrintActivityYY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field assigned in the constructor, so the activity keeps no references into
    // its old view tree; code reading one of these fields after unbind() gets null.
    target.rlContainer = null;
    target.tvPrint = null;
    target.etCount = null;
    target.etIncrement = null;
    target.etIncrementCount = null;
    target.textN = null;
    target.llDensity = null;
    target.tvCount = null;
    target.tvIncrementCount = null;
    target.etSelectPaging = null;
    target.llSelectPaging = null;
    target.tvTitleCount = null;
    target.tvTitleIncrement = null;
    target.tvTitleIncrementCount = null;
    target.ivJiaCount = null;
    target.ivJiaIncrement = null;
    target.ivJiaIncrementCount = null;
    target.ivJianCount = null;
    target.ivJianIncrement = null;
    target.ivJianIncrementCount = null;
    target.tvNextPage = null;
    target.cbCheckBox = null;
    target.rgSF = null;
    target.tvOffsetX = null;
    target.tvOffsetY = null;
    target.rlIncrement = null;
    target.ivPreviewImage = null;
    target.advancedSetting = null;
    target.llFold = null;
    target.llPrintSpeed = null;
    target.upDown = null;
    target.tvPrintSpeed = null;
    target.printedNumber = null;
    target.llRfid = null;
    target.switchRfid = null;
    target.entryNavigation = null;
    target.tvDataPages = null;

    // Each listener is removed before its reference is dropped: the anonymous listener captures
    // target, so leaving it set would keep the activity reachable from the view.
    ivJiaCountView.setOnClickListener(null);
    ivJiaCountView = null;
    ivJiaIncrementView.setOnClickListener(null);
    ivJiaIncrementView = null;
    ivJiaIncrementCountView.setOnClickListener(null);
    ivJiaIncrementCountView = null;
    ivJianCountView.setOnClickListener(null);
    ivJianCountView = null;
    ivJianIncrementView.setOnClickListener(null);
    ivJianIncrementView = null;
    ivJianIncrementCountView.setOnClickListener(null);
    ivJianIncrementCountView = null;
    tvNextPageView.setOnClickListener(null);
    tvNextPageView = null;
    advancedSettingView.setOnClickListener(null);
    advancedSettingView = null;
    backView.setOnClickListener(null);
    backView = null;
    printLabelView.setOnClickListener(null);
    printLabelView = null;
    rlMachineConnectionView.setOnClickListener(null);
    rlMachineConnectionView = null;
    jianNView.setOnClickListener(null);
    jianNView = null;
    jiaNView.setOnClickListener(null);
    jiaNView = null;
    ivLessOffsetXView.setOnClickListener(null);
    ivLessOffsetXView = null;
    ivAddOffsetXView.setOnClickListener(null);
    ivAddOffsetXView = null;
    ivLessOffsetYView.setOnClickListener(null);
    ivLessOffsetYView = null;
    ivAddOffsetYView.setOnClickListener(null);
    ivAddOffsetYView = null;
    ivAddPrintSpeedView.setOnClickListener(null);
    ivAddPrintSpeedView = null;
    ivSubtractPrintSpeedView.setOnClickListener(null);
    ivSubtractPrintSpeedView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
