package app.ui4;

import androidx.fragment.app.FragmentActivity;

import dialogs.AppDialog;

/**
 * Plain holder. Fields are assigned after construction and stay null until then.
 */
public final class FormDependencies {
    /** The screen the goal editor runs in. */
    public FragmentActivity dbHelper;
    public GoalEditorSection tagRepository;
    public DateRangePresenter goalRepository;
    public DateRangePresenter dayRepository;
    /** The dialog the goal editor shows; the screen closes it when it stops. */
    public AppDialog dialog;
    public DataLoaderPresenter settings;
}
