package app.ui4;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager that overrides Y0 to always return true. All other behavior is inherited.
 */
public final class NonScrollingGridLayoutManager extends GridLayoutManager {
   @Override
   public final boolean Y0() {
      return true;
   }

   public NonScrollingGridLayoutManager(int spanCount, boolean reverseLayout) {
      super(spanCount, reverseLayout);
   }
}
