/*
 * Fills a grid with poster templates followed by one fixed card. getItemCount and getItemViewType
 * both treat every position from the list size up as that card, so with three posters, positions 0
 * to 2 are posters and position 3 is the card. Poster cells show their pro flag when the poster is
 * locked, and load its image from the local data directory when the file is there, else a small
 * thumbnail from the network. The two holder kinds send their clicks to different handlers.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.assets.PathHelper;
import app.glide.GlideApp;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.io.File;
import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Poster grid that always ends with one extra "hand poster" card after the last poster.
 */
public final class StartEditPosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public final Activity activity;
    /**
     * May be replaced by the owner; the count and type methods read null as empty, while binding
     * reads it only at poster positions.
     */
    public ArrayList<PosterItem> posters = new ArrayList<>();

    public PosterListener posterListener;

    public StartEditPosterAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Counts one more than the list, so an empty or null list still shows the single trailing
        // card.
        return (posters == null ? 0 : posters.size()) + 1;
    }

    @Override
    public long getItemId(int position) {
        // The trailing card has no poster, so asking for its id throws unless stable ids are kept
        // turned off.
        return posters.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        int listSize = posters == null ? 0 : posters.size();
        // For an empty list listSize is 0, so position 0, the only one, becomes the trailing card.
        if (position >= listSize) {
            // View type 2 is the trailing card; every index below the list size is a poster of
            // type 1.
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The trailing card has nothing to bind; only poster holders are filled.
        if (viewHolder instanceof PosterViewHolder) {
            PosterViewHolder posterViewHolder = (PosterViewHolder) viewHolder;
            PosterItem item = posters.get(i);
            // Both branches set the flag because a recycled holder may still show the previous
            // poster's state.
            if (item.isLocked) {
                posterViewHolder.posterProFlag.setVisibility(View.VISIBLE);
            } else {
                posterViewHolder.posterProFlag.setVisibility(View.GONE);
            }
            File posterDir = new File(PathHelper.getDataDir(AssetsDirDataType.POSTER), item.guid);
            // The local file is looked up as <data dir>/<guid>/<template name>.jpg.
            String posterImageName = item.dataItem.name + ".jpg";
            File posterFile = new File(posterDir, posterImageName);
            // A poster already saved to the local data directory is loaded from its file;
            // otherwise its thumbnail comes from the network.
            if (posterFile.exists()) {
                GlideApp.with(context).load(posterFile)
                        .placeholder(R.drawable.ic_vector_poster_place_holder)
                        .into(posterViewHolder.posterImage);
            } else {
                // The remote address is built from the poster's baseUrl and urlSmallThumb; the
                // same placeholder shows while either source loads.
                String posterImageUrl = ApiClient.buildUrl(item.baseUrl, item.urlSmallThumb);

                GlideApp.with(context).load(posterImageUrl)
                        .placeholder(R.drawable.ic_vector_poster_place_holder)
                        .into(posterViewHolder.posterImage);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View type 2 from getItemViewType gets the hand poster layout; every other type gets the
        // poster layout.
        if (i == 2) {
            View itemView = androidx.activity.result.c_2.f(viewGroup, R.layout.view_start_edit_hand_poster, viewGroup, false);
            return new HandPosterViewHolder(itemView);
        }
        View itemView = androidx.activity.result.c_2.f(viewGroup, R.layout.view_start_edit_poster, viewGroup, false);
        return new PosterViewHolder(itemView);
    }

    public final class PosterViewHolder extends RecyclerView.ViewHolder {

        public final ImageView posterImage;
        public final ImageView posterProFlag;

        public PosterViewHolder(@NonNull View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.iv_poster_image);
            posterProFlag = itemView.findViewById(R.id.iv_poster_pro_flag);
            // Poster clicks go to a ViewClickHandler with kind 4, while the trailing card's go to
            // a separate ClickDispatcher with kind 27.
            itemView.setOnClickListener(new ViewClickHandler(this, 4));
        }
    }

    public final class HandPosterViewHolder extends RecyclerView.ViewHolder {

        public HandPosterViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new com.facebook.login.ClickDispatcher(this, 27));
        }
    }

    public interface PosterListener {
    }
}
