/*
 * Binds the views of the text_layout resource to typed final fields, so callers can reach them
 * without making their own findViewById calls. Control enters through one of the two inflate
 * methods or directly through bind. inflate builds the view tree from R.layout.text_layout and
 * hands its root to bind. bind looks up each required child id in a fixed order and passes the
 * views to the private constructor only when all of them are found. The root must be a
 * LinearLayout, and it is exposed both through getRoot and through the textLayout field; the first
 * id that cannot be found aborts bind with a NullPointerException that names it.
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
 * Instances hold only the references given at construction, and every field is final. The
 * constructor is private and only bind calls it, so each public field is non-null once a binding
 * exists. Bindings of separate inflations share nothing and do not affect one another.
 */
public final class TextLayoutBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. It is the same object as textLayout, because bind
     * passes the one rootView, cast to LinearLayout, for both constructor arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton bt1;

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
    public final ImageView ivLineSpacingJia;

    @NonNull
    public final ImageView ivLineSpacingJian;

    @NonNull
    public final ImageView ivScanGetContent;

    @NonNull
    public final ImageView ivShadowe;

    @NonNull
    public final CheckBox ivUnderline;

    @NonNull
    public final ImageView jiaHText;

    @NonNull
    public final ImageView jiaJ;

    @NonNull
    public final ImageView jiaWText;

    @NonNull
    public final ImageView jiaXDibian;

    @NonNull
    public final ImageView jianHText;

    @NonNull
    public final ImageView jianJ;

    @NonNull
    public final ImageView jianWText;

    @NonNull
    public final ImageView jianXDibian;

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
    public final RadioGroup radio1;

    @NonNull
    public final RadioGroup radio2;

    @NonNull
    public final RadioGroup radio3;

    @NonNull
    public final RadioButton radio3Btn1;

    @NonNull
    public final RadioButton radio3Btn3;

    @NonNull
    public final RadioButton rbAntiWhite1;

    @NonNull
    public final RadioButton rbAntiWhite2;

    @NonNull
    public final RadioButton rbAntiWhite3;

    @NonNull
    public final RadioButton rbAntiWhite4;

    @NonNull
    public final RadioGroup rgAntiWhite;

    @NonNull
    public final RadioGroup rgAntiWhiteText;

    /**
     * Declared as LinearLayout, so the view found under rl_dibian must be a LinearLayout or a
     * subclass for the lookup's cast in bind to succeed.
     */
    @NonNull
    public final LinearLayout rlDibian;

    @NonNull
    public final RelativeLayout rlTextS;

    @NonNull
    public final CheckBox textAutoWarp;

    @NonNull
    public final TextView textHText;

    @NonNull
    public final TextView textJ;

    /**
     * Unlike the other public fields, this one does not come from a child lookup: bind sets it to
     * the root itself, so it has no id to check and can never be reported missing.
     */
    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final TextView textS;

    @NonNull
    public final TextView textWText;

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
    public final TextView tvLineSpacing;

    @NonNull
    public final TextView tvNow;

    /**
     * Only stores the references and performs no checks, relying on bind to have verified each one
     * as non-null. The parameter list must stay in the same order as the argument list at the end
     * of bind. Many neighbouring parameters share a type (ImageView, CheckBox, TextView), so
     * swapping two of them would still compile and silently wire a field to the wrong view.
     */
    private TextLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
                              @NonNull CheckBox isprint, @NonNull ImageView ivBegin, @NonNull CheckBox ivBloder,
                              @NonNull CheckBox ivDeletLine, @NonNull ImageView ivFontSizeAdd,
                              @NonNull ImageView ivFontSizeReduce, @NonNull CheckBox ivItalics,
                              @NonNull ImageView ivLineSpacingJia, @NonNull ImageView ivLineSpacingJian,
                              @NonNull ImageView ivScanGetContent, @NonNull ImageView ivShadowe,
                              @NonNull CheckBox ivUnderline, @NonNull ImageView jiaHText,
                              @NonNull ImageView jiaJ, @NonNull ImageView jiaWText,
                              @NonNull ImageView jiaXDibian, @NonNull ImageView jianHText,
                              @NonNull ImageView jianJ, @NonNull ImageView jianWText,
                              @NonNull ImageView jianXDibian, @NonNull LinearLayout llAttrs,
                              @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
                              @NonNull LinearLayout llJumpPage, @NonNull LinearLayout llNow,
                              @NonNull ImageView moreIv3, @NonNull ImageView next, @NonNull ImageView previous,
                              @NonNull RadioGroup radio1, @NonNull RadioGroup radio2, @NonNull RadioGroup radio3,
                              @NonNull RadioButton radio3Btn1, @NonNull RadioButton radio3Btn3,
                              @NonNull RadioButton rbAntiWhite1, @NonNull RadioButton rbAntiWhite2,
                              @NonNull RadioButton rbAntiWhite3, @NonNull RadioButton rbAntiWhite4,
                              @NonNull RadioGroup rgAntiWhite, @NonNull RadioGroup rgAntiWhiteText,
                              @NonNull LinearLayout rlDibian, @NonNull RelativeLayout rlTextS,
                              @NonNull CheckBox textAutoWarp, @NonNull TextView textHText, @NonNull TextView textJ,
                              @NonNull LinearLayout textLayout, @NonNull TextView textS,
                              @NonNull TextView textWText, @NonNull TextView textXDibian,
                              @NonNull TextView tvDataListingName, @NonNull TextView tvDatapages,
                              @NonNull TextView tvFileName, @NonNull TextView tvFont,
                              @NonNull TextView tvLineSpacing, @NonNull TextView tvNow) {
        // Plain assignments with no validation. The fields point at the live views in the inflated
        // tree, so changes made through them act directly on those views.
        this.rootView = rootView;
        this.bt1 = bt1;
        this.isprint = isprint;
        this.ivBegin = ivBegin;
        this.ivBloder = ivBloder;
        this.ivDeletLine = ivDeletLine;
        this.ivFontSizeAdd = ivFontSizeAdd;
        this.ivFontSizeReduce = ivFontSizeReduce;
        this.ivItalics = ivItalics;
        this.ivLineSpacingJia = ivLineSpacingJia;
        this.ivLineSpacingJian = ivLineSpacingJian;
        this.ivScanGetContent = ivScanGetContent;
        this.ivShadowe = ivShadowe;
        this.ivUnderline = ivUnderline;
        this.jiaHText = jiaHText;
        this.jiaJ = jiaJ;
        this.jiaWText = jiaWText;
        this.jiaXDibian = jiaXDibian;
        this.jianHText = jianHText;
        this.jianJ = jianJ;
        this.jianWText = jianWText;
        this.jianXDibian = jianXDibian;
        this.llAttrs = llAttrs;
        this.llDataListing = llDataListing;
        this.llFileName = llFileName;
        this.llJumpPage = llJumpPage;
        this.llNow = llNow;
        this.moreIv3 = moreIv3;
        this.next = next;
        this.previous = previous;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio3Btn1 = radio3Btn1;
        this.radio3Btn3 = radio3Btn3;
        this.rbAntiWhite1 = rbAntiWhite1;
        this.rbAntiWhite2 = rbAntiWhite2;
        this.rbAntiWhite3 = rbAntiWhite3;
        this.rbAntiWhite4 = rbAntiWhite4;
        this.rgAntiWhite = rgAntiWhite;
        this.rgAntiWhiteText = rgAntiWhiteText;
        this.rlDibian = rlDibian;
        this.rlTextS = rlTextS;
        this.textAutoWarp = textAutoWarp;
        this.textHText = textHText;
        this.textJ = textJ;
        this.textLayout = textLayout;
        this.textS = textS;
        this.textWText = textWText;
        this.textXDibian = textXDibian;
        this.tvDataListingName = tvDataListingName;
        this.tvDatapages = tvDatapages;
        this.tvFileName = tvFileName;
        this.tvFont = tvFont;
        this.tvLineSpacing = tvLineSpacing;
        this.tvNow = tvNow;
    }

    /**
     * Returns the narrower LinearLayout type, which still satisfies ViewBinding's View-returning
     * getRoot. Callers use this reference to place the layout in a screen or container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root comes back detached and the caller
     * must add getRoot() to a hierarchy itself. Without a parent, LayoutInflater cannot generate
     * LayoutParams for the root, so the root's layout_* attributes in the XML are not applied.
     */
    @NonNull
    public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added with
     * parent.addView; a null parent would throw NullPointerException before any lookup runs. A
     * non-null parent with attachToParent false still lets the inflater build layout params for
     * the root from its XML attributes, without adding it anywhere.
     */
    @NonNull
    public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. If attachment were requested,
        // LayoutInflater.inflate would return the parent rather than the inflated root, and bind
        // would then search the parent's children and cast the parent to LinearLayout. Passing
        // false keeps root pointing at the layout's own top view.
        View root = inflater.inflate(R.layout.text_layout, parent, false);
        if (attachToParent) {
            // Attachment happens before bind runs. If a required child is missing, the root stays
            // added to parent even though bind then throws and no binding is returned.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree, not only one produced by inflate, as long as its root is a
     * LinearLayout containing every required id. ViewBindings.findChildViewById searches the
     * root's children and their descendants, but not the root itself. If two descendants share an
     * id, the one under the earliest child in order wins. A root that is not a ViewGroup yields
     * null on the very first lookup, so bind then reports bt1 as missing.
     */
    @NonNull
    public static TextLayoutBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        // Leaving the block by break skips the constructor call, so a partially filled binding is
        // never created; the block's only other exit is the return at its end.
        missingId: {
            // The lookups run in this fixed order and stop at the first miss. Example: if both
            // iv_begin and tv_now are absent, id still holds R.id.iv_begin when the block is left,
            // so only iv_begin appears in the error. tv_now is reported only once iv_begin is
            // present again.
            id = R.id.bt1;
            // The variable's declared type fixes the generic return type, so Java inserts a cast
            // here. A view with this id but an incompatible class, such as a plain TextView under
            // bt1, throws ClassCastException instead of being treated as missing.
            RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
            if (bt1 == null) {
                break missingId;
            }

            // Each later step repeats this pattern: overwrite id, look up the view, break on null.
            // Overwriting id before the lookup is what keeps the error message accurate. A newly
            // added view needs its id assignment placed before its lookup, or a miss would report
            // the previous view's id.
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

            id = R.id.iv_line_spacing_jia;
            ImageView ivLineSpacingJia = ViewBindings.findChildViewById(rootView, id);
            if (ivLineSpacingJia == null) {
                break missingId;
            }

            id = R.id.iv_line_spacing_jian;
            ImageView ivLineSpacingJian = ViewBindings.findChildViewById(rootView, id);
            if (ivLineSpacingJian == null) {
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

            id = R.id.jia_h_text;
            ImageView jiaHText = ViewBindings.findChildViewById(rootView, id);
            if (jiaHText == null) {
                break missingId;
            }

            id = R.id.jia_j;
            ImageView jiaJ = ViewBindings.findChildViewById(rootView, id);
            if (jiaJ == null) {
                break missingId;
            }

            id = R.id.jia_w_text;
            ImageView jiaWText = ViewBindings.findChildViewById(rootView, id);
            if (jiaWText == null) {
                break missingId;
            }

            id = R.id.jia_x_dibian;
            ImageView jiaXDibian = ViewBindings.findChildViewById(rootView, id);
            if (jiaXDibian == null) {
                break missingId;
            }

            id = R.id.jian_h_text;
            ImageView jianHText = ViewBindings.findChildViewById(rootView, id);
            if (jianHText == null) {
                break missingId;
            }

            id = R.id.jian_j;
            ImageView jianJ = ViewBindings.findChildViewById(rootView, id);
            if (jianJ == null) {
                break missingId;
            }

            id = R.id.jian_w_text;
            ImageView jianWText = ViewBindings.findChildViewById(rootView, id);
            if (jianWText == null) {
                break missingId;
            }

            id = R.id.jian_x_dibian;
            ImageView jianXDibian = ViewBindings.findChildViewById(rootView, id);
            if (jianXDibian == null) {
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

            id = R.id.radio1;
            RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
            if (radio1 == null) {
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

            id = R.id.rb_anti_white1;
            RadioButton rbAntiWhite1 = ViewBindings.findChildViewById(rootView, id);
            if (rbAntiWhite1 == null) {
                break missingId;
            }

            id = R.id.rb_anti_white2;
            RadioButton rbAntiWhite2 = ViewBindings.findChildViewById(rootView, id);
            if (rbAntiWhite2 == null) {
                break missingId;
            }

            id = R.id.rb_anti_white3;
            RadioButton rbAntiWhite3 = ViewBindings.findChildViewById(rootView, id);
            if (rbAntiWhite3 == null) {
                break missingId;
            }

            id = R.id.rb_anti_white4;
            RadioButton rbAntiWhite4 = ViewBindings.findChildViewById(rootView, id);
            if (rbAntiWhite4 == null) {
                break missingId;
            }

            id = R.id.rg_anti_white;
            RadioGroup rgAntiWhite = ViewBindings.findChildViewById(rootView, id);
            if (rgAntiWhite == null) {
                break missingId;
            }

            id = R.id.rg_anti_white_text;
            RadioGroup rgAntiWhiteText = ViewBindings.findChildViewById(rootView, id);
            if (rgAntiWhiteText == null) {
                break missingId;
            }

            id = R.id.rl_dibian;
            LinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
            if (rlDibian == null) {
                break missingId;
            }

            id = R.id.rl_text_s;
            RelativeLayout rlTextS = ViewBindings.findChildViewById(rootView, id);
            if (rlTextS == null) {
                break missingId;
            }

            id = R.id.textAutoWarp;
            CheckBox textAutoWarp = ViewBindings.findChildViewById(rootView, id);
            if (textAutoWarp == null) {
                break missingId;
            }

            id = R.id.text_h_text;
            TextView textHText = ViewBindings.findChildViewById(rootView, id);
            if (textHText == null) {
                break missingId;
            }

            id = R.id.text_j;
            TextView textJ = ViewBindings.findChildViewById(rootView, id);
            if (textJ == null) {
                break missingId;
            }

            // The root is cast here with no lookup and no null check. A root that is a ViewGroup
            // but not a LinearLayout passes every earlier lookup and then fails at this line with
            // ClassCastException rather than with the missing-id error. Because the cast comes
            // after the text_j lookup, a missing child earlier in the order is reported before the
            // root's type is checked.
            LinearLayout textLayout = (LinearLayout) rootView;

            id = R.id.text_s;
            TextView textS = ViewBindings.findChildViewById(rootView, id);
            if (textS == null) {
                break missingId;
            }

            id = R.id.text_w_text;
            TextView textWText = ViewBindings.findChildViewById(rootView, id);
            if (textWText == null) {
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

            id = R.id.tv_line_spacing;
            TextView tvLineSpacing = ViewBindings.findChildViewById(rootView, id);
            if (tvLineSpacing == null) {
                break missingId;
            }

            id = R.id.tv_now;
            TextView tvNow = ViewBindings.findChildViewById(rootView, id);
            if (tvNow == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded, so all arguments are non-null here.
            // The first argument repeats the cast of rootView, so it and textLayout are the same
            // object. The argument order must match the constructor's parameter order exactly.
            return new TextLayoutBinding((LinearLayout) rootView, bt1, isprint, ivBegin,
                    ivBloder, ivDeletLine, ivFontSizeAdd, ivFontSizeReduce, ivItalics,
                    ivLineSpacingJia, ivLineSpacingJian, ivScanGetContent, ivShadowe,
                    ivUnderline, jiaHText, jiaJ, jiaWText, jiaXDibian, jianHText, jianJ,
                    jianWText, jianXDibian, llAttrs, llDataListing, llFileName, llJumpPage,
                    llNow, moreIv3, next, previous, radio1, radio2, radio3, radio3Btn1,
                    radio3Btn3, rbAntiWhite1, rbAntiWhite2, rbAntiWhite3, rbAntiWhite4,
                    rgAntiWhite, rgAntiWhiteText, rlDibian, rlTextS, textAutoWarp, textHText,
                    textJ, textLayout, textS, textWText, textXDibian, tvDataListingName,
                    tvDatapages, tvFileName, tvFont, tvLineSpacing, tvNow);
        }
        // Reached only through a break, so id is the first id in lookup order that was not found;
        // ids after it are never checked. getResourceName gives the package:type/entry form, e.g.
        // "com.nornenix.app:id/bt1" when bt1 is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception rather than a null binding, so code holding a TextLayoutBinding
        // never has to null-check its fields. The message ends with the resource name, which ties
        // the failure back to the id declared in the layout XML.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
