/*
 * Wraps a view whose root is itself a SelectorView, with no child references; getRoot returns that
 * SelectorView.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.SelectorView;

public final class SelectorViewBinding implements ViewBinding {
  @NonNull
  public final SelectorView root;

  public SelectorViewBinding(@NonNull SelectorView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
