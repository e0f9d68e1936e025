package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.dordaren.view.custom_views.TouchableRecyclerView;

/**
 * Binding for a RelativeLayout holding a list and a floating action button. It has no bind method,
 * so the constructor must receive every view.
 */
public final class ListWithFabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TouchableRecyclerView recyclerView;

  /**
   * Stores references only. Nothing here looks up, checks or inflates views.
   */
  public ListWithFabBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout frameLayout, @NonNull TouchableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
