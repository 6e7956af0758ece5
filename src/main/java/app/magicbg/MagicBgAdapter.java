/*
 * Lists magic background items behind a leading original-photo row, tracking one selected row and
 * the one before it. selectItem decides per row. The original row resets the fragment's selection.
 * A row whose unzipped folder exists is decoded by LoadMagicBgTask. Any other row is first
 * downloaded through ApiClient and MagicBgDownloader, then decoded. A failure on either path puts
 * selectedPosition back to previousPosition.
 */
package app.magicbg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.MagicBgDownloader;
import app.api.MagicBgItemCallback;
import app.api.MagicBgUnzipListener;
import app.assets.PathHelper;
import app.effects.callbacks.EffectsFragmentCallback;
import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Content list of the magic background tool: row 0 is the original photo, row n is items[n - 1].
 * Choosing a row loads its background from the unzipped folder, or downloads it first.
 */
public final class MagicBgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with LoadMagicBgTask, which logs decode failures through it.
     */
    public static final Logger LOG = Logger.create(MagicBgAdapter.class);

    public final Context context;
    /**
     * Final, so new data has to be written into this same list and followed by a notify call.
     */
    public final List<MagicBgItemInfo> items = new ArrayList<>();
    /**
     * Every use casts this to EffectsFragmentCallback to reach the fragment, so it must be that
     * type at runtime. The interface itself declares nothing.
     */
    public AdapterListener listener;
    public int selectedPosition = 0;
    /**
     * The row to return to when a load or download fails.
     */
    public int previousPosition = 0;
    /** Whether the original photo (row 0) is ready; until then rows can't be chosen. */
    public boolean hasOriginal;

    public interface AdapterListener {
    }

    public MagicBgAdapter(Context context) {
        this.context = context;
    }

    /** Selects row pos as a click does, loading its background. */
    public final void selectItem(int pos) {
        // Valid rows run from 0 to items.size() inclusive, because row 0 is not an item. With 5
        // items, pos 5 loads items[4] and pos 6 is ignored. Choosing the current row again does
        // nothing, so it is not reloaded.
        if (pos < 0 || pos > items.size() || pos == selectedPosition) {
            return;
        }
        // The selection moves before any load finishes, so the new row highlights at once and is
        // rolled back only on failure.
        previousPosition = selectedPosition;
        selectedPosition = pos;
        if (pos > 0) {
            MagicBgItemInfo info = items.get(pos - 1);
            // A folder named by the guid counts as downloaded even if it holds no image. In that
            // case decodeBackground returns null and LoadMagicBgTask restores the selection.
            if (new File(PathHelper.getDataDir(AssetsDirDataType.MAGIC_BG), info.guid).exists()) {
                ThreadUtils.executeByIo(new LoadMagicBgTask(this, info));
            } else {
                downloadResource(info, pos);
            }
        } else if (listener != null) {
            ((EffectsFragmentCallback) listener).fragment.resetSelection();
        }
        // Refreshes every row, since both the old and the new highlight change.
        notifyDataSetChanged();
    }

    /**
     * Downloads the item's zip and unzips it into the magic background folder (MagicBgDownloader),
     * then loads it; a failure restores the previous selection.
     */
    public final void downloadResource(final MagicBgItemInfo info, int pos) {
        // A null item cannot be downloaded, so the selection reverts at once.
        if (info == null) {
            selectedPosition = previousPosition;
            notifyDataSetChanged();
            return;
        }
        // The callback's methods capture info, so the progress logs and the follow-up decode all
        // refer to this item.
        download.DownloadCallback callback = new download.DownloadCallback() {
            @Override
            public void onDownloadStart(String s) {
            }

            @Override
            public void onDownloadFailed() {
                LOG.debug("onResourceDownloadFailed guid = " + info.guid);
                selectedPosition = previousPosition;
                notifyDataSetChanged();
            }

            @Override
            public void onDownloadProgress(int percent, String resourceId) {
                LOG.debug("onDownloadProgress guid = " + resourceId + " progress = " + percent);
            }

            @Override
            public void onDownloadComplete(boolean isSuccess) {
                // A completion reporting false neither loads anything nor reverts the selection;
                // only onDownloadFailed rolls the selection back.
                if (isSuccess) {
                    ThreadUtils.executeByIo(new LoadMagicBgTask(MagicBgAdapter.this, info));
                }
            }
        };
        // The same callback object is handed to both the item callback and the unzip listener, and
        // pos is passed on to the downloader.
        MagicBgDownloader downloader = new MagicBgDownloader(new MagicBgItemCallback(callback, info), info, pos, new MagicBgUnzipListener(callback));
        // The URL joins the item's baseUrl and filePath, and the zip's local path is derived from
        // its guid.
        ApiClient.enqueueDownload(downloader, ApiClient.buildUrl(info.baseUrl, info.filePath),
                PathHelper.getZipFile(info.guid).getAbsolutePath());
    }

    /** The first image file in the item's unzipped folder, decoded; null when there is none. */
    public static Bitmap decodeBackground(MagicBgItemInfo info) {
        // listFiles returns null when the folder is missing or cannot be read, which ends in a
        // null bitmap.
        File[] files = new File(PathHelper.getDataDir(AssetsDirDataType.MAGIC_BG), info.guid).listFiles();
        if (files == null) {
            return null;
        }
        // listFiles guarantees no order, so when the folder holds several images, which one is
        // used is not fixed.
        for (File f : files) {
            // The extension match ignores case, so "BG.PNG" counts.
            String name = f.getName().toLowerCase();
            if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"))) {
                Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                // A file that fails to decode is skipped and the next one is tried.
                if (bitmap != null) {
                    return bitmap;
                }
            }
        }
        return null;
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        // One more than the item count, for the original row; an empty items list still shows one
        // row.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_talsa_ria_item, parent, false);
        // Both holders inflate the same layout and differ only in how they bind and handle clicks.
        return viewType == 0 ? new OriginalHolder(this, view) : new ItemHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setSelected(position == selectedPosition);
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Item rows are shifted by one, so position 3 shows items[2].
            MagicBgItemInfo info = items.get(position - 1);
            itemHolder.proFlag.setVisibility(info.isPro ? View.VISIBLE : View.GONE);
            itemHolder.name.setText(info.name);
            // Thumbnails load from baseUrl plus thumb rather than from the downloaded folder, so
            // they appear before an item is downloaded.
            Glide.with(context).load(ApiClient.buildUrl(info.baseUrl, info.thumb)).into(itemHolder.image);
        } else {
            OriginalHolder originalHolder = (OriginalHolder) holder;
            // The original row never shows a pro flag, and bind leaves its image untouched.
            originalHolder.proFlag.setVisibility(View.GONE);
            originalHolder.name.setText(R.string.original);
        }
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final MagicBgAdapter outer;
        public final ImageView image;
        public final ImageView proFlag;
        public final TextView name;

        public ItemHolder(MagicBgAdapter outer, View view) {
            super(view);
            this.outer = outer;
            image = view.findViewById(R.id.iv_image);
            proFlag = view.findViewById(R.id.iv_pro_flag);
            name = view.findViewById(R.id.tv_style_text);
            view.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 14));
        }
    }

    public static final class OriginalHolder extends RecyclerView.ViewHolder {
        public final MagicBgAdapter adapter;
        public final ImageView image;
        public final ImageView proFlag;
        public final TextView name;

        public OriginalHolder(MagicBgAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            image = view.findViewById(R.id.iv_image);
            proFlag = view.findViewById(R.id.iv_pro_flag);
            name = view.findViewById(R.id.tv_style_text);
            view.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 15));
        }
    }
}
