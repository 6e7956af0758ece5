/*
 * Full-screen dialog fragment that previews one poster template and offers its download.
 * onCreateView loads the preview image with a placeholder matching the poster's aspect ratio. It
 * then lays out the download button and the premium upgrade area according to pro status and the
 * poster's lock flag. downloadPoster starts the download through MaterialDownloader with two
 * listeners that update the poster item, the button's progress and the event bus. onStart restyles
 * the dialog window as a bottom-anchored, undimmed full-screen page.
 */
package app.adapter;

import static java.lang.Math.abs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.activity.ViewActionRunnable;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;
import com.welvelix.photoeditor.poster.model.PosterItem;

import tracking.EventTracker;
import poster.model.ItemMeta;
import app.listener.ClickDispatcher;
import app.assets.DensityUtils;
import app.purchase.ProStatusChecker;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.api.ApiClient;
import app.api.MaterialDownloader;
import app.task2.AsyncTaskRunner;
import app.glide.GlideApp;
import app.config2.RemoteConfigManager2;

public class PosterDetailDialog extends ThinkDialogFragment.HostDialogFragment<PosterCenterActivity> {
    public static final int NO_POSITION = 0;
    public View updatePremiumContainer;
    /**
     * Set only when posterItem is non-null in onCreateView. Download callbacks write progress into
     * it, so it must exist before a download starts.
     */
    public ProgressButton downloadButton;
    /**
     * When true, the download button is switched to its complete state in each layout branch.
     */
    public boolean resumeDownload;
    public PosterItem posterItem;
    /**
     * Read by PosterDownloadCallback when a download completes successfully.
     */
    public int downloadIndex;
    public boolean isDownloading = false;

    /**
     * The callback must be non-null, because onDownloadStart is called on it directly. That call
     * also resets the item's progress and the button to 0.
     */
    public final void downloadPoster(PosterItem posterItem, int index, PosterDownloadCallback posterDownloadCallback) {
        PosterDownloadCallback posterDownloadCallback2 = posterDownloadCallback;
        EventTracker.getInstance().trackEvent("click_poster_item_download", EventTracker.ParamsBuilder.of(posterItem.guid));
        posterItem.downloadState = DownloadState.DOWNLOADING;
        posterDownloadCallback2.onDownloadStart(posterItem.guid);
        // The same callback is shared by both listeners. PosterDownloadListener forwards progress
        // and failures, and ProDownloadListener reports the final result and marks the item
        // downloaded.
        MaterialDownloader.getInstance().downloadPoster(posterItem, index, new PosterDownloadListener(posterDownloadCallback2, this, posterItem), new ProDownloadListener(posterDownloadCallback2, this, posterItem));
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        EventTracker.getInstance().trackEvent("PGV_PreviewPosterCreate", EventTracker.ParamsBuilder.of(null));
        // Inflated with no parent, because the dialog window hosts the view.
        View view = View.inflate(getContext(), R.layout.dialog_fragment_poster_details, null);
        view.findViewById(R.id.iv_back).setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 28));
        ImageView posterPreviewImageView = view.findViewById(R.id.iv_poster_preview);
        updatePremiumContainer = view.findViewById(R.id.view_update_premium_container);
        updatePremiumContainer.setOnClickListener(new ClickDispatcher(this, 4));
        // With no posterItem, only the back and premium clicks are wired. The preview stays empty
        // and downloadButton stays null.
        if (posterItem != null) {
            ItemMeta itemMeta = posterItem.dataItem;
            // A poster with no metadata is treated as 3:4, that is a ratio of 0.75.
            float width_height_ratio = itemMeta == null ? 0.75f : (((itemMeta.width) / (itemMeta.height)));
            int loadingRes = R.drawable.ic_vector_template_loading_100_100;
            // Ratios are compared within 0.001. A ratio of 1.0 keeps the square placeholder, 0.75
            // picks the 3:4 one, 1.3333334 picks the 4:3 one, and any other ratio falls back to
            // the square placeholder.
            if (!(abs(width_height_ratio - 1.0f) < 0.001f)) {
                if (abs(width_height_ratio - 0.75f) < 0.001f) {
                    // 3:4
                    loadingRes = R.drawable.ic_vector_template_loading_75_100;
                } else if (abs(width_height_ratio - 1.3333334f) < 0.001f) {
                    // 4:3
                    loadingRes = R.drawable.ic_vector_template_loading_100_75;
                }
            }

            // The preview URL is built from the poster's base URL and its large thumbnail name.
            GlideApp.with(view.getContext()).load(ApiClient.buildUrl(posterItem.baseUrl, posterItem.urlBigThumb)).placeholder(loadingRes).into(posterPreviewImageView);
            downloadButton = view.findViewById(R.id.progress_btn_download);
            downloadButton.setOnClickListener(new ActionClickListener(this, 5));
            boolean isProPoster = posterItem.isLocked;
            boolean booleanValue = resumeDownload;
            // Pro users always get the download button with 75dp side margins and no upgrade area,
            // whatever the poster's lock flag.
            if (ProStatusChecker.getInstance(getContext()).isProActive()) {
                updatePremiumContainer.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) downloadButton.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dpToPx(75.0f);
                layoutParams.rightMargin = DensityUtils.dpToPx(75.0f);
                downloadButton.setLayoutParams(layoutParams);
                downloadButton.setDarkTheme(true);
                downloadButton.updateButtonType(false, false, false);
                if (booleanValue) {
                    downloadButton.showComplete();
                }
            } else if (isProPoster) {
                // When l1_2.s() is true, the download button is hidden and the upgrade container
                // takes the 75dp margins, so the upgrade is the only action shown.
                if (l1_2.s()) {
                    downloadButton.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) updatePremiumContainer.getLayoutParams();
                    layoutParams.leftMargin = DensityUtils.dpToPx(75.0f);
                    layoutParams.rightMargin = DensityUtils.dpToPx(75.0f);
                    updatePremiumContainer.setLayoutParams(layoutParams);
                } else {
                    boolean monetizeFreeUsePro = l1_2.u();
                    if (monetizeFreeUsePro) {
                        downloadButton.updateButtonType(true, false, false);
                    } else {
                        // The second button flag comes from the remote config key
                        // app_SupportRewardedEnabled, with true passed as the fallback value.
                        downloadButton.updateButtonType(true, RemoteConfigManager2.getInstance().getBoolean("app_SupportRewardedEnabled", true), false);
                    }
                    downloadButton.setDarkTheme(true);
                    if (booleanValue) {
                        downloadButton.showComplete();
                    }
                }
            } else {
                // Unlocked posters for non-pro users get a visible plain download button, and the
                // upgrade container keeps its layout defaults.
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.setDarkTheme(true);
                downloadButton.updateButtonType(false, false, false);
                if (booleanValue) {
                    downloadButton.showComplete();
                }
            }

            // Runs ViewActionRunnable with this dialog and mode 1 on AsyncTaskRunner's executor
            // once the view is set up.
            AsyncTaskRunner.EXECUTOR.execute(new ViewActionRunnable(this, 1));
        }
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and then the window
        // styling is skipped.
        if (dialog != null) {
            // Replaces the key listener on every start.
            dialog.setOnKeyListener(new PosterDialogKeyListener(this));
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            // The translucent status flag is cleared and system bar background drawing is enabled,
            // so the window draws the status bar area itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Light status bar, so the status bar icons are drawn dark
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // Zero dim amount leaves the screen behind undarkened. Together with the match-parent
            // layout, the dialog reads as a normal page.
            window.setDimAmount(0.0f);
        }
    }
}
