/*
 * Records that a goal succeeded in a given ISO week year, along with the date it was achieved, and
 * serialises that record to JSON. Equality and hashing use all three fields, while the id is
 * fixed.
 */
package app.goals;

import java.time.LocalDate;

import app.store.MedicineReminderItem;

import anonymization.JsonConvertible;

import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.IsoWeekYear;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoalSuccessWeek implements JsonConvertible, HasId {
    public final IsoWeekYear m_isoWeekYear;
    public final String m_goalId;
    public final LocalDate m_achievedAt;

    public GoalSuccessWeek(IsoWeekYear isoWeekYear, String str, LocalDate localDate) {
        this.m_isoWeekYear = isoWeekYear;
        this.m_goalId = str;
        this.m_achievedAt = localDate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalSuccessWeek)) {
            return false;
        }
        GoalSuccessWeek goalSuccessWeek = (GoalSuccessWeek) obj;
        return this.m_isoWeekYear.equals(goalSuccessWeek.m_isoWeekYear) && this.m_goalId.equals(goalSuccessWeek.m_goalId) && this.m_achievedAt.equals(goalSuccessWeek.m_achievedAt);
    }

    @Override
    public long getId() {
        // Every instance reports id 0 and setId discards its argument, so identity comes only from
        // equals.
        return 0L;
    }

    public int hashCode() {
        // Mixes the week-year hash, multiplied by 31 as the seed, with the goal id through
        // hashWithSeed, then adds the achieved date's hash, covering the same three fields that
        // equals compares.
        return this.m_achievedAt.hashCode() + MedicineReminderItem.hashWithSeed(this.m_goalId, this.m_isoWeekYear.hashCode() * 31, 31);
    }

    @Override
    public void setId(long id) {
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Flattens the week-year into "year" and "week" keys and the achieved date into three
        // integer keys for year, month (1 to 12) and day, so a reader must rebuild both values
        // from six keys.
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("goal", this.m_goalId);
        jSONObject.put("year", this.m_isoWeekYear.m_yearNumber);
        jSONObject.put("week", this.m_isoWeekYear.m_weekNumber);
        jSONObject.put("achieved_at_year", this.m_achievedAt.getYear());
        jSONObject.put("achieved_at_month", this.m_achievedAt.getMonthValue());
        jSONObject.put("achieved_at_day", this.m_achievedAt.getDayOfMonth());
        return jSONObject;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("GoalSuccessWeek{m_isoWeekYear=");
        stringBuilder.append(this.m_isoWeekYear);
        stringBuilder.append(", m_goalId=");
        stringBuilder.append(this.m_goalId);
        stringBuilder.append(", m_achievedAt=");
        stringBuilder.append(this.m_achievedAt);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
