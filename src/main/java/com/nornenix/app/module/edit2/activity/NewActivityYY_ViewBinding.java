/*
 * Connects NewActivityYY to its layout home_new_yy. The constructor fills the activity's view
 * fields, some by lookup alone and some that also take clicks, then attaches a debouncing listener
 * to each click target. Every listener calls the same onViewClicked, so the activity must tell the
 * targets apart by view id. The click views are also kept in private fields so that unbind can
 * detach them. unbind clears the activity fields and listeners and fails if called twice.
 */
package com.nornenix.app.module.edit2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;
import com.nornenix.app.view.stv2.HVScrollView;
import me.relex.circleindicator.CircleIndicator;

/**
 * Binds the @BindView fields and @OnClick methods of NewActivityYY. ButterKnife finds this class
 * by name at run time; without it the fields stay null.
 */
public class NewActivityYY_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private NewActivityYY target;

  /**
   * These references exist only so unbind can remove each listener; the activity never reads them.
   */
  private View ivBackView;
  private View ivAlignLeftView;
  private View tvHeightView;
  private View tvWidthView;
  private View tvPrintView;
  private View topivRevokeView;
  private View topivRedoView;
  private View ivDeleteElementView;
  private View ivRotateElementView;
  private View rlScrollView;
  private View ivDeviceListView;
  private View ivSwitchDirectionView;
  private View btnBarCodePropertyYiLayoutYyView;
  private View btnCarryOutPictureLayoutView;
  private View btnCarryOutTextLayoutView;
  private View btnCarryOutYiLayoutView;
  private View btnCarryOutLineLayoutView;
  private View btnCarryOutShapeLayoutView;
  private View tvSaveView;
  private View pageFramView;
  private View hvScrollViewView;
  private View tvPrintSetView;
  private View pageFramParentView;
  private View ivAmplificationView;
  private View ivZoomOutView;

  public NewActivityYY_ViewBinding(NewActivityYY target) {
    // Uses the decor view as the lookup root, so it must run after setContentView, or every
    // required id fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view class throws IllegalStateException here, with the quoted field or
   * method name, so a layout that drops one of these ids fails at bind time.
   */
  public NewActivityYY_ViewBinding(final NewActivityYY target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the class argument must match the view
    // the layout declares under that id.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.home_new_yy, "field 'rootView'", LinearLayout.class);
    target.llTextLayoutYY = Utils.findRequiredViewAsType(source, R.id.text_layout_yy2, "field 'llTextLayoutYY'", LinearLayout.class);
    target.llSetTemplateWidth = Utils.findRequiredViewAsType(source, R.id.ll_set_template_width, "field 'llSetTemplateWidth'", LinearLayout.class);
    target.llSelectTemplate = Utils.findRequiredViewAsType(source, R.id.ll_select_template, "field 'llSelectTemplate'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.yiLayoutYY1 = Utils.findRequiredViewAsType(source, R.id.yi_layout_yy1, "field 'yiLayoutYY1'", LinearLayout.class);
    // The field name and the id differ here, as for restLayout below; the id in the call decides
    // which view is bound.
    target.llQrCodeLayoutYY = Utils.findRequiredViewAsType(source, R.id.er_layout_yy1, "field 'llQrCodeLayoutYY'", LinearLayout.class);
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    target.formLayout = Utils.findRequiredViewAsType(source, R.id.form_layout, "field 'formLayout'", LinearLayout.class);
    target.buttonToHide = Utils.findRequiredViewAsType(source, R.id.button_to_hide, "field 'buttonToHide'", RelativeLayout.class);
    target.llLogoLayoutYY = Utils.findRequiredViewAsType(source, R.id.ll_logo_layout_yy, "field 'llLogoLayoutYY'", LinearLayout.class);
    target.llBackgroundLayoutYY = Utils.findRequiredViewAsType(source, R.id.ll_background_layout_yy, "field 'llBackgroundLayoutYY'", LinearLayout.class);
    target.llTimeLayoutYY = Utils.findRequiredViewAsType(source, R.id.ll_time_layout_yy, "field 'llTimeLayoutYY'", LinearLayout.class);
    target.restLayout = Utils.findRequiredViewAsType(source, R.id.rectanger_layout_yy, "field 'restLayout'", LinearLayout.class);
    target.imageLayoutYY = Utils.findRequiredViewAsType(source, R.id.image_layout_yy, "field 'imageLayoutYY'", LinearLayout.class);
    // The pager and the circle indicator are only bound here; nothing in this class links them to
    // each other.
    target.vpElement = Utils.findRequiredViewAsType(source, R.id.vpElement, "field 'vpElement'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // A click-only target: no activity field is set, only the listener and the private reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Each listener calls the one shared handler, so every id added here needs a matching branch
    // in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_align_left, "method 'onViewClicked'");
    ivAlignLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A field that also takes clicks: the view is found once, then castView checks its type before
    // the field is set.
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onViewClicked'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
    tvHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_width, "field 'tvWidth' and method 'onViewClicked'");
    target.tvWidth = Utils.castView(view, R.id.tv_width, "field 'tvWidth'", TextView.class);
    tvWidthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's ivRevoke field points to the top bar's topiv_revoke view; the field and id
    // names differ.
    view = Utils.findRequiredView(source, R.id.topiv_revoke, "field 'ivRevoke' and method 'onViewClicked'");
    target.ivRevoke = Utils.castView(view, R.id.topiv_revoke, "field 'ivRevoke'", ImageView.class);
    topivRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topiv_redo, "field 'ivRedo' and method 'onViewClicked'");
    target.ivRedo = Utils.castView(view, R.id.topiv_redo, "field 'ivRedo'", ImageView.class);
    topivRedoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete and rotate are bound both as fields and as click targets, so the activity can change
    // them as well as react to them.
    view = Utils.findRequiredView(source, R.id.iv_delete_element, "field 'ivDeleteElement' and method 'onViewClicked'");
    target.ivDeleteElement = Utils.castView(view, R.id.iv_delete_element, "field 'ivDeleteElement'", ImageView.class);
    ivDeleteElementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotate_element, "field 'ivRotateElement' and method 'onViewClicked'");
    target.ivRotateElement = Utils.castView(view, R.id.iv_rotate_element, "field 'ivRotateElement'", ImageView.class);
    ivRotateElementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_scroll takes clicks without a field, so the activity cannot reach this view except
    // through the clicked view passed in.
    view = Utils.findRequiredView(source, R.id.rl_scroll, "method 'onViewClicked'");
    rlScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Device list and direction switch follow the same pattern: found, cast to ImageView, stored,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_device_list, "field 'ivDeviceList' and method 'onViewClicked'");
    target.ivDeviceList = Utils.castView(view, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    ivDeviceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_direction, "field 'ivSwitchDirection' and method 'onViewClicked'");
    target.ivSwitchDirection = Utils.castView(view, R.id.iv_switch_direction, "field 'ivSwitchDirection'", ImageView.class);
    ivSwitchDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the five carry-out buttons below are click-only; they differ from each other
    // only by id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_bar_code_property_yi_layout_yy, "method 'onViewClicked'");
    btnBarCodePropertyYiLayoutYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_carry_out_picture_layout, "method 'onViewClicked'");
    btnCarryOutPictureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_carry_out_text_layout, "method 'onViewClicked'");
    btnCarryOutTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_carry_out_yi_layout, "method 'onViewClicked'");
    btnCarryOutYiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_carry_out_line_layout, "method 'onViewClicked'");
    btnCarryOutLineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_carry_out_shape_layout, "method 'onViewClicked'");
    btnCarryOutShapeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_save has no field; only its click reaches the activity.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // setOnClickListener also makes a view clickable, so this container takes taps made on it
    // instead of letting them pass on.
    view = Utils.findRequiredView(source, R.id.page_fram, "method 'onViewClicked'");
    pageFramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container is both a field and a click target; its listener gets only taps that
    // its children do not consume.
    view = Utils.findRequiredView(source, R.id.hv_scroll_view, "field 'hvScrollView' and method 'onViewClicked'");
    target.hvScrollView = Utils.castView(view, R.id.hv_scroll_view, "field 'hvScrollView'", HVScrollView.class);
    hvScrollViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_set, "method 'onViewClicked'");
    tvPrintSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // page_fram_parent gets its own listener, separate from page_fram's, and both reach
    // onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.page_fram_parent, "method 'onViewClicked'");
    pageFramParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Zoom in and zoom out are click-only; any zoom state lives in the activity.
    view = Utils.findRequiredView(source, R.id.iv_amplification, "method 'onViewClicked'");
    ivAmplificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_out, "method 'onViewClicked'");
    ivZoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears bindings once; the activity is expected to call this when it is destroyed.
   */
  @Override
  public void unbind() {
    NewActivityYY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the guard above trips on any later call.
    this.target = null;

    // Every field set in the constructor is nulled, so any use of them after unbind throws a
    // NullPointerException.
    target.rootView = null;
    target.hvScrollView = null;
    target.tvWidth = null;
    target.tvHeight = null;
    target.ivDeviceList = null;
    target.ivRedo = null;
    target.ivRevoke = null;
    target.ivSwitchDirection = null;
    target.llTextLayoutYY = null;
    target.llSetTemplateWidth = null;
    target.llSelectTemplate = null;
    target.llTab = null;
    target.yiLayoutYY1 = null;
    target.llQrCodeLayoutYY = null;
    target.lineLayout = null;
    target.formLayout = null;
    target.buttonToHide = null;
    target.ivDeleteElement = null;
    target.ivRotateElement = null;
    target.llLogoLayoutYY = null;
    target.llBackgroundLayoutYY = null;
    target.llTimeLayoutYY = null;
    target.restLayout = null;
    target.imageLayoutYY = null;
    target.vpElement = null;
    target.indicator = null;

    // Listeners are removed because each anonymous listener holds the activity; a view that
    // outlived it would keep the activity alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAlignLeftView.setOnClickListener(null);
    ivAlignLeftView = null;
    tvHeightView.setOnClickListener(null);
    tvHeightView = null;
    tvWidthView.setOnClickListener(null);
    tvWidthView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    topivRevokeView.setOnClickListener(null);
    topivRevokeView = null;
    topivRedoView.setOnClickListener(null);
    topivRedoView = null;
    ivDeleteElementView.setOnClickListener(null);
    ivDeleteElementView = null;
    ivRotateElementView.setOnClickListener(null);
    ivRotateElementView = null;
    rlScrollView.setOnClickListener(null);
    rlScrollView = null;
    ivDeviceListView.setOnClickListener(null);
    ivDeviceListView = null;
    ivSwitchDirectionView.setOnClickListener(null);
    ivSwitchDirectionView = null;
    btnBarCodePropertyYiLayoutYyView.setOnClickListener(null);
    btnBarCodePropertyYiLayoutYyView = null;
    btnCarryOutPictureLayoutView.setOnClickListener(null);
    btnCarryOutPictureLayoutView = null;
    btnCarryOutTextLayoutView.setOnClickListener(null);
    btnCarryOutTextLayoutView = null;
    btnCarryOutYiLayoutView.setOnClickListener(null);
    btnCarryOutYiLayoutView = null;
    btnCarryOutLineLayoutView.setOnClickListener(null);
    btnCarryOutLineLayoutView = null;
    btnCarryOutShapeLayoutView.setOnClickListener(null);
    btnCarryOutShapeLayoutView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    pageFramView.setOnClickListener(null);
    pageFramView = null;
    hvScrollViewView.setOnClickListener(null);
    hvScrollViewView = null;
    tvPrintSetView.setOnClickListener(null);
    tvPrintSetView = null;
    pageFramParentView.setOnClickListener(null);
    pageFramParentView = null;
    ivAmplificationView.setOnClickListener(null);
    ivAmplificationView = null;
    // The last of the stored click views, matching the last listener set in the constructor.
    ivZoomOutView.setOnClickListener(null);
    ivZoomOutView = null;
  }
}
