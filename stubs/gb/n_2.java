// Stand-in for ExoPlayer's internal gb.n_2 (not served): media load data of a media source event.
package gb;

public final class n_2 {
}
