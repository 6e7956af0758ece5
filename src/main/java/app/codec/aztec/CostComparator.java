package app.codec.aztec;

import java.util.Comparator;

/**
 * Orders PathState-s by their bit count.
 */
public final class CostComparator implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		final PathState pa = (PathState) a;
		final PathState pb = (PathState) b;
		return pa.bits - pb.bits;
	}
}
