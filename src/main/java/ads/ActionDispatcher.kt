/*
 * Lets one object stand in for several callback interfaces by carrying a kind code and two untyped
 * slots, target and arg. Each callback casts those slots to the types it expects and passes them
 * on, together with the incoming value, to a method on the target or to a static helper. Only
 * accept(Any) reads kind. Every other callback assumes the instance was built with slots matching
 * it, so a mismatch throws ClassCastException when the callback fires, not at construction.
 */
package ads

import androidx.recyclerview.widget.RecyclerView
import com.velvotra.core.AdsManager
import com.velvotra.core.ListenerRegistry
import com.velvotra.core.model.AdType
import com.applovin.impl.gc_2
import com.applovin.impl.r0_2
import com.applovin.impl.s0_2
import com.applovin.impl.ud_2
import com.facebook.FacebookSdk
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Creative
import com.smaato.sdk.video.vast.model.Linear
import com.smaato.sdk.video.vast.parser.CreativeParser
import com.smaato.sdk.video.vast.parser.LinearParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.welvelix.common.track.handler.BaseTrackHandler
import com.welvelix.photoeditor.effect.model.AIBaseModel
import com.welvelix.photoeditor.main.model.StoreUseType
import com.welvelix.photoeditor.main.model.data.CustomStickerData
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem
import app.aitools.LipstickFragment
import app.dialog3.RewardDialogFragment
import app.purchase.ProStatusChecker
import aistyle.AiStyleAdapter
import app.log2.AppContextHolder
import app.global.AppInfo
import ads.helper.AdManager

/**
 * The three slots are fixed at construction, but how they are read depends on which interface the
 * instance is later called through. The caller must therefore pair the slot types with the role it
 * registers this object for.
 */
class ActionDispatcher(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) :
    ListenerRegistry.ListenerAction,
    gc_2.a_2,
    NonNullConsumer,
    FacebookSdk.b_2,
    AiStyleAdapter.OnStyleSelectedListener,
    RewardDialogFragment.RewardListener,
    AdManager.AdCloseCallback {
    override fun a(result: Any) {
        r0_2.B(target as s0_2.a_2, arg as ud_2, result as s0_2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any) {
        // Kind 4 selects the Creative builder path. Every other kind value falls to the Linear
        // builder, so a kind meant for another callback would end in a cast of target to
        // Linear.Builder.
        if (kind == 4) CreativeParser.b(target as Creative.Builder, arg as List<*>, result as ParseResult) else LinearParser.b(target as Linear.Builder, arg as List<*>, result as ParseResult)
    }

    fun applySticker() {
        (target as EditToolBarActivity<*>).onStickerAdded(arg as CustomStickerData)
    }

    /**
     * This is an overload beside accept(Any). It reports a shown ad with target as the ad type and
     * arg as the accompanying string.
     */
    override fun accept(listener: AdsManager.AdEventListener) {
        listener.onAdShown(target as AdType, arg as String)
    }

    /**
     * The boolean result is ignored, so the font's guid is reported as used whether value is true
     * or false.
     */
    override fun onResult(value: Boolean) {
        (target as StoreCenterActivity).onResourceUsed(StoreUseType.FONT, (arg as FontDataItem).guid)
    }

    override fun onInitialized() {
        val tHandler = target as BaseTrackHandler
        val runnable = arg as Runnable

        BaseTrackHandler.logger.debug("Facebook SDK initialized")

        // Runnable only runs after this call returns, so an exception here means the continuation
        // never runs.
        com.facebook.appevents.k_2.a_2.b(tHandler.application, null)

        runnable.run()
    }

    override fun onSelectionChanged(
        adapterPosition: Int,
        selectedIndex: Int,
        isDoubleClicked: Boolean
    ) {
        val fragment = target as LipstickFragment
        val recyclerView = arg as RecyclerView

        // The parameter names are crossed relative to the fields they feed. For example,
        // adapterPosition 3 and selectedIndex 1 give fragment.selectedIndex 3 and
        // fragment.position 1, then a scroll to row 3 and mLastClickedModel = mList[3].
        fragment.pendingSelection = isDoubleClicked
        fragment.selectedIndex = adapterPosition
        fragment.position = selectedIndex
        recyclerView.scrollToPosition(fragment.selectedIndex)
        LipstickFragment.LOG.debug("mCurrent position = " + fragment.selectedIndex)
        // An index outside mList throws here, before any branch runs, and the element must be an
        // AIBaseModel.
        fragment.mLastClickedModel = fragment.mList[fragment.selectedIndex] as AIBaseModel

        // Index 0 shows the unprocessed current bitmap, runs no processing and hides the pro UI.
        if (fragment.selectedIndex == 0) {
            fragment.resultBitmap = fragment.currentBitmap
            fragment.showPreview(fragment.currentBitmap)
            fragment.updateProVisibility(false)
        } else {
            // A cached bitmap wins over every later branch, including a double click. It replaces
            // currentBitmap and skips processing.
            val cached = fragment.bitmapCache[fragment.selectedIndex]
            if (cached != null) {
                fragment.currentBitmap = cached
                fragment.showPreview(cached)
            } else if (isDoubleClicked) {
                fragment.needsRefresh = true
                fragment.processBitmap(fragment.currentBitmap)
            } else if (fragment.mLastClickedModel.isPro() && !ProStatusChecker.getInstance(AppContextHolder.context).isProActive &&
                AppInfo.isAiFunctionPaidBeforeUse()
            ) {
                fragment.needsRefresh = true
                fragment.showProLicense("ai_tools_lipstick")
                // The tapped index is kept in lastIndex and selectedIndex is rolled back to the
                // incoming selectedIndex. For example, tapping 3 while on 1 leaves lastIndex 3 and
                // selectedIndex 1, while mLastClickedModel stays mList[3].
                fragment.lastIndex = fragment.selectedIndex
                fragment.selectedIndex = selectedIndex
                fragment.refreshSelection()
            } else {
                fragment.processBitmap(fragment.currentBitmap)
            }
        }

        // This runs after every branch, including the pro rollback.
        fragment.updateProState()
    }

    /**
     * The body is empty, so a call does nothing with the listener.
     */
    fun invoke(listener: Any?) {}
}
