package com.common.net.listener;

/** What a request's caller does with its start, answer, failure and end. */
public interface HttpOnNextListener {
    void onStart();

    void onComplete();

    void onNext(Object resulte);

    void onFail(Object resulte);
}
