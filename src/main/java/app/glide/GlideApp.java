/*
 * Static entry for typed Glide requests. Glide.with(context) gives the request manager for that
 * context, cast to GlideRequests, so callers reach GlideRequest's typed methods.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideApp {
	/**
	 * Throws ClassCastException unless the returned manager is a GlideRequests.
	 */
	public static @NonNull GlideRequests getRequestManager(@NonNull Context context) {
		return (GlideRequests)Glide.with(context);
	}

	/**
	 * Same call as getRequestManager(context).
	 */
	public static @NonNull GlideRequests with(@NonNull Context context) {
		return getRequestManager(context);
	}
}
