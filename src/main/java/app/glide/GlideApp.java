package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideApp {
	/**
	 * Throws ClassCastException unless the returned manager is an ImageRequestBuilder.
	 */
	public static @NonNull ImageRequestBuilder getRequestManager(@NonNull Context context) {
		return (ImageRequestBuilder)Glide.with(context);
	}

	/**
	 * Same call as getRequestManager(context).
	 */
	public static @NonNull ImageRequestBuilder with(@NonNull Context context) {
		return getRequestManager(context);
	}
}
