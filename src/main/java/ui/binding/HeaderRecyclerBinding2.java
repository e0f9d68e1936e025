/*
 * Holds a HeaderView and a RecyclerView in a LinearLayout root; callers set up the list through
 * recyclerView and attach the whole block through getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;

public final class HeaderRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are stored in the order given with no null checks.
   */
  public HeaderRecyclerBinding2(@NonNull LinearLayout rootView, @NonNull HeaderView header,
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
