/*
 * Holds the title and version text views of a layout rooted in a LinearLayout. bind looks up a
 * badge, the title and the version in that order, stops at the first one absent and throws a
 * NullPointerException naming it. getRoot returns the root given to bind or to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.BadgeWithAppIcon;

public final class AppInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  public AppInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; for
    // example, with text_version absent, the message names text_version.
    missingId: {
      // The badge is required in the layout but not kept in the binding.
      id = R.id.badge;
      BadgeWithAppIcon badge = (BadgeWithAppIcon) ViewBindings.findChildViewById(rootView, R.id.badge);
      if (badge == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (title == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView version = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_version);
      if (version == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all three lookups pass.
      return new AppInfoBinding((LinearLayout) rootView, title, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
