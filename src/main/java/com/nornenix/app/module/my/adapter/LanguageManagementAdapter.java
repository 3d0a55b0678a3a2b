/*
 * Lists languages and marks the one whose id equals the saved language setting. The setting is
 * read from SharePreUtil once in the constructor, so the mark does not follow later changes unless
 * a new adapter is built. Each ViewHolder records its check mark's initial visibility and its
 * label's initial colors, and binding restores them. Click and long-click are forwarded to
 * OnItemClikListener with the row's layout position.
 */
package com.nornenix.app.module.my.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;
import com.nornenix.app.module.my.bean.Language;
import com.nornenix.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class LanguageManagementAdapter extends
        RecyclerView.Adapter<LanguageManagementAdapter.ViewHolder> {
    private Context mContext;
    //数据集合
    private List<Language.DataBean> dataList = new ArrayList<>();
    //单击事件回调接口
    private OnItemClikListener mOnItemClikListener;

    final private int languageType;

    public LanguageManagementAdapter(Context mContext,List<Language.DataBean> dataList) {
        this.mContext = mContext;//context上下文
         // Falls back to 0 when the key is absent, so with nothing saved the language with id 0 is
         // marked.
         languageType= SharePreUtil.getInt("SP_MultiLanguage",0);
        this.dataList.addAll(dataList);
    }

    public List<Language.DataBean> getDataList() {
        return dataList;
    }

    public void addDataList(List<Language.DataBean> dataList) {
        this.dataList.addAll(dataList);
    }

    public void addDataList(Language.DataBean dateInfo) {
        dataList.add(dateInfo);
    }

    //创建ViewHolder
    @Override
    public LanguageManagementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.listview_item_language_management, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //填充数据
        final Language.DataBean bean = dataList.get(position);
        // Both branches set visibility and text color, so a recycled holder never keeps the
        // previous row's look.
        if (languageType == Integer.valueOf(bean.id)) {
            holder.tvYes.setVisibility(View.VISIBLE);
            // The selected row gets the label's layout colors while every other row gets a fixed
            // opaque dark grey, 0xff333333.
            holder.tvLanguage.setTextColor(holder.defaultTextColors);
        }else{
            holder.tvYes.setVisibility(holder.defaultYesVisibility);
            holder.tvLanguage.setTextColor(0xff333333);
        }
        holder.tvLanguage.setText(bean.name);
        //item点击事件
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so the reported index follows
                    // any moves since the bind.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, layoutPosition);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }

    //数据长度
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    //自定义ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLanguage;
        private ImageView tvYes;
        /**
         * Captured in the constructor, before any bind changes the views, so these hold the
         * layout's own defaults.
         */
        private ColorStateList defaultTextColors;
        private int defaultYesVisibility;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLanguage = (TextView) itemView.findViewById(R.id.tv_language);
            tvYes = (ImageView) itemView.findViewById(R.id.isSelect);
            defaultTextColors = tvLanguage.getTextColors();
            defaultYesVisibility = tvYes.getVisibility();
        }
    }

    //设置单击回调
    public void setItemClikListener(OnItemClikListener onItemClikListener) {
        this.mOnItemClikListener = onItemClikListener;
    }

    //单击事件的回调接口
    public interface OnItemClikListener {
        //点击
        void onItemClik(View v, int position);

        //长按
        void onItemLongClik(View v, int position);
    }
}
