/*
 * Binds tutorial cards to a RecyclerView, each card showing a title, a description, a Glide-loaded
 * thumbnail and an optional looping video. onBindViewHolder and onViewAttachedToWindow both fill
 * the same views from the item at the holder's position. Only the attach pass hides the video view
 * when an item has no video path. When a player is prepared, its listener loops and starts
 * playback and, if the thumbnail is still showing, posts a delayed task against the holder;
 * setItems swaps the whole list and redraws it.
 */
package app.removeobject;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.log2.Logger;
import com.welvelix.photoeditor.ai.remove.view.FixedTextureVideoView;
import app.glide.GlideApp;
import app.itemmodel.IntTripleLabel;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ListTutorialAdapter extends RecyclerView.Adapter {
    public static final Logger LOG;
    /**
     * Replaced by reference in setItems and read without null checks, so it must never be null.
     */
    public List<IntTripleLabel> items;

    public static final class TutorialViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView titleView;
        public final AppCompatTextView descriptionView;
        public final FixedTextureVideoView videoView;
        public final AppCompatImageView thumbnailView;

        public TutorialViewHolder(@NonNull View view) {
            super(view);
            View findViewById;

            // The title and description ids come from the croppylib R class, while the video and
            // preview ids come from the app's own R class.
            findViewById = view.findViewById(com.elvalia.croppylib.R.id.tv_title);
            this.titleView = (AppCompatTextView) findViewById;
            findViewById = view.findViewById(com.elvalia.croppylib.R.id.tv_description);
            this.descriptionView = (AppCompatTextView) findViewById;
            findViewById = view.findViewById(R.id.vv_list_card_photo_border);
            this.videoView = (FixedTextureVideoView) findViewById;
            findViewById = view.findViewById(R.id.iv_list_card_photo_border_preview);
            this.thumbnailView = (AppCompatImageView) findViewById;
        }
    }

    static {
        LOG = new Logger("ListTutorialAdapter");
    }

    public ListTutorialAdapter() {
        this.items = new ArrayList();
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final long getItemId(int i) {
        // Ids come from the item's hashCode, so two equal items share an id.
        return (long) this.items.get(i).hashCode();
    }

    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TutorialViewHolder tutorialViewHolder = (TutorialViewHolder) viewHolder;
        IntTripleLabel tripleLabel = this.items.get(i);
        tutorialViewHolder.titleView.setText(tripleLabel.first);
        tutorialViewHolder.descriptionView.setText(tripleLabel.second);
        final AppCompatImageView appCompatImageView = tutorialViewHolder.thumbnailView;
        // The thumbnail is made visible on every bind, so a recycled card shows its preview again
        // until the prepared listener acts.
        appCompatImageView.setVisibility(View.VISIBLE);
        // Glide shows the placeholder drawable until the image from the item's third value loads,
        // and picks its disk-cache strategy automatically.
        GlideApp.getRequestManager(appCompatImageView.getContext()).load(tripleLabel.third).placeholder(R.drawable.ic_vector_image_place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(appCompatImageView);
        final String str = tripleLabel.label;
        // A null label means the item has no video. Bind then leaves the video view's visibility
        // as the recycled holder last had it.
        if (str != null) {
            final FixedTextureVideoView fixedTextureVideoView = tutorialViewHolder.videoView;
            fixedTextureVideoView.setVisibility(View.VISIBLE);
            fixedTextureVideoView.setVideoPath(str);
            // Playback does not start here; it waits until the player reports that it is prepared.
            fixedTextureVideoView.setOnPreparedListener(new VideoLoopPreparedListener(tutorialViewHolder));
        }
    }

    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View f = androidx.activity.result.c_2.f(viewGroup, R.layout.item_tutorial_version, viewGroup, false);
        return new TutorialViewHolder(f);
    }

    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        TutorialViewHolder tutorialViewHolder = (TutorialViewHolder) viewHolder;
        super.onViewAttachedToWindow(tutorialViewHolder);

        String str;
        str = "==> onViewAttachedToWindow:" + tutorialViewHolder;
        LOG.debug(str);
        // The binding position is used without a check, so the holder must still map to an item in
        // the list when it attaches.
        int bindingAdapterPosition = tutorialViewHolder.getBindingAdapterPosition();
        // Attaching binds the card again, so a holder that is detached and reattached without a
        // new bind restarts its video.
        IntTripleLabel tripleLabel = this.items.get(bindingAdapterPosition);
        tutorialViewHolder.titleView.setText(tripleLabel.first);
        tutorialViewHolder.descriptionView.setText(tripleLabel.second);
        final AppCompatImageView appCompatImageView = tutorialViewHolder.thumbnailView;
        appCompatImageView.setVisibility(View.VISIBLE);
        GlideApp.getRequestManager(appCompatImageView.getContext()).load(tripleLabel.third).placeholder(R.drawable.ic_vector_image_place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(appCompatImageView);
        String label = tripleLabel.label;
        final FixedTextureVideoView fixedTextureVideoView = tutorialViewHolder.videoView;
        final String str2;
        if (label != null) {
            str2 = label;
            fixedTextureVideoView.setVisibility(View.VISIBLE);
            fixedTextureVideoView.setVideoPath(str2);
            // Type 0 of the shared dispatcher also loops, starts and posts a delayed task while
            // the thumbnail is visible, but it posts a different task than the listener used in
            // onBindViewHolder.
            fixedTextureVideoView.setOnPreparedListener(new OnPreparedDispatcher(tutorialViewHolder, 0));
        }
        else {
            // Unlike onBindViewHolder, the attach pass hides the video view when there is no path.
            fixedTextureVideoView.setVisibility(View.GONE);
        }
    }

    public final void setItems(List<IntTripleLabel> list) {
        this.items = list;
        // notifyDataSetChanged rebinds every visible row. The new list is kept by reference, so
        // later changes to it show up only after another notify.
        notifyDataSetChanged();
    }
}
