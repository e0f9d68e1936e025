/*
 * Orders Size objects by pixel area, smallest first, or largest first when reverse is true.
 */
package camera.internal;

import android.util.Size;

import androidx.annotation.NonNull;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
    public final boolean reverse;

    public SizeAreaComparator(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(@NonNull Object o1, @NonNull Object o2) {
        Size size1 = (Size) o1;
        Size size2 = (Size) o2;
        // Areas are multiplied as longs so that large sizes cannot overflow int. For example,
        // 1920x1080 against 1280x720 gives 1, or -1 when reversed.
        int result = Long.signum(
                (long) size1.getWidth() * size1.getHeight()
                        - (long) size2.getWidth() * size2.getHeight());
        return reverse ? result * -1 : result;
    }
}
