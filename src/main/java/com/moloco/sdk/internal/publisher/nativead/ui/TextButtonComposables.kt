/*
 * Provides a stored composable block that builds one layout node, with its measure policy from
 * g_2.a using b_2.b and a_3.l, and fills it with three PreviewRows rows, each followed by a
 * spacer. The node setup follows the same steps as backgroundBoxContent: it reads three values via
 * composer.C, checks h(), calls i or k depending on e(), writes four values with c3_2.a, then
 * invokes nodeContent.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.appcompat.widget.l_2
import androidx.compose.runtime.c3_2
import androidx.compose.runtime.j2_2
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.q0_2
import androidx.compose.ui.unit.LayoutDirection

/**
 * The body runs unless changed & 0x000B is 0x0002 and g() is true.
 */
@JvmField
val nativeAdRowContent = androidx.compose.runtime.internal.b_2.c(
    -277285730,
    { composer: androidx.compose.runtime.g_2?, changed: Int ->
        if (changed and 0x000B != 0x0002 || !composer!!.g()) {
            composer!!.q(-483455358)
            val modifier = androidx.compose.ui.f_2.a_2.b
            val measurePolicy = androidx.compose.foundation.layout.g_2.a(
                androidx.compose.foundation.layout.b_2.b,
                androidx.compose.ui.a_2.a_3.l,
                composer,
            )
            composer.q(-1323940314)
            val density = composer.C(q0_2.e_4) as m0.b_2
            val layoutDirection = composer.C(q0_2.k_3) as LayoutDirection
            val viewConfiguration = composer.C(q0_2.o_3) as b2_2
            val constructor = androidx.compose.ui.node.a_2.a_3.b_5
            val nodeContent = androidx.compose.ui.layout.p_2.a(modifier)
            // If h() is not a d_2, l_2.Q() is called and a NullPointerException is thrown.
            if (composer.h() !is androidx.compose.runtime.d_2) {
                l_2.Q()
                throw NullPointerException()
            }
            composer.u()
            if (composer.e()) {
                composer.i(constructor)
            } else {
                composer.k()
            }
            composer.v()
            c3_2.a(composer, measurePolicy, androidx.compose.ui.node.a_2.a_3.e_4)
            c3_2.a(composer, density, androidx.compose.ui.node.a_2.a_3.d_4)
            c3_2.a(composer, layoutDirection, androidx.compose.ui.node.a_2.a_3.f)
            c3_2.a(composer, viewConfiguration, androidx.compose.ui.node.a_2.a_3.g)
            composer.b()
            nodeContent.invoke(j2_2(composer), composer, 0x0000)
            composer.q(2058660585)
            composer.q(-1163856341)

            // Rows are emitted top, middle, bottom with the number pairs 3/5, 6/4 and -1/6, and
            // the middle row gets null instead of a no-op callback. 0xDB0 is 0x30|0x180|0xC00, the
            // value 0x6 scaled into the fields at bits 4, 7 and 10.
            PreviewRows.topRow(null, 3, 5, { /* no-op */ }, composer, 0xDB0, 0x01)
            PreviewRows.spacer(composer, 0)
            PreviewRows.middleRow(null, 6, 4, null, composer, 0xDB0, 0x01)

            PreviewRows.spacer(composer, 0)
            PreviewRows.bottomRow(null, -1, 6, { /* no-op */ }, composer, 0xDB0, 0x01)
            // A spacer also follows the last row.
            PreviewRows.spacer(composer, 0)
            composer.A()
            composer.A()
            composer.m()
            composer.A()
            composer.A()
        } else {
            composer.w()
        }
    },
    false,
)
