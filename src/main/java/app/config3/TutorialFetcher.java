/*
 * Fetches tutorial content over HTTP without blocking and hands the body text or a failure to a
 * TutorialCallback. A boolean in the private "main" preferences chooses the staging host over the
 * production host. Both URLs are otherwise built the same way, with country and language query
 * parameters added after a fixed project parameter. The callbacks run on OkHttp's background
 * thread, not on the caller's thread.
 */
package app.config3;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.util.LocaleUtils;
import app.util.StringUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

final public class TutorialFetcher {

	public static void fetchTutorial(TutorialCallback callback, Context context) throws IOException {
		// Production is the default. It is used when the preferences are unavailable or the flag
		// is unset.
		boolean useStagingServer = false;
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"main", Context.MODE_PRIVATE);
		if (sharedPreferences != null) {
			useStagingServer = sharedPreferences.getBoolean("use_staging_server", false);
		}
		Uri fetchUri;
		if (useStagingServer) {
			// Country and language come from LocaleUtils' locale. The two branches differ only in
			// the host.
			fetchUri = Uri.parse("https://help-staging.example/tutorial?project=collage.minebex.collagemaker.photoeditor.photogrid")
					.buildUpon()
					.appendQueryParameter("country", LocaleUtils.getLocale().getCountry())
					.appendQueryParameter("language", StringUtils.defaultIfEmpty(LocaleUtils.getLocale().getLanguage(), ""))
					.build();
		} else {
			fetchUri = Uri.parse("https://help.example/tutorial?project=collage.minebex.collagemaker.photoeditor.photogrid")
					.buildUpon()
					.appendQueryParameter("country", LocaleUtils.getLocale().getCountry())
					.appendQueryParameter("language", StringUtils.defaultIfEmpty(LocaleUtils.getLocale().getLanguage(), ""))
					.build();
		}
		// A new client is created for every fetch.
		OkHttpClient client = new OkHttpClient();
		Request.Builder builder = new Request.Builder();
		builder.url(fetchUri.toString());
		builder.method("GET", null);
		// enqueue returns at once. The callbacks below run later on OkHttp's dispatcher thread, so
		// callers must switch threads before touching views.
		client.newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(@NonNull Call call, @NonNull IOException e) {
				callback.onFailure();
			}

			@Override
			public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
				// A non-success status or a null body closes the response and calls onFailure.
				if (response.isSuccessful()) {
					ResponseBody responseBody = response.body();
					if (responseBody != null) {
						// string() reads the whole body, so it has to run before close releases
						// the connection.
						String responseBodyString = responseBody.string();
						response.close();
						callback.onSuccess(responseBodyString);
						return;
					}
				}
				response.close();
				callback.onFailure();
			}
		});
	}

	/**
	 * Receives the outcome of a fetch. onSuccess gets the body text of a successful response.
	 */
	public interface TutorialCallback {
		void onFailure();
		void onSuccess(String responseBodyString);
	}
}
