/*
 * Gathers app-wide constants: event-bus keys, the MQTT broker address and topic prefixes, temp
 * directories, notification ids and server URLs. The server URLs are fixed once, when the class
 * loads. If the kaitu.server system property is set, atServer joins it (with trailing slashes
 * removed) to a path; otherwise each URL keeps its default. Static fields initialize top to
 * bottom, so SERVER must stay above every field that calls atServer.
 */
package com.branelin.common.config;

public class Constants {


    /**
     * Matches 6 to 16 letters or digits and nothing else: "abc123" passes, "abc12" is too short
     * and "abc_12" fails on the underscore.
     */
    public static final String PWD_REG = "^[a-zA-Z\\d]{6,16}$";

    /* EventBus key */


    public static final String LOGIN_FINISH = "login_finish";

    public static final String UPDATE_HEAD = "update_head";

    public static final String NETWORK_TYPE = "network_type";

    public static final String FEED_PUBLISH_SUCCESS = "feed_publish_success";

    public static final String DELETE_MSG = "delete_msg";

    public static final String DELETE_FEED = "delete_feed";

    public static final String SPLASH_FINISH = "splash_finish";

    public static final String CTBT_SUCCESS = "ctbt_success";

    public static final String REFRESH_USER = "refresh_user";



    /**
     * Not final, but baseUrl reads it only once during class loading, so changing it later leaves
     * baseUrl unchanged.
     */
    public static String domain = "app-server.example"; //域

    /**
     * Server address setting: the Java system property kaitu.server (e.g. http://127.0.0.1:8080),
     * when set, points baseUrl, OSS_TOKEN_URL, END_POINT and OSS_FILE_URL at that server.
     */
    public static final String SERVER = System.getProperty("kaitu.server", "").replaceAll("/+$", "");

    public static final String baseUrl = atServer("/api/", "https://" + domain + ":32771/api/"); //公网服务器



    public static String OSS_TOKEN_URL = atServer("/oss", "https://app-server.example:37081/oss");


    /** MQTT broker address: the Java system property kaitu.mqtt (e.g. tcp://127.0.0.1:1883) when set. */
    public static final String MQTT_SERVER_URL = System.getProperty("kaitu.mqtt", "tcp://203.0.113.10:9610");

    public static final String equipment = "kaitu/equipment/";

    public static final String mqttIsConnected = "mqttIsConnected";

    public static final String msg_total = "msg_total";

    public static final String chatUser = "huaxu/user/";

    public static final String msg_notify = "msg_notify";



    public static final String receive_msg = "receive_msg";

    public static final String failed_msg_uuid = "failed_msg_uuid";

    public static final String equipmentShutdown = "kaitu/equipment/shutdown";

    public static final String messageDelivered = "message_delivered";

    /**
     * Same string as REFRESH_USER, so events posted under either key reach the same observers.
     */
    public static final String refresh_user = "refresh_user";


    //###################### 图片 压缩 截取等 文件存放目录 ######################
    //视频剪切
    public static final String TEMP_DIR_VIDEO_TRIM = "/RenJianHuaXu/video/trim/";
    //照相
    public static final String TEMP_DIR_TAKE = "/RenJianHuaXu/take/";
    //图片裁剪
    public static final String TEMP_DIR_IMAGE_CROP = "/RenJianHuaXu/image/crop/";
    //图片压缩
    public static final String TEMP_DIR_IMAGE_COMPRESS = "/RenJianHuaXu/image/compress/";




    public static final String CHAT_CHANNEL_ID = "chat_channel_id";

    public static final String CHAT_CHANNEL_NAME = "chat_channel_name";

    public static final int CHAT_NOTIFICATION_ID = 100;

    public static final String CHAT_NOTIFICATION_STOP = "chat_notification_stop";


    //oss

    public static final String END_POINT = atServer("", "https://oss-cn-shanghai.aliyuncs.com");

    /** Public URL prefix of uploaded objects (bucket example-bucket). */
    public static final String OSS_FILE_URL = atServer("/example-bucket/", "https://example-bucket.oss.example/");

    public static final String BUCKET_NAME = "keto";

    public static final String ALIYUN_BUCKET_URL = "https://keto.oss-cn-shanghai.aliyuncs.com/";


    /**
     * An empty SERVER means the property was absent or held only slashes, so the default URL is
     * used.
     */
    private static String atServer(String path, String defaultUrl) {
        return SERVER.isEmpty() ? defaultUrl : SERVER + path;
    }
}
