/*
 * Lists recommended features as cards in a RecyclerView, one card per entry in the public items
 * list. Each bind loads the feature icon with Glide through a corner transformation that is built
 * once with 8dp for both values. If the item has no video path, the video view is hidden.
 * Otherwise the video view gets the path and a VideoPreparedListener, and the title and
 * description are set from resource ids on the item.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.assets.DensityUtils;
import com.bumptech.glide.request.RequestOptions;
import transform.SideCornersTransformation;

import com.welvelix.photoeditor.ai.remove.data.PlayState;
import com.welvelix.photoeditor.ai.remove.view.FixedTextureVideoView;
import com.welvelix.photoeditor.main.model.ResultRecommendFeatureTypes;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class RecommendFunctionAdapter extends RecyclerView.Adapter {
    public List<ResultRecommendFeatureTypes> items = new ArrayList<>();
    public final SideCornersTransformation cornerRadius;

    public FunctionClickListener listener;

    public RecommendFunctionAdapter() {
        cornerRadius = new SideCornersTransformation(DensityUtils.dpToPx(8F), DensityUtils.dpToPx(8F));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendFunctionHolder recommendFunctionHolder = (RecommendFunctionHolder) holder;
        ResultRecommendFeatureTypes item = items.get(position);

        Context context = recommendFunctionHolder.icon.getContext();
        Glide.with(context)
                .load(item.getFunIcon())
                .apply(RequestOptions.bitmapTransform(cornerRadius))
                .into(recommendFunctionHolder.icon);

        String videoPah = item.getVideoPah();
        FixedTextureVideoView videoView = recommendFunctionHolder.videoView;
        if (videoPah == null) {
            videoView.setVisibility(View.GONE);
        } else {
            if (item.getPlayState() == PlayState.Playing) {
                // A Playing item returns before its path is set again. This also returns before
                // the title and description lines, so those views keep whatever text they already
                // held.
                return;
            }
            videoView.setVisibility(View.VISIBLE);

            // Playback is not started here. The listener attached next loops the video and starts
            // it once the media is prepared.
            videoView.setVideoPath(item.getVideoPah());
            videoView.setOnPreparedListener(new VideoPreparedListener(recommendFunctionHolder));
        }

        int title = item.getTitle();
        // setText with an int reads it as a string resource id, so getTitle and getDescription
        // must return valid resource ids.
        recommendFunctionHolder.title.setText(title);
        int description = item.getDescription();
        recommendFunctionHolder.description.setText(description);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = androidx.activity.result.c_2.f(parent, R.layout.view_result_recommend_function, parent, false);
        return new RecommendFunctionHolder(rootView);
    }

    public interface FunctionClickListener {
    }

    public final class RecommendFunctionHolder extends RecyclerView.ViewHolder {
        public final FixedTextureVideoView videoView;
        public final ImageView icon;
        public final TextView title;
        public final TextView description;

        public RecommendFunctionHolder(@NonNull View itemView) {
            super(itemView);
            FixedTextureVideoView rootView = (FixedTextureVideoView) itemView.findViewById(R.id.vv_recommend_function_context);
            videoView = rootView;
            icon = (ImageView) itemView.findViewById(R.id.iv_fun_icon);
            // The title and description ids come from another module's R class, not this app's R
            // class.
            title = (TextView) itemView.findViewById(com.elvalia.croppylib.R.id.tv_title);
            description = (TextView) itemView.findViewById(com.elvalia.croppylib.R.id.tv_description);
            itemView.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 28));
        }
    }
}
