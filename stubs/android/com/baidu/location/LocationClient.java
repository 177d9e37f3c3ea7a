package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's client (a device service): keeps the consent flag.
 */
public class LocationClient {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean isAgreePrivacy() {
        return agreePrivacy;
    }
}
