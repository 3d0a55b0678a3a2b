/*
 * Shows a single-column wheel picker over a list of strings and reports the confirmed index to an
 * OnOptionsSelect callback. The constructor configures and builds the picker and loads the list,
 * and show() displays it. The styling matches the EncodingFormat picker, but only the confirm
 * event is forwarded: scrolling and cancelling produce no callback.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.nornenix.app.R;

import java.util.List;

/**
 * 通用单选弹窗
 */
public class RadioUtilDialog {
    private final OptionsPickerView<String> pvOptions;

    /**
     * selectposition is the pre-selected index in options1Items; a null optionsSelect is allowed
     * and makes confirm report nothing.
     */
    public RadioUtilDialog(Context context, String title, int selectposition, List<String> options1Items, final OnOptionsSelect optionsSelect) {
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (optionsSelect != null) {
                    // Index into options1Items of the confirmed entry, for example 2 when the
                    // third string is chosen.
                    optionsSelect.onOptionsSelect(options1);
                }
            }
        })
                .setTitleText(title)//标题
                .setCancelText(context.getString(R.string.cancel))//取消按钮文字
                .setSubmitText(context.getString(R.string.sure))//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setContentTextSize(18)//滚轮文字大小
                .setDividerColor(Color.WHITE)//设置分割线的颜色
                .setSelectOptions(selectposition, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(0xff333333)
                .setCancelColor(0xff777777)
                .setSubCalSize(15)
                .setSubmitColor(0xffee80b3)
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x7f000000)
                .build();
        pvOptions.setPicker(options1Items);//一级选择器
    }

    public void show() {
        if (pvOptions != null) {
            pvOptions.show();
        }
    }

    /**
     * Has a single method, so a lambda can implement it.
     */
    public interface OnOptionsSelect {
        void onOptionsSelect(int options1);
    }
}
