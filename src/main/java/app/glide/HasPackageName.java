package app.glide;

/**
 * Extends Glide's Key with a package-name accessor for implementing types.
 */
public interface HasPackageName extends com.bumptech.glide.load.Key {
	String getPackageName();
}
