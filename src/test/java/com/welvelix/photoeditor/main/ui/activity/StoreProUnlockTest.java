/*
 * Drives a pro sticker through the store preview under Robolectric. Each test clears the three
 * license singletons and sets the device id, then builds the preview from the intent that the
 * store's start helper fires, and follows one path from there. In the first, the pro container
 * leads to the upgrade screen. In the second, a purchase attempt leaves the account free and the
 * container shown. In the third, a license saved through LicenseManager hides the container and
 * starts the download directly. In the last, tapping the rewarded-video button ends with a toast
 * and no unlock. The before and after hooks clear the only shared state, the static instances, so
 * no test sees another's license state held there.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.welvelix.license.business.model.LicenseSourceType;
import com.welvelix.license.business.model.LicenseStatus;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import ads.helper.BaseActivity;
import app.billing.LicenseManager;
import app.purchase.ProStatusChecker;
import app.purchase.PurchaseLicenseController;
import license.LifetimeLicense;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** A pro sticker of the store: pro screen, unpaid purchase, a paid account, and a rewarded unlock with no fill. */
@RunWith(RobolectricTestRunner.class)
public class StoreProUnlockTest {
    /**
     * A new pro sticker is built before every test. Its flags and asset names are passed
     * positionally to StickerItemGroup as they stand.
     */
    private StickerItemGroup sticker;

    @Before
    public void freshAccount() {
        // The singletons hold the previous test's application; each test starts from a new account.
        LicenseManager.instance = null;
        ProStatusChecker.instance = null;
        PurchaseLicenseController.instance = null;
        // A device's ANDROID_ID, from which LicenseManager makes the key of the stored licence.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
        // The pack's guid, pro_sticker_1, is also the key that the reward test looks up in the
        // resource_lock preferences.
        sticker = new StickerItemGroup(false, true, "http://127.0.0.1:9/", "", "pro_sticker_1", "Pro pack", "",
                "stickers/pro_sticker_1", "banner.png", "big.png", "small.png", Collections.singletonList("1.png"),
                Collections.emptyList(), true, false, false, "#FFFFFF");
    }

    @After
    public void dropAccount() {
        // Clearing again after each test keeps the static instances from carrying this test's
        // application into later test classes in the same process.
        freshAccount();
    }

    /** Opens the preview as the store's list does (StoreCenterPreviewActivity.startForSticker). */
    private StoreCenterPreviewActivity openPreview() {
        // A plain Activity serves as the launching context. Its shadow records the intent that
        // startForSticker fires, which is read back next.
        Activity store = Robolectric.buildActivity(Activity.class).setup().get();
        StoreCenterPreviewActivity.startForSticker(store, StoreCenterType.STICKER, sticker);
        Intent intent = shadowOf(store).getNextStartedActivity();
        StoreCenterPreviewActivity preview = Robolectric.buildActivity(StoreCenterPreviewActivity.class, intent).setup().get();
        // Idling the main looper runs work that the preview posted during setup, so the premium
        // container's visibility is settled before the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    @Test
    public void proResourceShowsProScreen() {
        StoreCenterPreviewActivity preview = openPreview();
        assertEquals(View.VISIBLE, preview.mPremiumContainer.getVisibility());
        preview.mPremiumContainer.performClick();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(ProLicenseUpgradeActivity.class.getName(), next.getComponent().getClassName());
        Activity proScreen = Robolectric.buildActivity(ProLicenseUpgradeActivity.class, next).setup().get();
        assertNotNull(proScreen.findViewById(R.id.btn_upgrade));
    }

    @Test
    public void purchaseAttemptEndsUnpaidAndResourceStaysLocked() {
        StoreCenterPreviewActivity preview = openPreview();
        preview.mPremiumContainer.performClick();
        Intent next = shadowOf(preview).getNextStartedActivity();
        ProLicenseUpgradeActivity proScreen = Robolectric.buildActivity(ProLicenseUpgradeActivity.class, next).setup().get();
        // The first ten-second idle lets the upgrade screen's posted setup finish before the
        // button is tapped. The second idle, after the tap, lets the billing attempt reach its
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        proScreen.upgradeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // Play billing has no products to sell here: nothing is bought and the account stays free.
        assertNull(proScreen.selectedSku);
        assertFalse(proScreen.isFinishing());
        assertFalse(ProStatusChecker.getInstance(proScreen).isProActive());
        // The screen is still open, and reopening the preview shows the locked container again.
        // This shows the failed attempt saved nothing that the preview reads.
        StoreCenterPreviewActivity again = openPreview();
        assertEquals(View.VISIBLE, again.mPremiumContainer.getVisibility());
    }

    @Test
    public void paidAccountOpensTheResource() {
        // The test's own call stands for a purchase that the licence server confirmed.
        LifetimeLicense paid = new LifetimeLicense();
        // A PLAY_PRO_IAB source with status OK is what this test saves as a paid lifetime license.
        // It is saved before the preview opens, so the preview finds it while it builds.
        paid.sourceType = LicenseSourceType.PLAY_PRO_IAB;
        paid.status = LicenseStatus.OK;
        LicenseManager.getInstance(RuntimeEnvironment.getApplication()).saveLicense(paid);

        StoreCenterPreviewActivity preview = openPreview();
        assertEquals(View.GONE, preview.mPremiumContainer.getVisibility());
        preview.mDownloadButton.performClick();
        // A null useUnlockDialog shows that the click skipped the unlock offer and went straight
        // to downloading.
        assertNull(preview.useUnlockDialog);
        assertEquals(DownloadState.DOWNLOADING, preview.mStickerItem.getDownloadState());
    }

    @Test
    public void rewardedUnlockWithNoFillGivesNoReward() {
        StoreCenterPreviewActivity preview = openPreview();
        preview.mDownloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BaseActivity.UseUnlockDialog dialog = preview.useUnlockDialog;
        assertNotNull(dialog);

        dialog.getView().findViewById(R.id.btn_reward_watch_video).performClick();
        // Twelve seconds of main-looper time covers the ad load's wait, so the no-fill outcome has
        // been delivered before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        // No ad filled: the wait ends with the dialog's no-video message, nothing is unlocked or downloaded.
        assertEquals(View.GONE, dialog.loadingView.getVisibility());
        assertEquals(preview.getString(R.string.text_load_reward_ads_failed), ShadowToast.getTextOfLatestToast());
        // The resource_lock entry keyed by the guid must not be true. False is also what
        // getBoolean returns when the key is absent.
        assertFalse(preview.getSharedPreferences("resource_lock", 0).getBoolean("pro_sticker_1", false));
        assertFalse(preview.mStickerItem.getDownloadState() == DownloadState.DOWNLOADING);
        assertFalse(ProStatusChecker.getInstance(preview).isProActive());
    }
}
