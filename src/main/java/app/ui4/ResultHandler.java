/*
 * Routes one result by kind. Kind 0 opens the form screen for the given day entry and form group.
 * Every other kind stores the string result as a Firebase user property.
 */
package app.ui4;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.FormAiActivity;

import app.callback.ResultListener;
import app.core2.AnalyticsManager;
import org.parceler.Parcels;
import app.settings2.AppSetting;
import form.FormGroup;

// Shared result callback; "kind" selects which payload and key types are in use.
public final class ResultHandler implements ResultListener {
    public final int kind;
    public final Object payload;
    public final Enum key;

    public ResultHandler(Object payload, Enum key, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.key = key;
    }

    @Override
    public final void onResult(Object result) {
        // Kind 0 expects a DiaryDayController payload, a FormGroup key and a DayEntry result.
        // Other kinds expect AnalyticsManager, AppSetting and String; a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                DiaryDayController diaryDayController = (DiaryDayController) this.payload;
                FormGroup formGroup = (FormGroup) this.key;
                DayEntry dayEntry = (DayEntry) result;
                // The AI form opens only when credits are enabled and the group is MEALS. For
                // example, credits enabled with any other group still opens FormActivity.
                Intent intent = new Intent(diaryDayController.activity, (diaryDayController.reminderScheduler.isCreditsEnabled() && FormGroup.MEALS.equals(formGroup)) ? FormAiActivity.class : FormActivity.class);
                intent.putExtra("FORM_GROUP", formGroup);
                // The DayEntry is wrapped with Parcels so it can travel as an intent extra.
                intent.putExtra("DAY_ENTRY", Parcels.wrap(dayEntry));
                diaryDayController.activity.startActivity(intent);
                return;
            // Any kind but 0 lands here, not only 1.
            default:
                AnalyticsManager analyticsManager = (AnalyticsManager) this.payload;
                AppSetting appSetting = (AppSetting) this.key;
                String value = (String) result;
                FirebaseAnalytics firebaseAnalytics = analyticsManager.getFirebaseAnalytics();
                // The setting's key is used as the property name.
                firebaseAnalytics.setUserProperty(appSetting.key, value);
                return;
        }
    }
}
