/*
 * Merges two StringBuilders by appending the second, wrapped in square brackets, onto the first
 * and returning that same mutated first builder; for example "a" and "b" give "a[b]".
 */
package app.dialog3;

import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;

import java.util.function.BinaryOperator;

import app.log2.Logger;

public final class BracketedJoiner implements BinaryOperator
{
    @Override
    public final Object apply(final Object o, final Object other)
    {
        final StringBuilder str = (StringBuilder) o;
        final StringBuilder inner = (StringBuilder) other;
        final Logger logger = AppRateDialogFragment.LOG;
        return str.append('[')
                .append(inner).append(']');
    }
}
