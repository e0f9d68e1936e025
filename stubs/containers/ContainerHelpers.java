// Stand-in for androidx.collection's ContainerHelpers (internal in the served collection library):
// binary search over the first entries of a sorted int array.
package containers;

public final class ContainerHelpers {
    private ContainerHelpers() {
    }

    /** Index of value among the first size entries, or the complement of its insertion point. */
    public static int binarySearch(int size, int value, int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
