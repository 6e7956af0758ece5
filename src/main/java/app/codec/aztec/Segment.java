/*
 * Base of a backward chain: each segment points to its predecessor, and EMPTY_STEP, with a null
 * parent and zero bits, is the root.
 */
package app.codec.aztec;

import bits.BitBuffer;

public abstract class Segment {
	public static final BitRun EMPTY_STEP = new BitRun(null, 0, 0);
	public final Segment parent;

	public Segment(Segment parent) {
		this.parent = parent;
	}

	public abstract void write(BitBuffer bitArray, byte[] input);
}
