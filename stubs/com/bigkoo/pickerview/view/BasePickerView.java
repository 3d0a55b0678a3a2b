// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with the picker panel at the bottom over the outside colour
// (a tap there closes it); the panel is the caller's layout (setLayoutRes) or a bar of cancel, title and submit over the wheels.
// In a caller's layout the stand-in fills the ViewGroup "timepicker" (else the layout's root) with the wheels and wires
// "btnCancel" and "btnSubmit" where they exist.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
    }

    /** Adds the wheels to the given row. */
    protected abstract void addWheels(LinearLayout wheels);

    /** The submit button was tapped. */
    protected abstract void onSubmit(View submit);

    protected WheelView newWheel(LinearLayout row) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(options.textSizeContent);
        wheel.setTextColor(options.colorTextCenter);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private View createPanel() {
        View panel;
        ViewGroup wheelParent;
        if (options.layoutRes != 0) {
            panel = LayoutInflater.from(context).inflate(options.layoutRes, new FrameLayout(context), false);
            View row = find(panel, "timepicker");
            wheelParent = row instanceof ViewGroup ? (ViewGroup) row : (ViewGroup) panel;
        } else {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(options.colorTitleBackground);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.addView(button(options.textCancel, options.colorCancel, v -> {
                if (options.cancelListener != null) options.cancelListener.onClick(v);
                dismiss();
            }));
            TextView title = new TextView(context);
            title.setText(options.textTitle);
            title.setTextColor(options.colorTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
            title.setGravity(Gravity.CENTER);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(button(options.textSubmit, options.colorSubmit, this::submit));
            column.addView(bar);
            panel = column;
            wheelParent = column;
        }
        panel.setBackgroundColor(options.colorBackground);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        addWheels(wheels);
        wheelParent.addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The library leaves the buttons of a caller's layout to the CustomListener; here
        // btnCancel and btnSubmit are wired first and customLayout runs after, so it can still
        // replace those click listeners.
        if (options.layoutRes != 0) {
            View cancel = find(panel, "btnCancel");
            if (cancel instanceof TextView) ((TextView) cancel).setText(options.textCancel);
            if (cancel != null) cancel.setOnClickListener(v -> {
                if (options.cancelListener != null) options.cancelListener.onClick(v);
                dismiss();
            });
            View submit = find(panel, "btnSubmit");
            if (submit instanceof TextView) ((TextView) submit).setText(options.textSubmit);
            if (submit != null) submit.setOnClickListener(this::submit);
            if (options.customListener != null) options.customListener.customLayout(panel);
        }
        return panel;
    }

    private void submit(View v) {
        onSubmit(v);
        dismiss();
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        button.setOnClickListener(listener);
        return button;
    }

    private View find(View root, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    public void show() {
        if (dialog == null) {
            FrameLayout outside = new FrameLayout(context);
            outside.setBackgroundColor(options.outSideColor);
            outside.setOnClickListener(v -> dismiss());
            View panel = createPanel();
            panel.setClickable(true);
            outside.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // The picker is always a dialog and appears at once; the library slides the panel in
            // from the bottom and, unless asked for a dialog, adds it to the activity's own views.
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(outside);
            Window window = dialog.getWindow();
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
