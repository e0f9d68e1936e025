package com.google.gson.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.callbacks.FastingDayView;
import app.core2.AppDatabaseAccess;
import app.data.store.GoalRecord;
import app.di2.Modules;
import app.model2.KeyboardHelper;
import app.navigation.ActionListSheet;
import app.navigation.EntryActionSheet;
import app.navigation.SortSelectionSheet;
import app.ui.state.DayEntryState;
import app.ui4.GoalEditorSection;
import app.ui4.SelectableListPresenter;
import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugExperimentsActivity;
import net.dordaren.view.activities.stats_detail.TagGroupStatsDetailActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.fragments.FastingFragment;

/**
 * Debug back-arrow and list callbacks of several screens; kind picks the target type and the action.
 * <ul>
 * <li>1: back arrow of DebugActivity.</li>
 * <li>2: back arrow of DebugExperimentsActivity.</li>
 * <li>4: sort-type button of the tag list card on TagGroupStatsDetailActivity.</li>
 * <li>5: "view / edit" row of EntryActionSheet.</li>
 * <li>6: keyboard shown or hidden; passed on to the target KeyboardListener.</li>
 * <li>9: loads the archived goals for AppDatabaseAccess.</li>
 * <li>10: a fast picked in FastingFragment's list opens its context menu.</li>
 * </ul>
 */
public final class DebugBackAndListCallbacks implements HeaderView.BackClickListener, ActionCallback,
        ActionListSheet.ItemActionCallback, KeyboardHelper.KeyboardListener, Loader,
        SelectableListPresenter.SelectionListener {
    /** Request code under which TagGroupStatsDetailActivity.onItemClick takes the sort type. */
    private static final int TAG_LIST_SORT_TYPE_REQUEST = 1000;

    public final int kind;
    public final Object target;

    public DebugBackAndListCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackClick() {
        switch (kind) {
            case 1:
                ((DebugActivity) target).onBackPressed();
                return;
            default:
                ((DebugExperimentsActivity) target).onBackPressed();
                return;
        }
    }

    /**
     * Kind 4: the sort sheet shares the activity's BaseState view model, which carries the
     * request code the choice comes back with.
     */
    @Override
    public void onAction() {
        TagGroupStatsDetailActivity activity = (TagGroupStatsDetailActivity) target;
        activity.tagGroupViewModel.requestCode = TAG_LIST_SORT_TYPE_REQUEST;
        new SortSelectionSheet().showInActivity(activity);
    }

    /** Kind 5: opens the entry the sheet was shown for. */
    @Override
    public void perform() {
        EntryActionSheet sheet = (EntryActionSheet) target;
        EntryActionSheet.EntryActionListener listener = (EntryActionSheet.EntryActionListener) sheet.actionListener;
        DayEntryState state = (DayEntryState) sheet.viewModel;
        listener.onEntryOpen(state.entry, state.group);
    }

    /** Kind 6. */
    @Override
    public void onVisibilityChanged(boolean visible) {
        ((KeyboardHelper.KeyboardListener) target).onVisibilityChanged(visible);
    }

    /** Kind 9: the archived goals (state 2), each converted to a Goal. */
    @Override
    public Object load() {
        AppDatabaseAccess access = (AppDatabaseAccess) target;
        List<GoalRecord> records = access.database.goalDao().findAllUnsorted();
        List<Goal> goals = new ArrayList<>();
        for (GoalRecord record : records) {
            Goal goal = record.toGoal();
            if (goal != null) {
                goals.add(goal);
            }
        }
        return goals;
    }

    /**
     * Kind 10: the fast's times are loaded, then the context menu opens at the tapped card,
     * one normal margin below the list's top, as on the fasting day screen.
     */
    @Override
    public void onSelectionChanged(long selectedId, int[] extraData) {
        FastingFragment fragment = (FastingFragment) target;
        Context context = fragment.requireActivity();
        Modules.get(FastingDayView.class).loadFastingEntries(context, selectedId, result -> {
            GoalEditorSection section = fragment.dateRangeController;
            section.setData((GoalEditorSection.GoalEditState) result);
            int margin = context.getResources().getDimensionPixelSize(R.dimen.normal_margin);
            int top = fragment.goalSwitchController.view.getTop() + margin;
            section.showContextMenu(extraData, top, margin, 0);
        });
    }
}
