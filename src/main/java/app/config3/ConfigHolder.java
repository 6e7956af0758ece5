/*
 * Process-wide holder of a string-triple list, shared through a volatile static.
 */
package app.config3;

import app.itemmodel.StringTriple;

import java.util.List;

public final class ConfigHolder {
	public static volatile ConfigHolder instance;

	public List<StringTriple> items;
}
