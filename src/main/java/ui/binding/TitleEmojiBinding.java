/*
 * Finds a rectangle button, two emoji text views and two plain text views inside a LinearLayout
 * root. bind checks six ids in a fixed order, from button through title, and stops at the first
 * absent one, throwing a NullPointerException with its resource name. After all six are found it
 * casts the root and builds the binding, and getRoot returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.RectangleButton;

public final class TitleEmojiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RectangleButton button;

  @NonNull
  public final TextView emoji1;

  @NonNull
  public final TextView emoji2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public TitleEmojiBinding(@NonNull LinearLayout root, @NonNull RectangleButton button,
      @NonNull TextView emoji1, @NonNull TextView emoji2, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.root = root;
    this.button = button;
    this.emoji1 = emoji1;
    this.emoji2 = emoji2;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TitleEmojiBinding bind(@NonNull View root) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing; for example, with emoji_2 absent the message names emoji_2, and text_1, text_2
    // and title are never searched.
    missingId: {
      id = R.id.button;
      RectangleButton button = (RectangleButton) ViewBindings.findChildViewById(root, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.emoji_1;
      TextView emoji1 = (TextView) ViewBindings.findChildViewById(root, R.id.emoji_1);
      if (emoji1 == null) {
        break missingId;
      }

      id = R.id.emoji_2;
      TextView emoji2 = (TextView) ViewBindings.findChildViewById(root, R.id.emoji_2);
      if (emoji2 == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(root, R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(root, R.id.text_2);
      if (text2 == null) {
        break missingId;
      }

      // The title is required in the layout but not kept in the binding.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new TitleEmojiBinding((LinearLayout) root, button, emoji1, emoji2, text1, text2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
