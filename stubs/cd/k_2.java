// Stand-in for ExoPlayer's Bundleable.Creator under its shrunk name cd.k_2 (the served ExoPlayer keeps the real name).
package cd;

public interface k_2 extends com.google.android.exoplayer2.g_2.a_2 {
}
