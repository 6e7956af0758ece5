/*
 * Colour page of the change-background picker, with a horizontal row of solid colours and a
 * six-column vertical grid of gradients, both bound to the activity-scoped
 * ChangeBgItemSelectorViewModel. Taps on either list reach the activity through host, cast to
 * ColorPageRouter, then through its pager adapter's listener, cast to BackgroundPickerState. A tap
 * saves the present background drawable as originalBackgroundImageDrawable and installs the new
 * one. Selection events from the view model arrive through ChangeBgSelectionObserver, which stores
 * the event in selectedItem and moves each list's highlight; onResume reapplies the stored event.
 * The solid listener can also open a touch colour picker over the activity's edit view and returns
 * a LiveData wired to it.
 */
package app.changebg.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity.BackgroundPickerState;
import com.welvelix.photoeditor.main.ui.activity.ColorPickListener;
import com.welvelix.photoeditor.main.ui.activity.ResourceListObserver;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.AngleGradientDrawable;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundSolidAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;

import app.assets.DensityUtils;
import app.label.GradientViewModel;
import app.purchase.ProStatusChecker;
import app.purchase.SpacingItemDecoration;

import changebackground.ui.ChangeBackgroundPagerAdapter.ColorPageRouter;
import changebackground.ui.ChangeBackgroundPagerAdapter.ColorTabListener;
import changebackground.ui.GradientAdapter;

import tracking.EventTracker;

import app.log2.Logger;

import util.CollectionUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import java.util.HashMap;
import java.util.List;

public class ChangeBgColorFragment extends Fragment {
    public static final Logger LOG = Logger.create(ChangeBgColorFragment.class);
    /**
     * Compared with an event's firstValue: only an event with the same value may highlight
     * something on this page, and any other event clears both lists.
     */
    public final int pageIndex;
    /**
     * Null for a framework-re-created instance; then taps change only the highlights here and
     * never the activity.
     */
    public final ColorPageHost host;

    public ChangeBgItemSelectorViewModel viewModel;
    public BackgroundSolidAdapter solidAdapter;
    public GradientAdapter gradientAdapter;
    /**
     * Kept as a field because ColorPageScrollListener reads its screen position.
     */
    public RecyclerView recyclerGradient;

    /**
     * Written by ChangeBgSelectionObserver on every event and read by onResume.
     */
    public ChangeBgItemSelectorViewModel.ChangeBgSelectionEvent selectedItem;
    /**
     * Last position passed to onSolidColorPicked, or -1 before any; a blocked gradient tap uses it
     * to put the solid highlight back.
     */
    public int selectedIndex = -1;

    /**
     * No-argument constructor for framework re-creation; it leaves host null and pageIndex 0.
     */
    public ChangeBgColorFragment() {
        this.host = null;
        this.pageIndex = 0;
    }

    public ChangeBgColorFragment(ColorPageRouter colorTabPageRouter, int i1) {
        this.host = colorTabPageRouter;
        this.pageIndex = i1;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_background_color, container, false);

        // Activity-scoped, so both adapters here and the other pages share one selection state.
        this.viewModel = new ViewModelProvider(requireActivity()).get(ChangeBgItemSelectorViewModel.class);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_solid);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.solidAdapter = new BackgroundSolidAdapter(
                this.viewModel
        );
        // Both lists start with nothing highlighted (-1) until an event or a tap selects an item.
        this.solidAdapter.setSelectedPosition(-1);
        recyclerView.setAdapter(this.solidAdapter);
        // Spacing of 12 dp between solid items, converted to pixels for the current screen.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(12.0f)));
        this.solidAdapter.listener = this.solidListener;
        this.recyclerGradient = view.findViewById(R.id.recycler_view_gradient);
        // Six columns, vertical, not reversed.
        this.recyclerGradient.setLayoutManager(new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false));
        this.gradientAdapter = new GradientAdapter(this.viewModel);
        this.gradientAdapter.setSelectedPosition(-1);
        this.recyclerGradient.setAdapter(this.gradientAdapter);
        // The scroll listener gets its own two-slot buffer for screen coordinates.
        this.recyclerGradient.addOnScrollListener(new ColorPageScrollListener(this, new int[2]));
        this.gradientAdapter.listener = this.gradientListener;
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        LOG.debug("onResume");
        // Uses the same branch table as ChangeBgSelectionObserver. SOLID highlights secondValue in
        // the solid row and GRADIENT does so in the gradient grid. COLOR_PICK_FINISH and
        // COLOR_PALETTE clear both lists, any other type clears only the gradient grid, and an
        // event for another page clears both. A SOLID event leaves the gradient highlight as it
        // was, and nothing changes while no event has been stored.
        if (this.selectedItem != null) {
            if (this.pageIndex == this.selectedItem.firstValue) {
                if (this.selectedItem.pageType == ChangeBgItemSelectorViewModel.ChangeBgPageType.SOLID) {
                    this.solidAdapter.setSelectedPosition(this.selectedItem.secondValue);
                } else if (this.selectedItem.pageType == ChangeBgItemSelectorViewModel.ChangeBgPageType.GRADIENT) {
                    this.gradientAdapter.setSelectedPosition(this.selectedItem.secondValue);
                } else if (this.selectedItem.pageType == ChangeBgItemSelectorViewModel.ChangeBgPageType.COLOR_PICK_FINISH || this.selectedItem.pageType == ChangeBgItemSelectorViewModel.ChangeBgPageType.COLOR_PALETTE) {
                    this.solidAdapter.setSelectedPosition(-1);
                    this.gradientAdapter.setSelectedPosition(-1);
                } else {
                    this.gradientAdapter.setSelectedPosition(-1);
                }
            } else {
                this.solidAdapter.setSelectedPosition(-1);
                this.gradientAdapter.setSelectedPosition(-1);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh GradientViewModel for each created view, made directly rather than through
        // ViewModelProvider.
        GradientViewModel gradientViewModel = new GradientViewModel();
        ResourceListObserver resourceListObserver = new ResourceListObserver(this, 1);
        LiveData liveData = gradientViewModel.gradients;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner, resourceListObserver);
        // Pushes the current value through the observer at once, so the grid is filled without
        // waiting for LiveData delivery; the value is null if nothing has been set, and the same
        // value may arrive again once the view starts.
        resourceListObserver.onChanged((List) liveData.getValue());
        LiveData<ChangeBgItemSelectorViewModel.ChangeBgSelectionEvent> liveData2 = this.viewModel.selection;
        // The selection is observed once the hosting context is a lifecycle owner
        Context context = getContext();
        while (!(context instanceof LifecycleOwner)) {
            context = getContext();
        }
        // The fragment's view is the owner here, so this observer ends with the view and
        // receives events for every page.
        liveData2.observe(viewLifecycleOwner, new ChangeBgSelectionObserver(this));
    }

    public interface ColorPageHost {
    }

    /**
     * Callbacks from the solid-colour row. All of them except openColorPicker clear the gradient
     * highlight unconditionally; openColorPicker clears it only when a host exists.
     */
    public final BackgroundSolidAdapter.SolidItemListener solidListener = new BackgroundSolidAdapter.SolidItemListener() {
        @Override
        public final void onPickerHidden() {
            if (ChangeBgColorFragment.this.host != null) {
                ColorPageRouter colorPageRouter = (ColorPageRouter) ChangeBgColorFragment.this.host;
                ColorTabListener backgroundTabListener = colorPageRouter.pagerAdapter.listener;
                if (backgroundTabListener != null) {
                    BackgroundPickerState backgroundPickerState = (BackgroundPickerState) backgroundTabListener;
                    ChangeBackgroundActivity changeBackgroundActivity = backgroundPickerState.activity;
                    changeBackgroundActivity.originalBackgroundImageDrawable = changeBackgroundActivity.presentBackgroundImageDrawable;
                    changeBackgroundActivity.binding.cutRlTopBar.setVisibility(View.INVISIBLE);
                    changeBackgroundActivity.binding.viewBackgroundPalette.setVisibility(View.VISIBLE);
                    changeBackgroundActivity.binding.rlBackgroundAdjust.setVisibility(View.GONE);
                    changeBackgroundActivity.binding.llBottomLayout.setVisibility(View.GONE);
                    changeBackgroundActivity.binding.pvPickView.setVisibility(View.INVISIBLE);
                    changeBackgroundActivity.binding.pvPickView.setPickedColor(android.graphics.Color.TRANSPARENT);
                    changeBackgroundActivity.adjustEditViewScale(changeBackgroundActivity.binding.viewBackgroundPalette);
                }
            }
            ChangeBgColorFragment.this.gradientAdapter.setSelectedPosition(-1);
        }

        @Override
        public final void onSelectionCleared() {
            if (ChangeBgColorFragment.this.host != null) {
                ColorPageRouter colorPageRouter = (ColorPageRouter) ChangeBgColorFragment.this.host;
                ColorTabListener backgroundTabListener = colorPageRouter.pagerAdapter.listener;
            }
            ChangeBgColorFragment.this.gradientAdapter.setSelectedPosition(-1);
        }

        @Override
        public final MutableLiveData openColorPicker() {
            MutableLiveData liveData = null;
            if (ChangeBgColorFragment.this.host != null) {

                ChangeBgColorFragment.this.gradientAdapter.setSelectedPosition(-1);
                ColorTabListener backgroundTabListener = ((ColorPageRouter) ChangeBgColorFragment.this.host).pagerAdapter.listener;
                if (backgroundTabListener != null) {
                    BackgroundPickerState backgroundPickerState = (BackgroundPickerState) backgroundTabListener;
                    liveData = new MutableLiveData<>();
                    ChangeBackgroundActivity changeBackgroundActivity = backgroundPickerState.activity;
                    // Pro status is only reported in the tracked event here; it does not gate the
                    // picker.
                    boolean isPro = ProStatusChecker.getInstance(changeBackgroundActivity).isProActive();
                    EventTracker eventTracker = EventTracker.getInstance();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("pro_mumber", isPro);
                    eventTracker.trackEvent("ACT_ClickCoPickerBackground", params);
                    ColorDrawable colorDrawable = new ColorDrawable();
                    colorDrawable.setBounds(0, 0, changeBackgroundActivity.binding.editRootView.getMeasuredWidth(), changeBackgroundActivity.binding.editRootView.getMeasuredHeight());
                    changeBackgroundActivity.binding.pvPickView.setVisibility(View.VISIBLE);
                    // The bitmap and drawable take the edit root's measured size, so that view
                    // must already have been measured with a non-zero size; Bitmap.createBitmap
                    // throws IllegalArgumentException for a zero width or height.
                    Bitmap bitmap = Bitmap.createBitmap(changeBackgroundActivity.binding.editRootView.getMeasuredWidth(), changeBackgroundActivity.binding.editRootView.getMeasuredHeight(), Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(bitmap);
                    ColorPickListener colorPickListener = new ColorPickListener(changeBackgroundActivity, canvas, bitmap, colorDrawable, liveData);
                    changeBackgroundActivity.binding.pvPickView.setPickStartListener(colorPickListener);
                    changeBackgroundActivity.binding.pvPickView.setPickUpdateListener(colorPickListener);
                    // Ending or cancelling the pick hides the picker; the picked colour stays.
                    Runnable cancelListener = () -> changeBackgroundActivity.binding.pvPickView.setVisibility(View.INVISIBLE);
                    changeBackgroundActivity.binding.pvPickView.setPickCancelListener(cancelListener);
                    changeBackgroundActivity.binding.pvPickView.setPickEndListener((x, y) -> cancelListener.run());
                    View pvPickView = changeBackgroundActivity.binding.pvPickView;
                    // Visibility was already set above; posting it again applies it after whatever
                    // is already queued on the view.
                    pvPickView.post(() -> pvPickView.setVisibility(View.VISIBLE));
                }
            }
            return liveData;
        }

        @Override
        public final void onSolidColorPicked(Drawable drawable, int i) {
            // Stored before the host check, so the index is kept even when nothing else happens.
            ChangeBgColorFragment.this.selectedIndex = i;
            if (ChangeBgColorFragment.this.host != null) {

                ColorTabListener backgroundTabListener = ((ColorPageRouter) ChangeBgColorFragment.this.host).pagerAdapter.listener;
                if (backgroundTabListener != null) {
                    BackgroundPickerState backgroundPickerState = (BackgroundPickerState) backgroundTabListener;
                    ChangeBackgroundActivity.LOG.debug("onSolidItemContentClicked position = " + i);
                    ChangeBackgroundActivity changeBackgroundActivity = backgroundPickerState.activity;
                    // Only a non-negative position hides the picker and resets its colour; -1
                    // keeps the pick view as it is.
                    if (i > -1) {
                        changeBackgroundActivity.binding.pvPickView.setVisibility(View.INVISIBLE);
                        changeBackgroundActivity.binding.pvPickView.setPickedColor(android.graphics.Color.TRANSPARENT);
                    }
                    // Sized to the edit root's measured size, like the picker's drawable.
                    drawable.setBounds(0, 0, changeBackgroundActivity.binding.editRootView.getMeasuredWidth(), changeBackgroundActivity.binding.editRootView.getMeasuredHeight());
                    changeBackgroundActivity.originalBackgroundImageDrawable = changeBackgroundActivity.presentBackgroundImageDrawable;
                    // A fully transparent ColorDrawable (colour 0) is replaced by the activity's
                    // default background, and any other drawable is used as given. For example,
                    // colour 0x00000000 yields defaultBackgroundDrawable, while 0xFFFF0000 yields
                    // the red drawable itself.
                    changeBackgroundActivity.presentBackgroundImageDrawable =
                            drawable instanceof ColorDrawable ? ((((ColorDrawable) drawable).getColor() == 0 ? 1 : 0) != 0 ? changeBackgroundActivity.defaultBackgroundDrawable : drawable) : drawable;
                    changeBackgroundActivity.showBackgroundTip(changeBackgroundActivity.presentBackgroundImageDrawable);
                }
            }
            ChangeBgColorFragment.this.gradientAdapter.setSelectedPosition(-1);
        }
    };


    public final GradientAdapter.GradientListener gradientListener = new GradientAdapter.GradientListener() {
        @Override
        public void onGradientSelected(AngleGradientDrawable drawable, GradientBackground gradientBackground) {
            if (ChangeBgColorFragment.this.host != null) {
                ColorTabListener backgroundTabListener = ((ColorPageRouter) ChangeBgColorFragment.this.host).pagerAdapter.listener;
                if (backgroundTabListener != null) {
                    ChangeBackgroundActivity changeBackgroundActivity = ((BackgroundPickerState) backgroundTabListener).activity;
                    changeBackgroundActivity.binding.pvPickView.setVisibility(View.INVISIBLE);
                    changeBackgroundActivity.binding.pvPickView.setPickedColor(android.graphics.Color.TRANSPARENT);
                    if (gradientBackground.isPro() && !ProStatusChecker.getInstance(
                            changeBackgroundActivity
                    ).isProActive()) {
                        ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                        CollectionUtils2.showProFrom(
                                changeBackgroundActivity,
                                "ChangeBackground"
                        );
                    } else {
                        changeBackgroundActivity.originalBackgroundImageDrawable = changeBackgroundActivity.presentBackgroundImageDrawable;
                        changeBackgroundActivity.presentBackgroundImageDrawable = drawable;
                        changeBackgroundActivity.showBackgroundTip(drawable);
                    }
                }
            }
            // Repeats the pro check on the fragment's context to settle the highlights. For a
            // blocked gradient with a solid chosen earlier, the solid highlight returns to
            // selectedIndex + 2 and the gradient highlight is cleared, e.g. selectedIndex 3
            // reselects solid position 5. Every other case clears the solid highlight and leaves
            // the gradient highlight untouched.
            if (gradientBackground.isPro() && !ProStatusChecker.getInstance(ChangeBgColorFragment.this.getContext()).isProActive()) {
                if (ChangeBgColorFragment.this.selectedIndex != -1) {
                    ChangeBgColorFragment.this.solidAdapter.setSelectedPosition(ChangeBgColorFragment.this.selectedIndex + 2);
                    ChangeBgColorFragment.this.gradientAdapter.setSelectedPosition(-1);
                    return;
                }
            }
            ChangeBgColorFragment.this.solidAdapter.setSelectedPosition(-1);
        }
    };
}
