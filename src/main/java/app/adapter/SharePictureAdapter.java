/*
 * Lists every SharePictureType constant, in declaration order, as share buttons in a RecyclerView.
 * Each item's width is computed from the parent's measured width when its holder is created. Each
 * bind sets the icon and label resources that the type supplies, and each item's id comes from the
 * type's hash code.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.SharePictureType;

import java.util.Arrays;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class SharePictureAdapter extends RecyclerView.Adapter {
    public final int horizontalMargin;
    /**
     * Arrays.asList over values() gives a fixed-size list, so items can't be added or removed. The
     * list order follows the enum's declaration order.
     */
    public final List<SharePictureType> shareTypes = Arrays.asList(SharePictureType.values());
    public SharePictureClickListener listener;

    public SharePictureAdapter(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    @Override
    public final int getItemCount() {
        if (shareTypes == null) {
            return 0;
        }
        return shareTypes.size();
    }

    @Override
    public final long getItemId(int position) {
        // An enum constant's hash code stays the same for the life of the process, so each type
        // keeps the same id across binds within one run.
        return shareTypes.get(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SharePictureHolder sharePictureHolder = (SharePictureHolder) holder;
        int shareTypeHolder = this.shareTypes.get(position).getDrawableRes();
        int textRes = this.shareTypes.get(position).getTextRes();

        sharePictureHolder.image.setImageResource(shareTypeHolder);
        sharePictureHolder.text.setText(textRes);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = androidx.activity.result.c_2.f(parent, R.layout.view_fragment_save_share_type, parent, false);
        RecyclerView.ViewHolder holder = new SharePictureHolder(itemView);

        int mWidth = parent.getMeasuredWidth();
        // Fits four and a half items into the width left after the margin, so a fifth item is half
        // visible. A 1000px parent with a 100px margin gives 900 / 4.5 = 200px per item. The
        // parent must already be measured, because an unmeasured parent reads 0 and the result
        // would be negative.
        int mItemWidth = (int) ((mWidth - horizontalMargin) / 4.5f);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = mItemWidth;
        holder.itemView.setLayoutParams(layoutParams);

        return holder;
    }

    public interface SharePictureClickListener {
        /** A share row was tapped: the picture goes to that row's app. */
        void onShareTypeSelected(SharePictureType type);
    }

    public final class SharePictureHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;

        public SharePictureHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_share_type_image);
            text = itemView.findViewById(R.id.tv_share_type_text);
            itemView.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(this, 21));
        }
    }
}
