/*
 * Binds PictureRecognitionActivity to its layout. The title and the text field are looked up by id
 * into the activity's fields, and the back and save views forward clicks to onViewClicked, which
 * tells them apart by view id. unbind clears the fields, removes both listeners and throws if run
 * a second time.
 */
package com.nornenix.app.module.edit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class PictureRecognitionActivity_ViewBinding implements Unbinder {
  private PictureRecognitionActivity target;

  private View viewIvBack;

  private View viewTvSave;

  public PictureRecognitionActivity_ViewBinding(PictureRecognitionActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PictureRecognitionActivity_ViewBinding(final PictureRecognitionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // A required lookup throws, naming the quoted field, if the id is absent or the view is not an
    // EditText.
    target.etImageContent = Utils.findRequiredViewAsType(source, R.id.et_image_content, "field 'etImageContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PictureRecognitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing is what makes a repeated unbind throw.
    this.target = null;

    target.tvBreakTitle = null;
    target.etImageContent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
