package app.ui4;

import database.DatabaseHelper;

import dialogs.AppDialog;

/**
 * Plain holder. Fields are assigned after construction and stay null until then.
 */
public final class FormDependencies {
    public DatabaseHelper dbHelper;
    public GoalEditorSection tagRepository;
    public DateRangePresenter goalRepository;
    public DateRangePresenter dayRepository;
    public AppDialog reminderScheduler;
    public DataLoaderPresenter settings;
}
