/*
 * Hosts a background-blur editor that shows two stacked image views: a base image (the original or
 * a blurred copy) and a cutout layer drawn on top of it. On creation it checks a local model file.
 * If the file passes, it starts the cutout of srcBitmap; if not, it downloads the model behind a
 * dialog first. generateBlurBitmap starts one blur task per model kind, and the invert button
 * swaps between blurring behind or in front of the cutout. Apply flattens both views into one
 * bitmap at the source size for the listener. Across recreation, the bitmaps travel as cache file
 * paths in the saved state.
 */
package app.blur;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.blur.data.BgBlurModel;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.HashMap;

import app.blur2.BlurAdapter;
import ads.helper.AdManager;
import tracking.EventTracker;
import app.api.ApiClient;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.listener2.ForwardingListener;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.progress.AiModelDownloadingDialog;
import explore.ExploreFunctionManager;
import app.label.LoadingViewModel;
import app.cutout.ImageMasker;
import photo.saveresult.CallbackHost;
import app.purchase.ProStatusChecker;
import app.purchase.SpacingItemDecoration;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class BlurEditFragment extends BaseEditFragment {

    public static final Logger LOG = Logger.create(BlurEditFragment.class);

    public GestureFrameLayout gestureView;

    public LoadingViewModel viewModel;
    /**
     * The four bitmaps are volatile, so a write on one thread is seen by reads on another.
     * srcBitmap is the unblurred photo that compare mode shows; the others stay null until they
     * are produced or restored.
     */
    public volatile Bitmap srcBitmap;
    public volatile Bitmap removeBgBitmap;
    public volatile Bitmap removeFgBitmap;
    public volatile Bitmap blurBitmap;
    public ImageView srcShow;
    public ImageView maskShow;
    public TickSeekBar seekBar;
    public TextView blurSizeText;
    /**
     * Initial seek bar value and the strength passed to generateBlurBitmap. The default of 15
     * matches the restore default.
     */
    public int blurSize = 15;
    /**
     * True shows blurBitmap under removeBgBitmap; false shows srcBitmap under removeFgBitmap.
     */
    public boolean isBlurBg = true;
    public BlurAdapter blurModelAdapter;
    public BgBlurModel currentBlurModel;
    public RelativeLayout seekBarContainer;
    public ProgressBar progressBar;

    /**
     * Both flags are saved and restored with the instance state, using these same defaults.
     */
    public boolean isFormExploreFunction = false;
    public boolean isLastExploreFunction = true;
    /**
     * Receives the close and apply results. It may be null; the editor is dismissed either way.
     */
    public BlurListener listener;
    @NonNull
    public final LayoutSizeListener layoutListener = new LayoutSizeListener(this);
    public FrameLayout adsBottomContainer;
    /**
     * Placeholder in the banner slot, removed by BannerAdShowListener once a real banner is shown.
     */
    public View proBannerView;
    /**
     * Created only for non-pro users. It is paused, resumed and destroyed along with the fragment.
     */
    public com.velvotra.core.AdsManager.BannerAdPresenter bannerAd;

    /**
     * Builds a new list on each call, in the order BLUR, BOX, ZOOM.
     */
    public static ArrayList<BgBlurModel> getBlurModelList() {
        ArrayList<BgBlurModel> models = new ArrayList<>();
        models.add(BgBlurModel.BLUR);
        models.add(BgBlurModel.BOX);
        models.add(BgBlurModel.ZOOM);
        return models;
    }

    /**
     * Shows the spinner and hands srcBitmap to the cutout step; BitmapCallback gets the result.
     * srcBitmap must already be set, which is why onViewStateRestored decodes it before calling
     * this.
     */
    public final void startBlurProcessing() {
        progressBar.setVisibility(View.VISIBLE);
        ImageMasker.processCutout(srcBitmap, new BitmapCallback(this));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOG.debug("onCreate");
    }

    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_blur_background, container, false);

        LOG.debug("init ==== ");

        // Scoped to this fragment, so the loading flag lives as long as the fragment's view model
        // store.
        viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);

        ImageView close = rootView.findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        ImageView tutorial = rootView.findViewById(R.id.iv_tutorial);
        ImageView done = rootView.findViewById(R.id.iv_next);
        srcShow = rootView.findViewById(R.id.iv_src_show);
        maskShow = rootView.findViewById(R.id.iv_mask_show);
        progressBar = rootView.findViewById(R.id.progress);
        seekBar = rootView.findViewById(R.id.seek_bar_blur_progress);
        blurSizeText = rootView.findViewById(R.id.tv_blur_size);
        // Fills the format string resource with the starting blur size.
        blurSizeText.setText(String.format(getResources().getString(R.string.vote_activity_sel_index), blurSize));
        ImageView changeLevel = rootView.findViewById(R.id.iv_blur_change_model);
        ImageView compared = rootView.findViewById(R.id.iv_blur_compared);
        seekBarContainer = rootView.findViewById(R.id.rl_seekbar_size_container);
        blurModelAdapter = new BlurAdapter();
        // The models are assigned directly to the adapter field, so notifyDataSetChanged is needed
        // for them to be drawn.
        blurModelAdapter.models = getBlurModelList();
        blurModelAdapter.notifyDataSetChanged();
        gestureView = rootView.findViewById(R.id.gesture_view);

        // Model selections go to ImageViewPair, which also holds the invert and compare buttons.
        blurModelAdapter.listener = new ImageViewPair(this, changeLevel, compared);

        RecyclerView blurList = rootView.findViewById(R.id.rv_blur_list);
        blurList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        blurList.setAdapter(blurModelAdapter);
        blurList.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(8.0F)));

        close.setOnClickListener(this);
        tutorial.setOnClickListener(this);
        done.setOnClickListener(this);

        // On recreation this is still null here; onViewStateRestored sets the image again after
        // decoding.
        srcShow.setImageBitmap(srcBitmap);


        AssetsDirDataType dataType = AssetsDirDataType.BLUR_BACKGROUND;
        // Processing may start only when three checks pass: the model file exists, the string
        // b_2.t returns for it equals the fixed string, and the file is at least the fixed byte
        // length. Otherwise ModelDownloadCallback takes over after the download. Each check builds
        // the File again from PathHelper.
        if (PathHelper.getModelFile(dataType).exists() &&
                "6ca6a40d84bcb910420a1a43a295100a".equals(androidx.browser.customtabs.b_2.t(PathHelper.getModelFile(dataType))) &&
                PathHelper.getModelFile(dataType).length() >= 16371837L) {
            // When there is saved state, onViewStateRestored runs later and starts processing once
            // srcBitmap is decoded. Starting here as well would hand the cutout a null source.
            if (savedInstanceState == null) {
                startBlurProcessing();
            }
        } else {
            // While the download runs, the dialog takes the spinner's place.
            progressBar.setVisibility(View.GONE);
            AiModelDownloadingDialog resourceLoader = AiModelDownloadingDialog.newInstance();
            resourceLoader.showSafely(getActivity(), "AIModelDownloadingDialog");
            ApiClient.downloadBlurBackgroundModel(dataType, new ModelDownloadCallback(this, resourceLoader));
        }

        seekBar.setProgress(blurSize);
        seekBar.setOnSeekChangeListener(new SeekBarListener(this));

        // Holding the compare button shows the original; release or cancel restores the blurred
        // image and the cutout layer. Returning true keeps the gesture, so the UP or CANCEL event
        // arrives here.
        compared.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Pressed: the photo as it was, without blur and without the subject layer.
                srcShow.setImageBitmap(srcBitmap);
                maskShow.setVisibility(View.INVISIBLE);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // blurBitmap stays null until the first blur is ready; in that case the original
                // remains shown.
                if (blurBitmap != null) {
                    srcShow.setImageBitmap(blurBitmap);
                }
                maskShow.setVisibility(View.VISIBLE);
            }
            return true;
        });

        changeLevel.setOnClickListener(this);

        srcShow.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Loading starts out true. applyBlur reports is_original from this flag.
        viewModel.setLoading(true);

        progressBar.setVisibility(View.VISIBLE);

        adsBottomContainer = rootView.findViewById(R.id.ads_bottom_card_container);

        proBannerView = rootView.findViewById(R.id.bottom_banner_pro_place_view);
        proBannerView.setOnClickListener(new DeveloperDoorLongClickListener(this, 0));

        // Pro users get no banner. Others get a banner whose listener reveals the container only
        // once an ad is shown.
        if (adsBottomContainer != null) {
            if (ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
                adsBottomContainer.setVisibility(View.GONE);
            } else {
                if (adsBottomContainer != null) {
                    bannerAd = com.velvotra.core.AdsManager.getInstance().createBannerAd(getActivity(), adsBottomContainer, "B_EditPageBottom", new BannerAdShowListener(this));
                }
            }

        }

        return rootView;
    }

    /**
     * Flattens what is on screen: both image views are drawn at view size into ARGB bitmaps, the
     * cutout layer over the base, and the result is scaled to srcBitmap's pixel size. For example,
     * views of 1080x1080 and a 2160x1440 source give scales of 2.0 and about 1.33. Returns null if
     * srcShow is null or srcBitmap is null or recycled. The views must already be laid out,
     * because createBitmap rejects a zero width or height.
     */
    public final Bitmap composeResultBitmap() {
        Bitmap result = null;
        if (srcShow == null)
            return null;
        int w, h;
        w = srcShow.getWidth();
        h = srcShow.getHeight();
        Bitmap srcBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(srcBmp);
        srcShow.draw(canvas);

        Bitmap maskBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvasMask = new Canvas(maskBmp);
        maskShow.draw(canvasMask);

        if (srcBitmap != null && !srcBitmap.isRecycled()) {

            Bitmap cutBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvasCut = new Canvas(cutBmp);
            // The order matters: the base goes down first, then the cutout layer, so the cutout's
            // transparent pixels let the base show through.
            canvasCut.drawBitmap(srcBmp, 0, 0, null);
            canvasCut.drawBitmap(maskBmp, 0, 0, null);
            canvasCut.save();
            canvasCut.restore();


            int cutW = srcBitmap.getWidth();
            int cutH = srcBitmap.getHeight();

            Matrix matrix = new Matrix();
            // Scale factors are the source size divided by the view size, which makes the output
            // match the photo's resolution rather than the screen's.
            matrix.setScale(cutW * 1.0f / cutBmp.getWidth(), cutH * 1.0f / cutBmp.getHeight());
            result = Bitmap.createBitmap(cutBmp, 0, 0, cutBmp.getWidth(), cutBmp.getHeight(), matrix, true);
        }
        return result;
    }

    /**
     * Starts one task for the chosen model with value divided by six using integer division: 15
     * gives 2, 30 gives 5, and anything under 6 gives 0. A null model starts nothing.
     */
    public final void generateBlurBitmap(BgBlurModel model, int value) {
        if (model == null)
            return;
        switch (model) {
            case ZOOM:
                new GpuFilterTask(BlurEditFragment.this, value / 6).execute();
                break;
            case BOX:
                new GpuEffectTask(BlurEditFragment.this, value / 6).execute();
                break;
            case BLUR:
                new BlurTask(BlurEditFragment.this, value / 6).execute();
                break;
        }
    }

    /**
     * Always advances the explore-function sequence. Only when the sequence reports completion and
     * the activity is attached does it dismiss the CallbackHost fragment, found by its simple
     * class name, and show this fragment's dialog again.
     */
    public final void dismissUpsellDialog() {
        ExploreFunctionManager.getInstance().advance();
        if (!ExploreFunctionManager.getInstance().isCompleted() || getActivity() == null) {
            return;
        }
        Fragment callbackHost = getActivity().getSupportFragmentManager().findFragmentByTag(CallbackHost.class.getSimpleName());
        if (callbackHost instanceof CallbackHost) {
            ((CallbackHost) callbackHost).dismissAllowingStateLoss();
            if (getDialog() != null) {
                getDialog().show();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(final View v) {
        // Buttons are dispatched by view id; the tutorial id is matched but does nothing.
        int id = v.getId();
        if (id == com.ironsource.sdk.mediation.R.id.iv_close) {
            EventTracker.getInstance().trackEvent("CLK_CloseBlur", null);
            closeEditor();
        } else if (id == R.id.iv_next) {
            applyBlur();
        } else if (id == R.id.iv_tutorial) {
            // tutorial button has no action
        } else if (id == R.id.iv_blur_change_model) {

            EventTracker.getInstance().trackEvent("CLK_InverseBlur", null);

            // Switching back to background blur reuses the existing blurBitmap. Switching to
            // foreground starts a new blur for the current model and puts srcBitmap under
            // removeFgBitmap.
            isBlurBg = !isBlurBg;

            if (isBlurBg) {
                srcShow.setImageBitmap(blurBitmap);
                maskShow.setImageBitmap(removeBgBitmap);
            } else {
                generateBlurBitmap(currentBlurModel, blurSize);
                srcShow.setImageBitmap(srcBitmap);
                maskShow.setImageBitmap(removeFgBitmap);

            }
        }
    }

    /**
     * Does nothing until a model is chosen and the view model exists. Pro users, and non-pro users
     * with no interstitial available, get the composed bitmap right away and the editor is
     * dismissed. Otherwise the ad is shown and ForwardingListener carries on from there.
     */
    public final void applyBlur() {
        if (currentBlurModel == null || viewModel == null) {
            return;
        }

        // type is the model name in lower case, so ZOOM gives "zoom". is_original is true only
        // when loading holds Boolean.FALSE, so true or null report false.
        EventTracker.getInstance().trackEvent("CLK_ApplyBlur", new HashMap<String, Object>() {{
            put("type", currentBlurModel.name().toLowerCase());
            put("is_original", Boolean.FALSE.equals(viewModel.loading.getValue()));
        }});

        AdManager.showInterstitial("I_ApplyEffect");
        if (ProStatusChecker.getInstance(context).isProActive()) {
            if (listener != null) {
                listener.onApply(composeResultBitmap());
            }
            dismissAllowingStateLoss();
        } else {
            if (AdManager.canShowInterstitial(context, "I_ApplyEffect")) {
                AdManager.showWithLoading(getActivity(), null, new ForwardingListener(BlurEditFragment.this, 26), "I_ApplyEffect");
            } else {
                if (listener != null) {
                    listener.onApply(composeResultBitmap());
                }
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Follows the same three-way split as applyBlur, but every path ends with listener.onClose and
     * then dismissal. On the ad path this happens in the callback, whatever completedNormally is.
     */
    public final void closeEditor() {
        AdManager.showInterstitial("I_CloseEditFunction");

        if (ProStatusChecker.getInstance(context).isProActive()) {
            if (listener != null) {
                listener.onClose();
            }
            dismissAllowingStateLoss();
        } else {
            if (AdManager.canShowInterstitial(context, "I_CloseEditFunction")) {
                // Once the ad is gone the editor closes as it would without one.
                AdManager.showWithLoading(getActivity(), null, completedNormally -> {
                    if (listener != null) {
                        listener.onClose();
                    }
                    dismissAllowingStateLoss();
                }, "I_CloseEditFunction");
            } else {
                if (listener != null) {
                    listener.onClose();
                }
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Runs after onCreateView when the fragment is recreated. It decodes each bitmap from the
     * cache path stored by onSaveInstanceState and skips keys that are absent. It restores the
     * settings with the same defaults as the fields. It then hides the cutout layer and restarts
     * the cutout so the result is rebuilt. A stored model name that is not a BgBlurModel constant
     * makes valueOf throw IllegalArgumentException.
     */
    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        LOG.debug("onViewStateRestored");
        if (savedInstanceState == null) {
            return;
        }

        String srcBitmapPath = savedInstanceState.getString("src_bitmap_path");
        if (srcBitmapPath != null) {
            srcBitmap = BitmapFactory.decodeFile(srcBitmapPath);
        }
        String removeBgPath = savedInstanceState.getString("removeBgBitmapPath");
        if (removeBgPath != null) {
            removeBgBitmap = BitmapFactory.decodeFile(removeBgPath);
        }
        String removeFgPath = savedInstanceState.getString("removeFgBitmapPath");
        if (removeFgPath != null) {
            removeFgBitmap = BitmapFactory.decodeFile(removeFgPath);
        }
        String blurPath = savedInstanceState.getString("blurBitmapPath");
        if (blurPath != null) {
            blurBitmap = BitmapFactory.decodeFile(blurPath);
        }

        blurSize = savedInstanceState.getInt("blurSize", 15);
        isBlurBg = savedInstanceState.getBoolean("isBlurBg", true);
        String modelName = savedInstanceState.getString("currentBlurModelName");
        if (modelName != null) {
            currentBlurModel = BgBlurModel.valueOf(modelName);
        }
        isFormExploreFunction = savedInstanceState.getBoolean("isFormExploreFunction", false);
        isLastExploreFunction = savedInstanceState.getBoolean("isLastExploreFunction", true);

        if (srcShow != null && maskShow != null) {
            maskShow.setVisibility(View.GONE);
            srcShow.setImageBitmap(srcBitmap);
            startBlurProcessing();
        }
    }

    /**
     * Writes each non-null bitmap to the cache under a fixed name and stores only its path, which
     * keeps large pixel data out of the Bundle. The keys must match the ones read in
     * onViewStateRestored.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (srcBitmap != null) {
            String srcBitmapPath = PathHelper.saveBitmapToCache(srcBitmap, "src_bitmap");
            outState.putString("src_bitmap_path", srcBitmapPath);
        }
        if (removeBgBitmap != null) {
            String removeBgPath = PathHelper.saveBitmapToCache(removeBgBitmap, "removeBgBitmap");
            outState.putString("removeBgBitmapPath", removeBgPath);
        }
        if (removeFgBitmap != null) {
            String removeFgPath = PathHelper.saveBitmapToCache(removeFgBitmap, "removeFgBitmap");
            outState.putString("removeFgBitmapPath", removeFgPath);
        }
        if (blurBitmap != null) {
            String blurPath = PathHelper.saveBitmapToCache(blurBitmap, "blurBitmap");
            outState.putString("blurBitmapPath", blurPath);
        }
        outState.putInt("blurSize", blurSize);
        outState.putBoolean("isBlurBg", isBlurBg);
        if (currentBlurModel != null) {
            outState.putString("currentBlurModelName", currentBlurModel.name());
        }
        outState.putBoolean("isFormExploreFunction", isFormExploreFunction);
        outState.putBoolean("isLastExploreFunction", isLastExploreFunction);
    }

    /**
     * Back is acted on only when the key is released. A press therefore calls closeEditor once,
     * while the DOWN event returns false and passes on.
     */
    @Override
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            closeEditor();
            return true;
        }
        return false;
    }


    /**
     * onApply receives composeResultBitmap's output, which can be null.
     */
    public interface BlurListener {
        void onClose();

        void onApply(Bitmap maskBmp);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the banner when the fragment is destroyed; bannerAd stays null for pro users.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pro status is checked again on each resume, so the banner container is hidden as soon as
        // the user is pro.
        if (ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
            adsBottomContainer.setVisibility(View.GONE);
        } else {
            if (bannerAd != null) {
                bannerAd.resume();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }


}
