package com.netease.nim.uikit.hzecool;

import com.netease.nim.uikit.RNUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Collections;
import java.util.List;

public class OnlineStateListener {
    private static final OnlineStateListener instance = new OnlineStateListener();
    private final Observer<List<Event>> observer = events -> {
        for (Event event : events) {
            RNUtils.getDefaultEventBus().post(event);
        }
    };
    private String userId;
    private String listUserId;
    private String sessionId;
    private boolean isTop;

    public static OnlineStateListener getInstance() {
        return instance;
    }

    public void start() {
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(observer, true);
    }

    public void addAccount(String account) {
        EventSubscribeRequest request = new EventSubscribeRequest();
        request.setPublishers(Collections.singletonList(account));
        NIMClient.getService(EventSubscribeService.class).subscribeEvent(request);
    }

    public void addUserId(String userId) {
        this.userId = userId;
        addAccount(userId);
    }

    public String getUserId() {
        return userId;
    }

    public void addListUserId(String listUserId) {
        this.listUserId = listUserId;
    }

    public void addSessionId(String sessionId) {
        this.sessionId = sessionId;
        updateChattingAccount();
    }

    public void addChangeTopNotify(boolean isTop) {
        this.isTop = isTop;
        updateChattingAccount();
    }

    private void updateChattingAccount() {
        NIMClient.getService(MsgService.class).setChattingAccount(isTop ? sessionId : null, SessionTypeEnum.Team);
    }
}
