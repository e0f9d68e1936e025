package app.data.store;

public final class GoalSuccessWeekDeleter extends a3.e_2 {
    public GoalSuccessWeekDeleter (int kind) {
        super(kind);
    }

    @Override
    public final void j(p7.c_2 closableResource, Object obj) {
        // Binds entityId to year, kindId to week and text to goalId, in the placeholder order of
        // r().
        DatedRecord datedRecord = (DatedRecord) obj;
        closableResource.g(datedRecord.entityId, 1);
        closableResource.g(datedRecord.kindId, 2);
        String str = datedRecord.text;
        // A null text binds NULL, and `goalId = NULL` matches no row.
        if (str == null) {
            closableResource.j(3);
        } else {
            closableResource.L(3, str);
        }
    }

    @Override
    public final String r() {
        return "DELETE FROM `goal_success_weeks` WHERE `year` = ? AND `week` = ? AND `goalId` = ?";
    }
}
