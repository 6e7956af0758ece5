/*
 * RecyclerView adapter that shows a list of drawable resource ids as images, loading each with
 * Glide into an item view inflated from a fixed layout. setDataWithPayload supplies both the ids
 * and the context Glide uses. While no ids are set, getItemCount is zero, so nothing is bound
 * before that call. Each holder hands clicks on its item view to ClickDispatcher2 when it is
 * created. The listener field keeps the OnEmojiSelectedListener set on the adapter.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.dialog3.ClickDispatcher2;

import app.glide.GlideApp;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

//表情转贴纸适配器
public final class StickerEmojiAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Integer> emojiIds;
    public OnEmojiSelectedListener itemClickListener;

    @Override
    public int getItemCount() {
        return emojiIds == null ? 0 : emojiIds.size();
    }

    @Override
    public long getItemId(int position) {
        // Integer.hashCode is the int value itself, so the stable id equals the drawable id, and
        // equal entries in the list share one id.
        return emojiIds.get(position).hashCode();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_sticker_item_emoji, parent, false);
        return new EmojiViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
        int id = emojiIds.get(position);

        // Glide treats an Integer model as a resource id. The placeholder shows until that image
        // loads, and FitCenter scales it to fit inside the view while keeping its aspect ratio.
        GlideApp.with(context)
                .load(id)
                .placeholder(R.drawable.ic_vector_image_place_holder)
                .apply(RequestOptions.bitmapTransform(new FitCenter()))
                .into(emojiViewHolder.emojiImage);
    }

    public final class EmojiViewHolder extends RecyclerView.ViewHolder {

        public final StickerEmojiAdapter adapter = StickerEmojiAdapter.this;

        public final ImageView emojiImage;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            emojiImage = itemView.findViewById(R.id.iv_sticker_image);

            itemView.setOnClickListener(new ClickDispatcher2(this, 10));
        }
    }

    void setOnEmojiItemClickListener(OnEmojiSelectedListener listener) {
        itemClickListener = listener;
    }

    void setDataWithPayload(Context context, List<Integer> ids) {
        // Keeping the application context means the adapter and its Glide requests hold no
        // reference to the caller's context, so loads follow the application lifecycle.
        this.context = context.getApplicationContext();
        emojiIds = ids;
        notifyDataSetChanged();
    }

    public interface OnEmojiSelectedListener {
        void onSelected(int emojiPosition, List<Integer> emojiIdList);
    }

}
