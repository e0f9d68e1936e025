package com.google.gson.internal;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.core2.AppDatabaseAccess;
import app.data.store.FastEntity;
import app.navigation.ActionListSheet;
import app.navigation.EntityActionsSheet;
import app.navigation.TypeSelectionSheet;
import app.ui.state.GoalState;
import app.ui4.PhotoUploadPresenter;
import dialogs.AppDialog;
import net.dordaren.view.activities.EditTagGroupActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.SelectColorActivity;
import net.dordaren.view.activities.stats_detail.TagGroupStatsDetailActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * Click and result callbacks of the tag group, photo and colour screens, and of a few others, in
 * one class; kind picks the target type and the action.
 * <ul>
 * <li>1: "exit and discard" for an empty tag group; EditTagGroupActivity closes.</li>
 * <li>2: back from the full-screen photo of FormAiActivity; a deleted photo empties the form.</li>
 * <li>3: back arrow of SelectColorActivity.</li>
 * <li>4: calculation-type button of the weekly distribution card on
 * TagGroupStatsDetailActivity.</li>
 * <li>5: "edit" row of EntityActionsSheet.</li>
 * <li>6: the archive dialog of a tag confirmed; the target action archives it.</li>
 * <li>8: loads the fast that has not ended yet for AppDatabaseAccess.</li>
 * </ul>
 */
public final class TagGroupPhotoAndColorCallbacks implements ActivityResultCallback, HeaderView.BackClickListener, ActionCallback,
        ActionListSheet.ItemActionCallback, Loader, AppDialog.DialogButtonCallback {
    /** Request code under which TagGroupStatsDetailActivity.onItemClick takes the weekly type. */
    private static final int WEEKLY_DISTRIBUTION_TYPE_REQUEST = 1002;

    public final int kind;
    public final Object target;

    public TagGroupPhotoAndColorCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Runs a confirmed dialog choice (kinds 1 and 6). */
    public void runConfirmedChoice() {
        switch (kind) {
            case 1:
                ((EditTagGroupActivity) target).finish();
                return;
            default:
                ((ActionCallback) target).onAction();
                return;
        }
    }

    /** Kind 6, as the positive button of the tag archive dialog. */
    @Override
    public void onClick(AppDialog dialog) {
        runConfirmedChoice();
    }

    /**
     * Kind 2: RESULT_OK means the photo was deleted on the full-screen view; the selection goes
     * back to none, which clears the fields taken from it.
     */
    @Override
    public void onActivityResult(Object result) {
        FormAiActivity activity = (FormAiActivity) target;
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.aiController.photoSelection = PhotoUploadPresenter.PhotoSelection.EMPTY;
            activity.onCameraResult();
        }
    }

    /** Kind 3. */
    @Override
    public void onBackClick() {
        ((SelectColorActivity) target).onBackPressed();
    }

    /**
     * Kind 4: the type sheet shares the activity's NumberStateList view model, which carries the
     * request code the choice comes back with.
     */
    @Override
    public void onAction() {
        TagGroupStatsDetailActivity activity = (TagGroupStatsDetailActivity) target;
        activity.mealTimesViewModel.requestCode = WEEKLY_DISTRIBUTION_TYPE_REQUEST;
        new TypeSelectionSheet().showInActivity(activity);
    }

    /**
     * Kind 5: edits the entity the sheet was shown for (onEntityPin opens the editor; onEntityEdit
     * is the sheet's restore row).
     */
    @Override
    public void perform() {
        EntityActionsSheet sheet = (EntityActionsSheet) target;
        EntityActionsSheet.Callbacks callbacks = (EntityActionsSheet.Callbacks) sheet.actionListener;
        callbacks.onEntityPin(((GoalState) sheet.viewModel).entity);
    }

    /** Kind 8: the fast without an end date, or null when none is running. */
    @Override
    public Object load() {
        FastEntity fast = ((AppDatabaseAccess) target).database.fastDao().getFirst();
        if (fast != null) {
            return fast.toEntity();
        }
        return null;
    }
}
