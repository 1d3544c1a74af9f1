/*
 * Collects the names and codes used when talking to the server: transaction names with the
 * TRANSNAME_ prefix, request and response field keys, and numeric or string codes for coupons,
 * order types, payment methods, order states and group kinds. Many fields are non-final statics,
 * so they can be reassigned at runtime and every reader sees the change.
 */
package com.synedex.horse.config;

public class TransConstant {

    /**
     * The string codes "1" and "2" name the two coupon kinds.
     */
    public static final String WASH_COUPON = "1";
    public static final String CLEAN_COUPON = "2";

    /**
     * Result codes are strings, so a reply value must be compared with equals; the success value
     * "1" matches Constant.REQUEST_SUC.
     */
    public final static String REQUEST_SUC = "1";
    public final static String REQUEST_FAIL = "0";
    public final static String TRANSNAME_WOBTAINAREA = "wobtainarea";
    public final static String TRANSNAME_WOBTAINCARMODEL = "wobtaincarmodel";
    public final static String TRANSNAME_WOBTAINKBN = "wobtainkbn";
    public final static String MSG = "msg";
    public final static String CODE = "code";
    public final static String DATA = "data";
    public final static String DATA1 = "data1";
    public static String PAGE = "page";
    /**
     * PAGE_SIZE is a mutable int set to 10, so 25 items paged by it span pages of 10, 10 and 5.
     */
    public static int PAGE_SIZE = 10;
    public static String DEVICEID = "deviceid";
    public static String UNO = "uno";
    public static String NO = "no";
    public static String ONO = "ono";
    public static String TRANSNAME_VIPNEARSTORE = "vipnearstore";
    public static String TRANSNAME_VIPGRAPHSTORE = "vipgraphstore";
    public static String CITY = "city";
    public static String CITYNO = "cityno";
    public static String CITY_CODE = "citycode";
    public static String CITY_NAME = "cityname";
    public static String REGIONNO = "regionno";
    public static String COMMUNITY = "community";
    public static String BRAND = "brand";
    public static String MODEL = "model";
    public static String COLOR = "color";

    public static String TRANSNAME_VIPSTOREINFO = "vipstoreinfo";
    /**
     * SHOP_NO and SNO hold the same key, sno, so either name produces the same field.
     */
    public static String SHOP_NO = "sno";
    public static String SHOP_NAME = "sname";
    public static String ASSIGNFLAG = "assignflag";
    /**
     * The values 1 and 2 are distinct ints for the two assignment targets.
     */
    public static int ASSIGN_WORKER = 1;
    public static int ASSIGN_SHOP = 2;

    public static String TRANSNAME_VIPNEARWORKER = "vipnearworker";
    public static String TRANSNAME_VIPGRAPHWORKER = "vipgraphworker";
    public static String TRANSNAME_VIPWORKERINFO = "vipworkerinfo";
    public static String TRANSNAME_WBRANCHINFORMATION = "wbranchinformation";
    public static String TRANSNAME_WALLEVALUATION = "wallevaluation";
    public static String TRANSNAME_WUSEREVALUATION = "wuserevaluation";
    /**
     * USER_REGISTERED is the string "5", unlike the int codes around it.
     */
    public final static String USER_REGISTERED = "5";
    public static String WNO = "wno";
    public static String WORKER_NAME = "wname";
    public static String SNO = "sno";

    public static String TRANSNAME_VIPWORKERSHOWORDER = "vipworkershoworder";
    public static String TRANSNAME_VIPSHARE = "vipshare";

    public static String TRANSNAME_VIPMYCOUPONLIST = "vipmycouponlist";
    public static String TRANSNAME_VIPEXCHANGECOUPON = "vipexchangecoupon";
    public static String COUPON = "coupon";
    public static String TRANSNAME_VIPLOGINEDXC = "viploginedxc";
    public static String XCPRICE = "xcprice";
    /**
     * ORDERTYPE and the later ORDER_TYPE share the key ordertype. HOMEORDER, SHOPORDER and
     * BADWEATHERORDER are 1 to 3.
     */
    public static String ORDERTYPE = "ordertype";
    public static int HOMEORDER = 1;
    public static int SHOPORDER = 2;
    public static int BADWEATHERORDER = 3;
    public static String TRANSNAME_VIPNOTLOGINED = "vipnotlogined";
    public static String TRANSNAME_VIPADDITIONSERVICE = "vipadditionservice";

    public static String TRANSNAME_VIPCREATEAUTHCODE = "vipcreateauthcode";
    public static String MOBILE = "mobile";
    public static int AUTHCODE_LENGTH = 4;

    public static String TRANSNAME_VIPAUTHCODE = "vipauthcode";
    public static String USERNAME = "username";
    public static final String USERSTATUS = "userstatus";
    public static String NICKNAME = "nickname";

    /**
     * viploginvip is final, unlike most transaction names here, so it cannot be reassigned.
     */
    public static final String TRANSNAME_LOGIN = "viploginvip";

    public static String TRANSNAME_VIPVALIDORDERCODE = "vipvalidordercode";
    public static String AUTHCODE = "authcode";

    public static String TRANSNAME_VIPCREATEORDER = "vipcreateorder";
    public static String TRANSNAME_WGRADECOMMUNITY = "wgradecommunity";


    /**
     * Payment method codes are the strings "1", "2" and "3"; as strings, they must be compared
     * with equals, not ==.
     */
    public static String ALIPAY = "1";
    public static String WXPAY = "2";
    public static String CASHPAY = "3";
    public static String PAYMENT = "payment";
    public static String MONEY = "money";
    public static String CARTYPE = "cartype";
    public static String CARTYPE_NORMALL = "1";
    public static String CARTYPE_OVER = "2";
    public static String SMSERVICE = "smservice";
    public static String APPOINTMENTTIME = "appointmenttime";
    public static String PLATENUMBER = "platenumber";
    public static String PLATE = "plate";

    /**
     * These four values, 1 to 4, form a separate scale from the ORDER_STATUS_ values below. For
     * example, 2 means ORDER_PAY_FINISHED here but ORDER_STATUS_PRE_ORDER there, so never mix the
     * two sets.
     */
    public static int ORDER_PAY_WAITING = 1;
    public static int ORDER_PAY_FINISHED = 2;
    public static int ORDER_CANCEL = 3;
    public static int ORDER_FINISHED = 4;

    public static String TRANSNAME_VIPMYORDERLIST = "vipmyorderlist";

    public static String ORDER_TYPE = "ordertype";
    public static String ORDER_STATUS = "status";
    /**
     * ORDER_STATUS_ALL is 0 and the specific states run from 1 to 7 without gaps, so a status can
     * index an array of 8 directly.
     */
    public static int ORDER_STATUS_ALL = 0;
    public static int ORDER_STATUS_NOT_PAY = 1;
    public static int ORDER_STATUS_PRE_ORDER = 2;
    public static int ORDER_STATUS_PRE_HOME = 3;
    public static int ORDER_STATUS_WAITING_HOME = 4;
    public static int ORDER_STATUS_FINISHED = 5;
    public static int ORDER_STATUS_CANCEL = 6;
    public static int ORDER_STATUS_UNFINISH = 7;

    public static String TRANSNAME_VIPORDERDETAIL = "viporderdetail";

    public static String TRANSNAME_VIPCANCELORDER = "vipcancelorder";

    /**
     * STATUS and ORDER_STATUS both hold the key status and are interchangeable.
     */
    public static String STATUS = "status";


    public static String KIND = "kind";
    /**
     * KIND_NOW is 1 and KIND_AFTER is 2; the KIND key is kind, the same string that Constant.Kind
     * holds.
     */
    public static int KIND_NOW = 1;
    public static int KIND_AFTER = 2;

    public static String TRANSNAME_VIPCHANGEORDERSTATUS = "vipchangeorderstatus";

    public static String PAY_RESULT = "pay_result";

    public static String TRANSNAME_VIPEVALUATEORCER = "vipevaluateorcer";

    public static String TRANSNAME_VIPCLAIM = "vipclaim";
    public static String MARK = "mark";
    public static String CONTENT = "content";

    public static String TRANSNAME_VIPCHILDGROUPLIST = "vipchildgrouplist";

    public static String TRANSNAME_VIPLAUNCHCHILDGROUP = "viplaunchchildgroup";
    public static String TRANSNAME_VIPJOINCHILDGROUP = "vipjoinchildgroup";

    public static String TRANSNAME_VIPMYCAR = "vipmycar";
    public static String CARNUMBER = "carnumber";
    /**
     * LONGITUDE, LATITUDE and RADIUS only name fields; nothing here fixes their units.
     */
    public static String LONGITUDE = "longitude";
    public static String LATITUDE = "latitude";
    public static String RADIUS = "radius";


    public static String TRANSNAME_NEWGROUP = "newgroup";
    public static String GID = "gid";
    public static String NAME = "name";
    public static String INTRODUCE = "introduce";
    public static String IMGPATH = "imgpath";

    public static String TRANSNAME_ADDMEMBER = "addmember";
    public static String TRANSNAME_DELMEMBER = "delmember";
    public static String TRANSNAME_VIPGETUNO = "vipgetuno";
    public static String TRANSNAME_NEWFRIEND = "newfriend";
    public static String TRANSNAME_DELFRIEND = "delfriend";
    public static String TRANSNAME_DELGROUP = "delgroup";

    public static String TRANSNAME_VIPSEARCHFRIEND = "vipsearchfriend";
    public static String QUERYSTR = "querystr";
    public static String TRANSNAME_VIPMYFRIENDSINFO = "vipmyfriendsinfo";
    public static String TRANSNAME_VIPGETUSERINFO = "vipgetuserinfo";
    public static String TRANSNAME_VIPGROUPFRIENDS = "vipgroupfriends";
    /**
     * These keys are camelCase, so lookups must match that exact case.
     */
    public static String CHATTYPE = "chatType";
    public static String FRIENDUNO = "friendUno";
    public static String USERID = "userId";
    public static String GROUPID = "groupId";

    public static String ORDERDETAIL_ATY_FLAG = "orderdetail_aty_flag";

    public static String ACTIITY_FLAG = "actiity_flag";
    /**
     * CANCELEDNEWVERSION is final, while the neighbouring keys stay mutable.
     */
    public static final String CANCELEDNEWVERSION = "cancelednewversion";
    public static String GROUPTYPE = "groupType";

    /**
     * GROUPTYPE_ECAR is 1, the only group type defined here.
     */
    public static int GROUPTYPE_ECAR = 1;

    /**
     * These four final keys name car, user, park address and cost data.
     */
    public static final String CARINFO = "carinfo";
    public static final String USER = "user";
    public static final String PARKDRESS = "parkdress";
    public static final String COST = "cost";


}
