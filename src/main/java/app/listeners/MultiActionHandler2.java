/*
 * One object implementing six callback interfaces over a single untyped target; each method casts
 * target to a different type. An instance therefore works only for the interface matching what it
 * was built with. The callbacks cover several screens: fasting settings, fasting end date edits
 * and the tag group goal suggestions back button. They also handle results returned to the more
 * screen, the premium click on the report screen, and the edit action of the weight options sheet.
 */
package app.listeners;

import java.time.LocalDateTime;

import app.callback.ActionCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.journal.MoreFragment;
import app.navigation.ActionListSheet;
import app.navigation.WeightOptionsSheet;
import app.ui.state.WeightState;
import app.ui4.DateRangePresenter;
import app.ui4.FastingBinder;
import app.util2.ScreenNavigator;
import app.views.StatefulLayout;
import com.google.gson.internal.ErrorLogger;
import net.dordaren.view.activities.FastingSettingsActivity;
import net.dordaren.view.activities.ReportActivity;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.fragments.FastingFragment;

public final class MultiActionHandler2 implements ActionCallback, HeaderView.BackClickListener, StatefulLayout.PremiumClickListener, ActionListSheet.ItemActionCallback, DateRangePresenter.DateCallback, ActivityResultCallback {
    /**
     * Its runtime type decides which of the callback methods may be invoked; the others throw
     * ClassCastException.
     */
    public final Object target;

    public MultiActionHandler2(Object obj) {
        this.target = obj;
    }

    @Override
    public void onAction() {
        FastingSettingsActivity fastingSettingsActivity = (FastingSettingsActivity) this.target;
        // The callback finishes the settings screen once fasting is turned off.
        fastingSettingsActivity.fastingManager.forwardTo(fastingSettingsActivity.source, new HttpTransportCallbacks(2, fastingSettingsActivity));
    }

    @Override
    public final void onDateSelected(LocalDateTime localDateTime) {
        FastingBinder fastingBinder = (FastingBinder) this.target;
        // A null date is logged and nothing is changed.
        if (localDateTime == null) {
            ErrorLogger.log("Edit end date time is null. Should not happen!");
            return;
        }
        Object fastingState = fastingBinder.data;
        // Without bound fasting state there is no timestamp to pair with the date, so it only
        // logs.
        if (fastingState == null) {
            ErrorLogger.log("Data is null. Should not happen!");
        } else {
            FastingFragment fragment = fastingBinder.fragment;
            long timestamp = ((FastingBinder.FastingState) fastingState).timestamp;
            // The repository gets the new date-time together with the timestamp held in the bound
            // fasting state.
            fragment.fastingRepository.setEntryDateTime(localDateTime, timestamp);
        }
    }

    @Override
    public final void onBackClick() {
        ((TagGroupGoalSuggestionsActivity) this.target).onBackPressed();
    }

    @Override
    public final void onActivityResult(Object obj) {
        MoreFragment moreFragment = (MoreFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        // Only codes 109 and 104 are handled; every other result code is ignored.
        int code = result.getResultCode();
        // 109 makes the settings listener refresh; 104 recreates the hosting activity, rebuilding
        // its whole UI.
        if (109 == code) {
            moreFragment.settingsListener.onRefresh();
            return;
        }
        if (104 == code) {
            moreFragment.requireActivity().recreate();
        }
    }

    @Override
    public final void onPremiumClick() {
        ReportActivity reportActivity = (ReportActivity) this.target;
        // "report_card" is passed as the source of the purchase screen.
        ScreenNavigator.openPurchaseDefault(reportActivity, "report_card");
    }

    @Override
    public final void perform() {
        // Hands the entry currently held by the sheet's view model to the listener's onEntryEdit,
        // assuming the view model holds a WeightState and the listener implements Callbacks.
        WeightOptionsSheet weightOptionsSheet = (WeightOptionsSheet) this.target;
        ((WeightOptionsSheet.Callbacks) weightOptionsSheet.actionListener).onEntryEdit(((WeightState) weightOptionsSheet.viewModel).entry);
    }
}
