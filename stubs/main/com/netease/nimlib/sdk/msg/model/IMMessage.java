// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Objects;

public class IMMessage {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final String content;
    private final String attachJson;
    private final CustomMessageConfig config;
    private final MsgDirectionEnum direct;
    private MsgStatusEnum status;
    private MsgAttachment attachment;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, String content,
                     String attachJson, CustomMessageConfig config) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.content = content;
        this.attachJson = attachJson;
        this.config = config;
        String self = NIMClient.getService(AuthService.class).getAccount();
        this.direct = Objects.equals(fromAccount, self) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        MsgService service = NIMClient.getService(MsgService.class);
        if (attachment == null && attachJson != null && service.parser != null) {
            attachment = service.parser.parse(attachJson);
        }
        return attachment;
    }

    public CustomMessageConfig getConfig() {
        return config;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }
}
