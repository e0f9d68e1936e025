/*
 * Holds the views of a tag list row under a LinearLayout root, with drag-related views, a delete
 * image and a nested PortionsBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TagItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView deleteViewButton;

  public final ImageView dragIcon;

  public final LinearLayout dragLayout;

  public final ConstraintLayout draggedView;

  public final PortionsBinding foodPortionWrapper;

  /**
   * head and header are two distinct TextViews; keep the constructor's argument order, because
   * both share a type.
   */
  public final TextView head;

  public final TextView header;

  /**
   * Nothing is looked up or checked here; all eight references are stored as passed.
   */
  public TagItemBinding(LinearLayout rootView, ImageView deleteViewButton,
      ImageView dragIcon, LinearLayout dragLayout,
      ConstraintLayout draggedView, PortionsBinding foodPortionWrapper,
      TextView head, TextView header) {
    this.rootView = rootView;
    this.deleteViewButton = deleteViewButton;
    this.dragIcon = dragIcon;
    this.dragLayout = dragLayout;
    this.draggedView = draggedView;
    this.foodPortionWrapper = foodPortionWrapper;
    this.head = head;
    this.header = header;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
