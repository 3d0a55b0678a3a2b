/*
 * Maps the activity_profile layout onto seventeen typed fields: sixteen views found by id under
 * the root, plus the root itself as llProfileActivity. Both inflate overloads end in bind. bind
 * looks up the views in a fixed order and builds the binding only when all are present. Otherwise
 * it throws an exception naming the first id it could not find, and it checks nothing after that
 * point. Every field is final and non-null once the private constructor runs, so callers can use
 * them without null checks.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;
import com.nornenix.app.view.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's CircleImageView, so the view under iv_center_img_head must be that class
     * or a subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView ivCenterImgHead;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivNext2;

    @NonNull
    public final LinearLayout llAfterLogin;

    /**
     * Same object as rootView: bind fills it by a cast, since findChildViewById never matches the
     * root itself.
     */
    @NonNull
    public final LinearLayout llProfileActivity;

    @NonNull
    public final ImageView revokeIv;

    @NonNull
    public final TextView revokeTv1;

    @NonNull
    public final TextView revokeTv2;

    /**
     * Although it shares the rl prefix, this field is a LinearLayout, while the other rl fields
     * are RelativeLayout and rlSignOut is a Button. The declared types must match the layout.
     */
    @NonNull
    public final LinearLayout rlAccount;

    @NonNull
    public final RelativeLayout rlChangePassword;

    @NonNull
    public final RelativeLayout rlChangePhoneNumber;

    @NonNull
    public final RelativeLayout rlMyAvatar;

    @NonNull
    public final RelativeLayout rlNickname;

    @NonNull
    public final RelativeLayout rlRevoke;

    @NonNull
    public final Button rlSignOut;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvNickname;

    /**
     * Private, so bind is the only path to an instance, and it calls the constructor only after
     * all lookups succeed.
     */
    private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivCenterImgHead,
                                   @NonNull ImageView ivNext, @NonNull ImageView ivNext2,
                                   @NonNull LinearLayout llAfterLogin, @NonNull LinearLayout llProfileActivity,
                                   @NonNull ImageView revokeIv, @NonNull TextView revokeTv1,
                                   @NonNull TextView revokeTv2, @NonNull LinearLayout rlAccount,
                                   @NonNull RelativeLayout rlChangePassword,
                                   @NonNull RelativeLayout rlChangePhoneNumber, @NonNull RelativeLayout rlMyAvatar,
                                   @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlRevoke,
                                   @NonNull Button rlSignOut, @NonNull TextView tvAccount,
                                   @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.ivCenterImgHead = ivCenterImgHead;
        this.ivNext = ivNext;
        this.ivNext2 = ivNext2;
        this.llAfterLogin = llAfterLogin;
        this.llProfileActivity = llProfileActivity;
        this.revokeIv = revokeIv;
        this.revokeTv1 = revokeTv1;
        this.revokeTv2 = revokeTv2;
        this.rlAccount = rlAccount;
        this.rlChangePassword = rlChangePassword;
        this.rlChangePhoneNumber = rlChangePhoneNumber;
        this.rlMyAvatar = rlMyAvatar;
        this.rlNickname = rlNickname;
        this.rlRevoke = rlRevoke;
        this.rlSignOut = rlSignOut;
        this.tvAccount = tvAccount;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_* attributes get no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates detached so the parent can supply layout params, then attaches by hand only
        // when asked. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves it on the missing view. For example, if
        // revoke_tv1 is found but revoke_tv2 is not, the exception names revoke_tv2, and
        // rl_account through tv_nickname are never searched.
        missingId:
        {
            id = R.id.iv_center_img_head;
            CircleImageView ivCenterImgHead = ViewBindings.findChildViewById(rootView, id);
            if (ivCenterImgHead == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_next2;
            ImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
            if (ivNext2 == null) {
                break missingId;
            }

            id = R.id.ll_after_login;
            LinearLayout llAfterLogin = ViewBindings.findChildViewById(rootView, id);
            if (llAfterLogin == null) {
                break missingId;
            }

            // The cast leaves id unchanged and so never alters which id a later failure names. A
            // ViewGroup root that is not a LinearLayout fails here with ClassCastException.
            LinearLayout llProfileActivity = (LinearLayout) rootView;

            id = R.id.revoke_iv;
            ImageView revokeIv = ViewBindings.findChildViewById(rootView, id);
            if (revokeIv == null) {
                break missingId;
            }

            id = R.id.revoke_tv1;
            TextView revokeTv1 = ViewBindings.findChildViewById(rootView, id);
            if (revokeTv1 == null) {
                break missingId;
            }

            id = R.id.revoke_tv2;
            TextView revokeTv2 = ViewBindings.findChildViewById(rootView, id);
            if (revokeTv2 == null) {
                break missingId;
            }

            id = R.id.rl_account;
            LinearLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlAccount == null) {
                break missingId;
            }

            id = R.id.rl_change_password;
            RelativeLayout rlChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (rlChangePassword == null) {
                break missingId;
            }

            id = R.id.rl_change_phone_number;
            RelativeLayout rlChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (rlChangePhoneNumber == null) {
                break missingId;
            }

            id = R.id.rl_my_avatar;
            RelativeLayout rlMyAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlMyAvatar == null) {
                break missingId;
            }

            id = R.id.rl_nickname;
            RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
            if (rlNickname == null) {
                break missingId;
            }

            id = R.id.rl_revoke;
            RelativeLayout rlRevoke = ViewBindings.findChildViewById(rootView, id);
            if (rlRevoke == null) {
                break missingId;
            }

            id = R.id.rl_sign_out;
            // Declared Button, so the view under rl_sign_out must be a Button. A view of the wrong
            // type surfaces as ClassCastException here rather than as the missing-view error.
            Button rlSignOut = ViewBindings.findChildViewById(rootView, id);
            if (rlSignOut == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters. Five RelativeLayouts and
            // four TextViews share types, so a swapped pair would compile and bind the wrong
            // views.
            return new ActivityProfileBinding((LinearLayout) rootView, ivCenterImgHead, ivNext, ivNext2, llAfterLogin,
                    llProfileActivity, revokeIv, revokeTv1, revokeTv2, rlAccount, rlChangePassword,
                    rlChangePhoneNumber, rlMyAvatar, rlNickname, rlRevoke, rlSignOut, tvAccount, tvNickname);
        }
        // Reached only through a break, and converts the failing id to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
