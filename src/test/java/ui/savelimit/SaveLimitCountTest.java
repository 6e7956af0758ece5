package ui.savelimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welvelix.license.business.model.LicenseSourceType;
import com.welvelix.license.business.model.LicenseStatus;
import com.welvelix.photoeditor.main.model.MainItemType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.aidialog.AiFunctionBaseDialogFragment;
import app.billing.LicenseManager;
import app.purchase.ProStatusChecker;
import license.LifetimeLicense;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The save limit of the AI tools (AiFunctionBaseDialogFragment.onMainItemClick): a free user's save of a
 * changed picture shows the limit dialog, which counts each showing; a paid account saves without it.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveLimitCountTest {

    /** An AI tool on the tools' base class (the tree holds no subclass of it): it only records the unlock. */
    public static class AiTool extends AiFunctionBaseDialogFragment {
        boolean unlocked;

        @Override
        public void setupContent() {
        }

        @Override
        public void onFeatureUnlocked() {
            unlocked = true;
        }
    }

    @Before
    public void freshAccount() {
        LicenseManager.instance = null;
        ProStatusChecker.instance = null;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
    }

    @After
    public void dropAccount() {
        freshAccount();
    }

    @Test
    public void eachLimitedSaveIsCountedAndAPaidAccountSaves() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        AiTool tool = new AiTool();
        tool.srcBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        tool.resultBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        tool.resultBitmap.eraseColor(Color.RED);
        activity.getSupportFragmentManager().beginTransaction().add(tool, "AiTool").commitNow();

        for (int save = 1; save <= 2; save++) {
            tool.onMainItemClick(MainItemType.ENHANCE);
            shadowOf(Looper.getMainLooper()).idle();
            SaveLimitDialog dialog = (SaveLimitDialog) activity.getSupportFragmentManager().findFragmentByTag("AIFeatureSaveLimitDialog");
            // No free save was credited (app_FreeSaveLimitTimes is 1): the limit state, counted per showing.
            assertEquals(SaveLimitDialog.ButtonState.SaveLimit, dialog.state);
            assertEquals(View.VISIBLE, dialog.normalButton.getVisibility());
            assertEquals(save, SaveLimitDialog.num(activity, MainItemType.ENHANCE, "SaveLimit"));
            dialog.normalButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("AIFeatureSaveLimitDialog"));
        }
        assertFalse(tool.unlocked);

        // The test's own call stands for a purchase that the licence server confirmed.
        LifetimeLicense paid = new LifetimeLicense();
        paid.sourceType = LicenseSourceType.PLAY_PRO_IAB;
        paid.status = LicenseStatus.OK;
        LicenseManager.getInstance(activity).saveLicense(paid);
        tool.onMainItemClick(MainItemType.ENHANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tool.unlocked);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AIFeatureSaveLimitDialog"));
        assertEquals(2, SaveLimitDialog.num(activity, MainItemType.ENHANCE, "SaveLimit"));
    }
}
