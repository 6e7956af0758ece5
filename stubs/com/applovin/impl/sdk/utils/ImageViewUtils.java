// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.utils.ImageViewUtils (not served): ad images are never loaded, so the view keeps what it shows.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public final class ImageViewUtils {

    public static void e(Uri uri, ImageView imageView) {
    }

    public static void g(com.applovin.impl.sdk.j_2 sdk, android.graphics.Bitmap bitmap, ImageView imageView) {
    }
}
