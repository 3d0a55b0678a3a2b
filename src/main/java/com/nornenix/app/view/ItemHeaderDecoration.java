/*
 * Watches the first visible row of a RecyclerView laid out by a LinearLayoutManager and looks up
 * template names in the supplied list to find where one named section ends and the next begins.
 * onDrawOver runs after the items are drawn on each frame. It reads the name at the top row, walks
 * back over empty names or forward to the next non-empty name, and compares the two. The canvas
 * translate is saved and restored with no drawing in between, and setTopTitle only shows a debug
 * toast, so no header pixels are produced. currentTag is a static string shared by every instance
 * and written through setCurrentTag.
 */
package com.nornenix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.uitls.ToastUtils;

import java.util.List;

public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private List<TemplateGet.DataBean> mList;
    private int mTitleTextSize = 20;
    /**
     * Holds a value in dp until the constructor converts it to pixels.
     */
    private int mTitleHight = 50;
    private LayoutInflater mLayoutInflater;
    /**
     * Static, so every instance and caller sees the same value; it starts as "0".
     */
    public static String currentTag = "0";

    public ItemHeaderDecoration(Context context, List<TemplateGet.DataBean> list) {
        this.mContext = context;
        this.mList = list;
        // Converts by display density, e.g. 50 dp at density 3.0 becomes 150 px.
        this.mTitleHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mTitleHight, context.getResources().getDisplayMetrics());
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public static void setCurrentTag(String tag){
        ItemHeaderDecoration.currentTag = tag;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        try {
            // The cast requires a LinearLayoutManager; any other manager throws
            // ClassCastException, which the outer catch prints.
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int topPosition = layoutManager.findFirstVisibleItemPosition();
            // A negative position (no visible row) only shows a toast; the following mList.get
            // then throws and the outer catch prints it.
            if (topPosition<0){
                ToastUtils.debugShow("top");
            }else if (topPosition == (mList.size()-2)){
                ToastUtils.debugShow("buttom");
            }
            // The name at the top row serves as the current section label unless it is empty.
            String topTag = mList.get(topPosition).getTemplate_name();

            //获取顶部第一个itemView
            View topChildView = parent.findViewHolderForLayoutPosition(topPosition).itemView;
            if (TextUtils.isEmpty(topTag)) {
                // The name is read before the decrement, e.g. top 4 with rows 4 and 3 empty and
                // row 2 named "A" ends holding "A" with topPosition 1; if every name down to row 0
                // is empty, the loop stops after reading row 0.
                while (TextUtils.isEmpty(topTag) && topPosition >= 0) {
                    topTag = mList.get(topPosition).getTemplate_name();
                    topPosition--;
                }
                // setTopTitle ignores all of these arguments.
                setTopTitle(canvas, parent, topTag, false);
                return;
            }

            int nextPositon = topPosition + 1;

            if (nextPositon < mList.size()) {
                String nextTag = mList.get(nextPositon).getTemplate_name();
                // The scan stops at the first non-empty name or at the list end, where nextTag
                // keeps the last name it read, which may be empty.
                while (TextUtils.isEmpty(nextTag) && nextPositon < mList.size()) {
                    nextTag = mList.get(nextPositon).getTemplate_name();
                    nextPositon++;
                }
                // A different name in the next row means a section boundary is about to reach the
                // top.
                if (topTag != null && !topTag.equals(nextTag)) {
                    //topChildView.getHeight() + topChildView.getTop() ：表示第一个可见item的底部Y轴坐标

                    if (topChildView.getHeight() + topChildView.getTop() < mTitleHight) {
                        // The shift is the top row's bottom minus the title height, e.g. bottom at
                        // 30 px with a 100 px title gives -70; restore follows at once, so nothing
                        // uses that offset.
                        canvas.save();
                        //位置移动
                        canvas.translate(0, topChildView.getHeight() + topChildView.getTop() - mTitleHight);
                        canvas.restore();
                    }
                }
            }
        }catch (Exception e){
            // Any failure in the frame is printed and the rest of the drawing step is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Shows a toast in debug builds only and draws nothing on the canvas.
     */
    private void setTopTitle(Canvas c, RecyclerView parent, String tag, boolean hasNext) {
        try {
            ToastUtils.debugShow("set title");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
