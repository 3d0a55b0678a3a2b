/*
 * Connects ProfileActivity to its layout. A constructor looks up the four fields the activity
 * reads and gives each of the eight clickable rows a debouncing listener that forwards to
 * onViewClicked, which tells them apart by view id. unbind reverses every step and may run only
 * once.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;
import com.nornenix.app.view.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ProfileActivity target;

    /**
     * Each listener view is kept only so that unbind can detach its listener.
     */
    private View view2131231379;
    private View view2131232138;
    private View view2131232141;
    private View view2131232102;
    private View view2131232106;
    private View view2131232107;
    private View view2131232154;
    private View view2131232146;

    /**
     * Searches the whole window by using the decor view as the root.
     */
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, throws at once, with the quoted field name in
        // the message.
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.ivCenterImageHead = Utils.findRequiredViewAsType(source, R.id.iv_center_img_head, "field 'ivCenterImageHead'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231379 = view;
        // The debouncing listener drops a click that follows the last one too quickly, so a fast
        // double tap can't start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_avatar, "method 'onViewClicked'");
        view2131232138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
        view2131232141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
        view2131232102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'onViewClicked'");
        view2131232106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_phone_number, "method 'onViewClicked'");
        view2131232107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sign_out, "method 'onViewClicked'");
        view2131232154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_revoke, "method 'onViewClicked'");
        view2131232146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreakTitle = null;
        target.tvNickname = null;
        target.tvAccount = null;
        target.ivCenterImageHead = null;

        view2131231379.setOnClickListener(null);
        view2131231379 = null;
        view2131232138.setOnClickListener(null);
        view2131232138 = null;
        view2131232141.setOnClickListener(null);
        view2131232141 = null;
        view2131232102.setOnClickListener(null);
        view2131232102 = null;
        view2131232106.setOnClickListener(null);
        view2131232106 = null;
        view2131232107.setOnClickListener(null);
        view2131232107 = null;
        view2131232154.setOnClickListener(null);
        view2131232154 = null;
        view2131232146.setOnClickListener(null);
        view2131232146 = null;
    }
}
