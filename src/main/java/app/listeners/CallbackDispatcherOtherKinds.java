package app.listeners;

import android.os.Bundle;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;
import app.analytics.ErrorReporter;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import ui.binding.ReportCardBinding2;
import net.dordaren.data.entities.FormEntity;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import app.store.DateTimeValue;
import app.report.ReportContext;
import app.ui4.EntryActionsHandler;
import app.ui4.ExpandableListPresenter;
import app.ui4.HostHolder;
import app.ui4.SafeRunnableExecutor;
import app.ui4.SourceSection;
import app.ui4.WeightEntryResultHandler;
import app.util2.SharedLock;
import app.worker.ReportTask;
import net.dordaren.data.entities.PurchaseCard;

/**
 * Roles that the release build had merged into CallbackDispatcher, moved here line for line:
 * nothing in the app creates a CallbackDispatcher for them (its kinds are the fasting and meal-time
 * switches and the goal details result). The data-type click is an older form of the journal
 * card's own entry click (ExpandableListPresenter), and the entry pick and the integrity-token
 * continuation name types that are not in the tree, so this file stays out of the build.
 */
final class CallbackDispatcherOtherKinds implements SourceSection.EntryPickListener, SuccessContinuation {
    public final int type;
    public final Object target;

    CallbackDispatcherOtherKinds(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public void onDataTypeClicked(Object obj) {
        // Without a header mapper the click is dropped silently.
        HostHolder hostHolder = ((ExpandableListPresenter) this.target).headerMapper;
        if (hostHolder != null) {
            EntryActionsHandler entryActionsHandler = (EntryActionsHandler) hostHolder.host.listener;
            LocalDate date = entryActionsHandler.getDate();
            boolean z = obj instanceof FormEntity;
            if (z) {
                entryActionsHandler.scheduleEntry(date, (FormEntity) obj);
            } else if (obj instanceof DateTimeValue) {
                // A morning snack click opens all three snacks together. Every other meal time
                // opens only itself.
                if (DateTimeValue.MORNING_SNACK.equals(obj)) {
                    entryActionsHandler.onDateClicked(date, Arrays.asList(DateTimeValue.MORNING_SNACK, DateTimeValue.AFTERNOON_SNACK, DateTimeValue.EVENING_SNACK));
                } else {
                    entryActionsHandler.onDateClicked(date, Collections.singletonList((DateTimeValue) obj));
                }
            } else if (SharedLock.LOCK.equals(obj)) {
                // For today the picker starts at the wall-clock time. For other dates it starts at
                // the time source's current time, combined with the selected date.
                LocalDateTime of = LocalDateTime.of(date, LocalDate.now().equals(date) ? LocalTime.now() : entryActionsHandler.timeSource.getCurrentTime());
                entryActionsHandler.dateTimePicker.show(of, new DebugResultHandler(2, entryActionsHandler));
                Bundle bundle = new Bundle();
                bundle.putString("name", "daily_summary");
                ErrorReporter.logEvent(bundle, "entries_item_clicked");
            } else if ("weight".equals(obj)) {
                entryActionsHandler.weightRepository.load(date, new WeightEntryResultHandler(entryActionsHandler));
            } else {
                com.google.gson.internal.ErrorLogger.log("Unknown data type. Should not happen!");
            }
        }
    }

    @Override // app.ui4.SourceSection.EntryPickListener
    public void onEntryPicked(PurchaseCard purchaseCard) {
        ((SafeRunnableExecutor) this.target).callbacks.onEntryPicked(purchaseCard);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // The input must be an IntegrityResponse. Its token builds the report binding, and the
        // task runs on the report context's executor.
        ReportContext reportContext = (ReportContext) this.target;
        IntegrityTokenResponse response = (IntegrityTokenResponse) obj;
        ReportCardBinding2 binding = new ReportCardBinding2(response.token());
        return Tasks.call(reportContext.executor, new ReportTask(1, reportContext, binding));
    }
}
