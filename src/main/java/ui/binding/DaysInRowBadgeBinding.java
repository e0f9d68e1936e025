/*
 * Holds a DaysInRowBadgeView root and three ImageViews in fields typed Object, which is what lets
 * the no-argument constructor put collections there; readers of icon1 to icon3 must cast to
 * ImageView themselves.
 */
package ui.binding;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.DaysInRowBadgeView;

public final class DaysInRowBadgeBinding implements ViewBinding {
  @NonNull
  public final Object rootView;

  @NonNull
  public final Object icon1;

  @NonNull
  public final Object icon2;

  @NonNull
  public final Object icon3;

  // Fills the fields with empty collections instead of views.
  public DaysInRowBadgeBinding() {
    this.rootView = new ArrayMap<>();
    this.icon1 = new SparseArray<>();
    this.icon2 = new LongSparseArray<>();
    this.icon3 = new ArrayMap<>();
  }

  public DaysInRowBadgeBinding(@NonNull DaysInRowBadgeView rootView,
      @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Casts the stored Object back to DaysInRowBadgeView, so this succeeds only on instances from
    // the four-view constructor; one from the no-argument constructor holds an ArrayMap and throws
    // ClassCastException here.
    return (DaysInRowBadgeView) rootView;
  }
}
