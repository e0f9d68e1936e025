/*
 * Binds the views shared by the plus purchase screens under a RelativeLayout root: two texts, a
 * purchase LinearLayout and two views typed only as View. bind() looks the ids up in a fixed order
 * and throws at the first one missing, naming it; the constructor only stores its arguments.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The shared layout of the plus purchase screens: the header and activate texts, and the purchase block with its extra and note views.
 */
public final class PlusActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textActivate;

  @NonNull
  public final LinearLayout layoutPurchase;

  /**
   * Typed as View, so only View methods are available here without a cast, whatever class the
   * layout uses under this id.
   */
  @NonNull
  public final View viewPurchaseExtra;

  @NonNull
  public final View viewPurchaseNote;

  public PlusActivityLayoutBinding(
      @NonNull RelativeLayout root,
      @NonNull TextView textHeader,
      @NonNull TextView textActivate,
      @NonNull LinearLayout layoutPurchase,
      @NonNull View viewPurchaseExtra,
      @NonNull View viewPurchaseNote) {
    this.root = root;
    this.textHeader = textHeader;
    this.textActivate = textActivate;
    this.layoutPurchase = layoutPurchase;
    this.viewPurchaseExtra = viewPurchaseExtra;
    this.viewPurchaseNote = viewPurchaseNote;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static PlusActivityLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_activate;
      TextView textActivate = ViewBindings.findChildViewById(rootView, id);
      if (textActivate == null) {
        break missingId;
      }

      id = R.id.layout_purchase;
      LinearLayout layoutPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchase == null) {
        break missingId;
      }

      id = R.id.view_purchase_extra;
      // Looked up as View, so no ClassCastException can arise here; only absence fails.
      View viewPurchaseExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchaseExtra == null) {
        break missingId;
      }

      id = R.id.view_purchase_note;
      View viewPurchaseNote = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchaseNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PlusActivityLayoutBinding((RelativeLayout) rootView, textHeader, textActivate, layoutPurchase,
        viewPurchaseExtra, viewPurchaseNote);
    }
    // Reached only through a break; the resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
