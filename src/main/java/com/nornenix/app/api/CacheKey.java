package com.nornenix.app.api;

import com.nornenix.app.uitls.NetworkCache;

/**
 * Cache keys and the type values the screens share.
 */
public class CacheKey {
    /**
     * Prefixes of the keys under which HttpUtil caches replies of the legacy router.
     */
    public static final String TEMPLATE_GET_PRIVATE_LIST = "template_get_private_list";
    public static final String TEMPLATE_CLASSIFICATION_GET = "template_classification_get";

    /**
     * Id of the user's own logos, the first logo tab while logged in.
     */
    public static final String PRIVATE_LOGO_LIST_ID = "-1";

    /**
     * How the login and register screens are used: "1" by phone, "2" by email.
     */
    public static String LOGIN_OR_REGISTER_TYPE = "1";

    /**
     * A locally kept template is a saved one or one from the print history; new rows take the
     * current value.
     */
    public static final String PRINT_SAVE_TYPE = "1";
    public static final String PRINT_HISTORY_TYPE = "2";
    public static String PRINT_SAVE_OR_HISTORY = PRINT_SAVE_TYPE;

    /**
     * Series of the current theme, the industrial or the family one; new rows take the current
     * value.
     */
    public static final String INDUSTRIAL_SERIES_TYPE = "1";
    public static final String FAMILY_SERIES_TYPE = "2";
    public static String INDUSTRIAL_OR_FAMILY_SERIES_TYPE = INDUSTRIAL_SERIES_TYPE;

    /**
     * On logout, the replies cached for the user are dropped.
     */
    public static void logoutClearCache() {
        NetworkCache.deleteTemplateDataAll();
    }
}
