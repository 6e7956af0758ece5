// Stand-in for the Croppy crop library's com.elvalia.croppylib.main.CroppyActivityViewModel (its crop screen is not in
// the build): it keeps the request and the result uri that it is handed.
package com.elvalia.croppylib.main;

import android.net.Uri;

public final class CroppyActivityViewModel {
    public CropRequest cropRequest;
    public Uri resultUri;

    public static void a(CroppyActivityViewModel viewModel, CropRequest request) {
        viewModel.cropRequest = request;
    }

    public static void b(CroppyActivityViewModel viewModel, CropRequest request) {
        viewModel.cropRequest = request;
    }

    public static void c(CroppyActivityViewModel viewModel, Uri uri) {
        viewModel.resultUri = uri;
    }
}
