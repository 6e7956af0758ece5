/*
 * Builds two horizontal option rows, number and ratio, each backed by a FilterAdapter. Each
 * adapter's selection list is the fragment's own list, so picks are read straight from the
 * fragment's fields. Poster groups come from the arguments. The close and filter buttons and both
 * row listeners dispatch through shared handler objects built with this fragment. The context
 * saved in onAttach must exist before onCreateView can fill the rows, and onStart places the
 * window at the bottom each time the dialog starts.
 */
package app.dialog3;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmero.photoeditor.databinding.DialogFragmentPosterFilterBinding;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.poster.model.PosterFilterConditionsItem;
import com.welvelix.photoeditor.poster.model.PosterItemGroup;

import java.util.ArrayList;

import app.ads.admob.TaggedDispatcher;
import app.adapter.FilterAdapter;
import app.listener.ClickDispatcher;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Bottom dialog for filtering posters by number (1 to 5) and by ratio. Chosen items collect in
 * numberFilterItems and ratioFilterItems.
 */
public class PosterFilterDialogFragment extends ThinkDialogFragment.HostDialogFragment<PosterCenterActivity> {

    public static final int DEFAULT_ID = 0;
    /**
     * Non-null only between onCreateView and onDestroyView; code that runs outside that span must
     * check it.
     */
    public DialogFragmentPosterFilterBinding binding = null;
    /**
     * Replaced by the "keyPosterItemList" argument whenever arguments exist. It becomes null if
     * that key is absent.
     */
    public ArrayList<PosterItemGroup> posterItemGroups = new ArrayList<>();
    /**
     * Kept across view recreation, since onCreateView hands this same list to each new adapter, so
     * earlier picks survive.
     */
    public ArrayList<PosterFilterConditionsItem> numberFilterItems = new ArrayList<>();
    public ArrayList<PosterFilterConditionsItem> ratioFilterItems = new ArrayList<>();
    public ArrayList pendingItems = new ArrayList<>();
    public ArrayList pendingGroups = new ArrayList<>();

    /**
     * Set in onAttach and never cleared in this class, so it keeps the last attached context.
     */
    @Nullable
    public Context context;
    public PosterFilterCallback listener;

    public interface PosterFilterCallback {

    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Kept for building adapters in onCreateView. It stays null until the fragment is
        // attached.
        this.context = context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // A new binding is inflated on each view creation, replacing any earlier one.
        binding = DialogFragmentPosterFilterBinding.inflate(inflater, container, false);

        // Without arguments, the field keeps its initial empty list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            posterItemGroups = bundle.getParcelableArrayList("keyPosterItemList");
        }

        // The close button uses kind 8 and the filter button kind 7; the handlers pick the action
        // from these numbers.
        binding.ivFilterClose.setOnClickListener(new ClickDispatcher(this, 8));
        binding.tvFilterPosterBtn.setOnClickListener(new ActionClickListener(this, 7));

        // Without a context neither row gets an adapter, so both stay empty.
        if (context != null) {
            // numberFilterListener is a field initializer, so although it is declared further
            // down, it is set at construction, before onCreateView runs.
            FilterAdapter numberFilterAdapter = new FilterAdapter(context, numberFilterListener);
            // A fresh list of the five options is built each time the view is created.
            ArrayList<PosterFilterConditionsItem> numberList = new ArrayList<>();
            numberList.add(new PosterFilterConditionsItem(PosterFilterConditionsItem.PosterFilterType.NUMBER, "number_1", R.string.number_1, 1));
            numberList.add(new PosterFilterConditionsItem(PosterFilterConditionsItem.PosterFilterType.NUMBER, "number_2", R.string.number_2, 2));
            numberList.add(new PosterFilterConditionsItem(PosterFilterConditionsItem.PosterFilterType.NUMBER, "number_3", R.string.number_3, 3));
            numberList.add(new PosterFilterConditionsItem(PosterFilterConditionsItem.PosterFilterType.NUMBER, "number_4", R.string.number_4, 4));
            numberList.add(new PosterFilterConditionsItem(PosterFilterConditionsItem.PosterFilterType.NUMBER, "number_5", R.string.number_5, 5));
            // Each number option carries its count, 1 to 5, as the last argument.
            numberFilterAdapter.filterItems = numberList;
            // The list is assigned to the field directly, so the adapter is told to rebind; it is
            // not yet attached to a RecyclerView at this point.
            numberFilterAdapter.notifyDataSetChanged();
            // The adapter receives the fragment's own list object, so changes made through
            // selectedItems land in numberFilterItems directly.
            numberFilterAdapter.selectedItems = numberFilterItems;

            FilterAdapter ratioFilterAdapter = new FilterAdapter(this.context, ratioFilterListener);
            ArrayList<PosterFilterConditionsItem> ratioList = new ArrayList<>();
            // Each ratio option also carries a selected icon and an unselected icon, so it uses
            // the longer constructor.
            ratioList.add(new PosterFilterConditionsItem(PosterFilterConditionsItem.PosterFilterType.RATIO, "ratio_1", R.string.ratio_1_1, R.drawable.ic_vector_poster_filter_ratio_1_1_selected, R.drawable.ic_vector_poster_filter_ratio_1_1_unselected,1,1));
            ratioList.add(new PosterFilterConditionsItem(PosterFilterConditionsItem.PosterFilterType.RATIO, "ratio_4_3", R.string.ratio_4_3, R.drawable.ic_vector_poster_filter_ratio_4_3_selected, R.drawable.ic_vector_poster_filter_ratio_4_3_unselected, 3, 4));
            ratioList.add(new PosterFilterConditionsItem(PosterFilterConditionsItem.PosterFilterType.RATIO, "ratio_16_9", R.string.ratio_16_9, R.drawable.ic_vector_poster_filter_ratio_16_9_selected, R.drawable.ic_vector_poster_filter_ratio_16_9_unselected, 9, 16));
            ratioList.add(new PosterFilterConditionsItem(PosterFilterConditionsItem.PosterFilterType.RATIO, "ratio_2_3", R.string.ratio_2_3, R.drawable.ic_vector_poster_filter_ratio_2_3_selected, R.drawable.ic_vector_poster_filter_ratio_2_3_unselected,3, 2));
            ratioFilterAdapter.filterItems = ratioList;
            ratioFilterAdapter.notifyDataSetChanged();
            // As with the number row, this is the fragment's list, so ratio choices land in
            // ratioFilterItems.
            ratioFilterAdapter.selectedItems = ratioFilterItems;

            // Both rows scroll horizontally and are not reversed.
            LinearLayoutManager numberLayoutManager = new LinearLayoutManager(this.context, LinearLayout.HORIZONTAL, false);
            // Each row gets its layout manager before its adapter; a RecyclerView without a layout
            // manager does not lay out its items.
            binding.rvFilterNumber.setLayoutManager(numberLayoutManager);
            binding.rvFilterNumber.setAdapter(numberFilterAdapter);

            // Each row needs its own layout manager, because one instance cannot serve two
            // RecyclerViews.
            LinearLayoutManager ratioLayoutManager = new LinearLayoutManager(this.context, LinearLayout.HORIZONTAL, false);
            binding.rvFilterRatio.setLayoutManager(ratioLayoutManager);
            binding.rvFilterRatio.setAdapter(ratioFilterAdapter);
        }

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding keeps the destroyed view tree from staying reachable while the
        // fragment lives on.
        binding = null;
    }

    //////////////////////////////*Number Filter*//////////////////////////////
    public final TaggedDispatcher numberFilterListener = new TaggedDispatcher(this, 26);
    //////////////////////////////*Ratio Filter*//////////////////////////////
    public final ActivityCallbackHub ratioFilterListener = new ActivityCallbackHub(this);

    @Override
    public final void onStart() {
        // Applied in onStart, when the dialog and its window exist. It runs on every start, so the
        // window settings are applied again after the fragment comes back to the foreground.
        super.onStart();
        // Anchors the window to the bottom at full width and content height, using the bottom
        // animation style.
        if (getDialog() != null) {
            // getDialog is null when the fragment is not shown as a dialog, and the window may
            // also be null, so both are checked.
            Window window = getDialog().getWindow();
            if (window != null) {
                // Bottom gravity places the dialog at the lower edge instead of the centre.
                window.setGravity(Gravity.BOTTOM);
                // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes when the keyboard opens.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Clearing the decor padding lets the full-width layout reach the screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setWindowAnimations(R.style.DialogBottomAnimation);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

}
