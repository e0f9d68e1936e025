/*
 * Wraps a MaterialCardView root and its LinearLayout content for callers that build the views
 * themselves.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class ContentCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout content;

  public ContentCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout content,
      @NonNull ImageButtonRowBinding imgButtonExplore) {
    this.rootView = rootView;
    this.content = content;
  }

  /**
   * Returns the card itself, not the inner content layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
