/*
 * A final FilterProgram subtype that passes its label and parameter straight to the superclass.
 */
package app.model.pair;

import app.filter.FilterProgram;

final public class LabeledPair extends FilterProgram {
	public LabeledPair(String label, String param) {
		super(label, param);
	}
}
