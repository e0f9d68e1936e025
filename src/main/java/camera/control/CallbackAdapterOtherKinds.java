package camera.control;

import fasting.onboarding.FastingRemindersStep;
import app.journal.JournalFragment;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.ui4.CheckedBinder;
import app.ui4.EntryActionsHandler;

/**
 * Two roles of CallbackAdapter that nothing in this version of the app creates: the journal's
 * activity result that redirects to a new goal (its EntryActionsHandler has no navigator) and the
 * reminder toggle of a fasting onboarding row holder (FastingRemindersStep has no ViewHolder; its
 * rows use CheckedBinder lambdas). Moved here line for line so that CallbackAdapter compiles; this
 * file stays out of the build.
 */
final class CallbackAdapterOtherKinds implements ActivityResultCallback, CheckedBinder.CheckListener {
    public final Object target;

    CallbackAdapterOtherKinds(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        JournalFragment journalFragment = (JournalFragment) this.target;
        // Only result code 101 redirects to new-goal navigation. Other codes are ignored.
        if (101 == ((ActivityResult) result).getResultCode()) {
            EntryActionsHandler entryActionsHandler = journalFragment.presenter;
            entryActionsHandler.navigator.navigate(entryActionsHandler.getDate(), "new_goal_redirect");
        }
    }

    @Override
    public final void onCheckChanged(boolean checked) {
        ((FastingRemindersStep.ViewHolder) this.target).toggle.setToggled(checked);
    }
}
