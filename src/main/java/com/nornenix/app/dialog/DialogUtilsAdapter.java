/*
 * Shows one string per row in a RecyclerView and forwards row taps to an optional listener.
 * onCreateViewHolder inflates an item binding per holder, and onBindViewHolder sets its text and
 * click handler. The listener is read only at tap time, so it may be set or replaced after rows
 * are bound.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.databinding.ListviewItemDialogUtils4Binding;
import com.nornenix.app.module.home.adapter.HomeMyAdapter;

import java.util.List;

/**
 * The rows of DialogUtils4's list: one text each; a tap is reported with the row's position.
 */
public class DialogUtilsAdapter extends RecyclerView.Adapter<DialogUtilsAdapter.ViewHolder> {
    private final Context context;
    private final List<String> data;
    private HomeMyAdapter.OnItemClikListener listener;

    public DialogUtilsAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setItemClikListener(HomeMyAdapter.OnItemClikListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListviewItemDialogUtils4Binding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvName.setText(data.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, not captured at bind time, so a row
                // that has moved since binding reports where it stands now.
                listener.onItemClik(holder.itemView, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListviewItemDialogUtils4Binding binding;

        ViewHolder(ListviewItemDialogUtils4Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
