package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * LinearLayout root with a text and a version text.
 */
public final class VersionTextsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textVersion;

  public VersionTextsBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.text = text;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up R.id.text, then R.id.text_version. The first null result leaves id on that view, and
   * the throw reports its full resource name. The root is cast only after both are found.
   */
  @NonNull
  public static VersionTextsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
      if (text != null) {
        id = R.id.text_version;
        TextView textVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_version);
        if (textVersion != null) {
          return new VersionTextsBinding((LinearLayout) rootView, text, textVersion);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
