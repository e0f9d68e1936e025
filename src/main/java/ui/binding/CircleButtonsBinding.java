/*
 * Keeps a LinearLayout root together with a circle button, a drag-and-drop circle button, a text
 * view and a plus tag, exposing them as final fields and the root through getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.DragDropCircleButton;
import net.dordaren.view.custom_views.PlusTag;

import androidx.viewbinding.ViewBinding;

public final class CircleButtonsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CircleButton button;

  public final DragDropCircleButton dragDropButton;

  public final PlusTag plusTag;

  public final TextView text;

  /**
   * The parameters put text before plusTag, which differs from the field order, so callers must
   * pass arguments in this parameter order.
   */
  public CircleButtonsBinding(LinearLayout rootView, CircleButton button,
      DragDropCircleButton dragDropButton, TextView text, PlusTag plusTag) {
    this.rootView = rootView;
    this.button = button;
    this.dragDropButton = dragDropButton;
    this.text = text;
    this.plusTag = plusTag;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
