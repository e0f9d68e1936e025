/*
 * Holds a selector list screen's views under a LinearLayout root: a header, a nested
 * SearchBarBinding, a RecyclerView list, a SelectorView and a status text.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.SelectorView;

public final class SelectorListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final HeaderView header;

  /**
   * A nested binding held as layoutProgressBar; its child views are reached through its own
   * fields.
   */
  public final SearchBarBinding layoutProgressBar;

  public final RecyclerView listView;

  public final SelectorView radio;

  public final TextView status;

  /**
   * Stores references only; callers must supply views that were already found.
   */
  public SelectorListBinding(LinearLayout rootView, HeaderView header,
      SearchBarBinding layoutProgressBar, RecyclerView listView,
      SelectorView radio, TextView status) {
    this.rootView = rootView;
    this.header = header;
    this.layoutProgressBar = layoutProgressBar;
    this.listView = listView;
    this.radio = radio;
    this.status = status;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
