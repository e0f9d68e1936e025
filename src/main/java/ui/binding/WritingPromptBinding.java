/*
 * Holds a prompt card's views: the custom WritingPromptCardView root, a CircleButton, and header
 * and title texts.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.WritingPromptCardView;

public final class WritingPromptBinding implements ViewBinding {
  public final WritingPromptCardView rootView;

  public final CircleButton circleButton;

  public final TextView header;

  public final TextView title;

  /**
   * header and title are both TextViews, so their argument order must match.
   */
  public WritingPromptBinding(WritingPromptCardView rootView,
      CircleButton circleButton, TextView header, TextView title) {
    this.rootView = rootView;
    this.circleButton = circleButton;
    this.header = header;
    this.title = title;
  }

  /**
   * Returns the card itself, typed as View by the ViewBinding contract.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
