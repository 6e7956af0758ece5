/*
 * Shows tutorial cards from a list of StringTriple entries, each card having a title and either a
 * still image or an image plus a video. The first string is the title and the second is the image
 * address loaded through Glide. A non-null third string selects the video branch and is parsed as
 * the video URI. Binding and attaching make the same choice: bind also sets the title, the
 * placeholder preview and the prepared listener, while attach reloads the image and video for the
 * holder's current position. Both write the shared currentItem field, so it holds whichever entry
 * was bound or attached last.
 */
package app.adapter;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.glide.GlideRequests;
import app.itemmodel.StringTriple;
import app.removeobject.OnPreparedDispatcher;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class TutorialAdapter extends RecyclerView.Adapter {

   /**
    * Assigned from outside, and must be set before the adapter is used, since getItemCount reads
    * its size directly.
    */
   public List<StringTriple> items;
   public StringTriple currentItem;

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

      final TutorialAdapter.TutorialViewHolder viewHolder =
              (TutorialAdapter.TutorialViewHolder) holder;
      // Overwrites the shared field; the rest of this method reads the entry from that field
      // rather than from a local.
      this.currentItem = this.items.get(position);
      viewHolder.titleView.setText(this.currentItem.first);
      // The placeholder is set on every bind, so the preview does not keep the image from a
      // recycled holder's previous entry.
      viewHolder.previewView.setImageResource(R.drawable.ic_vector_image_place_holder);

      // In the video branch the image is loaded with the placeholder drawable on error, automatic
      // disk caching and a cross-fade. The video view is then shown and the border and progress
      // views are hidden.
      if (currentItem.third != null) {
         ((GlideRequests) Glide.with(viewHolder.imageView))
                 .loadString(currentItem.second)
                 .error(R.drawable.ic_vector_image_place_holder)
                 .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                 .transition(DrawableTransitionOptions.withCrossFade())
                 .into(viewHolder.imageView);

         viewHolder.videoView.setVisibility(View.VISIBLE);
         viewHolder.borderBottomView.setVisibility(View.GONE);
         viewHolder.progressLayout.setVisibility(View.GONE);
         Uri videoUri = Uri.parse(currentItem.third);
         viewHolder.videoView.setVideoURI(videoUri);
         // A Handler built without a looper argument uses the looper of the thread that creates
         // it, here the one running the bind, and runs the posted task 100 ms later.
         new Handler().postDelayed(new HideViewRunnable(viewHolder), 100L);
      } else {
         // In the image-only branch the preview and video views are hidden, so only the
         // Glide-loaded image stays shown.
         viewHolder.previewView.setVisibility(View.GONE);
         ((GlideRequests) Glide.with(viewHolder.imageView))
                 .loadString(currentItem.second)
                 .error(R.drawable.ic_vector_image_place_holder)
                 .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                 .transition(DrawableTransitionOptions.withCrossFade())
                 .into(viewHolder.imageView);
         viewHolder.borderBottomView.setVisibility(View.GONE);
         viewHolder.videoView.setVisibility(View.GONE);
         viewHolder.progressLayout.setVisibility(View.GONE);
      }
      // Registered after either branch, so every bound holder, including image-only ones, gets a
      // prepared listener.
      viewHolder.videoView.setOnPreparedListener(new OnPreparedDispatcher(viewHolder, 2));
   }

   @Override
   @NonNull
   public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
      View v = androidx.activity.result.c_2.f(parent, R.layout.item_tutorial_new_version, parent, false);
      return new TutorialAdapter.TutorialViewHolder(v);
   }

   @Override
   public final void onViewAttachedToWindow(@NonNull final RecyclerView.ViewHolder holder) {
      final TutorialAdapter.TutorialViewHolder viewHolder =
              (TutorialAdapter.TutorialViewHolder) holder;
      super.onViewAttachedToWindow(viewHolder);
      // Made visible on each attach before the position check, so this happens even when the
      // holder has no adapter position.
      viewHolder.imageView.setVisibility(View.VISIBLE);
      var position = viewHolder.getBindingAdapterPosition();
      // NO_POSITION means the holder is not tied to an adapter item; returning here keeps -1 from
      // reaching the list lookup.
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      this.currentItem = this.items.get(position);
      if (currentItem.third != null) {
         viewHolder.borderBottomView.setVisibility(View.GONE);
         ((GlideRequests) Glide.with(viewHolder.imageView))
                 .loadString(currentItem.second)
                 .error(R.drawable.ic_vector_image_place_holder)
                 .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                 .transition(DrawableTransitionOptions.withCrossFade())
                 .into(viewHolder.imageView);
         Uri videoUri = Uri.parse(currentItem.third);
         viewHolder.videoView.setVideoURI(videoUri);
         // Attach posts HideOverlayRunnable instead of the bind path's HideViewRunnable, with
         // the same 100 ms delay.
         new Handler().postDelayed(new HideOverlayRunnable(viewHolder), 100L);
      } else {
         viewHolder.previewView.setVisibility(View.GONE);
         ((GlideRequests) Glide.with(viewHolder.imageView))
                 .loadString(currentItem.second)
                 .error(R.drawable.ic_vector_image_place_holder)
                 .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                 .transition(DrawableTransitionOptions.withCrossFade())
                 .into(viewHolder.imageView);
         viewHolder.progressLayout.setVisibility(View.GONE);
         viewHolder.borderBottomView.setVisibility(View.GONE);
         viewHolder.videoView.setVisibility(View.GONE);
      }
   }

   public static final class TutorialViewHolder extends RecyclerView.ViewHolder {

      @NonNull
      public final AppCompatTextView titleView;
      @NonNull
      public final AppCompatImageView imageView;
      @NonNull
      public final AppCompatImageView borderBottomView;
      @NonNull
      public final VideoView videoView;
      @NonNull
      public final AppCompatImageView previewView;
      @NonNull
      public final LinearLayout progressLayout;

      public TutorialViewHolder(@NonNull View itemView) {
         super(itemView);

         titleView = itemView.findViewById(R.id.tv_list_card_top_text);
         imageView = itemView.findViewById(R.id.iv_list_card_photo_border);
         videoView = itemView.findViewById(R.id.vv_list_card_photo_border);
         borderBottomView = itemView.findViewById(R.id.iv_list_card_photo_border_bottom);
         previewView = itemView.findViewById(R.id.iv_list_card_photo_border_preview);
         progressLayout = itemView.findViewById(R.id.ll_tutorial_pb);
      }
   }
}
