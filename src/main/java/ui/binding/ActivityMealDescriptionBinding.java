/*
 * Bundles the meal description layout's views in final fields set once by the constructor: the
 * editable description field, the title and the close and save buttons. getRoot returns the outer
 * LinearLayout for the host to display, and every field keeps pointing at the same view for the
 * binding's whole life.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.CircleButton;

/**
 * The meal description screen (activity_meal_description): the title, the description field and
 * the close and save buttons.
 */
public final class ActivityMealDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleButton buttonClose;

  @NonNull
  public final TextView buttonSave;

  /**
   * This is an EditText rather than a TextView like the title, so the user can type into it and
   * its current contents are read through getText.
   */
  @NonNull
  public final EditText textDescription;

  @NonNull
  public final TextView textTitle;

  public ActivityMealDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleButton buttonClose, @NonNull TextView buttonSave,
      @NonNull EditText textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
