/*
 * Binds a LinearLayout with a title, a description and a TextView used as a button. bind finds
 * them under the ids text_button, text_description and text_title.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class TextButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView, not a Button, filled from the text_button id.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  public TextButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.button = button;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns only when all three ids resolve; otherwise id holds the first one that did not, and
   * the NullPointerException names it. Example: a root lacking text_description reports that id
   * even if text_title is also absent, because text_title is never searched.
   */
  @NonNull
  public static TextButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_button;
      TextView textButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_button);
      if (textButton != null) {
        id = R.id.text_description;
        TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_description);
        if (textDescription != null) {
          id = R.id.text_title;
          TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_title);
          if (textTitle != null) {
            return new TextButtonBinding((LinearLayout) rootView, textButton, textDescription, textTitle);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
