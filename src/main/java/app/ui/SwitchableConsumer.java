/*
 * Consumer whose kind selects one of two jobs. Kind 0 is the result callback built by
 * LocationPermissionClickListener: given the permission outcome, it answers the geolocation
 * callback parked on WebPermissionHolder for the stored origin and then clears it. Any other kind
 * sets up a CustomStickerFragment once a host activity is supplied. It obtains the sticker view
 * model, wires click and touch handlers, installs a four-column grid adapter, sets the empty flag
 * and observes the sticker and loading live data.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ClickDispatcher;
import app.assets.ViewAnimUtils;
import app.label.StickerViewModel;

import com.welvelix.common.ui.view.ThWebView.WebPermissionHolder;
import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;

import java.util.function.Consumer;

import util.CollectionUtils2;

import photo.saveresult.SwitchableTouchListener;
import photo.saveresult.SwitchableObserver;
import photo.saveresult.SwitchableDataObserver;

public final class SwitchableConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SwitchableConsumer(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    WebPermissionHolder holder = (WebPermissionHolder) owner;
                    String origin = (String) payload;
                    Boolean granted = (Boolean) value;
                    // Null when no request is pending, so a repeated or late result is ignored.
                    if (holder.pendingGeolocationCallback != null) {
                        if (granted) {
                            // The allow and retain flags both follow the permission result.
                            holder.pendingGeolocationCallback.invoke(origin, true, true);
                        } else {
                            holder.pendingGeolocationCallback.invoke(origin, false, false);
                        }
                        // Cleared so the same callback is never invoked twice.
                        holder.pendingGeolocationCallback = null;
                    }
                    return;
                }
            default:
                {
                    CustomStickerFragment fragment = (CustomStickerFragment) owner;
                    View view = (View) payload;
                    FragmentActivity host = (FragmentActivity) value;
                    CustomStickerFragment.CustomStickerItem addTile = CustomStickerFragment.EMPTY;
                    fragment.getClass();
                    // The view model is scoped to the host activity, so other fragments of that
                    // activity get the same instance.
                    fragment.viewModel = new ViewModelProvider(host).get(StickerViewModel.class);
                    fragment.binding.clStickerBg.setOnClickListener(new ClickDispatcher(fragment, 8));
                    fragment.binding.rvCustomStickers
                            .setOnTouchListener(new SwitchableTouchListener(0, fragment, view));
                    fragment.binding.rvCustomStickers
                            .setLayoutManager(new GridLayoutManager(host, 4));
                    fragment.binding.rvCustomStickers.setAdapter(fragment.new CustomStickerAdapter());
                    ViewAnimUtils.disableItemAnimations(fragment.binding.rvCustomStickers);
                    fragment.binding.ivAddSticker.setOnClickListener(new app.listener.ClickDispatcher(host, 11));
                    // Reads the current sticker value once, before the observers below are
                    // attached.
                    fragment.binding.setIsEmpty(CollectionUtils2.isEmpty(fragment.viewModel.stickers.getValue()));
                    // Both observers are tied to the fragment's view lifecycle, so they stop
                    // receiving updates when its view is destroyed.
                    fragment.viewModel.stickers.observe(fragment.getViewLifecycleOwner(), new SwitchableObserver(fragment, 0));
                    fragment.viewModel.loading.observe(fragment.getViewLifecycleOwner(), new SwitchableDataObserver(fragment, 0));
                    return;
                }
        }
    }
}
