package com.nornenix.app.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.nornenix.app.R;
import com.nornenix.app.databinding.DialogBottomAntiWhiteBinding;

/**
 * Bottom dialog explaining the anti-white (inverted) text of the text panel; close or OK dismiss it.
 */
public class AntiWhiteBottomDialog extends BottomPopupView {
    public AntiWhiteBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DialogBottomAntiWhiteBinding binding = DialogBottomAntiWhiteBinding.bind(getPopupImplView());
        binding.ivCloseWindow.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_anti_white;
    }
}
