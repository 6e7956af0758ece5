/*
 * Handles button clicks for two dialogs, chosen by an integer action code. Action 0 closes the
 * pro/video unlock dialog: non-pro users get a close counter in the "main" preferences and, while
 * under a remote limit, a ProLicenseClosedEvent with the chosen product. Any other code confirms
 * leaving the editor: it requests an interstitial, logs discard or exit events, may clear the
 * draft singleton, and then finishes the activity either at once or through ActivityFinishCallback
 * after an ad.
 */
package ads.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import app.config2.RemoteConfigManager2;
import app.editdialog.ActivityFinishCallback;
import app.editdialog.ExitConfirmDialogFragment;
import app.event.banner.IndexHolder;
import app.assets.ProductBillingLoader;
import app.purchase.ProStatusChecker;
import draft.storage.DraftProject;
import org.greenrobot.eventbus.EventBus;
import events.ProLicenseClosedEvent;
import tracking.EventTracker;

public final class DialogClickListener2 implements View.OnClickListener
{
    /**
     * 0 selects the unlock-dialog branch, and any other value selects the exit-confirm branch.
     */
    public final int action;

    public final ThinkDialogFragment.HostDialogFragment dialog;
    /**
     * Set from the constructor argument named locked. It switches between the pro-upgrade paths
     * and the discard-versus-exit paths below.
     */
    public final boolean isProUser;

    public DialogClickListener2(ThinkDialogFragment.HostDialogFragment horizontal, boolean locked, int action)
    {
        this.action = action;

        dialog = horizontal;
        isProUser = locked;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
                ProTrialHost.VideoUnlockDialog horizontal = (ProTrialHost.VideoUnlockDialog) dialog;
                {

                    boolean isPro = isProUser;
                    if (!isPro)
                    {
                        SharedPreferences sharedPreferences = horizontal.getContext().getSharedPreferences("main", 0);
                        // Remote limit with a default of 2. For example, a stored count of 0 is
                        // below 2, so it becomes 1 and the event is posted. At a count of 2
                        // nothing is stored or posted.
                        if ((sharedPreferences == null ? 0 : sharedPreferences.getInt("key_close_pro_license_count", 0))
                                < RemoteConfigManager2.getInstance().getLong("app_CloseProLicenseLimitCount", 2L))
                        {
                            Context context = horizontal.getContext();
                            SharedPreferences countPreferences = horizontal.getContext().getSharedPreferences("main", 0);
                            int closeCount = countPreferences == null ? 0 : countPreferences.getInt("key_close_pro_license_count", 0);
                            // The count is re-read and incremented by one. A missing key or null
                            // preferences count as 0.
                            closeCount++;
                            SharedPreferences editPreferences = context.getSharedPreferences("main", 0);
                            SharedPreferences.Editor editor = editPreferences == null ? null : editPreferences.edit();
                            if (editor != null)
                            {
                                editor.putInt("key_close_pro_license_count", closeCount);
                                editor.apply();
                            }

                            // The billing loader's sku is preferred, and the dialog's
                            // defaultProduct fills in when that sku is null.
                            if ((horizontal.selectedProduct = ProductBillingLoader.getInstance(horizontal.getContext()).sku) == null)
                            {
                                horizontal.selectedProduct = horizontal.defaultProduct;
                            }
                            EventBus.getDefault().post(new ProLicenseClosedEvent(horizontal.selectedProduct));
                        }
                    }

                    // The dismiss and the close event happen on every action-0 click, whatever the
                    // counter branch did.
                    horizontal.dismiss();
                    EventTracker.getInstance().trackEvent("close_unlock_4_save", null);
                }
                break;
            default:
            {
                // Any action other than 0 assumes the dialog is an ExitConfirmDialogFragment; a different
                // type throws ClassCastException.
                ExitConfirmDialogFragment exitEditDialogFragment = (ExitConfirmDialogFragment) dialog;
                // The interstitial is requested before any tracking or finishing, in both the
                // isProUser and the other case.
                AdManager.showInterstitial("I_CloseEditFunction");
                FragmentActivity baseActivity = exitEditDialogFragment.getActivity();
                if (isProUser)
                {
                    // noPhotoList chooses between the two discard event names. Both carry the
                    // lower-cased item type.
                    if ((((EditToolBarActivity) exitEditDialogFragment.getActivity()).noPhotoList))
                    {
                        EventTracker.getInstance().trackEvent("CLK_DiscardEditDrafts", EventTracker.ParamsBuilder.of(exitEditDialogFragment.itemType.name().toLowerCase()));
                    }
                    else
                    {
                        EventTracker.getInstance().trackEvent("CLK_DiscardEdit", EventTracker.ParamsBuilder.of(exitEditDialogFragment.itemType.name().toLowerCase()));
                    }
                    if (baseActivity instanceof EditToolBarActivity)
                    {
                        final EditToolBarActivity secondHomeActivity = (EditToolBarActivity) baseActivity;
                        if (secondHomeActivity.draftSession != null)
                        {
                            // When a draft session exists, the shared DraftProject instance is
                            // cleared.
                            if (DraftProject.instance != null)
                            {
                                DraftProject.instance = null;
                            }
                        }
                    }
                }
                else
                {
                    if (exitEditDialogFragment.itemType == MainItemType.EDIT)
                    {
                        // Only the EDIT item type posts an IndexHolder with -1.
                        EventBus.getDefault().post(new IndexHolder(-1));
                    }
                    EventTracker.getInstance().trackEvent("CLK_ConfimExitEdit", EventTracker.ParamsBuilder.of(exitEditDialogFragment.itemType.name().toLowerCase()));
                }
                Context context = exitEditDialogFragment.getContext();
                // With no context (dialog detached) the activity is not finished here.
                if (context != null)
                {
                    // Pro users skip the exit ad and finish at once.
                    if (ProStatusChecker.getInstance(context).isProActive())
                    {
                        if ((baseActivity != null))
                        {
                            baseActivity.finish();
                        }
                    }
                    else
                    {
                        // Non-pro users see the exit interstitial when one is ready, and
                        // ActivityFinishCallback then handles the activity. Otherwise the activity
                        // finishes at once.
                        boolean isFullScreenAdLoaded = AdManager.canShowInterstitial(context, "I_CloseEditFunction");
                        if (isFullScreenAdLoaded)
                        {
                            AdManager.showWithLoading(exitEditDialogFragment.getActivity(), null, new ActivityFinishCallback(baseActivity), "I_CloseEditFunction");
                        }
                        else if ((baseActivity != null))
                        {
                            baseActivity.finish();
                        }
                    }
                }
                break;
            }
        }

    }
}
