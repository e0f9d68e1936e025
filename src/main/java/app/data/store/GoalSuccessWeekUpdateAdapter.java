package app.data.store;

public final class GoalSuccessWeekUpdateAdapter extends a3.e_2 {
    public GoalSuccessWeekUpdateAdapter(int i) {
        super(i);
    }

    @Override
    public final void j(p7.c_2 closableResource, Object obj) {
        DatedRecord datedRecord = (DatedRecord) obj;
        closableResource.g(datedRecord.year, 1);
        closableResource.g(datedRecord.week, 2);
        String str = datedRecord.goalId;
        if (str == null) {
            closableResource.j(3);
        } else {
            closableResource.L(3, str);
        }
        closableResource.g(datedRecord.achievedYear, 4);
        closableResource.g(datedRecord.achievedMonth, 5);
        closableResource.g(datedRecord.achievedDay, 6);
        closableResource.g(datedRecord.year, 7);
        closableResource.g(datedRecord.week, 8);
        // A null goalId binds NULL here. `goalId` = NULL is never true in SQL, so such a record
        // updates no row.
        String str2 = datedRecord.goalId;
        if (str2 == null) {
            closableResource.j(9);
        } else {
            closableResource.L(9, str2);
        }
    }

    @Override
    public final String r() {
        return "UPDATE OR ABORT `goal_success_weeks` SET `year` = ?,`week` = ?,`goalId` = ?,`achieved_year` = ?,`achieved_month` = ?,`achieved_day` = ? WHERE `year` = ? AND `week` = ? AND `goalId` = ?";
    }
}
