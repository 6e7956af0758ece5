/*
 * One no-argument method that returns an untyped Object.
 */
package inject;

/**
 * Hands out a value on demand; what it returns and when it is made is up to the implementation.
 */
public interface Provider {

    Object get();
}
