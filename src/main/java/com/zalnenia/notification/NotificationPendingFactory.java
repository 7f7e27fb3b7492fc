package com.zalnenia.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalnenia.MainActivity;

public class NotificationPendingFactory {

    public enum NotifyMsgTypeEnum {

        UNDEF(-1),

        GOODS_DETAIL(1), //商品详情
        GOODS_LIST(2), //商品列表
        SHOP_DETAIL(3), //店铺详情
        SHOP_LIST(4); //店铺列表

        private final int value;

        private NotifyMsgTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        public static NotifyMsgTypeEnum typeOfEnum(int value) {
            for (NotifyMsgTypeEnum v : values()) {
                if (v.getValue() == value) {
                    return v;
                }
            }
            return UNDEF;
        }

    }

    private static int sRequestCode = (int) System.currentTimeMillis();
    private Context mContext;

    public NotificationPendingFactory(Context context) {
        this.mContext = context;
    }

    /**
     * create a PendingIntent for Notification
     */
    public PendingIntent create(String payloadJson) {
        Intent intent = new Intent();

        intent.setClass(this.mContext, MainActivity.class);
        intent.putExtra("sellerPayloadMsg", payloadJson);
        return this.createMsgPendingIntent(intent);
    }

    /**
     * create a PendingIntent for Notification
     */
    private PendingIntent createMsgPendingIntent(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(mContext, sRequestCode++, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
