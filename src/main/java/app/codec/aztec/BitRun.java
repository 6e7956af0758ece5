/*
 * Segment that holds a fixed code: write appends the low bitCount bits of value. toString prints
 * them zero-padded, so value 5 with bitCount 5 prints as <00101>.
 */
package app.codec.aztec;

import bits.BitBuffer;

public final class BitRun extends Segment {
	public final short value;
	public final short bitCount;

	public BitRun(Segment parent, int value, int bitCount) {
		super(parent);
		this.value = (short) value;
		this.bitCount = (short) bitCount;
	}

	@Override
	public final void write(BitBuffer bitArray, byte[] input) {
		bitArray.appendBits(value, bitCount);
	}

	@Override
	public final String toString() {
		// The bit set just above bitCount keeps leading zeros in the binary string; substring(1)
		// then drops it.
		return '<' + Integer.toBinaryString((1 << bitCount) | (value & ((1 << bitCount) - 1)) | (1 << bitCount)).substring(1) + '>';
	}
}
