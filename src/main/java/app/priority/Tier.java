/*
 * A fixed set of ranked tiers, each with enabled and flagged flags. BASIC is the only tier whose
 * enabled flag is false.
 */
package app.priority;

public final class Tier
{
    public static final Tier BASIC = new Tier(2, false, false);

    public static final Tier NONE = new Tier(0, true, false);

    public static final Tier PREMIUM = new Tier(3, true, false);

    public static final Tier TRIAL = new Tier(4, true, false);

    /**
     * Entry i has rank i, so the array can be indexed by rank. The unnamed rank-1 tier is the only
     * one with flagged set.
     */
    public static final Tier[] VALUES = {
        NONE,
        new Tier(1, true, true),
        BASIC,
        PREMIUM,
        TRIAL
    };

    public final boolean enabled;

    public final boolean flagged;

    public final int rank;

    public Tier(int l, boolean b, boolean flag)
    {
        rank = l;
        enabled = b;
        flagged = flag;
    }
}
