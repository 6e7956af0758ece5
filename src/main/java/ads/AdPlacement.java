/*
 * Immutable description of a native ad layout. It holds the layout resource to inflate and the
 * view ids inside it that receive the media, icon, title, body, options and call-to-action assets.
 */
package ads;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * The layout a native ad is shown in, with the ids of the views the ad's assets go to.
 */
public final class AdPlacement {
    @LayoutRes
    public final int layoutId;
    @IdRes
    public final int mediaViewContainerId;
    @IdRes
    public final int iconImageViewId;
    @IdRes
    public final int titleTextViewId;
    @IdRes
    public final int bodyTextViewId;
    @IdRes
    public final int optionsContentViewId;
    @IdRes
    public final int callToActionId;

    /**
     * All seven arguments are ints in a fixed order, so swapping two ids still compiles. Callers
     * must pass them in exactly this order, as DeferredCallback does.
     */
    public AdPlacement(@LayoutRes int layoutId, @IdRes int mediaViewContainerId, @IdRes int iconImageViewId,
                       @IdRes int titleTextViewId, @IdRes int bodyTextViewId, @IdRes int optionsContentViewId,
                       @IdRes int callToActionId) {
        this.layoutId = layoutId;
        this.mediaViewContainerId = mediaViewContainerId;
        this.iconImageViewId = iconImageViewId;
        this.titleTextViewId = titleTextViewId;
        this.bodyTextViewId = bodyTextViewId;
        this.optionsContentViewId = optionsContentViewId;
        this.callToActionId = callToActionId;
    }
}
