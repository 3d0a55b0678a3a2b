/*
 * Shows a list of question entries: the title is always shown, and tapping it expands or collapses
 * the HTML body. dataList and visibilityList are parallel lists that the add methods keep the same
 * length, with each new entry starting collapsed. onBindViewHolder reads both lists at the same
 * position. The add methods call no notify method, so the caller has to refresh the RecyclerView
 * after adding.
 */
package com.nornenix.app.module.my.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;
import com.nornenix.app.module.my.bean.GetVideo;
import com.nornenix.app.uitls.DpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonProblemAdapter extends
        RecyclerView.Adapter<CommonProblemAdapter.ViewHolder> {
    private Context mContext;
    //数据集合
    private List<GetVideo.DataBean> dataList = new ArrayList<>();
    private final int imgWidth;
    //单击事件回调接口
    private OnItemClikListener mOnItemClikListener;
    //记录每个item的显示状态
    private List<Boolean> visibilityList;


    public CommonProblemAdapter(Context mContext) {
        this.mContext = mContext;//context上下文
        visibilityList = new ArrayList<>();
        imgWidth = DpUtil.dip2px(mContext, 154.0F);
    }

    public List<GetVideo.DataBean> getDataList() {
        return dataList;
    }

    public void addDataList(List<GetVideo.DataBean> dataList) {
        this.dataList.addAll(dataList);
        // Appends one false per new entry, e.g. with 2 entries already present, adding 3 makes
        // both lists hold 5.
        List<Boolean> booleans = Collections.nCopies(dataList.size(), false);
        visibilityList.addAll(booleans);
    }

    public void addDataList(GetVideo.DataBean dateInfo) {
        dataList.add(dateInfo);
        visibilityList.add(false);
    }

    //创建ViewHolder
    @Override
    public CommonProblemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.listview_item_common_problem, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        //填充数据
        final GetVideo.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.title);
        //富文本：我们可以通过Android提供的android.text.Html这个工具类来处理写html描述的字符串
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvText.setText(Html.fromHtml(bean.textContent, Html.FROM_HTML_MODE_COMPACT + Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.tvText.setText(Html.fromHtml(bean.textContent));
        }
        // Visibility is set again on every bind because a recycled holder may still show the
        // previous entry's state.
        int visibility = visibilityList.get(position)? View.VISIBLE : View.GONE;
        holder.tvText.setVisibility(visibility);
        //标题点击切换内容的显示状态
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag for the position captured at bind time, then
                // notifyItemChanged rebinds the row so visibility is re-read from visibilityList.
                Boolean aBoolean = visibilityList.get(position);
                visibilityList.set(position, !aBoolean);
                notifyItemChanged(position);
                holder.tvText.setVisibility(View.GONE);
            }
        });

    }

    //数据长度
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    //自定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title_common_problem);
            tvText = (TextView) itemView.findViewById(R.id.tv_text_common_problem);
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
