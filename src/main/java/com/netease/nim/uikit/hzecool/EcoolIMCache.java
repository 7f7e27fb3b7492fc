package com.netease.nim.uikit.hzecool;

public class EcoolIMCache {
    private static String imageBaseUrl;
    private static boolean isCustomer;

    public static String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public static void setImageBaseUrl(String imageBaseUrl) {
        EcoolIMCache.imageBaseUrl = imageBaseUrl;
    }

    public static boolean isCustomer() {
        return isCustomer;
    }

    public static void setIsCustomer(boolean isCustomer) {
        EcoolIMCache.isCustomer = isCustomer;
    }
}
