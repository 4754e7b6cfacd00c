/*
 * Keeps a set of non-null elements in a power-of-two array with linear probing, and doubles the
 * array once size reaches three quarters of capacity. Elements are located by hash() masked to the
 * table size, and removal uses backwardShift so that later lookups still find every entry.
 */
package reactive.internal;

import io.reactivex.internal.util.Pow2;

public final class OpenHashSet<T> {
	public int mask = 0;

	public int size = 0;

	public int threshold = 0;

	public T[] keys;

	/**
	 * Starts at 16 slots, mask 15 and threshold 12, so the twelfth add doubles the table to 32.
	 */
	public OpenHashSet() {
		int c = Pow2.roundToPowerOfTwo(16);
		this.mask = c - 1;
		this.threshold = (int) (c * 0.75f);
		keys = (T[]) new Object[c];
	}

	public boolean add(T k) {
		T[] ks = this.keys;
		int mask = this.mask;

		int idx = hash(k.hashCode()) & mask;
		T test = ks[idx];
		if (test != null) {

			if (test.equals(k)) {
				return false;
			}
			for (;;) {
				idx = (idx + 1) & mask;
				test = ks[idx];
				if (test == null) {
					break;
				}
				if (test.equals(k)) {
					return false;
				}
			}
		}
		ks[idx] = k;

		int sz = ++size;
		if (sz >= threshold) {
			T[] oldKeys = this.keys;
			int i = oldKeys.length;
			int capacity = i << 1;
			int newMask = capacity - 1;
			T[] newKeys = (T[]) new Object[capacity];
			// Walks the old array from its end, skipping empty slots, until all sz entries are
			// reinserted with the new mask.
			while (sz-- != 0) {
				while (oldKeys[--i] == null) {
				}
				int j = hash(oldKeys[i].hashCode()) & newMask;
				if (newKeys[j] != null) {
					for (;;) {
						j = (j + 1) & newMask;
						if (newKeys[j] == null) {
							break;
						}
					}
				}
				newKeys[j] = oldKeys[i];
			}
			this.mask = newMask;
			this.threshold = (int) (capacity * 0.75f);
			this.keys = newKeys;
		}

		return true;
	}

	public static int hash(int x) {
		int h = x * 0x9e3779b9;
		return h ^ (h >>> 16);
	}

	public boolean backwardShift(int pos, T[] ks, int mask) {
		// moves following entries back into the freed slot so probe chains stay intact
		--size;
		for (;;) {
			int next = pos + 1;
			for (;;) {
				next &= mask;
				T k1 = ks[next];
				if (k1 == null) {
					ks[pos] = null;
					return true;
				}
				int slot = hash(k1.hashCode()) & mask;
				// Moves k1 into the gap only when its home slot lies outside the cyclic range
				// after pos up to next, so it stays reachable from its home slot.
				if (pos <= next ? (pos >= slot || slot > next) : (pos >= slot && slot > next)) {
					ks[pos] = k1;
					pos = next;
					break;
				}
				next++;
			}
		}
	}
}
