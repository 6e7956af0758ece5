// Stand-in for the billing library's protobuf helper zzbi (not in billing 5.1.0): zzx gives the size in
// bytes of an unsigned 32-bit varint.
package com.google.android.gms.internal.play_billing;

public final class zzbi {
    public static int zzx(int value) {
        if ((value & -128) == 0) return 1;
        if ((value & -16384) == 0) return 2;
        if ((value & -2097152) == 0) return 3;
        if ((value & -268435456) == 0) return 4;
        return 5;
    }
}
