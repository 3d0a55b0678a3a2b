/*
 * Base for attribute panels, with shared context, root layout and owner callback. The constructor
 * stores these and then calls `initData` followed by `initView`, both before the subclass
 * constructor body runs. So those hooks can use only the base fields. `refreshPage` re-initialises
 * the bound element and redraws the shared `DrawAreaYY.dragView`. Operation records go to the host
 * only when the context is a `NewActivityYY`.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.content.Context;
import android.view.View;

import com.nornenix.app.module.SuperAttribute;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.view.stv.core.BaseElement;

public abstract class BaseAttrYY2 extends SuperAttribute{
    BaseElement element;
    View baseLayoutYY;
    CallbackUtils callback;

    abstract void initData();
    abstract void initView();
    abstract void bindElement(BaseElement element);

    public BaseAttrYY2(Context context, View baseLayoutYY, CallbackUtils callback) {
        this.context = context;
        this.baseLayoutYY = baseLayoutYY;
        this.callback = callback;
        initData();
        initView();
    }

    /**
     * 刷新页面
     */
    public void refreshPage() {
        // Element state is rebuilt first, so the invalidate and image refresh below draw the
        // updated values.
        if (element != null)
            element.init();
        if (DrawAreaYY.dragView != null)
            DrawAreaYY.dragView.invalidate();
        if (DrawAreaYY.dragView != null)
            DrawAreaYY.dragView.refreshImage();
    }


    @Override
    protected void addOperateRecord() {
        if (context instanceof NewActivityYY) {
            ((NewActivityYY) context).addOperateRecord();
        }
    }

}
