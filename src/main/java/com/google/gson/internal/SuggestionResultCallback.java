package com.google.gson.internal;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import net.dordaren.view.activities.GoalSuggestionsActivity;

/**
 * Result of a screen opened from a goal suggestion (kind 3: GoalSuggestionsActivity). A goal
 * created there comes back with result code 101 and its GOAL_ID; it is handed on to the screen
 * that opened the suggestions, which then shows the goal, and the suggestions close.
 */
public final class SuggestionResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public SuggestionResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        GoalSuggestionsActivity activity = (GoalSuggestionsActivity) target;
        ActivityResult result = (ActivityResult) obj;
        // Other result codes keep the suggestions open.
        if (result.getResultCode() == 101) {
            activity.setResult(101, result.getData());
            activity.finish();
        }
    }
}
