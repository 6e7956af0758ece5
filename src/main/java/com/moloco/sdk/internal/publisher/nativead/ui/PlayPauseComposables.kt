/*
 * Provides a stored composable block taking a layout scope, a visibility Boolean and a click
 * callback. It packs these three into changed and builds a modifier through scope.a and
 * PaddingKt.b with 4. It then passes visible and that modifier to androidx.compose.animation.k_2.b
 * together with an inner block. The inner block picks the pause or play drawable from its Boolean
 * and hands it, with onClick, to ControlButton.draw.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.ui.graphics.d0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ControlButton

// Aligned play/pause button that cross-fades between the pause and play icons.
@JvmField
val playPauseContent = androidx.compose.runtime.internal.b_2.c(
    1019496058,
    { scope: androidx.compose.foundation.layout.f_2, visible: Boolean, onClick: () -> Unit, composer: androidx.compose.runtime.g_2?, changed: Int ->
        var changed1 = changed
        // Fields are scope at bits 1-3, visible at 4-6 and onClick at 7-9. Empty fields are filled
        // from B(), or from a() for the Boolean, as the 0x4/0x2 values scaled to each position.
        if (changed1 and 0x000E == 0) {
            changed1 = (if (composer!!.B(scope)) 4 else 2) or changed1
        }
        if (changed1 and 0x0070 == 0) {
            changed1 = changed1 or (if (composer!!.a(visible)) 0x0020 else 0x0010)
        }
        if (changed1 and 0x0380 == 0) {
            changed1 = changed1 or (if (composer!!.B(onClick)) 0x0100 else 0x0080)
        }
        // The body is skipped only when bit 0 is clear, no field holds its true-result value, and
        // g() returns true.
        if (changed1 and 0x16DB != 0x0492 || !composer!!.g()) {
            val modifier = scope.a(androidx.compose.ui.f_2.a_2.b, androidx.compose.ui.a_2.a_3.h)
            val padding = PaddingKt.b(modifier, 4)
            // The packed value moves visible's field from bits 4-6 down to bits 1-3, its
            // first-argument slot, then ORs in 0x0C00, so 0x20 becomes 0xC04.
            androidx.compose.animation.k_2.b(
                visible,
                padding,
                null,
                androidx.compose.runtime.internal.b_2.b(
                    composer,
                    1776469658,
                    { playing: Boolean, composer: androidx.compose.runtime.g_2?, changed: Int ->
                        val changed2 = if (changed and 0x000E == 0) {
                            changed or (if (composer!!.a(playing)) 4 else 2)
                        } else {
                            changed
                        }
                        // The inner block has its own changed, with playing at bits 1-3. It draws
                        // unless changed2 & 0x5B equals 0x12 and g() is true.
                        if (changed2 and 0x005B != 0x0012 || !composer!!.g()) {
                            val painter = g0.b_2.a(
                                if (playing) {
                                    com.ironsource.sdk.mediation.R.drawable.moloco_twotone_pause_24
                                } else {
                                    com.ironsource.sdk.mediation.R.drawable.moloco_twotone_play_arrow_24
                                },
                                composer,
                            )
                            // The packed value takes onClick's outer field from bits 7-9 down to
                            // bits 4-6, ControlButton's second-argument slot, then ORs in
                            // 0x00036008, so 0x100 becomes 0x36028.
                            ControlButton.draw(
                                painter,
                                onClick,
                                null,
                                false,
                                "play/pause",
                                d0_2.d,
                                0L.toLong(),
                                0L.toLong(),
                                null,
                                0L.toLong(),
                                composer,
                                changed1 shr 3 and 0x0070 or 0x00036008,
                                0x03CC,
                            )
                        } else {
                            composer.w()
                        }
                    },
                ),
                composer,
                changed1 shr 3 and 0x000E or 0x0C00,
                0x0004,
            )
        } else {
            composer.w()
        }
    },
    false,
)
