package event;

/**
 * Posted on the EventBus when LayoutPreviewView replaced the photo of a collage piece, so that
 * listeners refresh what they show for it.
 */
public class FilterLoader {
}
