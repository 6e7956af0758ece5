/*
 * Shows a two-column grid of five extra tools: slideshow, cutout, splice, video collage and video
 * edit. onCreate sets the layout, colours the status bar, wires the back button, and builds the
 * adapter with a click listener bound to this activity. The view model is created lazily by
 * getViewModel and cached in the field. A system back press also logs an exit event.
 */
package com.welvelix.photoeditor.more.ui.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.base2.BaseActivity;

import app.core.common.tracking.EventTracker;
import app.presenter2.ActivityPresenter;
import app.assets.DensityUtils;
import app.core.editor.more.ui.adapter.MoreFunctionAdapter;
import app.core.editor.more.ui.decoration.FunctionItemDecoration;
import app.core.editor.more.ui.listener.BackClickListener;
import app.core.editor.more.ui.listener.FunctionClickListener;
import app.core.editor.more.viewmodel.MoreFunctionViewModel;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class MoreFunctionActivity extends BaseActivity<ActivityPresenter> {
    public MoreFunctionViewModel viewModel;

    /**
     * Creates the view model on first call and reuses the cached one afterwards. ViewModelProvider
     * hands back the same instance for this activity's store.
     */
    public final MoreFunctionViewModel getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this.getViewModelStore(), this.getDefaultViewModelProviderFactory()).get(MoreFunctionViewModel.class);
        }
        return this.viewModel;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is sent after the default back handling, with no parameters.
        EventTracker.getInstance().sendEvent("exit_more_tools", null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.as);
        // These window flags are changed before setStatusBarColor is called. -1 is opaque white as
        // an ARGB int.
        this.getWindow().clearFlags(67108864);
        this.getWindow().addFlags(Integer.MIN_VALUE);
        this.getWindow().setStatusBarColor(-1);
        // The system UI visibility flags are applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().getDecorView().setSystemUiVisibility(9216);
        }

        AppCompatImageView backButton = (AppCompatImageView)this.findViewById(R.id.ou);
        backButton.setOnClickListener(new BackClickListener(this));
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.a0g);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Adds the spacing only when no decoration is present, so the gaps cannot be doubled.
        if (recyclerView.getItemDecorationCount() == 0) {
            // A 16 dp gap is converted to pixels for this activity's screen density.
            int spacing = DensityUtils.dpToPx(this, 16.0F);
            recyclerView.addItemDecoration(new FunctionItemDecoration(0, spacing));
        }

        // Make sure the view model is created
        this.getViewModel();
        // The list order is the grid order, filled row by row over two columns. Slideshow and
        // cutout form the first row, and video edit sits alone in the third.
        ArrayList<MoreFunctionAdapter.FunctionItem> functions = new ArrayList<>();
        functions.add(new MoreFunctionAdapter.FunctionItem("slideshow", R.drawable.a7e, R.string.yc, R.string.fh, true));
        functions.add(new MoreFunctionAdapter.FunctionItem("cutout", R.drawable.a7d, R.string.yb, R.string.fg, false));
        functions.add(new MoreFunctionAdapter.FunctionItem("splice", R.drawable.a7f, R.string.yd, R.string.fi, false));
        functions.add(new MoreFunctionAdapter.FunctionItem("video_collage", R.drawable.a7g, R.string.ye, R.string.fj, true));
        functions.add(new MoreFunctionAdapter.FunctionItem("video_edit", R.drawable.a7h, R.string.yf, R.string.fk, true));
        FunctionClickListener listener = new FunctionClickListener(this);
        recyclerView.setAdapter(new MoreFunctionAdapter(functions, listener));
    }
}
