/*
 * Binds the list_message_item layout: a LinearLayoutCompat root with title and content TextViews,
 * two RecyclerViews, and a ShapeLinearLayout block that holds the reply TextViews. Both inflate
 * overloads end in bind, which looks up all eight children by id and builds the binding only when
 * every one is found. A single absent view stops the binding with an exception that names it.
 * Because every child is required, a variant of the layout that drops any of these ids cannot be
 * bound by this class.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.nornenix.app.R;

public final class ListMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeLinearLayout llReply;

  @NonNull
  public final RecyclerView rvRequestImg;

  @NonNull
  public final RecyclerView rvResponseImg;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private ListMessageItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeLinearLayout llReply, @NonNull RecyclerView rvRequestImg,
      @NonNull RecyclerView rvResponseImg, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvReply,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.llReply = llReply;
    this.rvRequestImg = rvRequestImg;
    this.rvResponseImg = rvResponseImg;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
    this.tvReply = tvReply;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the root element are not applied; the overload below keeps them when a parent
    // is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the inflated root itself rather than parent, which bind
    // requires; any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.list_message_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMessageItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    // The eight lookups run in constructor order; for example, if llReply is found but
    // rvRequestImg is not, id still holds R.id.rvRequestImg at the break, and that name goes into
    // the message.
    missingId: {
      id = R.id.llReply;
      ShapeLinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.rvRequestImg;
      RecyclerView rvRequestImg = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestImg == null) {
        break missingId;
      }

      id = R.id.rvResponseImg;
      RecyclerView rvResponseImg = ViewBindings.findChildViewById(rootView, id);
      if (rvResponseImg == null) {
        break missingId;
      }

      id = R.id.tvMessageContent;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root element is not a LinearLayoutCompat.
      return new ListMessageItemBinding((LinearLayoutCompat) rootView, llReply, rvRequestImg,
          rvResponseImg, tvMessageContent, tvMessageTitle, tvReply, tvReplyContent, tvReplyTime);
    }
    // getResourceName returns the full package:type/entry form, so the message names the child id
    // as written in the layout rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
