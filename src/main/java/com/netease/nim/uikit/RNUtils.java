package com.netease.nim.uikit;

import android.text.TextUtils;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.netease.nim.uikit.hzecool.EcoolIMCache;

import org.greenrobot.eventbus.EventBus;

public class RNUtils {

    private static ReactContext reactContext;

    public static void init(ReactContext context) {
        reactContext = context;
    }

    public static void sendEvent(String eventName, Object obj) {
        if (reactContext == null) {
            return;
        }

        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, obj);
    }

    public static String createEcoolDocImg(String sourceUrl) {
        String url = "";
        if (!TextUtils.isEmpty(EcoolIMCache.getImageBaseUrl())) {
            url = EcoolIMCache.getImageBaseUrl() + "/v2/content.do?id=" + sourceUrl + "&thumbFlag=1&thumbType=h120";
        }
        return url;
    }

    public static EventBus getDefaultEventBus(){
        return EventBus.getDefault();
    }
}
