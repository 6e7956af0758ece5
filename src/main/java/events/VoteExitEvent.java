package events;

/**
 * Posted on the EventBus when the user leaves the vote (the vote-exit dialog's close button), so
 * that the vote screen closes too.
 */
public final class VoteExitEvent {
}
