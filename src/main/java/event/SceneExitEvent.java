package event;

/**
 * Posted when the photo selector hands its photos to the next page.
 */
public final class SceneExitEvent {
}
