/*
 * Routes clicks from many unrelated screens through one listener. The integer fixed at
 * construction picks a branch, and that branch casts the stored target to the type it expects, so
 * a mismatched target and type throw ClassCastException on the first click. Most branches log an
 * analytics event through the shared EventTracker and then open another screen, close a dialog, or
 * move a RecyclerView adapter's selection and notify it. Most adapter branches read the holder's
 * position at click time and give up when it is negative, which RecyclerView reports for a holder
 * that is detached or awaiting layout.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.adapter.MaterialsAdapter;
import app.adapter.StartEditPosterAdapter;
import app.adapter.PosterClassificationAdapter;
import app.adapter.TagTabAdapter;
import tracking.EventTracker;
import changebackground.ui.BorderAdapter;
import border.BorderItem;
import ads.CallbackWrapper;
import com.google.android.gms.common.AccountPicker;
import com.minebex.editor.main.ui.MainActivity;
import com.welmero.photoeditor.databinding.DialogFragmentEmailConfirmBinding;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.template.irregular.NumberIrregularLayout;
import com.welvelix.photoeditor.layout.template.slant.NumberSlantLayout;
import com.welvelix.photoeditor.layout.template.straight.NumberStraightLayout;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BlurryBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;
import com.welvelix.photoeditor.scrapbook.bean.ScrapbookStyleItemBean;

import app.dialog3.ConfirmDialogFragment;
import app.dialog3.RewardDialogFragment;
import app.dialog3.SubscribeSuccessDialogFragment;

import editor.text.panel.EditorPanel;

import photo.saveresult.EmailConfirmFragment;
import photo.saveresult.PhotoSaveResultFragment;
import photo.saveresult.StickerStoreFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;

import layouteditor.LayoutAdapter;
import layouteditor.LayoutModelItem;

import app.ads.admob.CallbackAdapter;

import app.log2.Logger;

import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;

import app.ui.support.WatermarkView;

import app.ui.dialog.ProUpgradeDialog;

import app.purchase.PurchaseLicenseController;

import ratio.RatioAdapter;

import app.scrapbook2.ScrapbookStyleAdapter;

import app.scrapbook.style.ScrapbookStyleToolBar;

import app.dialog.SubmitDialogFragment;

import util.CollectionUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Click listener shared by many views; the type chosen at construction selects the action run on the target.
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Branch selector. Values 0 to 25 each pick a case in onClick, and any other value runs the
     * default end card branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. Its runtime class must match what that branch casts it to.
     */
    public final Object target;

    public ViewClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int handlerType = this.type;
        // Scratch value for case 17's layout theme. It stays 0 in every other branch, and case 12
        // also reads it.
        int theme = 0;
        // Holds case 10's entered address after trimming. It stays null when the field has no
        // text.
        String email = null;
        switch (handlerType) {
            case 0:
                StartEditActivity startEditActivity = (StartEditActivity) this.target;
                int startEditMarker = StartEditActivity.INIT_MARKER;
                // Opens the full layout list first, then logs the click.
                startEditActivity.startActivity(new Intent(startEditActivity, StartEditAllLayoutActivity.class));
                EventTracker.getInstance().trackEvent("ACT_ClickMoreLayoutCreate", EventTracker.ParamsBuilder.of(null));
                return;
            case 1:
                StartEditAllLayoutActivity startEditAllLayoutActivity = (StartEditAllLayoutActivity) this.target;
                int allLayoutMarker = StartEditAllLayoutActivity.INIT_MARKER;
                EventTracker.getInstance().trackEvent("ACT_CloseMoreLayoutCreate", EventTracker.ParamsBuilder.of(null));
                // The event is logged before finish so it is recorded while the activity is still
                // alive.
                startEditAllLayoutActivity.finish();
                return;
            case 2:
                WebPromotionActivity webPromotionActivity = (WebPromotionActivity) this.target;
                int mode = 0;
                EventTracker.getInstance().trackEvent("CLK_SendLinkEmail", null);
                ActivityResultLauncher<Intent> accountPickerLauncher = webPromotionActivity.resultLauncher;
                // With no launcher registered the click does nothing. Otherwise, an account
                // chooser is launched, and the picked account comes back through that launcher's
                // result callback.
                if (accountPickerLauncher != null) {
                    webPromotionActivity.getClass();
                    AccountPicker.AccountChooserOptions.Builder builder = new AccountPicker.AccountChooserOptions.Builder();
                    Object[] accountTypes = {"com.google"};
                    ArrayList arrayList = new ArrayList(1);
                    Object accountType = accountTypes[0];
                    Objects.requireNonNull(accountType);
                    arrayList.add(accountType);
                    // The allowed types form an unmodifiable one-entry list, so only "com.google"
                    // accounts are offered.
                    accountPickerLauncher.launch(AccountPicker.newChooseAccountIntent(builder.setAllowableAccountsTypes(Collections.unmodifiableList(arrayList)).build()));
                    return;
                }
                return;
            case 3:
                MaterialsAdapter.MaterialViewHolder materialViewHolder = (MaterialsAdapter.MaterialViewHolder) this.target;
                int defaultType = MaterialsAdapter.MaterialViewHolder.DEFAULT_TYPE;
                int itemType = MaterialsAdapter.ITEM_TYPE;
                return;
            case 4:
                StartEditPosterAdapter.PosterViewHolder posterViewHolder = (StartEditPosterAdapter.PosterViewHolder) this.target;
                StartEditPosterAdapter posterAdapter2 = ((StartEditPosterAdapter) posterViewHolder.getBindingAdapter());
                StartEditPosterAdapter.PosterListener posterListener = posterAdapter2.posterListener;
                if (posterListener != null) {
                    int adapterPosition = posterViewHolder.getAdapterPosition();
                    // A negative position means the holder is no longer bound, so the click is
                    // dropped before the poster list is indexed.
                    if (adapterPosition >= 0) {
                        PosterItem posterItem = posterAdapter2.posters.get(adapterPosition);
                        EventTracker eventTracker = EventTracker.getInstance();
                        HashMap hashMap = new HashMap();
                        // The event carries the clicked poster's guid under the key "ID".
                        hashMap.put("ID", posterItem.guid);
                        eventTracker.trackEvent("ACT_ClickPosterCreate", hashMap);
                        CallbackAdapter callbackAdapter = (CallbackAdapter) posterListener;
                        // The listener must be a CallbackAdapter whose target is a
                        // PosterClassificationAdapter. That adapter's activity opens the poster
                        // center on this poster's guid with no group name.
                        PosterCenterActivity.startPosterCenter(((PosterClassificationAdapter) callbackAdapter.target).activity, posterAdapter2.posters.get(adapterPosition).guid, false, false, false, null);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                PosterClassificationAdapter.GroupViewHolder groupViewHolder = (PosterClassificationAdapter.GroupViewHolder) this.target;
                int viewType = PosterClassificationAdapter.GroupViewHolder.VIEW_TYPE;
                int bindingAdapterPosition = groupViewHolder.getBindingAdapterPosition();
                // The position must be valid before groupNames is indexed with it.
                if (bindingAdapterPosition >= 0) {
                    PosterClassificationAdapter posterClassificationAdapter = ((PosterClassificationAdapter) groupViewHolder.getBindingAdapter());
                    PosterClassificationAdapter.ClassificationListener classificationListener = posterClassificationAdapter.listener;
                    if (classificationListener != null) {
                        String groupName = (String) posterClassificationAdapter.groupNames.get(bindingAdapterPosition);
                        // The host is taken from the item view's context, so this branch only
                        // works when the list is shown inside StartEditActivity.
                        StartEditActivity ownerActivity = (StartEditActivity) groupViewHolder.itemView.getContext();
                        int startEditMarker2 = StartEditActivity.INIT_MARKER;
                        EventTracker.getInstance().trackEvent("ACT_ClickMorePosterCreate", EventTracker.ParamsBuilder.of(null));
                        // Unlike case 4, this opens the poster center by group name with no poster
                        // guid.
                        PosterCenterActivity.startPosterCenter(ownerActivity, null, false, false, false, groupName);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                TagTabAdapter.TagViewHolder tagViewHolder = (TagTabAdapter.TagViewHolder) this.target;
                ((TagTabAdapter) tagViewHolder.getBindingAdapter()).viewPager.setCurrentItem(tagViewHolder.getAdapterPosition());
                return;
            case 7:
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this.target;
                Runnable runnable = confirmDialogFragment.completeCallback;
                // The completion callback is optional. When set, it runs before the dialog is
                // dismissed.
                if (runnable != null) {
                    runnable.run();
                }
                confirmDialogFragment.dismissAllowingStateLoss();
                return;
            case 8:
                SubscribeSuccessDialogFragment subscribeSuccessDialogFragment = (SubscribeSuccessDialogFragment) this.target;
                int defaultLevel = SubscribeSuccessDialogFragment.DEFAULT_LEVEL;
                subscribeSuccessDialogFragment.closeDialog();
                return;
            case 9:
                DialogFragment rewardDialogFragment = (RewardDialogFragment) this.target;
                rewardDialogFragment.dismissAllowingStateLoss();
                return;
            case 10:
                EmailConfirmFragment emailConfirmFragment = (EmailConfirmFragment) this.target;
                int emailMarker = EmailConfirmFragment.INIT_MARKER;
                EventTracker.getInstance().trackEvent("CLK_SendEnterEmail", null);
                // A detached fragment has no context, and then the click is ignored.
                Context context = emailConfirmFragment.getContext();
                if (context != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    DialogFragmentEmailConfirmBinding dialogFragmentEmailConfirmBinding = emailConfirmFragment.binding;
                    Objects.requireNonNull(dialogFragmentEmailConfirmBinding);
                    // The keyboard is hidden before validation, so it closes whether or not the
                    // address is accepted.
                    inputMethodManager.hideSoftInputFromWindow(dialogFragmentEmailConfirmBinding.etEmailConfirmInput.getWindowToken(), 0);
                    DialogFragmentEmailConfirmBinding dialogFragmentEmailConfirmBinding2 = emailConfirmFragment.binding;
                    Objects.requireNonNull(dialogFragmentEmailConfirmBinding2);
                    Editable text = dialogFragmentEmailConfirmBinding2.etEmailConfirmInput.getText();
                    if (text != null) {
                        email = text.toString();
                    }
                    if (email != null) {
                        // Trimming means input of only spaces becomes empty and gets the
                        // empty-input warning instead of a format error.
                        email = email.trim();
                    }
                    if (email == null || email.isEmpty()) {
                        Toast.makeText(context, emailConfirmFragment.getString(R.string.warn_input_email), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (email.length() > 0 && Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email)) {
                        FragmentActivity activity = emailConfirmFragment.getActivity();
                        // Only a host activity implementing Callback receives the address,
                        // but the dialog closes regardless.
                        if (activity instanceof EmailConfirmFragment.Callback) {
                            ((EmailConfirmFragment.Callback) activity).onEmailSubmit(email);
                        }
                        emailConfirmFragment.dismissAllowingStateLoss();
                        return;
                    }
                    // A malformed address only shows a toast; the dialog stays open so the user
                    // can correct it.
                    Toast.makeText(context, R.string.error_email_address_format, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 11:
                PhotoSaveResultFragment photoSaveResultFragment = (PhotoSaveResultFragment) this.target;
                Logger logger = PhotoSaveResultFragment.logger;
                EventTracker.getInstance().trackEvent("click_result_page_done", null);
                EventTracker eventTracker2 = EventTracker.getInstance();
                HashMap hashMap2 = new HashMap();
                // The event's "function" value comes from the feature that produced the saved
                // result.
                hashMap2.put("function", photoSaveResultFragment.fromType.getItemTypeName());
                eventTracker2.trackEvent("CLK_SavePageBackHome", hashMap2);
                PhotoSaveResultFragment.ResultActionListener resultActionListener = photoSaveResultFragment.resultListener;
                // A registered result listener takes over completely, and no navigation happens
                // here.
                if (resultActionListener != null) {
                    resultActionListener.onDoneExit();
                    return;
                }
                FragmentActivity activity2 = photoSaveResultFragment.getActivity();
                if (activity2 != null) {
                    // Without a listener, MainActivity is started with "from_result_page" set to
                    // true. NEW_TASK is added because the start goes through the fragment's
                    // activity.
                    Intent intent = new Intent();
                    intent.setClass(activity2, MainActivity.class);
                    intent.putExtra("from_result_page", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity2.startActivity(intent);
                    return;
                }
                return;
            case 12:
                StickerStoreFragment stickerStoreFragment = (StickerStoreFragment) this.target;
                Logger logger2 = StickerStoreFragment.LOG;
                EventTracker.getInstance().trackEvent("ACT_ClicksSearchStkr", Collections.singletonMap("source", "sticker_store"));
                // The fragment's host must be a StoreCenterActivity, or the cast throws.
                StoreCenterActivity storeCenterActivity = (StoreCenterActivity) stickerStoreFragment.getActivity();
                // theme is still 0 here, so the last argument is true exactly when the store has a
                // selectType set.
                ResourceSearchActivity.launchSearch(storeCenterActivity, 1, 1, storeCenterActivity.selectType != null ? true : theme != 0);
                return;
            case 13:
                WatermarkView.OnRemoveListener listener = ((WatermarkView) this.target).listener;
                // With no remove listener attached, a tap on the watermark does nothing.
                if (listener != null) {
                    listener.onRemoveClicked();
                    return;
                }
                return;
            case 14:
                AdjustToolBarView adjustToolBarView = (AdjustToolBarView) this.target;
                int unsetPosition = AdjustToolBarView.UNSET_POSITION;
                EventTracker.getInstance().trackEvent("ACT_ClickReturnEraserStkr", null);
                // The current selection is handed to an ActionConsumer built with code 3, but only
                // when the selection holds a value. The reset listener is called after that.
                Optional.ofNullable(adjustToolBarView.adjustViewModel.selection.getValue()).ifPresent(new ActionConsumer(3));
                AdjustToolBarView.AdjustItemListener adjustItemListener = adjustToolBarView.adjustItemListener;
                if (adjustItemListener != null) {
                    adjustItemListener.onReset();
                    return;
                }
                return;
            case 15:
                BlurryBackgroundAdapter.FooterViewHolder footerViewHolder = (BlurryBackgroundAdapter.FooterViewHolder) this.target;
                BlurryBackgroundAdapter blurryBackgroundAdapter = ((BlurryBackgroundAdapter) footerViewHolder.getBindingAdapter());
                if (blurryBackgroundAdapter.listener != null) {
                    // The footer's position is stored as the selected index before it is checked.
                    blurryBackgroundAdapter.selectedIndex = footerViewHolder.getAdapterPosition();
                    int selectedIndex = blurryBackgroundAdapter.selectedIndex;
                    // Only a valid position rebinds the list and tells the listener the footer was
                    // clicked.
                    if (selectedIndex >= 0) {
                        blurryBackgroundAdapter.notifyDataSetChanged();
                        blurryBackgroundAdapter.listener.onFooterClick();
                        return;
                    }
                    return;
                }
                return;
            case 16:
                BorderAdapter.BorderViewHolder borderViewHolder = (BorderAdapter.BorderViewHolder) this.target;
                int typeItem = BorderAdapter.BorderViewHolder.TYPE_ITEM;
                // Position 0 is not a border, because borders are read at position minus one.
                // Re-tapping the already selected border is ignored, so the listener only hears
                // about real changes.
                if (borderViewHolder.getBindingAdapterPosition() > 0 && borderViewHolder.getBindingAdapterPosition() != borderViewHolder.adapter.selectedPosition) {
                    BorderAdapter borderAdapter = borderViewHolder.adapter;
                    borderAdapter.previousPosition = borderAdapter.selectedPosition;
                    borderAdapter.selectedPosition = borderViewHolder.getBindingAdapterPosition();
                    // For example, a tap at position 3 applies borders.get(2).
                    BorderItem borderItem = borderViewHolder.adapter.borders.get(borderViewHolder.adapter.selectedPosition - 1);
                    BorderAdapter borderAdapter2 = borderViewHolder.adapter;
                    ((BorderSelectListener) borderAdapter2.listener).applyBorderItem(borderItem);
                    // Both the new and the previous rows are redrawn, so the old highlight clears
                    // without rebinding the whole list.
                    borderViewHolder.adapter.notifyItemChanged(borderViewHolder.adapter.selectedPosition);
                    borderViewHolder.adapter.notifyItemChanged(borderViewHolder.adapter.previousPosition);
                    return;
                }
                return;
            case 17:
                LayoutAdapter.LayoutViewHolder layoutViewHolder = (LayoutAdapter.LayoutViewHolder) this.target;
                int layoutDefaultType = LayoutAdapter.LayoutViewHolder.defaultType;
                int bindingAdapterPosition2 = layoutViewHolder.getBindingAdapterPosition();
                // Taps on an unbound holder or on the layout that is already selected are ignored.
                if (bindingAdapterPosition2 >= 0 && ((LayoutAdapter) layoutViewHolder.getBindingAdapter()).selectedIndex != bindingAdapterPosition2) {
                    LayoutLayout layoutLayout = ((LayoutAdapter) layoutViewHolder.getBindingAdapter()).layouts.get(bindingAdapterPosition2);
                    LayoutAdapter layoutAdapter = ((LayoutAdapter) layoutViewHolder.getBindingAdapter());
                    if (layoutAdapter.listener != null) {
                        // A layout matching none of the three numbered kinds falls through as
                        // SLANT_LAYOUT with theme 0.
                        LayoutThemeType layoutThemeType = LayoutThemeType.SLANT_LAYOUT;
                        if (layoutLayout instanceof NumberSlantLayout) {
                            theme = ((NumberSlantLayout) layoutLayout).getTheme();
                        } else if (layoutLayout instanceof NumberStraightLayout) {
                            layoutThemeType = LayoutThemeType.STRAIGHT_LAYOUT;
                            theme = ((NumberStraightLayout) layoutLayout).getTheme();
                        } else if (layoutLayout instanceof NumberIrregularLayout) {
                            layoutThemeType = LayoutThemeType.IRREGULAR_LAYOUT;
                            theme = ((NumberIrregularLayout) layoutLayout).getTheme();
                        }
                        ((LayoutAdapter) layoutViewHolder.getBindingAdapter()).selectedIndex = bindingAdapterPosition2;
                        LayoutAdapter.LayoutSelectListener layoutListener = layoutAdapter.listener;
                        layoutLayout.isLocked();
                        ((LayoutModelItem) layoutListener).applyLayout(layoutThemeType, theme, bindingAdapterPosition2);
                        return;
                    }
                    return;
                }
                return;
            case 18:
                RatioAdapter.RatioViewHolder ratioViewHolder = (RatioAdapter.RatioViewHolder) this.target;
                RatioAdapter ratioAdapter = ((RatioAdapter) ratioViewHolder.getBindingAdapter());
                if (ratioAdapter.listener != null) {
                    int bindingAdapterPosition3 = ratioViewHolder.getBindingAdapterPosition();
                    if (bindingAdapterPosition3 >= 0) {
                        ratioAdapter.selectedIndex = bindingAdapterPosition3;
                        // The whole list is rebound so the old ratio loses its highlight. The
                        // listener then gets the ratio type at the new index.
                        ratioAdapter.notifyDataSetChanged();
                        ratioAdapter.listener.onRatioSelected(ratioAdapter.ratioTypes.get(ratioAdapter.selectedIndex));
                        return;
                    }
                    return;
                }
                return;
            case 19:
                editor.text.panel.TagTabAdapter.TagViewHolder labelViewHolder = (editor.text.panel.TagTabAdapter.TagViewHolder) this.target;
                int labelMarker = editor.text.panel.TagTabAdapter.TagViewHolder.TAG_TYPE_DEFAULT;
                int bindingAdapterPosition4 = labelViewHolder.getBindingAdapterPosition();
                editor.text.panel.TagTabAdapter labelAdapter = labelViewHolder.adapter;
                labelAdapter.selectedPosition = bindingAdapterPosition4;
                // Only a valid position logs the label change, moves the pager to that page and
                // rebinds the tabs.
                if (bindingAdapterPosition4 >= 0) {
                    EventTracker.getInstance().trackEvent("CLK_ChangeCutoutBGLabel", null);
                    labelAdapter.viewPager.setCurrentItem(labelAdapter.selectedPosition);
                    labelAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 20:
                EditorPanel.TextItemListener textItemListener = ((EditorPanel) this.target).itemListener;
                if (textItemListener != null) {
                    // The panel's item listener must be a TextToolCallback, and its activity
                    // launches the font store center with the value 3.
                    EditToolBarActivity.TextToolCallback textToolCallback = (EditToolBarActivity.TextToolCallback) textItemListener;
                    EditToolBarActivity.LOG.debug("===> setTextFontMore");
                    StoreCenterType storeCenterType = StoreCenterType.FONT;
                    StoreCenterActivity.startForResult(textToolCallback.activity, storeCenterType, 3);
                    return;
                }
                return;
            case 21:
                PhotosSelectorActivity photosSelectorActivity = (PhotosSelectorActivity) this.target;
                Logger logger3 = PhotosSelectorActivity.LOG;
                // The source tag "select_banner_pro" is passed along with the pro page request.
                CollectionUtils2.openProPage(photosSelectorActivity, "select_banner_pro");
                return;
            case 22:
                SubmitDialogFragment submitDialogFragment = (SubmitDialogFragment) this.target;
                // The flag is set before the pro page opens, so the dialog already records the
                // navigation when it returns.
                submitDialogFragment.navigatedToPro = true;
                CollectionUtils2.openProPageFromContext(submitDialogFragment.getContext(), "online_image_search");
                return;
            case 23:
                ProPromotionActivity proPromotionActivity = (ProPromotionActivity) this.target;
                Logger logger4 = ProPromotionActivity.LOG;
                EventTracker.getInstance().trackEvent("pro_promotion_restore", null);
                // Restoring reloads promotion SKUs for users who came from the old promotion and
                // the standard pro SKUs otherwise. Both report to the same purchase listener.
                if (proPromotionActivity.fromOldPromotion) {
                    PurchaseLicenseController.getInstance(proPromotionActivity).loadPromotionSkus(proPromotionActivity.purchaseListener);
                    return;
                } else {
                    PurchaseLicenseController.getInstance(proPromotionActivity).loadProSkus(proPromotionActivity.purchaseListener);
                    return;
                }
            case 24:
                DialogFragment simpleDialogFragment = (ProUpgradeDialog) this.target;
                Logger logger5 = ProUpgradeDialog.LOG;
                simpleDialogFragment.dismissAllowingStateLoss();
                return;
            case 25:
                ScrapbookStyleAdapter.ScrapbookViewHolder scrapbookViewHolder = (ScrapbookStyleAdapter.ScrapbookViewHolder) this.target;
                int unset = ScrapbookStyleAdapter.ScrapbookViewHolder.UNSET;
                int adapterPosition2 = scrapbookViewHolder.getAdapterPosition();
                // Taps on an unbound holder or on the style already selected are ignored.
                if (adapterPosition2 >= 0 && ((ScrapbookStyleAdapter) scrapbookViewHolder.getBindingAdapter()).selectedPosition != adapterPosition2) {
                    ScrapbookStyleAdapter scrapbookStyleAdapter = ((ScrapbookStyleAdapter) scrapbookViewHolder.getBindingAdapter());
                    scrapbookStyleAdapter.selectedPosition = adapterPosition2;
                    ScrapbookStyleAdapter.OnStyleSelectedListener onStyleSelectedListener = scrapbookStyleAdapter.onItemSelectedListener;
                    if (onStyleSelectedListener != null) {
                        // The style tool bar's listener (set on this adapter) applies the style at
                        // this position to the scrapbook.
                        scrapbookStyleAdapter.setSelectedPosition(adapterPosition2);
                        onStyleSelectedListener.onStyleSelected(adapterPosition2);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any type outside 0 to 25 treats the target as an end card view and passes it,
                // with the clicked view, to that class's static method.
                HyBidEndCardView.d((HyBidEndCardView) this.target, view);
                return;
        }
    }
}
