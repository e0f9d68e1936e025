/*
 * Declares the presenter for the journal entry dialogs: the date range and entry dialogs take a
 * Context and report back through listeners.
 */
package app.callbacks;

import android.content.Context;

import java.time.LocalDate;

import app.base.Presenter;
import app.core2.DataRequests;
import app.di2.Modules;
import app.journal.JournalContentListener;
import app.listeners.ResultDispatcher3;
import app.ui4.MealCardBinder;
import net.dordaren.data.entities.DayEntry;

public interface EntryDialogView extends Presenter {

    void showDateRangeDialog(Context context, LocalDate startDate, LocalDate endDate, ResultDispatcher3 callback);

    void showEntryDialog(Context context, LocalDate date, DayEntry entry, JournalContentListener listener);

    DayEntry getCurrentEntry();

    MealCardBinder.CardState createAiDialog(Context context);

    /**
     * Resolves DataRequests from Modules on every call; implementers inherit this unless they
     * override it.
     */
    default DataRequests getAiFeatureService() {
        return Modules.get(DataRequests.class);
    }
}
