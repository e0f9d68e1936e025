/*
 * One class plays several roles, chosen by kind. As a PairConsumer built by TextFieldCallback
 * (kind 0), it reacts to a chosen text scale and option by loading a number scale from the AI
 * feature service. As a ViewBinding, it wraps either a row of four meal-scale items (kind 2, built
 * by bind) or a store small card (kind 3, built by inflate). first and second hold different
 * objects per kind, so each method casts them according to the constructor that built the
 * instance.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.callback.PairConsumer;
import app.store.AiMealType;
import androidx.viewbinding.ViewBinding;
import net.dordaren.R;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.custom_views.StoreSmallCardView;
import ui.binding.MealScaleBinding;
import ui.binding.SimpleViewHolderBinding;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class StoreCardViewHolder implements PairConsumer, ViewBinding {
  // 0: text field callback, 1: block counter, 2: row binding, 3: store card binding
  public final int kind;

  /**
   * Kind 0 holds the TextFieldCallback here; kinds 2 and 3 hold the binding object.
   */
  public final Object second;

  /**
   * Kind 0 holds the text string here; kinds 2 and 3 hold the root view.
   */
  public final Object first;

  public StoreCardViewHolder(TextFieldCallback textFieldCallback, String text) {
    this.kind = 0;
    this.second = textFieldCallback;
    this.first = text;
  }

  public StoreCardViewHolder(ViewGroup rootView, Object binding, int kind) {
    this.kind = kind;
    this.first = rootView;
    this.second = binding;
  }

  @Override
  public View getRoot() {
    // Kind 2 roots are LinearLayouts; every other kind expects a StoreSmallCardView root.
    switch (kind) {
      case 2:
        return (LinearLayout) first;
      default:
        return (StoreSmallCardView) first;
    }
  }

  public static StoreCardViewHolder inflate(LayoutInflater inflater, ViewGroup parent) {
    // The view is not attached to parent; parent only supplies layout parameters, and the layout's
    // root must be a StoreSmallCardView.
    View root = inflater.inflate(R.layout.list_item_form_store_card, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    StoreSmallCardView cardView = (StoreSmallCardView) root;
    // The card view serves as both the root and the binding.
    return new StoreCardViewHolder(cardView, cardView, 3);
  }

  public static StoreCardViewHolder bind(View rootView) {
    // layout_row must be found before the four items are looked up inside it.
    View layoutRow = ViewBindings.findChildViewById(rootView, R.id.layout_row);
    if (layoutRow == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layout_row);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // id always names the next child to look up, so the error names the first missing one of
    // item_1 to item_4; if item_3 is absent, the message names item_3.
    int id = R.id.item_1;
    View item1 = ViewBindings.findChildViewById(layoutRow, R.id.item_1);
    if (item1 != null) {
      MealScaleBinding.bind(item1);
      id = R.id.item_2;
      View item2 = ViewBindings.findChildViewById(layoutRow, R.id.item_2);
      if (item2 != null) {
        MealScaleBinding.bind(item2);
        id = R.id.item_3;
        View item3 = ViewBindings.findChildViewById(layoutRow, R.id.item_3);
        if (item3 != null) {
          MealScaleBinding.bind(item3);
          id = R.id.item_4;
          View item4 = ViewBindings.findChildViewById(layoutRow, R.id.item_4);
          if (item4 != null) {
            MealScaleBinding.bind(item4);
            SimpleViewHolderBinding binding_1 = new SimpleViewHolderBinding((LinearLayout) layoutRow);
            // The outer root is cast to LinearLayout, and the row binding wraps layout_row.
            return new StoreCardViewHolder((LinearLayout) rootView, binding_1, 2);
          }
        }
      }
    }
    String missingId = layoutRow.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void accept(Object o, Object o2) {
    TextScaleWithValues scale = (TextScaleWithValues) o;
    TextScaleValueId scaleOption = (TextScaleValueId) o2;
    int selectedOptionId;
    // No selected option maps to id 0.
    if (scaleOption == null) {
      selectedOptionId = 0;
    } else {
      selectedOptionId = scaleOption.getValue().intValue();
    }
    TextFieldCallback textFieldCallback = (TextFieldCallback) second;
    // The TextFieldCallback supplies the presenter and its first list.
    AppComponent view = textFieldCallback.presenter;
    List list = textFieldCallback.first;
    // NumberScaleCallback gets this holder and the selected id. It is wrapped by
    // NumberScaleCallback2, and that in turn by NumberScaleValueCallback with the list; the
    // service result goes to the outermost one.
    NumberScaleCallback callback = new NumberScaleCallback(this, selectedOptionId);
    // The fetch always uses meal type CALORIES, whatever scale was passed.
    AiMealType mealType = AiMealType.CALORIES;
    NumberScaleCallback2 scaleResultCallback = new NumberScaleCallback2(callback);
    NumberScaleValueCallback scaleValueCallback = new NumberScaleValueCallback(list, scaleResultCallback);
    view.getAiFeatureService().loadNumberScale(mealType.id, scaleValueCallback);
  }
}
