package common;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one row of the month completion list (list_item_stats_completion_month): the month
 * name, the number of completed days and the "/days in month" total.
 */
public final class MonthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView total;

  public MonthBinding(@NonNull FrameLayout root, @NonNull TextView month,
      @NonNull TextView number, @NonNull TextView total) {
    this.root = root;
    this.month = month;
    this.number = number;
    this.total = total;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
