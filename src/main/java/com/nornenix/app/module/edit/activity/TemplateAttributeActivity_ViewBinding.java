/*
 * Fills forty-two view fields of TemplateAttributeActivity from a source view and attaches a
 * debounced click listener to nineteen views, each forwarding the tapped view to
 * target.onViewClicked. Six views (paper type, machine type, sure, now, dibian and file name) are
 * both fields and click targets. Each of these is looked up once, cast for its field and given the
 * listener. The one-argument constructor binds against the window's decor view; unbind nulls every
 * field and removes every listener, and may run only once.
 */
package com.nornenix.app.module.edit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;
import com.nornenix.app.view.XEditText;

/**
 * Binds the @BindView fields and @OnClick methods of TemplateAttributeActivity. ButterKnife finds
 * this class by name at run time; without it the fields stay null.
 */
public class TemplateAttributeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to reject a second call.
   */
  private TemplateAttributeActivity target;

  /**
   * Held so unbind can remove each listener; the six views that are also fields are held here
   * under separate names as well.
   */
  private View ivBackView;
  private View paperTypeView;
  private View ivAddOffsetXView;
  private View ivLessOffsetXView;
  private View ivAddOffsetYView;
  private View ivLessOffsetYView;
  private View tvMachineTypeView;
  private View btnSureView;
  private View ivScanGetContentView;
  private View tvNowView;
  private View ivJianDibianView;
  private View ivJiaDibianView;
  private View tvDibianView;
  private View tvFileNameView;
  private View rlDataListingNameView;
  private View ivBeginView;
  private View previousView;
  private View nextView;
  private View ivShadoweView;

  public TemplateAttributeActivity_ViewBinding(TemplateAttributeActivity target) {
    // The decor view covers the whole window, so the activity's content view must be set first, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public TemplateAttributeActivity_ViewBinding(final TemplateAttributeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or its view is not of the
    // stated class, so the whole binding fails at construction on any layout mismatch.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", XEditText.class);
    target.etTemplateWidth = Utils.findRequiredViewAsType(source, R.id.et_template_width, "field 'etTemplateWidth'", EditText.class);
    // The height is bound both as a Spinner and as an EditText, with their rows height_sp_ll and
    // height_tv_ll further down. All four are required, so the layout must contain both forms.
    target.height_sp = Utils.findRequiredViewAsType(source, R.id.template_height_sp, "field 'height_sp'", Spinner.class);
    target.etTemplateHeight = Utils.findRequiredViewAsType(source, R.id.et_template_height, "field 'etTemplateHeight'", EditText.class);
    target.etTailLength = Utils.findRequiredViewAsType(source, R.id.et_tail_length, "field 'etTailLength'", EditText.class);
    target.rgPrintingDirection = Utils.findRequiredViewAsType(source, R.id.rg_printing_direction, "field 'rgPrintingDirection'", RadioGroup.class);
    target.rgImageLabel = Utils.findRequiredViewAsType(source, R.id.rg_image_label, "field 'rgImageLabel'", RadioGroup.class);
    // The RFID radio groups and their rows for 60 and 68 are separate required views, so the
    // layout must carry both variants.
    target.rgRfidLabel60 = Utils.findRequiredViewAsType(source, R.id.rg_rfid_label60, "field 'rgRfidLabel60'", RadioGroup.class);
    target.rgRfidLabel68 = Utils.findRequiredViewAsType(source, R.id.rg_rfid_label68, "field 'rgRfidLabel68'", RadioGroup.class);
    target.rgDataSourceSelect = Utils.findRequiredViewAsType(source, R.id.rg_data_source_select, "field 'rgDataSourceSelect'", RadioGroup.class);
    target.llIsRfid60 = Utils.findRequiredViewAsType(source, R.id.ll_is_rfid60, "field 'llIsRfid60'", LinearLayout.class);
    target.llIsRfid68 = Utils.findRequiredViewAsType(source, R.id.ll_is_rfid68, "field 'llIsRfid68'", LinearLayout.class);
    target.rgTailDirection = Utils.findRequiredViewAsType(source, R.id.rg_tail_direction, "field 'rgTailDirection'", RadioGroup.class);
    // rgCableLabel is cast to Switch despite its rg prefix; the class given here, not the name, is
    // what the layout must match.
    target.rgCableLabel = Utils.findRequiredViewAsType(source, R.id.rg_cable_label, "field 'rgCableLabel'", Switch.class);
    target.height_tv_ll = Utils.findRequiredViewAsType(source, R.id.template_height_ll_tv, "field 'height_tv_ll'", RelativeLayout.class);
    target.height_sp_ll = Utils.findRequiredViewAsType(source, R.id.template_height_ll_sp, "field 'height_sp_ll'", RelativeLayout.class);
    target.llCable = Utils.findRequiredViewAsType(source, R.id.ll_cable, "field 'llCable'", LinearLayout.class);
    target.llPrintDirection = Utils.findRequiredViewAsType(source, R.id.ll_print_direction, "field 'llPrintDirection'", LinearLayout.class);
    target.llDataSourceSelect = Utils.findRequiredViewAsType(source, R.id.ll_data_source_select, "field 'llDataSourceSelect'", LinearLayout.class);
    target.llTailLength = Utils.findRequiredViewAsType(source, R.id.ll_tail_length, "field 'llTailLength'", LinearLayout.class);
    target.llInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content, "field 'llInputContent'", LinearLayout.class);
    // rlDibian is a LinearLayout despite its rl prefix, while llPaperType, llTemplateName and
    // llTemplateWidth are RelativeLayouts despite ll. Changing any of these classes in the layout
    // breaks the cast.
    target.rlDibian = Utils.findRequiredViewAsType(source, R.id.rl_dibian, "field 'rlDibian'", LinearLayout.class);
    target.llFileName = Utils.findRequiredViewAsType(source, R.id.ll_file_name, "field 'llFileName'", LinearLayout.class);
    // The field llPaperType binds id rl_paper_type, and the separate clickable paper_type view
    // binds to TXpaperType below; likewise llTemplateName binds rl_template_name.
    target.llPaperType = Utils.findRequiredViewAsType(source, R.id.rl_paper_type, "field 'llPaperType'", RelativeLayout.class);
    target.llTailDirection = Utils.findRequiredViewAsType(source, R.id.ll_tail_direction, "field 'llTailDirection'", LinearLayout.class);
    target.llDataListing = Utils.findRequiredViewAsType(source, R.id.ll_data_listing, "field 'llDataListing'", LinearLayout.class);
    target.tvDataListingName = Utils.findRequiredViewAsType(source, R.id.tv_data_listing_name, "field 'tvDataListingName'", TextView.class);
    target.llDataPreview = Utils.findRequiredViewAsType(source, R.id.ll_data_preview, "field 'llDataPreview'", LinearLayout.class);
    target.tvDataPreview = Utils.findRequiredViewAsType(source, R.id.tv_data_preview, "field 'tvDataPreview'", TextView.class);
    target.llJumpPage = Utils.findRequiredViewAsType(source, R.id.ll_jump_page, "field 'llJumpPage'", LinearLayout.class);
    target.tvDataPages = Utils.findRequiredViewAsType(source, R.id.tv_data_pages, "field 'tvDataPages'", TextView.class);
    // Both offsets are EditTexts; the add and less buttons for each axis are bound further down as
    // click targets only.
    target.tvOffsetX = Utils.findRequiredViewAsType(source, R.id.tv_offset_x, "field 'tvOffsetX'", EditText.class);
    target.tvOffsetY = Utils.findRequiredViewAsType(source, R.id.tv_offset_y, "field 'tvOffsetY'", EditText.class);
    target.llTemplateName = Utils.findRequiredViewAsType(source, R.id.rl_template_name, "field 'llTemplateName'", RelativeLayout.class);
    target.llTemplateWidth = Utils.findRequiredViewAsType(source, R.id.ll_template_width, "field 'llTemplateWidth'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous debounced tap has
    // been re-enabled on the main thread. The flag is shared by all such listeners, so two quick
    // taps on any of these views yield one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so the handler can tell the nineteen views apart
        // only through the view it receives.
        target.onViewClicked(p0);
      }
    });
    // paper_type is found once as a View, cast to TextView for TXpaperType, and that same instance
    // gets the listener. The description names both roles so a failure says which lookup broke.
    view = Utils.findRequiredView(source, R.id.paper_type, "field 'TXpaperType' and method 'onViewClicked'");
    target.TXpaperType = Utils.castView(view, R.id.paper_type, "field 'TXpaperType'", TextView.class);
    paperTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The offset buttons are bound add before less for each axis, unlike PrintActivity; the order
    // only affects which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.iv_add_offset_x, "method 'onViewClicked'");
    ivAddOffsetXView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_add_offset_y, "method 'onViewClicked'");
    ivAddOffsetYView = view;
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
    // tv_machine_type follows the same single-lookup pattern as paper_type: one View, cast to
    // TextView for tvMachineType, with the listener on the same instance.
    view = Utils.findRequiredView(source, R.id.tv_machine_type, "field 'tvMachineType' and method 'onViewClicked'");
    target.tvMachineType = Utils.castView(view, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    tvMachineTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSure is cast to Button, not TextView; it is both a field and a click target like the
    // paper type view.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_get_content, "method 'onViewClicked'");
    ivScanGetContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_now is likewise both the tvNow field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    tvNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The jian and jia dibian buttons are click targets only, while tv_dibian between them is also
    // stored as a field.
    view = Utils.findRequiredView(source, R.id.iv_jian_dibian, "method 'onViewClicked'");
    ivJianDibianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia_dibian, "method 'onViewClicked'");
    ivJiaDibianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dibian, "field 'tvDibian' and method 'onViewClicked'");
    target.tvDibian = Utils.castView(view, R.id.tv_dibian, "field 'tvDibian'", TextView.class);
    tvDibianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_file_name is a field and a click target; the ll_file_name row was bound above as a plain
    // field.
    view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName' and method 'onViewClicked'");
    target.tvFileName = Utils.castView(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    tvFileNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_data_listing_name is a click target only; the name text is held separately in
    // tvDataListingName, bound above.
    view = Utils.findRequiredView(source, R.id.rl_data_listing_name, "method 'onViewClicked'");
    rlDataListingNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_begin, previous and next share the handler with every other view here and differ only in
    // the view passed to it.
    view = Utils.findRequiredView(source, R.id.iv_begin, "method 'onViewClicked'");
    ivBeginView = view;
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
    // iv_shadowe is the last lookup, so if any earlier required view is missing, construction
    // throws before this listener is set.
    view = Utils.findRequiredView(source, R.id.iv_shadowe, "method 'onViewClicked'");
    ivShadoweView = view;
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
    // before any field or listener is touched.
    TemplateAttributeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in an order different from the binding above. The order has no effect,
    // but every field the constructor binds must be nulled here.
    target.tvBreakTitle = null;
    target.etTemplateName = null;
    target.etTemplateWidth = null;
    target.height_sp = null;
    target.etTemplateHeight = null;
    target.TXpaperType = null;
    target.etTailLength = null;
    target.rgPrintingDirection = null;
    target.rgImageLabel = null;
    target.rgRfidLabel60 = null;
    target.rgRfidLabel68 = null;
    target.rgDataSourceSelect = null;
    target.llIsRfid60 = null;
    target.llIsRfid68 = null;
    target.rgTailDirection = null;
    target.tvMachineType = null;
    target.rgCableLabel = null;
    target.btnSure = null;
    target.height_tv_ll = null;
    target.height_sp_ll = null;
    target.llCable = null;
    target.llPrintDirection = null;
    target.llDataSourceSelect = null;
    target.llTailLength = null;
    target.llInputContent = null;
    target.tvNow = null;
    target.rlDibian = null;
    target.tvDibian = null;
    target.llFileName = null;
    target.tvFileName = null;
    target.llPaperType = null;
    target.llTailDirection = null;
    target.llDataListing = null;
    target.tvDataListingName = null;
    target.llDataPreview = null;
    target.tvDataPreview = null;
    target.llJumpPage = null;
    target.tvDataPages = null;
    target.tvOffsetX = null;
    target.tvOffsetY = null;
    target.llTemplateName = null;
    target.llTemplateWidth = null;

    // Each removed listener is an anonymous class holding target, so clearing it breaks the
    // reference from the view back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    paperTypeView.setOnClickListener(null);
    paperTypeView = null;
    ivAddOffsetXView.setOnClickListener(null);
    ivAddOffsetXView = null;
    ivLessOffsetXView.setOnClickListener(null);
    ivLessOffsetXView = null;
    ivAddOffsetYView.setOnClickListener(null);
    ivAddOffsetYView = null;
    ivLessOffsetYView.setOnClickListener(null);
    ivLessOffsetYView = null;
    tvMachineTypeView.setOnClickListener(null);
    tvMachineTypeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivScanGetContentView.setOnClickListener(null);
    ivScanGetContentView = null;
    tvNowView.setOnClickListener(null);
    tvNowView = null;
    ivJianDibianView.setOnClickListener(null);
    ivJianDibianView = null;
    ivJiaDibianView.setOnClickListener(null);
    ivJiaDibianView = null;
    tvDibianView.setOnClickListener(null);
    tvDibianView = null;
    tvFileNameView.setOnClickListener(null);
    tvFileNameView = null;
    rlDataListingNameView.setOnClickListener(null);
    rlDataListingNameView = null;
    ivBeginView.setOnClickListener(null);
    ivBeginView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    ivShadoweView.setOnClickListener(null);
    ivShadoweView = null;
  }
}
