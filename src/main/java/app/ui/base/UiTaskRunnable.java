/*
 * Runs one of many unrelated jobs, chosen by the integer kind given at construction, against a
 * target object and a payload whose types depend on that kind. Each case casts target and payload
 * to the types it expects, so a mismatched pairing fails with a ClassCastException when run, not
 * when built. Some cases do heavy bitmap work and then hand their results to the UI thread through
 * ThreadUtils or runOnUiThread. Others touch views directly, so whoever posts them has to run them
 * on the UI thread. Any kind outside 0 to 14 falls to the default case.
 */
package app.ui.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import app.background.BackgroundPickerCallback;
import app.background.EditCanvasFragment;
import app.image.BitmapUtils2;
import app.blur.BitmapCallback;
import app.blur.BlurEditFragment;
import border.BgBorderStyle;
import border.BorderItem;
import border.LineBorderStyle;
import app.config2.RemoteConfigManager2;
import app.cutout.ImageMasker;
import app.bitmap.OutlineTracer;
import org.greenrobot.eventbus.EventBus;
import toolbarevent.ScrapbookEvent;
import app.event.banner.FilterGroupState;
import app.util.ForegroundService;
import app.util.ForegroundServiceStarter;
import app.util.PendingStart;
import photobitmap.PhotoBitmapLoader;
import app.filter.FilterEditState;
import photo.saveresult.PhotoSaveResultFragment;
import permission.actions.ResultDispatcher;
import app.bitmap.BitmapAnalyzer;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.common.ui.activity.MarketUrlRedirectActivity;
import com.welvelix.photoeditor.ai.AIFeatureActivity;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.data.BackgroundData;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;
import com.welvelix.photoeditor.poster.BasePosterItem;
import com.welvelix.photoeditor.poster.PosterView;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.util.ActivityManager;

import java.util.ArrayList;
import java.util.List;

import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

public final class UiTaskRunnable implements Runnable {
    /**
     * All three are fixed at construction: kind selects the case in run, target is the object
     * acted on and payload is its input.
     */
    public final Object payload;    public final Object target;    public final int kind;

    public UiTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String url = (String) payload;
                MarketUrlRedirectActivity activity = (MarketUrlRedirectActivity) target;
                // Opens the URL with an ACTION_VIEW intent in a new task; if no app can handle it,
                // the error is logged instead of thrown.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    MarketUrlRedirectActivity.log.error("Exception when open url", e);
                }
                // Reached after both a successful launch and the logged failure, so the redirect
                // screen closes either way.
                activity.finish();
                break;
            }
            case 1: {
                ForegroundService fs = (ForegroundService) target;
                Intent intent = (Intent) payload;
                // Resolves a pending foreground-service start: the token in the intent removes its
                // entry from the starter's pendingStarts map and tells that entry's callback true.
                // A null intent, a missing extra or token, or a token already removed does nothing
                // beyond logging.
                if (intent != null && intent.hasExtra("fgs:start_token")) {
                    String token = intent.getStringExtra("fgs:start_token");
                    if (token != null) {
                        // Because remove takes the entry out, the callback fires at most once per
                        // token; a second intent with the same token finds null.
                        PendingStart pending = ForegroundServiceStarter.getInstance(fs).pendingStarts.remove(token);
                        String s = "==> handleStartToken, token: " + token + ", pending: " + pending;
                        ForegroundServiceStarter.LOG.debug(s);
                        if (pending != null) {
                            pending.callback.onResult(true);
                        }
                    }
                }
                break;
            }
            case 2: {
                AIFeatureActivity ctx = (AIFeatureActivity) target;
                Bitmap bitmap = (Bitmap) payload;
                // Hands the bitmap to DispatchRunnable kind 3 synchronously, on this same thread.
                new permission.actions.DispatchRunnable(3, ctx, bitmap).run();
                break;
            }
            case 3: {
                ChangeBackgroundActivity host = (ChangeBackgroundActivity) target;
                String url = (String) payload;
                // Loads the chosen image, resizes it toward computeTargetSize, traces its outline,
                // crops transparent margins and gives the path to the border styles, then posts
                // the cropped bitmap to the UI thread.
                Bitmap bitmap = BitmapUtils2.loadBitmapFromPath(host, url);
                int[] fitSize = host.computeTargetSize(bitmap.getWidth(), bitmap.getHeight());
                // The factor is the smaller of the two axis ratios, so both bounds are respected:
                // a 2000x1000 image with target 1000x1000 gives min(0.5, 1.0) = 0.5, and both
                // matrix arguments get that same value.
                float min = Math.min((float) fitSize[0] / bitmap.getWidth(), (float) fitSize[1] / bitmap.getHeight());
                Matrix matrix = android.support.v4.media.a_2.d(min, min);
                Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                        false);
                Path path;
                // A recycled bitmap gets an empty path and skips trimming, so bitmap stays the
                // loaded original that is posted below.
                if (!scaled.isRecycled()) {
                    path = OutlineTracer.traceOutline(scaled);
                    Pair pair = BitmapAnalyzer.trimTransparent(scaled);
                    // The trim bounds go into a static field on BitmapAnalyzer, so they are shared
                    // with every other reader of that field.
                    BitmapAnalyzer.bounds = (int[]) pair.first;
                    bitmap = (Bitmap) pair.second;
                } else {
                    path = new Path();
                }
                // Give every border style of the item's kind the traced outline.
                for (BorderItem item : host.borderAdapter.borders) {
                    int ordinal = item.type.ordinal();
                    LineBorderStyle lineStyle = item.lineStyle;
                    BgBorderStyle bgStyle = item.bgStyle;
                    // Ordinal 1 sets only the line style, 2 sets both styles and 0 sets only the
                    // background style; other ordinals and null styles are left as they were.
                    switch (ordinal) {
                        case 1:
                            if (lineStyle != null) {
                                // Every style receives the same Path instance, so a later change
                                // to that object shows in all of them.
                                lineStyle.path = path;
                            }
                            break;
                        case 2:
                            if (bgStyle != null) {
                                bgStyle.path = path;
                            }
                            if (lineStyle != null) {
                                lineStyle.path = path;
                            }
                            break;
                        case 0:
                            if (bgStyle != null) {
                                bgStyle.path = path;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Posts PermissionActionRunnable kind 5 with the cropped bitmap; the path
                // assignments above finish on this thread before the post.
                ThreadUtils.runOnUiThread(new permission.actions.PermissionActionRunnable(5, host, bitmap));
                break;
            }
            case 4: {
                // Runs once the edit screen's photos are ready and changes views directly, so it
                // needs the UI thread.
                EditToolBarActivity host = (EditToolBarActivity) target;
                MainItemType type = (MainItemType) payload;
                // Poster mode refreshes unconditionally and hides the loading view; the other
                // modes refresh only when at least one photo was counted.
                if (type == MainItemType.POSTER) {
                    host.onPreviewReady();
                    host.refreshEditView();
                    View loadingView = host.posterLoadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                } else {
                    String s = "==> runOnUiThread,fileCount:" + host.photoCount;
                    EditToolBarActivity.LOG.debug(s);
                    if (host.photoCount > 0) {
                        host.onPreviewReady();
                        host.refreshEditView();
                        // The scrapbook event and the remote-config analysis check run only while
                        // isInitialized is false.
                        if (!host.isInitialized) {
                            if (type == MainItemType.SCRAPBOOK) {
                                EventBus.getDefault().post(new ScrapbookEvent());
                            }
                            int size = host.bitmapStates.size();
                            // Analysis stays off unless the remote flag is true, and an empty
                            // state list skips it even then.
                            if (RemoteConfigManager2.getInstance().getBoolean("app_EditNeedAnalyzeImage", false) && size > 0) {
                                // The first photo is read for analysis, which does nothing further here.
                                Bitmap firstBitmap = ((FilterEditState) host.bitmapStates.get(0)).bitmap;
                            }
                        }
                        View contentView = host.rootLayout;
                        if (contentView != null) {
                            // Registers the host's layout listener on the root view; with zero
                            // photos this branch is never reached, so no listener is added.
                            contentView.getViewTreeObserver().addOnGlobalLayoutListener(host.globalLayoutListener);
                        }
                    }
                }
                // Every type except EDIT, posters included, gets a white background on the edit
                // container.
                if (type != MainItemType.EDIT) {
                    host.editContainerView.setCustomBackgroundDrawable(new ColorDrawable(Color.WHITE));
                }
                break;
            }
            case 5: {
                EditToolBarActivity host = (EditToolBarActivity) target;
                List<?> list = (List<?>) payload;
                // Each bitmap replaces the background in turn, so only the last one remains; an
                // empty list changes nothing.
                for (Bitmap bitmap : (List<Bitmap>) list) {
                    host.setBackgroundBitmap(bitmap);
                    // Clears the gradient and group choices so the blurred bitmap is the only
                    // background recorded.
                    host.gradientBackground = null;
                    BackgroundData data = host.backgroundData;
                    data.backgroundGroup = null;
                    data.paletteIndex = -1;
                    data.resourceType = BackgroundData.ResourceType.BLURRY;
                    // The blur level is kept in itemIndex.
                    data.itemIndex = 40;
                }
                break;
            }
            case 6: {
                String payloadStr = (String) payload;
                EditToolBarActivity host = (EditToolBarActivity) target;
                // The path and the saving flag are updated before the fragment is told, so
                // anything it reads from the host in onFileSaved is already final.
                host.savedResultPath = payloadStr;
                host.isSaving = false;
                PhotoSaveResultFragment resultFragment = host.saveResultFragment;
                if (resultFragment != null) {
                    resultFragment.onFileSaved();
                }
                break;
            }
            case 7: {
                MakerEditActivity target11 = (MakerEditActivity) target;
                String nextUrl = (String) payload;
                // Reads the image dimensions from the file first, then loads the bitmap at that
                // width and height and hands it to TaskRunnable kind 16 on the UI thread.
                int[] size = BitmapUtils2.getImageSizeFromPath(nextUrl);
                String s = "==> new crop bitmap size,width:" + size[0] + ",height:" + size[1];
                MakerEditActivity.LOG.debug(s);
                PhotoBitmapLoader.getInstance();
                int width = size[0];
                int height = size[1];
                Bitmap bitmap = BitmapUtils2.loadBitmapWithSize(width, height, nextUrl, true);
                target11.runOnUiThread(new app.task.TaskRunnable(16, target11, bitmap));
                break;
            }
            case 8: {
                MakerLayoutActivity host = (MakerLayoutActivity) target;
                Bitmap bmp = (Bitmap) payload;
                // A null bitmap, no selection (-1) or an index past the shorter state list leaves
                // everything unchanged.
                if (bmp != null) {
                    // Bounding by the shorter list keeps both get calls in range: with 3 filter
                    // states and 2 bitmap states, index 2 is rejected.
                    int min = Math.min(host.filterStates.size(), host.bitmapStates.size());
                    if (host.currentIndex != -1 && host.currentIndex < min) {
                        // Both lists receive the same cropped bitmap, so filter and bitmap state
                        // stay in step at currentIndex.
                        host.filterStates.get(host.currentIndex).bitmap = bmp;
                        host.bitmapStates.get(host.currentIndex).bitmap = bmp;
                        host.onAdjustBitmap(bmp, AdjustType.CROP);
                        if (!host.bitmapStates.isEmpty() && host.currentIndex >= 0) {
                            // Rebuilds the filter views, then posts a FilterGroupState carrying
                            // false and the default filter of the selected item.
                            host.initFilterViews();
                            FilterItemInfo defaultFilterItemInfo =
                                    host.bitmapStates.get(host.currentIndex).filterData.getDefaultFilterItemInfo();
                            EventBus.getDefault().post(new FilterGroupState(false, defaultFilterItemInfo));
                        }
                    }
                }
                break;
            }
            // Builds the cutout off the UI thread, then shows the subject on the UI thread. The
            // ratio is the smaller of source over bmp2 per side: source 1000x800 and bmp2 500x500
            // give min(2.0, 1.6) = 1.6.
            case 9: {
                BitmapCallback bc = (BitmapCallback) target;
                Bitmap bmp2 = (Bitmap) payload;
                float min = Math.min(bc.fragment.srcBitmap.getWidth() * 1.0F / (bmp2.getWidth() * 1.0F),
                        bc.fragment.srcBitmap.getHeight() * 1.0F / (bmp2.getHeight() * 1.0F));
                Matrix matrix = android.support.v4.media.a_2.d(min, min);
                Bitmap scaled = Bitmap.createBitmap(bmp2, 0, 0, bmp2.getWidth(), bmp2.getHeight(), matrix, false);
                // The alpha-only mask comes from the scaled cutout, so it has the cutout's scaled
                // size, not the source's.
                Bitmap mask = scaled.extractAlpha();
                BlurEditFragment fragment = bc.fragment;
                // removeBgBitmap is the source masked to the scaled cutout; removeFgBitmap, built
                // below, is the opposite: the source with those pixels cleared.
                fragment.removeBgBitmap = ImageMasker.maskBitmap(fragment.srcBitmap, scaled);
                BlurEditFragment current = bc.fragment;
                Bitmap source = current.srcBitmap;
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // Working copies in ARGB_8888 so the pixel reads and writes below handle one known
                // 32-bit format; only the source copy is mutable.
                Bitmap sourceCopy = source.copy(config, true);
                Bitmap maskCopy = mask.copy(config, false);
                int width = sourceCopy.getWidth();
                int height = sourceCopy.getHeight();
                int maskWidth = maskCopy.getWidth();
                int maskHeight = maskCopy.getHeight();
                Bitmap result = Bitmap.createBitmap(width, height, config);
                new Canvas(result).drawBitmap(sourceCopy, 0.0F, 0.0F, new Paint());
                // Both buffers are row-major, so pixel (x, y) sits at y * width + x; the loop
                // below indexes each buffer with its own width.
                int[] pixels = new int[width * height];
                int[] maskPixels = new int[maskWidth * maskHeight];
                sourceCopy.getPixels(pixels, 0, width, 0, 0, width, height);
                maskCopy.getPixels(maskPixels, 0, maskWidth, 0, 0, maskWidth, maskHeight);
                // Clear every source pixel covered by a non-transparent mask pixel.
                for (int y = 0; y < maskHeight; y++) {
                    for (int x = 0; x < maskWidth; x++) {
                        // The mask test keeps only the alpha byte. The x and y checks skip mask
                        // pixels beyond the source, so a 600-wide mask over a 500-wide source
                        // ignores columns 500 to 599.
                        if ((maskPixels[y * maskWidth + x] & ~0xffffff) != 0 && x < width && y < height) {
                            pixels[y * width + x] = 0;
                        }
                    }
                }
                result.setPixels(pixels, 0, width, 0, 0, width, height);
                // Stored off the UI thread; only the masked subject is pushed to a view below.
                current.removeFgBitmap = result;
                ThreadUtils.runOnUiThread(() -> {
                    // As the live path (dispatch.SwitchRunnable kind 9): the subject shows over the
                    // photo once the screen is still there.
                    if (current.getContext() != null) {
                        current.progressBar.setVisibility(View.GONE);
                        current.maskShow.setImageBitmap(current.removeBgBitmap);
                    }
                });
                break;
            }
            case 10: {
                EditCanvasFragment ctx2 = (EditCanvasFragment) target;
                List<?> payloadList = (List<?>) payload;
                GradientBackgroundAdapter adapter = ctx2.gradientAdapter;
                ArrayList items = adapter.backgrounds;
                // Replaces the adapter's existing list contents in place with the payload, then
                // redraws the whole list.
                items.clear();
                items.addAll(payloadList);
                adapter.notifyDataSetChanged();
                break;
            }
            case 11: {
                BackgroundPickerCallback cb = (BackgroundPickerCallback) target;
                Bitmap bmp3 = (Bitmap) payload;
                // Wraps the bitmap in a BitmapDrawable and reports it to the picker's fragment as
                // a BLUR background change.
                BitmapDrawable drawable = new BitmapDrawable(bmp3);
                BackgroundResourceType type = BackgroundResourceType.BLUR;
                cb.fragment.postBackgroundChange(drawable, type);
                break;
            }
            case 12: {
                PosterView castedPoster = (PosterView) target;
                Bitmap bmp4 = (Bitmap) payload;
                BasePosterItem currentPhotoItemView = castedPoster.currentPhotoItemView;
                // With no current photo item, the bitmap is dropped.
                if (currentPhotoItemView != null) {
                    currentPhotoItemView.setBitmap(bmp4);
                }
                break;
            }
            case 13: {
                // Kinds 13 and 14 and the default case only cast target and payload and pass them
                // as arguments to a static call.
                TpatSender sender = (TpatSender) target;
                String reason = (String) payload;
                TpatSender.b(sender, reason);
                break;
            }
            case 14: {
                ActivityManager.a((Context) target, (ActivityManager) payload);
                break;
            }
            default: {
                HyBidEndCardView.c((HyBidEndCardView) target, (CloseButtonListener) payload);
                break;
            }
        }

    }
}
