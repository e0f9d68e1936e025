/*
 * Holds final references to a RelativeLayout row with three ImageViews and two TextViews, named
 * icon, mood, moodIcon, subtitle and title.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView mood;

  @NonNull
  public final ImageView moodIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  // The plain view argument is accepted but not kept.
  public ImageTextRowBinding(@NonNull RelativeLayout root, @NonNull View view,
      @NonNull ImageView icon, @NonNull ImageView mood, @NonNull ImageView moodIcon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    // The three ImageView parameters share a type, so their order alone decides which of icon,
    // mood and moodIcon each view becomes.
    this.root = root;
    this.icon = icon;
    this.mood = mood;
    this.moodIcon = moodIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
