/*
 * Draws an ad icon from an image URI in a small and a large variant, plus a preview wrapper.
 * DrawSmallAdIcon and DrawLargeAdIcon pass their modifier through SizeKt.d with 42 or 64 and
 * forward to DrawAdIcon with one of the two shared shapes. DrawAdIcon combines modifier and shape
 * via c_2.a, adds onAdClick through ClickModifier.clickable and passes the URI to
 * coil.compose.j_2.a. Each function packs a three-bit field per parameter into changed, uses it to
 * choose between drawing and w(), then stores on the R() result a lambda that calls the same
 * function again.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.u_2

/**
 * Shape that DrawLargeAdIcon passes on, built by p.f_2.a from 7; roundedShapeSmall below, built
 * from 5, is the one DrawSmallAdIcon uses.
 */
@JvmField
val roundedShapeLarge: p.e_2 = p.f_2.a(7)

@JvmField
val roundedShapeSmall: p.e_2 = p.f_2.a(5)

/**
 * Its invoke forwards to drawPreview, so an instance can be stored as its own re-entry callback;
 * flags always gains bit 0x0001 before the new instance is built.
 */
class AdIconPreviewContent(private val flags: Int) : (androidx.compose.runtime.g_2?, Int) -> Unit {
    fun drawPreview(
        composer: androidx.compose.runtime.g_2?,
        changed: Int,
    ) {
        val newChangedFlags = flags or 0x0001
        val shape = roundedShapeLarge
        val restartComposer = composer!!.f(983063785)
        if (newChangedFlags != 0 || !restartComposer.g()) {
            u_2.a(null, null, null, AdIconPreviewSingletons.content, restartComposer, 0x0C00, 0x0007)
        } else {
            restartComposer.w()
        }
        val endRestartGroup = restartComposer.R()
        // If R() returns an object, its d receives a new instance that re-enters drawPreview
        // through invoke.
        endRestartGroup?.d = AdIconPreviewContent(newChangedFlags)
    }

    override fun invoke(composer: androidx.compose.runtime.g_2?, changed: Int) {
        drawPreview(composer, changed)
    }
}

/**
 * changed holds bit 0 plus a three-bit field per parameter: modifier at bits 1-3, imageUri at 4-6,
 * shape at 7-9 and onAdClick at 10-12. The flags bits 0x1, 0x2, 0x4 and 0x8 mark the same four
 * parameters.
 */
fun DrawAdIcon(
    modifier: androidx.compose.ui.f_2?,
    imageUri: String,
    shape: p.e_2,
    onAdClick: (() -> Unit)?,
    composer: androidx.compose.runtime.g_2?,
    changed: Int,
    flags: Int,
) {
    var changed1 = changed
    val restartComposer = composer!!.f(-1667627752)
    var localModifier: androidx.compose.ui.f_2? = modifier
    // A flagged parameter gets 0x6 in its field, scaled to the field's position. An empty field is
    // filled from B(param): 0x4 when true and 0x2 when false. A field the caller already set is
    // kept.
    if (flags and 0x0001 != 0) {
        changed1 = changed or 0x0006
    } else if (changed and 0x000E == 0) {
        changed1 = (if (restartComposer.B(modifier)) 0x0004 else 0x0002) or changed
    }
    if (flags and 0x0002 != 0) {
        changed1 = changed1 or 0x0030
    } else if (changed and 0x0070 == 0) {
        changed1 = changed1 or if (restartComposer.B(imageUri)) 0x0020 else 0x0010
    }
    if (flags and 0x0004 != 0) {
        changed1 = changed1 or 0x0180
    } else if (changed and 0x0380 == 0) {
        changed1 = changed1 or if (restartComposer.B(shape)) 0x0100 else 0x0080
    }
    if (flags and 8 != 0) {
        changed1 = changed1 or 0x0C00
    } else if (changed and 0x1C00 == 0) {
        changed1 = changed1 or if (restartComposer.B(onAdClick)) 0x0800 else 0x0400
    }
    // Drawing is skipped only when bit 0 is clear, no field holds its B()-true value, and g()
    // returns true. Example: all four B() calls false give 0x2|0x10|0x80|0x400 = 0x0492, which
    // equals the pattern; if imageUri's B() is true, its field 0x20 masks to 0 and the body runs.
    if (changed1 and 0x16DB != 0x0492 || !restartComposer.g()) {
        if (flags and 0x0001 != 0) {
            // Flags bit 0x0001 replaces the modifier with f_2.a_2.b, and the re-entry lambda
            // captures this replacement.
            localModifier = androidx.compose.ui.f_2.a_2.b
        }
        val clip = androidx.compose.ui.draw.c_2.a(localModifier, shape)
        val modifier = ClickModifier.clickable(clip, onAdClick)
        // The packed value moves imageUri's field from bits 4-6 down to bits 1-3, its
        // first-argument slot here, then ORs in 0x180030, so 0x20 becomes 0x180034.
        coil.compose.j_2.a(
            imageUri,
            "ad icon",
            modifier,
            null,
            null,
            null,
            androidx.compose.ui.layout.e_2.a_2.a,
            0.0f,
            null,
            0,
            restartComposer,
            changed1 and 0x0070 shr 3 and 0x000E or 0x180030,
            0x03B8,
        )
    } else {
        restartComposer.w()
    }
    val endRestartGroup = restartComposer.R()
    // The bit 0 set by changed or 0x0001 never matches the skip pattern, so re-entry always draws.
    // Flags pass unchanged, so the defaults apply again.
    endRestartGroup?.d =
        {
                composer: androidx.compose.runtime.g_2?,
                _: Int,
            ->
            DrawAdIcon(
                localModifier,
                imageUri,
                shape,
                onAdClick,
                composer,
                changed or 0x0001,
                flags,
            )
        }
}

fun DrawSmallAdIcon(
    modifier: androidx.compose.ui.f_2?,
    imageUri: String,
    onAdClick: (() -> Unit)?,
    composer: androidx.compose.runtime.g_2?,
    changed: Int,
    flags: Int,
) {
    var changed1 = changed
    val restartComposer = composer!!.f(-157941878)
    var localModifier: androidx.compose.ui.f_2? = modifier
    if (flags and 0x0001 != 0) {
        changed1 = changed or 0x0006
    } else if (changed and 0x000E == 0) {
        changed1 = (if (restartComposer.B(modifier)) 0x0004 else 0x0002) or changed
    }
    if (flags and 0x0002 != 0) {
        changed1 = changed1 or 0x0030
    } else if (changed and 0x0070 == 0) {
        changed1 = changed1 or if (restartComposer.B(imageUri)) 0x0020 else 0x0010
    }
    if (flags and 0x0004 != 0) {
        changed1 = changed1 or 0x0180
    } else if (changed and 0x0380 == 0) {
        changed1 = changed1 or if (restartComposer.B(onAdClick)) 0x0100 else 0x0080
    }
    // 0x02DB and 0x0092 are the three-field forms of DrawAdIcon's 0x16DB and 0x0492, covering
    // modifier, imageUri and onAdClick.
    if (changed1 and 0x02DB != 0x0092 || !restartComposer.g()) {
        if (flags and 0x0001 != 0) {
            localModifier = androidx.compose.ui.f_2.a_2.b
        }
        // Re-packs changed into DrawAdIcon's layout: imageUri stays at bits 4-6, shape gets a
        // fixed 0x180, and onAdClick moves from bits 7-9 to 10-12 (0x100 becomes 0x800). The
        // modifier field stays 0, so DrawAdIcon consults B() on the sized modifier, and flags 0
        // turns off its defaults.
        DrawAdIcon(
            modifier = SizeKt.d(localModifier, 42),
            imageUri = imageUri,
            shape = roundedShapeSmall,
            onAdClick = onAdClick,
            composer = restartComposer,
            changed1 and 0x0070 or 0x0180 or (changed1 shl 3 and 0x1C00),
            0,
        )
    } else {
        restartComposer.w()
    }
    val endRestartGroup = restartComposer.R()
    endRestartGroup?.d =
        {
                composer: androidx.compose.runtime.g_2?,
                _: Int,
            ->
            DrawSmallAdIcon(
                localModifier,
                imageUri,
                onAdClick,
                composer,
                changed or 0x0001,
                flags,
            )
        }
}

fun DrawLargeAdIcon(
    modifier: androidx.compose.ui.f_2?,
    imageUri: String,
    onAdClick: (() -> Unit)?,
    composer: androidx.compose.runtime.g_2?,
    changed: Int,
    flags: Int,
) {
    var changed1 = changed
    val restartComposer = composer!!.f(56826208)
    var localModifier: androidx.compose.ui.f_2? = modifier
    if (flags and 0x0001 != 0) {
        changed1 = changed or 0x0006
    } else if (changed and 0x000E == 0) {
        changed1 = (if (restartComposer.B(modifier)) 0x0004 else 0x0002) or changed
    }
    if (flags and 0x0002 != 0) {
        changed1 = changed1 or 0x0030
    } else if (changed and 0x0070 == 0) {
        changed1 = changed1 or if (restartComposer.B(imageUri)) 0x0020 else 0x0010
    }
    if (flags and 0x0004 != 0) {
        changed1 = changed1 or 0x0180
    } else if (changed and 0x0380 == 0) {
        changed1 = changed1 or if (restartComposer.B(onAdClick)) 0x0100 else 0x0080
    }
    if (changed1 and 0x02DB != 0x0092 || !restartComposer.g()) {
        if (flags and 0x0001 != 0) {
            localModifier = androidx.compose.ui.f_2.a_2.b
        }
        // Same forwarding and re-packing as DrawSmallAdIcon, with 64 and roundedShapeLarge.
        DrawAdIcon(
            modifier = SizeKt.d(localModifier, 64),
            imageUri = imageUri,
            shape = roundedShapeLarge,
            onAdClick = onAdClick,
            composer = restartComposer,
            changed1 and 0x0070 or 0x0180 or (changed1 shl 3 and 0x1C00),
            0,
        )
    } else {
        restartComposer.w()
    }
    val endRestartGroup = restartComposer.R()
    endRestartGroup?.d =
        {
                composer: androidx.compose.runtime.g_2?,
                _: Int,
            ->
            DrawLargeAdIcon(
                localModifier,
                imageUri,
                onAdClick,
                composer,
                changed or 0x0001,
                flags,
            )
        }
}
