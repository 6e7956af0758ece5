/*
 * Builds a table, indexed by UserUtils.AvatarSize ordinal, that gives each size a fixed case
 * number for switch statements: NORMAL 1, BIGGER 2, MINI 3, ORIGINAL 4, REASONABLY_SMALL 5. The
 * static block fills it once when the class loads. Each entry has its own try, so a constant that
 * is absent at run time is skipped while the rest are still filled.
 */
package avatarsize;

import com.twitter.sdk.android.core.internal.UserUtils;

// Ordinal lookup table for switches over UserUtils.AvatarSize
public final class AvatarSizeMapping {

    /**
     * Sized by the enum's length at run time; any slot never filled stays 0, which matches no case
     * number.
     */
    public static final int[] $SwitchMap$com$twitter$sdk$android$core$internal$UserUtils$AvatarSize = new int[UserUtils.AvatarSize.values().length];

    static {
        try {
            $SwitchMap$com$twitter$sdk$android$core$internal$UserUtils$AvatarSize[UserUtils.AvatarSize.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$twitter$sdk$android$core$internal$UserUtils$AvatarSize[UserUtils.AvatarSize.BIGGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$twitter$sdk$android$core$internal$UserUtils$AvatarSize[UserUtils.AvatarSize.MINI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$twitter$sdk$android$core$internal$UserUtils$AvatarSize[UserUtils.AvatarSize.ORIGINAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$twitter$sdk$android$core$internal$UserUtils$AvatarSize[UserUtils.AvatarSize.REASONABLY_SMALL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
