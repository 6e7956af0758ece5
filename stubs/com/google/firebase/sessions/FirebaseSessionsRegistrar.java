// Stand-in for Firebase Sessions' registrar (firebase-sessions, not served): no session is collected,
// so the component it builds is the container's own instance of the type, when it has one.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    public static Object b(ComponentContainer container) {
        return container.get(FirebaseSessionsRegistrar.class);
    }
}
