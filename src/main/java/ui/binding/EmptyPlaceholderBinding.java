package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.EmptyPlaceholderView;

// Serves two layouts; variant tells which constructor built it.
public final class EmptyPlaceholderBinding implements ViewBinding {
  /**
   * 0 for the LinearLayout-rooted constructor, 1 for the EmptyPlaceholderView one. getRoot
   * switches on it.
   */
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final View icon;

  @NonNull
  public final View secondaryView;

  public EmptyPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull CircleButton icon, @NonNull View view, @NonNull RelativeLayout secondaryView) {
    this.variant = 0;
    this.rootView = rootView;
    this.text = text;
    this.icon = icon;
    this.secondaryView = secondaryView;
  }

  /**
   * Assigning the EmptyPlaceholderView to a LinearLayout field compiles only because that type is
   * a LinearLayout subclass. Here secondaryView is a TextView and icon an ImageView.
   */
  public EmptyPlaceholderBinding(@NonNull EmptyPlaceholderView rootView, @NonNull TextView text,
      @NonNull ImageView icon, @NonNull TextView secondaryView) {
    this.variant = 1;
    this.rootView = rootView;
    this.text = text;
    this.icon = icon;
    this.secondaryView = secondaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Any value other than 0 takes the default branch and casts. That cast fails if rootView is
    // not an EmptyPlaceholderView.
    switch (variant) {
      case 0:
      return rootView;
      default:
      return (EmptyPlaceholderView) rootView;
    }
  }
}
