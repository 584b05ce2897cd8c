/*
 * Provides an app-wide event bus over one PublishSubject. post pushes any object, and postCoded
 * wraps the object with an integer code. observe and observeCoded return filtered views of that
 * same stream. A subscriber only receives events posted after it subscribes, because a
 * PublishSubject keeps no history.
 */
package com.jz.good.chongwu;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

//******************************************RxBus**********************************************************
public class RxBus {

    private static volatile RxBus instance;

    /**
     * Double-checked locking. The volatile field makes the instance built inside the lock visible
     * to threads that read it without taking the lock.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    //主题
    private final PublishSubject<Object> subject = PublishSubject.create();

    /**
     * 获取被观察者
     */
    public Observable asObservable() {
        return subject;
    }

    /**
     * 发送一个新事件
     */
    public void post(Object object) {
        // The event is delivered to the current subscribers on the thread that calls post.
        subject.onNext(object);
    }

    /**
     * 根据传递的 code 发送一个新事件
     */
    public void postCoded(int code, Object object) {
        subject.onNext(new BusEvent(code, object));
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     *
     * @param eventType 事件类型
     */
    public <T> Observable<T> observe(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    /**
     * 根据传递的 code 和 eventType 类型返回特定类型(eventType)的 被观察者
     *
     * @param code      事件code
     * @param eventType 事件类型
     */
    public <T> Observable<T> observeCoded(int code, Class<T> eventType) {
        // Only BusEvent items, as produced by postCoded, pass this filter. A coded event is
        // dropped when its code differs or when its payload is not an instance of eventType; a
        // null payload does not match any type.
        return subject.ofType(BusEvent.class)
                .filter(new Predicate<BusEvent>() {
                    @Override
                    public boolean test(BusEvent event) {
                        return event.code == code && eventType.isInstance(event.payload);
                    }
                })
                .map(new Function<BusEvent, T>() {
                    @Override
                    public T apply(BusEvent event) {
                        // This is an unchecked cast, made after the filter has confirmed that the
                        // payload is an instance of eventType.
                        return (T) event.payload;
                    }
                });
    }

    /**
     * 根据 eventCode 和 payload 包装事件类型
     */
    class BusEvent {

        public BusEvent(int code, Object payload) {
            this.code = code;
            this.payload = payload;
        }

        int code;
        Object payload;
    }
}
