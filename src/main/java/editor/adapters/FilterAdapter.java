/*
 * Binds filter entries, each a CurvesResult wrapping a FilterItemInfo, into rows with a thumbnail,
 * a coloured name label, pro and favourite badges, a selection marker and a download bar.
 * selectByInfo and selectPosition move selectedPosition. A remote filter whose image file is
 * missing starts with pendingDownload set, and callers record its row in pendingPosition. When
 * updateDownloadState reports DOWNLOADED for that row, the selection moves there, and the next
 * bind of the row calls listener.onItemSelected and clears pendingDownload. Each holder keeps a
 * reference to the adapter so its click and long-click listeners can reach the list and the
 * listener.
 */
package editor.adapters;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.tag.TagData;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterInfoUtils;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import java.util.ArrayList;
import java.util.List;

import app.assets.PathHelper;
import app.glide.GlideApp;
import app.log2.Logger;
import app.main.util.TagUtils;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FilterAdapter extends RecyclerView.Adapter {
    public int selectedPosition;
    /**
     * -1 means there is no earlier selection to redraw.
     */
    public int previousPosition = -1;
    /**
     * -1 means no row is waiting for a download to finish before it is selected.
     */
    public int pendingPosition = -1;
    @NonNull
    public final List<TagData> tagList;

    public final String categoryKey;
    @NonNull
    public List<CurvesResult> items;
    @Nullable
    public FilterItemListener listener;
    public Bitmap previewBitmap;
    @Nullable
    public Context context;

    /**
     * The item list is kept as given, and selection starts at the first row.
     */
    public FilterAdapter(@NonNull String str, @NonNull ArrayList<CurvesResult> items, @NonNull List<TagData> tags) {
        categoryKey = str;
        this.items = items;
        tagList = tags;
        selectedPosition = 0;
    }

    /**
     * Ids are compared in order and the first match is selected. The old row and the new row are
     * redrawn, but the listener is not called. The result is the new position, or -1 when nothing
     * matches, in which case the selection is left unchanged. The range check skips an old
     * position that no longer fits the list.
     */
    public int selectByInfo(@NonNull FilterItemInfo itemInfo) {
        for (int i = 0, length = items.size(); i < length; i++) {
            CurvesResult curvesResult = items.get(i);
            if (curvesResult.info.getId().equals(itemInfo.getId())) {
                int mPrePosition = selectedPosition;
                selectedPosition = i;
                if (mPrePosition >= 0 && mPrePosition < this.items.size()) {
                    notifyItemChanged(mPrePosition);
                }
                notifyItemChanged(selectedPosition);
                return selectedPosition;
            }
        }
        return -1;
    }

    /**
     * Choosing the current index again is ignored, so the listener fires only when the selection
     * changes, and every row is redrawn afterwards. index must lie within items or get throws.
     */
    public void selectPosition(int index) {
        if (index == selectedPosition) {
            return;
        }
        selectedPosition = index;
        FilterItemListener filterItemListener = listener;
        if (filterItemListener != null) {
            filterItemListener.onItemSelected(categoryKey, items.get(index), selectedPosition);
        }
        notifyDataSetChanged();
    }

    /**
     * The state is always stored and the row always redrawn. Only a finished download at
     * pendingPosition also moves the selection. For example, with row 2 selected and row 5
     * pending, a DOWNLOADED update for row 5 sets previousPosition to 2 and selectedPosition to 5,
     * then redraws rows 2 and 5.
     */
    public void updateDownloadState(@NonNull CurvesResult item, @NonNull DownloadState state, int position) {
        item.downloadState = state;
        if (DownloadState.DOWNLOADED == state && pendingPosition == position) {
            previousPosition = selectedPosition;
            selectedPosition = position;
            if (previousPosition >= 0 && previousPosition < items.size()) {
                notifyItemChanged(previousPosition);
            }
        }
        notifyItemChanged(position);
    }

    public int getItemCount() {
        return items.size();
    }

    public long getItemId(int index) {
        return items.get(index).hashCode();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder itemHolder = (FilterViewHolder) holder;
        // Nothing is bound until onCreateViewHolder has stored the context that Glide needs below.
        if (context == null) {
            return;
        }
        CurvesResult curveResult = items.get(position);
        if (curveResult != null) {
            FilterItemInfo filterData = curveResult.info;
            String thumbUrl = filterData.getThumbUrl();
            String uri = TagUtils.buildUri(categoryKey, thumbUrl);
            String filterName = filterData.getName();
            boolean isPro = filterData.isPro();
            // An empty name or the ORIGINAL id shows the localized original label instead.
            if (TextUtils.isEmpty(filterName) || "ORIGINAL".equals(filterData.getId())) {
                itemHolder.nameText.setText(R.string.original);
            } else {
                itemHolder.nameText.setText(filterName);
            }

            View view = itemHolder.nameText;
            List<String> tags = filterData.getTags();
            FilterInfoUtils.LOG.debug("getFilterCategoryColor enter");
            int index;
            // The colour is chosen in order: a tag colour found through tagList first, then a
            // fixed colour for a known first tag, and otherwise the dark default parsed just
            // below.
            if ((index = TagUtils.getTagColor("filter", tagList, tags)) == -1) {
                index = Color.parseColor("#FF38595F");
                // Without a tag color, the first tag may still map to a fixed color
                if (!tags.isEmpty()) {
                    String firstTag = tags.get(0);
                    if (firstTag != null && !firstTag.isEmpty()) {
                        String colorHex;
                        switch (firstTag) {
                            case "makeup":
                                colorHex = "#519380";
                                break;
                            case "orange":
                                colorHex = "#C1A85F";
                                break;
                            case "draw":
                                colorHex = "#999AAB";
                                break;
                            case "food":
                                colorHex = "#7592A1";
                                break;
                            case "basic":
                                colorHex = "#C29CBC";
                                break;
                            case "house":
                                colorHex = "#88BEDB";
                                break;
                            default:
                                colorHex = null;
                                break;
                        }
                        // An unknown first tag gives null here and keeps the default colour.
                        int tagColor = colorHex == null ? -1 : Color.parseColor(colorHex);
                        if (tagColor != -1) {
                            index = tagColor;
                        }
                    }
                }
            }
            view.setBackgroundColor(index);


            itemHolder.proFlag.setVisibility(isPro ? View.VISIBLE : View.GONE);

            boolean isFavorites = filterData.isFavorites();
            itemHolder.favoritesFlag.setVisibility(isFavorites ? View.VISIBLE : View.GONE);
            // Only local filters look up a bundled drawable, and 0 means none was found.
            int filterResId = filterData.isLocal() ? FilterInfoUtils.getFilterResId(filterData.getId()) : 0;
            // Row 0 shows previewBitmap when it is set and not recycled. Otherwise a bundled
            // drawable is preferred, and only without one is the thumbnail URI loaded through
            // Glide.
            if (previewBitmap != null && !previewBitmap.isRecycled() && position == 0) {
                GlideApp.getRequestManager(context).load(previewBitmap).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.ic_vector_image_place_holder).into(itemHolder.previewImage);
            } else if (filterResId != 0) {
                itemHolder.previewImage.setImageResource(filterResId);
            } else {
                GlideApp.getRequestManager(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.ic_vector_image_place_holder).into(itemHolder.previewImage);
            }

            // The marker normally follows selectedPosition, but the DOWNLOADED branch below can
            // also show it on the pending row.
            itemHolder.selectedView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
            // Download UI appears only for entries that started without their image file, and all
            // other rows hide the bar.
            if (curveResult.pendingDownload) {
                switch (curveResult.downloadState) {
                    // A completed pending download is acted on during binding. The listener is
                    // called only when this row is pendingPosition, and pendingDownload is then
                    // cleared so later binds skip this whole branch.
                    case DOWNLOADED:
                        itemHolder.downloadBar.setState(DownloadProgressBar.State.DOWNLOADED);
                        if (pendingPosition == position) {
                            itemHolder.selectedView.setVisibility(View.VISIBLE);
                            if (listener != null) {
                                listener.onItemSelected(categoryKey, curveResult, position);
                            }
                        }
                        curveResult.pendingDownload = false;
                        break;
                    case DOWNLOADING:
                        // While downloading, only visibility and progress are updated, and the
                        // bar's state is left as it is.
                        itemHolder.downloadBar.setVisibility(View.VISIBLE);
                        itemHolder.downloadBar.setProgress(curveResult.progress);
                        break;
                    case UN_DOWNLOAD:
                        itemHolder.downloadBar.setState(DownloadProgressBar.State.UNDOWNLOAD);
                        itemHolder.downloadBar.setVisibility(View.GONE);
                        break;
                }
            } else {
                itemHolder.downloadBar.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new FilterViewHolder(androidx.activity.result.c_2.f(parent, R.layout.view_tool_bar_filter_item, parent, false));
    }

    public interface FilterItemListener {
        void onItemLongClick(@NonNull FilterAdapter.CurvesResult result, int position);

        void onItemSelected(@NonNull String categoryKey, @NonNull FilterAdapter.CurvesResult result, int position);
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultValue = 0;
        public final View proFlag;
        public final View selectedView;
        public final TextView nameText;
        public final ImageView previewImage;
        public final ImageView favoritesFlag;
        @NonNull
        public final DownloadProgressBar downloadBar;

        /**
         * Lets the click and long-click listeners read the adapter's items and listener.
         */
        final FilterAdapter adapter;

        public FilterViewHolder(final View view) {
            super(view);
            adapter = FilterAdapter.this;
            previewImage = view.findViewById(R.id.iv_filter_image);
            favoritesFlag = view.findViewById(R.id.iv_favorites_flag);
            nameText = view.findViewById(R.id.tv_filter_flag);
            selectedView = view.findViewById(R.id.view_filter_selected);
            proFlag = view.findViewById(R.id.iv_pro_flag);
            downloadBar = view.findViewById(R.id.dpb_filter_item_download);
            view.setOnClickListener(new ActionClickListener(this, 15));
            view.setOnLongClickListener(new FilterItemLongClickListener(this));
        }

    }

    public static final class CurvesResult {
        @NonNull
        public DownloadState downloadState;
        public int progress;
        public boolean pendingDownload;
        @NonNull
        public final FilterItemInfo info;

        /**
         * Each entry starts as UN_DOWNLOAD. Local filters, and remote ones without a raw image,
         * never get pendingDownload, whether or not a file exists.
         */
        public CurvesResult(@NonNull FilterItemInfo curvesInfo) {
            downloadState = DownloadState.UN_DOWNLOAD;
            info = curvesInfo;
            boolean hasRawImg = false;
            // Remote filters with a raw image still need a download while the file is missing
            if (!curvesInfo.isLocal() && curvesInfo.isHasRawImg()) {
                String id = curvesInfo.getId();
                Logger logger = FilterInfoUtils.LOG;
                hasRawImg = !PathHelper.getFilterImageFile(id).exists();
            }
            pendingDownload = hasRawImg;
        }
    }
}
