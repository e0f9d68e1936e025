/*
 * Inflates the form text field list item and collects its views into one holder, with the plus
 * overlay wrapped in its own PlusButtonBinding. inflate looks up each required view in a fixed
 * order and throws with the resource name of the first one not found. The inflated root must be a
 * MaterialCardView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;
import net.dordaren.view.custom_views.ContextMenuButton;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class FormTextFieldBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ContextMenuButton contextMenuButton;

  public final EditText editText;

  public final TextView header;

  public final View highlightOverlay;

  public final PlusButtonBinding plusOverlay;

  public final FrameLayout plusTagContainer;

  public FormTextFieldBinding(MaterialCardView rootView,
      ContextMenuButton contextMenuButton, EditText editText,
      TextView header, View highlightOverlay,
      PlusButtonBinding plusOverlay, FrameLayout plusTagContainer) {
    this.rootView = rootView;
    this.contextMenuButton = contextMenuButton;
    this.editText = editText;
    this.header = header;
    this.highlightOverlay = highlightOverlay;
    this.plusOverlay = plusOverlay;
    this.plusTagContainer = plusTagContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passing false for attachToRoot means parent only supplies layout parameters; the caller must
   * add the returned root to a parent itself.
   */
  public static FormTextFieldBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.list_item_form_text_field, parent, false);
    // id is updated before each lookup, so when the nested ifs fall through it holds the ID that
    // was not found. For example, with no edit_text view, the message names edit_text and the
    // later views are never searched.
    int id = R.id.content;
    RelativeLayout content = (RelativeLayout) UtilsHelper.findViewByIdRecursive(root, R.id.content);
    // content and layout_header must be present for inflate to succeed, though neither is kept in
    // the binding.
    if (content != null) {
      id = R.id.context_menu_icon;
      ContextMenuButton contextMenuButton = (ContextMenuButton) UtilsHelper.findViewByIdRecursive(root, R.id.context_menu_icon);
      if (contextMenuButton != null) {
        id = R.id.edit_text;
        EditText editText = (EditText) UtilsHelper.findViewByIdRecursive(root, R.id.edit_text);
        if (editText != null) {
          id = R.id.header;
          TextView header = (TextView) UtilsHelper.findViewByIdRecursive(root, R.id.header);
          if (header != null) {
            id = R.id.highlight_overlay;
            View highlightOverlay = UtilsHelper.findViewByIdRecursive(root, R.id.highlight_overlay);
            if (highlightOverlay != null) {
              id = R.id.layout_header;
              LinearLayout layoutHeader = (LinearLayout) UtilsHelper.findViewByIdRecursive(root, R.id.layout_header);
              if (layoutHeader != null) {
                id = R.id.layout_plus_overlay;
                View layoutPlusOverlay = UtilsHelper.findViewByIdRecursive(root, R.id.layout_plus_overlay);
                if (layoutPlusOverlay != null) {
                  // The overlay is bound as soon as it is found, so any exception from
                  // PlusButtonBinding.bind propagates before layout_plus_tag is looked up.
                  PlusButtonBinding plusOverlay = PlusButtonBinding.bind(layoutPlusOverlay);
                  id = R.id.layout_plus_tag;
                  FrameLayout plusTagContainer = (FrameLayout) UtilsHelper.findViewByIdRecursive(root, R.id.layout_plus_tag);
                  if (plusTagContainer != null) {
                    // The root is cast to MaterialCardView only after every lookup succeeds, so a
                    // root of another type throws ClassCastException here.
                    return new FormTextFieldBinding((MaterialCardView) root, contextMenuButton,
                        editText, header, highlightOverlay, plusOverlay, plusTagContainer);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
