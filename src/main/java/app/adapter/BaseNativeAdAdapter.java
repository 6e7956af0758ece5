package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.welvelix.photoeditor.main.ui.activity.ActionConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import ads.AdPlacement;
import app.purchase.ProStatusChecker;
import app.log2.AppContextHolder;
import app.log2.Logger;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * BaseNativeAdAdapter:
 * Output   -> Adapter for NativeAd Loading, Show, Pool and LifeCycle Management;
 * Function -> Support show not only NativeAd, but other type view holder.
 */
public abstract class BaseNativeAdAdapter extends RecyclerView.Adapter<BaseNativeAdAdapter.ItemViewHolder> {
    public static final Logger LOG = Logger.forClass(BaseNativeAdAdapter.class);
    @NonNull
    public final ArrayList<ItemModel> items = new ArrayList<>();
    @NonNull
    public final HashMap<Integer, AdsManager.NativeAdPresenter2> presenters = new HashMap<>();
    @NonNull
    public final LinkedBlockingQueue<AdsManager.NativeAdPresenter2> cachePool = new LinkedBlockingQueue<>();
    @NonNull
    public final LifecycleOwner lifecycleOwner;
    @NonNull
    public final HashSet<Integer> itemTypes = new HashSet<>();
    public int firstAdIndex = -1;
    public int adInterval = 0;
    public boolean hasNativeAds = false;

    public BaseNativeAdAdapter(@NonNull LifecycleOwner lifecycleOwner) {
        // Type 0 is reserved for ads before subclass types are merged, so a subclass returning 0
        // fails the duplicate check.
        itemTypes.add(0);
        Set<Integer> itemTypes = getItemTypes();
        for (Integer itemType : itemTypes) {
            if (this.itemTypes.contains(itemType))
                throw new IllegalArgumentException("This itemType already exists and cannot be added again!");
            this.itemTypes.add(itemType);
        }
        this.lifecycleOwner = lifecycleOwner;
        // Registered in the constructor so pro-state changes seen by the lifecycle owner reach
        // this adapter for as long as it lives.
        lifecycleOwner.getLifecycle().addObserver(new ProStateObserver(this));
    }

    public final void addNativeAdItem(int dataPosition, int adPosition) {
        LOG.debug("addNativeAdItem => dataPosition = " + dataPosition + ", adPosition = " + adPosition);
        NativeAdItem.AdRequest2 adRequest2 = new NativeAdItem.AdRequest2(getAdPlacementKey(), getAdTemplate(), getAdContentLayoutId());
        NativeAdItem nativeAdItem = new NativeAdItem(adRequest2);
        // An unavailable placement adds no slot at all, so the real number of ads can be lower
        // than the interval math implies.
        if (!AdsManager.getInstance().isAdAvailable(AdType.Native, nativeAdItem.request.placementKey)) {
            LOG.debug("This NativeAdItem is should not show");
            return;
        }
        items.add(nativeAdItem);
    }

    public final void clearNativeAds() {
        LOG.debug("clearNativeAds enter");
        // Live presenters and pooled ones are both released here; each map is then emptied so no
        // destroyed presenter is reused.
        presenters.forEach(new AdDestroyConsumer(0));
        presenters.clear();

        cachePool.forEach(new ActionConsumer(1));
        cachePool.clear();
    }

    @Nullable
    public final ItemModel getItem(int position) {
        if ((position < 0) || (position >= items.size()))
            return null;
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public abstract int getContainerLayoutId();

    @NonNull
    public abstract String getAdPlacementKey();

    public abstract int getAdContentLayoutId();

    @NonNull
    public abstract AdPlacement getAdTemplate();

    public abstract Set<Integer> getItemTypes();

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setAllData(boolean top, int firstAdIndex, int adInterval, @NonNull List<ItemModel> list) {
        LOG.debug("setAllData enter : list.size " + list.size() + ", firstAdDelayItem is " + firstAdIndex + ", adIntervalItem is " + adInterval);
        if (top) {
            this.firstAdIndex = firstAdIndex;
            this.adInterval = adInterval;
        }
        items.clear();
        // Pro users get the raw list with no ad slots, and the cleanup at the end releases any
        // presenters left from a free session.
        if (ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
            LOG.debug("setAllData directly");
            // Pro
            items.addAll(list);
            hasNativeAds = false;
        } else {
            LOG.debug("setAllData start add NativeAdItem");
            // Free
            int adIndex = -1, num = 0, size = list.size();
            for (int i = 0; i < size; ++i) {
                // A negative firstAdIndex skips this branch and places ads from the start at every
                // adInterval items.
                if (firstAdIndex >= 0 && num == 0) {
                    // Until the first ad is placed, only the first ad position is checked
                    if (firstAdIndex == i) {
                        adIndex++;
                        addNativeAdItem(i, adIndex);
                        num = 1;
                    }
                    items.add(list.get(i));
                    continue;
                }
                // Start add Ad
                items.add(list.get(i));
                // A zero or negative interval means only the first ad is placed.
                if (this.adInterval <= 0)
                    continue;
                // Count of items after the first ad position
                int target = i + 1 - Math.max(0, firstAdIndex);
                if (target % this.adInterval == 0) {
                    adIndex++;
                    addNativeAdItem(i, adIndex);
                }
            }
            // adIndex counts attempted slots, so this can be true even when addNativeAdItem
            // skipped every one for lack of availability.
            hasNativeAds = (adIndex >= 0);

        }
        this.notifyDataSetChanged();
        if (!hasNativeAds)  // If there is no available NativeAd, clear all show caches
            this.clearNativeAds();
    }

    public abstract void onAdViewCreated();

    @Override
    @NonNull
    public final ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 0 is built here; all other types go to the subclass factory.
        if (viewType == 0) {
            final View rootView = LayoutInflater.from(parent.getContext()).inflate(this.getContainerLayoutId(), parent, false);
            this.onAdViewCreated();
            return new ContainerViewHolder(rootView, R.id.ll_ad_container);
        }
        return this.createItemViewHolder(parent, viewType);
    }

    public abstract void bindItemViewHolder(@NonNull ItemViewHolder itemViewHolder, @NonNull ItemModel rawData);

    @NonNull
    public abstract ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ItemModel item = items.get(position);
        if (item.getType() == 0) {
            // Type 0 rows are always NativeAdItem and their holders come from the type 0 branch,
            // so both casts hold.
            this.onBindNativeAdViewHolder((AdContainerHolder) holder, (NativeAdItem) item, position);
        } else
            this.bindItemViewHolder(holder, item);
    }

    private void onBindNativeAdViewHolder(@NonNull AdContainerHolder adContainerHolder, @NonNull NativeAdItem adItemModel, int position) {
        LOG.debug("onBindNativeAdViewHolder enter");
        LOG.debug("onBindNativeAdViewHolder start execute");
        this.inflateAdContent(adContainerHolder, adItemModel.request.contentLayoutId);
        // Presenters are keyed by adapter position, not by item, so reordering or inserting rows
        // moves an ad to whatever slot takes that position.
        AdsManager.NativeAdPresenter2 adPresenter = presenters.get(position);
        if (adPresenter == null) {
            if (!cachePool.isEmpty()) {
                LOG.debug("onBindNativeAdViewHolder use cache native ad");
                adPresenter = cachePool.poll();   // Reuse a cached presenter
            }
            if (adPresenter == null) {
                LOG.debug("onBindNativeAdViewHolder create new native ad");
                // A new presenter is not shown here; its load listener is expected to show it once
                // loaded. A pooled one is stored but also not shown until the next bind of this
                // position.
                adPresenter = AdsManager.getInstance().createNativeAd(new NativeAdLoadListener(this, position, adContainerHolder, adItemModel));
            }
            LOG.debug("onBindNativeAdViewHolder create adPresenter");
            presenters.put(position, adPresenter);
        } else {
            LOG.debug("onBindNativeAdViewHolder show ad directly");
            this.showItemNativeAd(adPresenter, adContainerHolder, adItemModel);
        }
    }

    public final void inflateAdContent(@NonNull AdContainerHolder adContainerHolder, int contentLayoutId) {
        // Returns before touching views when the owner is destroyed, so no ad content is inflated
        // into a dead screen.
        if (Lifecycle.State.DESTROYED == this.lifecycleOwner.getLifecycle().getCurrentState()) {
            // Quick exit directly
            LOG.debug("Not Show NativeAd: Lifecycle is destroyed");
            return;
        }
        final ViewGroup container = adContainerHolder.getContainer();
        container.setVisibility(View.VISIBLE);
        // Holders are recycled, so the content layout is only added while the container is empty.
        if (container.getChildCount() == 0) {
            // Inflate the ad content layout only once per holder
            View adContent = LayoutInflater.from(adContainerHolder.itemView.getContext()).inflate(contentLayoutId, container, false);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            container.addView(adContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public final void showItemNativeAd(@Nullable AdsManager.NativeAdPresenter2 adPresenter, @NonNull AdContainerHolder adContainerHolder, @NonNull NativeAdItem adItem) {
        LOG.debug("showItemNativeAd enter");
        if (Lifecycle.State.DESTROYED == this.lifecycleOwner.getLifecycle().getCurrentState()) {
            // Quick exit directly
            LOG.debug("Not Show NativeAd: Lifecycle is destroyed");
            return;
        }
        // A presenter that is still loading is left alone here; a later bind retries showing it.
        if ((adPresenter == null) || !adPresenter.isReady()) {
            LOG.debug("Not Show NativeAd: adPresenter is null or not ready");
            return;
        }
        // Checked again at show time because pro state may change after setAllData placed the
        // slots.
        if (ProStatusChecker.getInstance(adContainerHolder.itemView.getContext()).isProActive()) {
            LOG.debug("Not Show NativeAd: user is pro");
            return;
        }
        // Clears the inflated placeholder or a previous ad so only one ad view sits in the
        // container.
        adContainerHolder.getContainer().removeAllViews();    // Remove all views
        adPresenter.show(adContainerHolder.getContainer(), adItem.request.adTemplate, adItem.request.placementKey, new AdFailureListener(this, adContainerHolder, adItem));
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        LOG.debug("onDetachedFromRecyclerView enter");
        this.clearNativeAds();
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LOG.debug("onViewDetachedFromWindow enter");
        // The binding position may already be NO_POSITION (-1) after removal, in which case no
        // presenter is found and it stays in the map.
        AdsManager.NativeAdPresenter2 adPresenter = presenters.get(holder.getBindingAdapterPosition());
        if (adPresenter != null) {
            presenters.remove(holder.getBindingAdapterPosition());
            // Detached presenters return to the pool instead of being destroyed, so the next bound
            // ad slot can reuse a loaded ad.
            cachePool.offer(adPresenter);   // The NativeAd cache queue, used to reduce the number of ad requests
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public abstract static class AdContainerHolder extends ItemViewHolder {
        public AdContainerHolder(@NonNull View itemView) {
            super(itemView);
        }

        @NonNull
        public abstract ViewGroup getContainer();
    }

    public static final class ContainerViewHolder extends AdContainerHolder {
        @NonNull
        public final ViewGroup container;

        public ContainerViewHolder(@NonNull View itemView, int containerId) {
            super(itemView);
            container = itemView.findViewById(containerId);
        }

        @NonNull
        @Override
        public final ViewGroup getContainer() {
            return container;
        }
    }

    public interface ItemModel {
        int getType();
    }

    public static final class NativeAdItem implements ItemModel {
        @NonNull
        public final AdRequest2 request;

        public NativeAdItem(@NonNull AdRequest2 request) {
            this.request = request;
        }

        @Override
        public final int getType() {
            // Must match the type reserved in the constructor and tested in onCreateViewHolder and
            // onBindViewHolder.
            return 0;
        }

        public static final class AdRequest2 {
            @NonNull
            public final String placementKey;
            @NonNull
            public final AdPlacement adTemplate;
            public final int contentLayoutId;

            public AdRequest2(@NonNull String placementKey, @NonNull AdPlacement adTemplate, int contentLayoutId) {
                this.placementKey = placementKey;
                this.adTemplate = adTemplate;
                this.contentLayoutId = contentLayoutId;
            }
        }
    }
}
