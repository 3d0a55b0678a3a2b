/*
 * Keeps the app's locale in line with a language/country pair stored under SP_LANGUAGE and
 * SP_COUNTRY. changeLanguage stores a chosen pair, or clears it so the system language is
 * followed. changeAppLanguage rewrites a context's Resources configuration. The lifecycle
 * callbacks and updateAppContextLocal reapply the stored pair whenever localLanguageIsNeedChange
 * finds the current locale differs, and an empty pair stands for the first system locale. Other
 * helpers answer RTL, Chinese, English and Taiwan checks, and map the integer SP_MultiLanguage
 * setting to a Locale.
 */
package com.nornenix.app.uitls.languagelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.nornenix.app.uitls.SharePreUtil;

import java.util.Locale;

public class MultiLanguageUtils {

    /**
     * Takes effect only once registered through Application.registerActivityLifecycleCallbacks.
     * Each activity's resources then get the stored locale as the activity is created.
     */
    public static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String language = SharePreUtil.getString("SP_LANGUAGE", "");
            String country = SharePreUtil.getString("SP_COUNTRY", "");

            if (localLanguageIsNeedChange(activity, language, country)) {
                // Passes false so that reapplying does not rewrite the stored pair. An empty pair
                // becomes Locale("","") and is replaced by the system locale inside
                // changeAppLanguage.
                changeAppLanguage(activity, new Locale(language, country), false);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

    };

    /**
     * 语言切换接口
     */
    public static void changeLanguage(Context context, String language,String country) {
        // Clearing only resets the stored pair and leaves the current configuration untouched. The
        // system language then applies through the callbacks or updateAppContextLocal. A
        // half-empty pair such as ("en","") is still applied and saved.
        if (TextUtils.isEmpty(language)&&TextUtils.isEmpty(country)) {
            SharePreUtil.setString("SP_LANGUAGE", "");
            SharePreUtil.setString("SP_COUNTRY", "");
        }else {
            changeAppLanguage(context, new Locale(language,country), true);
        }
    }

    /**
     * 切换语言的核心方法
     * @param context 上下文
     * @param newLocale 新的语言
     * @param save 是否为app主动切换语言
     **/
    public static void changeAppLanguage(Context context, Locale newLocale, boolean save) {
        // Substitutes the first system locale for an empty locale. If save is true, that system
        // pair is what gets stored.
        if (TextUtils.isEmpty(newLocale.getLanguage())&&TextUtils.isEmpty(newLocale.getCountry())) {
            newLocale = getSystemLanguage().get(0);
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        setLanguage(configuration,newLocale);
        // Mutates and applies the Resources' own configuration object, so only this context's
        // Resources change.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        if (save) {
            saveLanguageSetting(context,newLocale);
        }
    }

    /**
     * 更新Application通用的Context语言
     */
    public static void updateAppContextLocal(Context context) {
        // Reads the pair straight from the "defaultprinterinfo" preferences file through the given
        // context, not through SharePreUtil.
        SharedPreferences sharedPreferences = context.getSharedPreferences("defaultprinterinfo", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("SP_LANGUAGE", "");
        String country = sharedPreferences.getString("SP_COUNTRY", "");
        if (localLanguageIsNeedChange(context, language, country)) {
            changeAppLanguage(context, new Locale(language, country), false);
        }
    }

    private static void setLanguage(Configuration configuration, Locale newLocale) {
        // On API 24 and above, the chosen locale becomes the only entry of the locale list. Older
        // levels set just the single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0有多语言设置获取顶部的语言
            configuration.setLocale(newLocale);
            LocaleList localeList = new LocaleList(newLocale);
            configuration.setLocales(localeList);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(newLocale);
        } else {
            configuration.locale = newLocale;
        }
    }

    /**
     * 判断是否需要更新语言
     */
    public static boolean localLanguageIsNeedChange(Context context, String language,String country) {
        // An empty stored pair is compared against the first system locale. For example, a system
        // zh_CN with an app locale of en_US returns true.
        if (TextUtils.isEmpty(language)&&TextUtils.isEmpty(country)) {
            Locale locale = getSystemLanguage().get(0);
            language = locale.getLanguage();
            country = locale.getCountry();
        }
        Locale locale = getAppLocale(context);
        // Uses a case-sensitive comparison, so a stored "EN" never matches Locale's lowercase
        // "en".
        if (!locale.getLanguage().equals(language)||!locale.getCountry().equals(country)) {
            return true;
        }
        return false;
    }


    /**
     * 是否是RTL的语言布局(阿拉伯文(ar),其他的不确定)
     */
    public static boolean isRTL(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        String language = SharePreUtil.getString("SP_LANGUAGE", "");
        String country = SharePreUtil.getString("SP_COUNTRY", "");
        final boolean isRTL = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL)
                == ApplicationInfo.FLAG_SUPPORTS_RTL;
        final boolean isSystemRTL = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                View.LAYOUT_DIRECTION_RTL;

        // Because && binds tighter than ||, this is true when the app declares RTL support and the
        // default locale is RTL, or when the stored pair is exactly ar/SA.
        return isRTL && isSystemRTL || "ar".equals(language) && "SA".equals(country);
    }

    /**
     * 是否是中文
     */
    public static boolean isChinese(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        String language = SharePreUtil.getString("SP_LANGUAGE", "");
        String country = SharePreUtil.getString("SP_COUNTRY", "");
        Locale sysLocale = context.getResources().getConfiguration().locale;
        // Matches a configuration language ending in "zh" or "cn", or a stored language of "zh".
        return sysLocale.getLanguage().toLowerCase().endsWith("zh")
                || sysLocale.getLanguage().toLowerCase().endsWith("cn")
                || "zh".equals(language);
    }


    /**
     * 是否是英文
     */
    public static boolean isEnglish(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        String language = SharePreUtil.getString("SP_LANGUAGE", "");
        String country = SharePreUtil.getString("SP_COUNTRY", "");
        Locale sysLocale = context.getResources().getConfiguration().locale;
        return sysLocale.getLanguage().toLowerCase().contains("en")
                || "en".equals(language);
    }


    public static boolean isTaiwan(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        String language = SharePreUtil.getString("SP_LANGUAGE", "");
        String country = SharePreUtil.getString("SP_COUNTRY", "");
        Locale sysLocale = context.getResources().getConfiguration().locale;
        // Checks the configuration country, not the language, for "tw", while the stored value is
        // compared as a language.
        return sysLocale.getCountry().toLowerCase().endsWith("tw")
                || "tw".equals(language);
    }

    public static boolean isSameLocal(Locale oldLocale,String language,String country){
        String oldLanguage = oldLocale.getLanguage();
        String oldCountry = oldLocale.getCountry();
        // Requires an exact, case-sensitive match of both parts.
        return oldLanguage.equals(language)&&oldCountry.equals(country);
    }

    public static void saveLanguageSetting(Context context, Locale newLocale) {
        SharePreUtil.setString("SP_LANGUAGE", newLocale.getLanguage());
        SharePreUtil.setString("SP_COUNTRY", newLocale.getCountry());
    }

    /**
     * 获得app的Locale
     *
     * @param context context
     * @return Locale 当前语言
     */
    public static Locale getAppLocale(Context context) {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.N) {
            // On API 24 and above, takes the first entry of the configuration's locale list.
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    /**
     * 获得系统语言列表
     *
     * @return LocaleList 语言列表
     */
    public static LocaleListCompat getSystemLanguage() {
        // Reads Resources.getSystem(), so it reflects the device setting and is unaffected by
        // changeAppLanguage on app contexts.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
    }

    public static String getLanguage() {
        Locale locale = getLanguageLocale();
        // Joins language, country and display name, so the substring tests below also see the
        // display name. For example, with an English default locale, fr_FR gives "frFRFrench",
        // whose "en" yields "en".
        String language = locale.getLanguage()+locale.getCountry()+ locale.getDisplayLanguage();
        if (TextUtils.isEmpty(language)) return "cn";
        if (language.toLowerCase().contains("zh")) {
            return "cn";
        } else if (language.toLowerCase().contains("cn")) {
            return "cn";
        } else if (language.toLowerCase().contains("en")) {
            return "en";
        }
        // Reached when no test matches, returning the stored language or "en" if none is stored.
        return SharePreUtil.getString("SP_LANGUAGE","en");
    }

    public static Locale getLanguageLocale(){
        // 0 or a missing value follows the system locale, 1 to 5 select fixed locales, and any
        // other number falls back to English.
        int language = SharePreUtil.getInt("SP_MultiLanguage",0);
        if (language == 0){
            return getSystemLanguage().get(0);
        }else if (language == 1){
            return Locale.SIMPLIFIED_CHINESE;
        }else if (language == 2){
            return Locale.ENGLISH;
        }else if (language == 3){
            return Locale.KOREA;
        }else if (language == 4){
            return new Locale("ru","RU");
        }else if (language == 5){
            return new Locale("ar", "SA");
        }else {
            return Locale.ENGLISH;
        }
    }
}
