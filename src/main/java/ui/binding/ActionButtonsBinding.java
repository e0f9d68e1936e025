/*
 * Holds typed references to the views of a layout whose root is a LinearLayout: a rectangle
 * button, a circle button and three text views. It has no bind or inflate method, so a caller must
 * find all six views and pass them to the constructor, and the binding only stores them.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.RectangleButton;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final RectangleButton rectangleButton;

  @NonNull public final CircleButton circleButton;

  @NonNull public final TextView textOne;

  @NonNull public final TextView textTwo;

  @NonNull public final TextView textThree;

  public ActionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull RectangleButton rectangleButton, @NonNull CircleButton circleButton,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.rectangleButton = rectangleButton;
    this.circleButton = circleButton;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
