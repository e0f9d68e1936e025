/*
 * Binds one list row that shows a single text view. inflate builds the row from its layout, checks
 * that the text child exists and hands both to the two-argument constructor. Both fields are typed
 * Object, so users cast them back to RelativeLayout and TextView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.LinkedHashMap;

import net.dordaren.R;

public final class EditOpenGoalItemBinding implements ViewBinding {
  @NonNull
  public final Object rootView;

  @NonNull
  public final Object text;

  // Built without views, both fields hold empty maps instead.
  public EditOpenGoalItemBinding() {
    rootView = new LinkedHashMap<>();
    text = new LinkedHashMap<>();
  }

  public EditOpenGoalItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast holds only for instances whose rootView is a RelativeLayout, that is, those from
    // inflate or the two-argument constructor.
    return (RelativeLayout) rootView;
  }

  @NonNull
  public static EditOpenGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the row is not added to
    // it here.
    View root = inflater.inflate(R.layout.list_item_edit_journal_page_open_goals, parent, false);
    TextView text = ViewBindings.findChildViewById(root, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.text));
    }

    return new EditOpenGoalItemBinding((RelativeLayout) root, text);
  }
}
