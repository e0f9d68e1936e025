package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import net.dordaren.view.custom_views.StoreSmallCardView;

public final class StoreSmallCardBinding implements z7.a_2 {
  @NonNull
  public final Object rootView;

  public StoreSmallCardBinding(@NonNull Object rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is stored as Object, so anything other than a StoreSmallCardView fails this cast.
    return (StoreSmallCardView) rootView;
  }
}
