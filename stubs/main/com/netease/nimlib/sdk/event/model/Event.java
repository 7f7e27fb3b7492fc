// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk.event.model;

public class Event {
    private final int eventValue;
    private final String publisherAccount;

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
