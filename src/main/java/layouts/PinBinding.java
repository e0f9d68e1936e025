package layouts;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The lock screen (activity_pin). PinActivity checks the keyboard's keys itself and reaches them
 * through the root, so only the root is kept.
 */
public final class PinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public PinBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
