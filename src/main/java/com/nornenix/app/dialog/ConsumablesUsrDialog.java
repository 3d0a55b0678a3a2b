/*
 * Centered popup showing one consumable's image and name, with a close button and an action button
 * whose text the caller supplies. All values come in through the constructor and are applied in
 * onCreate. onCreate binds the layout, fills the views, then attaches the button listeners. Each
 * button notifies the caller through OnClickBtn and then closes the popup.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.databinding.LayoutConsumablesPopupBinding;
import com.nornenix.app.uitls.GlideUtils;

public class ConsumablesUsrDialog extends CenterPopupView {
    private LayoutConsumablesPopupBinding binding;
    private OnClickBtn onClickBtn;
    private String ConsumablesName;
    private String ConsumablesImages;
    /**
     * When true the length tip is shown; when false it is set to GONE and takes no space.
     */
    private boolean tipLength;
    private String btnContent;

    public ConsumablesUsrDialog(Context context, String ConsumablesName, String ConsumablesImages,
                                boolean tipLength, String btnContent, OnClickBtn onClickBtn) {
        super(context);
        this.onClickBtn = onClickBtn;
        this.ConsumablesName = ConsumablesName;
        this.ConsumablesImages = ConsumablesImages;
        this.tipLength = tipLength;
        this.btnContent = btnContent;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_consumables_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = LayoutConsumablesPopupBinding.bind(getPopupImplView());

        initView();

        initListener();

    }

    private void initView() {
        // The image path is appended to HttpUtil.httpsUrlPhoto to form the address handed to
        // GlideUtils.showCache.
        GlideUtils.showCache(getActivity(), HttpUtil.httpsUrlPhoto + ConsumablesImages,
                binding.ivConsumable);
        binding.ConsumablesName.setText(ConsumablesName);
        binding.btnUse.setText(btnContent);
        if (tipLength) {
            binding.lengthTip.setVisibility(VISIBLE);
        } else {
            binding.lengthTip.setVisibility(GONE);
        }


    }

    private void initListener() {
        binding.btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the callback and dismiss sit inside the null check, so with no listener the
                // close button leaves the popup open; the use button behaves the same.
                if (onClickBtn != null) {
                    onClickBtn.OnClickCancel();
                    dismiss();
                }
            }
        });
        binding.btnUse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtn != null) {
                    onClickBtn.OnClickUsr();
                    dismiss();
                }
            }
        });
    }

    /**
     * OnClickCancel answers the close button and OnClickUsr the action button; each runs before
     * the popup is dismissed.
     */
    public interface OnClickBtn {
        void OnClickCancel();

        void OnClickUsr();
    }
}
