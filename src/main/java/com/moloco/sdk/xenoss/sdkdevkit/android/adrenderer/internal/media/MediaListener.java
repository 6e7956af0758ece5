/*
 * An empty interface with no methods, so implementing it adds no behavior by itself.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public interface MediaListener {
}
