/*
 * Toggles one motivation when its row is tapped. It checks whether the motivation is in
 * SettingsState's selected set, repaints the row with the background for the opposite state, flips
 * the membership to match, then calls reset on the state. Row and set are both changed from the
 * same snapshot, so they stay in step.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import binding.MotivationOptionBinding;

import model.Motivation;

public final class MotivationOptionClickListener implements View.OnClickListener {
  public final MotivationOnboardingStep.MotivationContentFragment motivationCard;
  public final Motivation motivation;
  public final MotivationOptionBinding optionBinding;
  public final Context context;

  public MotivationOptionClickListener(
          MotivationOnboardingStep.MotivationContentFragment motivationCard,
          Motivation motivation, MotivationOptionBinding optionBinding, Context context) {
    this.motivationCard = motivationCard;
    this.motivation = motivation;
    this.optionBinding = optionBinding;
    this.context = context;
  }

  @Override
  public final void onClick(View v) {
    View optionView = optionBinding.optionLayout;
    // Read fresh on each click, so repeated taps alternate between selected and unselected.
    boolean isSelected = motivationCard.goalsViewModel.getSelectedItems().contains(motivation);
    if (isSelected) {
      optionView.setBackground(
              MotivationOnboardingStep.MotivationContentFragment.createOptionBackground(context, false));
      motivationCard.goalsViewModel.removeSelectedItem(motivation);
    } else {
      optionView.setBackground(
              MotivationOnboardingStep.MotivationContentFragment.createOptionBackground(context, true));
      motivationCard.goalsViewModel.addSelectedItem(motivation);
    }
    motivationCard.goalsViewModel.reset();
  }
}
