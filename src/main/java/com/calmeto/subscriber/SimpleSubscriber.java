package com.calmeto.subscriber;

/**
 * Hands every item on as it comes, without looking into it; a subclass overrides onReceive or
 * onSuccess.
 */
public abstract class SimpleSubscriber<T> extends RxSubscriber<T> {

    @Override
    public void onNext(T t) {
        onReceive(t);
    }

    public void onReceive(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }
}
