/*
 * Receives Google API client connection failures and hands each ConnectionResult straight to
 * e6_2.a; it keeps no state, so one instance can be shared.
 */
package app.dispatch2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.e6_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    public ConnectionFailedListener() {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        e6_2.a(connectionResult);
    }

}
