/*
 * Delivers posted objects to the subscribers present at the moment of posting. Untagged posts go
 * out as they are. Tagged posts are wrapped in TaggedEvent, so only subscribers for the matching
 * tag unwrap them.
 */
package com.calmeto.utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: posted objects reach every current subscriber.
 */
public class RxBus {
    private static final RxBus instance = new RxBus();

    /**
     * toSerialized lets several threads post without their deliveries overlapping.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return instance;
    }

    public static RxBus getDefault() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Posts event so that only toTaggedObservable(..., tag) subscribers receive it.
     */
    public void postWithTag(Object event, String tag) {
        bus.onNext(new TaggedEvent(tag, event));
    }

    public Observable<Object> toObservable() {
        // Leaves out tagged wrappers, so tagged posts reach only subscribers for their tag.
        return bus.filter(o -> !(o instanceof TaggedEvent));
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Observable<T> ofType(Class<T> eventType) {
        return toObservable(eventType);
    }

    public <T> Observable<T> toTaggedObservable(Class<T> eventType, String tag) {
        // postWithTag("x", "A") reaches a String subscriber for tag A, but not one for tag B and
        // not toObservable().
        return bus.ofType(TaggedEvent.class).filter(e -> e.tag.equals(tag)).map(e -> e.event).ofType(eventType);
    }

    private static class TaggedEvent {
        final String tag;
        final Object event;

        TaggedEvent(String tag, Object event) {
            this.tag = tag;
            this.event = event;
        }
    }
}
