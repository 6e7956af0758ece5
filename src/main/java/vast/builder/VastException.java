/*
 * Checked exception carrying only a message, which may be null as the annotation allows.
 */
package vast.builder;

import androidx.annotation.Nullable;

public final class VastException extends Exception {
    public VastException(@Nullable String message) {
        super(message);
    }
}
