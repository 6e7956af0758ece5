/*
 * Shows background groups as banner tiles in a RecyclerView, one row per entry in the public
 * groups list, whose size is the item count. Each bind builds an image URL from the group's base
 * URL and banner path, loads it with Glide over a placeholder, and shows or hides a pro badge from
 * the group's locked flag. Each holder gets its click handler once, when it is created.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.log2.AppContextHolder;
import app.glide.GlideApp;

import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BackgroundAdapter extends RecyclerView.Adapter {
    public BackgroundClickListener listener;
    public List<BackgroundItemGroup> groups = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return groups.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BackgroundHolder backgroundHolder = (BackgroundHolder) holder;

        BackgroundItemGroup group = groups.get(position);
        // Joins the two parts with a single slash, so a base "cdn" and a banner "x.png" give
        // "cdn/x.png". A base that already ends in a slash gets a second one.
        String url = String.format("%s/%s", group.getBaseUrl(), group.getUrlBanner());
        GlideApp.with(AppContextHolder.context)
                .load(url)
                .placeholder(R.drawable.ic_vector_poster_place_holder)
                .into(backgroundHolder.backgroundImage);

        // Both branches set visibility because holders are recycled. Without the else, a row
        // reused from a locked group would keep showing the badge.
        if (group.isLocked()) {
            backgroundHolder.proFlag.setVisibility(View.VISIBLE);
        } else {
            backgroundHolder.proFlag.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = androidx.activity.result.c_2.f(parent, R.layout.main_page_background_item_layout, parent, false);
        return new BackgroundHolder(view);
    }

    public interface BackgroundClickListener {
    }

    /**
     * Looks up the banner image and badge views once at creation, so binds don't search the layout
     * again.
     */
    public final class BackgroundHolder extends RecyclerView.ViewHolder {
        public final ImageView backgroundImage;
        public final ImageView proFlag;

        public BackgroundHolder(@NonNull View itemView) {
            super(itemView);

            backgroundImage = itemView.findViewById(R.id.iv_background);
            proFlag = itemView.findViewById(R.id.iv_pro_flag);
            itemView.setOnClickListener(new ActionClickListener(this, 2));
        }
    }
}
