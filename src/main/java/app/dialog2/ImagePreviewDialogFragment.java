/*
 * Shows a full-screen preview of a grid of bitmaps. The row and column counts come from the
 * arguments bundle and the bitmaps from the shared BitmapCache. onViewCreated builds one
 * horizontal LinearLayout per row inside previewContainer and fills each with square image views,
 * reading bitmaps in row-major order. Destroying the fragment posts an AdVisibilityEvent on the
 * default EventBus.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import bitmapcache.BitmapCache;

import clicks.FragmentClickListener;

import app.ninegrid.AdVisibilityEvent;

import org.greenrobot.eventbus.EventBus;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ImagePreviewDialogFragment extends DialogFragment {
    public LinearLayout previewContainer;
    /**
     * Column count, taken from the mWidthCopies argument; onViewCreated raises it by one for the
     * 2x1 layout.
     */
    public int widthCopies;
    public int heightCopies;
    /**
     * Read in row-major order, so index row*widthCopies+col must stay within its length.
     */
    public Bitmap[] bitmaps;
    /**
     * Used as the offset for the array copy and as the right and bottom cell margins.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PreViewDialogFragment);
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(getResources().getColor(com.ironsource.sdk.mediation.R.color.white));
            // This styles the host activity's window, not the dialog: the status bar turns white
            // with dark icons, and content may lay out behind it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments both counts stay 0, so onViewCreated draws no cells.
        if (bundle != null){
            widthCopies = bundle.getInt("mWidthCopies");
            heightCopies = bundle.getInt("mHeightCopies");
        }
        BitmapCache bitmapCache = BitmapCache.getInstance();
        bitmaps = new Bitmap[widthCopies * heightCopies];
        Bitmap[] src = bitmapCache.bitmaps;
        // The cached array replaces the empty one whenever it exists, so the cache must already
        // hold at least widthCopies*heightCopies bitmaps.
        if (src != null) {
            bitmaps = src;
        }
        return inflater.inflate(R.layout.dialog_fragment_img_preview, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new AdVisibilityEvent(false, false, true));
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() == null || getDialog() == null) {
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatImageView btnPreviewDialogFragment = view.findViewById(R.id.iv_dialog_fragment_preview_return_editor);
        previewContainer = view.findViewById(R.id.layout_image_preview_1);
        btnPreviewDialogFragment.setOnClickListener(new FragmentClickListener(this, 1));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
        }
        // This is the screen width in pixels despite its name; each row is this wide, and each
        // cell is a square of this width divided by the column count.
        int height = displayMetrics.widthPixels;
        previewContainer.removeAllViews();
        LinearLayout[] mPhotoRowSlots;
        Bitmap[] bitmaps1 = new Bitmap[3];
        int columns = widthCopies;
        // A 2x1 grid is shown as three cells, the last one holding a filler image
        if (columns == 2 && heightCopies == 1) {
            Context context = getContext();
            // Copies the two real bitmaps into slots 0 and 1. widthCopies becomes 3 so the single
            // row lays out three cells, while columns keeps the original 2 so the loop below picks
            // from bitmaps1.
            System.arraycopy(bitmaps, DEFAULT_INDEX, bitmaps1, DEFAULT_INDEX, 2);
            widthCopies++;
            bitmaps1[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_nine_grid_dialog_fragment_2x1_filling);
        }
        int index = 0;
        for (int row = 0; row < heightCopies; row++) {
            mPhotoRowSlots = new LinearLayout[heightCopies];
            mPhotoRowSlots[row] = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPhotoRowSlots[row].setLayoutParams(layoutParams);
            mPhotoRowSlots[row].setGravity(Gravity.CENTER);
            mPhotoRowSlots[row].setOrientation(LinearLayout.HORIZONTAL);
            layoutParams.width = height;
            // For example, on a 1080-pixel-wide screen a 3x3 grid gives rows 1080 wide and 360
            // tall, and the 2x1 case, now three columns, also gives 360.
            layoutParams.height = height / widthCopies;
            previewContainer.addView(mPhotoRowSlots[row]);
            for (int col = 0; col < widthCopies; col++) {
                AppCompatImageView mPhotoSlots;
                Context context = getContext();
                if (context != null) {
                    mPhotoSlots = new AppCompatImageView(context);
                } else {
                    mPhotoSlots = null;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each cell is a square whose side is the row height, with a 5-pixel left and top
                // margin.
                params.width = params.height = layoutParams.height;
                params.setMargins(5, 5, DEFAULT_INDEX, DEFAULT_INDEX);
                mPhotoSlots.setLayoutParams(params);
                // Ids run 0, 1, 2, ... across the rows in the same order as the bitmap index.
                mPhotoSlots.setId(index);
                // columns still holds the original width, so this test keeps matching the 2x1 case
                // after widthCopies was raised.
                if (columns == 2 && heightCopies == 1) {
                    mPhotoSlots.setImageBitmap(bitmaps1[index]);
                } else {
                    mPhotoSlots.setImageBitmap(bitmaps[index]);
                }
                mPhotoRowSlots[row].addView(mPhotoSlots);
                index++;
            }
        }
    }
}
