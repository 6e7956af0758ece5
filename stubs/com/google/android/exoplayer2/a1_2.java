// Stand-in for ExoPlayer's Rating under its shrunk name com.google.android.exoplayer2.a1_2: its creator rebuilds a
// rating from a Bundle (field 0 is the rating type; 2 is a star rating).
package com.google.android.exoplayer2;

public abstract class a1_2 implements g_2 {

    public static final cd.k_2 b = bundle -> {
        int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
        if (ratingType == 2) {
            int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
            float starRating = bundle.getFloat(Integer.toString(2, 36), -1.0f);
            return starRating == -1.0f ? new g1_2(maxStars) : new g1_2(maxStars, starRating);
        }
        throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
    };
}
