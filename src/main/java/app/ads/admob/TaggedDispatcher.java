/*
 * Routes many listener interfaces through one class keyed by kind: each method casts target to the
 * type its caller uses and acts for it. It covers config key checks, AI query results, poster tag
 * loading and filtering, settings row taps, and handing a saved edit to the correction screen. No
 * method checks kind, so the caller must pair each kind with the right target or the cast fails.
 * The settings handler is the largest; it maps row ids to screens, dialogs, a share intent, a
 * permission request and a widget pin.
 */
package app.ads.admob;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.ai.enhance.view.ImageComparedView;
import app.dialog2.EndDialogFragment;
import android.content.Intent;
import permission.PermissionUtils;

import androidx.core.app.ActivityCompat;
import storage.PermissionHelper;

import com.minebex.editor.main.ui.SettingsActivity;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.main.hd.configs.PictureQualityType;
import com.welvelix.feedback.ui.activity.FeedbackActivity;
import com.welvelix.photoeditor.main.ui.activity.AboutActivity;
import com.welvelix.photoeditor.main.ui.activity.ChooseLanguageActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.PrivacyPolicyActivity;
import com.welvelix.photoeditor.main.ui.activity.TutorialActivity;
import com.welvelix.photoeditor.main.ui.activity.developer.DeveloperMainMenuActivity;
import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import ai.AiCallback;
import app.adapter.FilterAdapter;
import app.ai.parse.ParseQueryTask;
import app.callbacks.ExitDialogClickListener;
import app.config2.KeyResolver;
import app.global.AppInfo;
import app.global.BackgroundPrefs;
import app.main.util.AppRateHelper;
import com.welvelix.photoeditor.poster.model.PosterFilterConditionsItem;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import tag.TagLoader;
import tracking.EventTracker;
import ui.thinklist.PushOperationItem;

/**
 * One callback object that the shrinker merged out of several features' listeners; kind tells
 * which caller made it and what target is.
 *
 * <p>Kinds handed to types that the tree does not define yet (Melsa-Lio and motion progress
 * cancel 15 and 16, poster-center entry ad 23, filter tabs 27) are not
 * handled here; see the dispatchers2 report. The enhance compare line (12) only holds target.
 */
public final class TaggedDispatcher implements KeyResolver.KeyChecker,
        ParseQueryTask.ResultCallback,
        PushOperationItem.OnItemClickListener,
        TagLoader.TagLoadListener,
        FilterAdapter.FilterListener,
        ImageComparedView.OuterLayerViewCenterChangeListener,
        AdsManager.NativeAdLoadListener,
        save.SaveCallback {
    /**
     * Cast by each method to a JSONObject, AiCallback, activity or fragment, depending on kind.
     */
    public final Object target;
    public final int kind;

    /**
     * Neither argument is validated; a wrong target fails only when a callback casts it.
     */
    public TaggedDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 8: a config key is usable when the loaded config object holds it. */
    @Override
    public boolean isAvailable(String key) {
        // Presence alone counts, so a key mapped to JSON null still reports as available.
        return ((JSONObject) target).has(key);
    }

    /** Kind 14: a parsed SD query response goes to the poller's result callback. */
    @Override
    public void onResult(ResultInfo info) {
        ((AiCallback) target).onSuccess2(info);
    }

    /** Kind 24: the poster tags are loaded, so the poster groups can be listed. */
    @Override
    public void onCompleted() {
        ((PosterCenterActivity) target).loadPosterGroups();
    }

    /**
     * Kind 26: the poster filter's number row changed: its chosen numbers are what the filter
     * button matches the posters' photo counts against, as the ratio row's ratios.
     */
    @Override
    public void onFilterChanged(ArrayList<PosterFilterConditionsItem> selectedItems) {
        app.dialog3.PosterFilterDialogFragment fragment = (app.dialog3.PosterFilterDialogFragment) target;
        // The selected list is kept as given, not copied. pendingItems is replaced with a new list
        // each time rather than cleared, so any reference to the old list keeps its old contents.
        fragment.numberFilterItems = selectedItems;
        fragment.pendingItems = new ArrayList<>();
        for (PosterFilterConditionsItem item : selectedItems) {
            // Only NUMBER conditions add to pendingItems. For example, selecting a NUMBER item
            // with 3 and a ratio item leaves pendingItems as [3].
            if (item.posterFilterType == PosterFilterConditionsItem.PosterFilterType.NUMBER) {
                fragment.pendingItems.add(item.filterConditionNumber);
            }
        }
    }

    /**
     * Kind 7: a settings row was tapped; each row opens its screen or dialog.
     */
    @Override
    public void onItemClick(int position, int id) {
        SettingsActivity activity = (SettingsActivity) target;
        // The switch is on id, not position, so the order of rows on screen does not change what a
        // tap does. Ids without a case do nothing.
        switch (id) {
            case 12: {
                LinkedHashMap<String, String> options = new LinkedHashMap<>();
                // LinkedHashMap keeps the enum's declaration order, mapping each constant's name
                // to its display string. The stored picture quality is passed as the current key.
                for (PictureQualityType type : PictureQualityType.values()) {
                    options.put(type.name(), activity.getString(type.getTypeRes()));
                }
                activity.showOptionDialog(SettingsActivity.OptionType.quality,
                        activity.getString(R.string.picture_quality), options,
                        BackgroundPrefs.getPictureQuality(activity));
                break;
            }
            case 13:
                // The folder picker needs storage access; the grant comes back through
                // onRequestPermissionsResult as request 12, which opens the picker.
                if (PermissionUtils.hasPermissions(activity, PermissionHelper.getStoragePermissions())) {
                    activity.showFolderPicker();
                } else {
                    ActivityCompat.requestPermissions(activity, PermissionHelper.getStoragePermissions(), 12);
                }
                break;
            case 15:
                activity.startActivity(new Intent(activity, ToolbarSettingActivity.class));
                break;
            case 16:
                activity.startActivity(new Intent(activity, TutorialActivity.class));
                break;
            case 21:
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case 22:
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                break;
            case 23: {
                // The app's share text and link, as ShareAppDialogFragment.shareText sends them.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The share URL fills the string resource's format argument, so that resource must
                // contain a placeholder for it.
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.new_msg_app_share, AppInfo.getShareUrl()));
                // No chooser is wrapped around the intent; the system decides how the send target
                // is picked.
                activity.startActivity(shareIntent);
                break;
            }
            case 24:
                AppRateHelper.showAppRateDialog(activity, AppRateDialogFragment.SourceType.SetRate);
                break;
            case 25:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            case 26:
                activity.startActivity(new Intent(activity, DeveloperMainMenuActivity.class));
                break;
            case 27:
                activity.startActivity(new Intent(activity, ChooseLanguageActivity.class));
                break;
            case 28: {
                // As the end dialog's go button opens Instagram: the dialog is added, its go button
                // tapped, and the dialog taken off again.
                EndDialogFragment end = new EndDialogFragment();
                end.show(activity.getSupportFragmentManager(), null);
                // Running the pending transactions makes the dialog's view exist now, so
                // requireView on the next line does not throw.
                activity.getSupportFragmentManager().executePendingTransactions();
                end.requireView().findViewById(R.id.btn_dialog_fragment_go_ins).performClick();
                // Dismissing with state loss allowed lets this run even after the activity has
                // saved its state.
                end.dismissAllowingStateLoss();
                break;
            }
            case 37:
                // As the exit dialog's widget entry: the launcher is asked to pin the collage widget.
                ExitDialogClickListener.requestCollageWidgetPin(activity);
                break;
            default:
                break;
        }
    }

    /**
     * A native ad for the download dialog (kind 25) finished loading. Which layout and scene it was shown with is not in
     * the tree, so it is not shown.
     */
    @Override
    public void onNativeAdLoaded() {
    }

    /**
     * Kind 22: the edit page saved its photo for the correction screen, which opens on that file
     * (free crop, PNG) and returns under request code 100, as from the single-photo editor.
     */
    @Override
    public void onSaveResult(android.graphics.Bitmap bitmap, String path) {
        com.welvelix.photoeditor.main.ui.activity.MakerEditActivity activity =
                (com.welvelix.photoeditor.main.ui.activity.MakerEditActivity) target;
        // The reload view is hidden before the path check, so it goes away even when the save
        // produced no file.
        activity.reloadView.setVisibility(android.view.View.GONE);
        // A null or empty path means nothing was saved, and the correction screen is not opened.
        if (path == null || path.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, com.welvelix.photoeditor.main.ui.activity.CorrectionActivity.class);
        intent.putExtra("com.welvelix.ucrop.InputUri", android.net.Uri.fromFile(new java.io.File(path)));
        // The output name uses the current time in milliseconds, so each run targets a new file in
        // the temp directory.
        intent.putExtra("com.welvelix.ucrop.OutputUri", android.net.Uri.fromFile(new java.io.File(
                app.assets.PathHelper.getTempDir(), "crop_" + System.currentTimeMillis() + ".png")));
        intent.putExtra("com.welvelix.ucrop.FreeStyleCrop", true);
        // The compression format is passed by its enum name, PNG, not as the enum value itself.
        intent.putExtra("com.welvelix.ucrop.CompressionFormatName", android.graphics.Bitmap.CompressFormat.PNG.name());
        // The activity's result handler must match request code 100 to receive the cropped file.
        activity.startActivityForResult(intent, 100);
    }
}
