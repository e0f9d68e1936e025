package app.common;

import java.time.LocalTime;

import app.navigation.TimeOfDaySheet;
import app.ui4.TimePickerAdapter;
import app.util2.LinkOpener;
import dialogs.AppDialog;

/**
 * One small callback object for several screens; most users only read the object it wraps.
 * kind picks the role and what target is: 3 a GoalDetailsActivity behind its goal card, 4 a
 * MoveToAnotherGroupActivity behind its group list, 5 the time picker of a TimeOfDaySheet, which
 * takes the picked time, 6 the drinks presenter behind a drinks sheet's rows, 7 a FastingBinder
 * behind its fasting button, 8 the "learn more" button of the missing-photos dialog, with a
 * Context target, which opens the help page.
 */
public final class ActivityWrapper implements TimePickerAdapter.OnTimeSelected, AppDialog.DialogButtonCallback {
    public final int kind;
    public final Object target;

    public ActivityWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 5: the sheet keeps the picked time until it is saved. */
    @Override
    public void onTimeSelected(LocalTime time) {
        ((TimeOfDaySheet) target).viewModel.time = time;
    }

    /** Kind 8: opens the help page. */
    @Override
    public void onClick(AppDialog dialog) {
        LinkOpener.openLink(3, (android.content.Context) target);
    }
}
