/*
 * Hosts a finger-drawing canvas and returns the drawing as an image file. initViews puts a
 * GraffitiView into fl_graffiti and picks the smallest brush. Taps on the size rows set
 * brushWidth, and each new stroke copies that width when the finger goes down. The view keeps
 * strokes and their widths in parallel lists, plus a second pair that serves as the redo stack:
 * revoke fills it and any new stroke empties it. On Done, saveGraffiti gets a bitmap cropped to
 * the strokes, writes it as a PNG in the cache folder and puts its path in the result before
 * finishing.
 */
package com.nornenix.app.module.edit2.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦: draws with the finger on fl_graffiti in one of five brush sizes, with undo and redo. Done
 * hands the drawing, cut to what was drawn, back to NewActivityYY (REQ_CODE_DOODLE) as a PNG file
 * under "key_image_path"; the editor adds it as an image element.
 */
public class GraffitiActivityYY extends BaseActivity {
    @BindView(R.id.fl_graffiti)
    FrameLayout flGraffiti;
    @BindView(R.id.rb_select_brush_size1)
    RadioButton rbSelectBrushSize1;
    @BindView(R.id.rb_select_brush_size2)
    RadioButton rbSelectBrushSize2;
    @BindView(R.id.rb_select_brush_size3)
    RadioButton rbSelectBrushSize3;
    @BindView(R.id.rb_select_brush_size4)
    RadioButton rbSelectBrushSize4;
    @BindView(R.id.rb_select_brush_size5)
    RadioButton rbSelectBrushSize5;
    @BindView(R.id.rg_brush_function)
    RadioGroup rgBrushFunction;
    @BindView(R.id.ll_linearLayout)
    LinearLayout ll_linearLayout;

    /**
     * Created in code rather than bound, so it exists only after initViews has run; every brush
     * and undo call goes through it.
     */
    private GraffitiView graffitiView;
    private RadioButton[] brushSizes;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_graffiti_yy;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected void initViews() {
        graffitiView = new GraffitiView(this);
        flGraffiti.addView(graffitiView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The array order gives each button its index, and selectBrushSize uses that index to pick
        // both the checked button and the width.
        brushSizes = new RadioButton[]{rbSelectBrushSize1, rbSelectBrushSize2, rbSelectBrushSize3, rbSelectBrushSize4, rbSelectBrushSize5};
        // The buttons sit in rows of their own, so each row's tap selects and the button only shows it.
        for (RadioButton button : brushSizes) {
            button.setClickable(false);
        }
        // Without this first selection brushWidth would stay 0, and strokes made before any size
        // tap would have no width.
        selectBrushSize(0);
    }

    @Override
    protected void initData() {
    }

    /**
     * Brush i (0 to 4) draws 2 (i + 1) dp wide.
     */
    private void selectBrushSize(int index) {
        for (int i = 0; i < brushSizes.length; i++) {
            brushSizes[i].setChecked(i == index);
        }
        // Example: index 2 gives 2 * 3 = 6 dp, which DpUtil turns into pixels for this screen;
        // strokes already drawn keep the width they stored.
        graffitiView.brushWidth = DpUtil.dip2px(this, 2 * (index + 1));
    }

    /**
     * The size rows rl_select_brush_size1 to 5, not the radio buttons themselves, are the click
     * targets; the buttons were made unclickable in initViews.
     */
    @OnClick({R.id.iv_back, R.id.btn_carry_out, R.id.rl_select_brush_size1, R.id.rl_select_brush_size2, R.id.rl_select_brush_size3,
            R.id.rl_select_brush_size4, R.id.rl_select_brush_size5, R.id.iv_back_off, R.id.iv_revoke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_carry_out:
                saveGraffiti();
                break;
            case R.id.rl_select_brush_size1:
                selectBrushSize(0);
                break;
            case R.id.rl_select_brush_size2:
                selectBrushSize(1);
                break;
            case R.id.rl_select_brush_size3:
                selectBrushSize(2);
                break;
            case R.id.rl_select_brush_size4:
                selectBrushSize(3);
                break;
            case R.id.rl_select_brush_size5:
                selectBrushSize(4);
                break;
            case R.id.iv_revoke:
                // revoke returns false only when no stroke is left, and that case shows a toast
                // instead.
                if (!graffitiView.revoke()) ToastUtils.show(this, getString(R.string.revoke_list_empty));
                break;
            case R.id.iv_back_off:
                // iv_back_off calls redo, which re-adds the last undone stroke; it returns false
                // when nothing has been undone since the last new stroke.
                if (!graffitiView.redo()) ToastUtils.show(this, getString(R.string.redo_list_empty));
                break;
        }
    }

    /**
     * Nothing drawn closes the screen with no result.
     */
    private void saveGraffiti() {
        Bitmap bitmap = graffitiView.getBitmap();
        if (bitmap != null) {
            // The millisecond timestamp gives each save its own file name in the app cache folder.
            File file = new File(getCacheDir(), "graffiti_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                // The quality value has no effect on PNG output, so the file matches the bitmap
                // pixel for pixel.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // A failed write shows a toast and returns before finish, so the screen stays open
                // with the drawing intact and no result is set.
                ToastUtils.show(this, getString(R.string.save_failed));
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("key_image_path", file.getPath());
            setResult(RESULT_OK, intent);
        }
        // When getBitmap returned null, no result was set, so the caller sees RESULT_CANCELED.
        FinishActivityManager.getManager().finishActivity(this);
    }

    /**
     * Black strokes on white; the editor turns the white transparent.
     */
    static class GraffitiView extends View {
        /**
         * paths and widths are index-aligned: widths.get(i) is the stroke width of paths.get(i).
         * Every add and remove below touches both lists together.
         */
        private final List<Path> paths = new ArrayList<>();
        private final List<Float> widths = new ArrayList<>();
        /**
         * The redo stack, with undoneWidths aligned to it the same way; the last element is the
         * stroke that revoke removed most recently.
         */
        private final List<Path> undonePaths = new ArrayList<>();
        private final List<Float> undoneWidths = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Written by selectBrushSize and read only at ACTION_DOWN, so changing the size mid-stroke
         * affects the next stroke only.
         */
        float brushWidth;

        GraffitiView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Path path = new Path();
                    // a tap alone leaves a dot
                    path.moveTo(event.getX(), event.getY());
                    path.lineTo(event.getX(), event.getY());
                    paths.add(path);
                    widths.add(brushWidth);
                    // A new stroke drops all undone strokes, so redo cannot bring back a stroke
                    // from before this branch.
                    undonePaths.clear();
                    undoneWidths.clear();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Relies on ACTION_DOWN having added a path first, which is how the gesture
                    // starts.
                    paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                    break;
                // UP, CANCEL and other actions change nothing, so they skip the redraw.
                default:
                    return true;
            }
            invalidate();
            // Returning true claims the gesture, so this view keeps getting the MOVE events that
            // follow the DOWN.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The white fill also goes into the saved bitmap, because getBitmap renders through
            // this same method.
            canvas.drawColor(Color.WHITE);
            for (int i = 0; i < paths.size(); i++) {
                // Each path is painted with its own stored width, so one shared Paint serves
                // strokes of different sizes.
                paint.setStrokeWidth(widths.get(i));
                canvas.drawPath(paths.get(i), paint);
            }
        }

        boolean revoke() {
            if (paths.isEmpty()) return false;
            // Moves the newest stroke onto the redo stack rather than discarding it.
            undonePaths.add(paths.remove(paths.size() - 1));
            undoneWidths.add(widths.remove(widths.size() - 1));
            invalidate();
            return true;
        }

        boolean redo() {
            if (undonePaths.isEmpty()) return false;
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            widths.add(undoneWidths.remove(undoneWidths.size() - 1));
            invalidate();
            return true;
        }

        /**
         * The strokes within the view, cut to their bounds; null when there are none.
         */
        Bitmap getBitmap() {
            if (paths.isEmpty()) return null;
            RectF bounds = new RectF();
            for (int i = 0; i < paths.size(); i++) {
                RectF pathBounds = new RectF();
                paths.get(i).computeBounds(pathBounds, true);
                // A negative inset widens the path bounds by half the stroke width on each side.
                // Example: a dot at (100, 50) with width 6 grows to 97..103 by 47..53, so round
                // caps are not clipped.
                pathBounds.inset(-widths.get(i) / 2, -widths.get(i) / 2);
                // The first path seeds the box; starting from an empty RectF would pull the union
                // out to (0, 0).
                if (i == 0) bounds.set(pathBounds);
                else bounds.union(pathBounds);
            }
            // Clips the box to the view. If the strokes lie wholly outside it, intersect returns
            // false and the result is null, as when nothing was drawn.
            if (!bounds.intersect(0, 0, getWidth(), getHeight())) return null;
            // Ceil keeps fractional edges inside the bitmap, e.g. 12.3 px becomes 13, and max(1,
            // ...) stops a zero-size bitmap, which createBitmap would reject.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(bounds.width())), Math.max(1, (int) Math.ceil(bounds.height())), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Shifts drawing so the box's top-left corner lands at (0, 0) of the smaller bitmap;
            // whatever lies outside the box is cut off.
            canvas.translate(-bounds.left, -bounds.top);
            draw(canvas);
            return bitmap;
        }
    }
}
