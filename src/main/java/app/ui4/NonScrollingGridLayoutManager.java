package app.ui4;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager that never scrolls vertically, so a calendar grid inside a scrolling screen
 * lays out all its rows. All other behavior is inherited.
 */
public final class NonScrollingGridLayoutManager extends GridLayoutManager {
   @Override
   public final boolean canScrollVertically() {
      return false;
   }

   public NonScrollingGridLayoutManager(Context context, int spanCount) {
      super(context, spanCount);
   }
}
