/*
 * Drives the category strip for backgrounds. Positions 0 and 1 are fixed header cells with the
 * color and blurry icons. Each later position shows one BackgroundItemGroup with a circular
 * thumbnail loaded from a URL, so group i sits at position i + 2. The selected position gets a
 * different cell background color, and selectGroupByGuid finds a group by guid and selects its
 * position. Holder constructors attach click handlers, and recycled content cells have their Glide
 * request cleared.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import android.app.Application;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import app.listener.ClickDispatcher;

import app.log2.AppContextHolder;


import app.image.BitmapUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.api.ApiClient;


import app.glide.GlideApp;

import androidx.core.content.ContextCompat;

public final class TitleBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Application context captured once in the constructor and used for Glide and color lookups in
     * every bind.
     */
    public final Application application;
    public TitleListener listener;

    /**
     * May be null, which getItemCount treats as no groups.
     */
    public List<BackgroundItemGroup> groups;
    /**
     * Adapter position of the highlighted cell, counting the two header cells; -1 means none.
     */
    public int selectedIndex = -1;

    public TitleBackgroundAdapter() {
        this.application = AppContextHolder.application;
    }

    /**
     * Matches the guid case-insensitively and returns the adapter position; for example, the group
     * at list index 3 gives 5. An empty guid, null groups or no match returns -1 and leaves the
     * selection unchanged.
     */
    public final int selectGroupByGuid(String guid) {
        if (!TextUtils.isEmpty(guid) && groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                if (guid.equalsIgnoreCase(groups.get(i).getGuid())) {
                    int index = i + 2;
                    setSelectedIndex(index);
                    return index;
                }
            }
        }
        return -1;
    }

    public final void setSelectedIndex(int selectedIndex) {
        if (selectedIndex != this.selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        return (groups == null ? 0 : groups.size()) + 2;
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an id follows a cell's place in the strip, not its group.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 for the two header cells and type 1 for group cells.
        if (position < 2) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleHeaderViewHolder) {
            TitleHeaderViewHolder headerViewHolder = (TitleHeaderViewHolder) holder;
            // The header icon depends on position: 0 shows the color icon and 1 shows the blurry
            // icon.
            switch (position) {
                case 0:
                    headerViewHolder.titleImage.setImageResource(R.drawable.ic_background_title_color);
                    break;
                case 1:
                    BitmapUtils2.setImageResourceSafe(headerViewHolder.titleImage, R.drawable.ic_vector_background_title_blurry);
                    break;
                default:
                    break;
            }
            // Both branches set a color because holders are reused; without the else branch, a
            // reused cell would keep the highlight.
            if (position == selectedIndex) {
                headerViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(application, R.color.color_edit_toolbar_bg));
            } else {
                headerViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(application, R.color.color_edit_toolbar_title_bg));
            }
        } else if (holder instanceof TitleContentViewHolder) {
            TitleContentViewHolder contentViewHolder = (TitleContentViewHolder) holder;

            // position - 2 converts the adapter position to a group index. The view found by the
            // pro-flag id is shown for locked groups and hidden otherwise, because holders are
            // reused.
            if (groups.get(position - 2).isLocked()) {
                contentViewHolder.c.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.c.setVisibility(View.GONE);
            }

            // Builds the thumbnail URL from the group's base URL and small-thumb path, then loads
            // it with a circular crop.
            String iconUrl = ApiClient.buildUrl(groups.get(position - 2).getBaseUrl(), groups.get(position - 2).getUrlSmallThumb());
            GlideApp.with(application).load(iconUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(contentViewHolder.titleImage);

            if (position == selectedIndex) {
                contentViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(application, R.color.color_edit_toolbar_bg));
            } else {
                contentViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(application, R.color.color_edit_toolbar_title_bg));
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Any view type other than 0 and 2 gets the content layout.
        if (viewType == 0) {
            // header
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_title_header, parent, false);
            return new TitleHeaderViewHolder(view);
        } else if (viewType == 2) {
            // footer
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_title_footer, parent, false);
            return new TitleFooterViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_title_content, parent, false);
        return new TitleContentViewHolder(view);
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only content cells load remote images, so only they need their Glide request cleared.
        if (holder instanceof TitleContentViewHolder) {
            TitleContentViewHolder titleContentViewHolder = (TitleContentViewHolder) holder;
            if (titleContentViewHolder.titleImage != null) {
                GlideApp.with(AppContextHolder.application).clear(titleContentViewHolder.titleImage);
            }
        }
    }

    /**
     * Callback type with no methods, held in listener.
     */
    public interface TitleListener {
    }

    /*
     * 头部数据
     */
    public final class TitleHeaderViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView titleImage;

        public TitleHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            titleImage = itemView.findViewById(R.id.iv_background_title);
            // A tap on a header cell goes to an ActionClickListener bound to this holder.
            itemView.setOnClickListener(new ActionClickListener(this, 12));
        }
    }

    /*
     * 尾部数据
     */
    public final class TitleFooterViewHolder extends RecyclerView.ViewHolder {

        public TitleFooterViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(new ClickDispatcher(this, 13));
        }
    }

    /*
     * 分组数据
     */
    public final class TitleContentViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView titleImage;
        public final AppCompatImageView c;

        public TitleContentViewHolder(View view) {
            super(view);

            titleImage = view.findViewById(R.id.iv_background_title);
            c = view.findViewById(R.id.iv_background_title_pro_flag);
            // A tap on a group cell goes to a ClickDispatcher bound to this holder.
            view.setOnClickListener(new app.adapter.ClickDispatcher(this, 10));
        }
    }

}
