/*
 * Binds the views of the activity_print_yy layout to typed public final fields, so callers can
 * reach them without their own findViewById calls. A caller can use one of the inflate overloads,
 * which inflate the layout and pass the root to bind, or it can pass an already inflated root
 * straight to bind. bind looks up every view by its R.id constant in a fixed sequence and stops at
 * the first one that is absent. It then throws a NullPointerException naming that ID; only when
 * every lookup succeeds does it call the private constructor, which just stores the references.
 * The object holds no other state, and getRoot returns the layout's root LinearLayout.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/** View binding for {@code activity_print_yy}. */
public final class ActivityPrintYyBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. bind fills it with the same LinearLayout
     * it also passes for llGraffitiYy, so the two fields refer to one object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is assigned once in the constructor and is final, so it can't be
     * reassigned. A binding keeps pointing at the views of the one tree it was built from, so a
     * freshly inflated copy of the layout needs its own binding.
     */
    public final TextView advancedSetting;
    public final CheckBox cbCheckBox;
    public final EditText etCount;
    public final EditText etIncrement;
    public final EditText etIncrementCount;
    public final EditText etSelectPaging;
    public final ImageView ivAddOffsetX;
    public final ImageView ivAddOffsetY;
    public final ImageView ivAddPrintSpeed;
    public final ImageView ivArrow;
    public final ImageView ivBack;
    public final ImageView ivJiaCount;
    public final ImageView ivJiaIncrement;
    public final ImageView ivJiaIncrementCount;
    public final ImageView ivJianCount;
    public final ImageView ivJianIncrement;
    public final ImageView ivJianIncrementCount;
    public final ImageView ivLessOffsetX;
    public final ImageView ivLessOffsetY;
    public final ImageView ivPreviewImage;
    public final ImageView ivSubtractPrintSpeed;
    public final ImageView jiaN;
    public final ImageView jianN;
    public final LinearLayout llDensity;
    public final LinearLayout llFold;
    /**
     * Not found by an ID lookup: bind sets it to the root view itself, so it is the same object
     * that getRoot returns.
     */
    public final LinearLayout llGraffitiYy;
    public final LinearLayout llPrintSpeed;
    public final LinearLayout llRfid;
    public final LinearLayout llSelectPaging;
    public final ImageView next;
    public final TextView outputDirection;
    public final ImageView previous;
    public final TextView printLabel;
    public final TextView printPreview;
    public final LinearLayout printedNumber;
    public final RadioButton rbSf1;
    public final RadioButton rbSf2;
    public final RadioButton rbSf3;
    public final RadioButton rbSf4;
    public final RadioButton rbSf5;
    public final RadioButton rbSf6;
    public final RadioButton rbSf7;
    public final RadioButton rbSf8;
    public final ImageView redLittle;
    public final RadioGroup rgSf;
    public final RelativeLayout rlEntryNavigation;
    public final LinearLayout rlIncrement;
    public final LinearLayout rlIncrementPage;
    public final RelativeLayout rlMachineConnection;
    public final RelativeLayout rlTitle;
    public final Switch switchRfid;
    public final TextView tvCount;
    public final TextView tvCount1;
    public final TextView tvDatapages;
    public final TextView tvIncrementCount;
    public final TextView tvNTag;
    public final TextView tvNextPage;
    /**
     * tvOffsetX and tvOffsetY are typed as EditText, unlike the TextView fields around them. The
     * layout views with these IDs must therefore be EditText or a subclass, or bind fails with a
     * ClassCastException.
     */
    public final EditText tvOffsetX;
    public final EditText tvOffsetY;
    public final TextView tvPrint;
    public final TextView tvPrintDensity;
    public final TextView tvPrintSpeed;
    public final TextView tvTitleCount;
    public final TextView tvTitleIncrement;
    public final TextView tvTitleIncrementCount;
    public final LinearLayout upDown;

    /**
     * Private, so instances come only from bind, directly or through inflate, which has already
     * rejected any null view. The constructor itself only copies references and checks nothing.
     * Its parameter order must stay aligned with the argument list at the end of bind: many
     * neighbouring parameters share a type, so a swap would still compile but bind the wrong
     * views.
     */
    private ActivityPrintYyBinding(@NonNull LinearLayout rootView, @NonNull TextView advancedSetting,
                                   @NonNull CheckBox cbCheckBox, @NonNull EditText etCount,
                                   @NonNull EditText etIncrement, @NonNull EditText etIncrementCount,
                                   @NonNull EditText etSelectPaging, @NonNull ImageView ivAddOffsetX,
                                   @NonNull ImageView ivAddOffsetY, @NonNull ImageView ivAddPrintSpeed,
                                   @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
                                   @NonNull ImageView ivJiaCount, @NonNull ImageView ivJiaIncrement,
                                   @NonNull ImageView ivJiaIncrementCount, @NonNull ImageView ivJianCount,
                                   @NonNull ImageView ivJianIncrement, @NonNull ImageView ivJianIncrementCount,
                                   @NonNull ImageView ivLessOffsetX, @NonNull ImageView ivLessOffsetY,
                                   @NonNull ImageView ivPreviewImage, @NonNull ImageView ivSubtractPrintSpeed,
                                   @NonNull ImageView jiaN, @NonNull ImageView jianN,
                                   @NonNull LinearLayout llDensity, @NonNull LinearLayout llFold,
                                   @NonNull LinearLayout llGraffitiYy, @NonNull LinearLayout llPrintSpeed,
                                   @NonNull LinearLayout llRfid, @NonNull LinearLayout llSelectPaging,
                                   @NonNull ImageView next, @NonNull TextView outputDirection,
                                   @NonNull ImageView previous, @NonNull TextView printLabel,
                                   @NonNull TextView printPreview, @NonNull LinearLayout printedNumber,
                                   @NonNull RadioButton rbSf1, @NonNull RadioButton rbSf2,
                                   @NonNull RadioButton rbSf3, @NonNull RadioButton rbSf4,
                                   @NonNull RadioButton rbSf5, @NonNull RadioButton rbSf6,
                                   @NonNull RadioButton rbSf7, @NonNull RadioButton rbSf8,
                                   @NonNull ImageView redLittle, @NonNull RadioGroup rgSf,
                                   @NonNull RelativeLayout rlEntryNavigation, @NonNull LinearLayout rlIncrement,
                                   @NonNull LinearLayout rlIncrementPage, @NonNull RelativeLayout rlMachineConnection,
                                   @NonNull RelativeLayout rlTitle, @NonNull Switch switchRfid,
                                   @NonNull TextView tvCount, @NonNull TextView tvCount1,
                                   @NonNull TextView tvDatapages, @NonNull TextView tvIncrementCount,
                                   @NonNull TextView tvNTag, @NonNull TextView tvNextPage,
                                   @NonNull EditText tvOffsetX, @NonNull EditText tvOffsetY,
                                   @NonNull TextView tvPrint, @NonNull TextView tvPrintDensity,
                                   @NonNull TextView tvPrintSpeed, @NonNull TextView tvTitleCount,
                                   @NonNull TextView tvTitleIncrement, @NonNull TextView tvTitleIncrementCount,
                                   @NonNull LinearLayout upDown) {
        // Plain reference assignments, so each field and the live view tree share the same view
        // objects; changes made through a field show on screen.
        this.rootView = rootView;
        this.advancedSetting = advancedSetting;
        this.cbCheckBox = cbCheckBox;
        this.etCount = etCount;
        this.etIncrement = etIncrement;
        this.etIncrementCount = etIncrementCount;
        this.etSelectPaging = etSelectPaging;
        this.ivAddOffsetX = ivAddOffsetX;
        this.ivAddOffsetY = ivAddOffsetY;
        this.ivAddPrintSpeed = ivAddPrintSpeed;
        this.ivArrow = ivArrow;
        this.ivBack = ivBack;
        this.ivJiaCount = ivJiaCount;
        this.ivJiaIncrement = ivJiaIncrement;
        this.ivJiaIncrementCount = ivJiaIncrementCount;
        this.ivJianCount = ivJianCount;
        this.ivJianIncrement = ivJianIncrement;
        this.ivJianIncrementCount = ivJianIncrementCount;
        this.ivLessOffsetX = ivLessOffsetX;
        this.ivLessOffsetY = ivLessOffsetY;
        this.ivPreviewImage = ivPreviewImage;
        this.ivSubtractPrintSpeed = ivSubtractPrintSpeed;
        this.jiaN = jiaN;
        this.jianN = jianN;
        this.llDensity = llDensity;
        this.llFold = llFold;
        this.llGraffitiYy = llGraffitiYy;
        this.llPrintSpeed = llPrintSpeed;
        this.llRfid = llRfid;
        this.llSelectPaging = llSelectPaging;
        this.next = next;
        this.outputDirection = outputDirection;
        this.previous = previous;
        this.printLabel = printLabel;
        this.printPreview = printPreview;
        this.printedNumber = printedNumber;
        this.rbSf1 = rbSf1;
        this.rbSf2 = rbSf2;
        this.rbSf3 = rbSf3;
        this.rbSf4 = rbSf4;
        this.rbSf5 = rbSf5;
        this.rbSf6 = rbSf6;
        this.rbSf7 = rbSf7;
        this.rbSf8 = rbSf8;
        this.redLittle = redLittle;
        this.rgSf = rgSf;
        this.rlEntryNavigation = rlEntryNavigation;
        this.rlIncrement = rlIncrement;
        this.rlIncrementPage = rlIncrementPage;
        this.rlMachineConnection = rlMachineConnection;
        this.rlTitle = rlTitle;
        this.switchRfid = switchRfid;
        this.tvCount = tvCount;
        this.tvCount1 = tvCount1;
        this.tvDatapages = tvDatapages;
        this.tvIncrementCount = tvIncrementCount;
        this.tvNTag = tvNTag;
        this.tvNextPage = tvNextPage;
        this.tvOffsetX = tvOffsetX;
        this.tvOffsetY = tvOffsetY;
        this.tvPrint = tvPrint;
        this.tvPrintDensity = tvPrintDensity;
        this.tvPrintSpeed = tvPrintSpeed;
        this.tvTitleCount = tvTitleCount;
        this.tvTitleIncrement = tvTitleIncrement;
        this.tvTitleIncrementCount = tvTitleIncrementCount;
        this.upDown = upDown;
    }

    /**
     * Implements ViewBinding.getRoot with the return type narrowed to LinearLayout, which holds
     * because bind casts the root to LinearLayout before constructing.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the stored root without inflating anything, so every call on one binding yields
        // the same instance.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
     * against any container. The caller must place getRoot into the view hierarchy itself, for
     * example through setContentView.
     */
    @NonNull
    public static ActivityPrintYyBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with a null parent and attachToParent
        // false.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and then delegates every lookup to bind, so the same missing-view
     * failure applies here as when bind is called directly.
     */
    @NonNull
    public static ActivityPrintYyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToParent is always passed as false to the inflater, and the parent, when given,
        // only supplies layout params for the root. Attaching is done separately below because
        // LayoutInflater returns the parent, not the inflated root, when it attaches. bind must
        // receive the layout's own root.
        View root = inflater.inflate(R.layout.activity_print_yy, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        // The root is added before bind runs, so if bind then throws, the root is already in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere. It either returns a binding whose fields are all
     * non-null or throws, so a partially filled binding never reaches a caller.
     */
    @NonNull
    public static ActivityPrintYyBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after the block can still read the ID of
        // the lookup that failed.
        int id;
        // Labeled block used as a single exit. Each failed lookup runs break missingId, which
        // skips the remaining lookups and the return and lands on the throw. Lookups run in field
        // order, so if several IDs are missing, only the first in that order is reported.
        missingId: {
        id = R.id.advanced_setting;
        // findChildViewById returns null when no view inside rootView carries this ID. Its generic
        // result is cast to the local variable's type, so a view of a different class with this ID
        // causes a ClassCastException at this assignment rather than taking the null branch.
        TextView advancedSetting = ViewBindings.findChildViewById(rootView, id);
        if (advancedSetting == null) {
            break missingId;
        }

        id = R.id.cb_check_box;
        // Same pattern as above: if cb_check_box existed in the layout as some other widget class
        // instead of a CheckBox, bind would throw ClassCastException, not the missing-ID error
        // below.
        CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (cbCheckBox == null) {
            break missingId;
        }

        id = R.id.et_count;
        EditText etCount = ViewBindings.findChildViewById(rootView, id);
        if (etCount == null) {
            break missingId;
        }

        id = R.id.et_increment;
        EditText etIncrement = ViewBindings.findChildViewById(rootView, id);
        if (etIncrement == null) {
            break missingId;
        }

        id = R.id.et_increment_count;
        EditText etIncrementCount = ViewBindings.findChildViewById(rootView, id);
        if (etIncrementCount == null) {
            break missingId;
        }

        id = R.id.et_select_paging;
        EditText etSelectPaging = ViewBindings.findChildViewById(rootView, id);
        if (etSelectPaging == null) {
            break missingId;
        }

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

        id = R.id.iv_add_print_speed;
        ImageView ivAddPrintSpeed = ViewBindings.findChildViewById(rootView, id);
        if (ivAddPrintSpeed == null) {
            break missingId;
        }

        id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivArrow == null) {
            break missingId;
        }

        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            break missingId;
        }

        id = R.id.iv_jia_count;
        ImageView ivJiaCount = ViewBindings.findChildViewById(rootView, id);
        if (ivJiaCount == null) {
            break missingId;
        }

        id = R.id.iv_jia_increment;
        ImageView ivJiaIncrement = ViewBindings.findChildViewById(rootView, id);
        if (ivJiaIncrement == null) {
            break missingId;
        }

        id = R.id.iv_jia_increment_count;
        ImageView ivJiaIncrementCount = ViewBindings.findChildViewById(rootView, id);
        if (ivJiaIncrementCount == null) {
            break missingId;
        }

        id = R.id.iv_jian_count;
        ImageView ivJianCount = ViewBindings.findChildViewById(rootView, id);
        if (ivJianCount == null) {
            break missingId;
        }

        id = R.id.iv_jian_increment;
        ImageView ivJianIncrement = ViewBindings.findChildViewById(rootView, id);
        if (ivJianIncrement == null) {
            break missingId;
        }

        id = R.id.iv_jian_increment_count;
        ImageView ivJianIncrementCount = ViewBindings.findChildViewById(rootView, id);
        if (ivJianIncrementCount == null) {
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
        ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
        if (ivPreviewImage == null) {
            break missingId;
        }

        id = R.id.iv_subtract_print_speed;
        ImageView ivSubtractPrintSpeed = ViewBindings.findChildViewById(rootView, id);
        if (ivSubtractPrintSpeed == null) {
            break missingId;
        }

        id = R.id.jia_n;
        ImageView jiaN = ViewBindings.findChildViewById(rootView, id);
        if (jiaN == null) {
            break missingId;
        }

        id = R.id.jian_n;
        ImageView jianN = ViewBindings.findChildViewById(rootView, id);
        if (jianN == null) {
            break missingId;
        }

        id = R.id.ll_density;
        LinearLayout llDensity = ViewBindings.findChildViewById(rootView, id);
        if (llDensity == null) {
            break missingId;
        }

        id = R.id.ll_fold;
        LinearLayout llFold = ViewBindings.findChildViewById(rootView, id);
        if (llFold == null) {
            break missingId;
        }

        // Taken by casting the root, with no lookup and no null check. If bind gets a root that is
        // not a LinearLayout, this cast throws ClassCastException, which bypasses the missing-ID
        // message.
        LinearLayout llGraffitiYy = (LinearLayout) rootView;

        // ID lookups resume after the root cast; this and every later view is still searched
        // inside rootView, like the earlier ones.
        id = R.id.ll_print_speed;
        LinearLayout llPrintSpeed = ViewBindings.findChildViewById(rootView, id);
        if (llPrintSpeed == null) {
            break missingId;
        }

        id = R.id.ll_rfid;
        LinearLayout llRfid = ViewBindings.findChildViewById(rootView, id);
        if (llRfid == null) {
            break missingId;
        }

        id = R.id.ll_select_paging;
        LinearLayout llSelectPaging = ViewBindings.findChildViewById(rootView, id);
        if (llSelectPaging == null) {
            break missingId;
        }

        id = R.id.next;
        ImageView next = ViewBindings.findChildViewById(rootView, id);
        if (next == null) {
            break missingId;
        }

        id = R.id.output_direction;
        TextView outputDirection = ViewBindings.findChildViewById(rootView, id);
        if (outputDirection == null) {
            break missingId;
        }

        id = R.id.previous;
        ImageView previous = ViewBindings.findChildViewById(rootView, id);
        if (previous == null) {
            break missingId;
        }

        // Its resource constant is R.id.printLabel rather than a snake_case name, so the layout's
        // ID must be spelled exactly that way for this lookup to find the view.
        id = R.id.printLabel;
        TextView printLabel = ViewBindings.findChildViewById(rootView, id);
        if (printLabel == null) {
            break missingId;
        }

        id = R.id.print_preview;
        TextView printPreview = ViewBindings.findChildViewById(rootView, id);
        if (printPreview == null) {
            break missingId;
        }

        id = R.id.printed_number;
        LinearLayout printedNumber = ViewBindings.findChildViewById(rootView, id);
        if (printedNumber == null) {
            break missingId;
        }

        // The eight radio buttons are looked up one at a time and each is required. If any one is
        // dropped from the layout, bind throws naming that button's ID, even though the others are
        // present.
        id = R.id.rb_sf1;
        RadioButton rbSf1 = ViewBindings.findChildViewById(rootView, id);
        if (rbSf1 == null) {
            break missingId;
        }

        id = R.id.rb_sf2;
        RadioButton rbSf2 = ViewBindings.findChildViewById(rootView, id);
        if (rbSf2 == null) {
            break missingId;
        }

        id = R.id.rb_sf3;
        RadioButton rbSf3 = ViewBindings.findChildViewById(rootView, id);
        if (rbSf3 == null) {
            break missingId;
        }

        id = R.id.rb_sf4;
        RadioButton rbSf4 = ViewBindings.findChildViewById(rootView, id);
        if (rbSf4 == null) {
            break missingId;
        }

        id = R.id.rb_sf5;
        RadioButton rbSf5 = ViewBindings.findChildViewById(rootView, id);
        if (rbSf5 == null) {
            break missingId;
        }

        id = R.id.rb_sf6;
        RadioButton rbSf6 = ViewBindings.findChildViewById(rootView, id);
        if (rbSf6 == null) {
            break missingId;
        }

        id = R.id.rb_sf7;
        RadioButton rbSf7 = ViewBindings.findChildViewById(rootView, id);
        if (rbSf7 == null) {
            break missingId;
        }

        id = R.id.rb_sf8;
        RadioButton rbSf8 = ViewBindings.findChildViewById(rootView, id);
        if (rbSf8 == null) {
            break missingId;
        }

        id = R.id.red_little;
        ImageView redLittle = ViewBindings.findChildViewById(rootView, id);
        if (redLittle == null) {
            break missingId;
        }

        id = R.id.rg_sf;
        RadioGroup rgSf = ViewBindings.findChildViewById(rootView, id);
        if (rgSf == null) {
            break missingId;
        }

        id = R.id.rl_entry_navigation;
        RelativeLayout rlEntryNavigation = ViewBindings.findChildViewById(rootView, id);
        if (rlEntryNavigation == null) {
            break missingId;
        }

        id = R.id.rl_increment;
        LinearLayout rlIncrement = ViewBindings.findChildViewById(rootView, id);
        if (rlIncrement == null) {
            break missingId;
        }

        id = R.id.rl_increment_page;
        LinearLayout rlIncrementPage = ViewBindings.findChildViewById(rootView, id);
        if (rlIncrementPage == null) {
            break missingId;
        }

        id = R.id.rl_machine_connection;
        RelativeLayout rlMachineConnection = ViewBindings.findChildViewById(rootView, id);
        if (rlMachineConnection == null) {
            break missingId;
        }

        id = R.id.rl_title;
        RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
        if (rlTitle == null) {
            break missingId;
        }

        id = R.id.switch_rfid;
        Switch switchRfid = ViewBindings.findChildViewById(rootView, id);
        if (switchRfid == null) {
            break missingId;
        }

        id = R.id.tv_count;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            break missingId;
        }

        id = R.id.tv_count1;
        TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
        if (tvCount1 == null) {
            break missingId;
        }

        id = R.id.tv_datapages;
        TextView tvDatapages = ViewBindings.findChildViewById(rootView, id);
        if (tvDatapages == null) {
            break missingId;
        }

        id = R.id.tv_increment_count;
        TextView tvIncrementCount = ViewBindings.findChildViewById(rootView, id);
        if (tvIncrementCount == null) {
            break missingId;
        }

        id = R.id.tv_n_tag;
        TextView tvNTag = ViewBindings.findChildViewById(rootView, id);
        if (tvNTag == null) {
            break missingId;
        }

        id = R.id.tv_next_page;
        TextView tvNextPage = ViewBindings.findChildViewById(rootView, id);
        if (tvNextPage == null) {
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

        id = R.id.tv_print;
        TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
        if (tvPrint == null) {
            break missingId;
        }

        id = R.id.tv_print_density;
        TextView tvPrintDensity = ViewBindings.findChildViewById(rootView, id);
        if (tvPrintDensity == null) {
            break missingId;
        }

        id = R.id.tv_print_speed;
        TextView tvPrintSpeed = ViewBindings.findChildViewById(rootView, id);
        if (tvPrintSpeed == null) {
            break missingId;
        }

        id = R.id.tv_title_count;
        TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleCount == null) {
            break missingId;
        }

        id = R.id.tv_title_increment;
        TextView tvTitleIncrement = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleIncrement == null) {
            break missingId;
        }

        id = R.id.tv_title_increment_count;
        TextView tvTitleIncrementCount = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleIncrementCount == null) {
            break missingId;
        }

        // Last lookup; only when it succeeds does control reach the constructor call, with every
        // local non-null.
        id = R.id.up_down;
        LinearLayout upDown = ViewBindings.findChildViewById(rootView, id);
        if (upDown == null) {
            break missingId;
        }

        // llGraffitiYy is passed twice, first as the root and again in its own field slot. The
        // argument order must match the constructor's parameter list exactly, since adjacent
        // arguments often share a type and the compiler would accept a swapped pair.
        return new ActivityPrintYyBinding(llGraffitiYy, advancedSetting, cbCheckBox, etCount,
                etIncrement, etIncrementCount, etSelectPaging, ivAddOffsetX, ivAddOffsetY,
                ivAddPrintSpeed, ivArrow, ivBack, ivJiaCount, ivJiaIncrement,
                ivJiaIncrementCount, ivJianCount, ivJianIncrement, ivJianIncrementCount,
                ivLessOffsetX, ivLessOffsetY, ivPreviewImage, ivSubtractPrintSpeed, jiaN, jianN,
                llDensity, llFold, llGraffitiYy, llPrintSpeed, llRfid, llSelectPaging, next,
                outputDirection, previous, printLabel, printPreview, printedNumber, rbSf1, rbSf2,
                rbSf3, rbSf4, rbSf5, rbSf6, rbSf7, rbSf8, redLittle, rgSf, rlEntryNavigation,
                rlIncrement, rlIncrementPage, rlMachineConnection, rlTitle, switchRfid, tvCount,
                tvCount1, tvDatapages, tvIncrementCount, tvNTag, tvNextPage, tvOffsetX, tvOffsetY,
                tvPrint, tvPrintDensity, tvPrintSpeed, tvTitleCount, tvTitleIncrement,
                tvTitleIncrementCount, upDown);
        }
        // Reached only through a break out of the block. id still holds the ID of the lookup that
        // failed, and getResourceName turns it into the resource name in package:type/entry form.
        // The message therefore shows, say, the tv_print entry by name instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
