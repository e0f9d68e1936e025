/*
 * Groups two EmojiCardBinding objects under one LinearLayout root, so each included card keeps its
 * own binding while getRoot returns the shared root. The constructor only stores the three
 * references.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualIncludeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmojiCardBinding firstInclude;

  @NonNull
  public final EmojiCardBinding secondInclude;

  public DualIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiCardBinding firstInclude, @NonNull EmojiCardBinding secondInclude) {
    this.rootView = rootView;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
