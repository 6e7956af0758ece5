/*
 * Entries name methods by string, which EventBus resolves on the subscriber class, so renaming a
 * subscriber method means updating its entry.
 */
package app.eventindex;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * One subscriber method of the index: EventBus's {@link SubscriberMethodInfo} at the default priority.
 */
public class SubscriberMethod extends SubscriberMethodInfo {

    public SubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode, boolean sticky) {
        super(methodName, eventType, threadMode, 0, sticky);
    }
}
