package com.calmeto.subscriber;

/**
 * Receives the objects posted on the bus.
 */
public abstract class EventSubscriber<T> extends RxSubscriber<T> {

    @Override
    public void onNext(T t) {
        onEvent(t);
    }

    public abstract void onEvent(T t);
}
