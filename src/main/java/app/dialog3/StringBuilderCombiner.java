/*
 * Merges two StringBuilders by appending the second onto the first and returning the mutated
 * first.
 */
package app.dialog3;

import java.util.function.BinaryOperator;

public final class StringBuilderCombiner implements BinaryOperator
{
    @Override
    public final Object apply(final Object o, final Object other)
    {
        return ((StringBuilder) o).append((StringBuilder) other);
    }
}
