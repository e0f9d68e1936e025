/*
 * Holds a RelativeLayout root with a header view, header and footer LinearLayout containers, a
 * title and a subtitle, all stored once by the constructor, with the root returned by getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

public final class HeaderListBinding3 implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout footerContainer;

  public final HeaderView header;

  public final LinearLayout headerContainer;

  public final TextView subtitle;

  public final TextView title;

  /**
   * subtitle comes before title here, and because both are TextView, swapping them by mistake
   * would still compile.
   */
  public HeaderListBinding3(RelativeLayout rootView, LinearLayout footerContainer,
      HeaderView header, LinearLayout headerContainer, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.header = header;
    this.headerContainer = headerContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
