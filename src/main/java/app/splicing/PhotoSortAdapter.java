/*
 * Shows the loaded bitmaps as sortable rows, each with an image, a delete button and a drag
 * handle. The row count follows the bitmap list, which is null and shows no rows until setPhotos
 * is called. The photo list is held alongside it so that delete and drag can edit both lists at
 * the same index. A chosen ratio reshapes each row's image when the rows are bound again.
 */
package app.splicing;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.tools.splicing.RatioImageView;
import com.welvelix.photoeditor.tools.splicing.SplicingRatioType;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PhotoSortAdapter extends RecyclerView.Adapter implements PhotoSortView {

	public List<Photo> photos;
	public List<Bitmap> bitmaps;
	/**
	 * DeleteClickListener and DragTouchListener cast this host to ExitConfirmDialog to reach its
	 * lists and its drag helper.
	 */
	public SplicingView listener;
	public SplicingRatioType ratioType;

	public PhotoSortAdapter(SplicingView listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return bitmaps == null ? 0 : bitmaps.size();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		@SuppressLint("InflateParams")
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splicing_sort, parent, false);

		PhotoSortAdapter.SortViewHolder viewHolder = new SortViewHolder(view);
		viewHolder.deleteButton = (ImageView) view.findViewById(R.id.iv_image_delete);
		viewHolder.ratioImageView = (RatioImageView) view.findViewById(R.id.iv_image);
		viewHolder.moreButton = (ImageView) view.findViewById(R.id.iv_image_more);
		// Marking each holder non-recyclable stops RecyclerView from reusing it for another
		// position.
		viewHolder.setIsRecyclable(false);
		return viewHolder;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		SortViewHolder sortViewHolder = (SortViewHolder) holder;
		// With no ratio chosen yet, the image view's ratio settings are left as they are.
		if (ratioType != null) {
			if (ratioType == SplicingRatioType.SQUARE) {
				sortViewHolder.ratioImageView.setNeedChange(false);
			} else {
				sortViewHolder.ratioImageView.setNeedChange(true);
				int widthRatio = ratioType.getWidth();
				int heightRatio = ratioType.getHeight();
				RatioImageView ratioImageView = sortViewHolder.ratioImageView;
				ratioImageView.ratioWidth = widthRatio;
				ratioImageView.ratioHeight = heightRatio;
			}
		}
		sortViewHolder.ratioImageView.setImageBitmap(this.bitmaps.get(position));

		// New listeners are made on every bind, so each one captures the position of that bind.
		DeleteClickListener deleteClickListener = new DeleteClickListener(this, sortViewHolder, position);
		sortViewHolder.deleteButton.setOnClickListener(deleteClickListener);

		// Touching the handle starts dragging the item
		DragTouchListener dragTouchListener =
			new DragTouchListener(this, sortViewHolder);
		sortViewHolder.moreButton.setOnTouchListener(dragTouchListener);
	}

	public void setPhotos(List<Photo> photos, List<Bitmap> bitmaps) {
		this.photos = photos;
		this.bitmaps = bitmaps;
		// Both lists are replaced at once, so every row is refreshed.
		this.notifyDataSetChanged();
	}

	public void setRatioType(SplicingRatioType ratioType) {
		this.ratioType = ratioType;
	}

	public final class SortViewHolder extends RecyclerView.ViewHolder {

		public ImageView deleteButton;
		public RatioImageView ratioImageView;
		public ImageView moreButton;

		public SortViewHolder(View viewResizable) {
			super(viewResizable);
		}
	}
}
