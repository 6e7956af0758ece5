/*
 * Shows downloadable fonts as cards in a list that also hosts native ads, loading each font's
 * thumbnail with Glide and setting a ProgressButton from the font's download state. Button taps go
 * through fontActionListener, which is cast to StoreTabCallback to reach the hosting
 * StoreCenterActivity. A start tap downloads the font, opens the pro upgrade or requests an
 * unlock; a completion tap either hands off to an interstitial flow or reports the font as used.
 * Download progress is pushed in through updateDownloadProgress, which triggers a partial rebind
 * so only the button's progress changes. selectedPosition is shared state that every button tap
 * rewrites.
 */
package app.adapter;

import com.bumptech.glide.RequestManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import tracking.EventTracker;
import app.api.ApiClient;
import ads.helper.AdManager;
import app.log2.AppContextHolder;
import app.glide.GlideApp;
import app.purchase.ProStatusChecker;
import app.ads.admob.ActionDispatcher;
import util.CollectionUtils2;
import ads.AdPlacement;
import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;
import photo.saveresult.FontDownloadCallback;
import photo.saveresult.StoreTabCallback;

import java.util.List;
import java.util.Set;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FontCardAdapter extends BaseNativeAdAdapter {

    /**
     * Both button handlers cast this to StoreTabCallback, so it must be one; while it is null,
     * onStart and onComplete ignore the tap.
     */
    public FontActionListener fontActionListener;
    /**
     * Read once from l1_2.s() at construction and passed as the third argument to updateButtonType
     * for non-pro users; it is not re-read on later binds.
     */
    public final boolean proEnabled;
    /**
     * Holds the adapter position of the last tapped card, and is -1 until the first tap. It comes
     * from getBindingAdapterPosition, so it can be negative when the holder is no longer bound.
     */
    public int selectedPosition = -1;

    public FontCardAdapter(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        proEnabled = l1_2.s();
    }

    @Override
    public final Set<Integer> getItemTypes() {
        // Declares one content view type, the same value that FontEntry.getType returns.
        return Set.of(FontEntry.TYPE_FONT);
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the item's hashCode, with 0 for a missing item. FontEntry does not
        // override hashCode, so the id follows object identity: a new FontEntry wrapping the same
        // font gets a new id.
        ItemModel item = getItem(position);
        return item == null ? 0 : item.hashCode();
    }

    @Override
    public final int getContainerLayoutId() {
        return R.layout.item_store_center_native_ad;
    }

    @NonNull
    @Override
    public final String getAdPlacementKey() {
        return "N_StoreCenterFontListCard";
    }

    @NonNull
    @Override
    public final AdPlacement getAdTemplate() {
        // Takes the native ad layout first, then the view ids for the media container, icon,
        // title, body, options and call-to-action button.
        return new AdPlacement(R.layout.view_app_ads_native_store_center,
                com.elvalia.croppylib.R.id.v_mediaViewContainer,
                com.elvalia.croppylib.R.id.iv_icon,
                com.elvalia.croppylib.R.id.tv_title,
                com.elvalia.croppylib.R.id.tv_body,
                com.elvalia.croppylib.R.id.v_options,
                com.elvalia.croppylib.R.id.btn_cta);
    }

    @Override
    public final int getAdContentLayoutId() {
        return R.layout.view_app_ads_store_center_placeholder;
    }

    /**
     * No extra setup is done once the ad view exists.
     */
    @Override
    public final void onAdViewCreated() {
    }

    @Override
    public final void bindItemViewHolder(@NonNull ItemViewHolder viewHolder, @NonNull ItemModel itemModel) {
        // Both casts expect a FontEntry bound to a FontViewHolder, which holds while TYPE_FONT is
        // the only item type.
        FontEntry item = (FontEntry) itemModel;
        FontViewHolder holder = (FontViewHolder) viewHolder;
        FontDataItem fontItem = item.fontItem;
        // The thumbnail URL joins the font's base URL and its thumb path.
        String fontThumbUrl = ApiClient.buildUrl(fontItem.getBaseUrl(), fontItem.getThumb());
        // The load is tied to the application context rather than the card view, so onViewRecycled
        // clears it explicitly.
        GlideApp.with(AppContextHolder.appContext)
                .load(fontThumbUrl)
                .into(holder.previewImage);
        // The pro badge depends only on the lock flag, so it shows on locked fonts even for pro
        // users.
        int proFlagVisibility = fontItem.isLocked() ? View.VISIBLE : View.GONE;
        holder.proFlag.setVisibility(proFlagVisibility);
        // Pro users get a button with all three flags false; other users get the font's lock state
        // and proEnabled.
        boolean isPro = ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive();
        if (isPro) {
            // A card that is mid-download keeps its current button untouched; its progress is
            // refreshed through the payload path in onBindViewHolder.
            if (fontItem.getDownloadState() == DownloadState.DOWNLOADING) {
                return;
            }
            holder.downloadButton.updateButtonType(false, false, false);
        } else {
            if (fontItem.getDownloadState() == DownloadState.DOWNLOADING) {
                return;
            }
            holder.downloadButton.updateButtonType(fontItem.isLocked(), false, proEnabled);
        }
        // Sets the button face from the download state: idle before the download starts, complete
        // once it finishes.
        switch (fontItem.getDownloadState()) {
            case UN_DOWNLOAD:
                holder.downloadButton.showIdle();
                break;
            case DOWNLOADING:
                holder.downloadButton.setProgress(fontItem.getDownloadProgress());
                break;
            case DOWNLOADED:
                holder.downloadButton.showComplete();
                break;
        }
    }

    @NonNull
    @Override
    public final ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = androidx.activity.result.c_2.f(parent, R.layout.view_store_center_font_item, parent, false);
        return new FontViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        ItemViewHolder itemViewHolder = holder;
        super.onBindViewHolder(itemViewHolder, position, payloads);
        // An empty payload list asks for a full bind. Any payload, such as the TYPE_FONT marker
        // sent by updateDownloadProgress, only copies the current progress into the button, and
        // only while the font is downloading, so the thumbnail is not reloaded.
        if (payloads.isEmpty()) {
            onBindViewHolder(itemViewHolder, position);
        } else {
            ItemModel item = getItem(position);
            // Missing or non-font items are skipped before the cast.
            if (item != null && FontEntry.TYPE_FONT == item.getType()) {
                FontDataItem fontItem = ((FontEntry) item).fontItem;
                if (fontItem.getDownloadState() == DownloadState.DOWNLOADING) {
                    ((FontViewHolder) itemViewHolder).downloadButton.setProgress(fontItem.getDownloadProgress());
                }
            }
        }
    }

    @Override
    public final void onViewRecycled(@NonNull ItemViewHolder holder) {
        ItemViewHolder itemViewHolder = holder;
        super.onViewRecycled(itemViewHolder);
        // Clears the Glide request on a recycled font card so a late thumbnail cannot land in a
        // reused view.
        if (itemViewHolder instanceof FontViewHolder) {
            FontViewHolder vh = (FontViewHolder) itemViewHolder;
            if (vh.previewImage != null) {
                RequestManager rm = GlideApp.with(AppContextHolder.appContext);
                rm.clear(vh.previewImage);
            }
        }
    }

    /**
     * Stores the progress on the font model first, so any later full or partial bind reads it,
     * then requests a partial rebind. For example, updateDownloadProgress(3, 40) sets 40 on item
     * 3, and that card's button moves to 40 if its font is downloading.
     */
    public final void updateDownloadProgress(int position, int progress) {
        ItemModel item = getItem(position);
        if (item != null && FontEntry.TYPE_FONT == item.getType()) {
            FontDataItem fontItem = ((FontEntry) item).fontItem;
            fontItem.setDownloadProgress(progress);
            notifyItemChanged(position, FontEntry.TYPE_FONT);
        }
    }

    /**
     * Finds the card's views once and wires the download button's callbacks to the outer adapter's
     * listener and state.
     */
    public final class FontViewHolder extends ItemViewHolder {

        public final ImageView previewImage;
        public final ImageView proFlag;
        public final ProgressButton downloadButton;

        public FontViewHolder(View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.iv_font_preview);
            proFlag = itemView.findViewById(R.id.iv_pro_flag);
            downloadButton = itemView.findViewById(R.id.progress_btn_font_download);
            // Only onStart and onComplete act; onResume and onPause do nothing.
            downloadButton.setOnDownLoadClickListener(new ProgressButton.DownloadClickListener() {
                @Override
                public void onStart() {
                    if (getOuter().fontActionListener != null) {
                        // Reads the position at tap time, not bind time, because items can move. A
                        // negative value means the holder is unbound, and the tap is dropped.
                        getOuter().selectedPosition = getBindingAdapterPosition();
                        if (getOuter().selectedPosition < 0) {
                            return;
                        }
                        ItemModel item = getOuter().getItem(getOuter().selectedPosition);
                        if (item != null && FontEntry.TYPE_FONT == item.getType()) {
                            FontEntry fontEntry = (FontEntry) item;
                            int position = getOuter().selectedPosition;
                            // The store fragment's listener handles the download request
                            StoreTabCallback listener = (StoreTabCallback) getOuter().fontActionListener;
                            FontDataItem fontItem = fontEntry.fontItem;
                            // Only a font that has not been downloaded reacts to a start tap;
                            // every other state hits default and does nothing.
                            switch (fontItem.getDownloadState()) {
                                case UN_DOWNLOAD: {
                                    // Reaches the activity through the listener's owner; when that
                                    // activity is null, nothing happens.
                                    StoreCenterActivity activity = (StoreCenterActivity) listener.owner.getActivity();
                                    if (activity != null) {
                                        // Kind, item, position and callback are recorded on the
                                        // activity before any branch, so they are set on every
                                        // path, including the upgrade and unlock paths that do not
                                        // start a download here.
                                        FontDownloadCallback downloadListener = new FontDownloadCallback(listener, position, fontItem);
                                        EventTracker.getInstance().trackEvent("click_store_download_font",
                                                EventTracker.ParamsBuilder.of(fontItem.getGuid()));
                                        activity.currentType = StoreCenterActivity.ResourceKind.font;
                                        activity.selectedItem = fontItem;
                                        activity.position = position;
                                        activity.downloadListener = downloadListener;
                                        // When l1_2.u() returns true, the download starts at once
                                        // and the lock checks below are skipped.
                                        if (l1_2.u()) {
                                            activity.downloadFont(fontItem, position, downloadListener);
                                            break;
                                        }
                                        // A locked font goes on to download only if its guid is
                                        // true in the "resource_lock" preferences or the user is
                                        // pro. Otherwise, if l1_2.s() is true the pro upgrade
                                        // opens; if not, click_store_download_font_pro is tracked
                                        // and requestUnlock("unlock_font", guid) is called.
                                        // Example: locked, preference false, not pro, l1_2.s()
                                        // false leads to requestUnlock.
                                        if (fontItem.isLocked()) {
                                            String guid = fontItem.getGuid();
                                            SharedPreferences sharedPreferences = activity.getSharedPreferences("resource_lock",
                                                    Context.MODE_PRIVATE);
                                            if ((sharedPreferences == null
                                                    || !sharedPreferences.getBoolean(guid, false))
                                                    && !ProStatusChecker.getInstance(activity).isProActive()) {
                                                if (l1_2.s()) {
                                                    CollectionUtils2.openProUpgrade(activity, "store_center");
                                                    break;
                                                }
                                                EventTracker.getInstance().trackEvent("click_store_download_font_pro",
                                                        EventTracker.ParamsBuilder.of(activity.selectedItem.getGuid()));
                                                activity.requestUnlock("unlock_font", fontItem.getGuid());
                                                break;
                                            }
                                        }
                                        // Reached for unlocked fonts, for locked fonts already
                                        // marked unlocked in preferences, and for pro users.
                                        activity.downloadFont(fontItem, position, downloadListener);
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onResume() {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onComplete() {
                    if (getOuter().fontActionListener != null) {
                        // Uses the same tap-time position rule as onStart.
                        getOuter().selectedPosition = getBindingAdapterPosition();
                        if (getOuter().selectedPosition < 0) {
                            return;
                        }
                        ItemModel item = getOuter().getItem(getOuter().selectedPosition);
                        if (item != null && FontEntry.TYPE_FONT == item.getType()) {
                            FontEntry fontEntry = (FontEntry) item;
                            // The store fragment's listener applies the downloaded font
                            StoreTabCallback listener = (StoreTabCallback) getOuter().fontActionListener;
                            // The same placement key is then checked with canShowInterstitial.
                            // When it can show, control passes to showWithLoading with an
                            // ActionDispatcher holding the activity and the font; otherwise
                            // onResourceUsed reports the font's guid as FONT.
                            AdManager.showInterstitial("I_StoreCenterUseFont");
                            StoreCenterActivity activity = (StoreCenterActivity) listener.owner.getActivity();
                            if (activity != null) {
                                boolean showAd = AdManager.canShowInterstitial(activity, "I_StoreCenterUseFont");
                                SourceItem sourceItem = fontEntry.fontItem;
                                if (showAd) {
                                    AdManager.showWithLoading(activity, null, new ActionDispatcher(10, activity, sourceItem), "I_StoreCenterUseFont");
                                } else {
                                    activity.onResourceUsed(StoreUseType.FONT, sourceItem.getGuid());
                                }
                            }
                        }
                    }
                }
            });
        }

        /**
         * Gives the anonymous button listener a handle on the adapter instance.
         */
        private FontCardAdapter getOuter() {
            return FontCardAdapter.this;
        }
    }

    /**
     * Wraps one FontDataItem as a list row; its type selects FontViewHolder for binding.
     */
    public static final class FontEntry implements ItemModel {

        /**
         * Also serves as the partial-bind payload sent by updateDownloadProgress.
         */
        static final int TYPE_FONT = 1;

        @NonNull
        public final FontDataItem fontItem;

        public FontEntry(@NonNull FontDataItem fontItem) {
            this.fontItem = fontItem;
        }

        @Override
        public int getType() {
            return TYPE_FONT;
        }
    }

    /**
     * Declares no methods; the handlers cast whatever is assigned to StoreTabCallback, so any
     * other implementation throws ClassCastException on a tap.
     */
    public interface FontActionListener {
    }
}
