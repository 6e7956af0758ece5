/*
 * A single callback that receives a SafeCallback, which the annotation marks as non-null.
 */
package app.events;

import androidx.annotation.NonNull;

import callback.SafeCallback;

public interface Listener
{
    void handle(@NonNull SafeCallback callback);
}
