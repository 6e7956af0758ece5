/*
 * Pairs one subscriber class with its SubscriberMethod entries for an EventBus subscriber index,
 * adding nothing beyond the fixed constructor arguments.
 */
package app.eventindex;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;

/**
 * The subscriber methods of one class: EventBus's {@link SimpleSubscriberInfo}, which also looks at the superclass.
 */
public class SubscriberInfo extends SimpleSubscriberInfo {

    public SubscriberInfo(Class<?> subscriberClass, SubscriberMethod[] methods) {
        super(subscriberClass, true, methods);
    }
}
