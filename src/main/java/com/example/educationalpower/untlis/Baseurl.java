/*
 * Holds the server root and every endpoint URL the app calls as public static strings. Each
 * endpoint is url plus a relative path, joined once when the class is initialised, so all of them
 * carry the root that was in effect at that moment. Other classes read these fields directly; the
 * order list fragments, for instance, send their paged queries to orderlist.
 */
package com.example.educationalpower.untlis;

public class Baseurl {
    /**
     * Must end in "/" because every path is appended without a leading slash. It is taken from the
     * system property "baseurl" when that is set, so runs and tests can point the app at another
     * server. Assigning a new url later leaves the other fields holding the old address, since
     * each was concatenated only once.
     */
    public static String url = System.getProperty("baseurl", "https://api.example/");

    public static String login = url + "api/login";

    public static String code = url + "api/verify_code";

    public static String perfect = url + "api/perfect_config";


    public static String gardenlist = url + "api/garden/list";

    public static String setmsg = url + "api/user/setuserinfo";

    public static String upimg = url + "api/upload/image";

    public static String home = url + "api/index";

    public static String articlelist = url+"api/article/list";

    public static String banner = url + "api/banner/details";

    public static String articledes = url+"api/article/detail";

    public static String  courselist = url+"api/course/recommend";

    public static String  currculm = url+"api/user/collect";

    public static String  shifougoumai = url+"api/user/isbuy";

    public static String  classdes = url+"api/course/introduce";

    public static String  classdesteo = url+"api/parent/detail";

    public static String  gongyides = url+"api/public/detail";

    public static String  Baseclassdes = url+"api/column/detail";

    public static String  fufeiclassdesteo = url+"api/charge/detail";

    public static String  jidides = url+"api/team/detail";

    public static String  zhibolist = url+"api/live/courses";

    public static String  jidilistdes = url+"api/cate/course/list";

    public static String  calssded = url+"api/course/detail";

    public static String pinglun = url+"api/course/comment";

    public static String gift = url+"api/gift/list";

    public static String gagift = url+"api/course/give";

    public static String pinglunlise = url+"api/comment/list";

    /**
     * orderdes just below resolves to this same path, api/order/list; getOrderdes is the field
     * that holds api/order/detail.
     */
    public static String orderlist = url+"api/order/list";

    public static String orderdes = url+"api/order/list";

    public static String me = url+"api/system/info";

    public static String feedback = url+"api/user/feedback";

    public static String getOrderdes = url+"api/order/detail";

    public static String getSetmsg = url+"api/system/inform";

    public static String currme = url+"api/user/collect/course/list";

    public static String mine = url+"api/userinfo";

    /**
     * The only entry ending in "/", so whatever is appended to it becomes the last path segment.
     */
    public static String yuanqu = url+"api/garden/detail/";

    /**
     * Same path as gardenlist, api/garden/list, so both fields hold equal strings.
     */
    public static String banji = url+"api/garden/list";

    public static String banjilist = url+"api/class/list";

    public static String quxiaodel = url+"api/user/collect/course/del";

    public static String setmony = url+"api/gold/config";

    public static String setmonylist = url+"api/user/sing";

    public static String  mekecheng = url+"api/user/course";

    public static String  kecheng = url+"api/course/learn/record";

    public static String  kechenglunbo = url+"api/course/banner";

    public static String seacherke = url+"api/course/list";

    public static String addshop = url+"api/cart/add";

    public static String subaddshopdes = url+"api/order/confirm";

    public static String payOrder = url+"api/order/create";

    public static String Rechagre = url+"api/user/recharge";

    public static String Rechagrepay = url+"api/order/pay";

    public static String quxiaoorder = url+"api/order/del";

    public static String tuichulogin = url+"api/login/out";

    public static String daka = url+"api/user/punchCard";

    public static String codeban = url+"api/version";

    public static String bindwei = url+"api/user/setWechatUser";

    public static String shouyione = url+"api/user/brokerage/list";

    public static String shouyitwo = url+"api/user/withdraw/list";

    public static String wechat = url+"api/user/wechatinfo";

    public static String lijitixian = url+"api/user/withdraw";
}
