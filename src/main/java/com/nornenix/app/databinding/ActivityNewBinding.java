/*
 * Binds the activity_new layout to one object of final typed fields. The layout's tree mixes plain
 * buttons, custom app views, a ViewPager with a CircleIndicator, and several included layouts.
 * inflate only creates the tree. bind walks the required ids in a fixed sequence, wraps each
 * include root in its own binding as soon as it is found, and passes everything to the private
 * constructor. If any id is absent, the walk stops there and a NullPointerException names it, so
 * no partly built holder is returned.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.view.ShapeButton;
import com.nornenix.app.R;
import com.nornenix.app.view.IndustryLabelViewContainer;
import com.nornenix.app.view.ScaleX;
import com.nornenix.app.view.ScaleY;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityNewBinding implements ViewBinding {
  /**
   * Same object as homeNew; getRoot hands it out as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAlign is the first id bind checks, so a layout missing several required views always
   * reports btnAlign if it is among them.
   */
  @NonNull
  public final Button btnAlign;

  @NonNull
  public final Button btnChooseMode;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnElement;

  @NonNull
  public final Button btnLock;

  /**
   * The only ImageButton among the buttons. bind assigns each lookup to its declared type, and
   * ImageButton is not a Button subclass. Changing this id to a plain Button in the layout would
   * therefore make bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton btnMenuSwitch;

  @NonNull
  public final Button btnMirror;

  @NonNull
  public final ShapeButton btnPrint;

  @NonNull
  public final Button btnRotate;

  @NonNull
  public final ShapeButton btnSave;

  /**
   * The layout's root itself, obtained in bind by a cast rather than a lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout homeNew;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivLabelLevelImage;

  @NonNull
  public final ImageView ivLabelVerticalImage;

  /**
   * Stored as a nested binding, not a View. bind finds the include's root by id and immediately
   * passes it to LayoutAttrAlignBinding.bind. The same pattern holds for each field whose type
   * ends in Binding.
   */
  @NonNull
  public final LayoutAttrAlignBinding layoutAlignAttribute;

  /**
   * Unlike its neighbours, a plain FrameLayout stored as the view itself rather than as a nested
   * binding.
   */
  @NonNull
  public final FrameLayout layoutAttributeContainer;

  @NonNull
  public final YiLayoutBinding layoutBarCodeAttribute;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final LinearLayout layoutElementMenu;

  @NonNull
  public final ImagLayoutBinding layoutImageAttribute;

  /**
   * IndustryLabelViewContainer, ScaleX and ScaleY are app views from com.nornenix.app.view. bind
   * only finds them by id; whatever they draw or measure lives in their own classes.
   */
  @NonNull
  public final IndustryLabelViewContainer layoutLabelViewContainer;

  @NonNull
  public final LineLayoutBinding layoutLineAttribute;

  @NonNull
  public final LogoLayoutBinding layoutLogoAttribute;

  @NonNull
  public final ErLayoutBinding layoutQrCodeAttribute;

  @NonNull
  public final RectangerLayoutBinding layoutShapeAttribute;

  @NonNull
  public final FormLayoutBinding layoutTableAttribute;

  @NonNull
  public final TextLayoutBinding layoutTextAttribute;

  @NonNull
  public final TimeLayoutBinding layoutTimeAttribute;

  /**
   * pageFram and pageFramParent are looked up separately from the root. Because the search reaches
   * nested descendants, their nesting in the layout does not change how bind finds them.
   */
  @NonNull
  public final RelativeLayout pageFram;

  @NonNull
  public final RelativeLayout pageFramParent;

  @NonNull
  public final ScrollView svVerticalScrollView;

  @NonNull
  public final ScaleX sxScaleX;

  @NonNull
  public final ScaleY syScaleY;

  /**
   * Bound second to last, after every attribute include, so a missing titleLayout is reported only
   * once all earlier ids have been found.
   */
  @NonNull
  public final NewTopControlBinding titleLayout;

  /**
   * Last id in the walk. When it alone is missing, every nested binding above has already been
   * built before the exception, and those objects are simply dropped.
   */
  @NonNull
  public final ViewPager vpElement;

  private ActivityNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlign,
      @NonNull Button btnChooseMode, @NonNull Button btnCopy, @NonNull Button btnDelete,
      @NonNull Button btnElement, @NonNull Button btnLock, @NonNull ImageButton btnMenuSwitch,
      @NonNull Button btnMirror, @NonNull ShapeButton btnPrint, @NonNull Button btnRotate,
      @NonNull ShapeButton btnSave, @NonNull LinearLayout homeNew,
      @NonNull CircleIndicator indicator, @NonNull ImageView ivLabelLevelImage,
      @NonNull ImageView ivLabelVerticalImage, @NonNull LayoutAttrAlignBinding layoutAlignAttribute,
      @NonNull FrameLayout layoutAttributeContainer,
      @NonNull YiLayoutBinding layoutBarCodeAttribute, @NonNull LinearLayout layoutBottomMenu,
      @NonNull LinearLayout layoutElementMenu, @NonNull ImagLayoutBinding layoutImageAttribute,
      @NonNull IndustryLabelViewContainer layoutLabelViewContainer,
      @NonNull LineLayoutBinding layoutLineAttribute,
      @NonNull LogoLayoutBinding layoutLogoAttribute,
      @NonNull ErLayoutBinding layoutQrCodeAttribute,
      @NonNull RectangerLayoutBinding layoutShapeAttribute,
      @NonNull FormLayoutBinding layoutTableAttribute,
      @NonNull TextLayoutBinding layoutTextAttribute,
      @NonNull TimeLayoutBinding layoutTimeAttribute, @NonNull RelativeLayout pageFram,
      @NonNull RelativeLayout pageFramParent, @NonNull ScrollView svVerticalScrollView,
      @NonNull ScaleX sxScaleX, @NonNull ScaleY syScaleY,
      @NonNull NewTopControlBinding titleLayout, @NonNull ViewPager vpElement) {
    this.rootView = rootView;
    this.btnAlign = btnAlign;
    this.btnChooseMode = btnChooseMode;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnElement = btnElement;
    this.btnLock = btnLock;
    this.btnMenuSwitch = btnMenuSwitch;
    this.btnMirror = btnMirror;
    this.btnPrint = btnPrint;
    this.btnRotate = btnRotate;
    this.btnSave = btnSave;
    this.homeNew = homeNew;
    this.indicator = indicator;
    this.ivLabelLevelImage = ivLabelLevelImage;
    this.ivLabelVerticalImage = ivLabelVerticalImage;
    this.layoutAlignAttribute = layoutAlignAttribute;
    this.layoutAttributeContainer = layoutAttributeContainer;
    this.layoutBarCodeAttribute = layoutBarCodeAttribute;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutElementMenu = layoutElementMenu;
    this.layoutImageAttribute = layoutImageAttribute;
    this.layoutLabelViewContainer = layoutLabelViewContainer;
    this.layoutLineAttribute = layoutLineAttribute;
    this.layoutLogoAttribute = layoutLogoAttribute;
    this.layoutQrCodeAttribute = layoutQrCodeAttribute;
    this.layoutShapeAttribute = layoutShapeAttribute;
    this.layoutTableAttribute = layoutTableAttribute;
    this.layoutTextAttribute = layoutTextAttribute;
    this.layoutTimeAttribute = layoutTimeAttribute;
    this.pageFram = pageFram;
    this.pageFramParent = pageFramParent;
    this.svVerticalScrollView = svVerticalScrollView;
    this.sxScaleX = sxScaleX;
    this.syScaleY = syScaleY;
    this.titleLayout = titleLayout;
    this.vpElement = vpElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and no layout params taken from one, for callers that attach
    // the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the new root. Attaching is done by addView
    // afterwards, and parent is dereferenced only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id before its lookup, so a break leaves id on the view that failed. For
    // example, with btnAlign through btnLock present but btnMenuSwitch absent, the exception names
    // btnMenuSwitch and later ids are never tried.
    missingId: {
      id = R.id.btnAlign;
      // findChildViewById returns the found view cast to the variable's declared type. A matching
      // id on a view of another class therefore throws ClassCastException here instead of giving
      // null.
      Button btnAlign = ViewBindings.findChildViewById(rootView, id);
      if (btnAlign == null) {
        break missingId;
      }

      id = R.id.btnChooseMode;
      Button btnChooseMode = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseMode == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnElement;
      Button btnElement = ViewBindings.findChildViewById(rootView, id);
      if (btnElement == null) {
        break missingId;
      }

      id = R.id.btnLock;
      Button btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnMenuSwitch;
      ImageButton btnMenuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSwitch == null) {
        break missingId;
      }

      id = R.id.btnMirror;
      Button btnMirror = ViewBindings.findChildViewById(rootView, id);
      if (btnMirror == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      ShapeButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      Button btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ShapeButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so this step can never break out of the block.
      LinearLayout homeNew = (LinearLayout) rootView;

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_label_level_image;
      ImageView ivLabelLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelLevelImage == null) {
        break missingId;
      }

      id = R.id.iv_label_vertical_image;
      ImageView ivLabelVerticalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelVerticalImage == null) {
        break missingId;
      }

      id = R.id.layoutAlignAttribute;
      // Included layouts are fetched as plain View because only their root is needed here; typed
      // access comes from the nested bind call that follows.
      View layoutAlignAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlignAttribute == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown inside the nested bind surfaces
      // from this method ahead of a later missing id.
      LayoutAttrAlignBinding binding_layoutAlignAttribute = LayoutAttrAlignBinding.bind(layoutAlignAttribute);

      id = R.id.layoutAttributeContainer;
      FrameLayout layoutAttributeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttributeContainer == null) {
        break missingId;
      }

      id = R.id.layoutBarCodeAttribute;
      View layoutBarCodeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarCodeAttribute == null) {
        break missingId;
      }
      YiLayoutBinding binding_layoutBarCodeAttribute = YiLayoutBinding.bind(layoutBarCodeAttribute);

      id = R.id.layoutBottomMenu;
      LinearLayout layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.layoutElementMenu;
      LinearLayout layoutElementMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutElementMenu == null) {
        break missingId;
      }

      id = R.id.layoutImageAttribute;
      View layoutImageAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageAttribute == null) {
        break missingId;
      }
      ImagLayoutBinding binding_layoutImageAttribute = ImagLayoutBinding.bind(layoutImageAttribute);

      id = R.id.layoutLabelViewContainer;
      // The view at this id must be an IndustryLabelViewContainer or a subclass for the assignment
      // to succeed.
      IndustryLabelViewContainer layoutLabelViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelViewContainer == null) {
        break missingId;
      }

      id = R.id.layoutLineAttribute;
      View layoutLineAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineAttribute == null) {
        break missingId;
      }
      LineLayoutBinding binding_layoutLineAttribute = LineLayoutBinding.bind(layoutLineAttribute);

      id = R.id.layoutLogoAttribute;
      View layoutLogoAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoAttribute == null) {
        break missingId;
      }
      LogoLayoutBinding binding_layoutLogoAttribute = LogoLayoutBinding.bind(layoutLogoAttribute);

      id = R.id.layoutQrCodeAttribute;
      View layoutQrCodeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeAttribute == null) {
        break missingId;
      }
      ErLayoutBinding binding_layoutQrCodeAttribute = ErLayoutBinding.bind(layoutQrCodeAttribute);

      id = R.id.layoutShapeAttribute;
      View layoutShapeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutShapeAttribute == null) {
        break missingId;
      }
      RectangerLayoutBinding binding_layoutShapeAttribute = RectangerLayoutBinding.bind(layoutShapeAttribute);

      id = R.id.layoutTableAttribute;
      View layoutTableAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableAttribute == null) {
        break missingId;
      }
      FormLayoutBinding binding_layoutTableAttribute = FormLayoutBinding.bind(layoutTableAttribute);

      id = R.id.layoutTextAttribute;
      View layoutTextAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextAttribute == null) {
        break missingId;
      }
      TextLayoutBinding binding_layoutTextAttribute = TextLayoutBinding.bind(layoutTextAttribute);

      id = R.id.layoutTimeAttribute;
      View layoutTimeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeAttribute == null) {
        break missingId;
      }
      TimeLayoutBinding binding_layoutTimeAttribute = TimeLayoutBinding.bind(layoutTimeAttribute);

      id = R.id.page_fram;
      RelativeLayout pageFram = ViewBindings.findChildViewById(rootView, id);
      if (pageFram == null) {
        break missingId;
      }

      id = R.id.page_fram_parent;
      RelativeLayout pageFramParent = ViewBindings.findChildViewById(rootView, id);
      if (pageFramParent == null) {
        break missingId;
      }

      id = R.id.sv_vertical_scroll_view;
      ScrollView svVerticalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svVerticalScrollView == null) {
        break missingId;
      }

      id = R.id.sx_scale_x;
      ScaleX sxScaleX = ViewBindings.findChildViewById(rootView, id);
      if (sxScaleX == null) {
        break missingId;
      }

      id = R.id.sy_scale_y;
      ScaleY syScaleY = ViewBindings.findChildViewById(rootView, id);
      if (syScaleY == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      NewTopControlBinding binding_titleLayout = NewTopControlBinding.bind(titleLayout);

      id = R.id.vpElement;
      ViewPager vpElement = ViewBindings.findChildViewById(rootView, id);
      if (vpElement == null) {
        break missingId;
      }

      // Arguments are positional, and many share a type: the Button group, btnPrint and btnSave,
      // homeNew and the two menu LinearLayouts, or pageFram and pageFramParent. Swapping two of
      // the same type compiles but binds fields to the wrong views, so keep this order in step
      // with the constructor.
      return new ActivityNewBinding((LinearLayout) rootView, btnAlign, btnChooseMode, btnCopy,
          btnDelete, btnElement, btnLock, btnMenuSwitch, btnMirror, btnPrint, btnRotate, btnSave,
          homeNew, indicator, ivLabelLevelImage, ivLabelVerticalImage,
          binding_layoutAlignAttribute, layoutAttributeContainer, binding_layoutBarCodeAttribute,
          layoutBottomMenu, layoutElementMenu, binding_layoutImageAttribute,
          layoutLabelViewContainer, binding_layoutLineAttribute, binding_layoutLogoAttribute,
          binding_layoutQrCodeAttribute, binding_layoutShapeAttribute, binding_layoutTableAttribute,
          binding_layoutTextAttribute, binding_layoutTimeAttribute, pageFram, pageFramParent,
          svVerticalScrollView, sxScaleX, syScaleY, binding_titleLayout, vpElement);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:id/name
    // string, so the message reads like Missing required view with ID: package:id/btnMenuSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
