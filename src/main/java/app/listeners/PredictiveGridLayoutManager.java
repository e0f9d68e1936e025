package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose Y0 override always returns true.
 */
public final class PredictiveGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean Y0() {
        return true;
    }

    public PredictiveGridLayoutManager(int spanCount, boolean flag) {
        super(spanCount, flag);
    }
}
