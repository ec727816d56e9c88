/*
 * Shared constant values: keys passed between screens, type tags, numeric state, tab, step and
 * order-type codes, and order status strings. Most are compile-time constants. The two
 * ENUM_UTILS_TEXT values are read from string resources when the class is first initialized, so
 * they keep the text the current activity or application context gave at that moment. Several
 * names share a value: STATE_NONE, STATE_ZERO and ORDER_TYPE_ALL are all 0. Because of this, a
 * switch cannot list two of the final constants that share a value as separate cases.
 */
package com.lanvilio.lbanknew.Modules.Common;

import com.lanvilio.lbanknew.R;

public class AppConstants {
    /**
     * The key strings are spelled differently from the constant names, so code that compares keys
     * should use these constants rather than retyped text.
     */
    public static final String KEY_USER_NAME = "uesr_name";
    public static final String KEY_USER_SLOGAN = "uesr_slogan";

    public static final String TYPE_SYSTEM = "system";

    public static final String TYPE_ORDER = "order";
    public static final String TYPE_LIKE = "like";
    public static final String TYPE_FOLLOW = "follow";
    public static final String TYPE_AITE = "aite";
    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_COMMENT_LIKE = "comment_like";

    /**
     * State codes 0, 1 and 2; STATE_ZERO, STATE_ONE and STATE_TWO below carry the same numbers.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;

    public static final String KEY_FROM_LEFT_TO_AITE = "from_left_to_aite";
    public static final String KEY_FROM_INPUT_TO_AITE = "from_input_to_aite";


    /**
     * Both are double literals, and 0.5333 is held as the nearest binary double, so equality tests
     * against a computed ratio may not match exactly.
     */
    public static final double RATIO_LOW = 0.4;
    public static final double RATIO_HIGH = 0.5333;

    public static final String TYPE_USER = "user";
    /**
     * KEY_BRAND and KEY_BRAND_NAME hold the same string, so a value put under one is found under
     * the other.
     */
    public static final String KEY_BRAND = "brand";
    public static final String KEY_STYLE_PRODUCT_ID = "style_product_id";

    public static final String KEY_FROM_COMMODITY_TO_DIALOG = "from_commodity_to_dialog";
    public static final String KEY_FROM_EDIT_TO_DIALOG = "from_edit_to_dialog";


    public static final int LIMIT_15 = 15;


    public static final String CONTROLLER_DESIGN_INFO = "DesignInfoController";

    public static final String CONTROLLER_PERSONAL = "PersonalController";


    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;


    /**
     * Order filter codes run from 0 to 3; STATE_TWO sits among them but is a separate code that
     * shares the value 2 with ORDER_TYPE_PAID.
     */
    public static final int ORDER_TYPE_ALL = 0;
    public static final int STATE_TWO = 2;
    public static final int ORDER_TYPE_UNPAID = 1;
    public static final int ORDER_TYPE_PAID = 2;
    public static final int ORDER_TYPE_SHIPPED = 3;

    public static final String KEY_ORDER_TYPE = "order_type";

    /**
     * Order status tokens are lowercase, and any comparison must match the exact text.
     */
    public static final String STATUS_WAIT_PAYMENT = "wait_payment";
    public static final String STATUS_WAIT_CHECK = "wait_check";
    public static final String STATUS_PRINTING = "printing";
    public static final String STATUS_WAIT_SHIP = "wait_ship";
    public static final String STATUS_SHIPPED = "shipped";
    public static final String STATUS_CANCELED = "canceled";
    public static final String STATUS_COMPLETED = "completed";
    public static final String STATUS_WAIT_REFUND = "wait_refund";
    public static final String STATUS_REFUNDED = "refunded";

    public static final String KEY_ORDER_NUMBER = "order_number";

    /**
     * Tab numbers start at 1, not 0, so they cannot be used directly as zero-based pager
     * positions.
     */
    public static final int TAB_ONE = 1;
    public static final int TAB_TWO = 2;
    public static final int TAB_THREE = 3;
    public static final int TAB_FOUR = 4;

    public static final int VIEW_MODE_LIST = 1;

    public static final int VIEW_MODE_GRID = 2;

    public static final String TYPE_WEBVIEW = "webview";
    public static final String TYPE_TAGGED_TSHIRT = "tagged_tshirt";

    public static final String TYPE_PAID_SHOW = "paid_show";


    /**
     * Resolved once through AppContextUtils.getStringRes when this class is first loaded; a later
     * language change does not update them.
     */
    public static final String ENUM_UTILS_TEXT_1 = AppContextUtils.getStringRes(R.string.MyEnumUtils1);
    public static final String ENUM_UTILS_TEXT_2 = AppContextUtils.getStringRes(R.string.MyEnumUtils2);


    /**
     * From here on the fields are not final, so they are read at run time rather than inlined, and
     * they cannot serve as switch case labels.
     */
    public static int ARTICLE_MODE_DEFAULT = 0;
    public static int ARTICLE_MODE_ONE = 1;
    public static int ARTICLE_MODE_TWO = 2;
    public static String ACTIVITY_ARTICLE = "ArticleActivity";
    public static String ACTIVITY_OXYGEN_BAR = "OxygenBarActivity";
    public static String ACTIVITY_TING = "TingActivity";

    public static String SOURCE_OUT_ARTICLE = "OutArticle";
    public static String SOURCE_OXY_BAR = "OxyBar";
    public static String SOURCE_OTHERS = "Others";
    public static String PATH_ARTICLE_SHOW = "/articles/show";
    public static String PATH_OUT_ARTICLE_SHOW = "/out_articles/show";


    public static String PATH_O2BAS_SHOW = "/o2bas/show";
    public static String PATH_O2_LISTENS_SHOW = "/o2_listens/show";
    public static String PICTURE_WHOLE = "whole_picture";

    public static String PICTURE_WORD = "picture_word";

    /**
     * SPAN_FOUR and SPAN_FOUR_ALT both hold 4.
     */
    public static int SPAN_FOUR = 4;
    public static int SPAN_FOUR_ALT = 4;
    public static int SPAN_FIVE = 5;


    public static int MODE_ZERO = 0;

    public static int MODE_ONE = 1;

    /**
     * KEY_REGISTER_TYPE is the key, and the four REGISTER_ strings below are the values it selects
     * between.
     */
    public static String KEY_REGISTER_TYPE = "RegisterOrPweActivity_type";
    public static String REGISTER_BIND_PHONE = "bind_phone";
    public static String REGISTER_SIGN_UP = "sign_up";
    public static String REGISTER_FORGOT_PASSWORD = "forgot_password";
    public static String REGISTER_CHANGE_PHONE = "change_phone";
    public static String KEY_PHONE_NUM = "phone_num";
    public static String KEY_CODE_NUM = "code_num";

    public static String PLATFORM_ANDROID = "android";


    public static String KEY_SETTING_PWD_TYPE = "setting_pwd_type";
    /**
     * Declared in the order 1, 0, 2; each code is identified by its value, not by its position.
     */
    public static int PWD_TYPE_ONE = 1;
    public static int PWD_TYPE_ZERO = 0;
    public static int PWD_TYPE_TWO = 2;

    public static String KEY_PUBLISH_TIME = "publish_time";
    public static String KEY_LIKE_COUNT = "like_count";
    public static String KEY_COMMODITY_ID = "commodity_id";

    public static int HOUR_LIMIT_24 = 24;
    public static int HOUR_LIMIT_23 = 23;


    /**
     * Step numbers run from 1 to 6 with no gaps.
     */
    public static int STEP_ONE = 1;
    public static int STEP_TWO = 2;
    public static int STEP_THREE = 3;
    public static int STEP_FOUR = 4;
    public static int STEP_FIVE = 5;
    public static int STEP_SIX = 6;


    public static int MONTH_TWELVE = 12;

    public static int MONTH_THIRTEEN = 13;
    public static int MONTH_FOURTEEN = 14;

    public static String KEY_BRAND_NAME = "brand";

    /**
     * SHARE_MODE_ values are ints, while the SHARE_ strings under KEY_SHARE_TYPE are a separate
     * set of tokens.
     */
    public static int SHARE_MODE_ONE = 1;
    public static int SHARE_MODE_TWO = 2;

    public static String KEY_SHARE_TYPE = "share_type";

    public static String SHARE_INVITE = "share_invite";
    public static String SHARE_DESIGNER = "share_designer";
    public static String SHARE_COMMODITY = "share_commodity";
    public static String SHARE_WEB = "share_web";


    public static String KEY_SEARCH_HISTORY = "search_history";


}
