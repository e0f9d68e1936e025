/*
 * Pairs a StatsCardView with a HeaderView under a LinearLayout root, all supplied by the caller.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.StatsCardView;

public final class StatsHeaderBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatsCardView stats;

  @NonNull
  public final HeaderView header;

  /**
   * Takes stats before header; both are stored as given, and getRoot returns the LinearLayout.
   */
  public StatsHeaderBinding2(@NonNull LinearLayout rootView, @NonNull StatsCardView stats,
      @NonNull HeaderView header) {
    this.rootView = rootView;
    this.stats = stats;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
