/*
 * Shows the fasting record for a single date, which arrives as a serializable extra under
 * PARAM_DATE and is written back under the same key when state is saved. onCreate builds
 * presenters over the subviews of the FastingHistoryBinding that createBinding produces. onResume
 * and onRefresh both hand the view model the date and a fresh FastingDayDetailBinder for this
 * activity. The activity is registered with the view model only between onResume and onPause, and
 * onStop closes any dialog or context menu the presenters left open.
 */
package net.dordaren.view.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.analytics.ErrorReporter;
import app.callbacks.CallbackAdapter2;
import app.callbacks.FastingDayView;
import app.di2.Modules;
import app.listeners.DispatchingCallback;
import app.listeners.FastingDayCallbacks;
import app.listeners.PinProtectedActivity;
import app.model2.DismissibleCard;
import app.ui.binding.UtilsHelper;
import app.ui4.DateStateBinder;
import app.ui4.FormDependencies;
import app.ui4.GoalEditorSection;
import app.ui4.SectionPresenter;
import app.ui4.SelectableListPresenter;
import app.ui4.ValueLabelPresenter;

import anonymization.Refreshable;

import java.time.LocalDate;

import net.dordaren.R;
import net.dordaren.view.custom_views.FastingCircleView;
import net.dordaren.view.custom_views.HeaderView;

import ui.binding.CompletionStatsBinding;
import ui.binding.FastingHistoryBinding;
import ui.binding.FiveTextBinding;

public class FastingDayDetailActivity extends PinProtectedActivity implements Refreshable {

    /**
     * PARAMS
     */
    private static final String PARAM_DATE = "DATE";

    /**
     * INSTANCE STATE
     */
    public LocalDate date;

    /**
     * VIEW ITEMS STATE
     */
    public static final class ViewComponents {
        public DateStateBinder.DateState headerTexts;
        public SectionPresenter.SectionState circleInfo;
        public FastingCircleView.FastingCircleData circleView;
        public SelectableListPresenter.ItemsState logList;
    }

    /**
     * VIEW MODEL
     */
    public FastingDayView viewModel;

    /**
     * UI
     */
    public DateStateBinder headerController;
    public SectionPresenter circleController;
    public SelectableListPresenter headerTextsController;

    /**
     * CONTEXT MENU
     */
    public GoalEditorSection logController;

    @Override
    public final String getScreenName() {
        return "FastingDayDetailActivity";
    }

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // A missing extra gives null, which onScreenReady then reports; a stored value of another
        // type would make this cast throw ClassCastException.
        date = (LocalDate) bundle.getSerializable(PARAM_DATE);
    }

    @Override
    public final void onScreenReady() {
        // Without a date the screen has nothing to show, so the case is reported as an error and
        // the activity is asked to close.
        if (date == null) {
            ErrorReporter.report(new RuntimeException("Date is null. Should not happen!"));
            finish();
        }
    }

    @Override
    public final void onRefresh() {
        // Repeats the request made in onResume with a new binder, so a refresh redraws the whole
        // day for the same date.
        viewModel.showFastingDetail(this, date, new FastingDayDetailBinder(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The casts of binding below rely on it being the FastingHistoryBinding that createBinding
        // returns.
        viewModel = Modules.get(FastingDayView.class);

        ((FastingHistoryBinding) binding).header.setBackClickListener(new DispatchingCallback(3, this));

        // The date header presenter is given the five-text block that createBinding bound from
        // layout_header_texts.
        headerController = new DateStateBinder();
        FiveTextBinding headerTexts = ((FastingHistoryBinding) binding).stats;
        headerController.binding = headerTexts;
        // All five header texts start INVISIBLE, which hides them but, unlike GONE, keeps their
        // space in the layout.
        headerTexts.text5.setVisibility(View.INVISIBLE);
        headerTexts.text4.setVisibility(View.INVISIBLE);
        headerTexts.text1.setVisibility(View.INVISIBLE);
        headerTexts.text2.setVisibility(View.INVISIBLE);
        headerTexts.text3.setVisibility(View.INVISIBLE);

        // The banner dialog of this presenter is one of the dialogs onStop dismisses.
        circleController = new SectionPresenter();
        circleController.bindView(((FastingHistoryBinding) binding).completion);

        // This presenter drives the log RecyclerView, with its callbacks going through a
        // CallbackAdapter2 that holds this activity.
        headerTextsController = new SelectableListPresenter(new CallbackAdapter2(1, this));
        headerTextsController.attach(((FastingHistoryBinding) binding).list);

        // The editor section gets its own callbacks object; its view and its context menu
        // container are set to the same layout from the binding, so the menu is placed in that
        // container.
        logController = new GoalEditorSection(this, new FastingDayCallbacks(this));
        RelativeLayout contextMenuContainer = ((FastingHistoryBinding) binding).layout;
        logController.view = contextMenuContainer;
        logController.contextMenuState.container = contextMenuContainer;
    }

    @Override
    public final void onPause() {
        // Pairs with the register call in onResume, so the activity stays registered only while it
        // is resumed.
        viewModel.unregister(this);

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Every resume requests the day again before registering, so changes made while the screen
        // was away are shown.
        viewModel.showFastingDetail(this, date, new FastingDayDetailBinder(this));

        viewModel.register(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // Written under the same key that handleIntentExtras reads, so a recreated activity finds
        // the date where an intent extra would put it.
        bundle.putSerializable(PARAM_DATE, date);
    }

    @Override
    public final void onStop() {
        // Dialogs and the context menu are closed before super.onStop so none stays open over a
        // stopped screen. Each dialog is dismissed only when it exists and is showing, while the
        // context menu is dismissed whenever it exists.
        ValueLabelPresenter bannerPresenter = circleController.bannerPresenter;
        Dialog bannerDialog = bannerPresenter.dialog;
        if (bannerDialog != null && bannerDialog.isShowing()) {
            bannerPresenter.dialog.dismiss();
        }
        FormDependencies goalFields = logController.goalFields;
        Dialog goalDialog = goalFields.dialog;
        if (goalDialog != null && goalDialog.isShowing()) {
            goalFields.dialog.dismiss();
        }
        DismissibleCard contextMenu = logController.contextMenuState.contextMenu;
        if (contextMenu != null) {
            contextMenu.dismiss();
        }

        super.onStop();
    }

    @Override
    public final ViewBinding createBinding() {
        int id;
        // Required views are looked up in a fixed order, each check nested in the previous one. id
        // tracks the last lookup in rootView and _id the last lookup inside layout_header_texts,
        // so whichever check fails, the thrown NullPointerException names the missing view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_fasting_day_detail, null, false);
        id = R.id.context_menu_container;
        RelativeLayout contextMenuContainer = (RelativeLayout) UtilsHelper.findViewByIdRecursive(rootView, id);
        if (contextMenuContainer != null) {
            id = R.id.header;
            HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(rootView, id);
            if (header != null) {
                id = R.id.layout_circle_info;
                View layoutCircleInfo = UtilsHelper.findViewByIdRecursive(rootView, id);
                if (layoutCircleInfo != null) {
                    // layout_circle_info is wrapped as its own nested CompletionStatsBinding.
                    CompletionStatsBinding layoutCircleInfoBinding = CompletionStatsBinding.bind(layoutCircleInfo);
                    id = R.id.layout_header_texts;
                    View layoutHeaderTextsView = UtilsHelper.findViewByIdRecursive(rootView, id);
                    if (layoutHeaderTextsView != null) {
                        // The five header texts are searched only inside layout_header_texts, and
                        // _id records which one failed.
                        int _id = R.id.text_day_number;
                        TextView textDayNumber = (TextView) UtilsHelper.findViewByIdRecursive(layoutHeaderTextsView, _id);
                        if (textDayNumber != null) {
                            _id = R.id.text_goal;
                            TextView textGoal = (TextView) UtilsHelper.findViewByIdRecursive(layoutHeaderTextsView, _id);
                            if (textGoal != null) {
                                _id = R.id.text_goal_title;
                                TextView textGoalTitle = (TextView) UtilsHelper.findViewByIdRecursive(layoutHeaderTextsView, _id);
                                if (textGoalTitle != null) {
                                    _id = R.id.text_weekday;
                                    TextView textWeekday = (TextView) UtilsHelper.findViewByIdRecursive(layoutHeaderTextsView, _id);
                                    if (textWeekday != null) {
                                        _id = R.id.text_year_month;
                                        TextView textYearMonth = (TextView) UtilsHelper.findViewByIdRecursive(layoutHeaderTextsView, _id);
                                        if (textYearMonth != null) {
                                            // Builds one FiveTextBinding over the five texts;
                                            // layout_header_texts must be a RelativeLayout for
                                            // this cast.
                                            FiveTextBinding headerTextsBinding = new FiveTextBinding((RelativeLayout) layoutHeaderTextsView, textDayNumber, textGoal, textGoalTitle, textWeekday, textYearMonth);
                                            id = R.id.recycler_log;
                                            RecyclerView recyclerLog = (RecyclerView) UtilsHelper.findViewByIdRecursive(rootView, id);
                                            if (recyclerLog != null) {
                                                id = R.id.scroll_view;
                                                NestedScrollView scrollView = (NestedScrollView) UtilsHelper.findViewByIdRecursive(rootView, id);
                                                if (scrollView != null) {
                                                    id = R.id.view_circle;
                                                    FastingCircleView viewCircle = (FastingCircleView) UtilsHelper.findViewByIdRecursive(rootView, id);
                                                    if (viewCircle != null) {
                                                        // The inflated root must be a RelativeLayout for
                                                        // this cast.
                                                        return new FastingHistoryBinding((RelativeLayout) rootView, contextMenuContainer, header, layoutCircleInfoBinding, headerTextsBinding, recyclerLog, scrollView, viewCircle);
                                                    }
                                                }
                                            }
                                            // Reached when recycler_log, scroll_view or
                                            // view_circle is missing; for example, if recycler_log
                                            // is absent, id still equals R.id.recycler_log and its
                                            // resource name goes into the message.
                                            String missingId = rootView.getResources().getResourceName(id);
                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any of the five header texts is missing; _id names it and
                        // is resolved through layoutHeaderTextsView's resources.
                        String missingId = layoutHeaderTextsView.getResources().getResourceName(_id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                }
            }
        }
        // Reached when context_menu_container, header, layout_circle_info or layout_header_texts
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
