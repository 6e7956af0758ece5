/*
 * Drives the blurred-background list. Position 0 is a header cell, position 1 is an online-image
 * cell with a pro badge, and every later position shows one stored bitmap. The item count is
 * therefore bitmaps.size() + 2, and bitmap i sits at position i + 2. addBitmap puts a new bitmap
 * at the front, selects it at position 2 and can report it through BlurryListener, while
 * setSelectedIndex moves the border. Content thumbnails load through Glide with the application
 * context and rounded corners, and each holder attaches its own click handler in its constructor.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.assets.DensityUtils;

import app.log2.AppContextHolder;

import app.image.BitmapUtils2;

import app.dialog3.ShowMoreLayoutsClickListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;


import app.glide.GlideApp;

public final class BlurryBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BlurryListener listener;

    /**
     * Size limit set by the owner, compared against the list size in addBitmap.
     */
    public int maxCount;

    /**
     * Adapter position of the bordered cell, not a bitmap index; -1 means none.
     */
    public int selectedIndex = -1;

    /**
     * Newest bitmap first; index 0 is shown at position 2.
     */
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public final Application application = AppContextHolder.application;

    @Override
    public final int getItemCount() {
        return bitmaps.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // View types: 0 is the header at position 0, 3 is the online image at position 1, and 1 is
        // content for every later position.
        if (position < 2) {
            if (position == 0) {
                return 0;
            }
            if (position == 1) {
                return 3;
            }
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            BitmapUtils2.setImageResourceSafe(headerViewHolder.headerImage, R.drawable.ic_vector_bg_blurry_header);
        } else if (holder instanceof OnlineImageViewHolder) {
            OnlineImageViewHolder imageViewHolder = (OnlineImageViewHolder) holder;
            BitmapUtils2.setImageResourceSafe(imageViewHolder.headerImage, R.drawable.ic_search);
            imageViewHolder.proFlagImage.setVisibility(View.VISIBLE);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;

            // Shifts past the two leading cells, so position 2 reads bitmaps.get(0).
            Bitmap bitmap = bitmaps.get(position - 2);
            // A null or recycled bitmap is left unbound, because drawing a recycled bitmap throws;
            // the holder keeps whatever it showed before.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }

            GlideApp.with(application).load(bitmap).placeholder(R.drawable.ic_vector_placeholder_filter).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(4F)))).into(contentViewHolder.previewImage);
            if (position == selectedIndex) {
                contentViewHolder.borderView.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.borderView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // viewType picks the layout; any type other than 0, 2 or 3 gets the content layout.
        if (viewType == 0) {
            // header
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_blurry_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 2) {
            // footer
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_blurry_footer, parent, false);
            return new FooterViewHolder(view);
        } else if (viewType == 3) {
            // online image
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_online_image, parent, false);
            return new OnlineImageViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_blurry_content, parent, false);
        return new ContentViewHolder(view);
    }

    public final void addBitmap(Bitmap bitmap, boolean fireClick) {
        // 更新bitmap数据
        if (bitmaps.size() != maxCount) {
            bitmaps.remove(0);
        }
        // The new bitmap goes to the front, so it always lands at position 2, which is why
        // selectedIndex is set to 2.
        bitmaps.add(0, bitmap);
        selectedIndex = 2;
        // 通知外部，bitmap应用成功
        if (listener != null && fireClick) {
            // fireClick lets a caller add a bitmap without triggering the apply callback; the
            // callback reports position 2, matching the new selection.
            listener.onBlurryItemClick(2, bitmap);
        }

        // 更新adapter区域
        notifyDataSetChanged();
    }

    public final void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex != selectedIndex) {
            // Clearing the selection refreshes only the previously bordered cell. RecyclerView
            // rebinds that cell on a later layout pass, when selectedIndex is already -1, so its
            // border is hidden. Any other change rebinds every cell.
            if (selectedIndex == -1) {
                notifyItemChanged(this.selectedIndex);
                this.selectedIndex = selectedIndex;
            } else {
                this.selectedIndex = selectedIndex;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Owner callbacks for the kinds of cells; onBlurryItemClick receives the adapter position and
     * the bitmap shown at that position.
     */
    public interface BlurryListener {

        void onHeaderClick();

        void onFooterClick();

        void onBlurryItemClick(int position, Bitmap bitmap);

        void onOnlineImageClick();
    }

    /*
     * 头部数据
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView headerImage;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            headerImage = itemView.findViewById(R.id.iv_header);
            // A tap on the header cell goes to a ViewClickHandler bound to this holder.
            itemView.setOnClickListener(new app.dialog3.ViewClickHandler(this, 6));
        }
    }

    /*
     * 尾部数据
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);

            // A tap on the footer cell goes to a ViewClickHandler bound to this holder.
            itemView.setOnClickListener(new ViewClickHandler(this, 15));
        }
    }

    /*
     * 在线图片
     */
    public final class OnlineImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView headerImage;
        public final ImageView proFlagImage;

        public OnlineImageViewHolder(@NonNull View itemView) {
            super(itemView);

            headerImage = itemView.findViewById(R.id.iv_header);
            proFlagImage = itemView.findViewById(R.id.iv_pro_flag);
            // A tap on the online-image cell goes to a listener bound to this holder.
            itemView.setOnClickListener(new ShowMoreLayoutsClickListener(this, 7));
        }
    }

    /*
     * Blurry数据
     */
    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView previewImage;
        public final View borderView;

        public ContentViewHolder(View view) {
            super(view);

            previewImage = view.findViewById(R.id.iv_background_preview);
            borderView = view.findViewById(R.id.view_border);
            // A tap on a content cell goes to an ActionClickListener bound to this holder.
            view.setOnClickListener(new ActionClickListener(this, 11));
        }
    }
}
