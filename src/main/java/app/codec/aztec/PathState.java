/*
 * Immutable state in a cost search over encodings. step is the newest Segment of a chain ending at
 * Segment.EMPTY_STEP, mode indexes the EncodingModes tables, bytes counts literal bytes not yet
 * made into a ByteRun, and bits is the running cost. Each transition returns a new state with
 * BitRuns or a ByteRun chained onto step. canReach compares two states, and CostComparator orders
 * states by bits.
 */
package app.codec.aztec;

/**
 * A state on an encoding path.
 */
public final class PathState {
	public static final PathState INITIAL = new PathState(Segment.EMPTY_STEP, 0, 0, 0);

	public final Segment step;
	public final int mode;
	public final int bytes;
	public final int bits;

	public PathState(Segment step, int mode, int bytes, int bits) {
		this.step = step;
		this.mode = mode;
		this.bytes = bytes;
		this.bits = bits;
	}

	public final PathState advance(int pos) {
		Segment newStep = step;
		int newMode = mode;
		int newBits = bits;
		// Modes 2 and 4 latch back to mode 0 through LATCH_CODES[mode][0] before a literal byte is
		// counted.
		if (mode == 4 || mode == 2) {
			// table entries hold the code in the low 16 bits and its length in the high 16 bits
			final int[] lv = EncodingModes.LATCH_CODES[mode];
			int latch = lv[0];
			int latchLen = latch >> 16;
			newStep = new BitRun(newStep, latch & 0xffff, latchLen);
			newBits += latchLen;
			newMode = 0;
		}

		int newBytes = bytes;
		// The next byte costs 18 if it is the first or the 32nd byte (8 plus 10), 9 if it is the
		// 63rd, and 8 otherwise. Three bytes from an empty run therefore cost 18 + 8 + 8 = 34.
		int max = (newBytes == 0 || newBytes == 31) ? 18 : newBytes == 62 ? 9 : 8;
		newBits += max;
		newBytes++;

		PathState state = new PathState(newStep, newMode, newBytes, newBits);

		// At 2078 pending bytes the run is closed at once. pos + 1 is passed because the run spans
		// pos + 1 - bytes through pos.
		return newBytes == 2078 ? state.closeLiteralRun(pos + 1) : state;
	}

	public final PathState closeLiteralRun(int pos) {
		if (bytes == 0) {
			return this;
		}
		// The run ends just before pos. bits is left as is because advance already charged every
		// byte.
		return new PathState(new ByteRun(step, pos - bytes, bytes), mode, 0, bits);
	}

	public final boolean canReach(PathState target) {
		int bits = this.bits + (EncodingModes.LATCH_CODES[mode][target.mode] >> 16);
		// Ten more bits are charged when target has pending bytes and this state has none, or has
		// more than target.
		if (target.bytes > 0 && (bytes == 0 || bytes > target.bytes)) {
			bits += 10;
		}
		// True means this state, after latching to target's mode, costs no more than target.
		return bits <= target.bits;
	}

	public final PathState changeMode(int newMode, int pos) {
		int newBits = bits;
		Segment newStep = step;
		if (newMode != mode) {
			final int[] lv = EncodingModes.LATCH_CODES[mode];
			int latch = lv[newMode];

			int latchLen = latch >> 16;
			newStep = new BitRun(newStep, latch & 0xffff, latchLen);
			newBits += latchLen;
		}

		// Mode 2 codes are 4 bits wide and the other modes use 5. pos is written as the code
		// value, and the new state has no pending bytes.
		final int latchModeBitLength = newMode == 2 ? 4 : 5;
		newStep = new BitRun(newStep, pos, latchModeBitLength);
		newBits += latchModeBitLength;
		return new PathState(newStep, newMode, 0, newBits);
	}

	public final PathState shiftToMode(int newMode, int pos) {
		final int oldMode = mode;
		final int oldModeBitLength = oldMode == 2 ? 4 : 5;
		// A SHIFT_CODES entry is used as the raw code, at the old mode's width. The state stays in
		// oldMode after the following 5-bit code.
		int latch = EncodingModes.SHIFT_CODES[oldMode][newMode];

		Segment newStep = new BitRun(step, latch, oldModeBitLength);
		newStep = new BitRun(newStep, pos, 5);

		int newBits = bits + oldModeBitLength + 5;

		return new PathState(newStep, oldMode, 0, newBits);
	}

	@Override
	public final String toString() {
		return String.format("%s bits=%d bytes=%d", EncodingModes.MODE_NAMES[mode], bits, bytes);
	}
}
