/*
 * Gathers the app's shared constants: numeric codes for error and update outcomes, fragment
 * indexes, string keys for stored settings and request fields, transaction names, server locations
 * and the messaging host. Several fields are static but not final, so code can reassign them at
 * runtime and every later reader sees the change.
 */
package com.synedex.horse.config;

public class Constant {

    /**
     * Error codes are grouped by screen: welcome uses 1–2, login 3–5 and main 6–8. Each value is
     * distinct, so one switch can tell them all apart.
     */
    public static final int WELCOME_ERROR_OTHER = 1;
    public static final int WELCOME_ERROR_TIMEOUT = 2;
    // Login
    public static final int LOGIN_ERROR_TIMEOUT = 3;
    public static final int LOGIN_ERROR_OTHER = 4;
    public static final int LOGIN_ERROR_RESPOSE = 5;
    // main
    public static final int MAIN_ERROR_TIMEOUT = 6;
    public static final int MAIN_ERROR_OTHER = 7;
    public static final int MAIN_ERROR_RESPONSE = 8;

    /**
     * Values 10 and 11 are not defined here, so the update codes start at 12.
     */
    public static final int SSL_UNVERIFIED = 9;
    public static final int UPDATE_NOBLOCK = 12;
    public static final int UPDATE_BLOCK = 13;
    public static final int UPDATE_FRAMERATE = 14;

    /**
     * Indexes 0 and 1 give the order of the chat and contact fragments.
     */
    public final static int CHAT_FRAGMENT_INDEX = 0;
    public final static int CONTACT_FRAGMENT_INDEX = 1;

    public final static String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";

    public static final String ACCOUNT_SAVE = "ACCOUNT_DATA";

    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";

    /**
     * IS_HTTPS and isFirstLoad are mutable flags that start as false and true.
     */
    public static boolean IS_HTTPS = false;
    public static final String BASE_URL = "http://www.carwash.example/";
    public static boolean isFirstLoad = true;

    public final static String TRANSNAME_REGISTER = "vipregister";

    public final static String TRANSNAME_WCHGPASS = "wchgpass";
    public final static String TRANSNAME_WFEEDBACKOPINION = "wfeedbackopinion";

    public final static String TRANSNAME_ACCOUNT = "vipupdatesexandsign";
    public final static String TRANSNAME_APP_INFO = "vipdevicemaster";
    public final static String TRANSNAME_VIPCHECKCODE = "vipcheckcode";

    public final static String TRANSNAME_VIPMYSETTINGUP = "vipmysettingup";
    public final static String TRANSNAME_VIPSETTINGHIDE = "vipsettinghide";
    public final static String TRANSNAME_VIPSETTINGLETTER = "vipsettingletter";

    /**
     * This has the same value as TransConstant.REQUEST_SUC. Both are strings, so compare them with
     * equals rather than ==.
     */
    public final static String REQUEST_SUC = "1";
    public final static String APP_TYPE_HORSE = "1";
    public static String DEVICEID = "deviceid";

    public final static String ApkPreName = "horse";
    public final static String TempApkPreName = "temp";
    public final static String ApkCacheDir = "EcarApkCache";
    public static final String ServerCacheDir = "ServerCache";
    /**
     * From here on most keys are non-final, so an assignment anywhere changes the key for every
     * later lookup.
     */
    public static String APPTYPE = "apptype";
    public static String VERSION = "version";
    public static String IS_LOGINED = "is_logined";
    public static String CITY = "city";
    public static String REGIONNO = "regionno";
    public static String COMMUNITY = "community";
    public static String COMMUNITY_NAME = "communityname";
    public static String COMMUNITY_TEXT = "communitytext";
    public static String NO = "no";
    public static String PASSWORD = "password";
    /**
     * SEX_WOMEN is the same string as the '0' default of the sex column in
     * SqlConstant.USERMASTER_CREATE.
     */
    public static String SEX_WOMEN = "0";
    public static String SEX_MAN = "1";
    public static String RESULT = "result";
    public static String UNO = "uno";
    public static String SEX = "sex";
    public static String SIGNATURE = "signature";
    public static String NICKNAME = "nickname";
    public static String IMAGEPATH = "imagepath";
    public static String TRANSNAME_VIPINDEXINFO = "vipindexinfo";
    public static String TRANSNAME_VIPYUBAO = "vipyubao";
    public static boolean isConflict = false;

    public static String BAIDUMAP_KEY = "baidumap_key";

    public static String IM_FRAGMENT_INDEX = "im_fragment_index";

    public static String BLANK = "BLANK";
    public static String SPACE = "";
    public static String IM_NICKNAME = "im_nickname";
    public static String TITLE = "title";
    public static String URL = "url";
    public static String URL_HELP = "http://www.carwash.example/ad/help.html";
    public static String URL_ABOUT = "http://www.carwash.example/ad/about.html";
    public static String DATA = "data";
    public static String MALE = "男";
    public static String FEMALE = "女";
    public static String BOONEWMESSAGE = "booNewMessage";
    public static String BOOPRIVATEMESSAGE = "booPrivateMessage";
    public static String BOOHIDE = "booHide";
    public static String ENABLEITEMCLICK = "enableItemClick";

    /**
     * Concatenating CARLOGODIR, a name and CARLOGOSUFFIX gives a relative path; for example, the
     * name 12 gives car_logo/12.jpg.
     */
    public static String CARLOGODIR = "car_logo/";
    public static String CARLOGOSUFFIX = ".jpg";

    public static final String KEY_CONFLICT = "conflict";
    public static final String KEY_ISCONFLICT = "isConflict";

    /**
     * The distinct values 1, 2 and 3 tell the REG, ADDRESS and ACCOUNT callers apart.
     */
    public static int COMMUNITYPOPUPW_ATY_REG = 1;
    public static int COMMUNITYPOPUPW_ATY_ADDRESS = 2;
    public static int COMMUNITYPOPUPW_ATY_ACCOUNT = 3;

    public static final String HCITY = "hcity";
    public static final String OLIPRICE = "oliprice";
    public static final String WEATHER = "weather";
    public static final String POSTBOARD = "postboard";
    public static final String Kind = "kind";
    public static final String ISINSTALLED = "isinstalled";
    /**
     * VSERSION holds a different string from VERSION, so the two keys never collide.
     */
    public static final String VSERSION = "vsersion";

    /**
     * These keys equal the msgflag, pletterflag and hideflag column names of the usermaster table.
     */
    public static final String MSGFLAG = "msgflag";
    public static final String PLETTERFLAG = "pletterflag";
    public static final String HIDEFLAG = "hideflag";

    /**
     * The host is a bare string with no scheme or port.
     */
    public static final String MQTT_HOST = "203.0.113.19";
}
