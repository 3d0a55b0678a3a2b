/*
 * Shows and hides the Android soft keyboard through the system InputMethodManager, and moves an
 * EditText's cursor to the end of its text. Some methods hide the keyboard by a window token, some
 * toggle it, and one only sets a window flag. They behave differently when the keyboard is already
 * in the state asked for, so pick the method to match the case. isSoftInputShow is a guess built
 * from focus and IME state, not a measure of whether the keyboard is on screen.
 */
package com.nornenix.app.uitls;

import android.app.Activity;
import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtil {
        /**
         * For an Activity this hides the keyboard of its window. For any other context it toggles
         * rather than hides, so if the keyboard is not showing, the call can bring it
         * up. isActive() does not tell whether it is visible.
         */
        public static void  closeInput(Context context){
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (context instanceof Activity) {
                View decorView = ((Activity) context).getWindow().peekDecorView();
                if (decorView != null) {
                    // The token comes from the decor view, so nothing happens while the window has
                    // no decor view yet.
                    inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                }
            } else if (inputMethodManager.isActive()) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        //隐藏软键盘
        public static void hideKeyboard(View view) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                // The application window token lets any view in the window stand in for the
                // focused one.
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        }
        //用于关闭输入法
        public static  void closeInput2(Activity activity) {
            // This does not ask the input method to hide. It adds a window flag that stays on the
            // window until something clears it.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        public static  void showInput(Context context,View view) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, even when the user
            // leaves the view.
            imm.showSoftInput(view,InputMethodManager.SHOW_FORCED);
        }


        /**
         * 将光标移至字符串未尾-----
         *
         * @param editText
         */
        public static void inputLast(EditText editText) {
            CharSequence text = editText.getText();
            // Selection can only be set on Spannable text. Any other CharSequence leaves the
            // cursor where it is.
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }

    /**
     * 显示键盘-----
     *
     * @param et
     */
    public static void openKeybord(EditText et, Context mContext) {
        // 设置可获得焦点
        et.setFocusable(true);
        // In touch mode a view must be focusable in touch mode, or requestFocus will not give it
        // focus.
        et.setFocusableInTouchMode(true);
        // 请求获得焦点
        et.requestFocus();
        // 调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);

        // toggleSoftInput flips the current state, so what it does depends on whether the
        // showSoftInput call just before it has already raised the keyboard.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The EditText's window token is used, so the view must be attached to a window for the
        // hide to act.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 判断软键盘是否显示
     *
     * @param activity
     */
    public static boolean isSoftInputShow(Activity activity) {
        // All three must hold: the window has a decor view, the input method manager is active,
        // and some view has focus. A focused window whose keyboard was dismissed by the user still
        // returns true.
        return activity.getWindow().peekDecorView() != null
                && ((InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()
                && activity.getWindow().getCurrentFocus() != null;
    }
}
