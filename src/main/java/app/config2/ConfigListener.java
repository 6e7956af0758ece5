package app.config2;

/**
 * Marks the object that ConfigComponent tells when remote config is ready or refreshed.
 */
public interface ConfigListener
{
}
