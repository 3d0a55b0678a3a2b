/*
 * Limits EditText input to a maximum length and rejects any inserted text that contains a
 * character matched by the emoji pattern.
 */
package com.nornenix.app.module.my.bean;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiInputFilter extends InputFilter.LengthFilter {


    protected Pattern emoji = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);


    public EmojiInputFilter(int max) {
        super(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        Matcher emojiMatcher = emoji.matcher(source);
        // The whole source is searched, and a match drops the entire insertion, not just the
        // matched characters. Otherwise the length limit applies as usual.
        if (emojiMatcher.find()) {
            return "";//判断到有表情符则返回空
        }

        return super.filter(source, start, end, dest, dstart, dend);
    }
}
