/*
 * Adapts one wrapped target to several callback interfaces, each method casting target to the type
 * it needs and forwarding to it. Most methods are a single delegation; create builds a scale row
 * presenter from an inflated layout, and execute logs two events and loads the weight entry for
 * the controller's selected date. A cast that does not match the target fails with
 * ClassCastException.
 */
package ui;

import app.ui3.ObjectPool;
import app.ui3.QuickSheetAdapter;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.binding.EmptyRelativeBinding;
import ui.binding.ItemScaleBinding;

import app.ui.binding.UtilsHelper;

import dialogs.AppDialog;

import java.time.LocalDate;

import javax.inject.Provider;

import app.listeners.TagGroupCallback2;

import net.dordaren.R;
import net.dordaren.view.activities.CaloriesGoalSettingsActivity;
import net.dordaren.view.activities.EditPhotoFormActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.ScaleBarPartialLineView;

import app.ui4.BasePresenter;
import app.ui4.DiaryDayController;
import app.ui4.EntryActionsHandler;
import app.ui4.Marker;
import app.ui4.PercentRowPresenter;
import app.ui4.PhotoSection;
import app.ui4.QuickMenuPresenter;
import app.ui4.WeightEntryResultListener;

import app.callback.Refreshable;

import app.analytics.ErrorReporter;

import app.di.TypedProvider;

/** Callback whose methods each work on the object it wraps. */
public final class ScreenCallbacks implements AnalyticsEventLogger, HeaderView.BackClickListener, Refreshable, ObjectPool.ObjectFactory,
        QuickSheetAdapter.QuickSheetItem.Action, AppDialog.DialogButtonCallback, Provider {
    /**
     * The single receiver for every method; its runtime type must match the method being called.
     */
    public final Object target;

    public ScreenCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        return ((TypedProvider) target).get();
    }

    @Override
    public Marker create() {
        BasePresenter photoSection = (PhotoSection) target;
        BasePresenter itemList = new PercentRowPresenter();
        Context context = photoSection.getContext();

        // Inflated against the photo section's container without attaching it (false), so the view
        // belongs to the returned presenter's binding.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_journal_scale, ((EmptyRelativeBinding) photoSection.binding).container, false);
        // i holds the ID being looked up, so the exception names the first required view that was
        // not found.
        int i = R.id.scale;
        ScaleBarPartialLineView scaleView = (ScaleBarPartialLineView) UtilsHelper.findViewByIdRecursive(inflatedView, R.id.scale);
        if(scaleView != null) {
            i = R.id.text_name;
            TextView nameTextView = (TextView) UtilsHelper.findViewByIdRecursive(inflatedView, R.id.text_name);
            if(nameTextView != null) {
                i = R.id.text_value;
                TextView valueTextView = (TextView) UtilsHelper.findViewByIdRecursive(inflatedView, R.id.text_value);
                if(valueTextView != null) {
                    itemList.binding = new ItemScaleBinding((LinearLayout)inflatedView, scaleView, nameTextView, valueTextView);
                    // The scale row's three views start invisible.
                    nameTextView.setVisibility(View.INVISIBLE);
                    valueTextView.setVisibility(View.INVISIBLE);
                    scaleView.setVisibility(View.INVISIBLE);
                    return itemList;
                }
            }
        }
        // Reached when any of the three views is missing; the message carries the resource name of
        // that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        ((ListenerHolder) target).analyticsListener.logEvent(name, bundle);
    }

    @Override
    public void refresh() {
        ((EditPhotoFormActivity) target).refreshViews();
    }

    @Override
    public void onBackClick() {
        ((CaloriesGoalSettingsActivity) target).onBackPressed();
    }

    @Override
    public void execute() {
        QuickMenuPresenter quickMenuPresenter = (QuickMenuPresenter) target;
        ErrorReporter.logEvent("weight_plus_button_weight_click");
        // The fab listener must be a DiaryDayController; its presenter and selected date drive the
        // weight lookup.
        DiaryDayController controller = (DiaryDayController) quickMenuPresenter.fabListener;
        EntryActionsHandler entryActionsHandler = controller.presenter;
        LocalDate date = controller.selectedDate;
        entryActionsHandler.getClass();
        // Two events are logged per click: the plus-button click, then the weight item click.
        ErrorReporter.logEvent("entries_item_weight_clicked");
        // The loaded entry goes to a WeightEntryResultListener built around the same handler.
        entryActionsHandler.weightService.loadWeightEntry(date, new WeightEntryResultListener(entryActionsHandler));
    }

    @Override
    public void onClick(AppDialog dialog) {
        ((TagGroupCallback2) target).onClick(dialog);
    }
}
