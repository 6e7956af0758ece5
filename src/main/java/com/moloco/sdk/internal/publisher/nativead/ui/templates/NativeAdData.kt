package com.moloco.sdk.internal.publisher.nativead.ui.templates

/**
 * Collection of data used to populate the native ad.
 * @property title The title of the ad.
 * @property body The description or body text of the ad. This is optional and can be null.
 * @property icon The icon associated with the ad.
 * @property rating The rating information for the ad. This is optional and can be null.
 * @property cta The call-to-action button data for the ad.
 * @property onAdClick A callback that is triggered when the ad is clicked. This is optional and can be null.
 * @property onDismiss A callback that is triggered when the ad is dismissed. This is optional and can be null.
 */
public open class NativeAdData(
    public val title: AdText,
    public val body: AdText?,
    public val icon: AdIcon,
    public val rating: Rating?,
    public val cta: CallToAction,
    public val onAdClick: (() -> Unit)?,
    public val onDismiss: (() -> Unit)?
) {
    /**
     * Represents a rating for an ad.
     * @property stars The rating value, shown out of 5 stars.
     * @property onClick A callback that is triggered when the rating is clicked. This is optional and can be null.
     */
    public class Rating(
        public val stars: Float,
        public val onClick: (() -> Unit)?
    )

    /**
     * Represents the data for the call-to-action button in an ad.
     * @property text The text to be displayed on the call-to-action button.
     * @property onClick A callback that is triggered when the call-to-action button is clicked.
     */
    public class CallToAction(
        public val text: String,
        public val onClick: () -> Unit
    )

    /**
     * Represents an icon associated with an ad.
     * @property uri The URI of the icon image.
     * @property onClick A callback that is triggered when the icon is clicked. This is optional and can be null.
     */
    public class AdIcon(
        public val uri: String,
        public val onClick: (() -> Unit)?
    )

    /**
     * Represents a text element within an ad, such as the ad title or description.
     * @property text The actual text content of the ad.
     * @property onClick A callback that is triggered when the text is clicked. This is optional and can be null.
     */
    public class AdText(
        public val text: String,
        public val onClick: (() -> Unit)?
    )
}
