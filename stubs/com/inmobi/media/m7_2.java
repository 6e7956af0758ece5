// Stand-in for an InMobi native ad asset (the SDK is not served).
package com.inmobi.media;

public final class m7_2 {
}
