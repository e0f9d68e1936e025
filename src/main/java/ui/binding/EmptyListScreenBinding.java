/*
 * Gathers the views of a list screen: a header, a scroll view with a content layout, an empty
 * placeholder, a button, a RecyclerView and three nested RadioOptionBinding holders, all under a
 * RelativeLayout root. The constructor just stores its arguments and getRoot returns the root, so
 * nothing is looked up or checked here.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

import androidx.viewbinding.ViewBinding;

/**
 * section1 to section3 are nested RadioOptionBinding instances, not views, and keep their
 * capitalised names.
 */
public final class EmptyListScreenBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RadioOptionBinding section1;

  public final RadioOptionBinding section2;

  public final RadioOptionBinding section3;

  public final LinearLayout contentLayout;

  public final EmptyPlaceholderView emptyPlaceholder;

  public final HeaderView header;

  public final RectangleButton importFromGoogleButton;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  /**
   * The parameter order (contentLayout, header, scrollView, emptyPlaceholder,
   * importFromGoogleButton, then the three sections, then recyclerView) differs from the field
   * order, so callers must follow this list and not the fields.
   */
  public EmptyListScreenBinding(RelativeLayout rootView, LinearLayout contentLayout,
      HeaderView header, NestedScrollView scrollView, EmptyPlaceholderView emptyPlaceholder,
      RectangleButton importFromGoogleButton, RadioOptionBinding section1,
      RadioOptionBinding section2, RadioOptionBinding section3, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.contentLayout = contentLayout;
    this.emptyPlaceholder = emptyPlaceholder;
    this.header = header;
    this.importFromGoogleButton = importFromGoogleButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
