package com.netease.nim.uikit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.netease.nim.uikit.hzecool.EcoolIMCache;
import com.netease.nim.uikit.hzecool.OnlineStateListener;
import com.netease.nim.uikit.hzecool.TeamMessageView;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class TeamMessageViewManager extends SimpleViewManager<TeamMessageView> {

    private ReactApplicationContext reactApplicationContext;

    public void setContext(ReactApplicationContext reactApplicationContext) {
        this.reactApplicationContext = reactApplicationContext;
    }

    @Override
    protected TeamMessageView createViewInstance(ThemedReactContext reactContext) {
        TeamMessageView view = new TeamMessageView(reactContext);
        view.setReactApplicationContext(this.reactApplicationContext);
        return view;
    }

    @ReactProp(name = "isCustomer")
    public void setIsCustomer(TeamMessageView view, boolean isCustomer) {
        view.setCustomer(isCustomer);
        EcoolIMCache.setIsCustomer(isCustomer);
    }

    @ReactProp(name = "buyerAccId")
    public void setBuyerAccId(TeamMessageView view, String buyerAccId) {
        view.setBuyerAccId(buyerAccId);
        OnlineStateListener.getInstance().addUserId(buyerAccId);
    }

    @ReactProp(name = "sessionId")
    public void setSessionId(TeamMessageView view, String sessionId) {
        view.setSessionId(sessionId);
    }

    @ReactProp(name = "isMainService")
    public void setIsMainService(TeamMessageView view, boolean isMainService) {
        view.setIsMainService(isMainService);
    }

    @ReactProp(name = "tipMessage")
    public void setCustomMessageJson(TeamMessageView view, ReadableMap map){
        HashMap<String, Object> data = null ;
        try {
            data = this.generateTipData(map);
        }catch (Exception e){
            e.printStackTrace();
        }
        if ( data != null ) {
            view.setCustomMessageJson(JSON.toJSONString(data));
        }
    }

    @ReactProp(name = "goodsMessage")
    public void setGoodsMessage(TeamMessageView view, ReadableMap map){
        HashMap<String, Object> data = null ;
        try {
            data = this.generateTipData(map);
        }catch (Exception e){
            e.printStackTrace();
        }
        if ( data != null ) {
            view.sendCustomMessage(JSON.toJSONString(data));
        }
    }

    @ReactProp(name = "isGroupChat")
    public void setIsGroupChat (TeamMessageView view, boolean isGroupChat) {
        view.setIsGroupChat(isGroupChat);
    }

    private HashMap<String, Object> generateTipData(ReadableMap map){
        if (map == null) {
            return null;
        }
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> subData = new HashMap<>();
        if (map.hasKey("type")) {
            int type = map.getInt("type");
            data.put("type",type);
            if ((type == 2 || type == 1) && map.hasKey("data")){
                ReadableMap dataMap = map.getMap("data");
                if ( dataMap.hasKey("goodId") ) {
                    subData.put("goodId",dataMap.getString("goodId"));
                }
                if ( dataMap.hasKey("desc") ) {
                    subData.put("desc",dataMap.getString("desc"));
                }
                if ( dataMap.hasKey("price") ) {
                    subData.put("price",dataMap.getString("price"));
                }
                if ( dataMap.hasKey("imgUrl") ) {
                    subData.put("imgUrl",dataMap.getString("imgUrl"));
                }
                if ( dataMap.hasKey("activity") ){
                    JSONObject jsonObject = (JSONObject) JSON.toJSON(map.toHashMap().get("data"));
                    JSONObject activity = jsonObject.getJSONObject("activity");
                    if (activity != null && activity.size() != 0){
                       subData.put("activity",activity);
                    }
                }
                data.put("data",subData);
            } else {
                return null;
            }
        } else {
            return null;
        }
        return data;
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return MapBuilder.<String, Object>builder()
                .put("onSendSMSEvent",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onSendSMSEvent")))
                .put("onOnlineStateEvent",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onOnlineStateEvent")))
                .build();
    }

    @Override
    public String getName() {
        return "RNSessionMessageView";
    }

}
