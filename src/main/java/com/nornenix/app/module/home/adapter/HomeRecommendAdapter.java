/*
 * Lists recommended templates in a RecyclerView, reusing the row layout of the user's list. Every
 * row shows a preview image and a name with size caption, while the create text and the cloud icon
 * stay hidden. Data comes in through getDataList or addDataList, which do not notify the adapter,
 * so callers must. Click and long-click handlers are attached during binding and report the row's
 * position at the time of the event.
 */
package com.nornenix.app.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Backing list; every entry, position 0 included, is drawn as a template preview.
     */
    private List<TemplateDetailsDataBean> dataList = new ArrayList<>();
    private OnItemClikListener mOnItemClikListener;
    /**
     * Card image width: 154dp converted to pixels once.
     */
    private final int imgWidth;


    public HomeRecommendAdapter(Context context) {
        mContext = context;
        imgWidth = DpUtil.dip2px(mContext, 154);
    }


    public List<TemplateDetailsDataBean> getDataList() {
        return dataList;
    }

    /**
     * Appends without notifying the adapter.
     */
    public void addDataList(List<TemplateDetailsDataBean> list) {
        dataList.addAll(list);
    }

    public void addDataList(TemplateDetailsDataBean bean) {
        dataList.add(bean);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_home_my, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TemplateDetailsDataBean data = dataList.get(position);

        // Every visibility is set on each bind, because the shared layout also carries the
        // create-new text and the cloud icon, which this list never shows.
        holder.vLin.setVisibility(View.VISIBLE);
        holder.rlBottom.setVisibility(View.VISIBLE);
        holder.tvNewlyBuildText.setVisibility(View.GONE);
        holder.ivCloudImg.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = holder.ivHomeMyItemImg.getLayoutParams();
        params.width = imgWidth;
        if (data.width > 0 && data.height > 0) {
            // Both dimensions are converted to double, so the ratio keeps its fraction. For
            // example, with imgWidth 462 and a 40 by 30 template, 462 / 40.0 is 11.55, times 30
            // gives 346.5, and the height is truncated to 346. When either dimension is not
            // positive, the earlier height is kept.
            params.height = (int) ((imgWidth / Double.valueOf(data.width)) * (Double.valueOf(data.height)));
        }
        // Decodes the preview at the card's computed size.
        GlideUtils.show(mContext, HttpUtil.httpsUrlPhoto + data.previewImage, holder.ivHomeMyItemImg, params.width, params.height);

        // The caption shows the name followed by width*height in parentheses, for example
        // Label(40*30).
        holder.tvLabelName.setText(data.tableName + "(" + data.width + "*" + data.height + ")");


        // When no listener is set, nothing is attached, and recycled rows keep any handlers from
        // an earlier bind.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the layout position at the moment of the click, so it reflects moves
                    // made since binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }


    @Override
    public int getItemCount() {

        return dataList.size();
    }


    /**
     * Static, so a holder keeps no reference to its adapter. The casts must match the layout's
     * view types.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View vLin;
        private LinearLayout rlBottom;
        private TextView tvNewlyBuildText;
        private ImageView ivHomeMyItemImg;
        private ImageView ivCloudImg;
        private TextView tvLabelName;


        public ViewHolder(View view) {
            super(view);

            vLin = view.findViewById(R.id.v_lin);
            rlBottom = (LinearLayout) view.findViewById(R.id.rl_bottom);
            tvNewlyBuildText = (TextView) view.findViewById(R.id.tv_newly_build_text);
            ivHomeMyItemImg = (ImageView) view.findViewById(R.id.iv_home_my_item_img);
            ivCloudImg = (ImageView) view.findViewById(R.id.iv_cloud_img);
            tvLabelName = (TextView) view.findViewById(R.id.tv_label_name);

        }
    }


    /**
     * Callbacks get the row's root view and its current layout position.
     */
    public interface OnItemClikListener {
        void onItemClik(View view, int position);

        void onItemLongClik(View view, int position);
    }

    public void setItemClikListener(OnItemClikListener mOnItemClikListener) {
        this.mOnItemClikListener = mOnItemClikListener;
    }
}
