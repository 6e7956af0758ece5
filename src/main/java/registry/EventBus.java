/*
 * Groups Subscription objects under string keys and keeps the keys in first-seen order. It can
 * also list which result types are reachable from a given event type. Both methods are
 * synchronized on the instance, so the key list and the map change together.
 */
package registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import transform.Transformer;

public final class EventBus {
    public final ArrayList keys = new ArrayList();
    public final HashMap subscriptionsByKey = new HashMap();

    /**
     * Links an event type and a result type to the transformer that converts between them.
     */
    public static final class Subscription<T, R> {
        public final Class<T> eventType;
        public final Class<R> resultType;
        public final Transformer<T, R> transformer;

        public Subscription(@NonNull Class<T> cls, @NonNull Class<R> cls2, Transformer<T, R> transformer) {
            this.eventType = cls;
            this.resultType = cls2;
            this.transformer = transformer;
        }
    }

    @NonNull
    public final synchronized List<Subscription<?, ?>> getSubscriptions(@NonNull String str) {
        List list;
        // A key is added only once, so keys keeps insertion order without duplicates, and
        // findRegisteredTypes walks the buckets in that order.
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        // A missing bucket is created and stored, so every call returns the same live list for a
        // key, and callers can add to it.
        list = (List) this.subscriptionsByKey.get(str);
        if (list == null) {
            list = new ArrayList();
            this.subscriptionsByKey.put(str, list);
        }
		return list;
    }

    @NonNull
    public final synchronized ArrayList findRegisteredTypes(@NonNull Class cls, @NonNull Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            List list = (List) this.subscriptionsByKey.get((String) it.next());
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Subscription subscription = (Subscription) it2.next();
                    // A match needs an event type equal to or above cls and a result type equal to
                    // or below cls2. For example, cls=Integer with cls2=Object matches a
                    // Number-to-String subscription and adds String only once.
                    if (subscription.eventType.isAssignableFrom(cls) && cls2.isAssignableFrom(subscription.resultType) && !arrayList.contains(subscription.resultType)) {
                        arrayList.add(subscription.resultType);
                    }
                }
            }
        }
        return arrayList;
    }

}
