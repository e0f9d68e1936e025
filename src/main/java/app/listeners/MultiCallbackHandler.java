/*
 * Gathers many unrelated callbacks into one class. Each interface method serves a different screen
 * or helper, and onAction also branches on the type. The single target field is cast to whatever
 * each callback expects, so an instance works only for the callbacks that match the object it was
 * built with, and any other call throws ClassCastException. Paths include back navigation, scale
 * selection, dialog dismissal, loading backup data, starting a purchase, handling photo capture
 * results, deleting an entry and updating a number picker.
 */
package app.listeners;

import android.content.Intent;
import android.util.Rational;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.shawnlin.numberpicker.NumberPicker;

import java.io.File;

import app.analytics.ErrorReporter;
import anonymization.Named;
import app.callback.ActionCallback;
import app.callback.Loader;
import app.core2.AppDatabaseAccess;
import app.backup.BackupData;
import app.backup.ImportedBackupData;
import app.goals.GoalSuccessWeek;
import app.navigation.ActionListSheet;
import app.navigation.EntryActionSheet;
import app.navigation.LegacyNumberPickerSheet;
import app.navigation.ScaleSelectionSheet;
import app.ui.state.DayEntryState;
import app.ui.state.SelectableListState;
import app.ui4.ActionButtonAdapter;
import app.ui4.FileSaveTask;
import app.ui4.PhotoUploadPresenter;
import app.ui4.SliderState;
import app.util2.BackgroundTasks;
import app.util2.ImageRotationCrop;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.RelativeDay;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MealHistoryActivity;
import net.dordaren.view.activities.ReportActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;
import net.dordaren.view.activities.stats_detail.TagGroupStatsDetailActivity;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;
import net.dordaren.view.custom_views.SelectorView;
import statscards.RelatedTagsCardHolder;

public final class MultiCallbackHandler implements ActionCallback, ActionButtonAdapter.ActionButtonListener, ActionListSheet.ItemActionCallback, ActivityResultCallback, NumberPicker.OnValueChangeListener, SelectorView.OnObjectSelectedListener, Loader {
	public final int type;
	public final Object target;

	public MultiCallbackHandler(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void onAction() {
		// Type 0 goes back on the report screen and type 2 opens a scale picker on the tag group
		// stats screen. Every other value, including 1, dismisses a dialog.
		switch (this.type) {
			case 0:
				((ReportActivity) this.target).onBackPressed();
				return;
			case 2:
				TagGroupStatsDetailActivity activity = (TagGroupStatsDetailActivity) this.target;
				SelectableListState selectableState = activity.tagsViewModel;
				// The sheet's inputs go into the shared list state before it is shown; request
				// code 1001 marks this as the scale selection request.
				selectableState.requestCode = 1001;
				selectableState.items = activity.availableScales;
				new ScaleSelectionSheet().showInActivity(activity);
				return;
			default:
				((dialogs.AppDialog) this.target).dismiss();
				return;
		}
	}

	@Override
	public void onObjectSelected(Named named) {
		RelatedTagsCardHolder relatedTagsCardHolder = (RelatedTagsCardHolder) this.target;
		RelativeDay relativeDay = (RelativeDay) named;
		// Picking a relative day stores it as the stats screen's date range and reloads related
		// tags at once.
		TagStatsDetailActivity activity = relatedTagsCardHolder.entityCache.activity;
		activity.dateRangeType = relativeDay;
		activity.loadRelatedTags();
	}

	@Override
	public Object load() {
		// Reads all rows of each entity type in turn into a new ImportedBackupData, which is
		// returned as the load result.
		AppDatabaseAccess databaseAccess = (AppDatabaseAccess) this.target;
		BackupData backupData = new ImportedBackupData();
		backupData.dayEntries = databaseAccess.getAllOfType(DayEntry.class);
		backupData.weightEntries = databaseAccess.getAllOfType(WeightEntry.class);
		backupData.tagGroups = databaseAccess.getAllOfType(TagGroupWithTags.class);
		backupData.textFields = databaseAccess.getAllOfType(TextField.class);
		backupData.textScales = databaseAccess.getAllOfType(TextScaleWithValues.class);
		backupData.numberScales = databaseAccess.getAllOfType(NumberScale.class);
		backupData.goals = databaseAccess.getAllOfType(Goal.class);
		backupData.assets = databaseAccess.getAllOfType(Asset.class);
		backupData.reminders = databaseAccess.getAllOfType(GoalSuccessWeek.class);
		backupData.fasts = databaseAccess.getAllOfType(Fast.class);
		backupData.drinks = databaseAccess.getAllOfType(Drink.class);
		backupData.drinkEntries = databaseAccess.getAllOfType(DrinkEntry.class);
		return backupData;
	}

	@Override
	public void onButtonClicked() {
		PurchaseExpiredActivity purchaseExpiredActivity = (PurchaseExpiredActivity) this.target;
		int defaultValue = PurchaseExpiredActivity.DEFAULT_CODE;
		ErrorReporter.logEvent("p_ui_buy_button_clicked");
		// The buy flow continues in PurchaseCallback once it is bound to the activity's callbacks.
		purchaseExpiredActivity.callbacks.bindListener(new PurchaseCallback(purchaseExpiredActivity));
	}

	@Override
	public void onActivityResult(Object data) {
		PhotoUploadPresenter photoUploadPresenter = (PhotoUploadPresenter) this.target;
		ActivityResult result = (ActivityResult) data;
		// Result codes 113 to 116 choose the next step; any other code, such as a cancelled
		// result, does nothing.
		int resultCode = result.getResultCode();
		// 113: a photo was taken with the food camera
		if (113 == resultCode) {
			Intent resultData = result.getData();
			if (resultData != null) {
				File file = (File) resultData.getSerializableExtra("PHOTO_FILE");
				// A missing or deleted photo file is reported to the presenter instead of being
				// thrown.
				if (file != null && file.exists()) {
					// The crop uses a vertical offset from resources and the presenter's fixed
					// aspect ratio. The rotate-and-crop task and the save task run serially, so
					// the crop finishes before the save starts.
					int dimensionPixelSize = photoUploadPresenter.activity.getResources().getDimensionPixelSize(R.dimen.food_camera_crop_vertical_offset);
					Rational rational = PhotoUploadPresenter.ASPECT_RATIO;
					FileSaveTask fileSaveTask = new FileSaveTask(photoUploadPresenter, file);
					BackgroundTasks.executeTasksSerially(new ImageRotationCrop(file, rational, dimensionPixelSize), fileSaveTask);
				} else {
					photoUploadPresenter.handleError(new Exception("Captured photo file is not readable. Should not happen!"));
				}
			} else {
				photoUploadPresenter.handleError(new Exception("Data is null. Should not happen!"));
			}
		} else if (114 == resultCode) {
			photoUploadPresenter.activity.onGalleryClicked();
		} else if (116 == resultCode) {
			FormAiActivity formAiActivity = photoUploadPresenter.activity;
			formAiActivity.getClass();
			ErrorReporter.logEvent("ai_quick_action_history_clicked");
			// History opens through the form screen's own launcher, so its result comes back to
			// that screen.
			formAiActivity.historyLauncher.launch(new Intent(formAiActivity, MealHistoryActivity.class));
		} else if (115 == resultCode) {
			photoUploadPresenter.activity.onDescribeClicked();
		}
	}

	@Override
	public void perform() {
		// Deletes the entry held in the sheet's view model state, together with its group, through
		// the sheet's listener.
		ActionListSheet actionListSheet = (EntryActionSheet) this.target;
		EntryActionSheet.EntryActionListener listener = (EntryActionSheet.EntryActionListener) actionListSheet.actionListener;
		DayEntryState state = (DayEntryState) actionListSheet.viewModel;
		listener.onEntryDelete(state.entry, state.group);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldValue, int index) {
		// The picker index is ignored; the value is read from the slider state and copied into the
		// legacy number picker sheet's view model.
		SliderState state = (SliderState) this.target;
		DispatchingCallback listener = state.listener;
		float value = state.getScaledValue();
		((LegacyNumberPickerSheet) listener.target).viewModel.value = value;
	}
}
