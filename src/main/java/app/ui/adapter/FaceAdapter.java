/*
 * Shows a list of face images, each row holding a picture, a text label and a selection border.
 * The RecyclerView creates holders in onCreateViewHolder, where each holder looks up its three
 * views once and gets a click handler. onBindViewHolder then fills those views from the
 * FaceEnhanceItem at that position in faces. The row whose position equals selectedIndex draws its
 * border as selected, so after selectedIndex changes the affected rows must be rebound before the
 * border updates.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.ClickDispatcher;

import java.util.ArrayList;

import model.FaceEnhanceItem;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FaceAdapter extends RecyclerView.Adapter {

    /**
     * Rows are read from this list by index, so its order is the display order and its size is the
     * item count.
     */
    public final ArrayList faces = new ArrayList();
    public int selectedIndex = 0;
    public FaceListener listener;

    public interface FaceListener {
        void onFaceSelected(FaceEnhanceItem item);
    }

    @Override
    public final int getItemCount() {
        return this.faces.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new FaceViewHolder(c_2.f(viewGroup, R.layout.view_edit_face, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FaceViewHolder faceViewHolder = (FaceViewHolder) viewHolder;
        FaceEnhanceItem faceEnhanceItem = (FaceEnhanceItem) this.faces.get(position);
        // The border view is always made visible and only its selected state changes, so a
        // recycled row never keeps the previous row's border state.
        faceViewHolder.selectedBorder.setVisibility(View.VISIBLE);
        faceViewHolder.selectedBorder.setSelected(this.selectedIndex == position);
        boolean isOriginal = faceEnhanceItem.isOriginal;
        AppCompatTextView appCompatTextView = faceViewHolder.nameView;
        if (isOriginal) {
            appCompatTextView.setText(R.string.original);
        } else {
            // Items other than the original are labelled by formatting their zero-based adapter
            // position into the string, so an item at position 2 gets 2 in its label.
            appCompatTextView.setText(String.format(appCompatTextView.getContext().getString(R.string.text_enhance_face_number), Integer.valueOf(position)));
        }
        Glide.with(faceViewHolder.faceView.getContext()).load(faceEnhanceItem.image).into(faceViewHolder.faceView);
    }

    public final class FaceViewHolder extends RecyclerView.ViewHolder {

        public final View selectedBorder;

        public final AppCompatTextView nameView;

        public final AppCompatImageView faceView;

        public FaceViewHolder(@NonNull View view) {
            super(view);
            this.selectedBorder = view.findViewById(R.id.view_selected_border);
            this.nameView = (AppCompatTextView) view.findViewById(com.elvalia.croppylib.R.id.tv_name);
            this.faceView = (AppCompatImageView) view.findViewById(R.id.iv_face);
            view.setOnClickListener(new ClickDispatcher(this, 5));
        }
    }
}
