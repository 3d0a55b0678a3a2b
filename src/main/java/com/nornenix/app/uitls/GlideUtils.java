/*
 * Loads image URLs into ImageViews with Glide, mostly through one shared set of options that
 * caches the original data on disk and shows a template placeholder while loading and on error.
 * Every helper returns at once when the context is null. showCache and showBackgroundImage load
 * through the application instead of the given context.
 */
package com.nornenix.app.uitls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;

public class GlideUtils {

    /**
     * autoClone makes each later error, placeholder or override call return a modified copy, so
     * per-call settings never change this shared instance.
     */
    private static RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .error(R.drawable.bg_template_placeholder)
            .placeholder(R.drawable.bg_template_placeholder)
            .autoClone();

    /**
     * 加入占位图
     */
    public static void show(Context context, String url, int placeholderImg, int errorImg, ImageView imgView) {
        if (context == null) return;
        // The given placeholder and error images replace the defaults for this request only.
        Glide.with(context).load(url).apply(options.error(errorImg).placeholder(placeholderImg)).into(imgView);
    }

    /**
     * 设置错误图
     */
    public static void show(Context context, String url, int errorImg, ImageView imgView) {
        if (context == null) return;
        Glide.with(context).load(url).apply(options.error(errorImg)).into(imgView);
    }

    public static void showCache(Context context, String url, ImageView imgView) {


        // These local options hide the shared field and use the launcher icon for both the
        // placeholder and the error image.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher);

        if (context == null) return;
        // Bound to the application, so the request is not tied to the context's lifecycle.
        // DiskCacheStrategy.ALL caches both the original and the transformed images.
        Glide.with(PrintApplication.getInstance()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .error(R.mipmap.ic_launcher)
                .into(imgView);
    }

    /**
     * The loaded drawable becomes the view's background rather than its image content.
     */
    public static void showBackgroundImage(Context context, String url, final ImageView view) {
        if (context == null) return;
        Glide.with(PrintApplication.getInstance())
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // setBackground needs API 16. A null resource falls back to the launcher
                        // icon as the background.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            if (resource == null) {
                                view.setBackgroundResource(R.mipmap.ic_launcher);
                            } else {
                                view.setBackground(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 占位图和错误图
     */
    public static void show(Context context, String url, ImageView imgView, int width, int height, int errorImg, int placeholderImg) {
        if (context == null)
            return;
        // width and height are the size in pixels Glide decodes to, combined with per-call error
        // and placeholder images.
        Glide.with(context).load(url)
                .apply(options.override(width, height).error(errorImg).placeholder(placeholderImg))
                .into(imgView);
    }

    /**
     * 指定图片大小
     */
    public static void show(Context context, String url, ImageView imgView, int width, int height) {
        if (context == null)
            return;
        Glide.with(context).load(url)
                .apply(options.override(width, height))
                .into(imgView);
    }


}
