/*
 * Holds three untyped values and adapts them to several callback interfaces, forwarding each event
 * to a listener or a static handler. Each callback method casts the fields to the types it needs,
 * so only the method matching how the fields were filled can run without a ClassCastException.
 */
package ads;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.applovin.impl.gc_2;
import com.applovin.impl.mc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.td_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.graffiti.LineBrushAdapter;

public final class PaidAdCallback implements ListenerRegistry.ListenerAction,gc_2.a_2,OnPaidEventListener,LineBrushAdapter.LineBrushListener{

    public final Object adapter;
    public final Object params;
    public final Object placement;

    /**
     * The generic constructor takes its arguments as adapter, placement, params, an order unlike
     * the typed constructor.
     */
    public PaidAdCallback(Object adapter,Object placement,Object params){
        this.adapter=adapter;
        this.placement=placement;
        this.params=params;
    }

    public PaidAdCallback(GoogleMediationAdapter adapter,MaxAdapterResponseParameters params,String placement){
        this.adapter=adapter;
        this.params=params;
        this.placement=placement;
    }

    @Override
    public final void accept(AdsManager.AdEventListener adEventListener){
        adEventListener.onAdError((AdType)this.adapter,(String)this.placement,(String)this.params);
    }

    @Override
    public final void a(Object obj){
        // Forwards the stored fields and the event object, cast to s0_2, to r0_2.v.
        r0_2.v((s0_2.a_2)this.adapter,(mc_2)this.placement,(td_2)this.params,(s0_2)obj);
    }

    @Override
    public final void onPaidEvent(AdValue adValue){
        // Passes the paid-event value, with the adapter, params and placement, to the adapter's
        // static f method.
        GoogleMediationAdapter.f((GoogleMediationAdapter)this.adapter,
                (MaxAdapterResponseParameters)this.params,(String)this.placement,adValue);
    }
}
