/*
 * Connects a GraffitiActivityYY to its layout. The constructor finds the drawing frame, five
 * brush-size radio buttons, the brush-function group and a linear layout, and stores them in the
 * activity's fields. It sends clicks from nine controls to the activity's single onViewClicked
 * handler, which tells them apart by view id. Each clickable view is also kept in a field here so
 * unbind can detach its listener. Construct it only after the activity's content view is set;
 * unbind undoes all of it and can be called once.
 */
package com.nornenix.app.module.edit2.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class GraffitiActivityYY_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GraffitiActivityYY target;

  /**
   * Keeps the back button so unbind can remove its click listener; the other view fields below do
   * the same for their controls.
   */
  private View viewIvBack;

  private View viewBtnCarryOut;

  private View viewRlSelectBrushSize1;

  private View viewRlSelectBrushSize2;

  private View viewRlSelectBrushSize3;

  private View viewRlSelectBrushSize4;

  private View viewRlSelectBrushSize5;

  private View viewIvBackOff;

  private View viewIvRevoke;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched for each id.
   */
  public GraffitiActivityYY_ViewBinding(GraffitiActivityYY target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. findRequiredViewAsType and findRequiredView throw
   * when an id is missing or has another type, naming the field or method given in the quoted
   * text. A layout change that drops one of these ids therefore fails here, at bind time.
   */
  public GraffitiActivityYY_ViewBinding(final GraffitiActivityYY target, View source) {
    this.target = target;

    View view;
    target.flGraffiti = Utils.findRequiredViewAsType(source, R.id.fl_graffiti, "field 'flGraffiti'", FrameLayout.class);
    target.rbSelectBrushSize1 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size1, "field 'rbSelectBrushSize1'", RadioButton.class);
    target.rbSelectBrushSize2 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size2, "field 'rbSelectBrushSize2'", RadioButton.class);
    target.rbSelectBrushSize3 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size3, "field 'rbSelectBrushSize3'", RadioButton.class);
    target.rbSelectBrushSize4 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size4, "field 'rbSelectBrushSize4'", RadioButton.class);
    target.rbSelectBrushSize5 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size5, "field 'rbSelectBrushSize5'", RadioButton.class);
    target.rgBrushFunction = Utils.findRequiredViewAsType(source, R.id.rg_brush_function, "field 'rgBrushFunction'", RadioGroup.class);
    target.ll_linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearLayout, "field 'll_linearLayout'", LinearLayout.class);
    // From here each clickable control gets a DebouncingOnClickListener that passes the clicked
    // view on to onViewClicked. The debouncing drops a repeat click that arrives before the
    // previous one has been handled.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_carry_out, "method 'onViewClicked'");
    viewBtnCarryOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on these five rl_select_brush_size views reach the handler, not clicks on the
    // rb_select_brush_size radio buttons bound above, which are fields only.
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size1, "method 'onViewClicked'");
    viewRlSelectBrushSize1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size2, "method 'onViewClicked'");
    viewRlSelectBrushSize2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size3, "method 'onViewClicked'");
    viewRlSelectBrushSize3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size4, "method 'onViewClicked'");
    viewRlSelectBrushSize4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size5, "method 'onViewClicked'");
    viewRlSelectBrushSize5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_off, "method 'onViewClicked'");
    viewIvBackOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_revoke, "method 'onViewClicked'");
    viewIvRevoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field so its views can still be nulled
    // below; a second call finds null and throws IllegalStateException.
    GraffitiActivityYY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields; any activity code that touches them after unbind will
    // meet null.
    target.flGraffiti = null;
    target.rbSelectBrushSize1 = null;
    target.rbSelectBrushSize2 = null;
    target.rbSelectBrushSize3 = null;
    target.rbSelectBrushSize4 = null;
    target.rbSelectBrushSize5 = null;
    target.rgBrushFunction = null;
    target.ll_linearLayout = null;

    // Each listener is detached before its reference is dropped, so the views stop calling back
    // into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnCarryOut.setOnClickListener(null);
    viewBtnCarryOut = null;
    viewRlSelectBrushSize1.setOnClickListener(null);
    viewRlSelectBrushSize1 = null;
    viewRlSelectBrushSize2.setOnClickListener(null);
    viewRlSelectBrushSize2 = null;
    viewRlSelectBrushSize3.setOnClickListener(null);
    viewRlSelectBrushSize3 = null;
    viewRlSelectBrushSize4.setOnClickListener(null);
    viewRlSelectBrushSize4 = null;
    viewRlSelectBrushSize5.setOnClickListener(null);
    viewRlSelectBrushSize5 = null;
    viewIvBackOff.setOnClickListener(null);
    viewIvBackOff = null;
    viewIvRevoke.setOnClickListener(null);
    viewIvRevoke = null;
  }
}
