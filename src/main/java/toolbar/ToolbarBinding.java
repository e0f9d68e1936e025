package toolbar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * A binding shared by layouts of the same shape, so its slots are typed Object and readers cast
 * them according to type: 2 is the success-weeks calendar card (the card, the weeks container and
 * the calendar list), 3 is the add-new-tag row of a form card (the row, the icon background and the
 * menu icon).
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Object rootView;

  @NonNull
  public final Object content;

  @NonNull
  public final Object recyclerView;

  /** Which layout the slots come from (see the class comment). */
  public final int type;

  public ToolbarBinding(@NonNull Object rootView, @NonNull Object content,
      @NonNull Object recyclerView, int type) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return (View) rootView;
  }

  /** Binds a success-weeks calendar card (type 2); a missing view throws, naming its id. */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_success_weeks;
      LinearLayout containerSuccessWeeks = ViewBindings.findChildViewById(rootView, id);
      if (containerSuccessWeeks == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ToolbarBinding((RelativeLayout) rootView, containerSuccessWeeks, recyclerView, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
