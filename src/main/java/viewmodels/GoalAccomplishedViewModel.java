package viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * State of the accomplished-goals screen kept across configuration changes; the goals themselves
 * are reloaded on every resume.
 */
public class GoalAccomplishedViewModel extends ViewModel {
}
