/*
 * Defines one stored composable block that builds a single layout node, using a modifier from
 * BackgroundKt.a, and places an ActionButton inside it. The lambda reads three values through
 * composer.C, then calls i(constructor) or k() depending on e(). It writes the measure policy and
 * those three values into the node with c3_2.a, and emits the button between the q() and A()
 * calls.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.appcompat.widget.l_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.runtime.c3_2
import androidx.compose.runtime.j2_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.p0_2
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.q0_2
import androidx.compose.ui.unit.LayoutDirection

/**
 * The body runs unless changed & 0x000B equals 0x0002 and g() returns true. For example, changed =
 * 0x3 gives 0x3, so the body runs, while 0x2 reaches w() when g() is true.
 */
@JvmField
val backgroundBoxContent = androidx.compose.runtime.internal.b_2.c(
    1461162569,
    { composer: androidx.compose.runtime.g_2?, changed: Int ->
        if (changed and 0x000B != 0x0002 || !composer!!.g()) {
            val modifier1 = BackgroundKt.a(androidx.compose.ui.f_2.a_2.b, d0_2.d, p0_2.a)
            composer!!.q(733328855)
            val measurePolicy = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.a_2.a_3.a, false, composer)
            composer.q(-1323940314)
            val density = composer.C(q0_2.e_4) as m0.b_2
            val layoutDirection = composer.C(q0_2.k_3) as LayoutDirection
            val viewConfiguration = composer.C(q0_2.o_3) as b2_2
            val constructor = androidx.compose.ui.node.a_2.a_3.b_5
            val nodeContent = androidx.compose.ui.layout.p_2.a(modifier1)
            // If composer.h() is not an androidx.compose.runtime.d_2, l_2.Q() is called and a
            // NullPointerException is thrown before any node work.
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
            // Each c3_2.a call pairs one value from above with its own key from
            // androidx.compose.ui.node.a_2.a_3.
            c3_2.a(composer, measurePolicy, androidx.compose.ui.node.a_2.a_3.e_4)
            c3_2.a(composer, density, androidx.compose.ui.node.a_2.a_3.d_4)
            c3_2.a(composer, layoutDirection, androidx.compose.ui.node.a_2.a_3.f)
            c3_2.a(composer, viewConfiguration, androidx.compose.ui.node.a_2.a_3.g)
            composer.b()
            nodeContent.invoke(j2_2(composer), composer, 0x0000)
            composer.q(2058660585)
            composer.q(-2137368960)
            // ActionButton receives null as its first argument and a click lambda that does
            // nothing.
            ActionButton.draw(null, { /* no-op */ }, composer, 0x0030, 0x0001)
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
