/*
 * Shows a poster download dialog whose progress circle and percent text follow NamedIndex events
 * from EventBus, switching to a success icon at 100. The view registers with EventBus and
 * unregisters in onDestroyView. It loads the poster's big thumbnail from local storage or the
 * network. For non-pro users with a ready native ad for the poster download placement, it builds
 * an ad whose presenter is destroyed in onDestroy. Clicks on close, view more, try now and the pro
 * plan area go to helper objects bound to this dialog.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.CircleDownloadProgress;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.adapter.ClickDispatcher;
import app.event.banner.NamedIndex;
import app.glide.GlideApp;
import app.log2.AppContextHolder;
import app.purchase.ProStatusChecker;
import app.tasks.ActionClickListener;
import ads.max.CallbackAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.api.ApiClient;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class PosterDownloadDialog extends ThinkDialogFragment {

    public static final int DEFAULT_ID = 0;

    public TextView progressText;
    public CircleDownloadProgress progressView;
    public TextView downloadingText;
    public ImageView successIcon;
    public AdsManager.NativeAdPresenter2 adHandle;
    public LinearLayout viewMoreContainer;

    public PosterItem poster;

    public PosterDownloadCallback listener;

    public interface PosterDownloadCallback {

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {

        // The guard is needed because the view can be created again while the fragment is still
        // registered, and EventBus refuses a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        View view = inflater.inflate(R.layout.dialog_fragment_poster_download, container, false);

        successIcon = view.findViewById(R.id.iv_success);
        progressView = view.findViewById(R.id.poster_download_progress);
        // The arc is 4 dp thick and the circle 34 dp wide, both converted to pixels for the
        // current density.
        progressView.setArcWidth(DensityUtils.dpToPx(4.0f));
        progressView.setWidth(DensityUtils.dpToPx(34.0f));
        progressText = view.findViewById(R.id.tv_progress);
        // The percent text starts at 0 until the first progress event arrives.
        int percentInt = 0;
        String percentStr = getString(R.string.text_percent_value, percentInt);
        progressText.setText(percentStr);

        ImageView closeDialog = view.findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        closeDialog.setOnClickListener(new ActionClickListener(this, 29));

        TextView viewMore = view.findViewById(R.id.iv_view_more);
        viewMore.setOnClickListener(new ClickDispatcher(this, 5));

        TextView tryNow = view.findViewById(R.id.iv_try_now);
        tryNow.setOnClickListener(new ClickAction(this, 1));

        downloadingText = view.findViewById(R.id.tv_downloading);
        viewMoreContainer = view.findViewById(R.id.ll_view_more);
        viewMoreContainer.setVisibility(View.GONE);

        ImageView posterBg = view.findViewById(R.id.iv_poster_show);
        // Prefers the big thumbnail already stored as <guid>/<dataItem.name>.jpg under the poster
        // data dir (guid "g1", name "p7" gives g1/p7.jpg). Otherwise it loads the URL built from baseUrl
        // and urlBigThumb. A null poster leaves the image empty.
        if (poster != null) {
            String fileName = poster.dataItem.name + ".jpg";
            File groupFile = new File(PathHelper.getDataDir(AssetsDirDataType.POSTER), poster.guid);
            File bigThumbFile = new File(groupFile, fileName);
            if (bigThumbFile.exists()) {
                GlideApp.getRequestManager(AppContextHolder.appContext)
                        .load(bigThumbFile)
                        .error(R.drawable.poster_ad_download_def)
                        .into(posterBg);
            } else {
                String bigThumbUrl = ApiClient.buildUrl(poster.baseUrl, poster.urlBigThumb);
                GlideApp.getRequestManager(AppContextHolder.appContext)
                        .load(bigThumbUrl)
                        .into(posterBg);
            }
        }

        CardView adCard = view.findViewById(R.id.cv_ad);
        // Ads need both a non-pro user and a native ad available for the N_StoreListPosterDownload
        // placement; otherwise the whole ad card is hidden.
        if (!ProStatusChecker.getInstance(getActivity()).isProActive()
                && AdsManager.getInstance().isAdAvailable(AdType.Native, "N_StoreListPosterDownload")) {
            View proPlanContainer = view.findViewById(R.id.ll_exit_reminder_remove_ads_container);
            proPlanContainer.setOnClickListener(new ShowMoreLayoutsClickListener(this, 1));

            LinearLayout adContainer = view.findViewById(R.id.ll_ad_container);
            AdsManager.NativeAdPresenter2 nativeAdPresenter =
                    AdsManager.getInstance().createNativeAd(new CallbackAdapter(this, adContainer, proPlanContainer));
            adHandle = nativeAdPresenter;
        } else {
            adCard.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        // Releases the native ad presenter, if one was created, before the fragment is destroyed.
        AdsManager.NativeAdPresenter2 handle = adHandle;
        if (handle != null) {
            handle.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so events stop reaching a dialog that has no
        // views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        FragmentActivity activity = getActivity();
        if (dialog != null && activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            Display d = activity.getWindowManager().getDefaultDisplay();
            d.getMetrics(dm);
            // The width is 85% of the display width, truncated to an int, so 1080 px gives 918;
            // the height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Events arrive on the main thread because this method updates views. Values outside 0..100
     * are shown as 99, so 150 or -5 both display 99 and set the arc to 99. Exactly 100 shows 100,
     * hides the circle and percent text, and reveals the success icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDownloadProgress(NamedIndex namedInt) {
        // Returns when the fragment is detached, because getString needs a context.
        if (getContext() == null) {
            return;
        }

        int index = namedInt.index;
        if (namedInt.index > 100 || namedInt.index < 0) {
            index = 99;
        }
        String percentStr = getString(R.string.text_percent_value, index);
        progressText.setText(percentStr);

        if (namedInt.index == 100) {
            progressView.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            successIcon.setVisibility(View.VISIBLE);
        }
        if (namedInt.index > 100 || namedInt.index < 0) {
            index = 99;
        }
        // The arc gets the clamped value, so out-of-range input stops it at 99.
        progressView.setCurrent(index);
    }

}
