/*
 * Holds an icon row's views under a LinearLayout root: an ImageView plus two TextViews named title
 * and text.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView text;

  public final TextView title;

  /**
   * text comes before title in the arguments; both are TextViews, so swapping them still compiles.
   */
  public TitleSubtitleBinding(LinearLayout rootView, ImageView icon,
      TextView text, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
