/*
 * Assembles the form's AI header from seven nested bindings, one for each sub-layout, under a
 * RelativeLayout root. The static bind method finds each sub-layout's container by id and hands it
 * straight to the matching binding's bind. The tree is therefore bound depth first: the details
 * block, for example, binds its own four blocks before the day header is looked up. If a view is
 * absent, anywhere in this layout or a nested one, an exception names the first missing id.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The AI header of the form: AI button, meal details, day and meal headers, health score card, photo and take-picture block.
 */
public final class AiHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The button card and the day header's chip both look up R.id.icon and R.id.text; each is bound
   * from its own container, so they resolve different views.
   */
  @NonNull
  public final AiButtonBinding aiButton;

  @NonNull
  public final AiDetailsBinding details;

  @NonNull
  public final DayHeaderBinding dayHeader;

  @NonNull
  public final MealHeaderBinding mealHeader;

  @NonNull
  public final TextScaleCardBinding healthScore;

  @NonNull
  public final PhotoWithPlaceholdersBinding photo;

  @NonNull
  public final TakePictureBinding takePicture;

  public AiHeaderBinding(
      @NonNull RelativeLayout root,
      @NonNull AiButtonBinding aiButton,
      @NonNull AiDetailsBinding details,
      @NonNull DayHeaderBinding dayHeader,
      @NonNull MealHeaderBinding mealHeader,
      @NonNull TextScaleCardBinding healthScore,
      @NonNull PhotoWithPlaceholdersBinding photo,
      @NonNull TakePictureBinding takePicture) {
    this.root = root;
    this.aiButton = aiButton;
    this.details = details;
    this.dayHeader = dayHeader;
    this.mealHeader = mealHeader;
    this.healthScore = healthScore;
    this.photo = photo;
    this.takePicture = takePicture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static AiHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // button_ai names the card container; AiButtonBinding.bind resolves the card's own icon and
      // text inside it.
      id = R.id.button_ai;
      View aiButtonView = ViewBindings.findChildViewById(rootView, id);
      if (aiButtonView == null) {
        break missingId;
      }
      AiButtonBinding aiButton = AiButtonBinding.bind(aiButtonView);

      id = R.id.layout_details;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }
      AiDetailsBinding details = AiDetailsBinding.bind(detailsView);

      id = R.id.layout_header_day;
      View dayHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (dayHeaderView == null) {
        break missingId;
      }
      DayHeaderBinding dayHeader = DayHeaderBinding.bind(dayHeaderView);

      id = R.id.layout_header_meal;
      View mealHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mealHeaderView == null) {
        break missingId;
      }
      MealHeaderBinding mealHeader = MealHeaderBinding.bind(mealHeaderView);

      id = R.id.layout_health_score_card;
      View healthScoreView = ViewBindings.findChildViewById(rootView, id);
      if (healthScoreView == null) {
        break missingId;
      }
      TextScaleCardBinding healthScore = TextScaleCardBinding.bind(healthScoreView);

      id = R.id.layout_photo;
      View photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }
      PhotoWithPlaceholdersBinding photo = PhotoWithPlaceholdersBinding.bind(photoView);

      id = R.id.layout_take_meal_picture;
      View takePictureView = ViewBindings.findChildViewById(rootView, id);
      if (takePictureView == null) {
        break missingId;
      }
      TakePictureBinding takePicture = TakePictureBinding.bind(takePictureView);

      // Reached only after all seven nested binds have returned; the root cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new AiHeaderBinding((RelativeLayout) rootView, aiButton, details, dayHeader, mealHeader, healthScore,
        photo, takePicture);
    }
    // The reported name comes from the resources of rootView and from id as it stood at the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
