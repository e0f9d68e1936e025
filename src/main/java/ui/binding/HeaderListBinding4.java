/*
 * Ties a HeaderView, a title TextView and a RecyclerView to their RelativeLayout root so a screen
 * can set the header, the title and the list adapter through one object; getRoot returns the
 * RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;

public final class HeaderListBinding4 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigns the references as given, with no id lookup.
   */
  public HeaderListBinding4(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull TextView title, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
