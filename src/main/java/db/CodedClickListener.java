/*
 * Routes a view click to one of thirty behaviours chosen by the action id. Each branch casts the
 * stored target to the type it expects and acts on it. Branches variously close a screen, forward
 * a list-row selection to its adapter and listener, log an analytics event through EventTracker,
 * or open another screen. Selection branches save the old position, store the new one and refresh
 * the affected rows. The listener itself holds only the two final fields set at construction.
 */
package db;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.minebex.editor.main.developer.DeveloperBasicActivity;
import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.minebex.editor.main.ui.SettingsActivity;
import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.welvelix.common.permissionguide.activity.PermissionGuideRegistry;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;
import com.welvelix.license.business.model.ThinkSku;
import com.welvelix.photoeditor.ai.common.TutorialBaseDialog;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeFilterInfo;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;
import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.components.effects.fragments.MirrorFragmentListener;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxGroupInfo;
import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxInfo;
import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;
import com.welvelix.photoeditor.components.effects.neon.data.NeonInfo;
import com.welvelix.photoeditor.components.graffiti.view.GraffitiDrawView;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.view.FaceDetectionView;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;

import java.util.HashMap;
import java.util.Objects;

import app.aitools.AIEyesFragment;
import aistyle.AiStyleAdapter;
import app.remove.RemoveGuideFragment;
import ads.helper.ProTrialHost;
import app.ui.base.BaseStepActivity;
import app.purchase.PurchaseLicenseController;
import app.ads.admob.ActionDispatcher;
import app.ads.admob.CallbackBridge;
import app.cutout.guide.CutoutGuideFragment;
import app.doubleexpose.DoubleExposeCategoryAdapter;
import app.graffiti.GraffitiTypeTagAdapter;
import app.graffiti.GraffitiEditFragment;
import io.GraffitiItem;
import app.license.LicenseManager;
import app.lightfx.ui.LightFxTabAdapter;
import app.listener2.ForwardingListener;
import app.log2.Logger;
import app.mirror.MirrorAdapter;
import neon2.NeonCategoryAdapter;
import app.global.TimeFormatHelper;
import ui.thinklist.PushOperationItem;
import tracking.EventTracker;
import util.CollectionUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Click listener shared by several screens; the action id given at construction selects
 * what a click does with the target object.
 */
public final class CodedClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: ids 0 to 28 have their own cases, and any other value falls
     * to the default, which treats the target as a ChangeBackgroundActivity.
     */
    public final int actionId;
    /**
     * Must have the type that the chosen branch casts to; a mismatch throws ClassCastException on
     * the first click.
     */
    public final Object target;

    public CodedClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = actionId;
        // editor is only assigned in case 2. index starts at 0 and serves both as the launch_times
        // fallback in case 4 and as the starting search position in case 22.
        SharedPreferences.Editor editor = null;
        int index = 0;
        switch (id) {
            case 0: {
                com.google.android.exoplayer2.ui.d_2 controlView =
                        ((com.google.android.exoplayer2.ui.d_2.i_2) target).this$0$;
                com.google.android.exoplayer2.ui.d_2.Player player = controlView.j0;
                // When the control view's j0 is null, nothing happens, not even the dismissal of
                // m.
                if (player != null) {
                    com.google.android.exoplayer2.ui.d_2.Parameters parameters = player.n();
                    controlView.j0.g(parameters.a()
                            .b(3)
                            .c()
                            .a());
                    controlView.m.dismiss();
                }
                return;
            }
            case 1: {
                // Delegates the whole click to the toolbar helper, passing the clicked view along.
                ToolbarOverflowHelper.handleClick((ToolbarOverflowHelper) target, view);
                return;
            }
            case 2: {
                DeveloperBasicActivity.CountryCodeDialogFragment dialog =
                        (DeveloperBasicActivity.CountryCodeDialogFragment) target;
                int defaultValue = DeveloperBasicActivity.CountryCodeDialogFragment.DEFAULT_VALUE;
                DeveloperBasicActivity activity = (DeveloperBasicActivity) dialog.getActivity();
                String input = dialog.countryCodeInput.getText().toString();
                // An empty field shakes and the dialog stays open. The check runs before trimming,
                // so input made only of spaces passes and is stored as an empty string.
                if (TextUtils.isEmpty(input)) {
                    Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                    dialog.countryCodeInput.startAnimation(shake);
                } else {
                    // Example: " us " is stored as "US".
                    String region = input.trim().toUpperCase();
                    // This is the same "main" file that case 4 reads
                    // launch_times from.
                    SharedPreferences preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (preferences != null) {
                        editor = preferences.edit();
                    }
                    if (editor != null) {
                        editor.putString("fake_region", region);
                        editor.apply();
                    }
                    // apply updates the in-memory preferences at once, so initItems, which runs
                    // next, can already read the new value; the dialog closes last.
                    activity.initItems();
                    dialog.dismiss();
                }
                return;
            }
            case 3: {
                Fragment fragment = (LicenseManager) target;
                int defaultIndex = LicenseManager.DEFAULT_INDEX;
                Activity activity = (ProLicenseUpgradeActivity) fragment.getActivity();
                // getActivity is null once the fragment is detached, and in that case the click
                // does nothing.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 4: {
                ProLicenseUpgradeActivity activity = (ProLicenseUpgradeActivity) target;
                // Without a selected SKU the click does nothing at all: no purchase starts and no
                // event is logged.
                if (activity.selectedSku != null) {
                    PurchaseLicenseController controller = PurchaseLicenseController
                            .getInstance(activity);
                    ThinkSku sku = activity.selectedSku;
                    String source = activity.fromSource;
                    // A missing source falls back to "Common", here and again for the
                    // purchase_scene event value.
                    if (source == null) {
                        source = "Common";
                    }
                    // The upgrade is started before the IAP_Begin event is built and logged.
                    controller.startUpgrade(activity, sku, source, activity.purchaseCallback);
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> params = new HashMap<>();
                    String scene = activity.fromSource;
                    if (scene == null) {
                        scene = "Common";
                    }
                    params.put("purchase_scene", scene);
                    ThinkSku currentSku = activity.currentSku;
                    String purchaseType;
                    // purchase_type is taken from currentSku, not from the SKU passed to
                    // startUpgrade: null gives UNKNOWN, ProSubs gives subs, and any other type
                    // gives inapp.
                    if (currentSku == null) {
                        purchaseType = "UNKNOWN";
                    } else {
                        ThinkSku.SkuType proSubs = ThinkSku.SkuType.ProSubs;
                        if (currentSku.mSkuType == proSubs) {
                            purchaseType = "subs";
                        } else {
                            purchaseType = "inapp";
                        }
                    }
                    params.put("purchase_type", purchaseType);
                    params.put("install_days_count", TimeFormatHelper.getInstallDays(activity));
                    SharedPreferences preferences = activity.getSharedPreferences("main", 0);
                    // If no preferences object is returned, the value falls back to index, which
                    // is still 0 at this point.
                    params.put("launch_times",
                            preferences != null ? preferences.getInt("launch_times", 0) : index);
                    tracker.trackEvent("IAP_Begin", params);
                }
                return;
            }
            case 5: {
                SettingsActivity activity = (SettingsActivity) target;
                int defaultValue = SettingsActivity.DEFAULT_VALUE;
                activity.getClass();
                CollectionUtils2.startFromActivity(activity, "setting");
                return;
            }
            case 6: {
                Fragment fragment = (FlexibleUpdateByGpDialogActivity.FlexibleUpdateDialogFragment) target;
                int requestCode = FlexibleUpdateByGpDialogActivity.FlexibleUpdateDialogFragment.REQUEST_CODE;
                // Play Core's completeUpdate installs a flexible update that has already been
                // downloaded; requireContext throws if the fragment is no longer attached.
                com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(fragment.requireContext()).completeUpdate();
                return;
            }
            case 7: {
                CommonAnimGuideEnableDialogActivity activity = (CommonAnimGuideEnableDialogActivity) target;
                int requestCode = CommonAnimGuideEnableDialogActivity.REQUEST_CODE;
                // Cases 7 to 10 do nothing but finish their activity.
                activity.finish();
                return;
            }
            case 8: {
                Activity activity = (PermissionRequestAutoCloseActivity) target;
                PermissionGuideRegistry guides = PermissionRequestAutoCloseActivity.GUIDES;
                activity.finish();
                return;
            }
            case 9: {
                Activity activity = (RuntimePermissionRequestActivity) target;
                Logger logger = RuntimePermissionRequestActivity.LOG;
                activity.finish();
                return;
            }
            case 10: {
                BaseStepActivity activity = (BaseStepActivity) target;
                int noAnimation = BaseStepActivity.NO_ANIMATION;
                activity.finish();
                return;
            }
            case 11: {
                PushOperationItem item = (PushOperationItem) target;
                PushOperationItem.OnItemClickListener listener = item.itemClickListener;
                // With no listener registered the click is dropped; otherwise the item's position
                // and id are passed on.
                if (listener != null) {
                    listener.onItemClick(item.getPosition(), item.getId());
                }
                return;
            }
            case 12: {
                TitleBar titleBar = (TitleBar) target;
                int defaultIndex = TitleBar.DEFAULT_VALUE;
                titleBar.getClass();
                // Sets View title mode on every click, whatever mode the bar was in before.
                titleBar.setTitleMode(TitleBar.TitleMode.View);
                return;
            }
            case 13: {
                AdvancedFeedbackActivity activity = (AdvancedFeedbackActivity) target;
                String content = activity.contentEditText.getText().toString().trim();
                // The checks run in order and stop at the first failure: content under 10
                // characters after trimming, then no feedback type chosen, then an empty contact
                // field, which asks for confirmation instead of blocking. Example: "  too short "
                // trims to 9 characters and shows the too-short toast with 10 as the minimum.
                if (TextUtils.isEmpty(content) || content.length() < 10) {
                    String message = activity.getString(R.string.toast_too_less_feedback_content, Integer.valueOf(10));
                    activity.showToast(message);
                } else if (activity.typeAdapter.selectedItems.isEmpty()) {
                    String message = activity.getString(R.string.toast_no_feedback_type_selected);
                    activity.showToast(message);
                } else if (TextUtils.isEmpty(activity.contactEditText.getText())) {
                    ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(activity);
                    builder.setMessage(R.string.request_contact_mail);
                    // The Yes and No buttons are wired to two different listener classes, built
                    // with ids 0 and 2.
                    builder.setPositiveButton(com.ironsource.sdk.mediation.R.string.yes,
                            new app.ui.listener.DialogClickListener(activity, 0));
                    builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.no,
                            new app.dispatch2.DialogClickListener(activity, 2));
                    builder.create().show();
                } else {
                    activity.submitFeedback();
                }
                return;
            }
            case 14: {
                androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) target;
                Logger logger = Logger.create("ProBannerHelper");
                ProLicenseBannerType proLicenseBannerType = ProLicenseBannerType.ENHANCE;
                // The upgrade screen opens only when the app config has a feature config;
                // otherwise the click does nothing.
                if (ApplicationDelegateManager.instance.appConfig.featureConfig != null) {
                    ProLicenseUpgradeActivity.launch(host, "edit_banner_pro");
                }
                return;
            }
            case 15: {
                DialogFragment dialog = (ProTrialHost.ProOrVideoDialog) target;
                int defaultIndex = ProTrialHost.ProOrVideoDialog.UNSET_VALUE;
                dialog.dismiss();
                // The dialog is dismissed first, then the close event is logged with no
                // parameters.
                EventTracker tracker = EventTracker.getInstance();
                tracker.trackEvent("close_unlock_4_use", null);
                return;
            }
            case 16: {
                TutorialBaseDialog dialog = (TutorialBaseDialog) target;
                int initialIndex = TutorialBaseDialog.initialIndex;
                dialog.getClass();
                EventTracker tracker = EventTracker.getInstance();
                HashMap<String, Object> hashMap = new HashMap<>();
                String functionName = dialog.functionName;
                // Records the dialog's functionName under the key "function"; the dialog is
                // dismissed only after the event is logged.
                hashMap.put("function", functionName);
                tracker.trackEvent("CLK_GuideOK", hashMap);
                dialog.dismiss();
                return;
            }
            case 17: {
                Fragment removeGuideFragment = (RemoveGuideFragment) target;
                Logger logger = RemoveGuideFragment.log;
                Context context = removeGuideFragment.getContext();
                ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                CollectionUtils2.startFromContext(context, "remove");
                return;
            }
            case 18: {
                CutoutGuideFragment fragment = (CutoutGuideFragment) target;
                int defaultIndex = CutoutGuideFragment.defaultIndex;
                fragment.showGuideStep();
                return;
            }
            case 19: {
                DoubleExposeCategoryAdapter.CategoryViewHolder categoryViewHolder =
                        (DoubleExposeCategoryAdapter.CategoryViewHolder) target;
                DoubleExposeCategoryAdapter doubleExposeCategoryAdapter = (DoubleExposeCategoryAdapter) categoryViewHolder.getBindingAdapter();
                // Clicking the category that is already selected does nothing.
                if (doubleExposeCategoryAdapter.selectedPosition != categoryViewHolder.getBindingAdapterPosition()) {
                    int bindingAdapterPosition = categoryViewHolder.getBindingAdapterPosition();
                    // The new position is stored even when it is -1 (a holder that is not bound),
                    // but the listener work and the refresh run only for a real position.
                    doubleExposeCategoryAdapter.selectedPosition = bindingAdapterPosition;
                    if (bindingAdapterPosition >= 0) {
                        DoubleExposeCategoryAdapter.Listener listener = doubleExposeCategoryAdapter.listener;
                        if (listener != null) {
                            DoubleExposeFilterInfo doubleExposeFilterInfo =
                                    doubleExposeCategoryAdapter.items.get(bindingAdapterPosition);
                            // The listener is cast to a CallbackBridge whose target is the
                            // DoubleExposeFragment. The fragment takes the clicked item's model
                            // type, and the filter is rebuilt only when captureBitmap returns a
                            // bitmap.
                            DoubleExposeFragment doubleExposeFragment =
                                    (DoubleExposeFragment) ((CallbackBridge) listener).target;
                            Logger logger = DoubleExposeFragment.LOG;
                            doubleExposeFragment.getClass();
                            EventTracker.getInstance().trackEvent("CLK_UseMelsaLio", null);
                            doubleExposeFragment.currentModelType = doubleExposeFilterInfo.modelType;
                            Bitmap bitmap = doubleExposeFragment.captureBitmap();
                            if (bitmap != null) {
                                doubleExposeFragment.filterView.setFilter(
                                        doubleExposeFragment.createFilter(bitmap, doubleExposeFragment.currentModelType));
                            }
                        }
                        // Runs whether or not a listener exists and redraws every row, so the old
                        // highlight clears.
                        doubleExposeCategoryAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 20: {
                DialogFragment dialog = (EditMotionFragment) target;
                Logger logger = EditMotionFragment.logger;
                dialog.getClass();
                EventTracker.getInstance().trackEvent("CLK_ExitMotion", null);
                // dismissAllowingStateLoss does not throw when the state has already been saved;
                // the exit event is logged before it.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 21: {
                NeonEditFragment fragment = (NeonEditFragment) target;
                Logger logger = NeonEditFragment.LOG;
                fragment.applyNeon(false);
                return;
            }
            case 22: {
                LightFxTabAdapter.TabViewHolder holder = (LightFxTabAdapter.TabViewHolder) target;
                LightFxTabAdapter adapter = (LightFxTabAdapter) holder.getBindingAdapter();
                // The old tab is saved and the new position stored before the -1 check. An unbound
                // holder therefore leaves selectedTab at -1 and returns before the row refreshes
                // below.
                adapter.previousTab = adapter.selectedTab;
                int position = holder.getBindingAdapterPosition();
                adapter.selectedTab = position;

                if (position < 0) {
                    return;
                }
                LightFxTabAdapter.TabSelectionListener listener = adapter.lightFxAdapter;
                if (listener != null) {
                    LightFxGroupInfo group = adapter.groups.get(position);
                    // movedBack stays true unless the new tab has a higher index than the previous
                    // one, so clicking the same tab also counts as moving back.
                    boolean movedBack = true;
                    if (adapter.selectedTab > adapter.previousTab) {
                        movedBack = false;
                    }
                    ForwardingListener forwardingListener = (ForwardingListener) listener;
                    final LightFxFragment fragment = (LightFxFragment) forwardingListener.target;
                    if (group != null) {
                        String targetLightFxName = group.name;
                        int targetIndex = -1;
                        // Linear search from 0 for the first tool whose categoryGuid equals the
                        // group name.
                        for (; index < fragment.infoList.size(); index++) {
                            String queryName = ((LightFxInfo) fragment.infoList.get(index)).categoryGuid;
                            if (Objects.equals(targetLightFxName, queryName)) {
                                targetIndex = index;
                                break;
                            }
                        }

                        // Scrolls one past the match when moving back and five past it when moving
                        // forward. Example: previous tab 1, new tab 3 and a match at 12 give a
                        // scroll to 17; with no match there is no scroll.
                        if (targetIndex != -1) {
                            if (movedBack) {
                                fragment.toolsRecyclerView.scrollToPosition(targetIndex + 1);
                            } else {
                                fragment.toolsRecyclerView.scrollToPosition(targetIndex + 5);
                            }
                        }
                    } else {
                        Logger logger = LightFxFragment.LOG;
                        fragment.getClass();
                    }
                }
                // Both the old and the new tab are refreshed so the highlight moves.
                adapter.notifyItemChanged(adapter.previousTab);
                adapter.notifyItemChanged(adapter.selectedTab);
                return;
            }
            case 23: {
                MirrorAdapter.SourceHolder holder = (MirrorAdapter.SourceHolder) target;
                MirrorAdapter adapter = holder.this$0;
                MirrorAdapter.ItemListener listener = adapter.listener;
                if (listener != null) {
                    // Resets the mirror screen to the source image: it hides the mirror view,
                    // shows srcBitmap, marks SRC as the bitmap in use and clears the edited flag.
                    EditMirrorFragment mirrorFragment = ((MirrorFragmentListener) listener).mirrorFragment;
                    mirrorFragment.mirrorView.setVisibility(View.GONE);
                    mirrorFragment.srcImageView.setVisibility(View.VISIBLE);
                    mirrorFragment.srcImageView.setImageBitmap(mirrorFragment.srcBitmap);
                    mirrorFragment.useBitmapType = EditMirrorFragment.USE_BITMAP_TYPE.SRC;
                    mirrorFragment.viewModel.setEdited(false);
                }
                // The selection is updated and all rows are redrawn even when no listener is set;
                // the position can be -1 for a holder that is not bound.
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                adapter.notifyDataSetChanged();
                return;
            }
            case 24: {
                NeonCategoryAdapter.CategoryViewHolder holder = (NeonCategoryAdapter.CategoryViewHolder) target;
                NeonCategoryAdapter adapter = (NeonCategoryAdapter) holder.getBindingAdapter();
                // Clicking the selected category again returns before any state changes.
                if (adapter.selectedIndex == holder.getBindingAdapterPosition()) {
                    return;
                }
                adapter.previousIndex = adapter.selectedIndex;
                int position = holder.getBindingAdapterPosition();
                adapter.selectedIndex = position;
                NeonCategoryAdapter.CategoryClickListener listener = adapter.categoryClickListener;
                if (listener != null) {
                    // When a listener is set, an unbound holder (-1) returns here after the
                    // indices were already updated, skipping the row refreshes.
                    if (position < 0) {
                        return;
                    }
                    NeonCategoryInfo category = adapter.categories.get(position);

                    int selectedIndex = adapter.selectedIndex;
                    int previousIndex = adapter.previousIndex;

                    boolean movedBack = true;
                    if (selectedIndex > previousIndex) {
                        movedBack = false;
                    }

                    ActionDispatcher actionDispatcher = (ActionDispatcher) listener;
                    NeonEditFragment neonEditFragment = (NeonEditFragment) actionDispatcher.target;

                    // Nothing scrolls or gets logged until the fragment's neon list holds at least
                    // one item.
                    if (neonEditFragment.neonInfos != null && !neonEditFragment.neonInfos.isEmpty()) {
                        EventTracker.getInstance().trackEvent("CLK_ChangeNeonLabel", null);

                        // The first neon of the category is the scroll anchor; a category with no
                        // neons makes get(0) throw IndexOutOfBoundsException.
                        NeonInfo neonInfo = category.neonInfos.get(0);

                        // indexOf returns -1 for a neon not in the list, which leads to a scroll
                        // to 0 or 4. The offsets match the light-effect tabs: index 20 moving
                        // forward scrolls to 25.
                        int neonIndex = neonEditFragment.neonInfos.indexOf(neonInfo);

                        if (movedBack) {
                            neonEditFragment.binding.rvNeonContentView.scrollToPosition(neonIndex + 1);
                        } else {
                            neonEditFragment.binding.rvNeonContentView.scrollToPosition(neonIndex + 5);
                        }
                    }
                }

                // These refreshes also run when no listener is set.
                adapter.notifyItemChanged(adapter.selectedIndex);
                adapter.notifyItemChanged(adapter.previousIndex);
                return;
            }
            case 25: {
                GraffitiTypeTagAdapter.TagViewHolder holder = (GraffitiTypeTagAdapter.TagViewHolder) target;
                int type = GraffitiTypeTagAdapter.TagViewHolder.TYPE;
                int position = holder.getBindingAdapterPosition();
                GraffitiTypeTagAdapter adapter = (GraffitiTypeTagAdapter) holder.getBindingAdapter();
                // The position is stored even when it is -1. The pager moves and the rows refresh
                // only for a bound holder, so tag position n must match pager page n.
                adapter.selectedPosition = position;
                if (position >= 0) {
                    adapter.viewPager.setCurrentItem(position);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 26: {
                GraffitiEditFragment fragment = (GraffitiEditFragment) target;
                GraffitiDrawView drawView = fragment.drawView;
                // Locks the draw view so that both stacks and the cache redraw change together.
                synchronized (drawView) {
                    if (!drawView.drawnItems.isEmpty()) {
                        EventTracker.getInstance().trackEvent("CLK_UndoLastStep", null);

                        // The popped item is kept on undoneItems instead of being discarded.
                        GraffitiItem item = drawView.drawnItems.pop();
                        drawView.undoneItems.push(item);
                    }
                    // The cache is redrawn even when there was nothing to undo.
                    drawView.redrawCache();
                }
                // The undo and redo controls are refreshed after the lock is released.
                fragment.updateUndoRedo();
                return;
            }
            case 27: {
                AiStyleAdapter.StyleViewHolder holder = (AiStyleAdapter.StyleViewHolder) target;
                int headerType = AiStyleAdapter.StyleViewHolder.HEADER_TYPE;
                int position = holder.getAdapterPosition();
                // A -1 adapter position means the holder is not bound, so the click is ignored.
                if (position < 0) {
                    return;
                }
                AiStyleAdapter adapter = holder.adapter;
                // Position 0 always reselects and notifies the listener, even when it is already
                // selected; any other position is ignored if it is already selected. The listener
                // gets the new position, the previous one and false.
                if (position == 0) {
                    adapter.previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    AiStyleAdapter.OnStyleSelectedListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onSelectionChanged(position, adapter.previousPosition, false);
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.notifyItemChanged(adapter.previousPosition);
                } else {
                    int selected = adapter.selectedPosition;
                    if (selected == position) {
                        return;
                    }
                    adapter.previousPosition = selected;
                    adapter.selectedPosition = position;
                    AiStyleAdapter.OnStyleSelectedListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onSelectionChanged(position, adapter.previousPosition, false);
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.notifyItemChanged(adapter.previousPosition);
                }
                return;
            }
            case 28: {
                AIEyesFragment fragment = (AIEyesFragment) target;
                FaceDetectionView faceView = fragment.faceView;
                HashMap detectedFaces = faceView.detectedFaces;
                // The selected face's entry is dropped and the view redrawn only when the map
                // exists.
                if (detectedFaces != null) {
                    detectedFaces.remove(Integer.valueOf(faceView.selectedFaceIndex));
                    faceView.invalidate();
                }
                // The current face's result flag is set to false and the result view is shown
                // whether or not the map existed.
                fragment.resultFlags.put(fragment.currentFaceIndex, Boolean.FALSE);
                fragment.setResultVisible(true);
                EventTracker tracker = EventTracker.getInstance();
                tracker.trackEvent("CLK_OriginalDetectedFace", null);
                // When the face view reports a cache size of 0, Next is disabled and the output
                // goes back to the original bitmap.
                if (fragment.faceView.getCacheBitmapSize() == 0) {
                    fragment.nextButton.setEnabled(false);
                    fragment.outputBitmap = fragment.originalBitmap;
                }
                // hasChanges is cleared in every case, after all the other updates.
                fragment.hasChanges.setValue(false);
                return;
            }
            default: {
                ChangeBackgroundActivity activity = (ChangeBackgroundActivity) target;
                Logger logger = ChangeBackgroundActivity.LOG;
                // Every id without its own case lands here and hides the tip area.
                activity.hideTipArea();
                return;
            }
        }
    }
}
