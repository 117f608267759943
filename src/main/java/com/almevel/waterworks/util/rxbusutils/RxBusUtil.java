package com.almevel.waterworks.util.rxbusutils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: events go to those subscribed at the time they are sent.
 */
public class RxBusUtil {

    private static final RxBusUtil INSTANCE = new RxBusUtil();

    /**
     * Serialized, so send may be called from several threads. PublishSubject keeps no past events,
     * so late subscribers miss them.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    private RxBusUtil() {
    }

    public static RxBusUtil getInstance() {
        return INSTANCE;
    }

    public void send(Object event) {
        mBus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return mBus;
    }
}
