// Stand-in for the ironSource SDK's com.ironsource.ir_2 (not served): the SDK is never initialized.
package com.ironsource;

public final class ir_2 {
}
