/*
 * Reacts to the free-trial switch on the promotion screen. From the activity's sku list it picks
 * the first subscription whose trial support matches the switch, and copies that sku's price info,
 * currency and billing period into the activity's fields. It then swaps the title, button,
 * subscription info and price description between trial and non-trial wording. All state is read
 * from and written to the activity's fields.
 */
package app.promotion;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import app.billing.format.PeriodText;

import com.welvelix.license.business.model.ThinkSku;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;

import java.util.Currency;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ProLicenseSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ProPromotionActivity activity;

    public ProLicenseSwitchListener(ProPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ProPromotionActivity a = this.activity;
        // A null list leaves the earlier selection and price untouched, while the texts below
        // still update.
        if (a.skuList != null) {
            // 获取订阅（isChecked 为 true 产品页带有免费试用信息，否做不带试用）
            for (ThinkSku thinkSku : a.skuList) {
                // The first match in list order wins: with the switch on, the first sku with a
                // free trial; with it off, the first sku without one. If nothing matches,
                // selectedSku keeps its earlier value.
                if (thinkSku.mSupportFreeTrial && isChecked) {
                    a.selectedSku = thinkSku;
                    break;
                }
                if (!thinkSku.mSupportFreeTrial && !isChecked) {
                    a.selectedSku = thinkSku;
                    break;
                }
            }

            ThinkSku thinkSku = a.selectedSku;
            if (thinkSku != null) {
                a.priceInfo = thinkSku.getPriceInfo();
                ProPromotionActivity.LOG.debug("price info " + a.priceInfo);
                // Currency.getInstance throws for a currency code it does not recognise.
                a.currency = Currency.getInstance(a.priceInfo.mCurrencyCode);
                a.billingPeriod = a.selectedSku.mBillingPeriod;
            }
        }
        if (a.selectedSku != null) {
            ProPromotionActivity.LOG.debug("is free trial " + a.selectedSku.mSupportFreeTrial);
        }
        // selectionState is reset to 0 on every switch change.
        a.selectionState = 0;
        // Switch on hides the subscription info and uses the free-trial texts; switch off shows
        // the info and restores the standard continue texts.
        if (isChecked) {
            if (a.subscriptionInfoView != null) {
                a.subscriptionInfoView.setVisibility(View.GONE);
            }
            if (a.purchaseButtonText != null) {
                a.purchaseButtonText.setText(R.string.start_free_trial_update);
            }
            if (a.titleText != null) {
                a.titleText.setGravity(Gravity.CENTER_VERTICAL);
                a.titleText.setText(R.string.Free_Trial_enabled);
            }
            // In this listener, currency is only set together with priceInfo and billingPeriod, so
            // this check also means both are filled.
            if (a.priceDescriptionText != null && a.currency != null) {
                a.priceDescriptionText.setVisibility(View.VISIBLE);
                // The trial day count and the price formatted for its billing period are put into
                // the string, which is then rendered as HTML.
                a.priceDescriptionText.setText(Html.fromHtml(
                        a.getString(R.string.free_trial_days_trial_update, a.selectedSku.mFreeTrialDays, PeriodText.formatPrice(a, a.billingPeriod, a.priceInfo.mFormattedPrice))));
            }
        } else {
            if (a.subscriptionInfoView != null) {
                a.subscriptionInfoView.setVisibility(View.VISIBLE);
            }
            if (a.purchaseButtonText != null) {
                a.purchaseButtonText.setText(R.string.promotion_update_Continue);
            }
            if (a.titleText != null) {
                // The title sits at the bottom in non-trial mode and is centred vertically in
                // trial mode.
                a.titleText.setGravity(Gravity.BOTTOM);
                a.titleText.setText(R.string.promotion_update_title);
            }
            if (a.priceDescriptionText != null && a.currency != null) {
                a.priceDescriptionText.setVisibility(View.VISIBLE);
                // The non-trial text carries only the price formatted for its billing period, with
                // no day count.
                a.priceDescriptionText.setText(Html.fromHtml(
                        a.getString(R.string.free_trial_sub_info_update, PeriodText.formatPrice(a, a.billingPeriod, a.priceInfo.mFormattedPrice))));
            }
        }
    }

}
