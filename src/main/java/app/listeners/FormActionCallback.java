/*
 * Single callback object serving six interfaces for different hosts. Each method casts app to what
 * its own caller supplies, so an instance only works for the interface its creator wires it to.
 * Form scale tip clicks are logged before moving to the next tip, the reminders header goes back,
 * and a number picker change submits a time picker adapter. A dialog button submits its entered
 * text, a fetch asks for the latest fast, and a pair of weeks goes to a report date range
 * listener.
 */
package app.listeners;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.AppComponent;
import app.query.Fetcher;
import app.ui4.TimePickerAdapter;
import app.util2.DialogFactory;
import com.shawnlin.numberpicker.NumberPicker;
import dialogs.AppDialog;
import net.dordaren.data.entities.Week;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.RemindersActivity;
import net.dordaren.view.custom_views.HeaderView;

public final class FormActionCallback implements ActionCallback, HeaderView.BackClickListener, NumberPicker.OnValueChangeListener, AppDialog.DialogButtonCallback, Fetcher, PairConsumer {
    public final Object app;

    public FormActionCallback(Object app) {
        this.app = app;
    }

    @Override
    public void onAction() {
        FormActivity formActivity = (FormActivity) this.app;
        int unusedZero = FormActivity.UNUSED_ZERO;
        formActivity.getClass();
        ErrorReporter.logEvent("tip_form_scale_clicked");
        formActivity.nextTip();
    }

    @Override
    public void accept(Object startDateObject, Object endDateObject) {
        ReportDateRangeListener reportDateRangeListener = (ReportDateRangeListener) app;
        reportDateRangeListener.accept((Week) startDateObject, (Week) endDateObject);
    }

    @Override
    public void onBackClick() {
        ((RemindersActivity) app).onBackPressed();
    }

    @Override
    public void fetch(ResultListener listener) {
        // Assigning the cast to a DataRequests variable requires app to be an AppComponent; the
        // fetch uses its default requests.
        DataRequests requests = (AppComponent) app;

        int p = AppComponent.DEFAULT_INDEX;
        requests.getDefaultRequests().getLatestFast(listener);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int i) {
        ((TimePickerAdapter) app).submit();
    }

    @Override
    public void onClick(AppDialog appDialog) {
        // The dialog, false and the app cast to a ResultListener are passed together to
        // submitEnteredText.
        DialogFactory.submitEnteredText(appDialog, false, (ResultListener) app);
    }
}
