/*
 * Holds content that an input method commits (a content URI, its clip description and an optional
 * link URI) behind one ContentInfo interface with two implementations. On API 25 (N_MR1) and above
 * the data lives in a platform InputContentInfo, so unwrap() returns that object and
 * requestPermission() reaches the platform. Below that level the three values are kept as plain
 * fields, unwrap() gives null and requestPermission() does nothing. Callers read through impl and
 * need not check the API level themselves.
 */
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputContent {
    public final ContentInfo impl;

    public InputContent(@NonNull Uri uri, @NonNull ClipDescription clipDescription, @Nullable Uri uri2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.impl = new ApiContentInfo(uri, clipDescription, uri2);
        } else {
            this.impl = new FallbackContentInfo(uri, clipDescription, uri2);
        }
    }

    /**
     * Takes an existing platform-backed wrapper as it is, so this is the path for content that
     * already arrives as an InputContentInfo.
     */
    public InputContent(@NonNull ApiContentInfo apiContentInfo) {
        this.impl = apiContentInfo;
    }

    public static final class ApiContentInfo implements ContentInfo {
        @NonNull
        public final InputContentInfo info;

        public ApiContentInfo(@NonNull Uri uri, @NonNull ClipDescription clipDescription, @Nullable Uri uri2) {
            this.info = new InputContentInfo(uri, clipDescription, uri2);
        }

        /**
         * The argument must be an InputContentInfo; anything else fails with ClassCastException
         * here rather than at a later use.
         */
        public ApiContentInfo(@NonNull Object obj) {
            this.info = (InputContentInfo) obj;
        }

        @Override
        @NonNull
        public final Object unwrap() {
            return this.info;
        }

        @Override
        @NonNull
        public final Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public final void requestPermission() {
            this.info.requestPermission();
        }

        @Override
        @Nullable
        public final Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        @NonNull
        public final ClipDescription getDescription() {
            return this.info.getDescription();
        }
    }

    public static final class FallbackContentInfo implements ContentInfo {

        @NonNull
        public final Uri contentUri;

        @NonNull
        public final ClipDescription description;

        @Nullable
        public final Uri linkUri;

        public FallbackContentInfo(@NonNull Uri uri, @NonNull ClipDescription clipDescription, @Nullable Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        @Nullable
        public final Object unwrap() {
            // Null tells callers there is no platform object to attach, unlike the API path, which
            // returns its InputContentInfo.
            return null;
        }

        @Override
        @NonNull
        public final Uri getContentUri() {
            return this.contentUri;
        }

        /**
         * Does nothing, so calling it before the URI is read never throws here.
         */
        @Override
        public final void requestPermission() {
        }

        @Override
        @Nullable
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        @NonNull
        public final ClipDescription getDescription() {
            return this.description;
        }
    }

    public interface ContentInfo {

        @Nullable
        Object unwrap();

        @NonNull
        Uri getContentUri();

        void requestPermission();

        @Nullable
        Uri getLinkUri();

        @NonNull
        ClipDescription getDescription();
    }
}
