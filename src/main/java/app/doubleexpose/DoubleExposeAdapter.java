/*
 * Lists double-exposure images behind a fixed add cell, highlighting the selected row and showing
 * its adjust controls. Selecting a row either hands the item to the fragment's ItemListener at
 * once, or shows the fragment's progress bar and downloads the file into the double-expose data
 * directory. The download callbacks update the item's state and progress, move the selection and
 * rebind the list.
 */
package app.doubleexpose;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.assets.PathHelper;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeImageInfo;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;

import db.ClickDispatcher;

import app.net.DownloadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.glide.GlideApp;

/**
 * Row 0 is the fixed "add" cell, so item i is shown at adapter position i + 1. selectedPosition
 * and previousPosition are adapter positions, not list indexes.
 */
public final class DoubleExposeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
        void onItemClick(DoubleExposeImageInfo info, int position);
    }

    public final Context context;
    public Listener listener;

    public List<DoubleExposeImageInfo> items = new ArrayList<>();
    /**
     * -1 means nothing is selected, so no row gets the border or the adjust controls.
     */
    public int selectedPosition = -1;
    /**
     * Holds the selection from before the latest selectItem, so a failed download can restore it.
     */
    public int previousPosition = -1;
    /**
     * Shared by selectItem, the download callbacks and onBindViewHolder, and each of them
     * overwrites it.
     */
    public DoubleExposeImageInfo selectedInfo;

    /**
     * True from the start of a download until either onSuccess or onFailure runs.
     */
    public boolean downloading = false;

    public DoubleExposeAdapter(Context context) {
        this.context = context;
    }

    /**
     * The file is saved under the item's imageFileName in the double-expose data directory. The
     * callbacks close over info, so failure and success act on the item passed in.
     */
    public void downloadItem(DoubleExposeImageInfo info) {
        downloading = true;
        ApiClient.enqueueDownload(new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                // Positions below 1 are the add cell or no selection, and neither has an item
                // whose progress can be shown.
                if (selectedPosition < 1) {
                    return;
                }
                // The progress goes to the item at the current selectedPosition, which is read
                // again on every callback.
                selectedInfo = items.get(selectedPosition - 1);
                selectedInfo.downloadState = DownloadState.DOWNLOADING;
                selectedInfo.downloadProgress = progress;

                notifyItemChanged(selectedPosition);
                // Both rows are refreshed so that the previously highlighted row loses its
                // highlight while the new one shows progress.
                notifyItemChanged(previousPosition);
            }

            @Override
            public void onFailure(OkHttpException failuerMessage) {
                // Example: with row 2 selected, a click on row 5 sets previousPosition to 2, and a
                // failure then puts selectedPosition back to 2.
                downloading = false;
                // On failure the selection rolls back to the row that was selected before the
                // click.
                selectedPosition = previousPosition;

                // The failed item itself is reset and the toast is shown, whichever row the
                // selection rolls back to.
                Toast.makeText(context,
                        R.string.toast_download_failed, Toast.LENGTH_SHORT).show();

                // Resetting the state to UN_DOWNLOAD with zero progress lets a later click on the
                // row start the download again, since selectItem downloads anything not
                // DOWNLOADED.
                info.downloadState = DownloadState.UN_DOWNLOAD;
                info.downloadProgress = 0;
                if (listener != null) {
                    // The progress bar is hidden only while the fragment still has a view.
                    DoubleExposeFragment.ItemListener itemListener =
                            (DoubleExposeFragment.ItemListener) listener;
                    DoubleExposeFragment fragment = itemListener.fragment;
                    if (fragment.getView() != null) {
                        fragment.progressBar.setVisibility(View.GONE);
                    }
                }
                // Rebinding every row moves the border and the adjust controls back to the
                // restored selection.
                notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Object responseObj) {
                downloading = false;
                // info is marked DOWNLOADED before the search, so the passed object records the
                // download even if its key is no longer in the list.
                selectedInfo = info;
                selectedInfo.downloadState = DownloadState.DOWNLOADED;
                for (int i = 0; i < items.size(); i++) {
                    // Finds the downloaded item by id, because the list may have changed while the
                    // download ran. Example: a match at index 2 sets selectedPosition to 3.
                    if (items.get(i).key.equals(selectedInfo.key)) {
                        // From here on, selectedInfo is the list's entry with the same key.
                        selectedInfo = items.get(i);
                        selectedPosition = i + 1;
                        break;
                    }
                }
                // Only the fragment's ItemListener is supported, since the listener is always cast
                // to that type.
                if (listener != null && selectedPosition != -1) {
                    DoubleExposeFragment.ItemListener itemListener =
                            (DoubleExposeFragment.ItemListener) listener;
                    DoubleExposeFragment fragment = itemListener.fragment;
                    if (fragment.getView() != null) {
                        fragment.progressBar.setVisibility(View.GONE);
                    }
                    // The fragment receives the adapter position, which is one more than the list
                    // index.
                    itemListener.onItemSelected(selectedInfo, selectedPosition);
                }
                notifyDataSetChanged();
            }
        }, info.resourceUrl,
                new File(
                        PathHelper.getDataDir(AssetsDirDataType.DOUBLE_EXPOSE_IMAGE),
                        info.imageFileName
                ).getAbsolutePath());
    }

    /**
     * position must be at least 1. Position 0 would read items.get(-1) and throw.
     */
    public void selectItem(int position) {
        // The old selection is saved first so that onFailure can roll back to it.
        previousPosition = selectedPosition;
        selectedPosition = position;
        // Example: position 3 reads items.get(2).
        selectedInfo = items.get(selectedPosition - 1);
        // A local or already downloaded item is applied at once; anything else shows the progress
        // bar and starts a download.
        if (selectedInfo.downloadState == DownloadState.DOWNLOADED || selectedInfo.isLocal) {
            if (selectedPosition != -1 && listener != null) {
                ((DoubleExposeFragment.ItemListener) listener)
                        .onItemSelected(selectedInfo, selectedPosition);
            }
        } else {
            if (listener!= null) {
                DoubleExposeFragment.ItemListener itemListener =
                        (DoubleExposeFragment.ItemListener) listener;
                DoubleExposeFragment fragment = itemListener.fragment;
                if (fragment.getView() != null) {
                    fragment.progressBar.setVisibility(View.VISIBLE);
                }
            }
            // downloadItem is given the list entry, so its failure and success callbacks reset or
            // mark that entry.
            downloadItem(selectedInfo);
        }
        // Rebinding all rows moves the border and the adjust controls to the new selection at
        // once, before any download finishes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the add cell at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the add cell and view type 2 is a normal item; onCreateViewHolder relies
        // on these same values.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position) {
        // Holders are told apart by class, which matches the view types from getItemViewType.
        if (holder instanceof DoubleExposeAdapter.ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // This overwrites the selectedInfo field with whatever row is being bound, so the
            // field does not hold the selection once binding has run.
            selectedInfo = items.get(position - 1);
            viewHolder.borderView.setSelected(selectedPosition == position);

            // A local item shows its own image (resourceUrl, a full URI), a remote item its cover
            // URL.
            if (selectedInfo.isLocal) {
                // A local item's resourceUrl is parsed as a URI, while a remote item uses
                // resourceUrl only as its download source.
                Uri imageUri = Uri.parse(selectedInfo.resourceUrl);
                GlideApp.with(context)
                        .load(imageUri)
                        .placeholder(R.drawable.ic_vector_placeholder)
                        .into(viewHolder.iconView);
            } else {
                Uri imageUri = Uri.parse(selectedInfo.coverUrl)
                        .buildUpon()
                        .build();
                GlideApp.with(context)
                        .load(imageUri)
                        .placeholder(R.drawable.ic_vector_placeholder)
                        .into(viewHolder.iconView);
            }
            
            String name = selectedInfo.name;
            viewHolder.nameView.setText(name);

            // The adjust controls are shown only on the selected row.
            if (selectedPosition == position) {
                viewHolder.adjustContainer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.adjustContainer.setVisibility(View.GONE);
            }
        } else {
            // Any holder that is not an ItemViewHolder is taken to be the add cell, and its mask
            // is always hidden.
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.maskView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        // Type 1 gets the add layout; every other type gets the normal item layout.
        if (viewType == 1) {
            View itemView = c_2.f(parent,
                    R.layout.view_double_expose_add_bg, parent, false);
            return new AddViewHolder(itemView);
        }
        View itemView = c_2.f(parent,
                R.layout.view_double_expose_normal, parent, false);
        return new ItemViewHolder(itemView);
    }

    public final class AddViewHolder extends RecyclerView.ViewHolder {
        public final ImageView maskView;
        public final DoubleExposeAdapter adapter = DoubleExposeAdapter.this;


        public AddViewHolder(
                @NonNull View itemView) {
            super(itemView);
            maskView = itemView.findViewById(R.id.iv_black_mask);
            // The whole add cell is clickable and dispatches kind 12 with this holder.
            itemView.setOnClickListener(new ClickDispatcher(this, 12));
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final View borderView;
        public final RelativeLayout adjustContainer;

        public ItemViewHolder(
                @NonNull View itemView) {
            super(itemView);
            // The icon and name ids come from the library's R class, while the border and adjust
            // ids come from the app's.
            iconView = itemView.findViewById(com.elvalia.croppylib.R.id.iv_icon);
            nameView = itemView.findViewById(com.elvalia.croppylib.R.id.tv_name);
            borderView = itemView.findViewById(R.id.view_selected_border);
            adjustContainer = itemView.findViewById(R.id.rl_adjust_container);
            // The whole item row is clickable and dispatches kind 11 with this holder.
            itemView.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 11));
        }
    }
}
