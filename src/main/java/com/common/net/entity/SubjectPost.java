/*
 * Pairs one request's form parameters with the ProgressSubscriber that gets its answer.
 * HttpManager reads both through the getters, and both are fixed when the object is built, so one
 * instance stands for one request.
 */
package com.common.net.entity;

import com.common.net.subscribers.ProgressSubscriber;

import java.util.Map;

/** One request: its parameters and the subscriber that gets the answer. */
public class SubjectPost {
    private final ProgressSubscriber subscriber;
    private final Map<String, Object> params;

    public SubjectPost(ProgressSubscriber subscriber, Map<String, Object> params) {
        this.subscriber = subscriber;
        this.params = params;
    }

    public ProgressSubscriber getSubscriber() {
        return subscriber;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
