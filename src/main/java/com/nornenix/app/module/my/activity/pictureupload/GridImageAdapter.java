/*
 * Shows a grid of picked pictures, each with a delete button, followed by one add tile while fewer
 * than selectMax are picked. getItemCount adds that extra row and isAddTile finds it at index
 * list.size(). onBindViewHolder routes a tap on the add tile to addPicClickListener and a tap on a
 * picture to itemClickListener. The delete button removes the entry from the list itself and sends
 * the matching change notifications.
 */
package com.nornenix.app.module.my.activity.pictureupload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.nornenix.app.databinding.ItemFilterImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a feedback, each with a delete button, followed by an add tile while
 * fewer than the maximum are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    /**
     * setList stores the caller's list itself rather than a copy, so deletions made here also show
     * in the caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four rows, the last being the add tile, and nine
        // pictures give nine rows and no tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    private boolean isAddTile(int position) {
        return position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFilterImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Views are recycled, so every visibility is set again on each bind.
        holder.binding.tvDuration.setVisibility(View.GONE);
        if (isAddTile(position)) {
            holder.binding.fiv.setImageResource(android.R.drawable.ic_input_add);
            holder.binding.llDel.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        holder.binding.llDel.setVisibility(View.VISIBLE);
        Glide.with(context).load(list.get(position).getPath()).into(holder.binding.fiv);
        holder.binding.llDel.setOnClickListener(v -> {
            // The position is read at click time because earlier deletions shift rows without
            // rebinding them all.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // When the list drops from selectMax to selectMax - 1, the add tile comes back;
                // with 9 of 9, removing one leaves 8 pictures plus the tile. Without this insert,
                // the notifications would claim 8 rows while getItemCount reports 9.
                if (list.size() == selectMax - 1) {
                    notifyItemInserted(list.size());
                }
                // Rebinds from the removed index through the add tile. Removing index 2 from five
                // pictures leaves four and rebinds rows 2 to 4.
                notifyItemRangeChanged(index, list.size() + 1 - index);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFilterImageBinding binding;

        ViewHolder(ItemFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
