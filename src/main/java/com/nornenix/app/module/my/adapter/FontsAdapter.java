/*
 * Renders each Font row in one of several states. For a font whose file does not exist, the row
 * shows a paused state with a continue-download message, an in-progress state with a progress bar,
 * or a plain download button. For an existing font, it shows a select mark if the font is the one
 * in use and a delete button otherwise. Taps on the download, delete and progress views are
 * reported through the base adapter's child click listener.
 */
package com.nornenix.app.module.my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.view.ProgressStateView;
import com.nornenix.app.uitls.FontUtil;

public class FontsAdapter extends BaseQuickAdapter<Font, BaseViewHolder> {
    private String fontUsedName; //使用的字体名称

    public FontsAdapter(String fontUsedName) {
        super(R.layout.listviewfonts);
        this.fontUsedName = fontUsedName;
        // A null or empty name is replaced by an empty string, so the equals call in convert is
        // never made on null.
        if (TextUtils.isEmpty(this.fontUsedName)) {
            this.fontUsedName = "";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Font item) {
        helper.setText(R.id.tv_font2, item.getName());  // 字体名称

        // 设置点击事件
        helper.addOnClickListener(R.id.download1, R.id.btn_delete, R.id.psv_progressBar1);

        if (!item.isExists()) { // 字体文件不存在, 显示下载按钮
            // setGone(id, true) shows the view and setGone(id, false) hides it; the select mark
            // and delete button stay hidden until the file exists.
            helper.setGone(R.id.iv_select_font, false); // 隐藏选择按钮
            helper.setGone(R.id.btn_delete, false); // 隐藏删除按钮
            if (FontUtil.DOWNLOAD_PAUSE == item.getDownloadStatus()) { // 下载已暂停
                helper.setGone(R.id.tv_download_progress, true); // 显示下载状态
                helper.setGone(R.id.psv_progressBar1, false); // 隐藏下载进度条
                helper.setGone(R.id.download1, true);  // 显示下载按钮

                int progress = item.getDownloadProgress();
                // The string resource is used as a format with the progress as its argument, e.g.
                // a progress of 40 fills 40 into the message.
                helper.setText(R.id.tv_download_progress, String.format(mContext.getString(R.string.click_continue_download), progress));

            } else if (FontUtil.DOWNLOAD_EXECUTE == item.getDownloadStatus()) { // 正在下载
                helper.setGone(R.id.tv_download_progress, false); // 隐藏下载状态
                helper.setGone(R.id.psv_progressBar1, true); // 显示下载进度条
                helper.setGone(R.id.download1, false);  // 隐藏下载按钮

                int progress = item.getDownloadProgress();
                ProgressStateView pv = helper.getView(R.id.psv_progressBar1);
                pv.setProgress(progress);
                // Bar and label show the same value, e.g. 65 sets the bar to 65 and the label to
                // 65%.
                pv.setTvPro(progress + "%");

            } else {
                helper.setGone(R.id.tv_download_progress, false); // 隐藏下载状态
                helper.setGone(R.id.psv_progressBar1, false); // 隐藏下载状态进度条
                helper.setGone(R.id.download1, true); // 显示下载按钮
            }
        } else {
            helper.setGone(R.id.tv_download_progress, false);
            helper.setGone(R.id.psv_progressBar1, false);
            helper.setGone(R.id.download1, false);  // 隐藏下载按钮
            // Only an exact name match marks the font as in use, and in that case its delete
            // button is hidden.
            boolean isSelected = fontUsedName.equals(item.getName());
            helper.setGone(R.id.iv_select_font, isSelected);
            //字体存在且不是当前使用的字体时才显示删除功能
            helper.setGone(R.id.btn_delete, !isSelected);
        }
    }

}
