package com.zalnenia.notification;

import com.zalnenia.R;

public class SellerNotificationConfig {
    public int smallIconRes;
    public int largeIconRes;
    public String contentTitle;
    public boolean vibrate;
    public boolean ring;

    public SellerNotificationConfig() {
        this.smallIconRes = R.drawable.icon_seller_notifiy_small;
        this.largeIconRes = R.mipmap.ic_launcher;
        this.contentTitle = "销售助手";
        this.vibrate = true;
        this.ring = true;
    }
}
