/*
 * Shows light effects in a RecyclerView below a fixed original row and fetches each effect's file
 * on demand before handing it to the listener. A click calls selectPosition, which records
 * selectedPosition and then either applies an effect whose file already exists, or shows the
 * host's loading view and calls startDownload. The download callbacks find their item again in
 * items, update its downloadState and rows, and on success apply it only if it is still the
 * selected row. items, selectedPosition, downloadingItem and itemSelectionListener are shared by
 * binding, clicks and these callbacks.
 */
package app.lightfx.ui;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.mediation.debugger.ui.testmode.e_2;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.components.effects.fragments.LightFxItemListener;
import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;

import app.api.ApiClient;
import app.assets.PathHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.net.DownloadCallback;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.glide.GlideApp;

/**
 * LightFxAdapter is responsible for handling light fx items,
 * including displaying them, managing downloads and selections.
 */
public final class LightFxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Interface for listening to user actions on items in the adapter.
     */
    public interface ItemSelectionListener {

    }

    /**
     * Position 0 is the fixed "original" header; item i of items appears at adapter position i +
     * 1.
     */
    private static final int VIEW_TYPE_HEADER = 1;

    /**
     * Reported for every position above 0; onCreateViewHolder builds an item holder for any type
     * that is not the header.
     */
    private static final int VIEW_TYPE_ITEM = 2;

    /**
     * Cast to LightFxItemListener wherever it is used, so an implementation of any other type
     * fails with a ClassCastException; while it is null, an item click only moves the selection
     * and download progress is ignored.
     */
    public ItemSelectionListener itemSelectionListener;

    /**
     * Used for Glide icon loads and for the failure toast.
     */
    public final Context context;

    /**
     * The adapter never adds or removes entries; download callbacks locate their item with
     * indexOf, which compares by equals, so a replaced list that lacks the item stops further
     * updates.
     */
    @NonNull
    public List<LightFxInfo> items = new ArrayList<>();

    /**
     * Adapter position of the current choice: -1 means nothing is selected, 0 means the header,
     * and n > 0 means items.get(n - 1).
     */
    public int selectedPosition = -1;
    /**
     * Rebound by every download callback next to the item's own row.
     */
    public int previousPosition = -1;

    /**
     * Reassigned on every bind and inside every download callback, so it holds whichever item was
     * touched last, not necessarily the one being downloaded.
     */
    public LightFxInfo downloadingItem;

    public LightFxAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows a single row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header however many items there are.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the branch, which matches the position because
        // onCreateViewHolder builds whatever type getItemViewType reports.
        if (holder instanceof LightFxViewHolder) {
            LightFxViewHolder viewHolder = (LightFxViewHolder) holder;
            // Subtract one to skip the header; position 3 reads items.get(2).
            downloadingItem = items.get(position - 1);
            // Item rows start at 1, so a selection of -1 or 0 leaves every item border unselected.
            viewHolder.selectedBorder.setSelected(selectedPosition == position);

            // Every item row is bound with the control container hidden, so its click target stays
            // out of view until other code shows it.
            viewHolder.controlContainer.setVisibility(View.GONE);

            // The icon URI is baseUrl with the thumbnail's path appended as a path segment, so the
            // path is encoded as a single segment.
            final Uri path = Uri.parse(downloadingItem.baseUrl)
                    .buildUpon()
                    .appendPath(downloadingItem.thumb)
                    .build();

            // Glide shows the placeholder while loading and replaces any earlier load into the
            // same recycled ImageView.
            GlideApp.with(context)
                    .load(path)
                    .placeholder(R.drawable.ic_vector_placeholder)
                    .into(viewHolder.icon);

            // On a null name the text is left as it was, so a recycled row keeps the previous
            // item's label.
            if (downloadingItem.name != null) {
                viewHolder.nameText.setText(downloadingItem.name);
            }

            // Both branches set visibility, so a recycled row never keeps the previous item's pro
            // badge.
            if (downloadingItem.isPro) {
                viewHolder.proFlag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.proFlag.setVisibility(View.GONE);
            }

            DownloadState downloadState = downloadingItem.downloadState;
            // All three download states hide the flag, so the flag never shows whatever the state.
            if (downloadState == DownloadState.DOWNLOADED) {
                viewHolder.downloadFlag.setVisibility(View.GONE);
            } else if (downloadState == DownloadState.UN_DOWNLOAD) {
                viewHolder.downloadFlag.setVisibility(View.GONE);
            } else {
                viewHolder.downloadFlag.setVisibility(View.GONE);
            }

        } else {
            // Any holder that is not an item holder is taken to be the header and cast directly.
            EffectOriginalViewHolder viewHolder = (EffectOriginalViewHolder) holder;

            // Only the border changes with the selection; the header icon is the same fixed
            // drawable on every bind.
            viewHolder.icon.setImageResource(R.drawable.ic_vector_effect_original);
            viewHolder.selectedBorder.setSelected(selectedPosition == 0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and item rows inflate different layouts; both must contain iv_icon and
        // view_selected_border because their holders look these ids up.
        if (viewType == VIEW_TYPE_HEADER) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_mirror_set_src_bitmap, parent, false);

            return new EffectOriginalViewHolder(headerView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_light_fx_normal, parent, false);

            return new LightFxViewHolder(itemView);
        }
    }

    public final class LightFxViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;

        public final TextView nameText;

        public final ImageView proFlag;

        public final AppCompatImageView downloadFlag;

        public final View selectedBorder;

        public final LightFxAdapter adapter = LightFxAdapter.this;

        public final RelativeLayout controlContainer;

        public LightFxViewHolder(@NonNull View itemView) {
            super(itemView);

            // The icon and name ids come from a library's R class, the rest from the app's;
            // findViewById returns null for an id missing from view_light_fx_normal.
            icon = itemView.findViewById(com.elvalia.croppylib.R.id.iv_icon);
            nameText = itemView.findViewById(com.elvalia.croppylib.R.id.tv_name);
            selectedBorder = itemView.findViewById(R.id.view_selected_border);
            controlContainer = itemView.findViewById(R.id.rl_control_container);
            proFlag = itemView.findViewById(R.id.iv_pro_flag);
            downloadFlag = itemView.findViewById(R.id.iv_frame_content_item_download);

            // The position is read at click time, so a row still selects the right item after
            // items shift; during removal it is RecyclerView.NO_POSITION, -1, which selectPosition
            // just stores as no selection.
            icon.setOnClickListener(v -> selectPosition(getBindingAdapterPosition()));
            controlContainer.setOnClickListener(new e_2(this, 21));
        }
    }

    public final class EffectOriginalViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;

        public final View selectedBorder;

        public EffectOriginalViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(com.elvalia.croppylib.R.id.iv_icon);
            selectedBorder = itemView.findViewById(R.id.view_selected_border);

            // The whole header row is clickable and always selects position 0, while an item row
            // reacts through its icon and control container.
            itemView.setOnClickListener(v -> selectPosition(0));
        }
    }

    /**
     * Initiates the download of a specified item and updates the UI based on the download progress.
     *
     * @param item The item to be downloaded.
     */
    public void startDownload(LightFxInfo item) {
        // The callbacks update the item passed in, looking up its adapter position at the moment
        // each one fires, so a selection change mid-download does not redirect them.
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                // Progress is dropped when the item is no longer in the list, or when no listener
                // is set.
                int itemPosition = items.indexOf(item) + 1;
                if (itemPosition < 1 || itemSelectionListener == null) {
                    return;
                }

                // Here indexOf found the item: index 2 gives row 3, while a missing item gives -1
                // + 1 = 0 and returned above.
                Log.d("FenroVelFunAdapter", "Progress: " + progress);
                downloadingItem = item;
                downloadingItem.downloadState = DownloadState.DOWNLOADING;
                downloadingItem.downloadProgress = progress;
                // Rebinding the row runs onBindViewHolder, which reassigns downloadingItem to that
                // row's item.
                notifyItemChanged(itemPosition);
                // previousPosition is also refreshed, but it may still be -1 because nothing here
                // assigns it.
                notifyItemChanged(previousPosition);
            }

            @Override
            public void onFailure(OkHttpException e) {
                // Unlike progress, a failure needs no listener to reset the item; only an item no
                // longer in the list is skipped.
                int itemPosition = items.indexOf(item) + 1;
                if (itemPosition < 1) {
                    return;
                }

                // A failure puts the downloading item back to not downloaded with zero progress, so
                // it can be tried again.
                downloadingItem = item;
                // The toast shows for every failed item still in the list, selected or not.
                Toast.makeText(context, R.string.toast_download_failed, Toast.LENGTH_SHORT).show();
                downloadingItem.downloadState = DownloadState.UN_DOWNLOAD;
                downloadingItem.downloadProgress = 0;
                notifyItemChanged(itemPosition);
                notifyItemChanged(previousPosition);

                // The selection is left on the failed item; only the host's loading view is
                // hidden.
                if (itemSelectionListener != null) {
                    ((LightFxItemListener) itemSelectionListener).host.loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Object responseObj) {
                int itemPosition = items.indexOf(item) + 1;
                if (itemPosition < 1) {
                    return;
                }

                // The state only becomes DOWNLOADED, and the loading view only hides, when a
                // listener is set.
                if (itemSelectionListener != null) {
                    // A download finishing after the user picked another row only marks the item
                    // DOWNLOADED; the effect is applied only while its row is still selected, and
                    // before the state changes.
                    if (selectedPosition == itemPosition) {
                        ((LightFxItemListener) itemSelectionListener).onLightFxSelected(item, itemPosition);
                    }

                    downloadingItem = item;
                    downloadingItem.downloadState = DownloadState.DOWNLOADED;
                    notifyItemChanged(itemPosition);
                    notifyItemChanged(previousPosition);

                    ((LightFxItemListener) itemSelectionListener).host.loadingView.setVisibility(View.GONE);
                    Log.d("FenroVelFunAdapter", "onSuccess");
                }
            }
        };

        ApiClient apiClient = ApiClient.getInstance();
        // The remote source is built from baseUrl and filePath, while the local target uses
        // fileLocalPath, the same field selectPosition passes to PathHelper.getLightFxFile to test
        // for an existing file.
        String baseUrl = item.baseUrl;
        String filePath = item.filePath;

        // The local target is the LIGHT_FX data directory joined with the item's relative
        // fileLocalPath.
        String fileLocalPath = new File(PathHelper.getDataDir(AssetsDirDataType.LIGHT_FX), item.fileLocalPath).getAbsolutePath();

        // The URL is the item's file path under the list's base URL.
        ApiClient.enqueueDownload(callback, ApiClient.buildUrl(baseUrl, filePath), fileLocalPath);
    }

    /**
     * Selects the item at the specified position and initiates its download if necessary.
     *
     * @param position The position of the item to select.
     */
    public void selectPosition(int position) {
        // The selection is stored before any branch, so the header and out-of-range positions are
        // recorded too.
        selectedPosition = position;

        // An item file already on disk is applied at once; otherwise the loading view is shown and
        // the download is started, and onSuccess applies the item later.
        if (position > 0 && itemSelectionListener != null) {
            // Adapter position 1 reads items.get(0); a position past the end throws
            // IndexOutOfBoundsException.
            LightFxInfo itemInfo = items.get(position - 1);

            // Only the file's existence decides between applying and downloading; downloadState is
            // not read here.
            File file = PathHelper.getLightFxFile(itemInfo.fileLocalPath);

            if (file.exists()) {
                // The listener receives the adapter position, so items.get(0) arrives as 1,
                // matching the position onSuccess passes.
                if (selectedPosition != -1 && itemSelectionListener != null) {
                    ((LightFxItemListener) itemSelectionListener).onLightFxSelected(itemInfo, selectedPosition);
                }
            } else {
                // The loading view is shown before the download starts; onFailure hides it again,
                // and onSuccess does so while a listener is set.
                if (itemSelectionListener != null) {
                    ((LightFxItemListener) itemSelectionListener).host.loadingView.setVisibility(View.VISIBLE);
                }
                startDownload(itemInfo);
            }

        } else if (position == 0) {
            ((LightFxItemListener) itemSelectionListener).onOriginalSelected();
        }

        // Every row is rebound, because both the old and the new selection borders must update.
        notifyDataSetChanged();
    }

}
