/*
 * Base for attribute classes that edit a TextView: resetTextByRecord writes new text and calls the
 * subclass's addOperateRecord only when the text actually changes, using the application instance
 * as context.
 */
package com.nornenix.app.module;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.nornenix.app.base.PrintApplication;

public abstract class SuperAttribute {

    protected Context context;

    protected SuperAttribute() {
        context = PrintApplication.getInstance();
    }



    protected abstract void addOperateRecord();


    protected void resetTextByRecord(String txt, TextView view){
        if(TextUtils.equals(txt, view.getText().toString()))return;
        view.setText(txt);
        addOperateRecord();
    }

}
