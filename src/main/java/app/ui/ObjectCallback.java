/*
 * A second shared callback object in the same style. Each interface method casts target to the
 * type its screen needs, so one instance only serves the callbacks that match what it was built
 * with. It opens the stats detail screen for a goal and converts picked calorie values into the
 * stored scale. It also builds note rows for a journal section, fetches the active goal, and
 * submits text entered in a dialog.
 */
package app.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.ResultListener;
import app.ui.binding.UtilsHelper;
import app.query.Fetcher;
import ui.binding.EmptyRelativeBinding;
import ui.binding.TwoTextBinding2;
import dialogs.AppDialog;
import app.ui4.ListPresenter;
import app.ui4.Marker;
import app.ui4.PhotoSection;
import app.ui4.BasePresenter;
import app.ui4.ValuePickerPresenter;

import net.dordaren.R;
import net.dordaren.data.entities.goals.data.TagGoalData;
import net.dordaren.data.entities.goals.data.TagGroupGoalData;
import net.dordaren.data.entities.goals.data.TextScaleGoalData;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.stats_detail.TagGroupStatsDetailActivity;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;
import net.dordaren.view.activities.stats_detail.TextScaleStatsDetailActivity;

import org.parceler.Parcels;
import app.core2.AppComponent;
import app.core2.DataRequests;
import app.core2.SettingsState;
import app.stats2.StatsPeriod;
import app.ui3.ObjectPool;
import app.util2.DialogFactory;

public final class ObjectCallback implements ValuePickerPresenter.ValueChangedListener, ActionCallback, ObjectPool.ObjectFactory, AppDialog.DialogButtonCallback, Fetcher {
    public final int type;

    /**
     * Screen object that each callback casts to its own expected type.
     */
    public final Object target;

    public ObjectCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Logs the banner click, then opens the stats detail activity that matches the goal's data
     * class, using a 30-day period. The first matching check starts its activity and returns. A
     * goal of none of the three types only logs an error.
     */
    @Override
    public void onAction() {
        GoalDetailsActivity activity = (GoalDetailsActivity) target;
        int requestCode = GoalDetailsActivity.DEFAULT_CODE;

        ErrorReporter.logEvent("goal_detail_banner_learn_more_clicked");
        Intent intent;
        StatsPeriod statsPeriod = StatsPeriod.LAST_THIRTY_DAYS;
        if (activity.goalBadge instanceof TagGroupGoalData) {
            intent = new Intent(activity, TagGroupStatsDetailActivity.class);
            intent.putExtra("ENTITY", Parcels.wrap(((TagGroupGoalData) activity.goalBadge).getTagGroup()));
            intent.putExtra("PERIOD", statsPeriod);
            activity.startActivity(intent);
            return;
        } else if (activity.goalBadge instanceof TagGoalData) {
            intent = new Intent(activity, TagStatsDetailActivity.class);
            intent.putExtra("ENTITY", Parcels.wrap(((TagGoalData) activity.goalBadge).getTag()));
            intent.putExtra("COLOR", activity.goalBadge.getColor());
            intent.putExtra("PERIOD", statsPeriod);
            // Tag goals also pass the goal color and the form group of the tag's group, which the
            // other two goal types do not send.
            intent.putExtra("FORM_GROUP", ((TagGoalData) activity.goalBadge).getTagGroupWithTags().getFormGroup());
            activity.startActivity(intent);
            return;
        } else if (activity.goalBadge instanceof TextScaleGoalData) {
            intent = new Intent(activity, TextScaleStatsDetailActivity.class);
            intent.putExtra("ENTITY", Parcels.wrap(((TextScaleGoalData) activity.goalBadge).getTextScale()));
            intent.putExtra("PERIOD", statsPeriod);
            activity.startActivity(intent);
            return;
        }

        com.google.gson.internal.ErrorLogger.log("Unknown goal data type detected. Should not happen!");
    }

    /**
     * The picked value is scaled by the current energy unit's factor before it is stored. With i =
     * 100 and a factor of 2, the scale becomes 200.
     */
    @Override
    public void onValueChanged(int i) {
        SettingsState settings = ((CalorieGoalOnboardingStep.CalorieGoalFragment) target).settings;
        settings.setScaleValue(settings.getEnergyUnit().factor * i);
    }

    @Override
    public Marker create() {
        PhotoSection photoSectionItem = (PhotoSection) target;
        BasePresenter sectionItem = new ListPresenter();

        // The row is inflated against the section container for layout params, without attaching
        // it.
        View i = LayoutInflater.from(photoSectionItem.getContext()).inflate(R.layout.layout_journal_note, photoSectionItem.binding.container, false);

        int id = R.id.text_name;
        TextView textName = (TextView) UtilsHelper.findViewByIdRecursive(i, id);
        // Each missing view throws at once, naming the resource of that ID.
        if (textName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(i.getResources().getResourceName(id)));
        }
        id = R.id.text_note;
        TextView textNote = (TextView) UtilsHelper.findViewByIdRecursive(i, id);
        if (textNote == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(i.getResources().getResourceName(id)));
        }

        sectionItem.binding = new TwoTextBinding2((LinearLayout) i, textName, textNote);
        // The new note row starts hidden.
        sectionItem.hide();
        return sectionItem;
    }

    @Override
    public void fetch(ResultListener resultListener) {
        // Asks the default request set for the active goal; the result arrives through
        // resultListener rather than as a return value.
        DataRequests dataRequests = (AppComponent) target;
        int key = AppComponent.DEFAULT_INDEX;
        dataRequests.getDefaultRequests().getActiveGoal(resultListener);
    }

    @Override
    public void onClick(AppDialog dialog2) {
        // target must implement ResultListener for this call.
        DialogFactory.submitEnteredText(dialog2, false, (ResultListener) target);
    }

}
