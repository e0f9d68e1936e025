/*
 * Converts a Compose Rect into a new DrinkEntity built from its left, top, right and bottom
 * values, in that order.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;

public final class BoundsConverter implements Function1
{
    @Override
    public final Object invoke(final Object o) {
        final Rect bounds = (Rect)o;
        return new DrinkEntity(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }
}
