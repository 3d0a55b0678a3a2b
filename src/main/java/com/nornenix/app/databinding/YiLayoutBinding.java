/*
 * Binds the view tree inflated from R.layout.yi_layout, holding the root LinearLayout and the
 * child views found in it as final fields. The inflate overloads create the tree and then hand it
 * to bind, which looks up each child by id in a fixed order. If every lookup succeeds, bind builds
 * the binding through the private constructor; otherwise it throws a NullPointerException naming
 * the first id it could not find. Each field is assigned once and never changes, so a binding
 * points at one inflated tree for its whole life. rootView and yiLayout hold the same object.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private, so every field of every
 * instance refers to a view that bind actually found.
 */
public final class YiLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as yiLayout, since bind
   * passes the one cast root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type is checked when bind assigns the lookup result to a typed local. If
   * the layout gives an id to a view of another class, bind fails with a ClassCastException, not
   * the missing-view exception.
   */
  @NonNull
  public final RadioGroup b1dradio;

  @NonNull
  public final CheckBox isprint;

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

  @NonNull
  public final ImageView jiaHOne;

  @NonNull
  public final ImageView jiaWOne;

  @NonNull
  public final ImageView jiaXDibian;

  @NonNull
  public final ImageView jianHOne;

  @NonNull
  public final ImageView jianWOne;

  @NonNull
  public final ImageView jianXDibian;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final ImageView moreIv3;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RadioGroup radio2;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final RelativeLayout rlEncodingFormat;

  @NonNull
  public final RelativeLayout rlTextS;

  @NonNull
  public final TextView textHOne;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textWOne;

  @NonNull
  public final TextView textXDibian;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvDatapages;

  @NonNull
  public final TextView tvEncodingFormat;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvNow;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout yiLayout;

  /**
   * Only stores the references it receives; bind has already checked every one for null before
   * calling it.
   */
  private YiLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup b1dradio,
      @NonNull CheckBox isprint, @NonNull ImageView ivBegin, @NonNull CheckBox ivBloder,
      @NonNull CheckBox ivDeletLine, @NonNull ImageView ivFontSizeAdd,
      @NonNull ImageView ivFontSizeReduce, @NonNull CheckBox ivItalics,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
      @NonNull CheckBox ivUnderline, @NonNull ImageView jiaHOne, @NonNull ImageView jiaWOne,
      @NonNull ImageView jiaXDibian, @NonNull ImageView jianHOne, @NonNull ImageView jianWOne,
      @NonNull ImageView jianXDibian, @NonNull View line3, @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
      @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llNow, @NonNull ImageView moreIv3,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull RadioGroup radio2,
      @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull LinearLayout rlDibian, @NonNull RelativeLayout rlEncodingFormat,
      @NonNull RelativeLayout rlTextS, @NonNull TextView textHOne, @NonNull TextView textS,
      @NonNull TextView textWOne, @NonNull TextView textXDibian, @NonNull TextView tvDataListingName,
      @NonNull TextView tvDatapages, @NonNull TextView tvEncodingFormat,
      @NonNull TextView tvFileName, @NonNull TextView tvFont, @NonNull TextView tvNow,
      @NonNull LinearLayout yiLayout) {
    this.rootView = rootView;
    this.b1dradio = b1dradio;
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
    this.jiaHOne = jiaHOne;
    this.jiaWOne = jiaWOne;
    this.jiaXDibian = jiaXDibian;
    this.jianHOne = jianHOne;
    this.jianWOne = jianWOne;
    this.jianXDibian = jianXDibian;
    this.line3 = line3;
    this.llAttrs = llAttrs;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.moreIv3 = moreIv3;
    this.next = next;
    this.previous = previous;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rlDibian = rlDibian;
    this.rlEncodingFormat = rlEncodingFormat;
    this.rlTextS = rlTextS;
    this.textHOne = textHOne;
    this.textS = textS;
    this.textWOne = textWOne;
    this.textXDibian = textXDibian;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvFont = tvFont;
    this.tvNow = tvNow;
    this.yiLayout = yiLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attaching. The root's layout_*
   * attributes then have no parent to be resolved against, so callers that add the root to a
   * container must give it layout params themselves.
   */
  @NonNull
  public static YiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static YiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. The parent is
    // still passed so it can supply layout params, and inflate returns the layout's own root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.yi_layout, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a required view is missing, the exception comes
      // after the tree is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold the ids below, not only a tree made by inflate.
   * Lookups run in the order written, and the first failure ends the search.
   */
  @NonNull
  public static YiLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break out of this labeled block skips the return and goes to the exception code at its
    // end. Example: if b1dradio is found but isprint is not, id equals R.id.isprint at the break,
    // and the message names that resource.
    missingId: {
      id = R.id.b1dradio;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none has it. That null is the only case treated as a missing view.
      RadioGroup b1dradio = ViewBindings.findChildViewById(rootView, id);
      if (b1dradio == null) {
        break missingId;
      }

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

      id = R.id.jia_h_one;
      ImageView jiaHOne = ViewBindings.findChildViewById(rootView, id);
      if (jiaHOne == null) {
        break missingId;
      }

      id = R.id.jia_w_one;
      ImageView jiaWOne = ViewBindings.findChildViewById(rootView, id);
      if (jiaWOne == null) {
        break missingId;
      }

      id = R.id.jia_x_dibian;
      ImageView jiaXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jiaXDibian == null) {
        break missingId;
      }

      id = R.id.jian_h_one;
      ImageView jianHOne = ViewBindings.findChildViewById(rootView, id);
      if (jianHOne == null) {
        break missingId;
      }

      id = R.id.jian_w_one;
      ImageView jianWOne = ViewBindings.findChildViewById(rootView, id);
      if (jianWOne == null) {
        break missingId;
      }

      id = R.id.jian_x_dibian;
      ImageView jianXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jianXDibian == null) {
        break missingId;
      }

      // Checked the same way as the typed views. The View type only removes the class check, not
      // the presence check.
      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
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

      // Assigned to a LinearLayout local, so the view with this id must be a LinearLayout,
      // whatever its id prefix suggests.
      id = R.id.rl_dibian;
      LinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.rl_encoding_format;
      RelativeLayout rlEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlEncodingFormat == null) {
        break missingId;
      }

      id = R.id.rl_text_s;
      RelativeLayout rlTextS = ViewBindings.findChildViewById(rootView, id);
      if (rlTextS == null) {
        break missingId;
      }

      id = R.id.text_h_one;
      TextView textHOne = ViewBindings.findChildViewById(rootView, id);
      if (textHOne == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_w_one;
      TextView textWOne = ViewBindings.findChildViewById(rootView, id);
      if (textWOne == null) {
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

      id = R.id.tv_encoding_format;
      TextView tvEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvEncodingFormat == null) {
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

      // This is the last lookup. Reaching the code after it means every child id was found, so
      // nothing passed to the constructor is null.
      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root view makes this cast throw
      // ClassCastException. The cast comes after all child lookups, so a missing child is reported
      // first.
      LinearLayout yiLayout = (LinearLayout) rootView;

      // rootView is passed twice, once as the binding root and once as yiLayout, which makes both
      // fields the same object.
      return new YiLayoutBinding((LinearLayout) rootView, b1dradio, isprint, ivBegin, ivBloder,
          ivDeletLine, ivFontSizeAdd, ivFontSizeReduce, ivItalics, ivScanGetContent, ivShadowe,
          ivUnderline, jiaHOne, jiaWOne, jiaXDibian, jianHOne, jianWOne, jianXDibian, line3,
          llAttrs, llDataListing, llFileName, llJumpPage, llNow, moreIv3, next, previous, radio2,
          radio3, radio3Btn1, radio3Btn3, rlDibian, rlEncodingFormat, rlTextS, textHOne, textS,
          textWOne, textXDibian, tvDataListingName, tvDatapages, tvEncodingFormat, tvFileName, tvFont,
          tvNow, yiLayout);
    }
    // Reached only through a break, with id holding the failed id. getResourceName returns a
    // string of the form package:type/entry, with type id and the entry being the layout's id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error reports only the first missing id. Views after it in the lookup order are never
    // checked, so later missing ids show up only once that one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
