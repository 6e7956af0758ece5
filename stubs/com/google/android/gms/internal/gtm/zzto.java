// Stand-in for Play services' protobuf helper com.google.android.gms.internal.gtm.zzto (not served):
// zzD gives the size in bytes of an unsigned 32-bit varint.
package com.google.android.gms.internal.gtm;

public final class zzto {
    public static int zzD(int value) {
        if ((value & -128) == 0) return 1;
        if ((value & -16384) == 0) return 2;
        if ((value & -2097152) == 0) return 3;
        if ((value & -268435456) == 0) return 4;
        return 5;
    }
}
