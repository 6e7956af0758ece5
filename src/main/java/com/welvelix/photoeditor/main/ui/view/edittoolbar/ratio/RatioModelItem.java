/*
 * A toolbar panel for picking an aspect ratio from a horizontal list holding every RatioType
 * constant, in declaration order. The constructor inflates the layout, wires the cancel and
 * confirm buttons, and builds the adapter with this view as its selection listener. A pick goes
 * through onRatioSelected, which stores the ratio, moves the adapter's highlight and, when the
 * host context is an EditToolBarActivity, has it lay the canvas out for that ratio. Either header
 * button closes the top toolbar.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

import app.purchase.SpacingItemDecoration;
import ratio.RatioAdapter;
import app.assets.DensityUtils;

import java.util.Arrays;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class RatioModelItem extends EditToolBarItem.EditToolBarView implements RatioAdapter.OnRatioSelectedListener, View.OnClickListener {
    public OnRatioItemListener onRatioItemListener;
    public View extraLayoutView;
    public View headerView;
    public View confirmView;
    public View cancelView;
    public RatioAdapter ratioAdapter;
    public List<RatioType> ratioList;

    /**
     * Null until the first setSelectRatio call.
     */
    public RatioType selectedRatio;

    public RatioModelItem(Context context) {
        super(context, null, 0);
        // attachToRoot is true, so the layout becomes this view's child and the lookups below
        // search inside this view.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_tool_bar_ratio, this, true);
        headerView = root.findViewById(R.id.rl_ratio_header);
        extraLayoutView = root.findViewById(R.id.view_extra);
        ImageView ratioCancel = root.findViewById(R.id.iv_ratio_cancel);
        TextView itemTitle = root.findViewById(R.id.tv_ratio_title);
        ImageView ratioConfirm = root.findViewById(R.id.iv_ratio_confirm);
        cancelView = ratioCancel;
        confirmView = ratioConfirm;
        ratioCancel.setOnClickListener(this);
        ratioConfirm.setOnClickListener(this);

        RecyclerView recyclerView = root.findViewById(R.id.recyclerview_ratio);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A 12 dp gap is converted to pixels before it is handed to the decoration.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(12.0F)));

        ratioAdapter = new RatioAdapter();
        ratioAdapter.setHasStableIds(true);
        // The adapter reports taps back through onRatioSelected on this view.
        ratioAdapter.listener = this;
        recyclerView.setAdapter(ratioAdapter);

        // The list order matches the enum order, so indexOf in setSelectRatio gives the adapter
        // position of a ratio.
        ratioList = Arrays.asList(RatioType.values());
        ratioAdapter.context = (android.app.Application) getContext().getApplicationContext();
        ratioAdapter.ratioTypes = ratioList;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.RATIO;
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }

    public void setOnRatioItemListener(OnRatioItemListener onRatioItemListener) {
        this.onRatioItemListener = onRatioItemListener;
    }

    /**
     * indexOf can only return -1 for a null ratio, because the list holds every constant.
     * notifyDataSetChanged rebinds every row, which clears the old highlight.
     */
    public void setSelectRatio(RatioType ratioType) {
        selectedRatio = ratioType;
        ratioAdapter.selectedIndex = ratioList.indexOf(selectedRatio);
        ratioAdapter.notifyDataSetChanged();
    }

    /** A picked ratio lays the editor's canvas out to it. */
    @Override
    public void onRatioSelected(RatioType ratioType) {
        setSelectRatio(ratioType);
        // Outside an EditToolBarActivity the selection still moves, but the canvas is left as it
        // was.
        if (getContext() instanceof EditToolBarActivity) {
            ((EditToolBarActivity<?>) getContext()).layoutCanvasForRatio(ratioType.getRatioInfo());
        }
    }

    /** Cancel and confirm both close the panel; the canvas keeps the ratio last picked. */
    @Override
    public void onClick(View v) {
        if (getContext() instanceof EditToolBarActivity) {
            ((EditToolBarActivity<?>) getContext()).closeTopToolBar();
        }
    }

    public interface OnRatioItemListener  {
    }
}
