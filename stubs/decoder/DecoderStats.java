// Stand-in for the ExoPlayer SDK's decoder.DecoderStats (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package decoder;

public final class DecoderStats {
}
