package app.mivenor;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ImageLoader2 {
	/**
	 * Throws ClassCastException unless the returned manager is an ImageRequestBuilder.
	 */
	public static @NonNull ImageRequestBuilder getRequestManager(@NonNull Context context) {
		return (ImageRequestBuilder)com.bumptech.glide.c_2.d(context).f(context);
	}
}
