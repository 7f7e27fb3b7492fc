// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventSubscribeService {
    final List<Observer<List<Event>>> observers = new ArrayList<>();
    private final Set<String> subscribed = new HashSet<>();

    public InvocationFuture<List<String>> subscribeEvent(EventSubscribeRequest request) {
        subscribed.addAll(request.getPublishers());
        return new InvocationFuture<>(200, new ArrayList<>());
    }

    public void publishEvent(Event event) {
        if (subscribed.contains(event.getPublisherAccount())) {
            for (Observer<List<Event>> observer : new ArrayList<>(observers)) {
                observer.onEvent(Collections.singletonList(event));
            }
        }
    }
}
