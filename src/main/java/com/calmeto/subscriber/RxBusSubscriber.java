package com.calmeto.subscriber;

/**
 * Receives the objects posted on the bus; a subclass overrides receive or onEvent.
 */
public abstract class RxBusSubscriber<T> extends RxSubscriber<T> {

    @Override
    public void onNext(T t) {
        receive(t);
    }

    public void receive(T t) {
        onEvent(t);
    }

    public void onEvent(T t) {
    }
}
