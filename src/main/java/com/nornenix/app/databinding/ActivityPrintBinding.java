/*
 * Holds typed references to the views of the activity_print layout, so that callers can reach each
 * widget without doing their own lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which finds
 * every required child by resource id and hands them all to the private constructor. The root
 * itself must be a LinearLayout and is stored twice, as rootView and as homePrint. If any required
 * child is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException naming that id, so it never returns a partly filled binding.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Each field points at a live view inside the inflated tree, so changes made through a field act
 * directly on the view tree whose top is getRoot().
 */
public final class ActivityPrintBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same LinearLayout object as homePrint.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advancedSetting;

  @NonNull
  public final EditText etPrintingDate;

  @NonNull
  public final EditText etSelectPaging;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayout, so this field and
   * getRoot() return one object.
   */
  @NonNull
  public final LinearLayout homePrint;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivAddOffsetY;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLessOffsetX;

  @NonNull
  public final ImageView ivLessOffsetY;

  /**
   * Typed as the shape library's ShapeImageView, so the view at iv_preview_image must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeImageView ivPreviewImage;

  @NonNull
  public final ImageView jiaD;

  @NonNull
  public final ImageView jiaN;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jiaX;

  @NonNull
  public final ImageView jianD;

  @NonNull
  public final ImageView jianN;

  @NonNull
  public final ImageView jianS;

  @NonNull
  public final ImageView jianX;

  @NonNull
  public final LinearLayout llFold;

  @NonNull
  public final LinearLayout llNumberOfCopies;

  @NonNull
  public final LinearLayout llOffsetX;

  @NonNull
  public final LinearLayout llOffsetY;

  @NonNull
  public final LinearLayout llPrintSpeed;

  @NonNull
  public final LinearLayout llSaveTid;

  @NonNull
  public final LinearLayout llSelectPaging;

  @NonNull
  public final LinearLayout llTidFile;

  @NonNull
  public final TextView printLabel;

  @NonNull
  public final RadioButton rbPrintingDirection0;

  @NonNull
  public final RadioButton rbPrintingDirection180;

  @NonNull
  public final RadioButton rbPrintingDirection270;

  @NonNull
  public final RadioButton rbPrintingDirection90;

  @NonNull
  public final RadioButton rbSaveTid0;

  @NonNull
  public final RadioButton rbSaveTid1;

  @NonNull
  public final RadioGroup rgPrintingDirection;

  @NonNull
  public final RadioGroup rgSaveTid;

  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final LinearLayout rlName;

  @NonNull
  public final TextView textN;

  @NonNull
  public final TextView textS;

  /**
   * Declared as EditText, unlike textN and textS, so its text can change through user input as
   * well as from code.
   */
  @NonNull
  public final EditText textX;

  @NonNull
  public final TextView tvBreakSettings;

  @NonNull
  public final TextView tvBreakTitle;

  /**
   * Both offset fields are EditText despite the tv prefix, so their contents can be typed by the
   * user and not only set by code.
   */
  @NonNull
  public final EditText tvOffsetX;

  @NonNull
  public final EditText tvOffsetY;

  @NonNull
  public final TextView tvPrint;

  /**
   * Private, so bind is the only way an instance is created and every argument has already passed
   * bind's null checks. The parameter order must match the call at the end of bind exactly,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private ActivityPrintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advancedSetting, @NonNull EditText etPrintingDate,
      @NonNull EditText etSelectPaging, @NonNull LinearLayout homePrint,
      @NonNull ImageView ivAddOffsetX, @NonNull ImageView ivAddOffsetY,
      @NonNull ImageView ivBack, @NonNull ImageView ivLessOffsetX,
      @NonNull ImageView ivLessOffsetY, @NonNull ShapeImageView ivPreviewImage,
      @NonNull ImageView jiaD, @NonNull ImageView jiaN, @NonNull ImageView jiaS,
      @NonNull ImageView jiaX, @NonNull ImageView jianD, @NonNull ImageView jianN,
      @NonNull ImageView jianS, @NonNull ImageView jianX, @NonNull LinearLayout llFold,
      @NonNull LinearLayout llNumberOfCopies, @NonNull LinearLayout llOffsetX,
      @NonNull LinearLayout llOffsetY, @NonNull LinearLayout llPrintSpeed,
      @NonNull LinearLayout llSaveTid, @NonNull LinearLayout llSelectPaging,
      @NonNull LinearLayout llTidFile, @NonNull TextView printLabel,
      @NonNull RadioButton rbPrintingDirection0, @NonNull RadioButton rbPrintingDirection180,
      @NonNull RadioButton rbPrintingDirection270, @NonNull RadioButton rbPrintingDirection90,
      @NonNull RadioButton rbSaveTid0, @NonNull RadioButton rbSaveTid1,
      @NonNull RadioGroup rgPrintingDirection, @NonNull RadioGroup rgSaveTid,
      @NonNull LinearLayout rlDibian, @NonNull LinearLayout rlName, @NonNull TextView textN,
      @NonNull TextView textS, @NonNull EditText textX, @NonNull TextView tvBreakSettings,
      @NonNull TextView tvBreakTitle, @NonNull EditText tvOffsetX, @NonNull EditText tvOffsetY,
      @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.advancedSetting = advancedSetting;
    this.etPrintingDate = etPrintingDate;
    this.etSelectPaging = etSelectPaging;
    this.homePrint = homePrint;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivAddOffsetY = ivAddOffsetY;
    this.ivBack = ivBack;
    this.ivLessOffsetX = ivLessOffsetX;
    this.ivLessOffsetY = ivLessOffsetY;
    this.ivPreviewImage = ivPreviewImage;
    this.jiaD = jiaD;
    this.jiaN = jiaN;
    this.jiaS = jiaS;
    this.jiaX = jiaX;
    this.jianD = jianD;
    this.jianN = jianN;
    this.jianS = jianS;
    this.jianX = jianX;
    this.llFold = llFold;
    this.llNumberOfCopies = llNumberOfCopies;
    this.llOffsetX = llOffsetX;
    this.llOffsetY = llOffsetY;
    this.llPrintSpeed = llPrintSpeed;
    this.llSaveTid = llSaveTid;
    this.llSelectPaging = llSelectPaging;
    this.llTidFile = llTidFile;
    this.printLabel = printLabel;
    this.rbPrintingDirection0 = rbPrintingDirection0;
    this.rbPrintingDirection180 = rbPrintingDirection180;
    this.rbPrintingDirection270 = rbPrintingDirection270;
    this.rbPrintingDirection90 = rbPrintingDirection90;
    this.rbSaveTid0 = rbSaveTid0;
    this.rbSaveTid1 = rbSaveTid1;
    this.rgPrintingDirection = rgPrintingDirection;
    this.rgSaveTid = rgSaveTid;
    this.rlDibian = rlDibian;
    this.rlName = rlName;
    this.textN = textN;
    this.textS = textS;
    this.textX = textX;
    this.tvBreakSettings = tvBreakSettings;
    this.tvBreakTitle = tvBreakTitle;
    this.tvOffsetX = tvOffsetX;
    this.tvOffsetY = tvOffsetY;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no LayoutParams from a
   * container; this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching is requested. That way parent still
    // supplies LayoutParams for the root, the add is done separately below, and inflate returns
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any add, so a missing view fails bind even though the tree is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from activity_print, whether from inflate above or from elsewhere,
   * and checks all required children before building anything.
   */
  @NonNull
  public static ActivityPrintBinding bind(@NonNull View rootView) {
    // Holds the resource id of the view currently being looked up, so after a break it names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw below; the block ends normally only through its return.
    missingId: {
      id = R.id.advanced_setting;
      // findChildViewById returns null when no view with this id exists under rootView; a non-null
      // result is cast to the declared type through the generic return.
      TextView advancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (advancedSetting == null) {
        break missingId;
      }

      id = R.id.et_printing_date;
      EditText etPrintingDate = ViewBindings.findChildViewById(rootView, id);
      if (etPrintingDate == null) {
        break missingId;
      }

      id = R.id.et_select_paging;
      EditText etSelectPaging = ViewBindings.findChildViewById(rootView, id);
      if (etSelectPaging == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the layout's top element is not a
      // LinearLayout, this throws ClassCastException after the first three lookups have succeeded
      // and before the later ones run.
      LinearLayout homePrint = (LinearLayout) rootView;

      id = R.id.iv_add_offset_x;
      ImageView ivAddOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_add_offset_y;
      ImageView ivAddOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOffsetY == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_x;
      ImageView ivLessOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (ivLessOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_y;
      ImageView ivLessOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (ivLessOffsetY == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      ShapeImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      // The jia and jian image views come in matching pairs for d, n, s and x; each one is
      // required in the same way as the views above.
      id = R.id.jia_d;
      ImageView jiaD = ViewBindings.findChildViewById(rootView, id);
      if (jiaD == null) {
        break missingId;
      }

      id = R.id.jia_n;
      ImageView jiaN = ViewBindings.findChildViewById(rootView, id);
      if (jiaN == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = ViewBindings.findChildViewById(rootView, id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jia_x;
      ImageView jiaX = ViewBindings.findChildViewById(rootView, id);
      if (jiaX == null) {
        break missingId;
      }

      id = R.id.jian_d;
      ImageView jianD = ViewBindings.findChildViewById(rootView, id);
      if (jianD == null) {
        break missingId;
      }

      id = R.id.jian_n;
      ImageView jianN = ViewBindings.findChildViewById(rootView, id);
      if (jianN == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = ViewBindings.findChildViewById(rootView, id);
      if (jianS == null) {
        break missingId;
      }

      id = R.id.jian_x;
      ImageView jianX = ViewBindings.findChildViewById(rootView, id);
      if (jianX == null) {
        break missingId;
      }

      id = R.id.ll_fold;
      LinearLayout llFold = ViewBindings.findChildViewById(rootView, id);
      if (llFold == null) {
        break missingId;
      }

      id = R.id.ll_number_of_copies;
      LinearLayout llNumberOfCopies = ViewBindings.findChildViewById(rootView, id);
      if (llNumberOfCopies == null) {
        break missingId;
      }

      id = R.id.ll_offset_x;
      LinearLayout llOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (llOffsetX == null) {
        break missingId;
      }

      id = R.id.ll_offset_y;
      LinearLayout llOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (llOffsetY == null) {
        break missingId;
      }

      id = R.id.ll_print_speed;
      LinearLayout llPrintSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPrintSpeed == null) {
        break missingId;
      }

      id = R.id.ll_save_tid;
      LinearLayout llSaveTid = ViewBindings.findChildViewById(rootView, id);
      if (llSaveTid == null) {
        break missingId;
      }

      id = R.id.ll_select_paging;
      LinearLayout llSelectPaging = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPaging == null) {
        break missingId;
      }

      id = R.id.ll_tid_file;
      LinearLayout llTidFile = ViewBindings.findChildViewById(rootView, id);
      if (llTidFile == null) {
        break missingId;
      }

      id = R.id.printLabel;
      TextView printLabel = ViewBindings.findChildViewById(rootView, id);
      if (printLabel == null) {
        break missingId;
      }

      // The four direction buttons and their group are each found by id on their own; bind does
      // not check that the buttons sit inside rgPrintingDirection.
      id = R.id.rb_printing_direction0;
      RadioButton rbPrintingDirection0 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection0 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction180;
      RadioButton rbPrintingDirection180 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection180 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction270;
      RadioButton rbPrintingDirection270 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection270 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction90;
      RadioButton rbPrintingDirection90 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection90 == null) {
        break missingId;
      }

      id = R.id.rb_save_tid0;
      RadioButton rbSaveTid0 = ViewBindings.findChildViewById(rootView, id);
      if (rbSaveTid0 == null) {
        break missingId;
      }

      id = R.id.rb_save_tid1;
      RadioButton rbSaveTid1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSaveTid1 == null) {
        break missingId;
      }

      id = R.id.rg_printing_direction;
      RadioGroup rgPrintingDirection = ViewBindings.findChildViewById(rootView, id);
      if (rgPrintingDirection == null) {
        break missingId;
      }

      // As with the direction buttons, rbSaveTid0 and rbSaveTid1 are found independently of this
      // group.
      id = R.id.rg_save_tid;
      RadioGroup rgSaveTid = ViewBindings.findChildViewById(rootView, id);
      if (rgSaveTid == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      LinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.rl_name;
      LinearLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.text_n;
      TextView textN = ViewBindings.findChildViewById(rootView, id);
      if (textN == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_x;
      EditText textX = ViewBindings.findChildViewById(rootView, id);
      if (textX == null) {
        break missingId;
      }

      id = R.id.tv_break_settings;
      TextView tvBreakSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakSettings == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_offset_x;
      EditText tvOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetX == null) {
        break missingId;
      }

      id = R.id.tv_offset_y;
      EditText tvOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetY == null) {
        break missingId;
      }

      // Last required lookup; passing it means every required view was present.
      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast to LinearLayout again for the
      // private root field, giving the same object as homePrint.
      return new ActivityPrintBinding((LinearLayout) rootView, advancedSetting, etPrintingDate,
          etSelectPaging, homePrint, ivAddOffsetX, ivAddOffsetY, ivBack, ivLessOffsetX,
          ivLessOffsetY, ivPreviewImage, jiaD, jiaN, jiaS, jiaX, jianD, jianN, jianS, jianX,
          llFold, llNumberOfCopies, llOffsetX, llOffsetY, llPrintSpeed, llSaveTid, llSelectPaging,
          llTidFile, printLabel, rbPrintingDirection0, rbPrintingDirection180, rbPrintingDirection270,
          rbPrintingDirection90, rbSaveTid0, rbSaveTid1, rgPrintingDirection, rgSaveTid, rlDibian,
          rlName, textN, textS, textX, tvBreakSettings, tvBreakTitle, tvOffsetX, tvOffsetY, tvPrint);
    }
    // Example: if et_select_paging is missing, id still holds R.id.et_select_paging, and
    // getResourceName yields a name of the form package:id/et_select_paging. When several views
    // are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a plain NullPointerException, so code that wants to catch a missing
    // view must catch that type. The message joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
