/*
 * Resource kinds that the return-page activities use to pick fallback texts and Learn more
 * destinations.
 */
package com.welvelix.photoeditor.more.customerback.constants;

public enum CustomerBackConstants$RESOURCE_TYPE {

    RESOURCE_FRAME,
    RESOURCE_LAYOUT,
    RESOURCE_STICKER,
    RESOURCE_BACKGROUND,
    RESOURCE_POSTER,

    FEATURE_RECOMMEND,
    TUTORIAL,
    SIMILAR_PHOTO
}
