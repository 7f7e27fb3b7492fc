package com.calvetec.notification.bean;

import java.io.Serializable;

public class Meta implements Serializable {

    /**
     * Keep this value fixed so that stored or transmitted Meta objects can still be deserialized
     * after the class changes.
     */
    private static final long serialVersionUID = 6476255894436619847L;

    private int tagOne;

    /**
     * JavaBeans tools see this as a property named "ring", because its accessors are isRing and
     * setRing.
     */
    private boolean isRing;

    //通知提醒方式
    private String remindWay;

    public int getTagOne() {
        return tagOne;
    }

    public void setTagOne(int tagOne) {
        this.tagOne = tagOne;
    }

    public boolean isRing() {
        return isRing;
    }

    public void setRing(boolean ring) {
        isRing = ring;
    }

    public String getRemindWay() {
        return remindWay;
    }

    /**
     * Stores the value as given, with no check, so the value may be null.
     */
    public void setRemindWay(String remindWay) {
        this.remindWay = remindWay;
    }

}
