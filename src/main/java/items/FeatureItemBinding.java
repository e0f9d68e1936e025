package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

/**
 * One premium feature row of the plus status screen: a tick icon and the feature's name.
 */
public final class FeatureItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public FeatureItemBinding(@NonNull RelativeLayout root, @NonNull ImageView icon, @NonNull TextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates a row and adds it to the parent. */
  @NonNull
  public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.list_item_plus_feature, parent, false);
    parent.addView(root);
    return bind(root);
  }

  /** Looks up the row's views; a missing one throws, naming its id. */
  @NonNull
  public static FeatureItemBinding bind(@NonNull View rootView) {
    int id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text != null) {
        return new FeatureItemBinding((RelativeLayout) rootView, icon, text);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
