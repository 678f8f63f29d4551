/*
 * Groups app-wide constants in nested classes: server base addresses and the page addresses built
 * from them, a Bluetooth UUID string with broadcast action names prefixed by the package, request
 * and message codes, intent and preference keys, and an app id.
 */
package com.daldeto.taizhou.app;

public class Constant {

    public static class Url {
        public static final String BASE_API_HTTP = "http://api.shop-app.example";
        public static final String BASE_DOMAIN_HTTP = "http://www.shop-app.example/";
        public static final String BASE_DOMAIN_HTTPS = "https://www.shop-app.example/";
        /**
         * These page addresses end in a bare parameter such as id= or storeid=, so callers append
         * the value; for example SHOW_GOODS_URL + 42 ends in id=42.
         */
        public static final String SHOW_GOODS_URL = BASE_DOMAIN_HTTP + "source/default/app/goodsdetail.aspx?tempid=1&id=";
        public static final String SHOW_SEARCH_URL = BASE_DOMAIN_HTTP + "source/default/app/gsearch.aspx?tempid=1";
        public static final String SHOW_SHOP_CAR_URL = BASE_DOMAIN_HTTP + "source/default/app/shopcart.aspx?tempid=1";
        public static final String SHOW_STORE_URL = BASE_DOMAIN_HTTP + "source/default/app/shopstoredetail.aspx?tempid=1&storeid=";
        /**
         * Only this address is built on the HTTPS base; a group id is appended at the end.
         */
        public static final String USER_CENTER_URL = BASE_DOMAIN_HTTPS + "source/default/app/usercenten.aspx?tempid=1&groupid=";
        /**
         * Holds an {ORDER} placeholder, so callers must replace it with the order number rather
         * than append it.
         */
        public static final String GET_ORDER_DETAIL = BASE_DOMAIN_HTTP + "ashx/ucenter_handler.ashx?t=80&orderno={ORDER}";

    }

    public static class BlueT {

        public static final String UUID = "00001101-0000-1000-8000-00805F9B34FB";
        /**
         * Private prefix, so each action and key below reads as the package name, a dot, then its
         * own name.
         */
        private static final String PACKAGE = "com.daldeto.taizhou";
        public static final String ACTION_BLUETOOTH_PRINTER_CONNECTED = PACKAGE + ".ACTION_BLUETOOTH_PRINTER_CONNECTED";
        public static final String KEY_USER_PRINT_ORDERS = PACKAGE + ".KEY_USER_PRINT_ORDERS";
        public static final String ACTION_BLUETOOTH_PRINTER_DISCONNECTED = PACKAGE + ".ACTION_BLUETOOTH_PRINTER_DISCONNECTED";
        public static final String ACTION_GET_USER_PRINT_OREDERS_INFO_SUCCESS = PACKAGE + ".ACTION_GET_USER_PRINT_OREDERS_INFO_SUCCESS";
    }

    public static class Type {

        // 1. Resultcode的请求码，2.传递的类型码,  \3.传递数据的key
        public static final int startForResult = 100;
        public static final int CHANGE_GROUP = 101;
        /**
         * A string key kept beside the int codes, not a code itself.
         */
        public static final String INIT_GROUP = "init_group";

        /**
         * 拍照
         */
        public static final int FLAG_TAKE_PIC = 102;
        /**
         * 从相册中获取
         */
        public static final int FLAG_GET_PIC = 103;
        /**
         * 打开蓝牙主页
         */
        public static final int startBlueToothView = 104;
        /**
         * 打开购物车
         */
        public static final int startCarView = 105;
        /**
         * 蓝牙请求码
         */
        public static final int REQUEST_ENABLE_BLUETOOTH = 106;

        /**
         * 重新登录
         */
        public static final int LOGIN = 200;

        /**
         * Webview，加载类型
         */
        public static final String WEB_TYPE = "web_type";
        /**
         * WEB_TYPE, WEB_URL and WEB_TITLE are extra keys for the web page screen, not codes.
         */
        public static final String WEB_URL = "web_url";
        public static final String WEB_TITLE = "web_title";
        /**
         * 发送msg，重新加载webview
         */
        public static final int ReLoadWeb = 201;
        /**
         * 发送msg，开启小车抛物线
         */
        public static final int startCarAnim = 202;

        public static final int startJpMsg = 203;

    }

    /**
     * 传递数据的key
     */
    public static class Prefs {
        public static final String SET = "set";
        public static final String USER_ID = "user_Id";
        public static final String GROUP_ID = "group_id";
        public static final String GROUP_NAME = "group_name";

        /**
         * Both default ids are -1, the fallback used for a user or group id.
         */
        public static final int DEFAULT_USERID = -1;
        public static final int DEFAULT_GROUPID = -1;
    }

    public static final int APPID = 9;

}
