/*
 * Bundles many library and SDK callback interfaces into one class, where the integer `type` fixed
 * at construction picks the behaviour inside each method that branches on it. Methods that do not
 * look at `type` act the same for every instance, so one instance answers every interface it
 * implements, but only the branches matching its `type` give that interface's intended result. The
 * class keeps no state besides `type`. Each branch casts its input to the type that branch
 * expects, so the wrong input for a given `type` fails with ClassCastException.
 */
package app.integration

import android.content.Context
import android.database.Cursor
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader

import app.assets.PosterManager
import app.sorting.ItemRegistry

import com.applovin.impl.a7_2
import com.applovin.impl.a9_2
import com.applovin.impl.fe_2
import com.applovin.impl.gc_2
import com.applovin.impl.l6_2
import com.applovin.impl.o2_2
import com.applovin.impl.oe_2
import com.applovin.impl.r0_2
import com.applovin.impl.s0_2
import com.applovin.impl.tl_2
import com.applovin.impl.u_2
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import com.facebook.internal.t_2
import com.google.android.exoplayer2.g_2
import com.google.android.exoplayer2.i1_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.inmobi.media.Y9
import com.minebex.editor.main.ui.MainActivity
import com.smaato.sdk.core.util.TextUtils
import com.smaato.sdk.core.util.fi.Function
import com.welvelix.photoeditor.main.model.data.SearchResult
import com.android.billingclient.api.BillingResult

import transport.PosterAdapter

import java.util.concurrent.ScheduledExecutorService

import org.json.JSONException

class SdkCallbacks(private val type: Int) : components.ComponentFactory,
    coil.c_2.b_2, a7_2.b_2, callbacks.ResultListener,
    o2_2.a_2, gc_2.b_2, FeatureManager.a_2,
    persistence.EventStore.Function, g_2.a_2,
    versions.LibraryVersion.Extractor, providers.ProviderHandle.Handler,
    report.ReportJsonTransform.ObjectParser, Continuation<Any?, Any?>,
    com.android.billingclient.api.PurchasesUpdatedListener, tag.TagLoader.TagLoadListener,
    Function<Any?, Any?>, common.Worker.Listener, search.SearchHelper.Callback {

    /**
     * Type 3 builds the result through `l6_2.f_2.b`, and every other type through `u_2.b`. The
     * bundle is passed on unchanged.
     */
    override fun a(bundle: Bundle?): o2_2? {
        return when (this.type) {
            3 -> {
                l6_2.f_2.b(bundle)
            }

            else -> {
                u_2.b(bundle)
            }
        }
    }

    override fun apply(
        obj: Any?
    ): Any? {
        // Types 24 and any unlisted type both end in `CollectionUtils2.convert`. Every other
        // listed type has its own conversion.
        return when (this.type) {
            23 -> {

                // This is a non-null cast, so a null input throws here as well as any
                // non-`SearchResult` input.
                val searchResult = obj as SearchResult
                searchResult.searchItems
            }

            4 -> oe_2.i(obj as tl_2?)
            2 -> fe_2.w(obj as tl_2?)
            7 -> com.applovin.impl.sdk.ad.b_2.I(obj as tl_2?)
            11 -> {
                val dataFormat: formats.DataFormat = persistence.EventStore.defaultFormat
                val arrayList = ArrayList<Any?>()
                // Reads the cursor from its current position to the end, so rows already passed
                // are skipped. It is not closed here. Column 1 holds the name, column 2 an integer
                // code mapped through `TypeMapping.fromValue`, and column 3 Base64 text.
                val query = obj as Cursor
                while (query.moveToNext()) {
                    val albumPoster: transport.PosterEntry.Builder = PosterAdapter.builder()
                    albumPoster.setName(query.getString(1))
                    albumPoster.setType(mapping.TypeMapping.fromValue(query.getInt(2)))
                    val string = query.getString(3)

                    // Flag 0 is `Base64.DEFAULT`. A SQL NULL in column 3 gives a null payload
                    // instead of a decode attempt. Malformed Base64 throws
                    // IllegalArgumentException out of `apply`.
                    albumPoster.payload = if (string == null) null else Base64.decode(string, 0)
                    arrayList.add(albumPoster.build())
                }
                // A cursor with no remaining rows yields an empty list.
                arrayList
            }

            6 -> com.applovin.impl.sdk.ad.b_2.W(obj as tl_2?)
            8 -> com.applovin.impl.sdk.ad.b_2.T(obj as tl_2?)
            21 -> {
                TextUtils.b(obj as UrlQuerySanitizer.ParameterValuePair?)
            }

            24 -> {
                lists.CollectionUtils2.convert(obj as List<*>?)
            }

            else -> {
                lists.CollectionUtils2.convert(obj as List<*>?)
            }
        }
    }

    override fun extract(context: Context): String {
        // Gives the target SDK level as decimal text, so 33 becomes "33". It falls back to an
        // empty string when `applicationInfo` is null.
        return context.applicationInfo?.targetSdkVersion?.toString() ?: ""
    }

    override fun handle(provider: providers.Provider?) {
    }

    /**
     * Reads one JSON object. Key order does not matter, and unknown keys are skipped with
     * `skipValue` so the reader stays aligned for `endObject`.
     */
    override fun parse(reader: JsonReader): Any {
        val encoder: encoders.DataEncoder = report.ReportJsonTransform.encoder
        reader.beginObject()

        var arch: String? = null

        var libraryName: String? = null

        var buildId: String? = null

        while (reader.hasNext()) {
            val nextName = reader.nextName()
            when (nextName) {
                "arch" -> {
                    val nextString = reader.nextString()

                    arch = nextString ?: throw NullPointerException("Null arch")
                }

                "libraryName" -> {
                    libraryName = reader.nextString()
                    if (libraryName == null) {
                        throw NullPointerException("Null libraryName")
                    }
                }

                "buildId" -> {
                    buildId = reader.nextString()
                    if (buildId == null) {
                        throw NullPointerException("Null buildId")
                    }
                }

                else -> {
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Each absent field adds its name with a leading space. If arch and libraryName are
        // absent, the message becomes "Missing required properties: arch libraryName".
        var missing = ""
        if (arch == null) {
            missing = " arch"
        }
        if (libraryName == null) {
            missing += " libraryName"
        }
        if (buildId == null) {
            missing = androidx.activity.i_2.j(missing, " buildId")
        }
        // The result is built only when all three fields were read, so its constructor never sees
        // a null here.
        if (missing.isEmpty()) {
            return com.google.firebase.crashlytics.internal.model.d_2(arch, libraryName, buildId)
        }
        throw IllegalStateException("Missing required properties:$missing")

    }

    override fun create(container: components.ComponentContainer?): Any? {
        // Type 0 ignores the container and returns the executor held in `ExecutorsRegistrar.c`.
        // Type 1 delegates to the performance registrar, and any other type to the sessions
        // registrar.
        when (type) {
            0 -> {
                val scheduledExecutorService =
                    ExecutorsRegistrar.c.get() as ScheduledExecutorService
                return scheduledExecutorService
            }

            1 -> {
                val firebasePerf: Any? = FirebasePerfRegistrar.a(container)
                return firebasePerf
            }

            else -> {
                val composite: Any? = FirebaseSessionsRegistrar.c(container)
                return composite
            }

        }
    }

    override fun h(bundle: Bundle): g_2 {
        return when (type) {
            12 -> {
                // The int under key "0" must be 3, or `checkArgument` throws. A missing key
                // defaults to -1 and so also fails.
                util.Assertions.checkArgument(
                    bundle.getInt(java.lang.Integer.toString(0, 36), -1) == 3
                )
                // Key "1" chooses the constructor. When it is true, the boolean under key "2" is
                // passed in, and when it is missing or false, the no-argument form is used.
                when {
                    bundle.getBoolean(
                        Integer.toString(1, 36),
                        false
                    ) -> {
                        i1_2(
                            bundle.getBoolean(
                                Integer.toString(2, 36),
                                false
                            )
                        )
                    }

                    else -> {
                        i1_2()
                    }
                }
            }

            else -> {
                val default = ItemRegistry.PlayerOptions.DEFAULT
                // Every type other than 12 reads its options from the bundle through the
                // `PlayerOptions` builder.
                val builder = ItemRegistry.PlayerOptions.Builder(bundle)
                ItemRegistry.PlayerOptions(builder)
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<com.android.billingclient.api.Purchase>?) {
        // Forwards the billing result and the purchase list unchanged. The list may be null.
        Y9.a(result, purchases)
    }

    override fun onResult(success: Boolean) {
        val logger: app.log2.Logger = toolbar.ToolbarServiceHelper.logger
        val message = "startToolbarServiceOn App IsOpen IfNeeded, success: $success"
        toolbar.ToolbarServiceHelper.logger.log(message)
    }

    override fun l(enabled: Boolean) {
        // A false flag does nothing. A true flag fetches the cloudbridge settings once per call.
        if (enabled) {
            val TAG = com.facebook.appevents.cloudbridge.b_2.b
            var request: GraphRequest? = null

            try {
                val callback = com.facebook.appevents.cloudbridge.a_2()

                // The settings edge of the application: the application id, then the path.
                request = GraphRequest(
                    null,
                    FacebookSdk.getApplicationId() + "/cloudbridge_settings", null,
                    HttpMethod.GET, callback, 32
                )

                // Logs the request under the APP_EVENTS behaviour before sending it.
                val internal: t_2.a_2 = t_2.d
                internal.c(
                    LoggingBehavior.APP_EVENTS,
                    TAG,
                    " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                    request
                )

                // Only JSONException is caught and logged below. Any other exception thrown while
                // building or sending the request propagates to the caller.
                request.d()
            } catch (e: JSONException) {
                t_2.d.c(
                    LoggingBehavior.APP_EVENTS,
                    TAG,
                    " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                    errors.Exceptions.describe(e)
                )
            }

        }
    }

    override fun onCompleted() {
        val logger: app.log2.Logger = MainActivity.LOG
        // Reloads posters through the shared `PosterManager` instance every time a worker reports
        // completion.
        PosterManager.getInstance().loadPosters()
    }

    override fun then(task: Task<Any?>): Any? {
        val holder: Any? = status.StatusHolder.value
        // Returns 403 whatever the task's outcome, and never reads the task.
        return 403
    }

    override fun a() {
        a7_2.b_2.d()
    }

    override fun a(obj: Any?, callback: a9_2?) {
        r0_2.t(obj as s0_2?, callback)
    }


}
