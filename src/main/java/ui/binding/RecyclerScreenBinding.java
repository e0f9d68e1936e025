/*
 * Holds a screen whose RelativeLayout root contains a top bar and a bottom bar, each a nested
 * DialogBinding and SaveButtonBinding, plus a content layout, a divider and a RecyclerView.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final SaveButtonBinding bottomBar;

  public final RelativeLayout content;

  public final View divider;

  public final RecyclerView recyclerView;

  public final DialogBinding topBar;

  /**
   * topBar is passed before bottomBar here, although the fields are declared the other way round.
   */
  public RecyclerScreenBinding(RelativeLayout rootView, DialogBinding topBar,
      SaveButtonBinding bottomBar, RelativeLayout content, View divider,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.content = content;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
