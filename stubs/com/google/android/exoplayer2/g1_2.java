// Stand-in for ExoPlayer's StarRating under its shrunk name com.google.android.exoplayer2.g1_2: a rating of so many
// stars out of a maximum, or unrated.
package com.google.android.exoplayer2;

public final class g1_2 extends a1_2 {
    public final int maxStars;
    public final float starRating;

    public g1_2(int maxStars) {
        this.maxStars = maxStars;
        this.starRating = -1.0f;
    }

    public g1_2(int maxStars, float starRating) {
        // maxStars is checked here only when a rating is given; ExoPlayer's StarRating also
        // rejects a maxStars below one when it is unrated.
        if (maxStars <= 0 || starRating < 0.0f || starRating > maxStars) {
            throw new IllegalArgumentException("starRating is out of range [0, maxStars]");
        }
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
