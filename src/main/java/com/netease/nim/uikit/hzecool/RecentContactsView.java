package com.netease.nim.uikit.hzecool;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.netease.nim.uikit.hzecool.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Rows of the recent contacts, the main sessions first. */
public class RecentContactsView extends LinearLayout {
    private final Observer<List<IMMessage>> observer = messages -> refresh();
    private ReactApplicationContext reactContext;
    private boolean isCustomer;
    private String unitId;
    private String userId;
    private List<Object> mainSessions = new ArrayList<>();

    public RecentContactsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        refresh();
    }

    public void setReactApplicationContext(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public void setIsCustomer(boolean isCustomer) {
        this.isCustomer = isCustomer;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMainSessions(ReadableArray mainSessions) {
        this.mainSessions = mainSessions == null ? new ArrayList<>() : mainSessions.toArrayList();
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
    }

    private void refresh() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                removeAllViews();
                recents.sort(Comparator.comparing(r -> !mainSessions.contains(r.getContactId())));
                for (RecentContact recent : recents) {
                    TextView row = new TextView(getContext());
                    row.setText(recent.getContactId() + " (" + recent.getUnreadCount() + ")");
                    row.setOnClickListener(v -> onItemClick(recent.getContactId()));
                    addView(row);
                }
            }
        });
    }

    private void onItemClick(String sessionId) {
        if (reactContext == null) {
            SessionHelper.startTeamSession(getContext(), sessionId, null, null, true);
            return;
        }
        WritableMap map = Arguments.createMap();
        map.putString("sessionId", sessionId);
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onRecentItemClickEvent", map);
    }
}
