/*
 * Binds a LinearLayout with two texts, which bind finds under the ids text and text_version;
 * getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class VersionTextsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textVersion;

  public VersionTextsBinding(@NonNull LinearLayout root, @NonNull TextView text,
      @NonNull TextView textVersion) {
    this.root = root;
    this.text = text;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Searches for text first, then text_version, and names the first absent id in a
   * NullPointerException. A root that is not a LinearLayout fails at the cast.
   */
  @NonNull
  public static VersionTextsBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.text);
      if (text != null) {
        id = R.id.text_version;
        TextView textVersion = (TextView) ViewBindings.findChildViewById(root, R.id.text_version);
        if (textVersion != null) {
          return new VersionTextsBinding((LinearLayout) root, text, textVersion);
        }
      }
      break missingId;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
