package app.vote;

/**
 * Posted on the event bus when the vote is over (the vote-success dialog is closed); the vote
 * screen then finishes.
 */
public final class FinishVoteActivityEvent {
}
