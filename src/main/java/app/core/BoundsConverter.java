package app.core;

import kotlin.jvm.functions.Function1;
import app.core.Bounds;

/**
 * Copies left, top, right and bottom, in that order, into a new DrinkEntity.
 */
public final class BoundsConverter implements Function1
{
    @Override
    public final Object invoke(final Object o) {
        final Bounds bounds = (Bounds)o;
        return new DrinkEntity(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
