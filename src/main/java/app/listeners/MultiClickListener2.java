/*
 * Dispatches view clicks for several screens by the type given at construction, casting the target
 * to the class each case expects. The cases load a calories goal, open a document picker for a
 * backup file, confirm a photo deletion, open a link, save a weight goal, forward a picker click,
 * or start the onboarding or reminders screen. Any type outside 0 to 6 falls to the default, which
 * requires a MoreFragment target.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.ui4.CategoryPicker;
import app.ui4.ItemListPresenter;
import app.util2.DialogFactory;
import app.util2.LinkOpener;
import net.dordaren.R;
import net.dordaren.view.activities.CaloriesGoalSettingsActivity;
import net.dordaren.view.activities.DebugBackupActivity;
import net.dordaren.view.activities.FastingOnboardingActivity;
import net.dordaren.view.activities.PhotoFullScreenActivity;
import net.dordaren.view.activities.RemindersActivity;
import net.dordaren.view.activities.UsageAndDiagnosticsActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.fragments.FastingFragment;

public final class MultiClickListener2 implements View.OnClickListener {
   public final int type;
   public final Object target;

   public MultiClickListener2(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      Object target = this.target;
      switch (type) {
         case 0: {
            CaloriesGoalSettingsActivity activity = (CaloriesGoalSettingsActivity) target;
            // Loading is handed a callback bound to the activity, so the goal is handled when the
            // repository delivers it rather than here.
            activity.goalSettingsRepository.loadGoal(new CaloriesGoalResultCallback(activity));
            return;
         }
         case 1: {
            DebugBackupActivity activity = (DebugBackupActivity) target;
            try {
               // Any MIME type is allowed but only openable documents; the pick comes back to the
               // activity under request code 999.
               Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
               intent.addCategory("android.intent.category.OPENABLE");
               intent.setType("*/*");
               activity.startActivityForResult(intent, 999);
            } catch (ActivityNotFoundException e) {
               // When no app can handle the picker, a long toast is shown and the exception is
               // reported instead of letting it propagate.
               Toast.makeText(activity, activity.getString(R.string.unexpected_error_occurred), 1).show();
               ErrorReporter.report(e);
            }
            return;
         }
         case 2: {
            PhotoFullScreenActivity activity = (PhotoFullScreenActivity) target;
            (activity.progressDialog = DialogFactory.buildDeletePhotoDialog(activity, new PhotoFullScreenCallback(activity))).show();
            return;
         }
         case 3: {
            UsageAndDiagnosticsActivity activity = (UsageAndDiagnosticsActivity) target;
            LinkOpener.openLink(2, activity);
            return;
         }
         case 4: {
            WeightNewGoalActivity activity = (WeightNewGoalActivity) target;
            activity.saveGoal();
            return;
         }
         case 5:
            ((CategoryPicker) target).listener.onClick();
            return;
         case 6: {
            // For type 6 the target is a presenter whose listener.target must be a FastingFragment.
            Fragment fragment = (FastingFragment) ((CategoryPicker) target).listener.target;
            fragment.startActivity(new Intent(fragment.getContext(), FastingOnboardingActivity.class));
            return;
         }
         default: {
            Fragment fragment = (MoreFragment) target;
            // requireContext throws IllegalStateException if the fragment is not attached, whereas
            // getContext in case 6 returns null in that state.
            fragment.startActivity(new Intent(fragment.requireContext(), RemindersActivity.class));
            ErrorReporter.logEvent("more_reminders_clicked");
            return;
         }
      }
   }
}
