// Stand-in for the Croppy SDK's com.elvalia.croppylib.ui.ImageCropFragment (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.elvalia.croppylib.ui;

public class ImageCropFragment extends androidx.fragment.app.Fragment {
    public static void c(ImageCropFragment fragment, android.view.View view) {}

    public static void d(ImageCropFragment fragment, android.view.View view) {}
}
