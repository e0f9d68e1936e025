/*
 * Shared listener for back clicks, activity results, tag renames, plan picks and post-restore
 * refresh. onBackClick is the only method that reads type; the others cast target directly. The
 * second constructor sets type to 7 and stores the PostRestoreTask, which is what refresh expects.
 * onActivityResult serves a StoreActivity that launched an entity creation screen, and it acts
 * only on an OK result that carries CREATED_ENTITY.
 */
package app.listeners;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import app.backup2.BackupRepository;
import app.backup2.PostRestoreTask;
import app.callback.Refreshable;
import app.core2.DrinkPickerContract;
import app.di2.Modules;
import app.navigation.ActionListSheet;
import app.navigation.TagActionSheet;
import org.parceler.Parcels;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.ui.state.TagState;
import app.ui4.PlanCardBinder;
import app.ui4.SourceSection;
import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.GoalDescriptionCustomizeSettingsActivity;
import net.dordaren.view.activities.StoreActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;
import net.dordaren.view.custom_views.HeaderView;

public final class MultiListener implements HeaderView.BackClickListener, ActivityResultCallback, ActionListSheet.ItemActionCallback, PlanCardBinder.OnPlanClickListener, Refreshable {
    /**
     * Read only by onBackClick: 0 is the calendar, 1 the edit form, 2 goal description settings,
     * and any other value weight goal settings.
     */
    public final int type;
    public final Object target;

    public MultiListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public MultiListener(BackupRepository backupRepository, PostRestoreTask postRestoreTask) {
        this.type = 7;
        this.target = postRestoreTask;
    }

    @Override // app.ui4.PlanCardBinder.OnPlanClickListener
    public void onPlanSelected(PurchaseCard purchaseCard) {
        ((SourceSection.EntryPickListener) this.target).onEntryPicked(purchaseCard);
    }

    @Override // app.callback.Refreshable
    public void refresh() {
        PostRestoreTask postRestoreTask = (PostRestoreTask) this.target;
        // Hands the restore task to the drink picker contract obtained from Modules.
        Modules.get(DrinkPickerContract.class).postRestore(postRestoreTask);
    }

    @Override // net.dordaren.view.custom_views.HeaderView.BackClickListener
    public void onBackClick() {
        switch (this.type) {
            case 0:
                ((CalendarActivity) this.target).onBackPressed();
                return;
            case 1:
                ((EditFormActivity) this.target).finish();
                return;
            case 2:
                ((GoalDescriptionCustomizeSettingsActivity) this.target).onBackPressed();
                return;
            default:
                ((WeightGoalSettingsActivity) this.target).onBackPressed();
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        StoreActivity storeActivity = (StoreActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = StoreActivity.DEFAULT_REQUEST_CODE;
        storeActivity.getClass();
        int i2 = activityResult.getResultCode();
        Intent intent = activityResult.getData();
        // Returns early unless the result is OK (-1) and the extras hold CREATED_ENTITY; any
        // missing piece stops here, before the store refreshes.
        if (-1 != i2 || intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("CREATED_ENTITY")) {
            return;
        }
        // The store refreshes first, in both paths that follow.
        storeActivity.onRefresh();
        // When not opened from the entity list, a toast names what was created; otherwise the
        // entity is handed back to the caller.
        if (!storeActivity.startedFromEntityList) {
            Parcelable parcelable = intent.getExtras().getParcelable("CREATED_ENTITY");
            Object fromParcelable = Parcels.unwrap(parcelable);
            if (fromParcelable instanceof TagGroupWithTags) {
                Toast.makeText(storeActivity, R.string.group_created, 0).show();
                return;
            }
            // Number scales and text scales share the same scale message.
            if ((fromParcelable instanceof NumberScale) || (fromParcelable instanceof TextScaleWithValues)) {
                Toast.makeText(storeActivity, R.string.scale_created, 0).show();
                return;
            } else if (fromParcelable instanceof TextField) {
                Toast.makeText(storeActivity, R.string.note_created, 0).show();
                return;
            } else {
                // A type outside the checked ones is only logged, and no toast appears.
                com.google.gson.internal.ErrorLogger.log("Unknown custom type detected. Should not happen!");
                return;
            }
        }
        // Returns the same Intent, so the caller also receives CREATED_ENTITY.
        storeActivity.setResult(-1, intent);
        storeActivity.finish();
    }

    @Override // app.navigation.ActionListSheet.ItemActionCallback
    public void perform() {
        // Casts the sheet's listener and view model to the tag types and reports a rename for that
        // tag.
        ActionListSheet actionListSheet = (TagActionSheet) this.target;
        ((TagActionSheet.TagActionListener) actionListSheet.actionListener).onTagRenamed(((TagState) actionListSheet.viewModel).tag);
    }
}
