/*
 * Full-screen dialog fragment where the user reorders, deletes and picks an aspect ratio for up to
 * nine photos passed in its arguments. onCreate reads the photos and caps the count. onCreateView
 * builds the sort list with its drag helper and the ratio grid. onActivityCreated loads bitmaps
 * off the main thread and hands them to the sort adapter. The photos and bitmaps lists are shared
 * with the adapter and its listeners, which edit them in place, so both lists must stay the same
 * length and in the same order.
 */
package app.splicing;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.tools.splicing.SplicingRatioType;

import java.util.ArrayList;
import java.util.Arrays;

import app.image.BitmapUtils2;
import app.task2.AsyncTaskRunner;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ExitConfirmDialog extends ThinkDialogFragment implements SplicingView, RatioAdapter.RatioSelectListener {

	public PhotoSortAdapter adapter;

	public ItemTouchHelper itemTouchHelper;
	/**
	 * Number of photos to load: the argument list size capped at nine, or zero when no list was
	 * passed.
	 */
	public int photoCount = 0;
	public ArrayList<Photo> photos = null;
	/**
	 * Filled by the background load. The adapter later holds this same list, so removals and swaps
	 * made through the adapter change this field too.
	 */
	public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
	public SplicingRatioType ratioType = SplicingRatioType.SQUARE;

	public boolean startFromShare = false;

	@Override
	public final void onCreate(@Nullable Bundle state) {
		super.onCreate(state);
		// Without arguments there is nothing to show, so the dialog closes at once.
		if (getArguments() == null) {
			dismiss();
			return;
		}
		photos = getArguments().getParcelableArrayList("keyOfPhotoFiles");
		startFromShare = getArguments().getBoolean("is_start_from_share");
		// At most 9 photos are shown
		int minCount = 0;
		if (photos != null) {
			minCount = photos.size();
		}
		photoCount = Math.min(minCount, 9);
	}

	@Override
	public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		AsyncTaskRunner.execute(new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void[] objects) {
				FragmentActivity activity = getActivity();
				if (activity != null) {
					for (int i = 0; i < photoCount; i++) {
						Bitmap bitmap = BitmapUtils2.loadBitmapForScreen(activity, photos.get(i).uri);
						// A bitmap that fails to load is skipped, which leaves fewer bitmaps than
						// photoCount.
						if (bitmap != null) {
							bitmaps.add(bitmap);
						}
					}
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void o) {
				// The adapter is filled only after a complete load. For example, three photos with
				// one failed load give 2 against 3, so the adapter keeps no bitmaps and shows no
				// rows.
				if (bitmaps.size() == photoCount) {
					// The adapter already exists here, because onCreateView runs before
					// onActivityCreated. Only the loaded photos are kept, in a list of their own,
					// so the picker's selection is left whole.
					if (photos != null && photos.size() > photoCount) {
						// With twelve photos passed, photoCount is 9 and entries 0 to 8 remain,
						// lining up index for index with the nine bitmaps.
						photos = new ArrayList<>(photos.subList(0, photoCount));
					}
					adapter.setPhotos(photos, bitmaps);
				}
			}
		}, new Void[0]);
	}

	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragmnet_splicing, container, false);

		// 链接recyclerview
		RecyclerView mPhotoSortRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_splicing_container);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		mPhotoSortRecyclerView.setLayoutManager(layoutManager);
		adapter = new PhotoSortAdapter(this);
		mPhotoSortRecyclerView.setAdapter(adapter);

		// The drag callback gets the same adapter instance, which it casts back to
		// PhotoSortAdapter to swap its lists.
		DragCallback callback = new DragCallback(adapter);
		itemTouchHelper = new ItemTouchHelper(callback);
		itemTouchHelper.attachToRecyclerView(mPhotoSortRecyclerView);

		// 链接recyclerview
		RecyclerView mRatioRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_splicing_ratio);
		// One grid column per ratio type puts every ratio choice in a single row.
		GridLayoutManager ratioLayoutManager = new GridLayoutManager(getActivity(), SplicingRatioType.values().length);
		mRatioRecyclerView.setLayoutManager(ratioLayoutManager);
		RatioAdapter ratioAdapter = new RatioAdapter(getActivity());
		ratioAdapter.setListener(this);
		ratioAdapter.setRatioTypes(Arrays.asList(SplicingRatioType.values()));
		mRatioRecyclerView.setAdapter(ratioAdapter);

		ImageView leftBackBtn = (ImageView) view.findViewById(R.id.splicing_left_back);
		leftBackBtn.setOnClickListener(v -> dismiss());

		TextView finishTv = (TextView) view.findViewById(R.id.splicing_iv_next);
		finishTv.setOnClickListener(v -> {
			// After a deletion, photos holds fewer entries than photoCount, so this step shows a
			// toast instead; it proceeds only while the count is unchanged.
			if (this.photos.size() < photoCount) {
				Toast.makeText(getActivity(), getString(R.string.splicing_toast_add_more_photo), Toast.LENGTH_SHORT).show();
			} else {
				new app.adapter.ClickDispatcher(this, 23).onClick(v);
			}
		});

		return view;
	}

	@Override
	public final void onStart() {
		super.onStart();

		Dialog dialog = getDialog();
		if (dialog != null) {
			Window dialogWindow = dialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				// The layout extends under the status bar, which gets dark icons and the edit
				// background color.
				dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

				dialogWindow.setStatusBarColor(getResources().getColor(R.color.edit_background_color));
				// There is no dim behind the dialog, and MATCH_PARENT in both directions makes it
				// cover the screen.
				dialogWindow.setDimAmount(0.0f);
				dialogWindow.setGravity(android.view.Gravity.BOTTOM);
				dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			}
		}
	}

	@Override
	public void onSelectRatio(SplicingRatioType type, int position) {
		// Stores the choice, passes it to the sort adapter, and redraws every row so each image
		// takes the new ratio.
		ratioType = type;
		adapter.setRatioType(ratioType);
		adapter.notifyDataSetChanged();
	}
}
