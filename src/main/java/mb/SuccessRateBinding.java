package mb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

/**
 * One success rate of the water goal detail screen: the period's label, the rate and a row of
 * further information about it.
 */
public final class SuccessRateBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView label;

  @NonNull
  public final View secondaryInfo;

  @NonNull
  public final TextView value;

  public SuccessRateBinding(@NonNull View root, @NonNull TextView label, @NonNull View secondaryInfo,
      @NonNull TextView value) {
    this.root = root;
    this.label = label;
    this.secondaryInfo = secondaryInfo;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated rate; a missing one throws, naming its id. */
  @NonNull
  public static SuccessRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout_trend;
      View secondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfo == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new SuccessRateBinding(rootView, label, secondaryInfo, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
