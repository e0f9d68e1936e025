package app.listeners;

import net.dordaren.R;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.view.activities.CreateNewGoalActivity;
import ui.binding.SettingsScreenBinding;
import app.compat.DispatchRunnable;
import app.ui2.BaseTopBarFragment;
import app.ui4.TopBarPresenter;
import app.util2.ViewUtils;
import app.tasks.CoroutineUtils;
import camera.CaptureSessionBase;
import camera.CaptureSessionImpl;
import camera.CaptureSessionRepository;

/**
 * One runnable with three behaviors picked by type. The target must be the class that case casts
 * to, or run throws ClassCastException.
 */
public final class ActivityTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ActivityTaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CreateNewGoalActivity createNewGoalActivity = (CreateNewGoalActivity) this.target;
                GoalFrequencyConstraint customFrequencyConstraint = createNewGoalActivity.goal.getCommonDescription().getCustomFrequencyConstraint();
                // Only a custom constraint whose count and constraint are both 0 is replaced. A
                // null or any other constraint leaves the goal and picker untouched.
                if (customFrequencyConstraint != null && customFrequencyConstraint.getCount() == 0 && customFrequencyConstraint.getConstraint() == 0) {
                    // Period and constraint are kept and only the count becomes 1. The picker is
                    // set to 1 too, so screen and goal agree.
                    createNewGoalActivity.goal.getCommonDescription().setFrequencyConstraint(new GoalFrequencyConstraint(customFrequencyConstraint.getPeriod(), customFrequencyConstraint.getConstraint(), 1));
                    ((SettingsScreenBinding) createNewGoalActivity.binding).picker1.setValue(1);
                    return;
                }
                return;
            case 1:
                TopBarPresenter topBarPresenter = (TopBarPresenter) this.target;
                topBarPresenter.updateIndicators(topBarPresenter.state.indicators);
                BaseTopBarFragment baseTopBarFragment = (BaseTopBarFragment) topBarPresenter.host.findFragment(BaseTopBarFragment.class);
                Boolean valueOf = baseTopBarFragment != null ? baseTopBarFragment.isTopBarEnabled() : null;
                ViewUtils.setStatusBarColor(topBarPresenter.activity, Boolean.TRUE.equals(valueOf) ? R.color.foreground_element : R.color.background_element);
                return;
            default:
                // Every type other than 0 and 1 ends here and expects a CaptureSessionImpl.
                CaptureSessionBase session = (CaptureSessionImpl) this.target;
                CaptureSessionImpl.logClose();
                // Throws with this message if the session was never opened, before anything is
                // registered or closed.
                CoroutineUtils.checkNotNull(session.sessionCompat, "Need to call openCaptureSession before using this API.");
                CaptureSessionRepository repository = session.repository;
                // The session is listed as closing under the repository lock before close is
                // called, so the repository already knows of it when closing starts.
                synchronized (repository.lock) {
                    repository.closingSessions.add(session);
                }
                session.sessionCompat.impl.session.close();
                // Follow-up work is queued on the session executor only after close has been
                // issued.
                session.executor.execute(new DispatchRunnable(2, session));
                return;
        }
    }
}
