package app.mivenor;

/**
 * Extends b5.b_2 with a package-name accessor for implementing types.
 */
public interface HasPackageName extends b5.b_2 {
	String getPackageName();
}
