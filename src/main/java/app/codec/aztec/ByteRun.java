/*
 * Segment that copies length bytes of the input array, starting at offset, eight bits each,
 * preceded by length headers. toString shows the inclusive range, e.g. <3::9> for offset 3 and
 * length 7.
 */
package app.codec.aztec;

import bits.BitBuffer;

public final class ByteRun extends Segment {
	public final short offset;
	public final short length;

	public ByteRun(Segment parent, int start, int length) {
		super(parent);
		this.offset = (short) start;
		this.length = (short) length;
	}

	@Override
	public final void write(BitBuffer bitArray, byte[] input) {
		for (int i = 0; i < length; i++) {
			// Up to 31 bytes: one header of 31 and the length in 5 bits. From 32 to 62 bytes:
			// 31,31 before byte 0 and 31,length-31 before byte 31, so length 40 gives 31,31 and
			// then 31,9. Over 62 bytes: a single header of 31 followed by length-31 in 16 bits.
			if (i == 0 || (i == 31 && length <= 62)) {
				bitArray.appendBits(31, 5);
				if (length > 62) {
					bitArray.appendBits(length - 31, 16);
				} else if (i == 0) {
					bitArray.appendBits(Math.min(length, 31), 5);
				} else {
					bitArray.appendBits(length - 31, 5);
				}
			}
			bitArray.appendBits(input[offset + i], 8);
		}
	}

	@Override
	public final String toString() {
		return '<' + Integer.toString(offset) + "::" + (offset + length - 1) + '>';
	}
}
