/*
 * Keeps a RelativeLayout root, a HeaderView and a RecyclerView together as a ViewBinding; the
 * three references are set once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;

public final class HeaderRecyclerBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  public HeaderRecyclerBinding3(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the root field unchanged, widened to View; the header and list are reached through
   * their own fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
