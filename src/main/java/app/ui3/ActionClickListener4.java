/*
 * Dispatches a click by an integer type fixed at construction, reading two untyped objects whose
 * casts depend on that type. Type 0 opens the details screen of an archived goal from its adapter
 * row. Any other type passes a date-time value to a tag card's mealtime adapter.
 */
package app.ui3;

import android.view.View;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.GoalArchivedActivity;

import app.store.DateTimeValue;
import app.util2.GoalHelper;
import statscards.TagMealtimesCard;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int type;
    public final Object holder, payload;
    
    public ActionClickListener4(int type, Object holder, Object id) {
        this.type = type;
        this.holder = holder;
        this.payload = id;
    }
    
    @Override
    public void onClick(View v) {
        switch (type) {
            // Here the holder must be a GoalArchivedViewHolder and the payload a GoalArchivedItem,
            // or the casts throw ClassCastException. The item's showTag flag is passed through
            // unchanged.
            case 0: {
                var holder = (GoalArchivedAdapter.GoalArchivedViewHolder) this.holder;
                var item = (GoalArchivedAdapter.GoalArchivedItem) payload;
                GoalArchivedActivity activity = holder.activity;
                Goal goal = item.goal;
                boolean showTag = item.showTag;
                GoalHelper.openGoalDetails(activity, goal.getId(), showTag);
                break;
            }
            // Every type other than 0 lands here, so the holder must be a TagMealtimesCard and the
            // payload a DateTimeValue for the casts to hold.
            default: {
                var tagCard = (TagMealtimesCard) holder;
                var value = (DateTimeValue) payload;
                tagCard.mealtimeAdapter.onResult(value);
                break;
            }
        }
    }
}
