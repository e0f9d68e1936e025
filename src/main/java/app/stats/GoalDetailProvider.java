/*
 * Serves goal detail stats. load fetches every Goal entity and lets GoalFilterCallback, holding
 * the request and callback, produce the result, while createState returns data with an empty badge
 * list.
 */
package app.stats;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.core2.StatsRequestCallback;
import app.di2.Pair2;
import app.goals2.GoalBadge;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;

public final class GoalDetailProvider implements RequestHandler {

    public static final class GoalDetailData implements app.stats.StatsValue {
        /**
         * Pairs of a goal badge and an integer; isEmpty reports true when there are none.
         */
        public final List<Pair2<GoalBadge, Integer>> items;

        public GoalDetailData(final List<Pair2<GoalBadge, Integer>> items) {
            this.items = items;
        }

        @Override
        public final boolean isInvalid() {
            return false;
        }

        @Override
        public final boolean isEmpty() {
            return this.items.isEmpty();
        }
    }

    public static final class GoalDetailRequest extends StatsRequest {

        /**
         * Not set by the constructor, so callers assign it after creating the request; until then
         * it is null.
         */
        public DateRange range;

        public GoalDetailRequest(final StatsDetailType type, final Object[] args) {
            super(type, args);
        }
    }

    @Override
    public final void load(final StatsRequest request, final StatsRequestCallback callback) {
        final GoalDetailRequest goalDetailRequest = (GoalDetailRequest) request;
        RequestHandler.dataRequests().loadEntities(Goal.class, new GoalFilterCallback(this, goalDetailRequest, callback));
    }

    @Override
    public final StatsValue createState(final Context context, final StatsRequest request) {
        final GoalDetailRequest goalDetailRequest = (GoalDetailRequest) request;
        // Collections.EMPTY_LIST is immutable, so nothing can be added to this state's items
        // later.
        return new GoalDetailData(Collections.EMPTY_LIST);
    }
}
