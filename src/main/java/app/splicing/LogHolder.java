/*
 * Holds one logger for this class, created once when the class loads and shared through a static
 * field.
 */
package app.splicing;

import app.log2.Logger;

public final class LogHolder {

	public static final Logger logger = Logger.create(LogHolder.class);
}
