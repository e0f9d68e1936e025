/*
 * Gives typed access to a MaterialCardView card holding a CircleButton and two text views, built
 * either from views already found or by bind. bind looks up icon, emoji and name in that order
 * below the card and stops at the first id with no matching view, reporting it through a
 * NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

public final class EmojiCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CircleButton icon;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final TextView name;

  public EmojiCardBinding(@NonNull MaterialCardView rootView, @NonNull CircleButton icon,
      @NonNull TextView emoji, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.emoji = emoji;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The icon field is filled from the view with id icon_tick, not from one called icon.
      id = R.id.icon_tick;
      CircleButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_emoji;
      TextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires rootView to be a MaterialCardView and happens only after all three
      // lookups succeed.
      return new EmojiCardBinding((MaterialCardView) rootView, icon, emoji, name);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. one ending in
    // id/text_name when only the name view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
