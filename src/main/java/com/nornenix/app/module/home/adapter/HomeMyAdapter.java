/*
 * Lists the user's templates in a RecyclerView. Position 0 is drawn as a create-new card, and
 * every later position as a template preview with a size caption. Callers fill the list through
 * getDataList or addDataList and must then notify the adapter themselves, because these methods do
 * not. Click and long-click handlers are attached during binding, so a listener set later only
 * reaches rows bound after that.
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

import com.bumptech.glide.Glide;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMyAdapter extends RecyclerView.Adapter<HomeMyAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Backing list. Position 0 must still hold a bean, because the create-new card reads that bean
     * for its caption.
     */
    private List<TemplateDetailsDataBean> dataList = new ArrayList<>();
    private OnItemClikListener mOnItemClikListener;
    /**
     * Fixed card image width: 154dp converted to pixels once and used by both branches.
     */
    private final int imgWidth;


    public HomeMyAdapter(Context context) {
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

        // The first row is the create-new card. It hides the divider and the bottom bar, shows the
        // create text, and gets a fixed image 70dp high.
        if (position == 0) {
            holder.vLin.setVisibility(View.GONE);
            holder.rlBottom.setVisibility(View.GONE);
            holder.tvNewlyBuildText.setVisibility(View.VISIBLE);
            holder.ivHomeMyItemImg.setImageResource(R.mipmap.ic_newly_build);

            ViewGroup.LayoutParams params = holder.ivHomeMyItemImg.getLayoutParams();
            params.width = imgWidth;
            params.height = DpUtil.dip2px(mContext, 70);
            Glide.with(mContext).load(R.mipmap.ic_newly_build).into(holder.ivHomeMyItemImg);
        } else {
            holder.vLin.setVisibility(View.VISIBLE);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.tvNewlyBuildText.setVisibility(View.GONE);
            holder.ivCloudImg.setImageResource(R.mipmap.ic_cloud_true);
            ViewGroup.LayoutParams params = holder.ivHomeMyItemImg.getLayoutParams();
            params.width = imgWidth;
            if (data.width > 0 && data.height > 0) {
                // Keeps the template's aspect ratio at the fixed width. For example, with imgWidth
                // 462 and a 42 by 30 template, 462 / 42 is 11 and the height becomes 330. When
                // either dimension is zero or negative, the height stays at whatever the params
                // already held.
                params.height = (int) ((imgWidth / (data.width)) * (data.height));
            }

            // Asks the helper to decode the preview at the card's computed size.
            GlideUtils.show(mContext, HttpUtil.httpsUrlPhoto+data.previewImage,holder.ivHomeMyItemImg,params.width,params.height);
        }
        // Runs for every row, including the create-new card, so the caption always shows the name
        // and width*height, for example Label(40*30).
        holder.tvLabelName.setText(data.tableName + "(" + data.width + "*" + data.height + ")");



        // Without a listener no handlers are attached, so a recycled row keeps any handlers it was
        // given in an earlier bind.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's layout position at the moment of the click, not the
                    // position at bind time, so the index reflects moves made since binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view's own
                    // long-press handling still runs after the callback.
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
     * Caches the row's child views. Each id must exist in the inflated layout, and each cast must
     * match that view's type or construction throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
     * Callbacks get the row's root view and its current layout position; position 0 is the
     * create-new card.
     */
    public interface OnItemClikListener {
        void onItemClik(View view, int position);

        void onItemLongClik(View view, int position);
    }

    public void setItemClikListener(OnItemClikListener mOnItemClikListener) {
        this.mOnItemClikListener = mOnItemClikListener;
    }
}
