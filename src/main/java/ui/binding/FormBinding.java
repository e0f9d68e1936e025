/*
 * Collects a description TextView and four nested binding objects of different types under a
 * LinearLayout root, so a caller can fill the whole form through one object; getRoot returns that
 * root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SubscriptionCardsBinding pictureSection;

  @NonNull
  public final ContainerTitleBinding tagSection;

  @NonNull
  public final ItemImageTextBinding moodSection;

  @NonNull
  public final RestorePurchasesBinding activitySection;

  @NonNull
  public final TextView description;

  /**
   * Section arguments are bindings whose inner views are reached through their own fields; the
   * constructor only stores them and performs no lookup.
   */
  public FormBinding(@NonNull LinearLayout rootView,
      @NonNull SubscriptionCardsBinding pictureSection,
      @NonNull ContainerTitleBinding tagSection, @NonNull ItemImageTextBinding moodSection,
      @NonNull RestorePurchasesBinding activitySection, @NonNull TextView description) {
    this.rootView = rootView;
    this.pictureSection = pictureSection;
    this.tagSection = tagSection;
    this.moodSection = moodSection;
    this.activitySection = activitySection;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
