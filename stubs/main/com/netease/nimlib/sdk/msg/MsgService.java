// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    public MsgAttachmentParser parser;
    final List<Observer<List<IMMessage>>> observers = new ArrayList<>();
    private final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private final Map<String, RecentContact> recents = new LinkedHashMap<>();
    private String chattingAccount;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        store(message);
        return new InvocationFuture<>(200, null);
    }

    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        store(message);
        if (notify) {
            for (Observer<List<IMMessage>> observer : new ArrayList<>(observers)) {
                observer.onEvent(Collections.singletonList(message));
            }
        }
        return new InvocationFuture<>(200, null);
    }

    private void store(IMMessage message) {
        String id = message.getSessionId();
        sessions.computeIfAbsent(id, k -> new ArrayList<>()).add(message);
        RecentContact old = recents.remove(id);
        boolean unread = message.getDirect() == MsgDirectionEnum.In && !id.equals(chattingAccount)
                && (message.getConfig() == null || message.getConfig().enableUnreadCount);
        int count = (old == null ? 0 : old.getUnreadCount()) + (unread ? 1 : 0);
        recents.put(id, new RecentContact(id, message.getSessionType(), count));
    }

    public List<IMMessage> queryMessageList(String sessionId) {
        return new ArrayList<>(sessions.getOrDefault(sessionId, Collections.emptyList()));
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>(recents.values());
        Collections.reverse(list);
        return new InvocationFuture<>(200, list);
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        recents.computeIfPresent(account, (id, r) -> new RecentContact(id, sessionType, 0));
    }

    public int getTotalUnreadCount() {
        return recents.values().stream().mapToInt(RecentContact::getUnreadCount).sum();
    }

    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
    }
}
