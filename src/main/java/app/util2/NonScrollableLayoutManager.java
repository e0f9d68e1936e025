package app.util2;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager whose overridden e() always returns false.
 */
public final class NonScrollableLayoutManager extends LinearLayoutManager {
    @Override
    public boolean e() {
        return false;
    }
}
