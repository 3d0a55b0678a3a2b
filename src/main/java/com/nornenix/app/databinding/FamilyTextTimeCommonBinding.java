/*
 * Binds the views of the family_text_time_common layout to typed final fields. The layout has a
 * LinearLayout root that holds style icons, text-direction icons, a radio group, three
 * SeekbarWarpper controls, a Switch and font text views. The inflate overloads turn the layout
 * resource into a view tree and hand its root to bind. bind looks up every child by id and only
 * then calls the private constructor, so any instance it returns has all twenty fields set. If the
 * layout lacks any of these ids, bind throws an exception naming the first id not found instead of
 * returning a partly filled binding.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;
import com.nornenix.app.view.SeekbarWarpper;

public final class FamilyTextTimeCommonBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as LinearLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once from bind. Its declared type must match the view class
   * at that id in the layout, because bind assigns each lookup to a typed local and a mismatch
   * throws ClassCastException there.
   */
  @NonNull
  public final View antwhiteLine;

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
  public final ImageView ivTextWhy;

  @NonNull
  public final LinearLayout llAntwhite;

  @NonNull
  public final LinearLayoutCompat llParentStyle;

  @NonNull
  public final LinearLayout llTextDirection;

  @NonNull
  public final RadioGroup radioTextMode;

  @NonNull
  public final RelativeLayout rlParentTextFont;

  @NonNull
  public final SeekbarWarpper swFondSize;

  @NonNull
  public final SeekbarWarpper swLineSpace;

  @NonNull
  public final SeekbarWarpper swWordSpace;

  @NonNull
  public final Switch switchAntWhite;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvTextFontTitle;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; the
   * arguments follow the same order as the fields.
   */
  private FamilyTextTimeCommonBinding(@NonNull LinearLayout rootView, @NonNull View antwhiteLine,
      @NonNull ImageView ivStyleBold, @NonNull ImageView ivStyleDeletLine,
      @NonNull ImageView ivStyleItalics, @NonNull ImageView ivStyleUnderline,
      @NonNull ImageView ivTextDirectionHor, @NonNull ImageView ivTextDirectionLtr,
      @NonNull ImageView ivTextDirectionVer, @NonNull ImageView ivTextWhy,
      @NonNull LinearLayout llAntwhite, @NonNull LinearLayoutCompat llParentStyle,
      @NonNull LinearLayout llTextDirection, @NonNull RadioGroup radioTextMode,
      @NonNull RelativeLayout rlParentTextFont, @NonNull SeekbarWarpper swFondSize,
      @NonNull SeekbarWarpper swLineSpace, @NonNull SeekbarWarpper swWordSpace,
      @NonNull Switch switchAntWhite, @NonNull TextView tvFont, @NonNull TextView tvTextFontTitle) {
    this.rootView = rootView;
    this.antwhiteLine = antwhiteLine;
    this.ivStyleBold = ivStyleBold;
    this.ivStyleDeletLine = ivStyleDeletLine;
    this.ivStyleItalics = ivStyleItalics;
    this.ivStyleUnderline = ivStyleUnderline;
    this.ivTextDirectionHor = ivTextDirectionHor;
    this.ivTextDirectionLtr = ivTextDirectionLtr;
    this.ivTextDirectionVer = ivTextDirectionVer;
    this.ivTextWhy = ivTextWhy;
    this.llAntwhite = llAntwhite;
    this.llParentStyle = llParentStyle;
    this.llTextDirection = llTextDirection;
    this.radioTextMode = radioTextMode;
    this.rlParentTextFont = rlParentTextFont;
    this.swFondSize = swFondSize;
    this.swLineSpace = swLineSpace;
    this.swWordSpace = swWordSpace;
    this.switchAntWhite = switchAntWhite;
    this.tvFont = tvFont;
    this.tvTextFontTitle = tvTextFontTitle;
  }

  /**
   * Returns the same root view that was passed to bind, the view to add to a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * the caller must attach it later.
   */
  @NonNull
  public static FamilyTextTimeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params are built for it, but always passes false
   * to the inflater and adds the view itself when attachToParent is true. With attachToParent true
   * and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static FamilyTextTimeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_text_time_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Looks up the twenty children in a fixed order inside the labeled block, and each null breaks
   * out with id still holding that lookup's id. For example, if iv_style_bold is absent, id is
   * R.id.iv_style_bold at the break, antwhite_line has already been found, and no later id is
   * searched.
   */
  @NonNull
  public static FamilyTextTimeCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.antwhite_line;
      View antwhiteLine = ViewBindings.findChildViewById(rootView, id);
      if (antwhiteLine == null) {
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

      id = R.id.ivTextWhy;
      ImageView ivTextWhy = ViewBindings.findChildViewById(rootView, id);
      if (ivTextWhy == null) {
        break missingId;
      }

      id = R.id.ll_antwhite;
      LinearLayout llAntwhite = ViewBindings.findChildViewById(rootView, id);
      if (llAntwhite == null) {
        break missingId;
      }

      id = R.id.ll_parent_style;
      LinearLayoutCompat llParentStyle = ViewBindings.findChildViewById(rootView, id);
      if (llParentStyle == null) {
        break missingId;
      }

      id = R.id.ll_text_direction;
      LinearLayout llTextDirection = ViewBindings.findChildViewById(rootView, id);
      if (llTextDirection == null) {
        break missingId;
      }

      id = R.id.radio_text_mode;
      RadioGroup radioTextMode = ViewBindings.findChildViewById(rootView, id);
      if (radioTextMode == null) {
        break missingId;
      }

      id = R.id.rl_parent_text_font;
      RelativeLayout rlParentTextFont = ViewBindings.findChildViewById(rootView, id);
      if (rlParentTextFont == null) {
        break missingId;
      }

      id = R.id.sw_fond_size;
      SeekbarWarpper swFondSize = ViewBindings.findChildViewById(rootView, id);
      if (swFondSize == null) {
        break missingId;
      }

      id = R.id.sw_line_space;
      SeekbarWarpper swLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (swLineSpace == null) {
        break missingId;
      }

      id = R.id.sw_word_space;
      SeekbarWarpper swWordSpace = ViewBindings.findChildViewById(rootView, id);
      if (swWordSpace == null) {
        break missingId;
      }

      id = R.id.switch_ant_white;
      Switch switchAntWhite = ViewBindings.findChildViewById(rootView, id);
      if (switchAntWhite == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_text_font_title;
      TextView tvTextFontTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFontTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new FamilyTextTimeCommonBinding((LinearLayout) rootView, antwhiteLine, ivStyleBold,
          ivStyleDeletLine, ivStyleItalics, ivStyleUnderline, ivTextDirectionHor, ivTextDirectionLtr,
          ivTextDirectionVer, ivTextWhy, llAntwhite, llParentStyle, llTextDirection, radioTextMode,
          rlParentTextFont, swFondSize, swLineSpace, swWordSpace, switchAntWhite, tvFont,
          tvTextFontTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view by resource name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
