package app.core;

import functions.UnaryFunction;
import app.core.Bounds;

/**
 * Copies left, top, right and bottom, in that order, into a new DrinkEntity.
 */
public final class BoundsConverter implements UnaryFunction
{
    @Override
    public final Object invoke(final Object o) {
        final Bounds bounds = (Bounds)o;
        return new DrinkEntity(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
