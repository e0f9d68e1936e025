/*
 * Orders TextScaleValueEntity objects by ascending valueOrder, returning -1, 0 or 1 from the sign
 * of their difference.
 */
package app.data.store;

import java.util.Comparator;

public final class TextScaleValueComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.signum(((TextScaleValueEntity) obj).valueOrder - ((TextScaleValueEntity) obj2).valueOrder);
    }
}
