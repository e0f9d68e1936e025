package ui.binding;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.DaysInRowBadgeView;

/**
 * The fields are typed Object, which lets them hold either views or the collections that the
 * no-argument constructor puts there.
 */
public final class DaysInRowBadgeBinding implements ViewBinding {
  @NonNull
  public final Object rootView;

  @NonNull
  public final Object imageBadge1;

  @NonNull
  public final Object imageBadge2;

  @NonNull
  public final Object imageBadge3;

  // Fills the fields with empty collections instead of views.
  public DaysInRowBadgeBinding() {
    this.rootView = new ArrayMap<>();
    this.imageBadge1 = new SparseArray<>();
    this.imageBadge2 = new LongSparseArray<>();
    this.imageBadge3 = new ArrayMap<>();
  }

  public DaysInRowBadgeBinding(@NonNull DaysInRowBadgeView rootView,
      @NonNull ImageView imageBadge1, @NonNull ImageView imageBadge2,
      @NonNull ImageView imageBadge3) {
    this.rootView = rootView;
    this.imageBadge1 = imageBadge1;
    this.imageBadge2 = imageBadge2;
    this.imageBadge3 = imageBadge3;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast needs rootView to be a DaysInRowBadgeView, as the four-argument constructor
    // guarantees. Otherwise it throws ClassCastException.
    return (DaysInRowBadgeView) rootView;
  }
}
