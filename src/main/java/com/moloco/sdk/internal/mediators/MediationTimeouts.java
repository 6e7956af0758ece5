/*
 * Maps a mediator name to two timeout lengths, a shorter and a longer one. Each is returned as the
 * long value DurationConversions.toDuration builds from a whole number of seconds. Both methods
 * have the same shape: a labeled block picks the seconds, leaving early for the three named
 * mediators and otherwise falling through to a default. One conversion then follows the block.
 */
package com.moloco.sdk.internal.mediators;

import durations.DurationConversions;

import kotlin.time.DurationUnit;

import org.jetbrains.annotations.Nullable;

public final class MediationTimeouts {
    // MAX, AdMob and LevelPlay get 8 seconds, any other mediator 9 seconds.
    public static final long getShortTimeout(@Nullable String mediatorName) {
        DurationUnit unit;
        int hash;
        byte seconds;
        // A branch that matches a name sets seconds and breaks out of the block. Null, or any name
        // that doesn't match, reaches the default assignment at the end of the block.
        lookup: {
            unit = DurationUnit.SECONDS;
            if(mediatorName != null) {
                // The hashCode comparison only narrows the candidates, and equals then confirms
                // the exact, case-sensitive name. A name with a colliding hash or different
                // casing, such as "admob", therefore gets the default of 9 seconds.
                hash = mediatorName.hashCode();
                if(hash != 76100) {
                    if(hash != 63085501) {
                        if(hash == 347625656 && mediatorName.equals("LevelPlay")) {
                            seconds = 8;
                            break lookup;
                        }
                    } else if(mediatorName.equals("AdMob")) {
                        seconds = 8;
                        break lookup;
                    }
                } else if(mediatorName.equals("MAX")) {
                    seconds = 8;
                    break lookup;
                }
            }

            seconds = 9;
        }

        return DurationConversions.toDuration(seconds, unit);
    }

    // MAX, AdMob and LevelPlay get 26 seconds, any other mediator 14 seconds.
    public static final long getLongTimeout(@Nullable String mediatorName) {
        DurationUnit unit;
        int hash;
        byte seconds;
        // Same lookup as getShortTimeout with different numbers: null or "Other" gives 14 seconds,
        // "MAX" gives 26.
        lookup: {
            unit = DurationUnit.SECONDS;
            if(mediatorName != null) {
                hash = mediatorName.hashCode();
                if(hash != 76100) {
                    if(hash != 63085501) {
                        if(hash == 347625656 && mediatorName.equals("LevelPlay")) {
                            seconds = 26;
                            break lookup;
                        }
                    } else if(mediatorName.equals("AdMob")) {
                        seconds = 26;
                        break lookup;
                    }
                } else if(mediatorName.equals("MAX")) {
                    seconds = 26;
                    break lookup;
                }
            }

            seconds = 14;
        }

        return DurationConversions.toDuration(seconds, unit);
    }
}
