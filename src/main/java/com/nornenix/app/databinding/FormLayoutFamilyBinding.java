/*
 * Binds the form_layout_family layout to typed view references so callers can reach each view
 * without looking it up by id. Callers use one of the inflate overloads, which inflate the layout
 * and hand the root to bind, or call bind directly on a view tree they already have. bind looks up
 * every required child by id in a fixed order and stops at the first one it cannot find, throwing
 * an exception that names that id. The root must be a LinearLayout; it fills both rootView and
 * formLayout. All fields are final and set once in the private constructor, so a binding never
 * changes after it is created.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.nornenix.app.R;

/**
 * Each public field holds the view found under the matching id in the layout; the fields are the
 * only way the class exposes those views.
 */
public final class FormLayoutFamilyBinding implements ViewBinding {
  /**
   * The same object as formLayout, because bind passes the root view for both constructor
   * arguments; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMerge;

  @NonNull
  public final Button btSplit;

  @NonNull
  public final Button btnSelectedForm;

  /**
   * Not looked up by id. bind casts the root view itself to LinearLayout and stores it here, so
   * this field and getRoot refer to the same view.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivSelectMun;

  @NonNull
  public final ImageView ivSelectSingle;

  @NonNull
  public final ImageView ivShadowe;

  /**
   * Declared as the shape library's ShapeImageView rather than a plain ImageView. The view
   * inflated under iv_table_merge must be that class or a subclass, or the generic lookup in bind
   * fails with a ClassCastException on assignment.
   */
  @NonNull
  public final ShapeImageView ivTableMerge;

  @NonNull
  public final ImageView jiaColum;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaRow;

  @NonNull
  public final ImageView jianColum;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianRow;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llCellsGroup;

  @NonNull
  public final LinearLayout llColumW;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llFormAttributes;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llLatticeAttribute;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final LinearLayout llRowH;

  @NonNull
  public final LinearLayout llStyleGroup;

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
  public final RadioGroup rgTextLayout;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textRow;

  @NonNull
  public final RadioButton tvCellsGroup;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final RadioButton tvFramGroup;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final RadioButton tvStyleGroup;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. It does no null checks of
   * its own and relies on bind to have rejected any missing view. The argument order must match
   * the call in bind exactly, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private FormLayoutFamilyBinding(@NonNull LinearLayout rootView, @NonNull Button btMerge,
      @NonNull Button btSplit, @NonNull Button btnSelectedForm, @NonNull LinearLayout formLayout,
      @NonNull CheckBox isprint, @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent,
      @NonNull ImageView ivSelectMun, @NonNull ImageView ivSelectSingle,
      @NonNull ImageView ivShadowe, @NonNull ShapeImageView ivTableMerge,
      @NonNull ImageView jiaColum, @NonNull ImageView jiaJ, @NonNull ImageView jiaRow,
      @NonNull ImageView jianColum, @NonNull ImageView jianJ, @NonNull ImageView jianRow,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llCellsGroup,
      @NonNull LinearLayout llColumW, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llFormAttributes,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llLatticeAttribute,
      @NonNull LinearLayout llNow, @NonNull LinearLayout llRowH, @NonNull LinearLayout llStyleGroup,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull RadioGroup radio3,
      @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RadioGroup rgTextLayout, @NonNull TextView text4, @NonNull TextView textJ,
      @NonNull TextView textRow, @NonNull RadioButton tvCellsGroup,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvFileName, @NonNull RadioButton tvFramGroup, @NonNull TextView tvNow,
      @NonNull RadioButton tvStyleGroup) {
    // Stores each argument unchanged; no view is copied or wrapped.
    this.rootView = rootView;
    this.btMerge = btMerge;
    this.btSplit = btSplit;
    this.btnSelectedForm = btnSelectedForm;
    this.formLayout = formLayout;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivSelectMun = ivSelectMun;
    this.ivSelectSingle = ivSelectSingle;
    this.ivShadowe = ivShadowe;
    this.ivTableMerge = ivTableMerge;
    this.jiaColum = jiaColum;
    this.jiaJ = jiaJ;
    this.jiaRow = jiaRow;
    this.jianColum = jianColum;
    this.jianJ = jianJ;
    this.jianRow = jianRow;
    this.llAttrs = llAttrs;
    this.llCellsGroup = llCellsGroup;
    this.llColumW = llColumW;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llFormAttributes = llFormAttributes;
    this.llJumpPage = llJumpPage;
    this.llLatticeAttribute = llLatticeAttribute;
    this.llNow = llNow;
    this.llRowH = llRowH;
    this.llStyleGroup = llStyleGroup;
    this.next = next;
    this.previous = previous;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rgTextLayout = rgTextLayout;
    this.text4 = text4;
    this.textJ = textJ;
    this.textRow = textRow;
    this.tvCellsGroup = tvCellsGroup;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvFileName = tvFileName;
    this.tvFramGroup = tvFramGroup;
    this.tvNow = tvNow;
    this.tvStyleGroup = tvStyleGroup;
  }

  /**
   * Returns the LinearLayout passed to bind, which is also the object in formLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container; the caller must add the view somewhere itself.
   */
  @NonNull
  public static FormLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly and a null parent would throw a NullPointerException there.
   */
  @NonNull
  public static FormLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it. Passing false
    // keeps the inflated root as the return value instead of the parent.
    View root = inflater.inflate(R.layout.form_layout_family, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation adds the same root that bind receives. Had the inflater
      // attached it, inflate would have returned the parent.
      parent.addView(root);
    }
    // Even after attaching, bind can still throw if a required id is absent; in that case the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout that contains every listed id among its
   * descendants. The cast to LinearLayout happens only after the first three button lookups
   * succeed. So a root missing bt_merge throws the missing-id exception, while a root that has all
   * three buttons but is not a LinearLayout throws ClassCastException instead.
   */
  @NonNull
  public static FormLayoutFamilyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block lets every failed lookup leave with one break and skip the return at the
    // end. Control then falls through to the shared error path below, instead of repeating the
    // throw for each view.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. If both
      // ll_attrs and next were absent, the message would name ll_attrs, because it is checked
      // earlier.
      id = R.id.bt_merge;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // return type is inferred from the variable it is assigned to.
      Button btMerge = ViewBindings.findChildViewById(rootView, id);
      if (btMerge == null) {
        break missingId;
      }

      id = R.id.bt_split;
      Button btSplit = ViewBindings.findChildViewById(rootView, id);
      if (btSplit == null) {
        break missingId;
      }

      id = R.id.btn_selected_form;
      Button btnSelectedForm = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedForm == null) {
        break missingId;
      }

      // The root is cast directly rather than found by id; a non-LinearLayout root fails here.
      LinearLayout formLayout = (LinearLayout) rootView;

      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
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

      id = R.id.iv_select_mun;
      ImageView ivSelectMun = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMun == null) {
        break missingId;
      }

      id = R.id.iv_select_single;
      ImageView ivSelectSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSingle == null) {
        break missingId;
      }

      id = R.id.iv_shadowe;
      ImageView ivShadowe = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowe == null) {
        break missingId;
      }

      id = R.id.iv_table_merge;
      // The target type here is ShapeImageView, so a plain ImageView inflated under this id would
      // fail the cast on assignment.
      ShapeImageView ivTableMerge = ViewBindings.findChildViewById(rootView, id);
      if (ivTableMerge == null) {
        break missingId;
      }

      id = R.id.jia_colum;
      ImageView jiaColum = ViewBindings.findChildViewById(rootView, id);
      if (jiaColum == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = ViewBindings.findChildViewById(rootView, id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_row;
      ImageView jiaRow = ViewBindings.findChildViewById(rootView, id);
      if (jiaRow == null) {
        break missingId;
      }

      id = R.id.jian_colum;
      ImageView jianColum = ViewBindings.findChildViewById(rootView, id);
      if (jianColum == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = ViewBindings.findChildViewById(rootView, id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_row;
      ImageView jianRow = ViewBindings.findChildViewById(rootView, id);
      if (jianRow == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_cells_group;
      LinearLayout llCellsGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCellsGroup == null) {
        break missingId;
      }

      id = R.id.ll_colum_w;
      LinearLayout llColumW = ViewBindings.findChildViewById(rootView, id);
      if (llColumW == null) {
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

      id = R.id.ll_form_attributes;
      LinearLayout llFormAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llFormAttributes == null) {
        break missingId;
      }

      id = R.id.ll_jump_page;
      LinearLayout llJumpPage = ViewBindings.findChildViewById(rootView, id);
      if (llJumpPage == null) {
        break missingId;
      }

      id = R.id.ll_lattice_attribute;
      LinearLayout llLatticeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (llLatticeAttribute == null) {
        break missingId;
      }

      id = R.id.ll_now;
      LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.ll_row_h;
      LinearLayout llRowH = ViewBindings.findChildViewById(rootView, id);
      if (llRowH == null) {
        break missingId;
      }

      id = R.id.ll_style_group;
      LinearLayout llStyleGroup = ViewBindings.findChildViewById(rootView, id);
      if (llStyleGroup == null) {
        break missingId;
      }

      // next and previous are ordinary ImageViews looked up like the rest; nothing in this class
      // attaches behaviour to them.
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

      // Only radio3_btn1 and radio3_btn3 are bound. Any other child the radio3 group holds without
      // an id in this list is not exposed by the binding.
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

      id = R.id.rg_text_layout;
      RadioGroup rgTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTextLayout == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.text_row;
      TextView textRow = ViewBindings.findChildViewById(rootView, id);
      if (textRow == null) {
        break missingId;
      }

      id = R.id.tv_cells_group;
      RadioButton tvCellsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCellsGroup == null) {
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

      id = R.id.tv_fram_group;
      RadioButton tvFramGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvFramGroup == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_style_group;
      RadioButton tvStyleGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleGroup == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // argument, and that second cast cannot fail because the same cast already succeeded
      // earlier.
      return new FormLayoutFamilyBinding((LinearLayout) rootView, btMerge, btSplit, btnSelectedForm,
          formLayout, isprint, ivBegin, ivScanGetContent, ivSelectMun, ivSelectSingle, ivShadowe,
          ivTableMerge, jiaColum, jiaJ, jiaRow, jianColum, jianJ, jianRow, llAttrs, llCellsGroup,
          llColumW, llDataListing, llFileName, llFormAttributes, llJumpPage, llLatticeAttribute,
          llNow, llRowH, llStyleGroup, next, previous, radio3, radio3Btn1, radio3Btn3, rgTextLayout,
          text4, textJ, textRow, tvCellsGroup, tvDataListingName, tvDatapages, tvFileName,
          tvFramGroup, tvNow, tvStyleGroup);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // ll_now gives com.nornenix.app:id/ll_now. It throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by the resource name. Callers
    // that catch this exception get no partially built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
