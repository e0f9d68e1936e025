/*
 * Holds a RelativeLayout root, a FrameLayout and four nested bindings for content, toolbar,
 * navigation and footer, so callers reach each sub-layout's fields through one object.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class PagerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconTextRowBinding3 content;

  @NonNull
  public final IconTextRowBinding footer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TagItemBinding navigation;

  @NonNull
  public final ItemIconTextBinding toolbar;

  /**
   * Nested bindings come as content, toolbar, navigation and footer, then frame; content and
   * footer use different types, IconTextRowBinding3 and IconTextRowBinding.
   */
  public PagerLayoutBinding(@NonNull final RelativeLayout rootView,
      @NonNull final IconTextRowBinding3 content, @NonNull final ItemIconTextBinding toolbar,
      @NonNull final TagItemBinding navigation, @NonNull final IconTextRowBinding footer,
      @NonNull final FrameLayout frame) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
    this.frame = frame;
    this.navigation = navigation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
