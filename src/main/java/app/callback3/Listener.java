package app.callback3;

/**
 * The type of AppComponents' state holder; callers use none of its members.
 */
public interface Listener {
}
