/*
 * Groups the views of a collapsing header on a CoordinatorLayout root: an app bar, a collapsing
 * toolbar, a content layout, a header, an overlay, two play icons, a selector and a title. There
 * is no lookup logic here, so whoever builds the binding must find each view and pass it to the
 * constructor. getRoot then exposes the coordinator.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.SelectorView;

public final class CollapsingHeaderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView playPauseIcon;

  @NonNull
  public final SelectorView selector;

  @NonNull
  public final TextView title;

  public CollapsingHeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout contentLayout,
      @NonNull HeaderView header, @NonNull View overlay, @NonNull ImageView playIcon,
      @NonNull ImageView playPauseIcon, @NonNull SelectorView selector, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.header = header;
    this.overlay = overlay;
    this.playIcon = playIcon;
    this.playPauseIcon = playPauseIcon;
    this.selector = selector;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
