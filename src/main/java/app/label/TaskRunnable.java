/*
 * Runs one of several small jobs chosen by an id fixed at construction, casting the stored target
 * to the type that job expects. Id 0 serializes the sticker view model's custom stickers to
 * custom_tree.json. Ids 1 to 6 trigger a promotion screen's back press, a toolbar service
 * notification, or helpers on ad SDK classes. Every other id is treated as a file loader job.
 */
package app.label;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.pro.promotion.ui.activity.PromotionCallback;
import com.welvelix.photoeditor.toolbar.service.ToolbarTimerTask;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Optional;

import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

import app.assets.PathHelper;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; it must match the target's type, or the cast there throws
     * ClassCastException.
     */
    public final int taskId;

    public final Object target;

    public TaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: // persistStickers
                StickerViewModel viewModel = (StickerViewModel) this.target;
                // A null sticker list falls back to the supplier's list, so serialization still
                // has a value.
                List stickers = Optional.ofNullable(viewModel.stickers.getValue()).orElseGet(new MapListSupplier(1));
                File file = new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), "custom_tree.json");
                FileUtils.createOrExistsFile(file);
                String data = viewModel.gson.toJson(stickers);
                if (data != null) {
                    // If the file still cannot be created, the write is skipped and only logged.
                    if (!FileUtils.createOrExistsFile(file)) {
                        Log.e("FileIOUtils", "create file <" + file + "> failed.");
                        return;
                    }
                    BufferedWriter bw = null;

                    try {
                        // false opens the file in overwrite mode, so each save replaces the whole
                        // stored list instead of appending to it.
                        bw = new BufferedWriter(new FileWriter(file, false));
                        bw.write(data);
                    } catch (IOException e) {
                        // A failed write is only printed, so the file may be left partly written
                        // and nothing reaches the caller.
                        e.printStackTrace();
                    } finally {
                        // Closing in finally flushes the buffer; without it the JSON could stay
                        // unwritten, and a close failure is only printed.
                        try {
                            if (bw != null) {
                                bw.close();
                            }
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }

                    }
                }
                break;
            case 1:
                 PromotionCallback callback = (PromotionCallback) this.target;
                 callback.activity.onBackPressed();
                 break;
            case 2:
                ToolbarTimerTask service = (ToolbarTimerTask) this.target;
                service.service.showNotification();
                break;
            // Ids 3 to 5 hand the target to static helpers on ad SDK classes, and id 6 closes a
            // content info layout.
            case 3:
                VungleThreadPoolExecutor executor = (VungleThreadPoolExecutor) this.target;
                AnalyticsClient.c(executor);
                break;
            case 4:
                BannerAdImpl impl = (BannerAdImpl) this.target;
                BannerAdImpl$adPlayCallback$1.b(impl);
                break;
            case 5:
                VastInterstitialActivity activity = (VastInterstitialActivity) this.target;
                VastInterstitialActivity.c(activity);
                break;
            case 6:
                PNAPIContentInfoView contentLayout = (PNAPIContentInfoView) this.target;
                contentLayout.closeLayout();
                break;
            // Any id outside 0 to 6 lands here, so a wrong id with a target that is not a
            // FileLoader fails the cast.
            default:
                FileLoader loader = (FileLoader) this.target;
                FileLoader.b(loader);
                break;
        }
    }
}
