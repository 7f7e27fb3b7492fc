package com.netease.nim.uikit.hzecool;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.netease.nim.uikit.RNUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.hzecool.session.SessionHelper;
import com.netease.nim.uikit.impl.custommessage.attachment.CustomAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.GoodsAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.GoodsTipAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.OrderAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.OrderTipAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/** Rows of a team session's messages. */
public class TeamMessageView extends LinearLayout {
    private final Observer<List<IMMessage>> observer = messages -> refresh();
    private ReactApplicationContext reactContext;
    private String sessionId;
    private String buyerAccId;
    private boolean buyerOnline;
    private boolean isCustomer;
    private boolean isMainService;
    private boolean isGroupChat;

    public TeamMessageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        RNUtils.getDefaultEventBus().register(this);
    }

    public void setReactApplicationContext(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public void setCustomer(boolean isCustomer) {
        this.isCustomer = isCustomer;
    }

    public void setBuyerAccId(String buyerAccId) {
        this.buyerAccId = buyerAccId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        refresh();
    }

    public void setIsMainService(boolean isMainService) {
        this.isMainService = isMainService;
    }

    public void setIsGroupChat(boolean isGroupChat) {
        this.isGroupChat = isGroupChat;
    }

    public void setCustomMessageJson(String json) {
        IMMessage message = createMessage(json, new GoodsTipAttachment(), new OrderTipAttachment());
        if (message != null) {
            message.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
        }
    }

    public void sendCustomMessage(String json) {
        IMMessage message = createMessage(json, new GoodsAttachment(), new OrderAttachment());
        if (message == null || !SessionHelper.getTeamCustomization(sessionId).isAllowSendMessage(message)) {
            return;
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        refresh();
        if (!buyerOnline) {
            WritableMap map = Arguments.createMap();
            map.putString("sessionId", sessionId);
            map.putString("buyerAccId", buyerAccId);
            emit("onSendSMSEvent", map);
        }
    }

    @Subscribe
    public void onOnlineStateEvent(Event event) {
        if (event.getPublisherAccount().equals(buyerAccId)) {
            buyerOnline = event.getEventValue() == 1;
            WritableMap map = Arguments.createMap();
            map.putString("account", buyerAccId);
            map.putBoolean("online", buyerOnline);
            emit("onOnlineStateEvent", map);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
        RNUtils.getDefaultEventBus().unregister(this);
    }

    private IMMessage createMessage(String json, CustomAttachment goods, CustomAttachment order) {
        JSONObject object = JSON.parseObject(json);
        int type = object.getIntValue("type");
        CustomAttachment attachment = type == 1 ? goods : type == 2 ? order : null;
        if (attachment == null) {
            return null;
        }
        attachment.setData(object.getJSONObject("data"));
        return MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team, "", attachment, null);
    }

    private void refresh() {
        removeAllViews();
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessageList(sessionId)) {
            MsgViewHolderBase holder = NimUIKit.createMsgViewHolder(message.getAttachment());
            TextView row = new TextView(getContext());
            row.setText(holder == null ? message.getContent() : holder.render(message));
            row.setOnClickListener(v -> {
                SessionEventListener listener = NimUIKit.getSessionListener();
                if (listener != null) {
                    listener.onAvatarClicked(getContext(), message);
                }
            });
            addView(row);
        }
    }

    private void emit(String eventName, WritableMap map) {
        if (reactContext != null) {
            reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), eventName, map);
        }
    }
}
