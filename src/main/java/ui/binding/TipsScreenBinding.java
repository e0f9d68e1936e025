/*
 * Holds the same top bar, bottom bar, content, divider and RecyclerView as RecyclerScreenBinding,
 * plus four TipView entries, under a RelativeLayout root that getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.view.custom_views.TipView;

import androidx.viewbinding.ViewBinding;

public final class TipsScreenBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final SaveButtonBinding bottomBar;

  public final RelativeLayout content;

  public final View divider;

  public final RecyclerView recyclerView;

  public final DialogBinding topBar;

  public final TipView tip1;

  public final TipView tip2;

  public final TipView tip3;

  public final TipView tip4;

  /**
   * The first six parameters match RecyclerScreenBinding's constructor in order and type, with
   * tip1 to tip4 appended at the end.
   */
  public TipsScreenBinding(RelativeLayout rootView, DialogBinding topBar,
      SaveButtonBinding bottomBar, RelativeLayout content, View divider, RecyclerView recyclerView,
      TipView tip1, TipView tip2, TipView tip3, TipView tip4) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.content = content;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
