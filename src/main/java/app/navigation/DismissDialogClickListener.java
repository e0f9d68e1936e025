/*
 * Handles the onboarding reminders button. When the sheet has a presenter, it reports completion
 * to the presenter's owner, then dismisses the activity's reminder sheet if that sheet's dialog is
 * showing.
 */
package app.navigation;

import android.app.Dialog;
import android.view.View;

import app.listeners.ListenerRegistration;
import callback.CompletionCallback;

import net.dordaren.view.activities.OnboardingActivity;

public final class DismissDialogClickListener implements View.OnClickListener {

  public final OnboardingRemindersSheet sheet;

  public DismissDialogClickListener(OnboardingRemindersSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public final void onClick(View view) {
    ListenerRegistration presenter = sheet.presenter;
    // With no presenter the tap does nothing.
    if(presenter != null) {
      ((CompletionCallback)presenter.owner).onComplete();
      OnboardingActivity activity = (OnboardingActivity)presenter.registry;
      OnboardingRemindersSheet reminderSheet = activity.reminderSheet;
      if(reminderSheet != null) {
        Dialog dialog = reminderSheet.getDialog();
        if(dialog != null && dialog.isShowing()) {
          activity.reminderSheet.dismiss();
          // Cleared only after a dismiss, so a sheet whose dialog is not showing stays referenced.
          activity.reminderSheet = null;
        }
      }
    }
  }
}
