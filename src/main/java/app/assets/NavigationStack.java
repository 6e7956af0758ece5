/*
 * Process-wide stack of StackEntry objects, reached through Holder.instance, which the JVM creates
 * on the first access to Holder.
 */
package app.assets;

import androidx.annotation.NonNull;

import java.util.Stack;

public final class NavigationStack {

    @NonNull
    public final Stack<StackEntry> entries;

    public NavigationStack() {
        this.entries = new Stack<>();
    }


    public static final class Holder {
        public static final NavigationStack instance = new NavigationStack();
    }

    /**
     * Holds no state; entries are told apart only by identity.
     */
    public static final class StackEntry {
    }
}
