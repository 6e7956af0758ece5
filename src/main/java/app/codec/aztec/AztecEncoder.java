/*
 * Static helpers for an Aztec-style symbol. drawSquare marks concentric square rings and corner
 * marks in a BitGrid. stuffBits cuts a bit stream into wordSize-bit words, avoiding words whose
 * upper bits are all zeros or all ones. encodeWithErrorCorrection reads such a stream back
 * wordSize bits at a time, passes the words through an s1_2 instance built on a field picked by
 * word size, and writes them out as a zero-padded bit stream. Both methods must be given the same
 * wordSize.
 */
package app.codec.aztec;

import com.google.android.play.core.assetpacks.s1_2;

import bits.BitBuffer;
import bits.BitGrid;
import galois.GaloisField;

public final class AztecEncoder {
	public static final int[] EMPTY_INT_ARRAY = {};

	public static void drawSquare(BitGrid matrix, int p, int lgth) {
		// Rings are drawn at every even distance i below lgth from the centre (p, p). With lgth 5
		// that is distances 0, 2 and 4: a centre cell and two outlines.
		for (int i = 0; i < lgth; i += 2) {
			for (int j = p - i; j <= p + i; j++) {
				matrix.set(j, p - i);
				matrix.set(j, p + i);
				matrix.set(p - i, j);
				matrix.set(p + i, j);
			}
		}
		// Six cells at distance lgth give three corners different patterns: three cells at one
		// corner, two at another, one near a third, and none at the fourth.
		matrix.set(p - lgth, p - lgth);
		matrix.set(p - lgth + 1, p - lgth);
		matrix.set(p - lgth, p - lgth + 1);
		matrix.set(p + lgth, p - lgth);
		matrix.set(p + lgth, p - lgth + 1);
		matrix.set(p + lgth, p + lgth - 1);
	}

	public static BitBuffer encodeWithErrorCorrection(BitBuffer stuffedBits, int layerNo, int wordSize) {
		// len counts whole data words only; leftover bits fewer than wordSize are ignored.
		int len = stuffedBits.size / wordSize;
		GaloisField gf;
		switch (wordSize) {
			case 4:
				gf = GaloisField.WORD_4;
				break;
			case 6:
				gf = GaloisField.WORD_6;
				break;
			case 8:
				gf = GaloisField.WORD_8;
				break;
			case 10:
				gf = GaloisField.WORD_10;
				break;
			case 12:
				gf = GaloisField.WORD_12;
				break;
			default:
				throw new IllegalArgumentException("Unsupported word size " + wordSize);
		}

		s1_2 rs = new s1_2(gf);
		// layerNo / wordSize words fill the output and the remainder becomes leading zero bits.
		// For example, layerNo 100 with wordSize 6 gives 16 words and 4 padding bits, 100 bits in
		// all. len above codeCount overflows codeWords and throws.
		int codeCount = layerNo / wordSize;
		int[] codeWords = new int[codeCount];
		for (int i = 0; i < len; i++) {
			int x = 0;
			for (int j = 0; j < wordSize; j++) {
				int index = i * wordSize + j;
				// Bits are read most significant first, so bits 1,0,1,1 with wordSize 4 give 11.
				x |= stuffedBits.get(index) ? (1 << (wordSize - j - 1)) : 0;
			}
			codeWords[i] = x;
		}
		// rs.b receives codeCount - len together with the whole array, whose first len entries
		// hold data and whose rest are still zero.
		rs.b(codeCount - len, codeWords);

		int itemCount = layerNo % wordSize;
		BitBuffer messageBits = new BitBuffer();
		messageBits.appendBits(0, itemCount);

		for (int i = 0; i < codeCount; i++) {
			messageBits.appendBits(codeWords[i], wordSize);
		}
		return messageBits;
	}

	public static BitBuffer stuffBits(int wordSize, BitBuffer input) {
		BitBuffer out = new BitBuffer();
		int inputOffset = input.size;
		// wordSize_ masks every bit but the lowest, for example 14 (1110) for wordSize 4.
		int wordSize_ = (1 << wordSize) - 2;

		for (int i = 0; i < inputOffset; i += wordSize) {
			int word = 0;
			for (int j = 0; j < wordSize; j++) {
				// Positions past the end of input count as 1 bits, so the last word is padded with
				// ones.
				if (i + j >= inputOffset || input.get(i + j)) {
					word |= 1 << (wordSize - 1 - j);
				}
			}
			// When the upper bits are all ones, the word is written with its low bit cleared. i--
			// makes the next word start one bit earlier, so the dropped bit is read again. For
			// example, with wordSize 4, bits 1111 write 1110 and the next word starts at bit 3.
			if ((word & wordSize_) == wordSize_) {
				out.appendBits(word & wordSize_, wordSize);
				i--;
			} else if ((word & wordSize_) == 0) {
				// When the upper bits are all zero, the low bit is forced to 1 and the real bit is
				// re-read as above, so 0000 is written as 0001.
				out.appendBits(word | 1, wordSize);
				i--;
			} else {
				out.appendBits(word, wordSize);
			}
		}
		return out;
	}
}
