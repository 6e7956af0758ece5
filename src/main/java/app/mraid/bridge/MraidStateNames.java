/*
 * Maps each of the five state-machine states to a lowercase string name, for example EXPANDED to
 * "expanded".
 */
package app.mraid.bridge;

import androidx.annotation.NonNull;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;

public final class MraidStateNames {
    @NonNull
    public static String stateToString(@NonNull MraidStateMachineFactory.State state) {
        // A null state makes the enum switch throw NullPointerException before any case is tried.
        switch (state) {
            case LOADING:
                return "loading";
            case DEFAULT:
                return "default";
            case RESIZED:
                return "resized";
            case EXPANDED:
                return "expanded";
            case HIDDEN:
                return "hidden";
            default:
                // Reached only by an enum constant other than the five listed; it throws rather
                // than invent a name.
                throw new IllegalArgumentException("Unknown state: " + state);
        }
    }
}
