/*
 * Shows the cutout tutorial as a full-screen dialog and steps through numbered stages kept under
 * cutout_guide_show_index in the main preferences. onCreateView wires the brush seek bar, the
 * eraser/brush tool grid and the two guide videos, then calls showGuideStep once; the close button
 * on the offset guide calls it again. Each call shows the step for the stored index and then
 * stores that index plus one, so the index is the only state linking calls and dialog openings.
 * Steps 2 and 4 dismiss the dialog, and onDetach stops both videos.
 */
package app.cutout.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.remove.MediaPreparedListener;
import app.assets.UiUtils;
import app.itemmodel.IntTripleLabel;
import app.purchase.ProStatusChecker;

import com.bumptech.glide.Glide;
import com.welmero.photoeditor.databinding.FragmentCutoutGuideBinding;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.components.cutout.data.CutoutType;
import com.welvelix.photoeditor.main.ui.activity.CutoutCallback;
import com.welvelix.photoeditor.main.ui.activity.FunctionCutoutActivity;

import cutout.CutoutGuideAdapter;

import db.CodedClickListener;

import app.aidialog.BaseDialogFragment;

import app.log2.AppContextHolder;

import util.CollectionUtils2;

import app.remove.VideoPreparedListener;

import dispatch.DelayedAction;

import app.glide.GlideRequests;

import guide.AccessibilityGuideText;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 抠图引导弹窗界面fragment
 */
public class CutoutGuideFragment extends BaseDialogFragment<FragmentActivity> {
    /**
     * Step used when the preference has no stored index yet.
     */
    public static final int defaultIndex = 0;
    public FragmentCutoutGuideBinding binding;
    public GuideStepListener listener;
    /**
     * Raw list of IntTripleLabel guide entries: entry 0 drives the eraser video and entry 1 the
     * restore video. It stays null unless the feature config is present.
     */
    public ArrayList guides;
    /**
     * Brush offset size shown by the seek bar and its label; BrushSizeListener updates it while
     * dragging.
     */
    public int brushSize = 0;
    /**
     * Picks the eraser step or the brush step when showGuideStep reads index 0 or 3, and sets the
     * tool preselected in the grid.
     */
    public CutoutType cutoutType = CutoutType.ERASER;
    /**
     * Only when this is false does onDetach set the stored step back to 0.
     */
    public boolean resetOnDetach = true;

    /**
     * Creates view.
     *
     * @return The view.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        binding = FragmentCutoutGuideBinding.inflate(inflater, container, false);
        // The start value is set before the listener is attached, so it is not pushed back to the
        // cutout activity.
        binding.seekBarOffset.setProgress(brushSize);
        final BrushSizeListener brushSizeListener = new BrushSizeListener(this);
        binding.seekBarOffset.setOnSeekChangeListener(brushSizeListener);
        binding.tvSizeOffset.setText(String.format(getString(R.string.graffiti_brush_size), brushSize));
        ArrayList items = new ArrayList<>();
        items.add(CutoutType.ERASER);
        items.add(CutoutType.BRUSH);
        // One grid column per tool keeps both tools on a single row.
        binding.recyclerViewBottom.setLayoutManager(new GridLayoutManager(getContext(), items.size()));
        CutoutGuideAdapter mAdapter = new CutoutGuideAdapter(items);
        // Any type other than ERASER preselects BRUSH.
        if (cutoutType == CutoutType.ERASER) {
            mAdapter.selectedType = CutoutType.ERASER;
        } else {
            mAdapter.selectedType = CutoutType.BRUSH;
        }
        mAdapter.highlightSelection = true;
        binding.recyclerViewBottom.setAdapter(mAdapter);
        binding.viewRecycleMask.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 11));

        binding.rlRootView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 10));
        binding.tvOffsetGuideClose.setOnClickListener(v -> showGuideStep());
        // Guides are loaded only when the app config has a feature config; otherwise the field
        // keeps its previous value.
        if (ApplicationDelegateManager.instance.appConfig
                .featureConfig != null) {
            guides = AccessibilityGuideText.getGuideList();
        }
        Activity activity = this.getActivity();
        // Glide.with rejects a destroyed activity, so the video setup runs only while the activity
        // is alive.
        if (!(activity == null || activity.isFinishing() || activity.isDestroyed())) {
            // Entry fields map as follows: third feeds the preview image, label the video URI and
            // second the description text.
            IntTripleLabel kissVideoItem = CollectionUtils2.isEmpty(guides) ? null
                    : (IntTripleLabel) guides.get(0);
            if (kissVideoItem != null) {
                binding.ivEraserPreview.setVisibility(View.VISIBLE);
                binding.vvEraser.setVisibility(View.VISIBLE);
                ((GlideRequests) Glide.with(this.getActivity())).load(kissVideoItem.third).placeholder(binding.ivEraserPreview.getDrawable()).into(binding.ivEraserPreview);
                binding.vvEraser.setVideoURI(Uri.parse(kissVideoItem.label));
                binding.vvEraser.setOnPreparedListener(new VideoPreparedListener(binding.ivEraserPreview, 1));
                binding.tvDescription.setText(kissVideoItem.second);
                binding.ivVideoGuideClose.setOnClickListener(new CodedClickListener(this,18));
            }
        }

        Activity activity_other = this.getActivity();
        if (!(activity_other == null || activity_other.isFinishing() || activity_other.isDestroyed())) {
            // A non-empty list is read at index 1, so it is expected to hold both the eraser and
            // the restore entries.
            IntTripleLabel kissVideoItem_other = CollectionUtils2.isEmpty(guides) ? null
                    : (IntTripleLabel) guides.get(1);
            if (kissVideoItem_other != null) {
                binding.ivRestorePreview.setVisibility(View.VISIBLE);
                binding.vvRestore.setVisibility(View.VISIBLE);
                binding.vvRestore.setVideoURI(Uri.parse(kissVideoItem_other.label));
                ((GlideRequests) Glide.with(this.getActivity())).load(kissVideoItem_other.third).placeholder(binding.ivRestorePreview.getDrawable()).into(binding.ivRestorePreview);
                binding.vvRestore.setOnPreparedListener(new MediaPreparedListener(this,1));
                binding.tvRestoreDescription.setText(kissVideoItem_other.second);
                binding.ivVideoRestoreGuideClose.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this,10));
            }
        }

        // Shows the step for the stored index and advances it, so opening the dialog itself uses
        // up one step.
        showGuideStep();
        binding.bottomBannerProPlaceView.getRoot().setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this,16));
        // Pro users lose the ad container entirely; for others it stays INVISIBLE, so its space is
        // still reserved in the layout.
        if (ProStatusChecker.getInstance(AppContextHolder.context)
                .isProActive()) {
            binding.adsBottomCardContainer.setVisibility(View.GONE);
        } else {
            binding.adsBottomCardContainer.setVisibility(View.INVISIBLE);
        }
        return binding.getRoot();
    }

    /**
     * Executed when the fragment's activity is being detached.
     */
    @Override
    public final void onDetach() {
        // Both videos are paused if playing and then stopped, so playback does not go on after the
        // fragment leaves its activity.
        if (binding.vvEraser != null) {
            if (binding.vvEraser.isPlaying()) {
                binding.vvEraser.pause();
            }
            binding.vvEraser.stopPlayback();
        }
        if (binding.vvRestore != null) {
            if (binding.vvRestore.isPlaying()) {
                binding.vvRestore.pause();
            }
            binding.vvRestore.stopPlayback();
        }
        // Writing 0 makes the next showGuideStep start again from the eraser or brush step.
        if (!resetOnDetach) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putInt("cutout_guide_show_index", 0);
                edit.apply();
            }
        }
        super.onDetach();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Stretches the dialog window to full screen with no decor padding, resizing for the soft
        // keyboard.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Advances the tutorial by one step. It reads the stored index, applies that step's views and
     * side effects, then rereads the index and stores it plus one. For example, a stored 0 shows
     * the eraser step and leaves 1; the next call shows step 1 and leaves 2; the one after that
     * dismisses the dialog and leaves 3. It must run while the fragment is attached, since
     * getActivity supplies the preferences.
     */
    public final void showGuideStep() {
        int index = defaultIndex;
        Context context = getActivity();
        SharedPreferences mPref = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (mPref != null) {
            index = mPref.getInt("cutout_guide_show_index", defaultIndex);
        }

        switch (index){
            // Step 1 shows the second guide and hides the activity's brush offset seek bar
            // container behind the dialog.
            case 1:
                binding.setIsFirstGuide(false);
                binding.setIsSecondGuide(true);
                binding.setIsThirdGuide(false);
                if(listener != null){
                    ((CutoutCallback) listener).activity.findViewById(R.id.ll_brush_offset_seekbar_container).setVisibility(View.INVISIBLE);
                }
                break;
            // Step 2 clears all guides, dismisses the dialog, and prepares the cutout activity for
            // editing.
            case 2:
                binding.setIsFirstGuide(false);
                binding.setIsSecondGuide(false);
                binding.setIsThirdGuide(false);
                dismissAllowingStateLoss();
                if(listener != null){
                    FunctionCutoutActivity cutoutActivity = ((CutoutCallback) listener).activity;
                    SharedPreferences tipPref = cutoutActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    // The drag tip is shown at most once. It needs the flag still true, or no
                    // preferences at all, plus a hidden container, and the flag is written false
                    // right away.
                    if ((tipPref == null || tipPref.getBoolean("key_cutout_is_need_show_image_tip", true))
                            && cutoutActivity.twoDragTipContainer.getVisibility() != View.VISIBLE) {
                        FunctionCutoutActivity.LOG.debug("showTopTipContainerAnimation");
                        SharedPreferences tipEditPref = cutoutActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor tipEditor = tipEditPref == null ? null : tipEditPref.edit();
                        if (tipEditor != null) {
                            tipEditor.putBoolean("key_cutout_is_need_show_image_tip", false);
                            tipEditor.apply();
                        }
                        cutoutActivity.twoDragTipContainer.setVisibility(View.VISIBLE);
                        float height = ((RelativeLayout.LayoutParams) cutoutActivity.twoDragTipContainer.getLayoutParams()).height;
                        // 顶部提示从上方滑入
                        Animation animation = new TranslateAnimation(0.0F, 0.0F, -(height / 2.0F), 0.0F);
                        // The tip starts half the container's layout height above its place and
                        // slides down over 400 ms; a delayed action on the activity is posted 5
                        // seconds later.
                        animation.setDuration(400L);
                        animation.setRepeatCount(0);
                        cutoutActivity.twoDragTipContainer.setAnimation(animation);
                        new Handler().postDelayed(new DelayedAction(cutoutActivity, 12), 5000L);
                    }
                    // The ripple Lottie animation plays on the activity's tutorial view when that
                    // view exists.
                    View rippleView = cutoutActivity.tutorialAnimation;
                    if (rippleView != null) {
                        rippleView.setVisibility(View.VISIBLE);
                        cutoutActivity.tutorialAnimation.setAnimation(R.raw.lottie_button_ripple);
                        cutoutActivity.tutorialAnimation.playAnimation();
                    }
                    if (cutoutActivity.isNoSubject) {
                        SharedPreferences indexPref = cutoutActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                        if ((indexPref == null ? 0 : indexPref.getInt("cutout_guide_show_index", 0)) == 3) {
                            UiUtils.showToast(cutoutActivity, cutoutActivity.getString(R.string.tv_cutout_no_main_object_tip));
                        }
                    }
                    ((CutoutCallback) listener).activity.findViewById(R.id.ll_brush_offset_seekbar_container).setVisibility(View.VISIBLE);
                }
                break;
            // Steps 0 and 3 both show the tool guide, the first guide for ERASER and the third for
            // any other type, and each writes that type's guide flag as false in the preferences.
            case 0:
            case 3:
                if(cutoutType == CutoutType.ERASER){
                    binding.setIsFirstGuide(true);
                    binding.setIsSecondGuide(false);
                    binding.setIsThirdGuide(false);
                    SharedPreferences display = getActivity().getSharedPreferences("main",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = display==null ? null : display.edit();
                    if (editor != null){
                        editor.putBoolean("cutout_guide_type_eraser_show",false);
                        editor.apply();
                    }
                } else {
                    binding.setIsFirstGuide(false);
                    binding.setIsSecondGuide(false);
                    binding.setIsThirdGuide(true);
                    SharedPreferences display = getActivity().getSharedPreferences("main",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = display==null ? null : display.edit();
                    if (editor != null){
                        editor.putBoolean("cutout_guide_type_brush_show",false);
                        editor.apply();
                    }
                }
                break;
            // Step 4 hides the guides, makes the restore video visible, and dismisses the dialog.
            case 4:
                binding.setIsFirstGuide(false);
                binding.setIsSecondGuide(false);
                binding.setIsThirdGuide(false);
                binding.vvRestore.setVisibility(View.VISIBLE);
                dismissAllowingStateLoss();
                break;
            // Any other index changes no views, though the index still advances below.
            default:
                break;
        }

        Context displayContext = getActivity();
        SharedPreferences displayMainPref = getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
        // Rereads the index rather than reusing the local one; with a stored 2 the value written
        // is 3.
        index = (displayMainPref == null ? defaultIndex : displayMainPref.getInt("cutout_guide_show_index", defaultIndex)) + 1;
        SharedPreferences displayPref = displayContext.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = displayPref == null ? null : displayPref.edit();
        if (editor != null) {
            editor.putInt("cutout_guide_show_index", index);
            editor.apply();
        }
    }

    /**
     * The interface Guide step listener.
     */
    public interface GuideStepListener {
    }
}
