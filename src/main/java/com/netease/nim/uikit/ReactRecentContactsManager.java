package com.netease.nim.uikit;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.netease.nim.uikit.hzecool.OnlineStateListener;
import com.netease.nim.uikit.hzecool.RecentContactsView;

import java.util.Map;

import javax.annotation.Nullable;

public class ReactRecentContactsManager extends SimpleViewManager<RecentContactsView> {
    private ReactApplicationContext reactApplicationContext;

    public void setContext(ReactApplicationContext reactApplicationContext) {
        this.reactApplicationContext = reactApplicationContext;
    }

    @Override
    protected RecentContactsView createViewInstance(ThemedReactContext reactContext) {
        RecentContactsView container = new RecentContactsView(reactContext);
        container.setReactApplicationContext(this.reactApplicationContext);
        return container;
    }

    @ReactProp(name = "isCustomer")
    public void setIsCustomer(RecentContactsView recentContactsView, boolean isCustomer) {
        recentContactsView.setIsCustomer(isCustomer);
    }

    @ReactProp(name = "unitId")
    public void unitId(RecentContactsView recentContactsView, Integer unitId) {
        recentContactsView.setUnitId(String.valueOf(unitId));
    }

    @ReactProp(name = "userId")
    public void userId(RecentContactsView recentContactsView, Integer userId) {
        recentContactsView.setUserId(String.valueOf(userId));
        OnlineStateListener.getInstance().addListUserId(String.valueOf(userId));
    }

    @ReactProp(name = "mainSessions")
    public void mainSessions(RecentContactsView recentContactsView, ReadableArray mainSessions) {
        recentContactsView.setMainSessions(mainSessions);
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return MapBuilder.<String, Object>builder()
                .put("onRecentItemClickEvent",
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onCellDidSelectEvent")))
                .build();
    }

    @Override
    public String getName() {
        return "RNSessionListView";
    }

}
