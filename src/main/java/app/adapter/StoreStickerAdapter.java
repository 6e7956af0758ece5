/*
 * Lists sticker packs on the store screen, with native ad rows supplied by BaseNativeAdAdapter,
 * and drives each pack's ProgressButton through idle, progress and complete looks. A full bind
 * draws the banner, title, sticker count and pro badge and picks the button mode from pro status.
 * A payload bind only moves the progress of a downloading pack. Button taps go to
 * StickerButtonListener, which reaches the StoreCenterActivity through listener, the pager
 * adapter's page listener and its fragment, and checks lock and pro state before asking the
 * activity to download. StickerDownloadCallback writes progress and state back onto the shared
 * StickerItemGroup and notifies the captured position.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import tracking.EventTracker;
import download.DownloadCallback;
import app.assets.SortedSetPrefs;
import app.log2.AppContextHolder;
import util.CollectionUtils2;
import app.purchase.ProStatusChecker;
import ads.AdPlacement;
import photo.saveresult.StorePresenter;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.api.ApiClient;
import app.glide.GlideApp;
import unlock.UnlockManager;

public final class StoreStickerAdapter extends BaseNativeAdAdapter {
    /**
     * Used for string formatting and for the pro-status check during binds.
     */
    public final Context context;
    /**
     * Both button handlers cast this to StoreContentCallback; while it is null, every tap does
     * nothing.
     */
    public StoreListItem listener;
    /**
     * -1 until a row is tapped; the tap handlers write getBindingAdapterPosition here, and that
     * value can itself be -1.
     */
    public int selectedPosition = -1;
    /**
     * Result of l1_2.s(), taken once at construction and passed as the last button flag for
     * non-pro users; onStart calls l1_2.s() again rather than reading this field.
     */
    public final boolean assetPacksAvailable;

    public StoreStickerAdapter(Context context, @NonNull androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
        this.context = context;
        assetPacksAvailable = l1_2.s();
    }

    @Override
    public final @NonNull Set<Integer> getItemTypes() {
        HashSet<Integer> set = new HashSet<>();
        set.add(1);
        return Collections.unmodifiableSet(set);
    }


    @Override
    public final long getItemId(int position) {
        // Ids come from the model's hashCode, so two models with equal hashes share an id; a slot
        // with no model maps to 0.
        ItemModel itemModel = getItem(position);
        return itemModel == null ? 0 : itemModel.hashCode();
    }

    @Override
    public final int getContainerLayoutId() {
        return R.layout.item_store_center_native_ad;
    }

    @NonNull
    @Override
    public final String getAdPlacementKey() {
        // Placement key distinct from the poster list's key.
        return "N_StoreCenterStickerListCard";
    }

    @NonNull
    @Override
    public final AdPlacement getAdTemplate() {
        // Same view id set as the poster list, combined with the store-center native ad layout.
        return new AdPlacement(R.layout.view_app_ads_native_store_center,
                com.elvalia.croppylib.R.id.v_mediaViewContainer, com.elvalia.croppylib.R.id.iv_icon,
                com.elvalia.croppylib.R.id.tv_title, com.elvalia.croppylib.R.id.tv_body,
                com.elvalia.croppylib.R.id.v_options, com.elvalia.croppylib.R.id.btn_cta);
    }

    @Override
    public final int getAdContentLayoutId() {
        return R.layout.view_app_ads_store_center_placeholder;
    }

    @Override
    public final void onAdViewCreated() {
    }

    @Override
    public final void bindItemViewHolder(@NonNull ItemViewHolder holder,
                                         @NonNull ItemModel itemModel) {
        StickerItemData item = (StickerItemData) itemModel;
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        StickerItemGroup group = item.item;
        // The banner URL joins the base and banner paths; the placeholder drawable shows until
        // Glide delivers the image.
        String picUrl = ApiClient.buildUrl(group.getBaseUrl(), group.getUrlBanner());
        GlideApp.with(
                        AppContextHolder.appContext)
                .load(picUrl)
                .placeholder(R.drawable.ic_vector_store_placeholder_banner)
                .into(viewHolder.previewImage);
        String nick = group.getNick();
        viewHolder.titleText.setText(nick);
        // Fills the resource's argument with the number of child paths, so a pack with 12 paths
        // shows 12.
        String countText = context.getString(
                R.string.store_sticker_count, group.getStickerChildPaths().size());
        viewHolder.countText.setText(countText);
        viewHolder.proFlagView.setVisibility(group.isLocked() ? View.VISIBLE : View.GONE);
        // The pro check runs on every bind, so a change in pro status shows on the next rebind
        // without rebuilding the adapter.
        boolean proActive =
                ProStatusChecker.getInstance(context).isProActive();
        if (proActive) {
            // A downloading pack returns here in both branches, leaving its button untouched; its
            // progress arrives through the payload path of onBindViewHolder instead.
            if (group.getDownloadState() == DownloadState.DOWNLOADING) {
                return;
            }
            // Pro users get all three button flags false, whatever the pack's lock state.
            viewHolder.downloadButton.updateButtonType(false, false, false);
        } else {
            if (group.getDownloadState() == DownloadState.DOWNLOADING) {
                return;
            }
            // Other users get the lock flag from the pack and the flag captured at construction.
            viewHolder.downloadButton.updateButtonType(
                    group.isLocked(), false, assetPacksAvailable);
        }
        // For example, a pack whose download failed and was reset to UN_DOWNLOAD is drawn idle
        // here.
        switch (group.getDownloadState()) {
            case UN_DOWNLOAD:
                viewHolder.downloadButton.showIdle();
                break;
            case DOWNLOADING:
                viewHolder.downloadButton.setProgress(group.getDownloadProgress());
                break;
            case DOWNLOADED:
                viewHolder.downloadButton.showComplete();
                break;
        }
    }

    @NonNull
    @Override
    public final ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_store_center_common_item, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position,
                                       @NonNull List<Object> payloads) {
        ItemViewHolder viewHolder = holder;
        // The base class sees every bind first; this method then chooses between a full bind and a
        // progress-only bind.
        super.onBindViewHolder(viewHolder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            ItemModel itemModel = getItem(position);
            if (itemModel == null) {
                return;
            }
            if (StickerItemData.TYPE == itemModel.getType()) {
                StickerItemGroup item = ((StickerItemData) itemModel).item;
                // A payload for a pack that is no longer DOWNLOADING falls back to a full bind, so
                // the button drops the progress look and takes its current state.
                if (item.getDownloadState() == DownloadState.DOWNLOADING) {
                    StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
                    stickerViewHolder.downloadButton.setProgress(item.getDownloadProgress());
                } else {
                    onBindViewHolder(viewHolder, position);
                }
            }
        }
    }

    @Override
    public final void onViewRecycled(@NonNull ItemViewHolder holder) {
        ItemViewHolder itemViewHolder = holder;
        // Cancels or clears the Glide banner after base recycling, so a reused holder cannot show
        // the previous pack.
        super.onViewRecycled(itemViewHolder);
        if (itemViewHolder instanceof StickerViewHolder) {
            StickerViewHolder viewHolder = (StickerViewHolder) itemViewHolder;
            ImageView previewImage = viewHolder.previewImage;
            if (previewImage != null) {
                GlideApp.with(
                                AppContextHolder.appContext)
                        .clear(previewImage);
            }
        }
    }

    /**
     * Empty type for the listener field; the button handlers rely on the concrete
     * StoreContentCallback instead.
     */
    public interface StoreListItem {
    }

    /**
     * Wraps one StickerItemGroup; StickerDownloadCallback mutates that same group during a
     * download.
     */
    public static final class StickerItemData implements ItemModel {
        static final int TYPE = 1;

        @NonNull
        public final StickerItemGroup item;

        public StickerItemData(@NonNull StickerItemGroup item) {
            this.item = item;
        }

        @Override
        public final int getType() {
            return TYPE;
        }
    }

    public final class StickerViewHolder extends ItemViewHolder {
        public final ImageView previewImage;
        public final ImageView proFlagView;
        public final TextView titleText;
        public final TextView countText;
        public final ProgressButton downloadButton;

        public StickerViewHolder(View view) {
            super(view);
            previewImage = view.findViewById(R.id.iv_store_common_preview);
            proFlagView = view.findViewById(R.id.iv_store_common_pro_flag);
            titleText = view.findViewById(R.id.tv_store_common_title);
            countText = view.findViewById(R.id.tv_store_common_count);
            downloadButton = view.findViewById(R.id.progress_btn_common_download);

            // A tap on the row only records its position, and only when a listener is attached;
            // downloads start from the button.
            view.setOnClickListener(
                    v -> {
                        if (listener == null) {
                            return;
                        }
                        selectedPosition = getBindingAdapterPosition();
                    });
            // The button listener keeps this holder and its root view; the view later supplies the
            // context for saving the unlock time.
            downloadButton.setOnDownLoadClickListener(new StickerButtonListener(this, view));
        }

        /**
         * Bridges ProgressButton events to the store activity. Both active handlers resolve the
         * row from the holder's current binding position and skip slots that are negative, empty
         * or not sticker rows. They reach the activity through listener, its pager adapter's
         * pageListener and the presenter's fragment.
         */
        public final class StickerButtonListener implements ProgressButton.DownloadClickListener {

            private final StickerViewHolder holder;
            private final View view;

            public StickerButtonListener(StickerViewHolder holder, View view) {
                this.holder = holder;
                this.view = view;
            }

            /**
             * Reports the pack's guid to the activity as a used STICKER resource; nothing happens
             * if the page listener or the activity is gone.
             */
            @Override
            public void onComplete() {
                if (listener != null) {
                    selectedPosition = holder.getBindingAdapterPosition();
                    if (selectedPosition < 0) {
                        return;
                    }
                    ItemModel itemModel = getItem(selectedPosition);
                    if (itemModel == null || StickerItemData.TYPE != itemModel.getType()) {
                        return;
                    }
                    StickerItemData data = (StickerItemData) itemModel;
                    // Assumes the attached listener is a StoreContentCallback; any other type
                    // makes this cast throw.
                    StoreCenterPagerAdapter.StorePagerListener pageListener = ((StoreContentCallback) listener).pagerAdapter.pageListener;
                    if (pageListener != null) {
                        StoreUseType type = StoreUseType.STICKER;
                        String guid = data.item.getGuid();
                        StoreCenterActivity activity =
                                (StoreCenterActivity) ((StorePresenter) pageListener).fragment.getActivity();
                        if (activity != null) {
                            activity.onResourceUsed(type, guid);
                        }
                    }
                }
            }

            /**
             * Starts a download or sends the user to a pro or unlock flow. Example: for a locked
             * pack with no "resource_lock" record for its guid, no pro status and l1_2.s() false,
             * it logs the pro event, calls requestUnlock and does not download.
             */
            @Override
            public void onStart() {
                if (listener != null) {
                    int position = holder.getBindingAdapterPosition();
                    // selectedPosition is written before the range check, so it can end up at -1.
                    selectedPosition = position;
                    if (position < 0) {
                        return;
                    }
                    ItemModel itemModel = getItem(position);
                    if (itemModel == null || StickerItemData.TYPE != itemModel.getType()) {
                        return;
                    }
                    StickerItemGroup item = ((StickerItemData) itemModel).item;
                    // The callback captures the item and this position; its notifications target
                    // that index for the whole download.
                    StickerDownloadCallback callback = new StickerDownloadCallback(this, item, position);
                    StoreCenterPagerAdapter.StorePagerListener pageListener = ((StoreContentCallback) listener).pagerAdapter.pageListener;
                    if (pageListener == null) {
                        return;
                    }
                    StoreCenterActivity activity =
                            (StoreCenterActivity) ((StorePresenter) pageListener).fragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                    EventTracker.getInstance().trackEvent("click_store_download_sticker",
                            EventTracker.ParamsBuilder.of(item.getGuid()));
                    // Type, item, position and callback are stored on the activity before any
                    // branch, so they stay set on the pro-page and unlock exits too.
                    activity.currentType = StoreCenterActivity.ResourceKind.sticker;
                    activity.selectedItem = item;
                    activity.position = position;
                    activity.downloadListener = callback;
                    // When l1_2.u() is true, the lock and pro checks are skipped.
                    if (l1_2.u()) {
                        activity.downloadSticker(item, position, callback);
                        return;
                    }
                    if (item.isLocked()) {
                        String guid = item.getGuid();
                        SharedPreferences preferences =
                                activity.getSharedPreferences("resource_lock", Context.MODE_PRIVATE);
                        // A locked sticker needs an unlock record or an active pro status before downloading
                        if ((preferences == null || !preferences.getBoolean(guid, false))
                                && !ProStatusChecker.getInstance(activity).isProActive()) {
                            // When l1_2.s() is true, the pro page opens and no unlock is
                            // requested.
                            if (l1_2.s()) {
                                CollectionUtils2.openProPage(activity, "store_center");
                                return;
                            }
                            EventTracker.getInstance().trackEvent("click_store_download_sticker_pro",
                                    EventTracker.ParamsBuilder.of(activity.selectedItem.getGuid()));
                            activity.requestUnlock("unlock_sticker", item.getGuid());
                            return;
                        }
                    }
                    // Reached for unlocked packs, and for locked packs that have an unlock record
                    // or pro status.
                    activity.downloadSticker(item, position, callback);
                }
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            /**
             * Turns download events for one pack into item updates: progress and start use payload
             * 1 for a progress-only bind, while complete and failure force a full bind.
             */
            public final class StickerDownloadCallback implements DownloadCallback {
                private final StickerButtonListener buttonListener;
                private final StickerItemGroup item;
                private final int position;

                public StickerDownloadCallback(StickerButtonListener buttonListener, StickerItemGroup item, int position) {
                    this.buttonListener = buttonListener;
                    this.item = item;
                    this.position = position;
                }

                @Override
                public void onDownloadProgress(int progress, String guid) {
                    // The guid argument is not used; the item captured at start is updated.
                    item.setDownloadProgress(progress);
                    notifyItemChanged(position, 1);
                }

                @Override
                public void onDownloadComplete(boolean fromAssetPacks) {
                    // Progress is set to 100 and the row is fully rebound before the guid is
                    // recorded.
                    item.setDownloadProgress(100);
                    notifyItemChanged(position);

                    String guid = item.getGuid();

                    // Read-modify-write of the "stickers" set; the TreeSet keeps it sorted and
                    // ignores a guid that is already present.
                    TreeSet<String> set = SortedSetPrefs.readSet("stickers");
                    set.add(guid);
                    SortedSetPrefs.writeSet("stickers", set);

                    // Saves the current time in milliseconds as this guid's unlock time under
                    // "stickers".
                    UnlockManager.getInstance()
                            .saveUnlockTime(buttonListener.view.getContext(),
                                    "stickers", item.getGuid(), System.currentTimeMillis());
                }

                @Override
                public void onDownloadStart(String message) {
                    // On start, progress is set to 1 and only a progress refresh is requested;
                    // the download state itself is not changed here.
                    item.setDownloadProgress(1);
                    notifyItemChanged(position, 1);
                }

                @Override
                public void onDownloadFailed() {
                    // Resetting to UN_DOWNLOAD makes the full rebind draw the button idle through
                    // showIdle.
                    item.setDownloadState(DownloadState.UN_DOWNLOAD);
                    notifyItemChanged(position);
                }
            }
        }
    }
}
