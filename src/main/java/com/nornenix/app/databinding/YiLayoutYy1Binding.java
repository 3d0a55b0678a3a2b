/*
 * Binds the views of the yi_layout_yy1 layout to typed final fields, so callers reach each widget
 * without repeated id lookups. The inflate overloads build the view tree from
 * R.layout.yi_layout_yy1 and pass its root to bind. bind looks up each required child by id in a
 * fixed order and throws on the first one that is absent. The child with id mirror_yi is wrapped
 * in its own ElementMirrorLayoutBinding instead of being kept as a raw view. The root must be a
 * LinearLayout, because bind casts it and stores it twice, as rootView and as yiLayoutYy1.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.SeekbarWarpper;

/**
 * Immutable holder whose fields are all set once in the private constructor; instances come only
 * from bind, directly or through inflate, and only after every lookup has returned a non-null
 * view.
 */
public final class YiLayoutYy1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutYiLayout;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView ivShadowe;

  @NonNull
  public final ImageView ivStyleBold;

  @NonNull
  public final ImageView ivStyleDeletLine;

  @NonNull
  public final ImageView ivStyleItalics;

  @NonNull
  public final ImageView ivStyleUnderline;

  @NonNull
  public final ImageView ivTextDirectionHor;

  @NonNull
  public final ImageView ivTextDirectionLtr;

  @NonNull
  public final ImageView ivTextDirectionVer;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final ShapeLinearLayout llInputContent;

  @NonNull
  public final LinearLayout llJumpPage;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final ShapeLinearLayout llTextDirection;

  /**
   * Holds the result of ElementMirrorLayoutBinding.bind on the view with id mirror_yi, so views
   * inside that nested layout are reached through this object rather than through fields of this
   * class.
   */
  @NonNull
  public final ElementMirrorLayoutBinding mirrorYi;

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
  public final RadioGroup radioTextMode;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  @NonNull
  public final RadioButton rbTimeLayoutStyle;

  @NonNull
  public final RadioGroup rgTimeLayout;

  @NonNull
  public final RelativeLayout rlEncodingFormat;

  @NonNull
  public final RelativeLayout rlParentTextFont;

  @NonNull
  public final SeekbarWarpper swFondSize;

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

  @NonNull
  public final TextView tvTextFontTitle;

  /**
   * Same object as rootView: bind casts the root once for each and passes both to the constructor,
   * so this field does not refer to a separate child view.
   */
  @NonNull
  public final LinearLayout yiLayoutYy1;

  private YiLayoutYy1Binding(@NonNull LinearLayout rootView, @NonNull Button btnCarryOutYiLayout,
      @NonNull ImageView ivBegin, @NonNull ImageView ivScanGetContent,
      @NonNull ImageView ivShadowe, @NonNull ImageView ivStyleBold,
      @NonNull ImageView ivStyleDeletLine, @NonNull ImageView ivStyleItalics,
      @NonNull ImageView ivStyleUnderline, @NonNull ImageView ivTextDirectionHor,
      @NonNull ImageView ivTextDirectionLtr, @NonNull ImageView ivTextDirectionVer,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
      @NonNull ShapeLinearLayout llInputContent, @NonNull LinearLayout llJumpPage,
      @NonNull LinearLayout llNow, @NonNull LinearLayout llStyle,
      @NonNull ShapeLinearLayout llTextDirection, @NonNull ElementMirrorLayoutBinding mirrorYi,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull RadioGroup radio3,
      @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
      @NonNull RadioGroup radioTextMode, @NonNull RadioButton rbTimeLayoutFormat,
      @NonNull RadioButton rbTimeLayoutStyle, @NonNull RadioGroup rgTimeLayout,
      @NonNull RelativeLayout rlEncodingFormat, @NonNull RelativeLayout rlParentTextFont,
      @NonNull SeekbarWarpper swFondSize, @NonNull TextView tvDataListingName,
      @NonNull TextView tvDatapages, @NonNull TextView tvEncodingFormat,
      @NonNull TextView tvFileName, @NonNull TextView tvFont, @NonNull TextView tvNow,
      @NonNull TextView tvTextFontTitle, @NonNull LinearLayout yiLayoutYy1) {
    this.rootView = rootView;
    this.btnCarryOutYiLayout = btnCarryOutYiLayout;
    this.ivBegin = ivBegin;
    this.ivScanGetContent = ivScanGetContent;
    this.ivShadowe = ivShadowe;
    this.ivStyleBold = ivStyleBold;
    this.ivStyleDeletLine = ivStyleDeletLine;
    this.ivStyleItalics = ivStyleItalics;
    this.ivStyleUnderline = ivStyleUnderline;
    this.ivTextDirectionHor = ivTextDirectionHor;
    this.ivTextDirectionLtr = ivTextDirectionLtr;
    this.ivTextDirectionVer = ivTextDirectionVer;
    this.llAttrs = llAttrs;
    this.llContent = llContent;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llInputContent = llInputContent;
    this.llJumpPage = llJumpPage;
    this.llNow = llNow;
    this.llStyle = llStyle;
    this.llTextDirection = llTextDirection;
    this.mirrorYi = mirrorYi;
    this.next = next;
    this.previous = previous;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.radioTextMode = radioTextMode;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rbTimeLayoutStyle = rbTimeLayoutStyle;
    this.rgTimeLayout = rgTimeLayout;
    this.rlEncodingFormat = rlEncodingFormat;
    this.rlParentTextFont = rlParentTextFont;
    this.swFondSize = swFondSize;
    this.tvDataListingName = tvDataListingName;
    this.tvDatapages = tvDatapages;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvFont = tvFont;
    this.tvNow = tvNow;
    this.tvTextFontTitle = tvTextFontTitle;
    this.yiLayoutYy1 = yiLayoutYy1;
  }

  /**
   * Satisfies ViewBinding by returning the stored root LinearLayout; no lookup or inflation
   * happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YiLayoutYy1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent to supply layout parameters; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YiLayoutYy1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent; the parent, when given, is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.yi_layout_yy1, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required view is missing the exception is thrown while the
    // inflated root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, not only one produced by inflate.
   * ViewBindings.findChildViewById searches below rootView and returns null when nothing matches;
   * each null sends control out of the labelled block.
   */
  @NonNull
  public static YiLayoutYy1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The block ends in a return, so the statements after it run only when a break leaves with id
    // still set to the lookup that failed.
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both iv_begin and
      // tv_now are missing, the iv_begin check breaks first, and tv_now is never looked up.
      id = R.id.btn_carry_out_yi_layout;
      // findChildViewById is generic, so the view is cast to the declared type on assignment; a
      // view with the right id but another class fails here with ClassCastException, not through
      // the missing-id path.
      Button btnCarryOutYiLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutYiLayout == null) {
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

      id = R.id.iv_style_bold;
      ImageView ivStyleBold = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleBold == null) {
        break missingId;
      }

      id = R.id.iv_style_delet_line;
      ImageView ivStyleDeletLine = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleDeletLine == null) {
        break missingId;
      }

      id = R.id.iv_style_italics;
      ImageView ivStyleItalics = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleItalics == null) {
        break missingId;
      }

      id = R.id.iv_style_underline;
      ImageView ivStyleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleUnderline == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_hor;
      ImageView ivTextDirectionHor = ViewBindings.findChildViewById(rootView, id);
      if (ivTextDirectionHor == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_ltr;
      ImageView ivTextDirectionLtr = ViewBindings.findChildViewById(rootView, id);
      if (ivTextDirectionLtr == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_ver;
      ImageView ivTextDirectionVer = ViewBindings.findChildViewById(rootView, id);
      if (ivTextDirectionVer == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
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

      id = R.id.ll_style;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.ll_text_direction;
      ShapeLinearLayout llTextDirection = ViewBindings.findChildViewById(rootView, id);
      if (llTextDirection == null) {
        break missingId;
      }

      // Fetched as a plain View because this class only needs it to be present; its typed children
      // are resolved by the nested binding.
      id = R.id.mirror_yi;
      View mirrorYi = ViewBindings.findChildViewById(rootView, id);
      if (mirrorYi == null) {
        break missingId;
      }
      // Lookups inside the nested layout happen in ElementMirrorLayoutBinding.bind, so any failure
      // there propagates from that call rather than being reported by the message at the end of
      // this method.
      ElementMirrorLayoutBinding binding_mirrorYi = ElementMirrorLayoutBinding.bind(mirrorYi);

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

      // The group and its buttons are looked up separately, each from rootView; bind does not
      // check that radio3_btn1 or radio3_btn3 sit inside radio3.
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

      id = R.id.radio_text_mode;
      RadioGroup radioTextMode = ViewBindings.findChildViewById(rootView, id);
      if (radioTextMode == null) {
        break missingId;
      }

      // rb_time_layout_format and rb_time_layout_style are checked before their group
      // rg_time_layout, so a layout missing one button and the group reports the button.
      id = R.id.rb_time_layout_format;
      RadioButton rbTimeLayoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeLayoutFormat == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_style;
      RadioButton rbTimeLayoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeLayoutStyle == null) {
        break missingId;
      }

      id = R.id.rg_time_layout;
      RadioGroup rgTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_encoding_format;
      RelativeLayout rlEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlEncodingFormat == null) {
        break missingId;
      }

      id = R.id.rl_parent_text_font;
      RelativeLayout rlParentTextFont = ViewBindings.findChildViewById(rootView, id);
      if (rlParentTextFont == null) {
        break missingId;
      }

      // Typed as the app's own SeekbarWarpper view; a plain SeekBar with this id in the layout
      // would fail on assignment.
      id = R.id.sw_fond_size;
      SeekbarWarpper swFondSize = ViewBindings.findChildViewById(rootView, id);
      if (swFondSize == null) {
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

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_text_font_title;
      TextView tvTextFontTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFontTitle == null) {
        break missingId;
      }

      // Unchecked cast of the root itself, done only after every child lookup succeeded; a root of
      // another class throws ClassCastException here.
      LinearLayout yiLayoutYy1 = (LinearLayout) rootView;

      // Arguments follow the constructor's parameter order exactly. The root is passed twice,
      // first as rootView and last as yiLayoutYy1, and the nested binding goes in mirrorYi's place
      // instead of the raw view.
      return new YiLayoutYy1Binding(
          (LinearLayout) rootView,
          btnCarryOutYiLayout,
          ivBegin,
          ivScanGetContent,
          ivShadowe,
          ivStyleBold,
          ivStyleDeletLine,
          ivStyleItalics,
          ivStyleUnderline,
          ivTextDirectionHor,
          ivTextDirectionLtr,
          ivTextDirectionVer,
          llAttrs,
          llContent,
          llDataListing,
          llFileName,
          llInputContent,
          llJumpPage,
          llNow,
          llStyle,
          llTextDirection,
          binding_mirrorYi,
          next,
          previous,
          radio3,
          radio3Btn1,
          radio3Btn3,
          radioTextMode,
          rbTimeLayoutFormat,
          rbTimeLayoutStyle,
          rgTimeLayout,
          rlEncodingFormat,
          rlParentTextFont,
          swFondSize,
          tvDataListingName,
          tvDatapages,
          tvEncodingFormat,
          tvFileName,
          tvFont,
          tvNow,
          tvTextFontTitle,
          yiLayoutYy1);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // e.g. "com.nornenix.app:id/iv_begin". It throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the lookups stop at the first null. For
    // example, if ll_now is absent, id equals R.id.ll_now and the message ends with ":id/ll_now".
    // The String local reuses the label's name, which Java allows because labels and variables
    // live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
