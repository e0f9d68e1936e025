/*
 * Models a goal as an objective, with start, target and end values, an int state, a creation
 * timestamp and a start and optional end date. It converts to and from a flat JSON object and can
 * be copied with one field changed. Only the id can change after construction: setId mutates it in
 * place. Every with-method returns a new instance that carries the current id and creation time.
 * Equality and hashing cover all nine fields.
 */
package net.dordaren.data.entities;

import anonymization.JsonConvertible;
import app.model.Identifiable;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import app.goals.GoalObjective;

public class Goal implements HasId, JsonConvertible, Identifiable
{
    private static final String JSON_ID = "id";
    private static final String JSON_STATE = "state";
    private static final String JSON_OBJECTIVE = "objective";
    private static final String JSON_START_VALUE = "start_value";
    private static final String JSON_TARGET_VALUE = "target_value";
    private static final String JSON_START_YEAR = "start_year";
    private static final String JSON_START_MONTH = "start_month";
    private static final String JSON_START_DAY = "start_day";
    private static final String JSON_END_DAY = "end_day";
    private static final String JSON_END_MONTH = "end_month";
    private static final String JSON_END_YEAR = "end_year";
    private static final String JSON_END_VALUE = "end_value";
    private static final String JSON_CREATED_AT = "created_at";
    /**
     * The creation offset is stored separately, in milliseconds, because the epoch-millisecond
     * timestamp alone carries no offset.
     */
    private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";

    public static final int NOT_SET = 0;

    /**
     * The one non-final field. setId changes it, so a copy made by a with-method before setId
     * keeps the old id.
     */
    private long m_id;

    private final int m_state;

    private final GoalObjective m_objective;

    private final float m_startValue;

    private final float m_targetValue;

    private final float m_endValue;

    private final LocalDate m_startDate;

    private final LocalDate m_endDate;

    private final OffsetDateTime m_createdAt;

    /**
     * A new goal gets id 0, a creation time of now in the system default zone, and no end date.
     */
    public Goal(GoalObjective objective, float startValue, float targetValue, float endValue, int state, LocalDate startDate)
    {
        this(0L, objective, startValue, targetValue, endValue, state, OffsetDateTime.now(ZoneId.systemDefault()), startDate, null);
    }

    public Goal(long id, GoalObjective objective, float startValue, float targetValue, float endValue, int state, OffsetDateTime createdAt, LocalDate startDate, LocalDate endDate)
    {
        this.m_id = id;
        this.m_objective = objective;
        this.m_startValue = startValue;
        this.m_targetValue = targetValue;
        this.m_endValue = endValue;
        this.m_state = state;
        this.m_createdAt = createdAt;
        this.m_startDate = startDate;
        this.m_endDate = endDate;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof Goal))
        {
            return false;
        }

        Goal goal = (Goal) o;

        // All nine fields are compared. The floats use Float.compare, so NaN equals NaN while 0.0f
        // and -0.0f count as different.
        if (this.m_id != goal.m_id)
        {
            return false;
        }
        if (Float.compare(goal.m_startValue, this.m_startValue) != 0)
        {
            return false;
        }
        if (Float.compare(goal.m_targetValue, this.m_targetValue) != 0)
        {
            return false;
        }
        if (Float.compare(goal.m_endValue, this.m_endValue) != 0)
        {
            return false;
        }
        if (this.m_state != goal.m_state)
        {
            return false;
        }
        if (this.m_objective != goal.m_objective)
        {
            return false;
        }
        if (!this.m_createdAt.equals(goal.m_createdAt))
        {
            return false;
        }
        if (!this.m_startDate.equals(goal.m_startDate))
        {
            return false;
        }
        // The end date is the only field compared with Objects.equals, because it is null until an
        // end date is set.
        return Objects.equals(this.m_endDate, goal.m_endDate);
    }

    public OffsetDateTime getCreatedAt()
    {
        return this.m_createdAt;
    }

    public LocalDate getEndDate()
    {
        return this.m_endDate;
    }

    public float getEndValue()
    {
        return this.m_endValue;
    }

    @Override
    public long getId() {
        return this.m_id;
    }

    public GoalObjective getObjective() {
        return this.m_objective;
    }

    public LocalDate getStartDate()
    {
        return this.m_startDate;
    }

    public float getStartValue() {
        return this.m_startValue;
    }

    public int getState()
    {
        return this.m_state;
    }

    public float getTargetValue() {
        return this.m_targetValue;
    }

    @Override
    public int hashCode()
    {
        int result = (int) (this.m_id ^ (this.m_id >>> 32));
        result = 31 * result + this.m_objective.hashCode();
        // -0.0f != +0.0f is false, so both zeros hash to 0. This agrees with equals, since unequal
        // objects may share a hash.
        result = 31 * result + (this.m_startValue != +0.0f ? Float.floatToIntBits(this.m_startValue) : 0);
        result = 31 * result + (this.m_targetValue != +0.0f ? Float.floatToIntBits(this.m_targetValue) : 0);
        result = 31 * result + (this.m_endValue != +0.0f ? Float.floatToIntBits(this.m_endValue) : 0);
        result = 31 * result + this.m_state;
        result = 31 * result + this.m_createdAt.hashCode();
        result = 31 * result + this.m_startDate.hashCode();
        result = 31 * result + (this.m_endDate != null ? this.m_endDate.hashCode() : 0);
        return result;
    }

    public boolean isArchived()
    {
        // True only when the state is exactly 2. Every other state value counts as not archived.
        return 2 == this.m_state;
    }

    @Override
    public void setId(long id)
    {
        this.m_id = id;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(JSON_ID, this.m_id);
        // The objective is stored by its key rather than its enum name, which is what the parcel
        // form uses. fromJson maps the key back with fromKey.
        jsonObject.put(JSON_OBJECTIVE, this.m_objective.key);
        jsonObject.put(JSON_START_VALUE, this.m_startValue);
        jsonObject.put(JSON_TARGET_VALUE, this.m_targetValue);
        jsonObject.put(JSON_END_VALUE, this.m_endValue);
        jsonObject.put(JSON_STATE, this.m_state);

        // The start date is split into three ints. fromJson rebuilds it with LocalDate.of, which
        // rejects impossible combinations such as month 13.
        jsonObject.put(JSON_START_YEAR, this.m_startDate.getYear());
        jsonObject.put(JSON_START_MONTH, this.m_startDate.getMonthValue());
        jsonObject.put(JSON_START_DAY, this.m_startDate.getDayOfMonth());

        // The end keys are omitted when there is no end date. fromJson restores an end date only
        // when all three keys are present, and null otherwise.
        if (this.m_endDate != null)
        {
            jsonObject.put(JSON_END_YEAR, this.m_endDate.getYear());
            jsonObject.put(JSON_END_MONTH, this.m_endDate.getMonthValue());
            jsonObject.put(JSON_END_DAY, this.m_endDate.getDayOfMonth());
        }

        // The creation time becomes epoch milliseconds, so any sub-millisecond part is dropped on
        // a JSON round trip.
        jsonObject.put(JSON_CREATED_AT, this.m_createdAt.toInstant().toEpochMilli());
        // The offset is stored in milliseconds: +02:00 is 7200 seconds, which is stored as
        // 7200000.
        jsonObject.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(this.m_createdAt.getOffset().getTotalSeconds()));

        return jsonObject;
    }

    @Override
    public String toString()
    {
        return "Goal{" +
                "m_id=" + this.m_id +
                ", m_objective=" + this.m_objective +
                ", m_startValue=" + this.m_startValue +
                ", m_targetValue=" + this.m_targetValue +
                ", m_endValue=" + this.m_endValue +
                ", m_state=" + this.m_state +
                ", m_createdAt=" + this.m_createdAt +
                ", m_startDate=" + this.m_startDate +
                ", m_endDate=" + this.m_endDate +
                '}';
    }

    /**
     * Each with-method copies every other field, including id and creation time, into a new Goal
     * and leaves this one untouched.
     */
    public Goal withEndDate(LocalDate endDate)
    {
        return new Goal(this.m_id, this.m_objective, this.m_startValue, this.m_targetValue, this.m_endValue, this.m_state, this.m_createdAt, this.m_startDate, endDate);
    }

    public Goal withEndValue(float endValue)
    {
        return new Goal(this.m_id, this.m_objective, this.m_startValue, this.m_targetValue, endValue, this.m_state, this.m_createdAt, this.m_startDate, this.m_endDate);
    }

    public Goal withStartDate(LocalDate startDate)
    {
        return new Goal(this.m_id, this.m_objective, this.m_startValue, this.m_targetValue, this.m_endValue, this.m_state, this.m_createdAt, startDate, this.m_endDate);
    }

    public Goal withState(int state)
    {
        return new Goal(this.m_id, this.m_objective, this.m_startValue, this.m_targetValue, this.m_endValue, state, this.m_createdAt, this.m_startDate, this.m_endDate);
    }

    public Goal withTargetValue(float targetValue)
    {
        return new Goal(this.m_id, this.m_objective, this.m_startValue, targetValue, this.m_endValue, this.m_state, this.m_createdAt, this.m_startDate, this.m_endDate);
    }

    public static Goal fromJson(JSONObject jsonObject) throws JSONException
    {
        // The getters used here throw JSONException when a required key is missing. The exception
        // is the only check made: no other validation is done.
        return new Goal(jsonObject.getLong(JSON_ID),
                GoalObjective.fromKey(jsonObject.getString(JSON_OBJECTIVE)),
                BigDecimal.valueOf(jsonObject.getDouble(JSON_START_VALUE)).floatValue(),
                BigDecimal.valueOf(jsonObject.getDouble(JSON_TARGET_VALUE)).floatValue(),
                BigDecimal.valueOf(jsonObject.getDouble(JSON_END_VALUE)).floatValue(),
                jsonObject.getInt(JSON_STATE),
                Instant.ofEpochMilli(jsonObject.getLong(JSON_CREATED_AT))
                        .atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(jsonObject.getLong(JSON_CREATED_AT_OFFSET)))),
                LocalDate.of(jsonObject.getInt(JSON_START_YEAR), jsonObject.getInt(JSON_START_MONTH), jsonObject.getInt(JSON_START_DAY)),
                jsonObject.has(JSON_END_YEAR) && jsonObject.has(JSON_END_MONTH) && jsonObject.has(JSON_END_DAY)
                        ? LocalDate.of(jsonObject.getInt(JSON_END_YEAR), jsonObject.getInt(JSON_END_MONTH), jsonObject.getInt(JSON_END_DAY))
                        : null);
    }

    @Override
    public boolean isSavedInDb()
    {
        // Uses HasId's default implementation explicitly, so the saved-state check depends on that
        // interface's rule about the id.
        return HasId.super.isSavedInDb();
    }
}
