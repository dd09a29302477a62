package cn.droidlover.xdroidmvp.event;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Stand-in for the XDroidMvp library's RxJava event bus (not served here): post(event) hands the
 * event at once, on the posting thread, to everyone subscribed to its class (doSubscribe);
 * subscriptions are kept per owner (addSubscription) and released with unregister(owner), which
 * XActivity / XFragment call when they are destroyed.
 */
public class RxBusImpl {
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Object, CompositeSubscription> subscriptions = new HashMap<>();

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Subscription doSubscribe(Class<T> eventType, Action1<T> next, Action1<Throwable> error) {
        return bus.ofType(eventType).subscribe(next, error);
    }

    /** Opens the owner's subscription group (views whose useEventBus() is true). */
    public synchronized void register(Object owner) {
        if (!subscriptions.containsKey(owner)) {
            subscriptions.put(owner, new CompositeSubscription());
        }
    }

    public synchronized void addSubscription(Object owner, Subscription subscription) {
        CompositeSubscription group = subscriptions.get(owner);
        if (group == null) {
            group = new CompositeSubscription();
            subscriptions.put(owner, group);
        }
        group.add(subscription);
    }

    /** Ends every subscription added under the owner. */
    public synchronized void unregister(Object owner) {
        CompositeSubscription group = subscriptions.remove(owner);
        if (group != null) {
            group.unsubscribe();
        }
    }
}
