/*
 * Declares an empty interface that adds no methods or constants.
 */
package app.config2;

public interface ConfigMarker
{
}
