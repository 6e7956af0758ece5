/*
 * Full-screen dialog that plays a looping tutorial video, with a title, description and cover
 * image, for one remove mode, above a one-row picker of four modes. The caller sets mode and
 * listener before the view is created, and onCreateView reads mode to choose which guide entry to
 * show and which picker item to select. Picker taps and several container clicks call handleClose,
 * which runs a follow-up on the host RemoveFragment for brush or intelligent mode and then
 * dismisses. onDetach stops both video views so playback ends with the dialog.
 */
package app.remove;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.removeobject.GuideCutoutAdapter;
import tracking.EventTracker;
import app.aidialog.BaseDialogFragment;
import app.log2.AppContextHolder;
import app.log2.Logger;
import guide.AccessibilityGuideText;
import app.glide.GlideApp;
import app.glide.GlideRequests;
import app.itemmodel.IntTripleLabel;
import app.purchase.ProStatusChecker;
import com.welmero.photoeditor.databinding.FragmentRemoveGuideBinding;
import com.welvelix.photoeditor.ai.remove.data.RemoveMode;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import db.CodedClickListener;
import util.CollectionUtils2;

import java.util.ArrayList;

/**
 * Dialog that shows a video guide for the selected remove mode; the guide list is read only when
 * featureConfig exists.
 */
public class RemoveGuideFragment extends BaseDialogFragment<FragmentActivity> {

    public static final Logger log = new Logger("RemoveGuideFragment");
    /**
     * Entries come from AccessibilityGuideText and stay null when there is no feature config,
     * which skips the whole guide display. Entry 0 serves brush mode, entry 1 lasso mode and entry
     * 2 intelligent mode.
     */
    public ArrayList<IntTripleLabel> guides;
    /**
     * Must be set before onCreateView, the only place that reads it. Eraser mode shows no guide.
     */
    public RemoveMode mode = RemoveMode.HandPainted_Brush;
    public FragmentRemoveGuideBinding binding;
    /**
     * Set by the caller. When it is null, handleClose only dismisses.
     */
    public RemoveGuideListener listener;
    public GuideCutoutAdapter adapter;

    /**
     * Runs the host follow-up for the chosen mode, then dismisses in every case.
     * dismissAllowingStateLoss lets this run even after the host state was saved.
     */
    public final void handleClose() {
        RemoveGuideListener listener = this.listener;
        if (listener != null) {
            // The listener must be the callback type cast here. It carries the host RemoveFragment
            // and the mode selected there, and any other implementation fails the cast.
            androidx.privacysandbox.ads.adservices.java.internal.a_2 callback =
                    (androidx.privacysandbox.ads.adservices.java.internal.a_2) listener;
            RemoveFragment fragment = (RemoveFragment) callback.c;
            RemoveMode selectedMode = (RemoveMode) callback.d;
            View zoomTipView = fragment.tipLayout;
            SharedPreferences.Editor editor = null;
            // Intelligent mode is tested only when this test fails, so brush mode with a null tip
            // layout does nothing here. Lasso and eraser modes also reach only the dismiss.
            if (zoomTipView != null && selectedMode == RemoveMode.HandPainted_Brush) {
                zoomTipView.setVisibility(View.VISIBLE);
                SharedPreferences prefs = fragment.hostContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                // The zoom tip is shown only once
                if (prefs == null || prefs.getBoolean("remove_zoom_tip_is_showing", true)) {
                    fragment.showTopTip(true);
                    SharedPreferences editPrefs = fragment.hostContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (editPrefs != null) {
                        editor = editPrefs.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean("remove_zoom_tip_is_showing", false);
                        editor.apply();
                    }
                }
            } else if (selectedMode == RemoveMode.Intelligent) {
                fragment.switchToIntelligentMode();
                EventTracker.getInstance().trackEvent("CLK_AIRemoval", null);
            }
        }
        this.dismissAllowingStateLoss();
    }

    /**
     * Fills the left (eraser) views from one entry: first is the title, second the description,
     * third the cover image and label the video URI. Returns before touching any view when the
     * activity is gone or finishing.
     */
    public final void showGuide(IntTripleLabel guide) {
        Activity activity = this.getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        binding.tvLeftTitle.setText(guide.first);
        binding.ivEraserPreview.setVisibility(View.VISIBLE);
        binding.vvEraser.setVisibility(View.VISIBLE);
        // Using the current drawable as the placeholder keeps the previous cover visible until the
        // new one loads.
        GlideApp.with(AppContextHolder.appContext)
                .load(guide.third)
                .placeholder(binding.ivEraserPreview.getDrawable())
                .into(binding.ivEraserPreview);
        binding.vvEraser.setVisibility(View.VISIBLE);
        binding.vvEraser.setVideoURI(Uri.parse(guide.label));
        // With kind 0, the prepared video is set to loop and started, and a delayed task is posted
        // 300 ms later.
        binding.vvEraser.setOnPreparedListener(new VideoPreparedListener(this, 0));
        binding.tvLeftDescription.setText(guide.second);
        binding.ivVideoGuideClose.setOnClickListener(new RestoreClickListener(this, 1));
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = FragmentRemoveGuideBinding.inflate(inflater, container, false);
        ArrayList<RemoveMode> effectList = new ArrayList<>();
        effectList.add(RemoveMode.Intelligent);
        effectList.add(RemoveMode.HandPainted_Brush);
        effectList.add(RemoveMode.HandPainted_Lasso);
        effectList.add(RemoveMode.HandPainted_Eraser);
        // The span count equals the mode count, four, so all modes fit in a single row.
        binding.recyclerviewBottomFunction.setLayoutManager(new GridLayoutManager(getContext(), effectList.size()));
        adapter = new GuideCutoutAdapter(effectList);
        // Tapping the mode shown closes the guide, as its close button does.
        adapter.listener = selectedMode -> handleClose();
        binding.recyclerviewBottomFunction.setAdapter(adapter);

        binding.topToolBar.setOnClickListener(new RestoreClickListener(this, 0));
        binding.rlRootView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 10));

        binding.rlVipTipContainer.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 8));
        binding.editContent.setOnClickListener(v -> handleClose());

        binding.rlVideoGuideLeftContainer.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 14));

        binding.rlVideoGuideRightContainer.setOnClickListener(v -> handleClose());

        if (ApplicationDelegateManager.instance.appConfig.featureConfig != null) {
            guides = AccessibilityGuideText.getRemoveGuides();
        }
        RemoveMode currentMode = mode;

        // With no guides, the picker keeps no selected mode and no video plays. Each case sets the
        // adapter selection and the binding's show type before filling the views. The intelligent
        // case needs at least three entries because it reads index 2.
        if (!CollectionUtils2.isEmpty(guides)) {
            switch (currentMode) {
                case HandPainted_Brush: {
                    adapter.selectedMode = RemoveMode.HandPainted_Brush;
                    adapter.notifyDataSetChanged();
                    binding.setShowType(RemoveMode.HandPainted_Brush);
                    showGuide(guides.get(0));
                    break;
                }
                case Intelligent: {
                    binding.setShowType(RemoveMode.Intelligent);
                    adapter.selectedMode = RemoveMode.Intelligent;
                    adapter.notifyDataSetChanged();
                    showGuide(guides.get(2));
                    break;
                }
                case HandPainted_Lasso: {
                    binding.setShowType(RemoveMode.HandPainted_Lasso);
                    adapter.selectedMode = RemoveMode.HandPainted_Lasso;
                    adapter.notifyDataSetChanged();
                    // Lasso mode fills the right (restore) views instead of calling showGuide. It
                    // has its own activity check and binds Glide to the activity rather than the
                    // app context.
                    IntTripleLabel restore = guides.get(1);
                    FragmentActivity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        binding.tvRightTitle.setText(restore.first);
                        binding.ivRestorePreview.setVisibility(View.VISIBLE);
                        binding.vvRestore.setVisibility(View.VISIBLE);
                        binding.vvRestore.setVideoURI(Uri.parse(restore.label));
                        GlideRequests builder = (GlideRequests) Glide.with(activity);
                        builder.load(restore.third).placeholder(binding.ivRestorePreview.getDrawable()).into(binding.ivRestorePreview);
                        binding.vvRestore.setVisibility(View.VISIBLE);
                        binding.vvRestore.setVideoURI(Uri.parse(restore.label));
                        binding.vvRestore.setOnPreparedListener(new MediaPreparedListener(this, 0));
                        binding.tvRightDescription.setText(restore.second);
                        binding.ivVideoRestoreGuideClose.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 9));
                    }
                    break;
                }
                // HandPainted_Eraser ends here, with no guide shown and no picker selection.
                default:
                    break;
            }
        }


        binding.bottomBannerProPlaceView.getRoot().setOnClickListener(new CodedClickListener(this, 17));
        // Pro users lose the ad card container entirely. Everyone else gets INVISIBLE, which keeps
        // its space reserved in the layout.
        if (ProStatusChecker.getInstance(AppContextHolder.appContext).isProActive()) {
            binding.adsBottomCardContainer.setVisibility(View.GONE);
        } else {
            binding.adsBottomCardContainer.setVisibility(View.INVISIBLE);
        }

        return binding.getRoot();
    }

    /**
     * binding is null when the view was never created. Exceptions are logged and not rethrown, so
     * super.onDetach always runs.
     */
    @Override
    public final void onDetach() {
        log.debug("==> onDetach");
        if (binding != null) {
            try {
                if (binding.vvEraser.isPlaying()) {
                    binding.vvEraser.pause();
                }
                binding.vvEraser.stopPlayback();
                if (binding.vvRestore.isPlaying()) {
                    binding.vvRestore.pause();
                }
                binding.vvRestore.stopPlayback();
            } catch (Exception e) {
                log.error("==> Exception in onDetach: " + e.getMessage(), null);
            }
        } else {
            log.error("==> onDetach: binding is null, skipping cleanup.", null);
        }
        super.onDetach();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Makes the dialog fill the screen and removes the decor padding so the layout reaches the
        // edges.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Has no methods. handleClose casts it to the concrete callback to reach the host fragment.
     */
    public interface RemoveGuideListener {
    }
}
