/*
 * Sets up the chat UI for team sessions. init registers the custom attachment parser and the
 * ViewHolders that render goods, order and notification attachments, then installs a shared team
 * customization as the common default. getTeamCustomization lazily builds one
 * SessionTeamCustomization with a GoodsAction and a send check, and startTeamSession passes it to
 * TeamMessageActivity. saveCustomNotifyMsgToLocal builds a notification message from text and
 * stores it locally instead of sending it.
 */
package com.netease.nim.uikit.hzecool.session;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nim.uikit.impl.custommessage.CustomAttachParser;
import com.netease.nim.uikit.impl.custommessage.action.GoodsAction;
import com.netease.nim.uikit.impl.custommessage.attachment.CustomNotificationAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.GoodsAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.GoodsTipAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.OrderAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.OrderTipAttachment;
import com.netease.nim.uikit.impl.custommessage.viewholder.MsgViewHolderCustomNotification;
import com.netease.nim.uikit.impl.custommessage.viewholder.MsgViewHolderGoods;
import com.netease.nim.uikit.impl.custommessage.viewholder.MsgViewHolderGoodsTip;
import com.netease.nim.uikit.impl.custommessage.viewholder.MsgViewHolderOrder;
import com.netease.nim.uikit.impl.custommessage.viewholder.MsgViewHolderOrderTip;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;

public class SessionHelper {

    // 本地反垃圾开关
    public static final boolean USE_LOCAL_ANTISPAM = false;

    /**
     * Built once on the first use of getTeamCustomization and then reused for every call; being
     * static, it is shared across all sessions in the process.
     */
    private static SessionCustomization normalTeamCustomization;
    /**
     * Set to the same object as normalTeamCustomization when first built, so advanced teams share
     * the normal settings.
     */
    private static SessionCustomization advancedTeamCustomization;

    /**
     * ***************************************** 会话窗口 **************************************
     */

    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        // 注册各种扩展消息类型的展示ViewHolder
        registerViewHolders();

        //全局的群聊会话窗口自定义设置
        NimUIKit.setCommonTeamSessionCustomization(getTeamCustomization(null));

    }

    /**
     * 启动聊天
     *
     * @param context            上下文
     * @param sessionId          群id
     * @param anchor             跳转到的消息定位点，不需要时用null
     */
    public static void startTeamSession(Context context, final String sessionId, IMMessage anchor, String customizationParams, boolean startRead) {
        // The customization is picked from the cached team type of sessionId at launch, falling
        // back to the normal one if the team is not cached.
        TeamMessageActivity.start(context, sessionId, getTeamCustomization(sessionId), null, anchor, customizationParams, startRead);
    }

    /**
     * 注册自定义消息的ViewHolder
     */
    private static void registerViewHolders() {
        // Each attachment class is paired with the ViewHolder class that draws messages carrying
        // it.
        NimUIKit.registerMsgItemViewHolder(GoodsAttachment.class, MsgViewHolderGoods.class);
        NimUIKit.registerMsgItemViewHolder(GoodsTipAttachment.class, MsgViewHolderGoodsTip.class);
        NimUIKit.registerMsgItemViewHolder(OrderAttachment.class, MsgViewHolderOrder.class);
        NimUIKit.registerMsgItemViewHolder(OrderTipAttachment.class, MsgViewHolderOrderTip.class);
        NimUIKit.registerMsgItemViewHolder(CustomNotificationAttachment.class, MsgViewHolderCustomNotification.class);
    }

    /**
     * 定制化群聊界面，根据群类型返回对应的定制信息
     *
     * @return 会话窗口订制信息
     */
    public static SessionCustomization getTeamCustomization(String tid) {
        // Built only on the first call; later calls reuse it whatever tid they pass.
        if (normalTeamCustomization==null) {
            ArrayList<BaseAction> actions = new ArrayList<BaseAction>();
            actions.add(new GoodsAction());
            // The listener's callbacks are empty, so popup and account-selection events from the
            // customization are ignored.
            SessionTeamCustomization.SessionTeamCustomListener initPopListener = new SessionTeamCustomization.SessionTeamCustomListener() {

                @Override
                public void initPopupWindow(Context context, View anchor, String teamId, SessionTypeEnum sessionTypeEnum) {

                }

                @Override
                public void onSelectedAccountsResult(ArrayList<String> accounts) {

                }

                @Override
                public void onSelectedAccountFail() {

                }

            };
            // The anonymous subclass routes the allow-send decision through checkLocalAntiSpam.
            normalTeamCustomization = new SessionTeamCustomization(initPopListener) {
                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    return checkLocalAntiSpam(message);
                }
            };
            normalTeamCustomization.actions = actions;
        }

        //使用默认模板
        if (advancedTeamCustomization==null) {
            advancedTeamCustomization = normalTeamCustomization;
        }

        // A null or empty tid, as passed by init, yields the normal customization without
        // consulting the team cache.
        if (TextUtils.isEmpty(tid)) {
            return normalTeamCustomization;
        }

        // The team comes from the local cache, so a team not yet cached falls into the else
        // branch. Since advancedTeamCustomization is the same object as normalTeamCustomization,
        // both branches return the same customization.
        Team team = TeamDataCache.getInstance().getTeamById(tid);
        if (team != null && team.getType() == TeamTypeEnum.Advanced) {
            return advancedTeamCustomization;
        } else {
            return normalTeamCustomization;
        }
    }

    /**
     * **************************** 辅助   ****************************
     */

    public static void saveCustomNotifyMsgToLocal(String content, String sessionId, SessionTypeEnum sessionType) {
        // Disabling the unread count keeps the locally saved notice from raising the session's
        // unread count.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        CustomNotificationAttachment attachment = new CustomNotificationAttachment();
        attachment.parseText(content);

        IMMessage message = MessageBuilder.createCustomMessage(sessionId, sessionType, "", attachment, config);
        // Marked successful because the message is only stored locally and never sent.
        message.setStatus(MsgStatusEnum.success);
        // The true flag makes the SDK notify message observers of the saved message.
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    private static boolean checkLocalAntiSpam(IMMessage message) {
        if (!USE_LOCAL_ANTISPAM) {
            return true;
        }
        return true;
    }
}
