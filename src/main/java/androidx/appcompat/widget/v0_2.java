/*
 * Two stateless helpers: one posts a new EditStateChangedEvent on the given bus so its subscribers
 * learn the edit changed, and one joins two strings around a separator.
 */
package androidx.appcompat.widget;

import org.greenrobot.eventbus.EventBus;

import app.core.editor.main.business.event.EditStateChangedEvent;

/**
 * Small helpers that the shrinker outlined from the program's own code (joining a key, telling
 * the bus that the edit changed) and placed in this package.
 */
public final class v0_2 {

    private v0_2() {
    }

    /** Posts an {@link EditStateChangedEvent} on {@code bus}. */
    public static void f(EventBus bus) {
        bus.post(new EditStateChangedEvent());
    }

    /** {@code first + separator + second}. */
    public static String l(String first, String separator, String second) {
        // Example: "a", ":" and "b" give "a:b".
        return first + separator + second;
    }
}
