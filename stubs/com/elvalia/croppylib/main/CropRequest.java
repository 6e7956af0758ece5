// Stand-in for the Croppy crop library's com.elvalia.croppylib.main.CropRequest (its crop screen is not in the build):
// what is to be cropped and where the result goes.
package com.elvalia.croppylib.main;

import android.net.Uri;

public final class CropRequest {
    public final Uri sourceUri;
    public final Uri destinationUri;

    public CropRequest(Uri sourceUri, Uri destinationUri) {
        this.sourceUri = sourceUri;
        this.destinationUri = destinationUri;
    }
}
