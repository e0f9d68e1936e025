/*
 * Groups a RelativeLayout root with a RecyclerView, a ScrollView and two nested bindings for the
 * sentence panel and the empty view, so callers reach child views through one object.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DetailsBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final SettingsPanelBinding detailsSentence;

  public final CardLayoutBinding emptyView;

  public final RecyclerView recyclerView;

  public final ScrollView scrollView;

  /**
   * Stores references only; the nested bindings must be built before this constructor is called.
   */
  public DetailsBinding(RelativeLayout rootView,
      SettingsPanelBinding detailsSentence, CardLayoutBinding emptyView,
      RecyclerView recyclerView, ScrollView scrollView) {
    this.rootView = rootView;
    this.detailsSentence = detailsSentence;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
