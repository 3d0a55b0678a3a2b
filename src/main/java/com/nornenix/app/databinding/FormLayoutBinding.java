/*
 * Collects typed references to the views of the form_layout resource, so callers reach each child
 * through a field instead of repeated lookups. Both inflate overloads lead to the three-argument
 * form, which inflates the layout, optionally adds it to a parent, and then calls bind. bind looks
 * up every required child by id in a fixed order, stops at the first one that is absent, and
 * throws a NullPointerException naming that id. Only when all lookups succeed does it call the
 * private constructor, which stores the root and each child in final fields that never change
 * afterwards.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * An instance exists only after every lookup in bind has succeeded, so all of its fields are
 * non-null for the object's whole life. It holds references into one inflated view tree and does
 * not own or copy those views.
 */
public final class FormLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is the same object as formLayout.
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
   * Not a child of the root: bind assigns the root itself here, so formLayout == getRoot() holds
   * for every instance.
   */
  @NonNull
  public final LinearLayout formLayout;

  /**
   * Along with ivBloder, ivDeletLine, ivItalics and ivUnderline, this is a CheckBox even where the
   * name starts with iv; code that reads checked state uses these fields directly.
   */
  @NonNull
  public final CheckBox isprint;

  /**
   * ImageView fields such as this one carry no state in the binding; any click handling or image
   * is set by callers.
   */
  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final CheckBox ivBloder;

  @NonNull
  public final CheckBox ivDeletLine;

  @NonNull
  public final ImageView ivFontSizeAdd;

  @NonNull
  public final ImageView ivFontSizeReduce;

  @NonNull
  public final CheckBox ivItalics;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final CheckBox ivUnderline;

  /**
   * The jia-prefixed and jian-prefixed ImageViews come in pairs with matching suffixes (B, Colum,
   * HFram, J, JSpace, Row, WFram, XDibian), and several of those suffixes also appear on the
   * text-prefixed TextViews.
   */
  @NonNull
  public final ImageView jiaB;

  @NonNull
  public final ImageView jiaColum;

  @NonNull
  public final ImageView jiaHFram;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaJSpace;

  @NonNull
  public final ImageView jiaRow;

  @NonNull
  public final ImageView jiaWFram;

  @NonNull
  public final ImageView jiaXDibian;

  @NonNull
  public final ImageView jianB;

  @NonNull
  public final ImageView jianColum;

  @NonNull
  public final ImageView jianHFram;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianJSpace;

  @NonNull
  public final ImageView jianRow;

  @NonNull
  public final ImageView jianWFram;

  @NonNull
  public final ImageView jianXDibian;

  /**
   * The ll-prefixed fields are all LinearLayout containers looked up by id; the binding records no
   * nesting between them.
   */
  @NonNull
  public final LinearLayout llAttrs;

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
  public final ImageView moreIv3;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  /**
   * RadioGroup and RadioButton references are held independently, and the binding records nothing
   * about which button sits in which group.
   */
  @NonNull
  public final RadioGroup radio2;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  @NonNull
  public final RadioGroup radioSelect;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  /**
   * Despite the rl prefix this field is a LinearLayout, while rlTextS below is a RelativeLayout; a
   * type change in the layout must be matched here and in bind.
   */
  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final RelativeLayout rlTextS;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textJSpace;

  @NonNull
  public final TextView textRow;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textW;

  @NonNull
  public final TextView textXDibian;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvNow;

  /**
   * Private, so bind is the only path that creates an instance, and it passes a non-null value for
   * every parameter. Parameter order must match the argument list in bind exactly, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FormLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btMerge,
      @NonNull Button btSplit, @NonNull Button btnSelectedForm, @NonNull LinearLayout formLayout,
      @NonNull CheckBox isprint, @NonNull ImageView ivBegin, @NonNull CheckBox ivBloder,
      @NonNull CheckBox ivDeletLine, @NonNull ImageView ivFontSizeAdd,
      @NonNull ImageView ivFontSizeReduce, @NonNull CheckBox ivItalics,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
      @NonNull CheckBox ivUnderline, @NonNull ImageView jiaB, @NonNull ImageView jiaColum,
      @NonNull ImageView jiaHFram, @NonNull ImageView jiaJ, @NonNull ImageView jiaJSpace,
      @NonNull ImageView jiaRow, @NonNull ImageView jiaWFram, @NonNull ImageView jiaXDibian,
      @NonNull ImageView jianB, @NonNull ImageView jianColum, @NonNull ImageView jianHFram,
      @NonNull ImageView jianJ, @NonNull ImageView jianJSpace, @NonNull ImageView jianRow,
      @NonNull ImageView jianWFram, @NonNull ImageView jianXDibian, @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout llColumW, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llFormAttributes,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llLatticeAttribute,
      @NonNull LinearLayout llNow, @NonNull LinearLayout llRowH, @NonNull ImageView moreIv3,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull RadioGroup radio2,
      @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1,
      @NonNull RadioButton radio3Btn3, @NonNull RadioGroup radioSelect, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull LinearLayout rlDibian, @NonNull RelativeLayout rlTextS,
      @NonNull TextView text4, @NonNull TextView textB, @NonNull TextView textH,
      @NonNull TextView textJ, @NonNull TextView textJSpace, @NonNull TextView textRow,
      @NonNull TextView textS, @NonNull TextView textW, @NonNull TextView textXDibian,
      @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
      @NonNull TextView tvFileName, @NonNull TextView tvFont, @NonNull TextView tvNow) {
    // Assignments store the references as given; the fields point at the live views in the
    // hierarchy, so changes made through them show on screen.
    this.rootView = rootView;
    this.btMerge = btMerge;
    this.btSplit = btSplit;
    this.btnSelectedForm = btnSelectedForm;
    this.formLayout = formLayout;
    this.isprint = isprint;
    this.ivBegin = ivBegin;
    this.ivBloder = ivBloder;
    this.ivDeletLine = ivDeletLine;
    this.ivFontSizeAdd = ivFontSizeAdd;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivItalics = ivItalics;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.ivUnderline = ivUnderline;
    this.jiaB = jiaB;
    this.jiaColum = jiaColum;
    this.jiaHFram = jiaHFram;
    this.jiaJ = jiaJ;
    this.jiaJSpace = jiaJSpace;
    this.jiaRow = jiaRow;
    this.jiaWFram = jiaWFram;
    this.jiaXDibian = jiaXDibian;
    this.jianB = jianB;
    this.jianColum = jianColum;
    this.jianHFram = jianHFram;
    this.jianJ = jianJ;
    this.jianJSpace = jianJSpace;
    this.jianRow = jianRow;
    this.jianWFram = jianWFram;
    this.jianXDibian = jianXDibian;
    this.llAttrs = llAttrs;
    this.llColumW = llColumW;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llFormAttributes = llFormAttributes;
    this.llJumpPage = llJumpPage;
    this.llLatticeAttribute = llLatticeAttribute;
    this.llNow = llNow;
    this.llRowH = llRowH;
    this.moreIv3 = moreIv3;
    this.next = next;
    this.previous = previous;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.radioSelect = radioSelect;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rlDibian = rlDibian;
    this.rlTextS = rlTextS;
    this.text4 = text4;
    this.textB = textB;
    this.textH = textH;
    this.textJ = textJ;
    this.textJSpace = textJSpace;
    this.textRow = textRow;
    this.textS = textS;
    this.textW = textW;
    this.textXDibian = textXDibian;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvFileName = tvFileName;
    this.tvFont = tvFont;
    this.tvNow = tvNow;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, not a new or wrapped view.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * parent; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which skips the addView branch
    // entirely.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise the call fails
   * with NullPointerException at addView after inflation has already happened.
   */
  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. If it attached, the returned view would be the parent, and bind would search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.form_layout, parent, false);
    // Attachment is done by hand after inflation, which has the same end result as letting the
    // inflater attach but keeps root pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups search only the inflated subtree, never the
    // parent's other children.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout containing every required id. A root of another
   * type throws ClassCastException at the formLayout cast, unless one of the first three buttons
   * is missing, in which case the NullPointerException for that button comes first.
   */
  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call. Because id is set
    // before each lookup, it still holds the id of the first missing view when control leaves the
    // block.
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported. For example, if
      // both iv_begin and tv_now are absent, the error names iv_begin, because it is checked
      // earlier.
      id = R.id.bt_merge;
      // findChildViewById returns null when no view with this id is found under rootView; the
      // assignment casts to the declared type, so a view of the wrong class throws
      // ClassCastException here instead of reaching the null check.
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

      // No lookup is needed for formLayout, because it is the root itself. This cast is also the
      // point where a root that is not a LinearLayout fails.
      LinearLayout formLayout = (LinearLayout) rootView;

      // A view that is present but of a different type than the field is not treated as missing;
      // the cast in the assignment throws before the null check runs.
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

      id = R.id.iv_bloder;
      CheckBox ivBloder = ViewBindings.findChildViewById(rootView, id);
      if (ivBloder == null) {
        break missingId;
      }

      id = R.id.iv_delet_line;
      CheckBox ivDeletLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletLine == null) {
        break missingId;
      }

      id = R.id.iv_font_size_add;
      ImageView ivFontSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeAdd == null) {
        break missingId;
      }

      id = R.id.iv_font_size_reduce;
      ImageView ivFontSizeReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      id = R.id.iv_italics;
      CheckBox ivItalics = ViewBindings.findChildViewById(rootView, id);
      if (ivItalics == null) {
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

      id = R.id.iv_underline;
      CheckBox ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.jia_b;
      ImageView jiaB = ViewBindings.findChildViewById(rootView, id);
      if (jiaB == null) {
        break missingId;
      }

      id = R.id.jia_colum;
      ImageView jiaColum = ViewBindings.findChildViewById(rootView, id);
      if (jiaColum == null) {
        break missingId;
      }

      id = R.id.jia_h_fram;
      ImageView jiaHFram = ViewBindings.findChildViewById(rootView, id);
      if (jiaHFram == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = ViewBindings.findChildViewById(rootView, id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_j_space;
      ImageView jiaJSpace = ViewBindings.findChildViewById(rootView, id);
      if (jiaJSpace == null) {
        break missingId;
      }

      id = R.id.jia_row;
      ImageView jiaRow = ViewBindings.findChildViewById(rootView, id);
      if (jiaRow == null) {
        break missingId;
      }

      id = R.id.jia_w_fram;
      ImageView jiaWFram = ViewBindings.findChildViewById(rootView, id);
      if (jiaWFram == null) {
        break missingId;
      }

      id = R.id.jia_x_dibian;
      ImageView jiaXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jiaXDibian == null) {
        break missingId;
      }

      id = R.id.jian_b;
      ImageView jianB = ViewBindings.findChildViewById(rootView, id);
      if (jianB == null) {
        break missingId;
      }

      id = R.id.jian_colum;
      ImageView jianColum = ViewBindings.findChildViewById(rootView, id);
      if (jianColum == null) {
        break missingId;
      }

      id = R.id.jian_h_fram;
      ImageView jianHFram = ViewBindings.findChildViewById(rootView, id);
      if (jianHFram == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = ViewBindings.findChildViewById(rootView, id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_j_space;
      ImageView jianJSpace = ViewBindings.findChildViewById(rootView, id);
      if (jianJSpace == null) {
        break missingId;
      }

      id = R.id.jian_row;
      ImageView jianRow = ViewBindings.findChildViewById(rootView, id);
      if (jianRow == null) {
        break missingId;
      }

      id = R.id.jian_w_fram;
      ImageView jianWFram = ViewBindings.findChildViewById(rootView, id);
      if (jianWFram == null) {
        break missingId;
      }

      id = R.id.jian_x_dibian;
      ImageView jianXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jianXDibian == null) {
        break missingId;
      }

      // The container lookups work like the widget lookups: each id must exist somewhere in the
      // tree under rootView, at any depth the search reaches.
      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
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

      id = R.id.more_iv3;
      ImageView moreIv3 = ViewBindings.findChildViewById(rootView, id);
      if (moreIv3 == null) {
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

      // radio2, radio3 and radioSelect are required RadioGroups; a layout that drops any one of
      // them makes bind fail even if the group is never used by the caller.
      id = R.id.radio2;
      RadioGroup radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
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

      id = R.id.radio_select;
      RadioGroup radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      // This lookup expects a LinearLayout; changing the layout element for rl_dibian to another
      // class would throw ClassCastException here.
      id = R.id.rl_dibian;
      LinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
      if (rlDibian == null) {
        break missingId;
      }

      // rl_text_s is the only RelativeLayout among the bound views.
      id = R.id.rl_text_s;
      RelativeLayout rlTextS = ViewBindings.findChildViewById(rootView, id);
      if (rlTextS == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_b;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.text_h;
      TextView textH = ViewBindings.findChildViewById(rootView, id);
      if (textH == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.text_j_space;
      TextView textJSpace = ViewBindings.findChildViewById(rootView, id);
      if (textJSpace == null) {
        break missingId;
      }

      id = R.id.text_row;
      TextView textRow = ViewBindings.findChildViewById(rootView, id);
      if (textRow == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_w;
      TextView textW = ViewBindings.findChildViewById(rootView, id);
      if (textW == null) {
        break missingId;
      }

      id = R.id.text_x_dibian;
      TextView textXDibian = ViewBindings.findChildViewById(rootView, id);
      if (textXDibian == null) {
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

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the next statement means every id was found
      // with a compatible type.
      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the first and fifth arguments are the same
      // object. The argument order follows the constructor parameter list one to one.
      return new FormLayoutBinding((LinearLayout) rootView, btMerge, btSplit, btnSelectedForm,
          formLayout, isprint, ivBegin, ivBloder, ivDeletLine, ivFontSizeAdd, ivFontSizeReduce,
          ivItalics, ivScanGetContent, ivShadowe, ivUnderline, jiaB, jiaColum, jiaHFram, jiaJ,
          jiaJSpace, jiaRow, jiaWFram, jiaXDibian, jianB, jianColum, jianHFram, jianJ, jianJSpace,
          jianRow, jianWFram, jianXDibian, llAttrs, llColumW, llDataListing, llFileName,
          llFormAttributes, llJumpPage, llLatticeAttribute, llNow, llRowH, moreIv3, next, previous,
          radio2, radio3, radio3Btn1, radio3Btn3, radioSelect, rb1, rb2, rlDibian, rlTextS, text4,
          textB, textH, textJ, textJSpace, textRow, textS, textW, textXDibian, tvDataListingName,
          tvDatapages, tvFileName, tvFont, tvNow);
    }
    // Reached only through a break. getResourceName returns the "package:type/entry" form, e.g.
    // R.id.bt_merge gives "com.nornenix.app:id/bt_merge".
    String missingId = rootView.getResources().getResourceName(id);
    // The message then reads "Missing required view with ID: com.nornenix.app:id/bt_merge". It is
    // thrown as NullPointerException, so callers catching a different exception type will not see
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
