/*
 * Runs the mosaic editing screen, where the user paints a mosaic effect over a photo or erases it,
 * and then exports the result. The caller fills the public fields (bitmap, background, matrix,
 * ratio, view size, callback) before the view is created, because onCreateView reads them.
 * onCreateView stacks the background image, the original image and the mosaic view in the graffiti
 * container and wires the buttons and pickers. It registers three helpers that reach back into
 * this fragment's public fields: ResetImageSizeListener sizes the image after the first layout,
 * GraffitiControllerListener follows pan and zoom, and ComparedVisibilityListener toggles the
 * compare button. Brush mode and sizes are saved to the instance-state Bundle and applied again to
 * the views when state is restored.
 */
package app.mosaic.ui;

import com.welvelix.photoeditor.components.mosaic.view.MosaicSnapshotTask;
import com.blankj.utilcode.util.ThreadUtils;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmero.photoeditor.databinding.FragmentEditMosaicBinding;
import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment;
import com.welvelix.photoeditor.components.graffiti.data.GraffitiType;
import com.welvelix.photoeditor.components.graffiti.view.GraffitiContainerView;
import com.welvelix.photoeditor.components.mosaic.data.MosaicData;
import com.welvelix.photoeditor.components.mosaic.data.MosaicDrawType;
import com.welvelix.photoeditor.components.mosaic.view.MosaicView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;
import com.warkiz.tickseekbar.TickSeekBar;

import tracking.EventTracker;
import app.graffiti.GraffitiTypeAdapter;
import app.log2.Logger;
import mosaic.MosaicAdapter;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import app.assets.PathHelper;

import java.util.Arrays;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class MosaicFragment extends BaseEditFragment {
    public static final Logger LOG = Logger.create(MosaicFragment.class);
    public FragmentEditMosaicBinding binding;
    public GraffitiTypeAdapter graffitiTypeAdapter;
    public MosaicAdapter mosaicTypeAdapter;
    public Bitmap originalBitmap;

    /**
     * brushType is the active mode, read by the seek bar listener and GraffitiControllerListener;
     * lastBrushType keeps the mode in use before the latest switch and is saved and restored with
     * it.
     */
    public MosaicDrawType brushType = MosaicDrawType.MOSAIC;
    public MosaicDrawType lastBrushType = MosaicDrawType.MOSAIC;

    
    /**
     * backgroundDrawable is applied only if it is set before onCreateView.
     */
    public Drawable backgroundDrawable;
    public Matrix imageMatrix;
    /**
     * Any value other than RATIO_ORIGINAL makes ResetImageSizeListener size the image from the
     * ratio's width and height instead of from the bitmap.
     */
    public RatioType ratioType = RatioType.RATIO_ORIGINAL;
    /**
     * ResetImageSizeListener fills this rect with the fitted image bounds in container coordinates
     * and hands it to the mosaic view; being final, it is always the same instance.
     */
    public final RectF imageRect = new RectF();

    /**
     * While this is null the next button does nothing.
     */
    public BitmapCallback bitmapCallback;
    /**
     * Each mode keeps its own size, so switching modes brings back the size last used in that
     * mode; the seek bar never stores less than 5.
     */
    public int lineBrushSize = 50;
    public int eraserSize = 50;

    public MosaicView mosaicView;
    /**
     * These are passed to the mosaic view as its view size and output size; they stay 0 unless the
     * caller sets them or they are restored.
     */
    public int originalViewWidth = 0;
    public int originalViewHeight = 0;
    /**
     * Index into MosaicData.values(). It restores the highlight in switchToMosaic and selects the
     * mosaic type on restore.
     */
    public int selectedMosaicIndex = 0;
    /**
     * Applied once, as a postScale on the container matrix, when the view is created; the default
     * 1.0 leaves the matrix unchanged.
     */
    public float currentScale = 1.0f;

    
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root itself and the system
        // attaches it.
        binding = FragmentEditMosaicBinding.inflate(inflater, container,false);

        // The overlay stays up until ResetImageSizeListener has sized the image and hides it.
        binding.flProgressContainer.setVisibility(View.VISIBLE);

        binding.ivShutMean.setOnClickListener(view -> requireActivity().onBackPressed());

        binding.ivNextMean.setOnClickListener(v -> {
            if (bitmapCallback == null) {
                return;
            }
            // The strokes are rendered off the main thread; MosaicSnapshotTask hands the result
            // (its box and bitmap) to the callback and closes the screen.
            binding.flProgressContainer.setVisibility(View.VISIBLE);
            ThreadUtils.executeByIo(new MosaicSnapshotTask(mosaicView));
        });

        // Undo and redo both change the stacks, so the enabled state of the buttons is refreshed
        // straight after each.
        binding.ivUndo.setOnClickListener(v -> {
            mosaicView.undo();
            updateUndoRedoState();
        });

        binding.ivRedo.setOnClickListener(v -> {
            mosaicView.redo();
            updateUndoRedoState();
        });

        // Swallows clicks while the progress overlay is shown
        binding.flProgressContainer.setOnClickListener(v -> {
        });

        binding.ivCompared.setVisibility(View.GONE);
        // Hides the painted layer while pressed so the original image shows through
        binding.ivCompared.setOnTouchListener((view, event) -> {
            // CANCEL is handled like UP, so the layer returns even when the gesture is taken away.
            // Returning true consumes DOWN, which is what lets UP and CANCEL reach this listener.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mosaicView.setVisibility(View.INVISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mosaicView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return true;
        });

        if (backgroundDrawable != null) {
            binding.ivImageBgView.setImageDrawable(backgroundDrawable);
        }

        if (imageMatrix != null) {
            
            float[] values = new float[9];
            imageMatrix.getValues(values);
        }

        FragmentEditMosaicBinding b = binding;
        // mosaicView must be assigned here, before the helper listeners and the rest of this
        // method use it.
        mosaicView = b.gGraffitiView;

        GraffitiContainerView rootContainerView = b.rootContainerView;
        float scale = this.currentScale;
        // Scales the container matrix by the stored scale, then recomputes mappedPoints from
        // originalPoints so the mapped points follow the new matrix.
        rootContainerView.matrix.postScale(scale, scale);
        rootContainerView.matrix.mapPoints(rootContainerView.mappedPoints, rootContainerView.originalPoints);
        rootContainerView.postInvalidate();

        // Children are cleared and added again in drawing order (background, original image,
        // mosaic layer), so the mosaic layer draws on top.
        binding.rootContainerView.removeAllViews();
        b.rootContainerView.addView(binding.ivImageBgView);
        b.rootContainerView.addView(binding.ivImageOriginalView);
        binding.rootContainerView.addView(mosaicView);
        // Sizing needs the container's measured size, which is known only after layout; the
        // listener removes itself after its first call.
        binding.rootContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ResetImageSizeListener(this));

        b.rootContainerView.setControllerListener(new GraffitiControllerListener(this));
        mosaicView.setOnPaintIsNullClickListener(new ComparedVisibilityListener(this));

        if (originalBitmap != null) {
            binding.ivImageOriginalView.setImageBitmap(originalBitmap);
        }

        // This size is provisional: ResetImageSizeListener replaces it with the container's size
        // once layout has run.
        mosaicView.setViewSize(originalViewWidth, originalViewHeight);
        // The snapshot is scaled back to the editor's canvas, where it is placed as a sticker.
        mosaicView.outputWidth = originalViewWidth;
        mosaicView.outputHeight = originalViewHeight;
        List<GraffitiType> graffitiTypes = Arrays.asList(GraffitiType.values());
        // One grid column per GraffitiType puts all brush types in a single row.
        binding.rvBranchRubber.setLayoutManager(new GridLayoutManager(getActivity(), graffitiTypes.size()));
        graffitiTypeAdapter = new GraffitiTypeAdapter(graffitiTypes);
        binding.rvBranchRubber.setAdapter(graffitiTypeAdapter);
        binding.seekGraffitiProgress.setOnSeekChangeListener(seekBarListener);

        // Position 0 selects mosaic and any other position selects the eraser. Only the mosaic
        // path logs an event and resets the seek bar range to 1–100.
        graffitiTypeAdapter.listener = type -> {
            int position = graffitiTypes.indexOf(type);
            graffitiTypeAdapter.setSelectedPosition(position);
            if (position == 0) {
                switchToMosaic();
            } else {
                lastBrushType = brushType;
                brushType = MosaicDrawType.ERASER;
                binding.seekGraffitiProgress.setProgress(eraserSize);
                binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), eraserSize));
                mosaicView.setMosaicDrawType(brushType);
                mosaicView.setEraserSize(eraserSize);
            }
        };
        
        binding.rvBranchRubber.setAdapter(graffitiTypeAdapter);
        // Starts with position 0 highlighted, which matches the MOSAIC default of brushType.
        graffitiTypeAdapter.setSelectedPosition(0);

        // The initial label, seek position and view size all come from lineBrushSize, since the
        // screen opens in mosaic mode.
        binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), lineBrushSize));
        binding.seekGraffitiProgress.setProgress(lineBrushSize);
        mosaicView.setMosaicBrushSize(lineBrushSize);
        updateUndoRedoState();

        b.rvMosaicType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mosaicTypeAdapter = new MosaicAdapter();
        // Click positions index into this list, which holds every MosaicData value in declaration
        // order.
        mosaicTypeAdapter.mMosaicList = Arrays.asList(MosaicData.values());
        mosaicTypeAdapter.onMosaicClickListener = position -> {
            mosaicTypeAdapter.selectedPosition = position;
            // notifyDataSetChanged rebinds every row, so the previous highlight clears and the new
            // one shows.
            mosaicTypeAdapter.notifyDataSetChanged();
            // The index is kept so that switchToMosaic and onSaveInstanceState can use it.
            selectedMosaicIndex = position;
            mosaicView.setMosaicType(mosaicTypeAdapter.mMosaicList.get(position).getMosaicType());
        };

        b.rvMosaicType.setAdapter(mosaicTypeAdapter);

        // The extra area takes the taps so that they do not reach the photo under it.
        binding.viewExtra.getRoot().setOnClickListener(v -> {
        });

        return binding.getRoot();
    }

    /**
     * Seek progress goes only to the size of the active mode, so dragging in eraser mode leaves
     * lineBrushSize unchanged.
     */
    public final OnSeekChangeListener seekBarListener = new OnSeekChangeListener() {
        @Override
        public final void onSeeking(SeekParams seekParams) {
            Activity activity = getActivity();
            // Returns without touching any views when there is no activity or it is finishing or
            // destroyed.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            
            switch (brushType) {
                case MOSAIC:
                    // Example: progress 3 stores 5, so the centre preview gets 1.5 × 5 = 7.5;
                    // progress 50 stores 50 and the preview gets 75.
                    lineBrushSize = Math.max(seekParams.progress, 5);
                    binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), seekParams.progress));
                    binding.centerBrushSize.setShowStrokeSize(1.5f * lineBrushSize);
                    mosaicView.setMosaicBrushSize(lineBrushSize);
                    break;
                case ERASER:
                    eraserSize = Math.max(seekParams.progress, 5);
                    binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), seekParams.progress));
                    binding.centerBrushSize.setShowStrokeSize(1.5f * eraserSize);
                    mosaicView.setEraserSize(eraserSize);
                    break;
            }
        }

        @Override
        public final void onStartTrackingTouch(TickSeekBar seekBar) {
            // The preview on the mosaic view stays off in both callbacks; only the centre preview
            // changes, hidden while dragging and shown again on release.
            mosaicView.setNeedShowStrokeSize(false);
            binding.centerBrushSize.setNeedShowStrokeSize(false);
        }

        @Override
        public final void onStopTrackingTouch(TickSeekBar seekBar) {
            mosaicView.setNeedShowStrokeSize(false);
            binding.centerBrushSize.setNeedShowStrokeSize(true);
        }
    };
    
    /**
     * Called from the brush-type picker at position 0. It records the previous mode, resets the
     * seek bar range to 1–100, shows the mosaic size, and sends both draw type and size to the
     * view.
     */
    public final void switchToMosaic() {
        EventTracker.getInstance().trackEvent("CLK_SwitchPaintBrush", null);

        lastBrushType = brushType;
        brushType = MosaicDrawType.MOSAIC;

        binding.seekGraffitiProgress.setMin(1f);
        binding.seekGraffitiProgress.setMax(100f);

        binding.seekGraffitiProgress.setProgress(lineBrushSize);
        binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), lineBrushSize));

        graffitiTypeAdapter.setSelectedPosition(0);
        mosaicView.setMosaicDrawType(brushType);
        mosaicView.setMosaicBrushSize(lineBrushSize);

        // Brings back the highlight of the mosaic style chosen earlier.
        mosaicTypeAdapter.selectedPosition = selectedMosaicIndex;
        mosaicTypeAdapter.notifyDataSetChanged();
    }

    
    /**
     * Each button is enabled exactly when its stack holds at least one entry.
     */
    public final void updateUndoRedoState() {
        binding.ivUndo.setEnabled(!mosaicView.undoStack.empty());
        binding.ivRedo.setEnabled(!mosaicView.redoStack.empty());
    }

    public interface BitmapCallback {
        void onBitmapReady(Pair<int[], Bitmap> pair);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key here must match the key read in onViewStateRestored.
        outState.putInt("current_line_brush_size", lineBrushSize);
        outState.putInt("current_eraser_size", eraserSize);
        outState.putInt("original_view_width", originalViewWidth);
        outState.putInt("original_view_height", originalViewHeight);
        outState.putInt("selected_mosaic_index", selectedMosaicIndex);
        outState.putFloat("current_scale", currentScale);
        outState.putSerializable("ratio_type", ratioType);
        outState.putSerializable("current_brush_type", brushType);
        outState.putSerializable("last_brush_type", lastBrushType);

        if (originalBitmap != null) {
            // The bitmap goes through PathHelper into a cache file and only its path is put in the
            // Bundle; onViewStateRestored decodes the file again from that path.
            String bitmapPath = PathHelper.saveBitmapToCache(originalBitmap, "originalBitmap");
            outState.putString("original_bitmap_path", bitmapPath);
        }

        if (imageMatrix != null) {
            // Stored as the matrix's 9 values and rebuilt with setValues on restore.
            float[] matrixValues = new float[9];
            imageMatrix.getValues(matrixValues);
            outState.putFloatArray("matrix_values", matrixValues);
        }

    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null Bundle means a fresh start, so the field defaults and the setup from onCreateView
        // stay as they are.
        if (savedInstanceState == null) {
            return;
        }
        // The fallback values are the same as the field initializers.
        lineBrushSize = savedInstanceState.getInt("current_line_brush_size", 50);
        eraserSize = savedInstanceState.getInt("current_eraser_size", 50);
        originalViewWidth = savedInstanceState.getInt("original_view_width", 0);
        originalViewHeight = savedInstanceState.getInt("original_view_height", 0);
        selectedMosaicIndex = savedInstanceState.getInt("selected_mosaic_index", 0);
        currentScale = savedInstanceState.getFloat("current_scale", 1.0f);

        // These casts give null if the key is missing; a null brushType falls back to MOSAIC below.
        ratioType = (RatioType) savedInstanceState.getSerializable("ratio_type");
        brushType = (MosaicDrawType) savedInstanceState.getSerializable("current_brush_type");
        lastBrushType = (MosaicDrawType) savedInstanceState.getSerializable("last_brush_type");

        String bitmapPath = savedInstanceState.getString("original_bitmap_path");
        if (bitmapPath != null) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded;
            // originalBitmap is then null and the image view keeps its current content.
            originalBitmap = BitmapFactory.decodeFile(bitmapPath);
        }

        float[] matrixValues = savedInstanceState.getFloatArray("matrix_values");
        if (matrixValues != null) {
            imageMatrix = new Matrix();
            imageMatrix.setValues(matrixValues);
        }

        if (originalBitmap != null) {
            binding.ivImageOriginalView.setImageBitmap(originalBitmap);
        }

        if (brushType == null) {
            brushType = MosaicDrawType.MOSAIC;
        }
        // Example: brushType ERASER with eraserSize 30 puts the seek bar and label at 30, while
        // the view still gets both sizes so that a later mode switch finds them.
        int restoredSize = brushType == MosaicDrawType.ERASER ? eraserSize : lineBrushSize;
        mosaicView.setMosaicBrushSize(lineBrushSize);
        mosaicView.setEraserSize(eraserSize);
        mosaicView.setMosaicDrawType(brushType);
        binding.seekGraffitiProgress.setProgress(restoredSize);
        binding.tvBrushSize.setText(String.format(getString(R.string.remove_brush_size), restoredSize));
        // Position 1 for eraser and 0 otherwise, matching the picker, where position 0 means
        // mosaic.
        graffitiTypeAdapter.setSelectedPosition(brushType == MosaicDrawType.ERASER ? 1 : 0);
        mosaicTypeAdapter.selectedPosition = selectedMosaicIndex;
        mosaicTypeAdapter.notifyDataSetChanged();
        // This method runs after onCreateView, so the adapters exist here; selectedMosaicIndex has
        // to be a valid index into mMosaicList.
        mosaicView.setMosaicType(mosaicTypeAdapter.mMosaicList.get(selectedMosaicIndex).getMosaicType());

    }
}
