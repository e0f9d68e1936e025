/*
 * Pairs a HeaderView with a RecyclerView under a LinearLayout root so a caller can set up the
 * header and attach a list adapter from one object; getRoot returns that LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;

public final class HeaderRecyclerBinding5 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the three views unchanged.
   */
  public HeaderRecyclerBinding5(@NonNull LinearLayout rootView, @NonNull HeaderView header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
