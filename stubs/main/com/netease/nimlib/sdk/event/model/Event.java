// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk.event.model;

import java.io.Serializable;

public class Event implements Serializable {
    private final int eventValue;
    private final String publisherAccount;

    /** eventValue 1: the publisher is online, 2: offline. */
    public Event(int eventValue, String publisherAccount) {
        this.eventValue = eventValue;
        this.publisherAccount = publisherAccount;
    }

    public int getEventValue() {
        return eventValue;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }
}
