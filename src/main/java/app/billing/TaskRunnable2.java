/*
 * Wraps one small deferred action in a Runnable: kind picks a switch branch, and target and data
 * are cast to whatever that branch expects, so the constructor arguments must match the chosen
 * kind or run fails with a ClassCastException. The branches apply editor image results, handle a
 * restored purchase inventory, save a compressed bitmap, hide a cover view, bind a sticker,
 * recover from a cutout download failure, and forward to static helpers of third-party classes.
 */
package app.billing;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;
import com.welvelix.photoeditor.ai.AIFeatureActivity;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.DownloadCallback;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarStickerListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.ImageLoader;

import java.io.Serializable;
import java.util.List;

import app.assets.BitmapCompressor;
import app.log2.Logger;
import save.SaveCallback;
import billing.InventoryResult;
import app.callback2.ResultCallback;
import app.photoeditor.sticker.StickerView;
import app.ui.CoverController;
import app.license2.PurchaseView;

import net.pubnative.lite.sdk.utils.PNBitmapDownloader;

/**
 * Runs one of several small tasks, selected by {@code kind}, with a target and a data argument.
 */
public final class TaskRunnable2 implements Runnable {
	/**
	 * Selects the branch in run; any kind not listed, such as 0, falls to the default branch.
	 */
	public final int kind;
	public final Object target;
	public final Object data;

	public TaskRunnable2(int i, Object target, Object obj) {
		this.kind = i;
		this.target = target;
		this.data = obj;
	}

	@Override
	public final void run() {
		int i = TaskRunnable2.this.kind;
		Object obj = TaskRunnable2.this.data;
		Object obj2 = TaskRunnable2.this.target;
		switch (i) {
			// Crop result: a null bitmap is ignored, otherwise it is applied to the editor as a
			// CROP edit.
			case 6: {
				Bitmap localBitmap = (Bitmap) obj;
				Logger logger = MakerEditActivity.LOG;
				MakerEditActivity cropActivity = (MakerEditActivity) obj2;
				cropActivity.getClass();
				if (localBitmap != null) {
					MainItemType itemType = MainItemType.CROP;
					cropActivity.applyEditedBitmap(localBitmap, itemType);
				}
				return;
			}
			// Inventory result: does nothing once the presenter's view is gone; otherwise it
			// closes the loading dialog and handles only the first in-app purchase, or when there
			// is none the first subscription, and reports that nothing was found when both lists
			// are null or empty.
			case 1: {
				InventoryResult inventory = (InventoryResult) obj;
				LicenseUpgradePresenter presenter = (LicenseUpgradePresenter) obj2;
				PurchaseView view = (PurchaseView) presenter.view;
				if (view != null) {
					view.dismissLoadingDialog();
					if (inventory == null) {
						LicenseUpgradePresenter.LOG.debug("user inventory should not be null");
					} else {
						List<Purchase> purchases = inventory.purchases;
						if (purchases != null && !purchases.isEmpty()) {
							LicenseUpgradePresenter.LOG.debug("==> go to handleIabProInAppPurchaseInfo");
							LicenseUpgradePresenter.handleIabProInAppPurchaseInfo(presenter, (Purchase) purchases.get(0));
						} else {
							List<Purchase> subsPurchases = inventory.subscriptions;
							if (subsPurchases != null && !subsPurchases.isEmpty()) {
								LicenseUpgradePresenter.LOG.debug("==> go to SubsPurchases check handleIabProSubPurchaseInfo");
								LicenseUpgradePresenter.handleIabProSubPurchaseInfo(presenter, (Purchase) subsPurchases.get(0));
							} else {
								view.showNoPurchaseFound();
							}
						}
					}
				}
				return;
			}
			// Roles are swapped here: target is the bitmap and data is the SaveCallback.
			// Compression at quality 75 runs on the thread that calls run, and only the result
			// report is moved to the UI thread; a null callback just skips the report.
			case 7: {
				Bitmap localBitmap = (Bitmap) obj2;
				SaveCallback callback = (SaveCallback) obj;
				BitmapCompressor.CompressResult compressResult = BitmapCompressor.compressToFile(localBitmap, 75);
				ThreadUtils.runOnUiThread(() -> { if (callback != null) callback.onSaveResult(compressResult.bitmap, compressResult.path); });
				return;
			}
			case 2: {
				Bitmap localBitmap = (Bitmap) obj;
				Logger logger = AIFeatureActivity.LOG;
				AIFeatureActivity activity = (AIFeatureActivity) obj2;
				activity.showAiFilterFragment(localBitmap);
				return;
			}
			// Hides the cover layout before telling the controller, so its handler runs with the
			// view already gone.
			case 3: {
				CoverController controller = (CoverController) obj2;
				View coverLayout = (LinearLayout) obj;
				int i2 = CoverController.MODE;
				controller.getClass();
				coverLayout.setVisibility(View.GONE);
				controller.onCoverHidden();
				return;
			}
			// Does nothing unless the activity has a selected text; data has to be a TextSticker
			// for the cast to succeed.
			case 5: {
				EditToolBarStickerListener controller = (EditToolBarStickerListener) obj2;
				StickerView localStickerView3 = (StickerView) obj;
				if (controller.activity.selectedText != null) controller.activity.selectedText.bindSticker((app.photoeditor.sticker.TextSticker) localStickerView3);
				return;
			}
			// Download failure: data holds the error, which is logged through toString, and the
			// activity falls back to cutting out its background bitmap locally.
			case 4: {
				DownloadCallback localb = (DownloadCallback) obj2;
				localb.getClass();
				CutoutActivity.LOG.debug("downloadCutoutImage onFailed: " + obj.toString());
				CutoutActivity cutoutActivity = localb.requestListener.activity;
				cutoutActivity.cutoutLocally(cutoutActivity.mBackgroundBitmap);
				return;
			}
			// Kinds 8 to 11 and the default branch pass target and data unchanged to static
			// methods of the named classes; for kind 11 the target is a String.
			case 8:
				BaseAd.a((BaseAd) obj2, (VungleError) obj);
				return;
			case 9:
				FilePreferences.a((FilePreferences) obj2, (Serializable) obj);
				return;
			case 10:
				VungleWebClient.b((VungleWebClient) obj2, (WebView) obj);
				return;
			case 11:
				ImageLoader.b((String) obj2, (ResultCallback) obj);
				return;
			default:
				PNBitmapDownloader.b((PNBitmapDownloader) obj2, (Exception) obj);
				return;
		}
	}
}
