/*
 * Binds the activity_rfid_high_frequency layout to typed, non-null view references, so callers
 * need no repeated findViewById calls or casts. Callers get an instance through inflate, which
 * inflates the layout and hands the root to bind, or they call bind directly on a root they
 * already inflated. bind looks up each required child by id in a fixed order and stops at the
 * first one that is missing, so a constructed binding never holds a null view. The root
 * LinearLayout is kept twice: as the private rootView returned by getRoot and as the public
 * llRfidHighFrequency field.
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

import com.nornenix.app.R;

/**
 * An instance only holds references into one inflated view tree and does no lookups after
 * construction, so keeping a binding reachable also keeps that whole view hierarchy reachable.
 */
public final class ActivityRfidHighFrequencyBinding implements ViewBinding {
  /**
   * This is the same object as llRfidHighFrequency; it is held privately so that getRoot can
   * satisfy the ViewBinding contract with the exact root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnData;

  @NonNull
  public final Button btnUidData;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final ImageView jiaVariable;

  @NonNull
  public final ImageView jianVariable;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llPageSelection;

  /**
   * This field is the root itself rather than a child found by id, so no missing-view check guards
   * it.
   */
  @NonNull
  public final LinearLayout llRfidHighFrequency;

  @NonNull
  public final LinearLayout llVariable;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RadioButton rbInputMethod1;

  @NonNull
  public final RadioButton rbInputMethod2;

  @NonNull
  public final RadioButton rbInputMethod3;

  @NonNull
  public final RadioGroup rgHex;

  @NonNull
  public final RadioGroup rgInputMethod;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPageSelection;

  @NonNull
  public final TextView tvStorageArea;

  @NonNull
  public final TextView tvUidData;

  @NonNull
  public final TextView tvVariable;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind null-checks
   * every child first. The parameter order matches the field order and must stay in step with the
   * call at the end of bind.
   */
  private ActivityRfidHighFrequencyBinding(@NonNull LinearLayout rootView, @NonNull Button btnData,
      @NonNull Button btnUidData, @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent,
      @NonNull ImageView ivShadowe, @NonNull ImageView jiaVariable, @NonNull ImageView jianVariable,
      @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llJumpPage,
      @NonNull LinearLayout llPageSelection, @NonNull LinearLayout llRfidHighFrequency,
      @NonNull LinearLayout llVariable, @NonNull ImageView next, @NonNull ImageView previous,
      @NonNull RadioButton rbInputMethod1, @NonNull RadioButton rbInputMethod2,
      @NonNull RadioButton rbInputMethod3, @NonNull RadioGroup rgHex,
      @NonNull RadioGroup rgInputMethod, @NonNull TextView tvData, @NonNull TextView tvDataListingName,
      @NonNull TextView tvDatapages, @NonNull TextView tvFileName, @NonNull TextView tvPageSelection,
      @NonNull TextView tvStorageArea, @NonNull TextView tvUidData, @NonNull TextView tvVariable) {
    this.rootView = rootView;
    this.btnData = btnData;
    this.btnUidData = btnUidData;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.jiaVariable = jiaVariable;
    this.jianVariable = jianVariable;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llInput = llInput;
    this.llJumpPage = llJumpPage;
    this.llPageSelection = llPageSelection;
    this.llRfidHighFrequency = llRfidHighFrequency;
    this.llVariable = llVariable;
    this.next = next;
    this.previous = previous;
    this.rbInputMethod1 = rbInputMethod1;
    this.rbInputMethod2 = rbInputMethod2;
    this.rbInputMethod3 = rbInputMethod3;
    this.rgHex = rgHex;
    this.rgInputMethod = rgInputMethod;
    this.tvData = tvData;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvFileName = tvFileName;
    this.tvPageSelection = tvPageSelection;
    this.tvStorageArea = tvStorageArea;
    this.tvUidData = tvUidData;
    this.tvVariable = tvVariable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed in as rootView, which is the same instance exposed as
    // llRfidHighFrequency.
    return rootView;
  }

  @NonNull
  public static ActivityRfidHighFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfidHighFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when attachToParent is true. The parent still
    // supplies layout params for the root, and the inflater returns the layout's own root rather
    // than the parent, which bind's cast requires. Attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.activity_rfid_high_frequency, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown only after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRfidHighFrequencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below. The success
    // path always leaves the block through the return at its end, so the code after the block runs
    // only when a view is missing.
    missingId: {
      // Lookups run in this fixed order, and the first one that finds nothing decides which id is
      // reported; for example, if both btn_data and tv_variable are absent, the exception names
      // btn_data.
      id = R.id.btn_data;
      // findChildViewById returns null when no view with this id exists under rootView. Its
      // generic result is checked at this assignment, so a view with this id but of another type
      // throws ClassCastException instead of taking the missing-view path.
      Button btnData = ViewBindings.findChildViewById(rootView, id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btn_uid_data;
      Button btnUidData = ViewBindings.findChildViewById(rootView, id);
      if (btnUidData == null) {
        break missingId;
      }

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

      id = R.id.jia_variable;
      ImageView jiaVariable = ViewBindings.findChildViewById(rootView, id);
      if (jiaVariable == null) {
        break missingId;
      }

      id = R.id.jian_variable;
      ImageView jianVariable = ViewBindings.findChildViewById(rootView, id);
      if (jianVariable == null) {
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

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_jump_page;
      LinearLayout llJumpPage = ViewBindings.findChildViewById(rootView, id);
      if (llJumpPage == null) {
        break missingId;
      }

      id = R.id.ll_page_selection;
      LinearLayout llPageSelection = ViewBindings.findChildViewById(rootView, id);
      if (llPageSelection == null) {
        break missingId;
      }

      // The root becomes llRfidHighFrequency through a plain cast, with no lookup or null check,
      // so id is not updated here. A root that is not a LinearLayout throws ClassCastException at
      // this step, but only if every earlier lookup succeeded.
      LinearLayout llRfidHighFrequency = (LinearLayout) rootView;

      id = R.id.ll_variable;
      LinearLayout llVariable = ViewBindings.findChildViewById(rootView, id);
      if (llVariable == null) {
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

      id = R.id.rb_input_method1;
      RadioButton rbInputMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (rbInputMethod1 == null) {
        break missingId;
      }

      id = R.id.rb_input_method2;
      RadioButton rbInputMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (rbInputMethod2 == null) {
        break missingId;
      }

      id = R.id.rb_input_method3;
      RadioButton rbInputMethod3 = ViewBindings.findChildViewById(rootView, id);
      if (rbInputMethod3 == null) {
        break missingId;
      }

      id = R.id.rg_hex;
      RadioGroup rgHex = ViewBindings.findChildViewById(rootView, id);
      if (rgHex == null) {
        break missingId;
      }

      id = R.id.rg_input_method;
      RadioGroup rgInputMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgInputMethod == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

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

      id = R.id.tv_page_selection;
      TextView tvPageSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSelection == null) {
        break missingId;
      }

      id = R.id.tv_storage_area;
      TextView tvStorageArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageArea == null) {
        break missingId;
      }

      id = R.id.tv_uid_data;
      TextView tvUidData = ViewBindings.findChildViewById(rootView, id);
      if (tvUidData == null) {
        break missingId;
      }

      id = R.id.tv_variable;
      TextView tvVariable = ViewBindings.findChildViewById(rootView, id);
      if (tvVariable == null) {
        break missingId;
      }

      // This line is reached only after every lookup has succeeded. rootView is cast again for the
      // private root field, giving the same instance already held in llRfidHighFrequency.
      return new ActivityRfidHighFrequencyBinding((LinearLayout) rootView, btnData, btnUidData,
          ivBegin, ivScanGetContent, ivShadowe, jiaVariable, jianVariable, llDataListing, llFileName,
          llInput, llJumpPage, llPageSelection, llRfidHighFrequency, llVariable, next, previous,
          rbInputMethod1, rbInputMethod2, rbInputMethod3, rgHex, rgInputMethod, tvData,
          tvDataListingName, tvDatapages, tvFileName, tvPageSelection, tvStorageArea, tvUidData,
          tvVariable);
    }
    // id is always assigned here, because every break follows an assignment to it. getResourceName
    // gives the package:type/name form, e.g. "com.nornenix.app:id/tv_variable" when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name. The unchecked exception
    // propagates out of bind, and out of inflate when called through it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
