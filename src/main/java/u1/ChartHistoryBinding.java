package u1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

/**
 * A content view with a title and a subtitle. On the water goal detail screen it is the history
 * chart (the chart, its header and its unit) and each month of the completions list (the month's
 * name, its count and its number of days).
 */
public final class ChartHistoryBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final Object content;

  @NonNull
  public final Object title;

  @NonNull
  public final Object subtitle;

  public ChartHistoryBinding(@NonNull View root, @NonNull Object content, @NonNull Object title,
      @NonNull Object subtitle) {
    this.root = root;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates a month row of the completions list (list_item_goal_detail_month).
   */
  @NonNull
  public static ChartHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_goal_detail_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.text_month;
      TextView textMonth = ViewBindings.findChildViewById(root, id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(root, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_days;
      TextView textDays = ViewBindings.findChildViewById(root, id);
      if (textDays == null) {
        break missingId;
      }

      return new ChartHistoryBinding(root, textMonth, textCount, textDays);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
