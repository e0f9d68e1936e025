/*
 * Groups a header, a button, an empty-state placeholder, a container and three radio options under
 * a RelativeLayout root. Each option is held as a RadioOptionBinding rather than a bare view, so
 * its own checkable, title, description and overlay are reached through that nested binding.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonPlaceholderBinding implements ViewBinding {
  public final LinearLayout container;

  public final RectangleButton button;

  public final HeaderView header;

  public final EmptyPlaceholderView placeholder;

  public final RadioOptionBinding optionOne;

  public final RadioOptionBinding optionThree;

  public final RadioOptionBinding optionTwo;

  public final RelativeLayout root;

  /**
   * The options are taken in the order one, two, three, while the fields declare optionThree
   * before optionTwo; pass arguments by parameter position, not by field order.
   */
  public ButtonPlaceholderBinding(RelativeLayout root, RectangleButton button, HeaderView header,
                                   RadioOptionBinding optionOne, RadioOptionBinding optionTwo, RadioOptionBinding optionThree,
                                   LinearLayout container, EmptyPlaceholderView placeholder) {
    this.root = root;
    this.button = button;
    this.header = header;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.container = container;
    this.placeholder = placeholder;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
