package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The app logo block of the plus screens: the logo lettering, tinted with the theme colour.
 */
public final class LogoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView logoFont;

  public LogoBinding(@NonNull LinearLayout root, @NonNull ImageView logoFont) {
    this.root = root;
    this.logoFont = logoFont;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static LogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo_font;
      ImageView logoFont = ViewBindings.findChildViewById(rootView, id);
      if (logoFont == null) {
        break missingId;
      }

      return new LogoBinding((LinearLayout) rootView, logoFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
