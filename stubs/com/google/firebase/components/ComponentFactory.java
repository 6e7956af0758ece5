// Stand-in for Firebase's com.google.firebase.components.ComponentFactory (firebase-components, not served).
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
