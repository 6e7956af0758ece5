/*
 * Packs one of several deferred actions into a Runnable. The int b picks the action, and c, d and
 * f carry that action's three arguments, which are cast back to their expected types only when
 * run() reaches the chosen branch. Most branches hand the values straight to a static helper in
 * the imported ad SDK packages. The remaining branches do their own work: they fetch device IDs
 * and post the outcome to a handler, push an adjusted bitmap into the editor, restore a saved
 * background draft into the editor's panel and data, and update an ImageHelper's layout. The
 * library branches cast to nullable types, so null passes through to the helper; most casts in the
 * inline branches are non-null and fail on null or on a wrong type.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.impl.e9_2
import com.applovin.impl.fc_2
import com.applovin.impl.i4_2
import com.applovin.impl.jb_2
import com.applovin.impl.m4_2
import com.applovin.impl.p5_2
import com.applovin.impl.q1_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAd
import com.inmobi.media.D5
import com.inmobi.media.N7
import com.inmobi.media.T7
import com.ironsource.an_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mr_2
import com.ironsource.nr_2
import com.ironsource.u5_2
import com.ironsource.ur_2
import com.welvelix.license.business.DeviceIdFetcher
import com.welvelix.photoeditor.draft.bean.draft.BackgroundDraftInfo
import com.welvelix.photoeditor.main.model.data.BackgroundData
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.model.Placement
import app.task.TaskRunnable
import app.filter.FilterEditState
import maker.ImageHelper
import net.pubnative.lite.sdk.UserAgentProvider

/**
 * b is read once in run() to choose a branch. c, d and f are held as Any? and only take a type
 * through the casts in that branch, always in the order c, d, f.
 */
class r_2(
    @JvmField val c: Any?,
    @JvmField val b: Int,
    @JvmField val d: Any?,
    @JvmField val f: Any?,
) : Runnable {
    override fun run() {
        // Any b not matched below, including 17 and any negative value, falls to the else branch.
        // That branch passes c, d and f to UserAgentProvider.a as a UserAgentProvider, a Context
        // and SharedPreferences.
        when (b) {
            0 -> {
                c as s_2
                d as String
                f as List<*>
                // The query callback is never set.
                throw NullPointerException()
            }
            // From here through case 11, the branch only casts c, d and f and passes them in that
            // order to one static method, so any work or threading belongs to that method.
            1 -> fc_2.j(c as AppLovinAdViewEventListener?, d as AppLovinAd?, f as AppLovinAdView?)

            2 -> jb_2.c(c as jb_2?, d as com.applovin.impl.sdk.ad.b_2?, f as Runnable?)

            3 -> m4_2.b(c as m4_2?, d as i4_2?, f as Activity?)

            4 -> com.applovin.impl.mediation.g_2.c(c as com.applovin.impl.mediation.g_2?, d as MaxAdapterResponseParameters?, f as Activity?)

            5 -> q1_2.a_2.e(c as q1_2.a_2?, d as e9_2?, f as p5_2?)

            6 -> ImageViewUtils.g(c as com.applovin.impl.sdk.j_2?, d as Bitmap?, f as ImageView?)

            7 -> D5.e(c as D5?, d as String?, f as String?)

            8 -> N7.a(c as N7?, d as T7?, f as ViewGroup?)

            9 -> an_2.P(c as an_2?, d as AdapterNativeAdData?, f as AdapterNativeAdViewBinder?)

            10 -> u5_2.I(c as u5_2?, d as View?, f as FrameLayout.LayoutParams?)

            11 -> ur_2.j(c as Context?, d as nr_2?, f as mr_2?)

            12 -> {
                val fetcher = c as DeviceIdFetcher
                val context = d as Context
                val callback = f as DeviceIdFetcher.IdFetchCallback?

                val advertisingId = DeviceIdFetcher.getAdvertisingId(context)
                val firebaseId = fetcher.fetchFirebaseUserId(context)
                val handler = fetcher.handler

                // A null or empty advertising ID sends the Firebase ID to TaskRunnable case 5
                // instead of onFetchSuccess, even when the Firebase lookup itself returned a
                // value.
                if (advertisingId != null && !advertisingId.isEmpty()) {
                    // The callback is nullable, so with no callback the posted block does nothing.
                    handler.post { callback?.onFetchSuccess(advertisingId, firebaseId) }
                } else {
                    DeviceIdFetcher.logger.error("IabController failed to get gaid", null)
                    handler.post(TaskRunnable(5, callback, firebaseId))
                }
            }
            13 -> {
                val controller = c as EditToolBarActivity<*>
                val enhancedBitmap = d as Bitmap?
                val adjustType = f as AdjustType?
                val photoEditView = controller
                // The bitmap is applied to the edit view and then stored below.
                // currentIndex must be a valid index into bitmapStates and that entry must be a
                // FilterEditState, or the store throws.
                photoEditView.onAdjustBitmap(enhancedBitmap, adjustType)
                // A null bitmap still reaches onAdjustBitmap but leaves the stored FilterEditState
                // bitmap unchanged.
                if (enhancedBitmap != null) (controller.bitmapStates[controller.currentIndex] as FilterEditState).bitmap = enhancedBitmap
            }
            14 -> {
                val editToolBarActivity = c as EditToolBarActivity<*>
                val bitmap = d as Bitmap?
                val backgroundDraftInfo = f as BackgroundDraftInfo

                // A null bitmap keeps the current background bitmap, but the draft's type and
                // indices are still restored below.
                if (bitmap != null) {
                    editToolBarActivity.setBackgroundBitmap(bitmap)
                }

                // With the background panel present, both its selection widgets and backgroundData
                // are restored; without it, the else branch below sets only backgroundData.
                if (editToolBarActivity.selectedBackground != null) {
                    // REPEAT and NORMAL both map to ResourceType.NORMAL; any other draft type
                    // changes nothing.
                    when (backgroundDraftInfo.resourceType) {
                        BackgroundType.REPEAT,
                        BackgroundType.NORMAL -> {
                            editToolBarActivity.backgroundData.resourceType =
                                BackgroundData.ResourceType.NORMAL
                            val groupGuid = backgroundDraftInfo.groupGuid
                            // A non-empty groupGuid is restored by group; otherwise only the blur
                            // settings are applied to the panel.
                            if (!TextUtils.isEmpty(groupGuid)) {
                                val bannerAd = editToolBarActivity.selectedBackground!!
                                val groupSelectIndex = backgroundDraftInfo.groupSelectIndex
                                val backgroundAdapter = bannerAd.groupAdapter
                                if (backgroundAdapter != null) {
                                    // selectGroupByGuid gives -1 when no group matches. In that
                                    // case no scroll happens, but -1 is still passed to
                                    // setSelectedIndex below.
                                    val groupIndex = backgroundAdapter.selectGroupByGuid(groupGuid)
                                    if (groupIndex != -1) {
                                        bannerAd.groupRecycler.smoothScrollToPosition(groupIndex)
                                    }
                                    // For example, guid "g1", groupSelectIndex 4 and a match at
                                    // group 2 log "guid:g1,pos:4,groupPos:2".
                                    Log.e("BG_MODEL", String.format("guid:%s,pos:%d,groupPos:%d", groupGuid, groupSelectIndex, groupIndex))
                                    bannerAd.groupAdapter.setSelectedIndex(groupIndex)
                                    bannerAd.groupAdapter.groups?.let { groups ->
                                        for (group in groups) {
                                            // The first group whose guid matches, ignoring case,
                                            // wins. Its resources are loaded into resourceAdapter
                                            // with groupSelectIndex selected, and a null groups
                                            // list skips this step.
                                            if (group.guid.equals(groupGuid, ignoreCase = true)) {
                                                bannerAd.selectedGroup = group
                                                bannerAd.resourceAdapter.setGroup(bannerAd.context, group)
                                                bannerAd.resourceAdapter.setSelectedIndex(groupSelectIndex)
                                                break
                                            }
                                        }
                                    }
                                }
                                // These run even when groupAdapter is null, so backgroundData
                                // takes the draft's group and index whether or not the panel could
                                // show them.
                                editToolBarActivity.selectedBackground!!.setSelectedGuid(groupGuid)
                                editToolBarActivity.backgroundData.backgroundGroup = backgroundDraftInfo.backgroundItemGroup
                                editToolBarActivity.backgroundData.paletteIndex = backgroundDraftInfo.groupSelectIndex
                            } else {
                                val blurry = backgroundDraftInfo.backgroundImageAdjust
                                // Only a positive blur value moves the seek bar; zero leaves it as
                                // it was.
                                if (blurry > 0) {
                                    editToolBarActivity.selectedBackground!!.setBlurrySeekBar(blurry)
                                }
                                if (backgroundDraftInfo.isAddBlurry) {
                                    // bitmap may be null here if none was passed; the second
                                    // argument is true only when the draft's blur value is
                                    // positive.
                                    editToolBarActivity.selectedBackground!!.blurryAdapter.addBitmap(bitmap, blurry > 0)
                                }
                            }
                        }
                        // The colour types store colorIndex as paletteIndex and clear the group.
                        // For example, SOLID_COLOR with colorIndex 3 selects solid colour 3, sets
                        // paletteIndex to 3 and sets the type to SOLID.
                        BackgroundType.SOLID_COLOR -> {
                            val colorIndex = backgroundDraftInfo.colorIndex
                            editToolBarActivity.selectedBackground!!.setColorSolidSelectIndex(colorIndex)
                            editToolBarActivity.backgroundData.paletteIndex = colorIndex
                            editToolBarActivity.backgroundData.backgroundGroup = null
                            editToolBarActivity.backgroundData.resourceType =
                                BackgroundData.ResourceType.SOLID
                        }
                        BackgroundType.GRADIENT -> {
                            val colorIndex = backgroundDraftInfo.colorIndex
                            editToolBarActivity.selectedBackground!!.setGradientSelectIndex(colorIndex)
                            editToolBarActivity.backgroundData.paletteIndex = colorIndex
                            editToolBarActivity.backgroundData.backgroundGroup = null
                            editToolBarActivity.backgroundData.resourceType =
                                BackgroundData.ResourceType.GRADIENT
                        }
                        else -> {}
                    }
                } else {
                    // This uses the same mapping as above without touching the panel. Blur
                    // settings are not restored on this path, and an empty groupGuid leaves
                    // backgroundGroup and paletteIndex as they were.
                    when (backgroundDraftInfo.resourceType) {
                        BackgroundType.REPEAT,
                        BackgroundType.NORMAL -> {
                            editToolBarActivity.backgroundData.resourceType =
                                BackgroundData.ResourceType.NORMAL
                            if (!TextUtils.isEmpty(backgroundDraftInfo.groupGuid)) {
                                editToolBarActivity.backgroundData.backgroundGroup = backgroundDraftInfo.backgroundItemGroup
                                editToolBarActivity.backgroundData.paletteIndex = backgroundDraftInfo.groupSelectIndex
                            }
                        }
                        BackgroundType.SOLID_COLOR -> {
                            val colorIndex = backgroundDraftInfo.colorIndex
                            editToolBarActivity.backgroundData.paletteIndex = colorIndex
                            editToolBarActivity.backgroundData.backgroundGroup = null
                            editToolBarActivity.backgroundData.resourceType =
                                BackgroundData.ResourceType.SOLID
                        }
                        BackgroundType.GRADIENT -> {
                            val colorIndex = backgroundDraftInfo.colorIndex
                            editToolBarActivity.backgroundData.paletteIndex = colorIndex
                            editToolBarActivity.backgroundData.backgroundGroup = null
                            editToolBarActivity.backgroundData.resourceType =
                                BackgroundData.ResourceType.GRADIENT
                        }
                        else -> {}
                    }
                }
            }
            15 -> {
                val activity = c as MakerEditActivity
                val parcelableImageHelper = d as ImageHelper
                val singleWidthPair = f as Pair<IntArray, *>
                // Reads indices 0 and 2 of first, so the array needs at least three entries, plus
                // the container view's x and y; index 1 and second are not read. For first = [720,
                // 0, 1280], this calls updateLayout(720, 1280, x, y).
                parcelableImageHelper.updateLayout(singleWidthPair.first.get(0), singleWidthPair.first.get(2), activity.editContainerView.x, activity.editContainerView.y)
            }
            16 -> {
                val activity = c as MakerScrapbookActivity
                val parcelableImageHelper = d as ImageHelper
                val singleWidthPair = f as Pair<IntArray, *>
                // Same as case 15, but measured against editContainerView. first needs at least three
                // ints.
                parcelableImageHelper.updateLayout(singleWidthPair.first.get(0), singleWidthPair.first.get(2), activity.editContainerView.x, activity.editContainerView.y)
            }
            // Uses the same forwarding as cases 1 to 11, with d cast to the Throwable passed to
            // the helper.
            18 -> `DefaultAdLoader$fetchAdMetadata$1`.b(c as DefaultAdLoader?, d as Throwable?, f as Placement?)

            else -> UserAgentProvider.a(c as UserAgentProvider?, d as Context?, f as SharedPreferences?)
        }
    }
}
