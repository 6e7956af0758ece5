/*
 * Builds the scrapbook layout-style toolbar, a horizontal list of style thumbnails backed by
 * ScrapbookStyleAdapter, and forwards the chosen style bean to the apply listener. The constructor
 * only starts loading: it submits a DispatchTask given this toolbar and numPoints to
 * AsyncTaskRunner's executor, and styles stays null until it is assigned. A tap, setSelectedStyle
 * and applyFirstStyle all map an index into styles and call onStyleSelected, so the listener must
 * be a ScrapbookStyleListener or the cast fails.
 */
package app.scrapbook.style;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.assets.DensityUtils;
import app.purchase.SpacingItemDecoration;
import app.scrapbook2.ScrapbookStyleAdapter;
import app.task2.AsyncTaskRunner;

import com.welvelix.photoeditor.main.ui.activity.ScrapbookStyleListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.scrapbook.bean.ScrapbookStyleItemBean;

import java.util.List;

import app.dispatch2.DispatchTask;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ScrapbookStyleToolBar extends EditToolBarItem.EditToolBarView {

    /**
     * Index of the style that applyFirstStyle highlights and applies.
     */
    public static final int defaultIndex = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ScrapbookStyleAdapter adapter;

    public OnApplyStyleModelItemListener applyListener;

    public final View extraView;

    public List<ScrapbookStyleItemBean> styles;

    public ScrapbookStyleToolBar(Context context, int numPoints) {
        super(context, null);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_tool_bar_scrapbook_style, this, true);
        extraView = view.findViewById(R.id.view_extra);

        ((ImageView) view.findViewById(R.id.iv_layout_confirm))
                .setOnClickListener(v -> {

                });

        RecyclerView recyclerView =
                view.findViewById(R.id.recyclerview_layout);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(),
                LinearLayoutManager.HORIZONTAL,
                false);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations stops the default cross-fade when an item is redrawn after
        // a change, such as a selection update.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Leaves 15 dp of spacing between thumbnails, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(
                new SpacingItemDecoration(DensityUtils.dpToPx(15.0F)));

        adapter = new ScrapbookStyleAdapter(numPoints);
        // Negative positions are ignored, and an index past the end of styles is not forwarded, so
        // with 4 styles a position of 4 reaches no listener.
        adapter.onItemSelectedListener = position -> {
            if (position < 0) {
                return;
            }

            if (applyListener != null && position < styles.size()) {
                ((ScrapbookStyleListener) applyListener).onStyleSelected(styles.get(position));
            }
        };
        recyclerView.setAdapter(adapter);

        // Loading is handed to a background executor so the constructor returns at once.
        AsyncTaskRunner.EXECUTOR.execute(new DispatchTask(ScrapbookStyleToolBar.this, numPoints, 3));
    }



    @Override
    public View getExtraLayoutView() {
        return extraView;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.LAYOUT;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }

    public void setOnApplyStyleModelItemListener(OnApplyStyleModelItemListener applyListener) {
        this.applyListener = applyListener;
    }

    /**
     * Moves the adapter highlight first, then notifies the listener. The highlight updates even
     * before styles has loaded, but a negative index changes nothing.
     */
    public void setSelectedStyle(int styleIndex) {
        if (styleIndex < 0) {
            return;
        }

        if (adapter != null) {
            adapter.setSelectedPosition(styleIndex);
        }

        // The listener is skipped while styles has not loaded yet.
        if (applyListener != null && styles != null && styleIndex < styles.size()) {
            ((ScrapbookStyleListener) applyListener).onStyleSelected(styles.get(styleIndex));
        }
    }

    /**
     * Does nothing until styles is loaded. With an empty list the first entry is still
     * highlighted, but no style is applied.
     */
    public final void applyFirstStyle() {
        if (null == styles) {
            return;
        }

        if (adapter != null) {
            adapter.setSelectedPosition(defaultIndex);
        }

        //设置第一个格式
        if (applyListener != null && !styles.isEmpty()) {
            ((ScrapbookStyleListener) applyListener).onStyleSelected(styles.get(defaultIndex));
        }
    }

    /**
     * Falls back to 0 when there is no adapter, the same value as defaultIndex.
     */
    public int getCurrentStyleIndex() {
        return adapter != null? adapter.selectedPosition: 0;
    }

    public interface OnApplyStyleModelItemListener {
    }


}
