package net.dordaren.view.activities;

import android.app.Activity;

import app.callback.ResultListener;
import app.query.QueryResult;
import app.stats.StatsValue;
import base.ActivityAction;
import queries.QueryRequest;

/**
 * Hands the result of one request of a goal detail screen to the action that shows it, unless
 * the screen has been closed meanwhile.
 */
public final class QueryResultHandler implements ResultListener<StatsValue> {
    public final Activity activity;
    public final ActivityAction action;
    public final QueryRequest request;

    public QueryResultHandler(Activity activity, ActivityAction action, QueryRequest request) {
        this.activity = activity;
        this.action = action;
        this.request = request;
    }

    @Override
    public void onResult(StatsValue value) {
        if (!activity.isDestroyed()) {
            action.onResult(new QueryResult(value));
        }
    }
}
