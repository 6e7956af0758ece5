/*
 * Handles a tap on a sort row's delete button. If the dialog still holds more than two bitmaps, it
 * removes that row's photo and bitmap from the dialog's shared lists and redraws every row;
 * otherwise it only shows a toast.
 */
package app.splicing;

import android.view.View;
import android.widget.Toast;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class DeleteClickListener implements View.OnClickListener {

	public final PhotoSortAdapter adapter;
	public final PhotoSortAdapter.SortViewHolder viewHolder;
	/**
	 * This is the adapter position captured when the row was bound, and it is used as the index
	 * into both lists.
	 */
	public final int position;

	public DeleteClickListener(
		PhotoSortAdapter adapter,
		PhotoSortAdapter.SortViewHolder viewHolder, int position

	) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (viewHolder.deleteButton.getVisibility() == View.VISIBLE) {
			SplicingView listener = adapter.listener;
			if (listener != null) {
				ExitConfirmDialog exitConfirmDialog = (ExitConfirmDialog) listener;
				int bitmapCount = exitConfirmDialog.bitmaps.size();
				// With two bitmaps left, a tap only shows the toast, so deleting never takes the
				// list below two.
				if (bitmapCount <= 2) {
					Toast.makeText(exitConfirmDialog.getActivity().getApplicationContext(), exitConfirmDialog
						.getString(R.string.toast_last_photos_limit), Toast.LENGTH_SHORT).show();
				} else {
					// The photo and the bitmap are removed at the same index so the two lists stay
					// paired.
					exitConfirmDialog.photos.remove(position);
					exitConfirmDialog.bitmaps.remove(position);
					exitConfirmDialog.adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
