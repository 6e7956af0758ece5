// Stand-in for ExoPlayer's Extractor under its shrunk name x9.h_2: the type that the optional extractors are loaded as.
package x9;

public interface h_2 {
}
