/*
 * Connects RFIDActivity to its layout: it fills the activity's view fields and sends the clicks of
 * six views to onViewClicked. Each clickable view is kept in a field so that unbind can detach its
 * listener later. The one-argument constructor searches the window's decor view. The two-argument
 * form takes any root. unbind reverses the binding and may run only once.
 */
package com.nornenix.app.printer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class RFIDActivity_ViewBinding implements Unbinder {
  private RFIDActivity target;

  /**
   * These references exist only so that unbind can remove the listeners. They are set once in the
   * constructor.
   */
  private View ivBackClickView;
  private View textXDibianView;
  private View jianXDibianView;
  private View jiaXDibianView;
  private View tvSendView;
  private View tvToAntennaView;

  public RFIDActivity_ViewBinding(RFIDActivity target) {
    // Searching from the decor view means the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RFIDActivity_ViewBinding(final RFIDActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // findRequiredView throws when the id is missing from the layout. The description string is
    // the text of that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // ButterKnife's debouncing listener ignores a repeated tap until the main thread has handled
    // the previous one. It passes the tapped view on so that onViewClicked can tell the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_x_dibian, "field 'textViewdibian' and method 'onViewClicked'");
    target.textViewdibian = Utils.castView(view, R.id.text_x_dibian, "field 'textViewdibian'", TextView.class);
    textXDibianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The minus, plus, send and antenna views have no activity field. They are bound only for
    // their click handler.
    view = Utils.findRequiredView(source, R.id.jian_x_dibian, "method 'onViewClicked'");
    jianXDibianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_x_dibian, "method 'onViewClicked'");
    jiaXDibianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_antenna, "method 'onViewClicked'");
    tvToAntennaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RFIDActivity target = this.target;
    // A second call throws. Clearing target first releases the activity even if a later step
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.ivBack = null;
    target.textViewdibian = null;

    // Removing each listener breaks the chain from the views through the anonymous listeners back
    // to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    textXDibianView.setOnClickListener(null);
    textXDibianView = null;
    jianXDibianView.setOnClickListener(null);
    jianXDibianView = null;
    jiaXDibianView.setOnClickListener(null);
    jiaXDibianView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvToAntennaView.setOnClickListener(null);
    tvToAntennaView = null;
  }
}
