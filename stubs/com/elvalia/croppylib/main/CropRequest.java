// Stand-in for the Croppy library's main.CropRequest (com.elvalia.croppylib is not served): what
// the crop screen crops (sourceUri, or the shared BitmapCache picture when it is Uri.EMPTY), where
// it writes the result (destinationUri, or a cache file when it is Uri.EMPTY) and the request code
// the result comes back under.
package com.elvalia.croppylib.main;

import android.net.Uri;

import java.util.List;

public abstract class CropRequest {
    private final Uri sourceUri;
    private final Uri destinationUri;
    private final int requestCode;
    private final CroppyTheme croppyTheme;

    protected CropRequest(Uri sourceUri, Uri destinationUri, int requestCode, CroppyTheme croppyTheme) {
        this.sourceUri = sourceUri;
        this.destinationUri = destinationUri;
        this.requestCode = requestCode;
        this.croppyTheme = croppyTheme;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public Uri getDestinationUri() {
        return destinationUri;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public CroppyTheme getCroppyTheme() {
        return croppyTheme;
    }

    /** A crop whose frame the user sets; excludedAspectRatios are not offered (this stand-in offers none). */
    public static class Manual extends CropRequest {
        private final List<Object> excludedAspectRatios;

        public Manual(Uri sourceUri, Uri destinationUri, int requestCode, List<Object> excludedAspectRatios, CroppyTheme croppyTheme) {
            super(sourceUri, destinationUri, requestCode, croppyTheme);
            this.excludedAspectRatios = excludedAspectRatios;
        }

        public List<Object> getExcludedAspectRatios() {
            return excludedAspectRatios;
        }
    }
}
