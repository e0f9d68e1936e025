/*
 * Composes a RelativeLayout root with six child bindings (pager panel, two chip panels, goal
 * footer, photo sheet and card dialog), so a screen reaches each section's own binding from one
 * object.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class MainSectionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardWithHolderBinding dialog;

  @NonNull
  public final ChipBinding2 filterPanel;

  @NonNull
  public final GoalCardBinding2 footer;

  @NonNull
  public final PagerLayoutBinding panel;

  @NonNull
  public final ChipBinding listPanel;

  @NonNull
  public final PhotoBinding sheet;

  /**
   * The two chip bindings are distinct types, ChipBinding2 for filterPanel and ChipBinding for
   * listPanel, so the compiler rejects passing them in each other's place.
   */
  public MainSectionsBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ViewBinding extraPanel, @NonNull final PagerLayoutBinding panel,
      @NonNull final ChipBinding2 filterPanel, @NonNull final ChipBinding listPanel,
      @NonNull final GoalCardBinding2 footer, @NonNull final PhotoBinding sheet,
      @NonNull final CardWithHolderBinding dialog) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.filterPanel = filterPanel;
    this.footer = footer;
    this.panel = panel;
    this.listPanel = listPanel;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
