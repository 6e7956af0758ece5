/*
 * Feeds the home screen's recommend list through BaseNativeAdAdapter, which mixes native ad slots
 * with FeedItem rows; this class supplies the ad placement key, the container and placeholder
 * layouts and the ad template. createItemViewHolder picks the group or single holder from the view
 * type. bindItemViewHolder fills the tag label and title, then either a nested horizontal list
 * backed by a RecommendFeedsItemAdapter or a cover image loaded with Glide. The label and body
 * follow the asset's feedType, not the holder that was made, so the view type and feedType must
 * agree for the body to be filled.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.tag.TagData;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import ads.AdPlacement;
import app.ads.admob.CallbackDispatcher;
import feed.AssetItem;
import app.glide.GlideApp;
import app.listener.ClickDispatcher;
import app.log2.AppContextHolder;
import tag.TagLoader;
import ui.base.ThinkActivity;
import app.util.StringUtils;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Feed list mixed with native ad slots; view type 1 shows a horizontal group of assets, any other
 * type a single banner.
 */
public final class RecommendFeedsAdapter extends BaseNativeAdAdapter {

    /**
     * Used to convert the nested tile sizes and to create the nested adapters, which are then
     * given this context's application context.
     */
    public final Context context;
    /**
     * The same activity that is passed to the base class.
     */
    public final ThinkActivity config;
    public FeedsListener listener;

    public RecommendFeedsAdapter(@NonNull Context context, @NonNull ThinkActivity activity) {
        super(activity);
        this.context = context;
        this.config = activity;
    }

    // View types: 1 is a grouped feed, 2 a single banner feed
    @Override
    public final Set<Integer> getItemTypes() {
        // Rejects nulls and duplicates, so the fixed view types must stay distinct.
        Object[] values = {1, 2};
        HashSet set = new HashSet<>(2);
        for (int i = 0; i < 2; i++) {
            Object value = values[i];
            Objects.requireNonNull(value);
            if (!set.add(value)) {
                throw new IllegalArgumentException(StringUtils.concat("duplicate element: ", value));
            }
        }
        // The returned set cannot be changed; adding to it throws UnsupportedOperationException.
        return Collections.unmodifiableSet(set);
    }

    @Override
    public final void onAdViewCreated() {
    }

    @Override
    public final int getContainerLayoutId() {
        return R.layout.item_main_feature_native_ad;
    }

    @Override
    @NonNull
    public final String getAdPlacementKey() {
        // The placement key given to the base class for this list's native ad slots.
        return "N_MainPageFeatureListCard";
    }

    @Override
    public final int getAdContentLayoutId() {
        return R.layout.view_app_ads_store_center_placeholder;
    }

    @Override
    @NonNull
    public final AdPlacement getAdTemplate() {
        // Uses the same media, icon, title, body, options and call-to-action ids as the exit
        // dialog's native card, but with this list's own layout.
        return new AdPlacement(R.layout.view_app_ads_main_feature,
                com.elvalia.croppylib.R.id.v_mediaViewContainer,
                com.elvalia.croppylib.R.id.iv_icon,
                com.elvalia.croppylib.R.id.tv_title,
                com.elvalia.croppylib.R.id.tv_body,
                com.elvalia.croppylib.R.id.v_options,
                com.elvalia.croppylib.R.id.btn_cta);
    }

    @Override
    public final void bindItemViewHolder(@NonNull BaseNativeAdAdapter.ItemViewHolder viewHolder, @NonNull BaseNativeAdAdapter.ItemModel itemModel) {
        // The casts assume the model is a FeedItem and the holder is one made by
        // createItemViewHolder.
        RecommendFeedsAdapter.FeedItem item = (RecommendFeedsAdapter.FeedItem) itemModel;
        RecommendFeedsAdapter.FeedViewHolder holder = (RecommendFeedsAdapter.FeedViewHolder) viewHolder;
        AssetItem posterItem = item.item;
        // The asset's data type; it is the fallback label below and picks the nested tile size.
        String packageName = posterItem.itemType;
        String tagId = posterItem.tag;
        // A type of "group", in any case, selects the tag lookup and the nested list; anything
        // else is treated as a single feed.
        boolean isTagGroup = posterItem.feedType.equalsIgnoreCase("group");

        if (isTagGroup) {
            // If the loader's tag list is empty, the loop below falls through to the raw tagId.
            TagLoader tagLoader = TagLoader.getInstance();
            // Only tags of type "poster" are searched, matched to tagId ignoring case.
            ArrayList list = new ArrayList<>();
            // tags must not be null, and each tag's type and id must not be null, or the
            // comparisons throw.
            for (TagData data : (ArrayList<TagData>) tagLoader.tags) {
                if (data.getTagType().equalsIgnoreCase("poster")) {
                    list.add(data);
                }
            }
            Iterator tagIterator = list.iterator();

            // When no tag matches, the raw tagId is shown instead of a display value.
            while (true) {
                if (!tagIterator.hasNext()) {
                    holder.tagView.setText(tagId);
                    break;
                }

                TagData tagData = (TagData) tagIterator.next();
                if (tagData.getTagId().equalsIgnoreCase(tagId)) {
                    String displayValue = tagData.getTagDisplayValue();
                    holder.tagView.setText(displayValue);
                    break;
                }
            }
        } else {
            String displayName = posterItem.itemName;
            // Falls back to dataType when displayName is empty, then upper-cases the first letter;
            // e.g. "sticker" becomes "Sticker".
            if (TextUtils.isEmpty(displayName)) {
                displayName = packageName;
            }

            TextView tagView = holder.tagView;
            // Emptiness is checked before the substring calls, so a one-letter name such as "a"
            // becomes "A", with substring(1) empty.
            try {
                if (!TextUtils.isEmpty(displayName)) {
                    // toUpperCase uses the device's default locale, so the capital can differ with
                    // the device language.
                    displayName = displayName.substring(0, 1).toUpperCase() + displayName.substring(1);
                }
            } catch (IndexOutOfBoundsException e) {
            }

            // If both itemName and itemType are empty, the label gets that empty or null value.
            tagView.setText(displayName);
        }

        holder.titleView.setText(posterItem.title);
        if (isTagGroup) {
            // Filling the list needs both a "group" item and a PosterHolder; if they disagree,
            // only tag and title are bound.
            if (holder instanceof RecommendFeedsAdapter.PosterHolder) {
                RecommendFeedsAdapter.PosterHolder groupHolder = (RecommendFeedsAdapter.PosterHolder) holder;
                // The nested adapter is given this same list object by the assignment below.
                List items = posterItem.items;
                // Orientation 0 is LinearLayoutManager.HORIZONTAL.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, 0, false);
                groupHolder.recyclerView.setLayoutManager(layoutManager);
                RecommendFeedsItemAdapter adapter = null;
                // Each data type has its own pair of item sizes; any other type creates no
                // adapter, leaving a reused holder's old list in place.
                if (packageName.equalsIgnoreCase(AssetsDirDataType.POSTER.getName())) {
                    // Sizes are converted from dp at the current screen density; at density 3.0 a
                    // poster tile is 378 by 504 px, and a sticker tile is 630 by 288 px.
                    adapter = new RecommendFeedsItemAdapter(this.context, com.blankj.utilcode.util.SizeUtils.dp2px(126.0F), com.blankj.utilcode.util.SizeUtils.dp2px(168.0F));
                } else if (packageName.equalsIgnoreCase(AssetsDirDataType.STICKER.getName())) {
                    adapter = new RecommendFeedsItemAdapter(this.context, com.blankj.utilcode.util.SizeUtils.dp2px(210.0F), com.blankj.utilcode.util.SizeUtils.dp2px(96.0F));
                } else if (packageName.equalsIgnoreCase(AssetsDirDataType.BACKGROUND.getName())) {
                    adapter = new RecommendFeedsItemAdapter(this.context, com.blankj.utilcode.util.SizeUtils.dp2px(100.0F), com.blankj.utilcode.util.SizeUtils.dp2px(160.0F));
                }

                if (adapter != null) {
                    groupHolder.recyclerView.setAdapter(adapter);
                    // The fields are set after setAdapter, so notifyDataSetChanged is needed for
                    // the list to show the new items.
                    adapter.context = this.context.getApplicationContext();
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    // Set last, after the refresh; it keeps this feeds adapter and the row's
                    // tagId.
                    adapter.listener = new TagPosterClickListener(this, tagId);
                }
            }
        } else if (holder instanceof RecommendFeedsAdapter.SingleFeedViewHolder) {
            RecommendFeedsAdapter.SingleFeedViewHolder singleHolder = (RecommendFeedsAdapter.SingleFeedViewHolder) holder;
            // The cover is loaded with the app-wide context from AppContextHolder, not with this
            // adapter's context.
            GlideApp.getRequestManager(AppContextHolder.appContext)
                    .loadString(posterItem.coverUrl)
                    .placeholder(R.drawable.ic_vector_placeholder_banner)
                    .into(singleHolder.bannerView);
        }
    }

    @Override
    @NonNull
    public final BaseNativeAdAdapter.ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecommendFeedsAdapter.FeedViewHolder holder;
        // Only type 1 gets the group layout; every other value, not just 2, gets the single
        // layout.
        if (1 == viewType) {
            view = androidx.activity.result.c_2.f(parent, R.layout.recommend_feeds_group_layout, parent, false);
            holder = new RecommendFeedsAdapter.PosterHolder(view);
        } else {
            view = androidx.activity.result.c_2.f(parent, R.layout.recommend_feeds_single_layout, parent, false);
            holder = new RecommendFeedsAdapter.SingleFeedViewHolder(view);
        }

        return holder;
    }

    /**
     * Base for both feed holders; each layout must contain tv_tag and tv_title.
     */
    public static class FeedViewHolder extends BaseNativeAdAdapter.ItemViewHolder {

        /**
         * Either lookup gives null if the layout lacks that id, and binding then throws.
         */
        public final TextView tagView;
        public final TextView titleView;

        public FeedViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tagView = itemView.findViewById(R.id.tv_tag);
            // The title id comes from com.elvalia.croppylib.R, not from the app's R, so both feed
            // layouts must use that id.
            this.titleView = itemView.findViewById(com.elvalia.croppylib.R.id.tv_title);
        }
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class PosterHolder extends RecommendFeedsAdapter.FeedViewHolder {

        public final RecyclerView recyclerView;

        public PosterHolder(@NonNull View itemView) {
            super(itemView);
            this.recyclerView = itemView.findViewById(R.id.recycler_view_poster);

            // Only the show-all button takes taps at row level; taps on the posters go to the
            // nested adapter's own holders.
            itemView.findViewById(R.id.iv_show_all).setOnClickListener(new ClickDispatcher(this, 3));
        }
    }

    public final class SingleFeedViewHolder extends RecommendFeedsAdapter.FeedViewHolder {

        public final ImageView bannerView;

        public SingleFeedViewHolder(@NonNull View itemView) {
            super(itemView);

            this.bannerView = itemView.findViewById(R.id.iv_banner_image);
            // Here the banner image, not the whole row, takes taps.
            this.bannerView.setOnClickListener(new ActionClickListener(this, 4));
        }
    }

    /**
     * Pairs an asset with its view type, which should be 1 or 2 to match getItemTypes.
     */
    public static final class FeedItem implements BaseNativeAdAdapter.ItemModel {

        public final int type;
        @NonNull
        public final AssetItem item;

        public FeedItem(int type, @NonNull AssetItem item) {
            super();
            this.type = type;
            this.item = item;
        }

        @Override
        public final int getType() {
            return this.type;
        }
    }

    public interface FeedsListener {
    }

    /** Set on a tag row's poster list: a tapped poster of the tag tagId is this feed's to open. */
    public static final class TagPosterClickListener implements RecommendFeedsItemAdapter.PosterClickListener {
        public final RecommendFeedsAdapter feeds;
        public final String tagId;

        public TagPosterClickListener(RecommendFeedsAdapter feeds, String tagId) {
            this.feeds = feeds;
            this.tagId = tagId;
        }
    }
}
