/*
 * Wraps one inflated text_layout_yy2 view tree and keeps a direct reference to each of its
 * id-bearing views, so callers read fields instead of repeating lookups. Callers get an instance
 * from inflate, which builds the tree from the layout resource and hands its root to bind, or call
 * bind on a tree they already hold. bind resolves every child id in a fixed order, casts the root
 * to LinearLayout and passes everything to the private constructor. The first id it cannot find
 * stops construction with an exception naming that id, so a binding never exists with a null
 * field.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.nornenix.app.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class TextLayoutYy2Binding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and textLayoutYy2 holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutTextLayout;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  /**
   * Declared as the shape library's ShapeLinearLayout, so bind's lookup for this id throws
   * ClassCastException if the layout puts a plain LinearLayout there.
   */
  @NonNull
  public final ShapeLinearLayout llInputContent;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  @NonNull
  public final RadioButton rbTextLayoutStyle;

  @NonNull
  public final RadioButton rbTextLayoutText;

  @NonNull
  public final RadioGroup rgTextLayout;

  /**
   * Points at the root view itself rather than a child; bind fills it from the cast root, so it
   * always equals rootView.
   */
  @NonNull
  public final LinearLayout textLayoutYy2;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNow;

  /**
   * Only bind calls this, and only after every lookup returned non-null; all fields are final,
   * which ties the binding to this one tree.
   */
  private TextLayoutYy2Binding(@NonNull LinearLayout rootView, @NonNull Button btnCarryOutTextLayout,
      @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent,
      @NonNull ImageView ivShadowe, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
      @NonNull ShapeLinearLayout llInputContent, @NonNull LinearLayout llJumpPage,
      @NonNull LinearLayout llNow, @NonNull ImageView next, @NonNull ImageView previous,
      @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RadioButton rbTextLayoutStyle, @NonNull RadioButton rbTextLayoutText,
      @NonNull RadioGroup rgTextLayout, @NonNull LinearLayout textLayoutYy2,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvFileName, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.btnCarryOutTextLayout = btnCarryOutTextLayout;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.llContent = llContent;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llInputContent = llInputContent;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.next = next;
    this.previous = previous;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rbTextLayoutStyle = rbTextLayoutStyle;
    this.rbTextLayoutText = rbTextLayoutText;
    this.rgTextLayout = rgTextLayout;
    this.textLayoutYy2 = textLayoutYy2;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvFileName = tvFileName;
    this.tvNow = tvNow;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no parent layout params and stays detached for
   * the caller to place.
   */
  @NonNull
  public static TextLayoutYy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static TextLayoutYy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // casts, rather than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.text_layout_yy2, parent, false);
    // Attaching by hand after inflation puts the tree inside parent while bind still receives the
    // layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both inflate overloads end here, and it also works on a tree inflated elsewhere whose root is
   * a LinearLayout containing all twenty-two child ids looked up below.
   */
  @NonNull
  public static TextLayoutYy2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id being searched, so the
    // code after the block knows which view was absent; full success returns from inside and never
    // reaches it.
    missingId: {
      id = R.id.btn_carry_out_text_layout;
      // findChildViewById searches beneath the root, and its result is cast on assignment, so a
      // view of another class under this id throws ClassCastException rather than the missing-id
      // error.
      Button btnCarryOutTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutTextLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss: if both iv_begin and tv_now
      // are absent, only iv_begin is reported.
      id = R.id.iv_begin;
      ImageView ivBegin = ViewBindings.findChildViewById(rootView, id);
      if (ivBegin == null) {
        break missingId;
      }

      id = R.id.iv_scan_get_content;
      ImageView ivScanGetContent = ViewBindings.findChildViewById(rootView, id);
      if (ivScanGetContent == null) {
        break missingId;
      }

      id = R.id.iv_shadowe;
      ImageView ivShadowe = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowe == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_data_listing;
      LinearLayout llDataListing = ViewBindings.findChildViewById(rootView, id);
      if (llDataListing == null) {
        break missingId;
      }

      id = R.id.ll_file_name;
      LinearLayout llFileName = ViewBindings.findChildViewById(rootView, id);
      if (llFileName == null) {
        break missingId;
      }

      id = R.id.ll_input_content;
      ShapeLinearLayout llInputContent = ViewBindings.findChildViewById(rootView, id);
      if (llInputContent == null) {
        break missingId;
      }

      id = R.id.ll_jump_page;
      LinearLayout llJumpPage = ViewBindings.findChildViewById(rootView, id);
      if (llJumpPage == null) {
        break missingId;
      }

      id = R.id.ll_now;
      LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio3_btn1;
      RadioButton radio3Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (radio3Btn1 == null) {
        break missingId;
      }

      id = R.id.radio3_btn3;
      RadioButton radio3Btn3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3Btn3 == null) {
        break missingId;
      }

      id = R.id.rb_text_layout_style;
      RadioButton rbTextLayoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (rbTextLayoutStyle == null) {
        break missingId;
      }

      id = R.id.rb_text_layout_text;
      RadioButton rbTextLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (rbTextLayoutText == null) {
        break missingId;
      }

      id = R.id.rg_text_layout;
      RadioGroup rgTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTextLayout == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after the seventeen earlier lookups have passed.
      LinearLayout textLayoutYy2 = (LinearLayout) rootView;

      id = R.id.tv_data_listing_name;
      TextView tvDataListingName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataListingName == null) {
        break missingId;
      }

      id = R.id.tv_datapages;
      TextView tvDatapages = ViewBindings.findChildViewById(rootView, id);
      if (tvDatapages == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument, so rootView and textLayoutYy2 hold
      // the same object.
      return new TextLayoutYy2Binding((LinearLayout) rootView, btnCarryOutTextLayout, ivBegin,
          ivScanGetContent, ivShadowe, llContent, llDataListing, llFileName, llInputContent,
          llJumpPage, llNow, next, previous, radio3, radio3Btn1, radio3Btn3, rbTextLayoutStyle,
          rbTextLayoutText, rgTextLayout, textLayoutYy2, tvDataListingName, tvDatapages, tvFileName,
          tvNow);
    }
    // getResourceName maps the numeric id of the failed lookup back to its resource name, so the
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException although nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
