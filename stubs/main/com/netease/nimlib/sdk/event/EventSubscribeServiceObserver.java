// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.event.model.Event;

import java.util.List;

public class EventSubscribeServiceObserver {
    public void observeEventChanged(Observer<List<Event>> observer, boolean register) {
        List<Observer<List<Event>>> observers = NIMClient.getService(EventSubscribeService.class).observers;
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
