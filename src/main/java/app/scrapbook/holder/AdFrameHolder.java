/*
 * Recycler view holder that looks up the ad_frame_easy_photos frame once in its item view and
 * keeps it for later binding.
 */
package app.scrapbook.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class AdFrameHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adFrame;

    public AdFrameHolder(View itemView) {
        super(itemView);
        adFrame = itemView.findViewById(R.id.ad_frame_easy_photos);
    }
}
