/*
 * Keeps an EditText numeric-only by attaching, in the constructor, a TextWatcher that removes
 * every character outside 0-9 each time the text changes.
 */
package com.nornenix.app.uitls;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextControlUtil {

    public TextControlUtil(EditText etCount) {
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text rather than s. For example, "a1b2" becomes "12".
                String newstr = etCount.getText().toString();
                String regex = "[^0-9]";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(newstr);
                String pp = m.replaceAll("").trim();
                // 只在内容变化时才重新设置文本，避免递归触发监听
                if (!newstr.equals(pp)) {
                    etCount.setText(pp);
                    // Moves the cursor after the last kept digit, so "12" puts it at position 2.
                    etCount.setSelection(pp.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
