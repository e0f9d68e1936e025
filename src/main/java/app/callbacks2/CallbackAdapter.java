/*
 * Bundles several unrelated callback interfaces into one object that holds a single target. Each
 * method casts that target to the type it needs and then reads, writes or calls it, so the target
 * passed in must match whichever callback the instance is used as. The callbacks share no state
 * beyond the target, and none of them calls another.
 */
package app.callbacks2;

import android.content.Intent;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.callback.Loader;
import app.core2.AppComponent;
import app.core2.AppDatabaseAccess;
import app.core2.DataRequests;
import app.data.store.DrinkEntryBuilder;
import dialogs.AppDialog;
import app.listeners.DispatchingCallback;
import app.navigation.LegacyNumberPickerSheet;
import app.query.Fetcher;
import app.callback.ResultListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.ui4.DateRangeTask;
import app.ui4.TagListAdapter.ExpandListener;
import app.ui4.SliderState;
import app.util2.GoalHelper;
import statscards.RelatedTagsCardHolder;

import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.view.activities.GoalsActivity;

public final class CallbackAdapter
implements ActivityResultCallback, NumberPicker.OnValueChangeListener, AppDialog.DialogButtonCallback, ExpandListener, Fetcher, Loader {
    /**
     * Cast anew in every callback; a target of the wrong type makes that callback throw
     * ClassCastException.
     */
    public final Object target;
    public final int type;

    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void fetch(ResultListener resultListener) {
        DataRequests baseComponent = (AppComponent)this.target;
        int defaultId = AppComponent.DEFAULT_INDEX;
        // The count is not returned here; it reaches the caller only through resultListener.
        baseComponent.getDefaultRequests().getDayEntriesCount(resultListener);
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        ((RelatedTagsCardHolder)this.target).showAllTags = expanded;
    }

    @Override
    public Object load() {
        Collection collection = ((AppDatabaseAccess)this.target).database.drinkDao().getAllDrinks();
        ArrayList arrayList = new ArrayList();
        // A null collection from the DAO yields an empty list rather than null.
        if (collection != null) {
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                DrinkEntryBuilder drinkEntryBuilder = (DrinkEntryBuilder)iterator.next();
                DrinkEntry drinkEntry = drinkEntryBuilder.build();
                // Builders whose build returns null are dropped, so the returned list holds only
                // non-null entries.
                if (drinkEntry == null) continue;
                arrayList.add(drinkEntry);
            }
        }
        return arrayList;
    }

    @Override
    public void onActivityResult(Object object) {
        GoalsActivity goalsActivity = (GoalsActivity)this.target;
        ActivityResult activityOutcome = (ActivityResult)object;
        int requestCode = GoalsActivity.REQUEST_CODE_GOALS;
        // Only result code 101 is handled; any other code, such as a cancel, returns without doing
        // anything.
        if (activityOutcome.getResultCode() != 101) {
            return;
        }
        Intent intent = activityOutcome.getData();
        if (intent == null) {
            return;
        }
        long goalId = intent.getLongExtra("GOAL_ID", -1L);
        // -1 is the default for an absent GOAL_ID extra, so a result without an id is ignored.
        if (goalId == -1L) {
            return;
        }
        GoalHelper.openGoalDetails(goalsActivity, goalId, false);
    }

    @Override
    public void onClick(AppDialog appDialog) {
        ((DateRangeTask)this.target).onAction();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int value) {
        SliderState sliderState = (SliderState)this.target;
        DispatchingCallback listener = sliderState.listener;
        // The picker's oldValue and value are ignored; the value stored in the sheet's view model
        // comes from the slider state instead.
        float scaledValue = sliderState.getScaledValue();
        ((LegacyNumberPickerSheet)listener.target).viewModel.value = scaledValue;
    }

}
