/*
 * Dialog click handler that passes the stored geolocation permission callback and origin, together
 * with the dialog and the pressed button, to wa_2.b.
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.wa_2;

public final class GeolocationDenyListener implements DialogInterface.OnClickListener {

    public final GeolocationPermissions.Callback callback;
    public final String origin;

    /**
     * The constructor takes origin first and callback second; both stay fixed for every click.
     */
    public GeolocationDenyListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        wa_2.b(this.callback, this.origin, dialog, which);
    }

}
