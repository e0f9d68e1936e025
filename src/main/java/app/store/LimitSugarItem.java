/*
 * Parses a JSON object into a GoalSuccessWeek holding an ISO week-year, a goal slug and the date
 * the goal was achieved; also supplies a lowercased unit name, a localized item name and a new
 * DrinkWaterGoalStats per get().
 */
package app.store;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.time.LocalDate;
import java.util.Map;

import app.stats.DrinkWaterGoalStats;

import net.dordaren.R;
import net.dordaren.data.entities.IsoWeekYear;

import app.util2.CollatorProvider;

import app.util2.JsonUtils;

import app.util2.LocaleUtils;

import app.goals.GoalSuccessWeek;

import app.callback.Nameable;

import anonymization.Supplier;


import org.json.JSONException;
import org.json.JSONObject;

public final class LimitSugarItem implements AiMealType.UnitNameProvider, Nameable, Supplier, JsonUtils.JsonItemParser {

    @Override
    public Object get() {
        return new DrinkWaterGoalStats();
    }

    @Override
    public String getUnitName(Context context) {
        return context.getString(R.string.unit_amount).toLowerCase(LocaleUtils.getLocale());
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_limit_sugar);
    }

    @Override
    public Object parse(JSONObject jsonObject) throws JSONException {
        int week = jsonObject.getInt("week");
        int year = jsonObject.getInt("year");
        // Arguments go week first, then year; both are int, so swapping them would still compile.
        IsoWeekYear isoWeekYear = new IsoWeekYear(week, year);
        String goalSlug = jsonObject.getString("goal");
        int achievedAtYear = jsonObject.getInt("achieved_at_year");
        int achievedAtMonth = jsonObject.getInt("achieved_at_month");
        int achievedAtDay = jsonObject.getInt("achieved_at_day");
        // A missing key throws JSONException and an impossible date throws DateTimeException, so a
        // malformed object yields no partial result.
        LocalDate achievedAt = LocalDate.of(achievedAtYear, achievedAtMonth, achievedAtDay);
        return new GoalSuccessWeek(isoWeekYear, goalSlug, achievedAt);
    }
}
