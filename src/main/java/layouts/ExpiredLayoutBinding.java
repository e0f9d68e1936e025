package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The content of the expired-subscription screen (layout_plus_expired): the header image and the
 * notice shown instead of the purchase area while there is no connection. kind names the layout
 * form the binding was built for; the expired screen builds it with 6.
 */
public final class ExpiredLayoutBinding implements ViewBinding {
  public final int kind;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutOffline;

  public ExpiredLayoutBinding(int kind, @NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layoutOffline) {
    this.kind = kind;
    this.rootView = rootView;
    this.image = image;
    this.layoutOffline = layoutOffline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
