/*
 * Holds the fasting days layout's views in final fields set once by the constructor; its root is a
 * RelativeLayout, which getRoot returns for the host to show.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;

/**
 * The fasting days screen: the header and the container that holds one row per weekday.
 */
public final class FastingDaysBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  public FastingDaysBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull HeaderView header) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
  }

  /**
   * Returns rootView typed only as View; callers that need RelativeLayout methods use the rootView
   * field instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
