/*
 * Turns two-finger pinch gestures over the container into scale factors for a listener. Any event
 * with more than one pointer is intercepted, so the children stop receiving it. Every event the
 * container handles is fed to a ScaleGestureDetector, whose onScale passes each step's factor on.
 */
package com.nornenix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

public class IndustryLabelViewContainer extends LinearLayoutCompat {
    private ScaleGestureDetector scaleGestureDetector;
    private OnDoubleFingerScaleListener onDoubleFingerScaleListener;

    public void setOnDoubleFingerScaleListener(OnDoubleFingerScaleListener onDoubleFingerScaleListener) {
        this.onDoubleFingerScaleListener = onDoubleFingerScaleListener;
    }

    public IndustryLabelViewContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public IndustryLabelViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndustryLabelViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleGestureDetector= new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // 获取缩放因子
                if (onDoubleFingerScaleListener!=null){
                    // The factor is relative to the previous scale event, not to the start of the
                    // gesture. For example, 1.1 means the finger span grew by 10% since the last
                    // call.
                    onDoubleFingerScaleListener.onScale(detector.getScaleFactor());
                }
                // 返回true告诉ScaleGestureDetector继续处理缩放事件
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a second finger is down, the rest of the gesture is taken from the children and
        // routed to onTouchEvent.
        if (ev.getPointerCount() > 1) {
            // 双指缩放事件
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        // Returning true in every case keeps the container receiving the rest of the gesture, even
        // when the base handler would decline it.
        return true;
    }

    public interface OnDoubleFingerScaleListener {
        void onScale(float factor);
    }
}
