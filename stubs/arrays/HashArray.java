// Stand-in for the storage of androidx.collection's SimpleArrayMap (its hash and key arrays are
// private in the served collection library): keys sorted by hash, with the hashes beside them.
package arrays;

public final class HashArray {
    /** Hashes of the keys, in ascending order. */
    public int[] hashes = new int[0];
    /** Keys, each at the index of its hash. */
    public Object[] keys = new Object[0];
    public int size;
}
