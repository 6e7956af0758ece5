/*
 * Gathers the objects shared across the app into one holder. Five constructor properties are kept
 * exactly as passed, and most other parameters are copied into val fields, some under a wider
 * declared type. Three fields (cache, stateHolder and assetLoader) are built fresh for each
 * instance instead of being passed in.
 */
package app.container

import android.support.v4.media.AnalyzeRequestCallback
import androidx.appcompat.widget.l_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.d_2
import com.minebex.editor.common.MainApplication
import kotlin.jvm.internal.o_2
import app.accessibility.AccessibilityGuideText
import app.callback3.EmptyListener
import app.callback3.Listener
import app.data2.AdConfigManager
import app.index.EventSubscriberIndex
import app.routing.Router
import app.tasks.AdUnits
import settings.AppTypeConfig
import settings.EditorOptions
import settings.LabelSet
import settings.TextBundle

/**
 * Holds the components shared across the application.
 */
class AppComponents(
    val config: EditorOptions, val repository: AppTypeConfig, val tracker: TextBundle,
    val permissions: AdUnits, val analytics: LabelSet,
    // Accepted but not kept.
    eventSubscriberIndex: EventSubscriberIndex,
    preferences: MainApplication.Preferences, dispatcher: o_2,
    nativeAdController: com.moloco.sdk.internal.publisher.nativead.d_2,
    adRenderer: d_2,
    toolbarHost: l_2,
    router: MainApplication.AppRouter

) {
    /**
     * Stored under the wider type AnalyzeRequestCallback, so callers reach only AnalyzeRequestCallback's members, not those of
     * MainApplication.Preferences.
     */
    val preferences: AnalyzeRequestCallback = preferences
    /**
     * Stored as Router, so callers reach only Router's members, not those of
     * MainApplication.AppRouter.
     */
    val router: Router = router
    val adRenderer = adRenderer

    /**
     * Created per instance rather than passed in, so each AppComponents has its own cache.
     */
    val cache = AccessibilityGuideText()


    val dispatcher: o_2 = dispatcher
    /**
     * Always a new EmptyListener; no constructor argument can replace it.
     */
    val stateHolder: Listener = EmptyListener()
    val assetLoader: AdConfigManager = AdConfigManager()

    val toolbarHost: l_2 = toolbarHost
    val nativeAdController: com.moloco.sdk.internal.publisher.nativead.d_2 = nativeAdController
}
