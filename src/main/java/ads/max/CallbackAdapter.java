/*
 * Lets one object serve as any of four unrelated callbacks by holding three untyped references
 * that each callback method casts to the types it needs. The values given to the constructor must
 * therefore match the callback the instance is registered for. The mosaic callback places its
 * result as a brush sticker on the editor canvas and closes the picker, and the native-ad callback
 * fills a poster download dialog's container. The two remaining callbacks pass their arguments,
 * together with the stored fields, to static methods of the ad SDK classes.
 */
package ads.max;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.v0_2;

import app.mosaic.ui.MosaicFragment;
import app.photoeditor.sticker.BrushStickerView;
import app.dialog3.PosterDownloadDialog;
import photo.saveresult.NativeAdConfig;

import com.applovin.impl.cc_2;
import com.applovin.impl.dc_2;
import com.applovin.impl.kb_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.welvelix.photoeditor.components.sticker.StickerType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;

public final class CallbackAdapter
    implements OnPaidEventListener, dc_2.a_2, MosaicFragment.BitmapCallback,
        com.velvotra.core.AdsManager.NativeAdLoadListener {
    /**
     * What each of the three fields holds depends on which callback the instance serves. A wrong
     * type shows up as a ClassCastException only when that callback fires, not at construction.
     */
    public final Object target;
    public final Object payload;
    public final Object owner;

    @Override
    public final void a(kb_2 ad, cc_2 result) {
        // Arguments go in the order owner, payload, target, followed by the callback's own two
        // arguments.
        com.applovin.impl.b0_2.c(
            (com.applovin.impl.b0_2) owner, (com.applovin.impl.sdk.j_2) payload, (com.applovin.impl.z_2) target,
            ad, result);
    }

    @Override
    public final void onBitmapReady(Pair pair) {
        // The layout and the scrapbook makers both hand their mosaic result here.
        EditToolBarActivity activity = (EditToolBarActivity) owner;
        // This is the bitmap supplied at construction, not the mosaic result. It may be null.
        Bitmap bitmap = (Bitmap) payload;
        MosaicFragment mosaicFragment = (MosaicFragment) target;
        final BrushStickerView sticker;
        StickerType stickerType = StickerType.MOSAIC;
        // The sticker is built from pair.second and sized to the editor root view. Before that
        // view has been laid out, getWidth and getHeight return 0.
        sticker = new BrushStickerView(activity, (Bitmap) pair.second, stickerType, null,
            activity.editRootView.getWidth(), activity.editRootView.getHeight());
        EditRootView editRootView = activity.editRootView;
        editRootView.addBitmapSticker(sticker, editRootView);
        v0_2.f(org.greenrobot.eventbus.EventBus.getDefault());
        // Recycling happens only after the sticker has been added and only frees the
        // construction-time bitmap, so the sticker's own image from pair.second is not affected.
        if (bitmap != null) {
            bitmap.recycle();
        }
        mosaicFragment.dismissAllowingStateLoss();
        // A Handler created with no arguments binds to the calling thread's Looper, so this must
        // run on a thread that has one, normally the main thread. The posted work runs after the
        // current message finishes.
        new Handler().post(new androidx.room.n_2(activity, 11, sticker, pair));
    }

    @Override
    public final void onNativeAdLoaded() {
        PosterDownloadDialog fragment = (PosterDownloadDialog) owner;
        LinearLayout linearLayout = (LinearLayout) payload;
        View view = (View) target;
        // A detached dialog gets no ad. Otherwise the old children are removed first, so the new
        // ad view is the container's only content.
        if (!fragment.isDetached()) {
            linearLayout.removeAllViews();
            fragment.adHandle.show(linearLayout, new NativeAdConfig().getAdStyle(),
                "N_StoreListPosterDownload", new NativeAdShowCallback(view, linearLayout, fragment));
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        GoogleMediationAdapter.a((GoogleMediationAdapter) owner, (MaxAdapterResponseParameters) target,
            (String) payload, adValue);
    }

    /**
     * The argument order is owner, payload, target, which differs from the order the fields are
     * declared in.
     */
    public CallbackAdapter(Object owner, Object payload, Object target) {
        this.owner = owner;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Typed constructor for the paid-event path. The string becomes the payload and the response
     * parameters become the target, matching the casts in onPaidEvent.
     */
    public CallbackAdapter(GoogleMediationAdapter googleMediationAdapter,
            MaxAdapterResponseParameters maxAdapterResponseParameters, String string) {
        this.owner = googleMediationAdapter;
        this.target = maxAdapterResponseParameters;
        this.payload = string;
    }
}
