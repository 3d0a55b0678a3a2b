package com.nornenix.app.uitls;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.nornenix.app.R;
import com.nornenix.app.module.my.bean.EmojiInputFilter;
import com.nornenix.app.uitls.languagelib.Constants;
import com.nornenix.app.view.InputFilterMinMax;
import com.nornenix.app.view.XEditText;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * Text checks and conversions: numbers read from text, the login and register form checks,
 * input filters and JSON text.
 */
public class StringUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern INTEGER = Pattern.compile("-?[0-9]+");
    private static final Pattern FLOAT = Pattern.compile("-?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)");
    private static final Random RANDOM = new Random();

    /**
     * Empty, only blanks, or the text "null" (as a null field is written into a template's JSON).
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    public static boolean isInteger(String s) {
        return s != null && INTEGER.matcher(s).matches();
    }

    /**
     * A decimal number such as "-1.5", "2" or ".5".
     */
    public static boolean floatStringValidate(String s) {
        return s != null && FLOAT.matcher(s).matches();
    }

    /**
     * The number in s, its fraction dropped; 0 when s holds none.
     */
    public static int getS2I(String s) {
        return getS2I(s, 0);
    }

    /**
     * As getS2I, but 1 when s holds no number (a missing "shown" flag means shown).
     */
    public static int getS2I2(String s) {
        return getS2I(s, 1);
    }

    private static int getS2I(String s, int none) {
        if (s != null && floatStringValidate(s.trim())) {
            return (int) Double.parseDouble(s.trim());
        }
        return none;
    }

    /**
     * The number in s, 0 when it holds none; with nonNegative, a negative number gives 0.
     */
    public static float getS2F(String s, boolean nonNegative) {
        float value = s != null && floatStringValidate(s.trim()) ? Float.parseFloat(s.trim()) : 0;
        return nonNegative ? Math.max(0, value) : value;
    }

    /**
     * A new template's local id: the time in milliseconds followed by four random digits.
     */
    public static String getRandomNumber() {
        return System.currentTimeMillis() + String.format("%04d", RANDOM.nextInt(10000));
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * True when s holds a Khmer character, which must be drawn as a whole line to join.
     */
    public static boolean textContainsKhmer(String s) {
        if (s == null) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= '\u1780' && c <= '\u17FF') || (c >= '\u19E0' && c <= '\u19FF')) {
                return true;
            }
        }
        return false;
    }

    /**
     * s escaped for use inside a JSON string; "" for null.
     */
    public static String JsonFormat(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * The object as JSON text, as it is kept in a text column.
     */
    public static String beanToString(Object bean) {
        return Constants.GSON.toJson(bean);
    }

    /**
     * Login form check; type "1" is by phone, otherwise by email. Shows what is wrong.
     */
    public static boolean checkLoginPasswordOrCodeOrAccounts(Context context, String type, String countryCode, String phone,
                                                             String phonePassword, String email, String emailPassword) {
        if ("1".equals(type)) {
            return checkAccount(context, type, phone, countryCode) && checkFilled(context, phonePassword, R.string.password_can_not_be_blank);
        }
        return checkAccount(context, type, email, countryCode) && checkFilled(context, emailPassword, R.string.password_can_not_be_blank);
    }

    /**
     * Register form check of the account (phone for type "1", else email), its verification code
     * (6 characters at least) and a new password (6 at least, of the allowed pattern).
     */
    public static boolean checkRegisterPasswordOrCodeOrAccounts(Context context, String type, String account, String code,
                                                                String countryCode, String password) {
        if (!checkAccount(context, type, account, countryCode)) return false;
        if (!checkFilled(context, code, R.string.verification_code_must_be_filled)) return false;
        if (code.length() < 6) {
            ToastUtils.show(context, context.getString(R.string.verification_code_cannot_be_lower_than_6_digits));
            return false;
        }
        if (!checkFilled(context, password, R.string.password_can_not_be_blank)) return false;
        if (password.length() < 6) {
            ToastUtils.show(context, context.getString(R.string.password_cannot_be_lower_than_6_digits));
            return false;
        }
        if (!Pattern.compile(context.getString(R.string.password_regularity)).matcher(password).matches()) {
            ToastUtils.show(context, context.getString(R.string.the_password_format_is_incorrect));
            return false;
        }
        return true;
    }

    private static boolean checkAccount(Context context, String type, String account, String countryCode) {
        if ("1".equals(type)) {
            return checkFilled(context, account, R.string.phone_number_can_not_be_blank)
                    && AppUtil.isPhoneNumberValid(context, countryCode, account);
        }
        if (!checkFilled(context, account, R.string.email_number_cannot_be_empty)) return false;
        if (!checkEmail(account)) {
            ToastUtils.show(context, context.getString(R.string.please_enter_the_correct_email_format_number));
            return false;
        }
        return true;
    }

    private static boolean checkFilled(Context context, String s, int emptyMessage) {
        if (TextUtils.isEmpty(s)) {
            ToastUtils.show(context, context.getString(emptyMessage));
            return false;
        }
        return true;
    }

    /**
     * Lets only numbers between min and max be typed.
     */
    public static void etFilter(EditText editText, int min, int max) {
        editText.setFilters(new InputFilter[]{new InputFilterMinMax(min, max)});
    }

    /**
     * Keeps emoji out of a free text field.
     */
    public static void etFilter2(XEditText editText, Context context) {
        editText.setFilters(new InputFilter[]{new EmojiInputFilter(Integer.MAX_VALUE)});
    }

    /**
     * Keeps emoji and blanks out of a name field.
     */
    public static void etFilterEmojAndSpace(XEditText editText, Context context) {
        editText.setFilters(new InputFilter[]{new EmojiInputFilter(Integer.MAX_VALUE), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }
}
