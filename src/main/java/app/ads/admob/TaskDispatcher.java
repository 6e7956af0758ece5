/*
 * Packs several single-method callbacks into one class with three untyped fields and a selector,
 * and each method casts the fields to the types its caller supplied. a and onPaidEvent branch on
 * me, forwarding to AppLovin internals or reporting rewarded-interstitial revenue. execute and
 * then ignore me. then opens the Firebase Remote Config realtime stream connection after both
 * installation tasks succeed, and turns each failure into a failed Task.
 */
package app.ads.admob;

import android.util.Log;

import com.velvotra.core.model.AdType;
import com.applovin.impl.e9_2;
import com.applovin.impl.fe_2;
import com.applovin.impl.fi_2;
import com.applovin.impl.gc_2;
import com.applovin.impl.mc_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.p5_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.td_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;

public final class TaskDispatcher implements OnPaidEventListener, fi_2.a_2, gc_2.a_2, q9.a_2.a_3, fb.n_2.a_2, Continuation {

    /**
     * What these hold depends on the call path. Each method casts them to its own types, so a
     * mismatch throws ClassCastException.
     */
    public final Object field,field_two,field_thre;
    public final int me;

    @Override
    public final void a(final Object value) {
        // Selectors 2 and 1 have their own helpers. Every other value, including 0 and 4, goes to
        // r0_2.i with the callback value as the last argument.
        switch ( me )
        {
            case 2:
                r0_2.G((s0_2.a_2)this.field, (e9_2)this.field_two, (p5_2)this.field_thre,(s0_2)value);
                break;
            case 1:
                MediationServiceImpl.d((MediationServiceImpl)this.field, (fe_2)this.field_two,(com.applovin.impl.mediation.ads.a_2.a_3)this.field_thre,(String)value);
                break;
            default:
                r0_2.i((s0_2.a_2)this.field, (mc_2)this.field_two, (td_2)this.field_thre, (s0_2)value);
                break;
        }

    }

    @Override
    public final Object execute() {
        ((n9.b_2)this.field).d.k( (i9.s_2)this.field_two, (i9.n_2) this.field_thre );
        ((n9.b_2)this.field).a.b( (i9.s_2)this.field_two, 1 );
        return( null );
    }

    @Override
    public final void invoke( Object listener) {
        // No listener callback for this event
    }

    @Override
    public final void onPaidEvent( AdValue adValue) {
        // Selector 0 reports revenue for the provider's current rewarded interstitial. Any other
        // value, including the 4 set by the three-argument constructor, forwards to the mediation
        // adapter.
        switch ( me )
        {
            case 0:
                {
                    AdmobRewardedInterstitialProvider provider = (AdmobRewardedInterstitialProvider)this.field;
                    AdmobIlrdReportHelper.reportAdRevenue(provider.context, AdType.RewardedInterstitial,
                            provider.rewardedInterstitialAd.getAdUnitId(), provider.rewardedInterstitialAd.getResponseInfo(),
                            adValue, (String)this.field_two, (String)this.field_thre, provider.adConfig);
                    break;
                }
            default:
                GoogleMediationAdapter.j((GoogleMediationAdapter)this.field, (MaxAdapterResponseParameters)this.field_thre,
                        (String)this.field_two, adValue);
                break;
        }

    }

    @Override
    public final Object then( Task task ) {
        com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) this.field;
        Task tokenTask = (Task)this.field_two;
        Task installationIdTask = (Task)this.field_thre;
        Task resultTask;
        // The token task is checked first, so when both tasks failed only the token error is
        // reported.
        if (!tokenTask.isSuccessful()) {
            Exception exception = tokenTask.getException();
            resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.",
                    exception));
        } else if (!installationIdTask.isSuccessful()) {
            Exception exception = installationIdTask.getException();
            resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.",
                    exception));
        } else {
            HttpURLConnection connection;
            try {
                URL url = null;
                try {
                    String namespace = client.l;
                    uc.e_2 firebaseApp = client.h;
                    firebaseApp.a();
                    String applicationId = firebaseApp.c.b;
                    // Capture group 1 of pattern q, matched against the application id, fills the
                    // project segment, and the namespace fills the second placeholder.
                    Matcher matcher = com.google.firebase.remoteconfig.internal.d_2.q.matcher(applicationId);
                    String urlString = String.format("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations",
                            matcher.matches() ? matcher.group(1) : null, namespace);
                    url = new URL(urlString);
                } catch (MalformedURLException e) {
                    Log.e("FirebaseRemoteConfig", "URL is malformed");
                }
                // The connection is only created here. client.h receives it along with the
                // installation id and auth token, and this method never reads the stream.
                connection = (HttpURLConnection) url.openConnection();
                String token = ((be.f_2) tokenTask.getResult()).a();
                client.h(connection, (String) installationIdTask.getResult(), token);
            } catch (IOException e) {
                return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection",
                        e));
            }
            // The successful Task carries the HttpURLConnection itself to the next stage.
            resultTask = Tasks.forResult(connection);
        }
        return resultTask;

    }

    /**
     * Fixes me at 4 and stores the ad unit id in field_two and the parameters in field_thre, the
     * slots that the default branch of onPaidEvent reads.
     */
    public TaskDispatcher( GoogleMediationAdapter adapter, MaxAdapterResponseParameters parameters, String adUnitId ) {
        this.me = 4;
        this.field = adapter;
        this.field_thre = parameters;
        this.field_two = adUnitId;
    }

    /**
     * The int comes second in the argument list, but it only sets the selector.
     */
    public TaskDispatcher( Object first, int me, Object second, Object third ) {
        this.me = me;
        this.field = first;
        this.field_two = second;
        this.field_thre = third;
    }

}
