/*
 * Handles a failed AI analysis on the form screen. It clears the screen's analysis state and
 * refreshes the list. For a picture or description source with a meal-not-found error, it first
 * drops the second part of the photo selection. If the activity is resumed, it shows a message
 * dialog that matches the error. It then frees the screen orientation and logs the error key with
 * a duration range. The request supplies the source and the listener that leads to the activity.
 * The start time is the one AiAnalysisRequest recorded when it began the analysis.
 */
package app.callbacks;

import android.os.Bundle;

import ai.AiAnalysisResult;

import app.analytics.ErrorReporter;
import app.ui4.PhotoUploadPresenter;
import app.util2.AiErrorKeys;
import app.util2.DialogFactory;

import net.dordaren.R;
import net.dordaren.data.exceptions.AiException;
import net.dordaren.data.exceptions.DailyLimitReachedAiException;
import net.dordaren.data.exceptions.MealNotFoundInPhotoAiException;
import net.dordaren.data.exceptions.MealNotFoundInTextAiException;
import net.dordaren.data.exceptions.OfflineAiException;
import net.dordaren.data.exceptions.TimeoutAiException;
import net.dordaren.data.exceptions.UnsupportedRegionException;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.FormAiListener;

public final class AiErrorReporter {

    public final AiAnalysisRequest request;
    public final long startTime;
    public final AiAnalysisResult result;

    public AiErrorReporter(AiAnalysisRequest request, long startTime, AiAnalysisResult result) {
        this.request = request;
        this.startTime = startTime;
        this.result = result;
    }

    public final void onError(AiException error) {
        // The cast assumes the request's listener is a FormAiListener; any other ViewMarker throws
        // ClassCastException here.
        FormAiActivity activity = ((FormAiListener) request.listener).activity;

        // Reset before any refresh below, so the redrawn list no longer sees an analysis in
        // progress.
        activity.analysisState = FormAiActivity.AnalysisState.NONE;

        // Only these two sources with a meal-not-found error touch the selection; every other
        // combination just refreshes the list.
        if ("take_meal_picture".equals(request.source) || "description".equals(request.source)) {
            if (error instanceof MealNotFoundInTextAiException || error instanceof MealNotFoundInPhotoAiException) {
                // reset
                PhotoUploadPresenter.PhotoSelection state = activity.aiController.photoSelection;
                // Keeps state.original and passes null as the second part; state must be non-null
                // here, or this throws.
                activity.aiController.photoSelection = new PhotoUploadPresenter.PhotoSelection(state.original, null);
                activity.refreshAdapter();
            } else {
                activity.refreshAdapter();
            }
        } else {
            activity.refreshAdapter();
        }

        // Show dialog with error (if app in foreground)
        if (activity.resumed) {
            // Any dialog already showing is dismissed first, so the field only ever holds the one
            // dialog built below.
            if (activity.secondaryDialog != null && activity.secondaryDialog.isShowing()) {
                activity.secondaryDialog.dismiss();
                activity.secondaryDialog = null;
            }

            // Checks run in order and the first matching subclass wins; any AiException not listed
            // falls through to the generic unable-to-connect message.
            if (error instanceof MealNotFoundInPhotoAiException) {
                activity.secondaryDialog = DialogFactory.buildMessageDialog(R.string.food_not_detected, R.string.try_taking_the_picture_from_above, activity);
            } else if (error instanceof MealNotFoundInTextAiException) {
                activity.secondaryDialog = DialogFactory.buildMessageDialog(R.string.food_not_detected, R.string.describe_food_to_get_more_precise_calculation, activity);
            } else if (error instanceof OfflineAiException) {
                activity.secondaryDialog = DialogFactory.buildMessageDialog(R.string.device_offline, R.string.ai_features_need_internet_connection, activity);
            } else if (error instanceof TimeoutAiException) {
                activity.secondaryDialog = DialogFactory.buildMessageDialog(R.string.timeout, R.string.ai_features_are_taking_too_long_to_respond_please_try_again_later, activity);
            } else if (error instanceof DailyLimitReachedAiException) {
                activity.secondaryDialog = DialogFactory.buildMessageDialog(R.string.meal_recognition_limit_reached, R.string.you_reached_limit_for_today, activity);
            } else if (error instanceof UnsupportedRegionException) {
                activity.secondaryDialog = DialogFactory.buildMessageDialog(R.string.service_unavailable_title, R.string.service_unavailable_body, activity);
            } else {
                activity.secondaryDialog = DialogFactory.buildMessageDialog(R.string.unable_to_connect, R.string.ai_features_are_not_available_at_the_moment_please_try_again_later, activity);
            }

            activity.secondaryDialog.show();

            Bundle dialogBundle = new Bundle();
            // This event reuses the "source" key, but stores the error key in it rather than the
            // request's source.
            dialogBundle.putString("source", AiErrorKeys.getErrorKey(error));
            ErrorReporter.logEvent(dialogBundle, "ai_error_dialog_shown");
        }

        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which hands the orientation choice back to the
        // system; this runs even when no dialog was shown.
        activity.setRequestedOrientation(-1);

        long elapsed = System.currentTimeMillis() - startTime;
        int none = FormAiPresenter.DEFAULT_VALUE;
        Bundle bundle = new Bundle();
        bundle.putString("value", AiErrorKeys.getErrorKey(error));
        // Logged as a range string from formatDurationRange, not as raw milliseconds.
        bundle.putString("time", FormAiPresenter.formatDurationRange(elapsed));
        ErrorReporter.logEvent(bundle, "ai_analysis_finished_error");
    }

}
