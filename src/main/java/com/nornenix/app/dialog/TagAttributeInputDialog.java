/*
 * Builds and shows, from the constructor alone, an AlertDialog with a title, a caption and a
 * multi-line text field, then reports the field's text through callback interfaces. The two short
 * constructors forward to two of the full ones with no digit restriction, and a further full
 * constructor adds an isDismiss choice. Each full constructor inflates the same layout and applies
 * input type, digit, line and length limits. It then posts a 100 ms task that fills the field,
 * focuses it and opens the soft keyboard. For the two plain numeric input types, a lone, leading
 * or trailing dot is padded with a zero before the callback receives the text.
 */
package com.nornenix.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.view.XEditText;

public class TagAttributeInputDialog {

    /**
     * Passes d through as the input type and null as digits, so any character the input type
     * allows can be typed.
     */
    public TagAttributeInputDialog(Context context, String
            title, String
                                           two, int d,  String con, int max, final OnInputDialogComfirm
                                           inputDialogComfirm) {
        this(context, title, two, d,null, con, max, inputDialogComfirm);
    }

    /**
     * Forwards to the variant with a hint and custom button labels, again with null digits.
     */
    public TagAttributeInputDialog(Context context,
                                   String title,
                                   String two, int d,
                                   String con, int max,
                                   OnInputDialogComfirm inputDialogComfirm,
                                   OnInputDialogCancel inputDialogCancel, String hint, String cancel, String sure) {
        this(context, title, two, d,null, con, max, inputDialogComfirm, inputDialogCancel, hint, cancel, sure);
    }

    /**
     * Cancel here only closes the dialog, while sure closes it and then calls inputDialogComfirm.
     */
    public TagAttributeInputDialog(Context context,
                                   String title,
                                   String two, final int inputType, final String digits, String con, int
                                           max, final OnInputDialogComfirm
                                           inputDialogComfirm) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_height_zj, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        // An empty BitmapDrawable draws nothing, so the window's default dialog background is
        // replaced and only the inflated layout's own look shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        // A null or empty title falls back to the R.string.wenbenneirong resource, and tv_2 below
        // does the same with R.string.shuruwenben.
        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        if (TextUtils.isEmpty(two)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else
            tv_2.setText(two);
        final XEditText et_height2 = (XEditText) view.findViewById(R.id.height_et_yy);
        StringUtils.etFilter2(et_height2, context);
        // A negative inputType, such as -1, keeps whatever input type the layout gave the field.
        if (inputType >= 0) {
            et_height2.setInputType(inputType);
        }
        // setKeyListener also applies the DigitsKeyListener's own input type, so when digits is
        // given it governs typing over the inputType set just above. The callback branch below
        // still compares the inputType argument.
        if (!TextUtils.isEmpty(digits)) {
            et_height2.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        // setLines(4) fixes both the minimum and maximum at four lines, and the following
        // setMinLines(1) lowers only the minimum, so the field grows from one line up to four.
        et_height2.setSingleLine(false);
        et_height2.setLines(4);
        et_height2.setMinLines(1);
        // setFilters replaces the field's whole filter array with this single length filter, and a
        // max of zero or less leaves the filters as they were. For example, a max of 10 stops
        // input at ten characters.
        if (max > 0) {
            et_height2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        }
        et_height2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // new Handler() binds to the calling thread's Looper, so these constructors must run on a
        // thread that has one, normally the main thread. The task runs after dialog.show() below,
        // once the window exists, which is when requestFocus and showSoftInput can take effect.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // con is written here rather than during setup, and a null con leaves the field
                // empty. setSelection at length puts the cursor after the last character.
                et_height2.setText(con);
                et_height2.setFocusable(true);
                et_height2.setFocusableInTouchMode(true);
                et_height2.requestFocus();
                et_height2.setSelection(et_height2.length());
                InputMethodManager inputManager =
                        (InputMethodManager) et_height2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height2, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
        // No callback fires on cancel, just as none fires for a back press or outside touch, which
        // setCancelable(true) allows.
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView sure = (TextView) view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, but et_height2 is still read afterward, since the
                // view object keeps its text.
                dialog.dismiss();
                if (inputDialogComfirm != null) {
                    // Normalization applies only when inputType is exactly TYPE_CLASS_NUMBER or
                    // TYPE_CLASS_NUMBER|TYPE_NUMBER_FLAG_DECIMAL, so a type with an extra flag
                    // such as signed passes the raw text. Examples: "." gives "0", ".5" gives
                    // "0.5", "5." gives "5.0", and "" stays "". The leading-dot test runs before
                    // the trailing one, so ".5." becomes "0.5.".
                    if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || inputType == InputType.TYPE_CLASS_NUMBER) {
                        String content = et_height2.getText().toString();
                        if (".".equals(content)) {
                            inputDialogComfirm.onInputDialogComfirm("0");
                        } else if (content.startsWith(".")) {
                            inputDialogComfirm.onInputDialogComfirm("0" + content);
                        } else if (content.endsWith(".")) {
                            inputDialogComfirm.onInputDialogComfirm(content + "0");
                        } else
                            inputDialogComfirm.onInputDialogComfirm(content);
                    } else
                        inputDialogComfirm.onInputDialogComfirm(et_height2.getText().toString());
                }

            }
        });

        dialog.show();
    }

    /**
     * Same setup as the constructor above, plus a hint and custom button labels, and here the
     * cancel button also reports the field's text through inputDialogCancel.
     */
    public TagAttributeInputDialog(Context context, String
            title,
                                   String two, final int inputType,
                                   final String digits, String con, int max, final OnInputDialogComfirm
                                           inputDialogComfirm, final OnInputDialogCancel inputDialogCancel,
                                   String hint, String cancel, String sure) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_height_zj, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        if (TextUtils.isEmpty(two)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else
            tv_2.setText(two);
        final XEditText et_height2 = (XEditText) view.findViewById(R.id.height_et_yy);
        StringUtils.etFilter2(et_height2, context);
        if (inputType >= 0) {
            et_height2.setInputType(inputType);
        }
        if (!TextUtils.isEmpty(digits)) {
            et_height2.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        et_height2.setSingleLine(false);
        et_height2.setLines(4);
        et_height2.setMinLines(1);
        if (max > 0) {
            et_height2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        }
        et_height2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // A null hint clears any hint the layout set.
        et_height2.setHint(hint);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_height2.setText(con);
                et_height2.setFocusable(true);
                et_height2.setFocusableInTouchMode(true);
                et_height2.requestFocus();
                et_height2.setSelection(et_height2.length());
                InputMethodManager inputManager =
                        (InputMethodManager) et_height2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height2, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel);
        // These labels replace the layout's text, so a null cancel or sure shows an empty button.
        cancelTv.setText(cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Cancel uses the same numeric normalization as sure, so both callbacks see "0.5"
                // for ".5". A back press or outside touch still calls neither.
                if (inputDialogCancel != null) {
                    if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || inputType == InputType.TYPE_CLASS_NUMBER) {
                        String content = et_height2.getText().toString();
                        if (".".equals(content)) {
                            inputDialogCancel.onInputDialogCancel("0");
                        } else if (content.startsWith(".")) {
                            inputDialogCancel.onInputDialogCancel("0" + content);
                        } else if (content.endsWith(".")) {
                            inputDialogCancel.onInputDialogCancel(content + "0");
                        } else
                            inputDialogCancel.onInputDialogCancel(content);
                    } else
                        inputDialogCancel.onInputDialogCancel(et_height2.getText().toString());
                }
            }
        });
        TextView sureTv = (TextView) view.findViewById(R.id.sure);
        sureTv.setText(sure);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (inputDialogComfirm != null) {
                    if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || inputType == InputType.TYPE_CLASS_NUMBER) {
                        String content = et_height2.getText().toString();
                        if (".".equals(content)) {
                            inputDialogComfirm.onInputDialogComfirm("0");
                        } else if (content.startsWith(".")) {
                            inputDialogComfirm.onInputDialogComfirm("0" + content);
                        } else if (content.endsWith(".")) {
                            inputDialogComfirm.onInputDialogComfirm(content + "0");
                        } else
                            inputDialogComfirm.onInputDialogComfirm(content);
                    } else
                        inputDialogComfirm.onInputDialogComfirm(et_height2.getText().toString());
                }
            }
        });

        dialog.show();
    }

    /**
     * Same as the first full constructor, except that sure may leave the dialog open, and the
     * callback runs whether or not the dialog closed.
     */
    public TagAttributeInputDialog(Context context, String
            title, String two, final int inputType, final String digits, String con, int max, final
                                   OnInputDialogComfirm
                                           inputDialogComfirm, final boolean isDismiss) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_height_zj, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        if (TextUtils.isEmpty(two)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else
            tv_2.setText(two);
        final XEditText et_height2 = (XEditText) view.findViewById(R.id.height_et_yy);
        StringUtils.etFilter2(et_height2, context);
        if (inputType >= 0) {
            et_height2.setInputType(inputType);
        }
        if (!TextUtils.isEmpty(digits)) {
            et_height2.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        et_height2.setSingleLine(false);
        et_height2.setLines(4);
        et_height2.setMinLines(1);
        if (max > 0) {
            et_height2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        }
        et_height2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_height2.setText(con);
                et_height2.setFocusable(true);
                et_height2.setFocusableInTouchMode(true);
                et_height2.requestFocus();
                et_height2.setSelection(et_height2.length());
                InputMethodManager inputManager =
                        (InputMethodManager) et_height2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height2, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView sure = (TextView) view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes when isDismiss is true or the field has text. With isDismiss
                // false and an empty field it stays open, and inputDialogComfirm still receives ""
                // on every such press.
                if (isDismiss || !TextUtils.isEmpty(et_height2.getText())) {
                    dialog.dismiss();
                }
                if (inputDialogComfirm != null) {
                    if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || inputType == InputType.TYPE_CLASS_NUMBER) {
                        String content = et_height2.getText().toString();
                        if (".".equals(content)) {
                            inputDialogComfirm.onInputDialogComfirm("0");
                        } else if (content.startsWith(".")) {
                            inputDialogComfirm.onInputDialogComfirm("0" + content);
                        } else if (content.endsWith(".")) {
                            inputDialogComfirm.onInputDialogComfirm(content + "0");
                        } else
                            inputDialogComfirm.onInputDialogComfirm(content);
                    } else
                        inputDialogComfirm.onInputDialogComfirm(et_height2.getText().toString());
                }
            }
        });

        dialog.show();
    }

    /**
     * Receives the field text after the sure button, with dot padding applied for the two numeric
     * input types.
     */
    public interface OnInputDialogComfirm {
        void onInputDialogComfirm(String content);
    }

    /**
     * Receives the field text after the cancel button of the hint-and-labels constructor,
     * normalized the same way as for sure.
     */
    public interface OnInputDialogCancel {
        void onInputDialogCancel(String content);
    }
}
