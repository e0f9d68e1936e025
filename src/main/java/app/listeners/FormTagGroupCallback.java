/*
 * Multi-interface callback: each method casts app to the host its caller provides. These cover
 * form tag-group tips, report period selection, month range conversion, fetching all fasts, number
 * picker selection and the auto-backup switch. The backup switch keeps two preferences in step:
 * enabling saves the current don't-show-again value of the backup reminder and then forces it to
 * true, and disabling restores the saved value.
 */
package app.listeners;

import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.backup2.BackupSettingsView;
import app.callback.ActionCallback;
import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.AppComponent;
import app.di2.AppPreferences;
import app.di2.Modules;
import anonymization.Named;
import app.query.Fetcher;
import app.stats.detail.ReportsDetailActivity;
import app.stats2.StatsPeriod;
import app.ui4.PickerBinder;
import com.shawnlin.numberpicker.NumberPicker;

import java.time.YearMonth;

import net.dordaren.data.entities.DateRange;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.SelectorView;

public final class FormTagGroupCallback implements ActionCallback, MenuItemView.OnCheckChangedListener, SelectorView.OnObjectSelectedListener, NumberPicker.OnValueChangeListener, Fetcher, PairConsumer {
    public final Object app;

    public FormTagGroupCallback(Object app) {
        this.app = app;
    }

    @Override
    public void onAction() {
        FormActivity formActivity = (FormActivity) this.app;
        int unusedZero = FormActivity.UNUSED_ZERO;
        formActivity.getClass();
        ErrorReporter.logEvent("tip_form_tag_group_clicked");
        formActivity.nextTip();
    }

    @Override
    public void onObjectSelected(Named period) {
        ReportsDetailActivity reportsDetailActivity = (ReportsDetailActivity) this.app;
        StatsPeriod statsPeriod = (StatsPeriod) period;
        int zero = ReportsDetailActivity.ZERO;
        // The event bundle carries the new period's enum name as type and the screen title as
        // name. The period is assigned and reload called only after logging, so the report reloads
        // with the new period.
        Bundle bundle = new Bundle();
        bundle.putString("type", statsPeriod.name());
        bundle.putString("name", reportsDetailActivity.getScreenTitle());
        ErrorReporter.logEvent(bundle, "stats_detail_period_tag_clicked");
        reportsDetailActivity.period = statsPeriod;
        reportsDetailActivity.reload();
    }

    @Override
    public void accept(Object startDateObject, Object endDateObject) {
        ReportDateRangeListener reportDateRangeListener = (ReportDateRangeListener) this.app;
        YearMonth startMonth = (YearMonth) startDateObject;
        YearMonth endMonth = (YearMonth) endDateObject;
        // Each YearMonth is turned into a DateRange with DateRange.from, and the listener's accept
        // receives the two converted ranges.
        reportDateRangeListener.accept(DateRange.from(startMonth), DateRange.from(endMonth));
    }

    @Override
    public void fetch(ResultListener listener) {
        DataRequests requests = (AppComponent) this.app;

        int p = AppComponent.DEFAULT_INDEX;
        requests.getDefaultRequests().getAllFasts(listener);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int i) {
        PickerBinder pickerView = (PickerBinder) this.app;
        // getSelectedItem decides the outcome: a non-null item is forwarded to the binder's
        // listener.
        Named value = pickerView.getSelectedItem();
        // A null selection never reaches the listener; only ErrorLogger.log runs.
        if (value != null) {
            pickerView.listener.onItemSelected(value);
        } else {
            com.google.gson.internal.ErrorLogger.log("Value is null. Should not happen!");
        }
    }

    @Override
    public void onCheckedChanged(boolean z) {
        BackupActivity backupActivity = (BackupActivity) this.app;
        int defaultId = BackupActivity.DEFAULT_ID;
        BackupSettingsView backupSettingsView = Modules.get(BackupSettingsView.class);
        if (z) {
            backupSettingsView.enableAutoBackup();
            AppPreferences.PrefKey prefKey = AppPreferences.backupReminderDontShowAgain;
            // getClass throws NullPointerException if the preference holds no Boolean, so in that
            // case neither write happens.
            Boolean bool = (Boolean) AppPreferences.read(prefKey);
            bool.getClass();
            AppPreferences.write(AppPreferences.backupReminderDontShowAgainValueBeforeAutomaticBackup, bool);
            // The old value must be saved before true is written; swapping these two writes would
            // store true as the value to restore.
            AppPreferences.write(prefKey, Boolean.TRUE);
        } else {
            backupSettingsView.disableAutoBackup();
            // Restores the value saved when auto backup was last enabled; a null saved value
            // throws at getClass before the write.
            Boolean value = AppPreferences.read(AppPreferences.backupReminderDontShowAgainValueBeforeAutomaticBackup);
            value.getClass();
            AppPreferences.write(AppPreferences.backupReminderDontShowAgain, value);
        }
        // Runs after both branches, so the switch always reflects the backup state just set.
        backupActivity.updateAutoBackupSwitch();
    }
}
