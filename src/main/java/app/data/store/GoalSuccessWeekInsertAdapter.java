package app.data.store;

import database.ClosableResource;
import insertion.OfferDisplay;

public final class GoalSuccessWeekInsertAdapter extends OfferDisplay {
    @Override
    public final void bind(ClosableResource closableResource, Object obj) {
        // Bind slots follow the column list: entityId fills year, kindId fills week, and text
        // fills goalId.
        DatedRecord datedRecord = (DatedRecord) obj;
        closableResource.bindLong(datedRecord.entityId, 1);
        closableResource.bindLong(datedRecord.kindId, 2);
        String str = datedRecord.text;
        // A null text is bound as SQL NULL in goalId.
        if (str == null) {
            closableResource.bindNull(3);
        } else {
            closableResource.bindString(3, str);
        }
        closableResource.bindLong(datedRecord.year, 4);
        closableResource.bindLong(datedRecord.month, 5);
        closableResource.bindLong(datedRecord.day, 6);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation fails this statement instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `goal_success_weeks` (`year`,`week`,`goalId`,`achieved_year`,`achieved_month`,`achieved_day`) VALUES (?,?,?,?,?,?)";
    }
}
