/*
 * Routes clicks from the label editor's buttons to NewActivity and its DrawArea by view id. Undo
 * and redo re-fit the draw area frame afterwards. Print deselects and redraws the shared static
 * DrawArea.dragView, refreshes the zoom label and copies a step value into the label's print info.
 * It then passes the label to PrintActivity through a static field and starts that screen for a
 * result. The long tail of cases only forwards fixed steps: ±1 to setViewX or setViewY and ±0.05
 * to setScale. Because ViewClick works on NewActivity's public fields and on DrawArea's static
 * dragView, it can only be used while that activity is alive.
 */
package com.nornenix.app.module.edit.newlabel;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.activity.PrintActivity;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.sdk.utils.LogUtils;

import java.text.DecimalFormat;

/**
 * 处理编辑页面按钮的点击事件
 */
public class ViewClick {
    /**
     * Activity whose draw area, panels and flags every case reads or changes; it is also the
     * Context for the print Intent.
     */
    NewActivity context;
    /**
     * Label that shows the draw area's scaling ratio as a whole percentage, updated only in the
     * print case.
     */
    TextView tvProportion;

    public ViewClick(NewActivity context, TextView tvProportion) {
        this.context = context;
        this.tvProportion = tvProportion;
    }

    /**
     * Called with the clicked view; the id alone picks the action, so ids not listed here are
     * ignored without error.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.topiv_revoke:
                // Called before the undo runs, mirroring the redo case below.
                context.showElementSelect();
                context._drawArea.reVoke();
                // Re-syncs the frame from dragView.lb's Width and Height after undo.
                // Skipped when DrawArea.dragView is null.
                if (DrawArea.dragView != null) {
                    context._drawArea.setDrawAreaFrame(false, DrawArea.dragView.lb.Width, DrawArea.dragView.lb.Height, null);
                }
                break;
            case R.id.topiv_redo:
                context.showElementSelect();
                context._drawArea.reDo();
                // Same frame re-sync as after undo, likewise skipped when
                // dragView is null.
                if (DrawArea.dragView != null) {
                    context._drawArea.setDrawAreaFrame(false, DrawArea.dragView.lb.Width, DrawArea.dragView.lb.Height, null);
                }
                break;
            case R.id.topiv_print:
                try {
                    // Deselecting before printing means the label handed to PrintActivity is not
                    // captured in its selected state.
                    DrawArea.dragView.setUnSelected();//设置元素不被选中
                    DrawArea.dragView.invalidate();//重新绘图

                    // Lets the activity refresh its state before the label object is read and
                    // handed on.
                    context.update();
                    // The "0" pattern keeps no decimals, so a ratio of 0.8 becomes 80.0 and then
                    // "80%", and 1.25 becomes "125%".
                    String scaleValue = new DecimalFormat("0").format(context._drawArea.scalingRatio * 100.0f) + "%";
                    this.tvProportion.setText(scaleValue);
                    // Only the first element with a positive ddStep is used; if no element has
                    // one, printInfo.ddStep keeps its previous value.
                    for (BaseElement be : DrawArea.dragView.lb.Elements) {
                        if (be.ddStep > 0) {
                            DrawArea.dragView.lb.printInfo.ddStep = be.ddStep;
                            break;
                        }

                    }
                    // PrintActivity reads the label from this static field rather than from the
                    // Intent, so the field must be set before the activity starts.
                    PrintActivity.printLabelInfo = DrawArea.dragView.lb;
                    Intent saveIntent = new Intent(context, PrintActivity.class);
                    // The result comes back to NewActivity's onActivityResult under request code
                    // 9876.
                    context.startActivityForResult(saveIntent, 9876);
                } catch (Exception e) {
                    LogUtils.e("NewActivity", "e:" + e);
                }

                break;
            case R.id.topiv_lock:
                context._drawArea.lockView();
                break;
            case R.id.topiv_multselect:
                context._drawArea.munSelectView();
                break;
            case R.id.cancel:
                // With a dragView present, cancel does not close the screen; it checks tab2_bt,
                // sets tab_2 and shows lin_2. Only when dragView is null is the activity finished
                // through FinishActivityManager.
                if (DrawArea.dragView != null) {
                    context.tab2_bt.setChecked(true);
                    context.tab_2 = true;
                    context.lin_2.setVisibility(View.VISIBLE);
                } else {
                    FinishActivityManager.getManager().finishActivity(context);
                }

                break;

            case R.id.ceshi:
                // isKaiGuan mirrors lin_2's visibility: true means shown. Each click flips the
                // flag, the panel and the background image together, so they stay in step.
                if (context.isKaiGuan) {
                    context.lin_2.setVisibility(View.GONE);
                    context.ceshi.setBackground(context.getResources().getDrawable(R.mipmap.shang));
                    context.isKaiGuan = false;
                } else {
                    context.lin_2.setVisibility(View.VISIBLE);
                    context.ceshi.setBackground(context.getResources().getDrawable(R.mipmap.xia));
                    context.isKaiGuan = true;
                }
                break;
            case R.id.page_fram:
            // A click on either page frame view clears every selection in the draw area.
            case R.id.page_fram_parent:
                context._drawArea.unselectedAllView();
                break;
            // Each element group below (text, bitmap, fram, one, line, recy, logo) has the same
            // eight buttons. x and y buttons move by setViewX or setViewY with +1 or -1. Both the
            // w and the h buttons call the same setScale with ±0.05, so a width button and a
            // height button of the same sign have the same effect.
            case R.id.jia_x_text:
                context._drawArea.setViewX(1);
                break;
            case R.id.jian_x_text:
                context._drawArea.setViewX(-1);
                break;
            case R.id.jia_y_text:
                context._drawArea.setViewY(1);
                break;
            case R.id.jian_y_text:
                context._drawArea.setViewY(-1);
                break;
            // The width and height steps call no width- or height-specific method, only setScale.
            case R.id.jian_w_text:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_w_text:
                context._drawArea.setScale(0.05f);
                break;
            case R.id.jian_h_text:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_h_text:
                //+
                context._drawArea.setScale(0.05f);
                break;
            // The bitmap controls repeat the text steps exactly; jia_w_bimap is the width-increase
            // id for this group.
            case R.id.jia_x_bitmap:
                context._drawArea.setViewX(1);
                break;
            case R.id.jian_x_bitmap:
                context._drawArea.setViewX(-1);
                break;
            case R.id.jia_y_bitmap:
                context._drawArea.setViewY(1);
                break;
            case R.id.jian_y_bitmap:
                context._drawArea.setViewY(-1);
                break;
            case R.id.jian_w_bitmap:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_w_bimap:
                context._drawArea.setScale(0.05f);
                break;
            case R.id.jian_h_bitmap:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_h_bitmap:
                //+
                context._drawArea.setScale(0.05f);
                break;
            // The fram controls use the same ±1 position and ±0.05 scale steps.
            case R.id.jia_x_fram:
                context._drawArea.setViewX(1);
                break;
            case R.id.jian_x_fram:
                context._drawArea.setViewX(-1);
                break;
            case R.id.jia_y_fram:
                context._drawArea.setViewY(1);
                break;
            case R.id.jian_y_fram:
                context._drawArea.setViewY(-1);
                break;
            case R.id.jian_w_fram:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_w_fram:
                context._drawArea.setScale(0.05f);
                break;
            case R.id.jian_h_fram:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_h_fram:
                //+
                context._drawArea.setScale(0.05f);
                break;
            // The one controls use the same ±1 position and ±0.05 scale steps.
            case R.id.jia_x_one:
                context._drawArea.setViewX(1);
                break;
            case R.id.jian_x_one:
                context._drawArea.setViewX(-1);
                break;
            case R.id.jia_y_one:
                context._drawArea.setViewY(1);
                break;
            case R.id.jian_y_one:
                context._drawArea.setViewY(-1);
                break;
            case R.id.jian_w_one:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_w_one:
                context._drawArea.setScale(0.05f);
                break;
            case R.id.jian_h_one:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_h_one:
                //+
                context._drawArea.setScale(0.05f);
                break;
            // The line controls use the same ±1 position and ±0.05 scale steps.
            case R.id.jia_x_line:
                context._drawArea.setViewX(1);
                break;
            case R.id.jian_x_line:
                context._drawArea.setViewX(-1);
                break;
            case R.id.jia_y_line:
                context._drawArea.setViewY(1);
                break;
            case R.id.jian_y_line:
                context._drawArea.setViewY(-1);
                break;
            case R.id.jian_w_line:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_w_line:
                context._drawArea.setScale(0.05f);
                break;
            case R.id.jian_h_line:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_h_line:
                //+
                context._drawArea.setScale(0.05f);
                break;
            // The recy controls use the same ±1 position and ±0.05 scale steps.
            case R.id.jia_x_recy:
                context._drawArea.setViewX(1);
                break;
            case R.id.jian_x_recy:
                context._drawArea.setViewX(-1);
                break;
            case R.id.jia_y_recy:
                context._drawArea.setViewY(1);
                break;
            case R.id.jian_y_recy:
                context._drawArea.setViewY(-1);
                break;
            case R.id.jian_w_recy:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_w_recy:
                context._drawArea.setScale(0.05f);
                break;
            case R.id.jian_h_recy:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_h_recy:
                //+
                context._drawArea.setScale(0.05f);
                break;
            // The logo controls use the same ±1 position and ±0.05 scale steps; the switch has no
            // default branch.
            case R.id.jia_x_logo:
                context._drawArea.setViewX(1);
                break;
            case R.id.jian_x_logo:
                context._drawArea.setViewX(-1);
                break;
            case R.id.jia_y_logo:
                context._drawArea.setViewY(1);
                break;
            case R.id.jian_y_logo:
                context._drawArea.setViewY(-1);
                break;
            case R.id.jian_w_logo:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_w_logo:
                context._drawArea.setScale(0.05f);
                break;
            case R.id.jian_h_logo:
                context._drawArea.setScale(-0.05f);
                break;
            case R.id.jia_h_logo:
                //+
                context._drawArea.setScale(0.05f);
                break;
        }
    }
}
