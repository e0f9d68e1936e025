/*
 * Grid layout manager that opts into predictive item animations, so RecyclerView runs a pre-layout
 * pass that lets the item animator animate items entering and leaving the grid.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager that always supports predictive item animations.
 */
public final class PredictiveGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return true;
    }

    public PredictiveGridLayoutManager(android.content.Context context, int spanCount) {
        super(context, spanCount);
    }
}
