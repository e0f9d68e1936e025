/*
 * Pairs a title TextView with a HeaderView under a LinearLayout root so a caller sets both through
 * one object; getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;

public final class TitleHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final HeaderView header;

  /**
   * Takes the title before the header and stores both unchanged.
   */
  public TitleHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull HeaderView header) {
    this.rootView = rootView;
    this.title = title;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
