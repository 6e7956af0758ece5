/*
 * A fixed table of ranked levels, each with a strict flag. covers compares ranks and lets an equal
 * rank count only for non-strict levels or for MAXIMUM itself.
 */
package app.priority;

public final class Level
{
    public static final Level NONE = new Level(0, false);

    public static final Level WEAK = new Level(2, false);

    public static final Level MEDIUM = new Level(4, false);

    public static final Level STRONG = new Level(6, false);

    public static final Level MAXIMUM = new Level(9, true);

    /**
     * Entry i has rank i for indexes 0 to 10, and each named constant sits at the index of its
     * rank. Index 11 is a second, strict, rank-10 entry.
     */
    public static final Level[] VALUES = {
        NONE,
        new Level(1, true),
        WEAK,
        new Level(3, true),
        MEDIUM,
        new Level(5, true),
        STRONG,
        new Level(7, true),
        new Level(8, false),
        MAXIMUM,
        new Level(10, false),
        new Level(10, true)
    };

    public final int rank;

    public final boolean strict;

    public Level(int l, boolean b)
    {
        rank = l;
        strict = b;
    }

    /**
     * True when this rank is lower, or when the ranks are equal and this level is non-strict or is
     * the MAXIMUM instance. For example, WEAK (2) covers MEDIUM (4), and a strict rank-3 level
     * does not cover another rank-3 level. A separately built strict rank-9 level is not MAXIMUM,
     * so it fails the equal-rank case.
     */
    public final boolean covers(Level level)
    {
        return rank < level.rank || (!strict || MAXIMUM == this) && rank == level.rank;
    }
}
