/*
 * Shows a horizontal list of collage layouts for a set of photos. The constructor sets up the list
 * and adapter, then starts a background LayoutDataTask. That task makes one grey placeholder
 * bitmap per photo and fetches the layouts for the given type. Back on the UI thread, the results
 * go into the adapter, the entry matching selectedLayoutId is highlighted, and the host behind
 * LayoutItemListenerImpl is told that data has loaded. A DownloadCallback sends per-category
 * download progress to the adapter and reports selectedLayout when a download completes.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;

import app.core.common.AsyncTaskRunner;
import app.core.editor.data.layout.LayoutDataProvider;
import app.core.editor.main.callback.DownloadCallback;
import app.core.editor.main.support.SpacingItemDecoration;
import app.core.editor.main.ui.activity.LayoutItemListenerImpl;
import app.core.editor.main.ui.view.toolbar.ToolBarType;
import app.core.editor.main.ui.view.toolbar.layout.LayoutCancelClickListener;
import app.core.editor.main.ui.view.toolbar.layout.LayoutModelAdapter;
import app.assets.DensityUtils;
import app.core.editor.model.LayoutInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class LayoutModelItem extends EditToolBarItem implements LayoutModelAdapter.OnLayoutItemListener {

    public View contentView;
    public View extraLayoutView;
    public RecyclerView recyclerView;
    public LayoutModelAdapter adapter;
    /**
     * The type passed to the most recent loadLayoutData call.
     */
    public int layoutType;
    public OnLayoutModelItemListener listener;
    /**
     * Nothing in this class assigns it; the download callback passes on whatever a caller stored
     * here.
     */
    public LayoutInfo selectedLayout;
    /**
     * Compared case-insensitively against layout ids when loading completes, so it must be set
     * before the task finishes to take effect; if it is null, equalsIgnoreCase never matches.
     */
    public String selectedLayoutId;

    public LayoutModelItem(Context context, int type, List<Photo> photos) {
        super(context);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.kn, this, true);
        contentView = root.findViewById(R.id.a02);
        extraLayoutView = root.findViewById(R.id.ac4);
        ImageView ivLayout = root.findViewById(R.id.od);
        TextView tvLayout = root.findViewById(R.id.a97);
        ImageView ivCancel = root.findViewById(R.id.oe);
        ivCancel.setOnClickListener(new LayoutCancelClickListener(this));

        recyclerView = root.findViewById(R.id.yl);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 10 dp of spacing between entries, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(10)));

        adapter = new LayoutModelAdapter(getContext());
        // Taps on entries come back to this item through the adapter's OnLayoutItemListener
        // interface.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        // Loading starts inside the constructor, so a listener set afterwards is seen only by
        // callbacks that run after it is set.
        loadLayoutData(type, photos);
    }

    /**
     * Each call starts a new task and overwrites layoutType, and whichever task completes later
     * sets the adapter's lists.
     */
    public void loadLayoutData(int type, List<Photo> photos) {
        this.layoutType = type;
        LayoutDataTask layoutDataTask = new LayoutDataTask(getContext(), type, photos);
        // The listener is set before execute so that onPreExecute already sees it.
        layoutDataTask.listener = layoutDataListener;
        AsyncTaskRunner.execute(layoutDataTask, new Void[0]);
    }

    /**
     * Being static, the task holds no implicit reference to the item and reaches it only through
     * the listener it is given.
     */
    public static class LayoutDataTask extends AsyncTask<Void, Void, Object> {
        public interface LayoutDataListener {
            void onStart();

            void onComplete(List<Bitmap> bitmapData, List<LayoutInfo> layouts);
        }

        @SuppressLint("StaticFieldLeak")
        public final Context context;
        public final int layoutType;
        public final List<Photo> photos;

        public LayoutDataListener listener;

        public LayoutDataTask(Context context, int layoutType, List<Photo> photos) {
            this.context = context;
            this.layoutType = layoutType;
            this.photos = photos;
        }

        @Override
        public void onPreExecute() {
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        public Object doInBackground(Void... params) {
            // AsyncTask's result type here is Object, so both lists travel in one map; its string
            // keys must match those read in onPostExecute.
            Map<String, Object> result = new HashMap<>();

            ArrayList<Bitmap> bitmapData = new ArrayList<>();
            // Makes a square ARGB_8888 bitmap whose side comes from a dimension resource; at 100
            // px that is 100 × 100 × 4 = 40,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(context.getResources().getDimensionPixelSize(R.dimen.gs),
                    context.getResources().getDimensionPixelSize(R.dimen.gs), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.parseColor("#CBCFD5"));

            // every photo slot shares the same grey placeholder bitmap
            for (Photo photo : photos) {
                bitmapData.add(bitmap);
            }

            // Runs on the background thread together with the bitmap work above.
            List<LayoutInfo> layouts = LayoutDataProvider.getLayouts(layoutType);
            result.put("bitmap_data", bitmapData);
            result.put("layout_data", layouts);
            return result;
        }

        @Override
        public void onPostExecute(Object result) {
            // With no listener the results are dropped.
            if (listener == null) {
                return;
            }
            // These unchecked casts hold only because doInBackground put a List under each key.
            Map<String, Object> map = (Map<String, Object>) result;
            List<Bitmap> bitmapData = (List<Bitmap>) map.get("bitmap_data");
            List<LayoutInfo> layouts = (List<LayoutInfo>) map.get("layout_data");

            listener.onComplete(bitmapData, layouts);
        }
    }

    public final LayoutDataTask.LayoutDataListener layoutDataListener
            = new LayoutDataTask.LayoutDataListener() {
        @Override
        public void onStart() {
            if (listener != null) {
                LayoutItemListenerImpl onLayoutModelItemListener = (LayoutItemListenerImpl) listener;
            }
        }

        @Override
        public void onComplete(List<Bitmap> bitmapData, List<LayoutInfo> layouts) {
            // The adapter takes the lists as they are, so the bitmap count follows the photo count
            // and not the layout count.
            adapter.layoutList = layouts;
            adapter.bitmapList = bitmapData;
            // Picks the first case-insensitive id match, e.g. ids "a", "B", "c" with
            // selectedLayoutId "b" give index 1. With no match, selectedIndex keeps its previous
            // value.
            for (int i = 0; i < layouts.size(); i++) {
                if (layouts.get(i).getId().equalsIgnoreCase(selectedLayoutId)) {
                    adapter.selectedIndex = i;
                    break;
                }
            }
            // One refresh after both lists and the index are set, so rows never bind with
            // mismatched data.
            adapter.notifyDataSetChanged();

            if (listener != null) {
                // The listener must be a LayoutItemListenerImpl, or this cast throws
                // ClassCastException.
                LayoutItemListenerImpl pelvPresent = (LayoutItemListenerImpl) listener;
                pelvPresent.host.onLayoutDataLoaded();
            }
        }
    };

    public interface OnLayoutModelItemListener {

    }

    public void setOnLayoutModelItemListener(OnLayoutModelItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ToolBarType getToolBarType() {
        return ToolBarType.LAYOUT;
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }

    public void setSelectedLayoutId(String id) {
        this.selectedLayoutId = id;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Writes the index with no bounds check and then rebinds every row.
     */
    public void setSelectedIndex(int prevPosition) {
        adapter.selectedIndex = prevPosition;
        adapter.notifyDataSetChanged();
    }

    /**
     * Progress is keyed by category name; on failure that category's progress goes back to 0.
     */
    public DownloadCallback callback = new DownloadCallback() {
        @Override
        public void onProgress(final String categoryName, final int progress) {
            adapter.updateProgress(categoryName, progress);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFailure(final String categoryName) {
            adapter.updateProgress(categoryName, 0);
        }

        // The success flag is not read, so the list is refreshed and the listener told in either
        // case.
        @Override
        public void onComplete(boolean success) {
            adapter.notifyDataSetChanged();
            if (listener != null) {
                ((LayoutItemListenerImpl) listener).onLayoutDownloaded(selectedLayout);
            }
        }
    };
}
