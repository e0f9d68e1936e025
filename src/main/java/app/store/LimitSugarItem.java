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

public final class LimitSugarItem implements AiMealType.UnitNameProvider, Nameable, Supplier, JsonUtils.JsonItemParser, dc.g_2 {

    @Override
    public Object get2() {
        return new DrinkWaterGoalStats();
    }

    @Override
    public String getUnitName(Context context) {
        // Lowercased with the app's locale rather than the JVM default.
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
        // The week comes before the year in this constructor.
        IsoWeekYear isoWeekYear = new IsoWeekYear(week, year);
        String goalSlug = jsonObject.getString("goal");
        int achievedAtYear = jsonObject.getInt("achieved_at_year");
        int achievedAtMonth = jsonObject.getInt("achieved_at_month");
        int achievedAtDay = jsonObject.getInt("achieved_at_day");
        // An impossible achieved date throws DateTimeException from LocalDate.of.
        LocalDate achievedAt = LocalDate.of(achievedAtYear, achievedAtMonth, achievedAtDay);
        return new GoalSuccessWeek(isoWeekYear, goalSlug, achievedAt);
    }

    @Override
    public Task e(Object challengeAsObj) {
        ue.a_2 challenge = (ue.a_2) challengeAsObj;
        Preconditions.checkNotNull(challenge);
        String messageString = challenge.a;
        long expirationTimestamp;
        try {
            // replace removes every 's', so "3600s" becomes 3600.0 and then 3600000 ms.
            double expirationSeconds = Double.parseDouble(challenge.b.replace("s", ""));
            expirationTimestamp = (long) (expirationSeconds * 1000.0);
        } catch (NumberFormatException nfe) {
            // If the value is not numeric, the lifetime falls back to the token's exp minus iat.
            // For example, iat 1000 and exp 4600 give 3600000 ms.
            Map claims = CollatorProvider.parseTokenClaims(messageString);
            long claimsIatSeconds = ue.b_2.d("iat", claims);
            long claimsExpSeconds = ue.b_2.d("exp", claims);
            expirationTimestamp = 1000L * (claimsExpSeconds - claimsIatSeconds);
        }
        return Tasks.forResult(new ue.b_2(messageString, expirationTimestamp, System.currentTimeMillis()));
    }
}
