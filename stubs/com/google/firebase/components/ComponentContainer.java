// Stand-in for Firebase's com.google.firebase.components.ComponentContainer (firebase-components, not served).
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);
}
