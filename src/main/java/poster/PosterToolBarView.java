/*
 * Editor toolbar panel for choosing a poster template: it builds the poster list, loads posters
 * for a category in the background, and keeps the selection in step with a shared holder. After
 * loading, it restores the poster last saved in SelectedPosterHolder by guid, highlighting and
 * scrolling to it. Download events from `itemListener` update the adapter's progress, and
 * finishing a download re-reports the current item to the listener. Selection changes go through
 * `setSelectedItem`, which updates the adapter, the holder and the listener in that order.
 */
package poster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.activity.PosterSelectListener;
import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.util.List;
import java.util.Objects;

import app.adapter.ClickDispatcher;
import app.assets.DensityUtils;
import app.layout.task.PosterLoadTask;
import app.purchase.SpacingItemDecoration;
import app.task2.AsyncTaskRunner;
import ads.max.CallbackDispatcher;
import download.DownloadCallback;
import util.CollectionUtils2;
import poster2.SelectedPosterHolder;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PosterToolBarView extends EditToolBarItem.EditToolBarView {
    public final PosterAdapter adapter;
    public final View extraLayoutView;
    public PosterItem currentItem;
    public List<PosterItem> items;
    public PosterItemListener listener;
    public final RecyclerView recyclerView;
    /**
     * Receives download events. Start resets the matching rows to progress 0, and progress events
     * are forwarded by guid.
     */
    public final DownloadCallback itemListener = new DownloadCallback() {

          @Override
          public final void onDownloadStart(String posterId) {
              adapter.updateDownloadProgress(0, posterId);
          }

          @Override
          public final void onDownloadComplete(boolean z) {
              // Full refresh so downloaded rows change state. The current item is then sent with
              // index -1, meaning no list position is given.
              adapter.notifyDataSetChanged();
              if (listener != null) {
                  PosterItem c1 = currentItem;
                  ((PosterSelectListener) listener).onPosterSelected(-1, c1);
              }
          }

          @Override
          public final void onDownloadFailed() {
          }

          @Override
          public final void onDownloadProgress(int i, String posterId) {
              adapter.updateDownloadProgress(i, posterId);
          }
      };

    /**
     * Inflates the panel and attaches the confirm and header click handlers. It then sets up the
     * list with 10dp spacing and starts loading posters for the category.
     */
    public PosterToolBarView(Context context, int categoryId) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tool_bar_poster, this, true);
        extraLayoutView = view.findViewById(R.id.view_extra);
        ((ImageView) view.findViewById(R.id.iv_poster_confirm)).setOnClickListener(new ClickDispatcher(this ,15));
        view.findViewById(R.id.view_header).setOnClickListener(new PosterStoreClickListener(this, categoryId));
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_poster);
        recyclerView.setLayoutManager(new CenterLayoutManager(getContext(), 0, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(10.0F)));
        adapter = new PosterAdapter();
        // Needed so the adapter's hashCode-based ids are used to keep rows matched across the many
        // notifyDataSetChanged calls.
        adapter.setHasStableIds(true);
        PosterAdapter adapter = this.adapter;
        adapter.listener = new CallbackDispatcher(this,27);
        recyclerView.setAdapter(adapter);
        loadPosters(categoryId);
    }

    public final void loadPosters(int categoryId) {
        PosterLoadTask task = new PosterLoadTask(categoryId);
        task.listener = new PosterLoadTask.PosterCallback() {

            @Override
            public final void onLoaded(List<PosterItem> items) {
                for (int index = 0; index < items.size(); index++) {
                    PosterItem itemd = items.get(index);
                    // Removes hidden posters from the list itself. Stepping the index back means
                    // the element that moves into the freed slot is still checked, for example [A,
                    // hidden B, hidden C] removes both B and C.
                    if (!itemd.needShow) {
                        items.remove(itemd);
                        index--;
                    }
                }
                // The toolbar and the adapter hold the same list object, so later inserts in
                // setSelectedItem show up in both.
                PosterToolBarView.this.items = items;
                PosterAdapter adapter1 = PosterToolBarView.this.adapter;
                Context context = getContext();
                // Context is set before items, so any bind that the refresh causes already has a
                // context to load images with.
                adapter1.context = context.getApplicationContext();
                adapter1.items = items;
                adapter1.notifyDataSetChanged();
                SelectedPosterHolder posterHolder = SelectedPosterHolder.getInstance();
                PosterItem poster = posterHolder.poster;
                if (poster == null) {
                    return;
                }
                // Case-insensitive guid search for the saved poster; it ends as -1 if no loaded
                // item matches. When it is not found, the current selection is left unchanged.
                int foundIndex = 0;
                while (true) {
                    if (foundIndex >= items.size()) {
                        foundIndex = -1;
                        break;
                    }
                    String id = items.get(foundIndex).guid;
                    String value = poster.guid;
                    if (value.equalsIgnoreCase(id)) {
                        break;
                    }
                    foundIndex++;
                }
                if (foundIndex >= 0) {
                    PosterAdapter adapter = PosterToolBarView.this.adapter;
                    adapter.selectedPosition = foundIndex;
                    adapter.notifyDataSetChanged();
                    //重新滑动到选中的item位置
                    RecyclerView recyclerView = PosterToolBarView.this.recyclerView;
                    if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) PosterToolBarView.this.recyclerView.getLayoutManager();
                        if (linearLayoutManager != null) {
                            // Offset 0 puts the restored poster at the leading edge of the strip
                            // instead of merely bringing it into view.
                            linearLayoutManager.scrollToPositionWithOffset(foundIndex, 0);
                        }
                    }
                    PosterToolBarView.this.setSelectedItem(poster);
                }
            }

            @Override
            public final void onStart() {
            }
        };
        AsyncTaskRunner.execute(task, new Void[0]);
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.POSTER;
    }

    public void setCurrentSelectedPosterItem(PosterItem item) {
        this.currentItem = item;
        // Also stored in the process-wide holder, so the next toolbar to load can restore this
        // poster.
        SelectedPosterHolder.getInstance().poster = this.currentItem;
    }

    public void setOnPosterItemListener(PosterItemListener listener1) {
        listener = listener1;
    }

    /**
     * Moves only the highlight. It does not update the current item or notify the listener.
     */
    public void setSelectedIndex(int selectedIndex) {
        PosterAdapter adapter1 = adapter;
        adapter1.selectedPosition = selectedIndex;
        adapter1.notifyDataSetChanged();
    }

    /**
     * Replaces or inserts the item in the list, highlights and scrolls to it, saves it as current,
     * and reports its index to the listener. If the list is empty or not loaded, the previous
     * selectedPosition is scrolled to and reported.
     */
    public void setSelectedItem(PosterItem item) {
        if (adapter == null) {
            return;
        }
        boolean exist = false;
        if (!CollectionUtils2.isEmpty(adapter.items)) {
            boolean z = false;
            for (int i = 0; i < adapter.items.size(); i++) {
                PosterItem item1 = adapter.items.get(i);
                if (item1 != null) {
                    String str = item.guid;
                    String str2 = item1.guid;
                    z = true;
                    // Matching here is exact and case-sensitive, while the restore search in
                    // loadPosters ignores case.
                    if (Objects.equals(str2, str)) {
                        exist = true;
                        // The passed item replaces the list entry marked as DOWNLOADED, so its row
                        // hides the download widgets.
                        item.downloadState = DownloadState.DOWNLOADED;
                        adapter.items.set(i, item);
                        adapter.selectedPosition = i;
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            // Not found but the list has a non-null entry: insert at position 1 after the first
            // entry and select it. For example, [X, Y] becomes [X, item, Y] with index 1 selected.
            if (!exist && z) {
                adapter.items.add(1, item);
                adapter.selectedPosition = 1;
                adapter.notifyDataSetChanged();
            }
        }
        int selectedIndex = adapter.selectedPosition;
        recyclerView.scrollToPosition(selectedIndex);
        setCurrentSelectedPosterItem(item);
        PosterItemListener listener1 = listener;
        if (listener1 != null) {
            //设置选中海报信息
            ((PosterSelectListener) listener1).onPosterSelected(selectedIndex, item);
        }
    }

    public interface PosterItemListener {
    }
}
