/*
 * Hosts the face reshape editor. onCreateView wires the SmallFaceView to the light and heavy
 * strength toggles, undo, redo, compare, tutorial, close and confirm buttons, and to a bottom
 * banner for users without active pro status. Undo and redo move mesh point arrays between the
 * view's two stacks and store whether any step remains in the LoadingViewModel, which confirm
 * later reports as is_original. Confirming or closing may first show an interstitial ad; otherwise
 * the result bitmap goes to the listener's target through onConfirm or onDiscard before the dialog
 * is dismissed. The banner presenter follows onPause, onResume and onDestroyView.
 */
package app.reshape;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velvotra.core.AdsManager;
import com.blankj.utilcode.util.SizeUtils;
import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.welvelix.photoeditor.ai.remove.view.RoundRectImageView;
import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment;
import com.welvelix.photoeditor.effect.beauty.view.SmallFaceView;

import java.util.HashMap;

import ui.tutorial.ReshapeTutorialDialog;
import tracking.EventTracker;
import app.editor.feature.ReshapeListener;
import app.log2.AppContextHolder;
import app.purchase.ProStatusChecker;
import app.label.LoadingViewModel;
import app.ads.admob.CallbackAdapter;
import app.ads.admob.CallbackBridge;
import app.ads.admob.CloseActionListener;
import ads.max.CallbackDispatcher;
import ads.helper.AdManager;

import util.CollectionUtils2;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ReshapeFragment extends BaseEditFragment {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Given to the face view in onCreateView when non-null, so it has to be set before the view is
     * created in order to be shown.
     */
    public Bitmap initialBitmap;
    /**
     * Filled from the face view on confirm. Confirm and close hand it to the listener only when it
     * is non-null, so closing before any confirm passes nothing to onDiscard.
     */
    public Bitmap resultBitmap;
    public Bitmap processedBitmap;
    public SmallFaceView smallFaceView;
    /**
     * Used only through a cast to ReshapeListener, whose target receives the confirm and discard
     * results. Any other implementation would fail that cast.
     */
    public ReshapeCallback callback;
    public final Matrix matrix;

    public FrameLayout containerLayout;
    public RoundRectImageView faceView;
    public GestureFrameLayout gestureFrameLayout;

    public ImageView iconLight;
    public ImageView iconHeavy;
    public TextView labelLight;
    public TextView labelHeavy;

    public ImageView undoButton;
    public ImageView redoButton;
    /**
     * Checked on click: true makes the matching undo or redo button do nothing.
     */
    public boolean undoDisabled;
    public boolean redoDisabled;

    /**
     * Serves as a has-edits flag: undo and redo set it to whether the undo stack is non-empty.
     */
    public LoadingViewModel loadingViewModel;
    /**
     * 60 dp converted to pixels once, at construction.
     */
    public final float margin;

    public boolean initialized = false;
    @Nullable
    public AdsManager.BannerAdPresenter adController;
    @Nullable
    public FrameLayout adsBottomContainer;
    @Nullable
    public View bannerProView;

    /**
     * Declares no methods; callers reach the target only through the ReshapeListener cast.
     */
    public interface ReshapeCallback {
    }

    public ReshapeFragment() {
        matrix = new Matrix();
        margin = SizeUtils.dp2px(60.0f);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onClick(View view) {
        // Dispatches by view id. Every button that onCreateView registers with this fragment as
        // its click listener ends up here.
        int id = view.getId();

        if (id == R.id.iv_undo) {
            if (!undoDisabled) {
                if (smallFaceView != null) {
                    // Undo moves the newest step onto the redo stack and shows the step below it,
                    // so the top of the undo stack stays the mesh on screen.
                    if (!smallFaceView.undoStack.isEmpty()) {
                        float[] points = smallFaceView.undoStack.pop();
                        smallFaceView.redoStack.push(points);
                        if (!smallFaceView.undoStack.isEmpty()) {
                            smallFaceView.meshPoints = smallFaceView.undoStack.peek();
                        } else {
                            // No steps left: restore a copy of the original points
                            float[] original = smallFaceView.originalMesh;
                            // Copying means meshPoints and originalMesh never share one array.
                            int length = original.length;
                            float[] copy = new float[length];
                            System.arraycopy(original, 0, copy, 0, length);
                            smallFaceView.meshPoints = copy;
                        }
                        // A redraw is requested after the mesh array is swapped.
                        smallFaceView.postInvalidate();
                        smallFaceView.updateUndoRedoState();
                    }
                    // This runs even when the stack was already empty, so the flag is refreshed on
                    // every undo click.
                    loadingViewModel.setLoading(!smallFaceView.undoStack.isEmpty());
                }
            }
        } else if (id == R.id.iv_redo) {
            if (!redoDisabled) {
                if (smallFaceView != null) {
                    if (!smallFaceView.redoStack.isEmpty()) {
                        float[] points = smallFaceView.redoStack.pop();
                        smallFaceView.undoStack.push(points);
                        // Redo shows the restored points and pushes the same array back onto the
                        // undo stack, reversing what undo popped.
                        smallFaceView.meshPoints = points;
                        smallFaceView.postInvalidate();
                        smallFaceView.updateUndoRedoState();
                    }
                    loadingViewModel.setLoading(!smallFaceView.undoStack.isEmpty());
                }
            }
        } else if (id == com.ironsource.sdk.mediation.R.id.iv_close) {
            // Close records a tracking event and then takes the same path as the back key.
            EventTracker.getInstance().trackEvent("CLK_CloseReshape", null);
            dismissEditor();
        } else {
            // Order: read the result, request an interstitial, then either hand the result over at
            // once for pro users, or, without pro, show an allowed interstitial with a loading
            // step or hand the result over directly.
            if (id == R.id.iv_confirm) {
                this.resultBitmap = smallFaceView.getResultBitmap();
                String tag = "I_CloseEditFunction";
                AdManager.showInterstitial(tag);
                // Pro status is looked up with the application context, not the fragment's
                // context.
                Application ctx = (Application) AppContextHolder.context.getApplicationContext();
                ProStatusChecker checker = ProStatusChecker.getInstance(ctx);

                if (checker.isProActive()) {
                    if (callback != null && resultBitmap != null) {
                        ((ReshapeListener) callback).target.onConfirm(resultBitmap);
                    }
                    dismissAllowingStateLoss();
                } else {
                    boolean allowed = AdManager.canShowInterstitial(ctx, tag);
                    if (allowed) {
                        // On this path the result is not passed to the listener inside this
                        // method; CallbackBridge receives this fragment instead.
                        AdManager.showWithLoading(getActivity(), null, new CallbackBridge(this, 22), tag);
                    } else if (callback != null && resultBitmap != null) {
                        ((ReshapeListener) callback).target.onConfirm(resultBitmap);
                        dismissAllowingStateLoss();
                    } else {
                        dismissAllowingStateLoss();
                    }
                }

                EventTracker eventTracker = EventTracker.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                // is_original is true only when the flag holds false. That is its value after
                // creation and after undoing every step. A null value counts as not original.
                params.put("is_original", Boolean.FALSE.equals(loadingViewModel.loading.getValue()));
                eventTracker.trackEvent("CLK_ApplyReshape", params);
                dismissAllowingStateLoss();
                // The strength and toggle icons are reset to light after the dismiss request.
                selectLightMode();
            } else if (id == R.id.ll_light) {
                selectLightMode();
            } else if (id == R.id.ll_heavy) {
                if (smallFaceView != null) {
                    // Heavy mode sets the deform strength to the view's maxZoom, and its colour
                    // swap mirrors selectLightMode.
                    smallFaceView.deformStrength = smallFaceView.maxZoom;
                }
                iconHeavy.setImageResource(R.drawable.ic_vector_heavy_enabled);
                labelHeavy.setTextColor(getResources()
                        .getColor(R.color.effect_face_swap_selected_color, null));
                iconLight.setImageResource(R.drawable.ic_vector_light_disabled);
                labelLight.setTextColor(getResources()
                        .getColor(R.color.effect_face_swap_unselected_color, null));
            }
        }
    }

    /**
     * Sets the deform strength to minZoom and marks light as selected and heavy as unselected. It
     * is used by the light toggle and after confirm, and it needs the icon and label views from
     * onCreateView, which it uses without a null check.
     */
    public final void selectLightMode() {
        if (smallFaceView != null) {
            smallFaceView.deformStrength = smallFaceView.minZoom;
        }
        iconLight.setImageResource(R.drawable.ic_vector_light_enabled);
        labelLight.setTextColor(getResources()
                .getColor(R.color.effect_face_swap_selected_color, null));
        iconHeavy.setImageResource(R.drawable.ic_vector_heavy_disabled);
        labelHeavy.setTextColor(getResources()
                .getColor(R.color.effect_face_swap_unselected_color, null));
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_reshape, container, false);

        // Scoped to this fragment, so the has-edits flag lives as long as the fragment, not just
        // its view.
        loadingViewModel = new ViewModelProvider(this).get(LoadingViewModel.class);

        smallFaceView = rootView.findViewById(R.id.small_face_view);

        ImageView iconCompared = rootView.findViewById(R.id.iv_compared);
        // The compare icon reacts to raw touch events rather than clicks.
        iconCompared.setOnTouchListener(new TouchListener(this, 0));

        View tutorialView = rootView.findViewById(R.id.ll_tutorial);
        tutorialView.setOnClickListener(
                new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 20));

        View lightContainer = rootView.findViewById(R.id.ll_light);
        iconLight = rootView.findViewById(R.id.iv_light);
        labelLight = rootView.findViewById(R.id.tv_light);

        View heavyContainer = rootView.findViewById(R.id.ll_heavy);
        iconHeavy = rootView.findViewById(R.id.iv_heavy);
        labelHeavy = rootView.findViewById(R.id.tv_heavy);

        containerLayout = rootView.findViewById(R.id.fl_container);
        faceView = rootView.findViewById(R.id.iv_left);
        gestureFrameLayout = rootView.findViewById(R.id.gesture_view);

        GestureController gestureController = this.gestureFrameLayout.getController();
        GestureListener listener = new GestureListener(this);
        // Zoom and pan state changes of the gesture container go to GestureListener, which holds
        // this fragment.
        gestureController.addOnStateChangeListener(listener);

        undoButton = rootView.findViewById(R.id.iv_undo);
        redoButton = rootView.findViewById(R.id.iv_redo);

        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        lightContainer.setOnClickListener(this);
        heavyContainer.setOnClickListener(this);

        rootView.findViewById(com.ironsource.sdk.mediation.R.id.iv_close)
                .setOnClickListener(this);
        rootView.findViewById(R.id.iv_confirm).setOnClickListener(this);

        // Step and action events from the face view are routed through helper objects that hold
        // this fragment.
        smallFaceView.setOnStepChangeListener(new CallbackDispatcher(this, 17));
        smallFaceView.setOnActionEventListener(new CallbackAdapter(this, 19));

        // Starts with no edits, so confirming without changes reports is_original as true.
        loadingViewModel.setLoading(false);
        if (initialBitmap != null) {
            smallFaceView.setBitmap(initialBitmap);
        }

        adsBottomContainer = rootView.findViewById(R.id.ads_bottom_card_container);
        bannerProView = rootView.findViewById(R.id.bottom_banner_pro_place_view);
        // Tapping the placeholder opens the pro screen with the source name reshape.
        bannerProView.setOnClickListener(v -> CollectionUtils2.showProFrom(getActivity(), "reshape"));

        FrameLayout adsContainer = adsBottomContainer;
        if (adsContainer != null) {
            Application app = (Application) AppContextHolder.context.getApplicationContext();
            ProStatusChecker checker = ProStatusChecker.getInstance(app);
            // Pro users get no banner: the container is hidden and adController stays null, so the
            // lifecycle methods below skip it.
            if (checker.isProActive()) {
                adsContainer.setVisibility(View.GONE);
            } else if (adsContainer != null) {
                // The presenter is kept for the pause, resume and destroy calls below.
                adController = AdsManager.getInstance()
                        .createBannerAd(getActivity(), adsContainer,
                                "B_EditPageBottom", new AdsManager.BannerAdListener() {
                            @Override
                            public void onAdShowed() {
                                // A shown banner takes the place of the pro placeholder.
                                if (bannerProView != null) {
                                    bannerProView.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        }

        Context ctx = getContext();
        SharedPreferences prefs = ctx.getSharedPreferences("main", Context.MODE_PRIVATE);
        // The flag defaults to true, so the tutorial appears until false has been written below.
        boolean firstUse = prefs == null || prefs.getBoolean("key_is_first_use_reshape", true);

        if (firstUse) {
            new ReshapeTutorialDialog().showSafely(
                    getActivity(), "ReShapeTutorialDialog");
            // The flag is cleared right after the tutorial is shown, so it appears only once even
            // if the user closes it at once.
            SharedPreferences editPrefs = getContext()
                    .getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = editPrefs == null ? null : editPrefs.edit();
            if (editor != null) {
                editor.putBoolean("key_is_first_use_reshape", false);
                // apply updates the in-memory value at once and writes to disk asynchronously.
                editor.apply();
            }
        }

        return rootView;
    }

    /**
     * Mirrors confirm: it requests the interstitial by tag first, then either passes the last
     * confirmed result to onDiscard or, without pro, shows an allowed interstitial through
     * CloseActionListener.
     */
    public final void dismissEditor() {
        AdManager.showInterstitial("I_CloseEditFunction");
        Application ctx = (Application) AppContextHolder.context.getApplicationContext();
        ProStatusChecker checker = ProStatusChecker.getInstance(ctx);

        if (checker.isProActive()) {
            if (callback != null && resultBitmap != null) {
                ((ReshapeListener) callback).target.onDiscard(resultBitmap);
            }
            dismissAllowingStateLoss();
        } else {
            String tag = "I_CloseEditFunction";
            boolean allowed = AdManager.canShowInterstitial(ctx, tag);
            if (allowed) {
                AdManager.showWithLoading(getActivity(), null, new CloseActionListener(this, 23), tag);
            } else if (callback != null && resultBitmap != null) {
                ((ReshapeListener) callback).target.onDiscard(resultBitmap);
                dismissAllowingStateLoss();
            } else {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before the fragment pauses and resumed after it resumes.
        AdsManager.BannerAdPresenter presenter = adController;
        if (presenter != null) {
            presenter.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdsManager.BannerAdPresenter presenter = adController;
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public final void onDestroyView() {
        // The presenter is destroyed together with the view whose container it was created in.
        AdsManager.BannerAdPresenter presenter = adController;
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Closing happens once on key release and
        // not on key press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismissEditor();
            // Returning true for the release consumes it, so the dialog's own back handling does
            // not also run.
            return true;
        }
        return false;
    }
}
