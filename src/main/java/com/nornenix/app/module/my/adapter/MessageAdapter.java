/*
 * Binds one past feedback message per row: title and content, the images attached to the request,
 * and a reply section with time, content and images. Each comma-separated URL string is split into
 * a list and handed to a nested horizontal image list. A new image adapter and layout manager are
 * created for it on every bind. The reply views are shown only when an answer time exists.
 */
package com.nornenix.app.module.my.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.my.bean.ProblemBean;
import com.nornenix.app.module.my.bean.RequestImgAdapter;
import com.nornenix.app.module.my.bean.ResponseImgAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述:
 * 历史留言adapter
 */
public class MessageAdapter extends BaseQuickAdapter<ProblemBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProblemBean problemBean) {
        holder.setText(R.id.tvMessageTitle,problemBean.getTitle());
        holder.setText(R.id.tvMessageContent,problemBean.getFeedbackContent());
        RecyclerView requestImgView = holder.getView(R.id.rvRequestImg);
        List<String> pathsList = getPathsList(problemBean.getFeedbackUrl());
        // The request image list is hidden only for a non-null empty URL string; a null string
        // leaves it visible and passes a null list to the image adapter.
        if (problemBean.getFeedbackUrl()!=null&& problemBean.getFeedbackUrl().isEmpty()){
            requestImgView.setVisibility(View.GONE);
        }else{
            requestImgView.setVisibility(View.VISIBLE);
        }
        RequestImgAdapter requestImgAdapter = new RequestImgAdapter(R.layout.item_message_image, pathsList);
        requestImgView.setLayoutManager(new LinearLayoutManager(requestImgView.getContext(), RecyclerView.HORIZONTAL, false));
        requestImgView.setAdapter(requestImgAdapter);
        // A null answer time is taken as no reply yet and hides all four reply views; setGone(id,
        // true) shows a view and false hides it.
        if (problemBean.getAnswerTime()==null){
            holder.setGone(R.id.llReply,false);
            holder.setGone(R.id.tvReplyTime,false);
            holder.setGone(R.id.tvReplyContent,false);
            holder.setGone(R.id.tvReply,false);
        }else{
            holder.setGone(R.id.llReply,true);
            holder.setGone(R.id.tvReplyTime,true);
            holder.setGone(R.id.tvReplyContent,true);
            holder.setGone(R.id.tvReply,true);
        }
        // The texts are set in both cases, so hidden reply views still receive the values.
        holder.setText(R.id.tvReplyTime,problemBean.getAnswerTime());
        holder.setText(R.id.tvReplyContent,problemBean.getAnswerContent());
        RecyclerView responseImgView = holder.getView(R.id.rvResponseImg);
        List<String> responsePathsList = getPathsList(problemBean.getAnswerUrl());
        if (problemBean.getAnswerUrl()!= null && problemBean.getAnswerUrl().isEmpty()){
            responseImgView.setVisibility(View.GONE);
        }else{
            responseImgView.setVisibility(View.VISIBLE);
        }
        ResponseImgAdapter responseImgAdapter = new ResponseImgAdapter(R.layout.item_message_image, responsePathsList);
        responseImgView.setLayoutManager(new LinearLayoutManager(responseImgView.getContext(), RecyclerView.HORIZONTAL, false));
        responseImgView.setAdapter(responseImgAdapter);
    }

    private List<String> getPathsList(String paths){
        if (paths != null) {
            String[] split = paths.split(",");
            // Copied into an ArrayList so the caller gets a list whose size can change, e.g.
            // a.png,b.png gives two paths and a string with no comma gives one.
            List<String> list = new ArrayList<>(Arrays.asList(split));
            return list;
        }
        // Null input gives null, not an empty list.
        return null;
    }
}
