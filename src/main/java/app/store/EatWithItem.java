/*
 * Turns a JSON object into a WaterEntry through parse(), reading an id, a year/month/day date, a
 * volume, and a creation instant with its UTC offset; the other methods return a new
 * GoalSuccessRateLoader, a fixed resource id and a localized name, and ignore time selection.
 */
package app.store;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.stats.GoalSuccessRateLoader;

import app.ui4.TimePickerAdapter.OnTimeSelected;

import net.dordaren.R;
import net.dordaren.data.entities.WaterEntry;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.JsonUtils;

import app.callback.Nameable;

import anonymization.Supplier;

public final class EatWithItem implements AiMealType.NameResProvider, Nameable, Supplier, OnTimeSelected, JsonUtils.JsonItemParser {

    @Override
    public Object get() {
        return new GoalSuccessRateLoader();
    }

    @Override
    public int getNameResId() {
        AiMealType scale = AiMealType.CUSTOM;
        return R.string.number_scale_blood_flow;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.eat_with);
    }

    @Override
    public Object parse(JSONObject jsonObject) throws JSONException {
        long id = jsonObject.getLong("id");
        int year = jsonObject.getInt("year");
        int month = jsonObject.getInt("month");
        int day = jsonObject.getInt("day");
        // LocalDate.of throws DateTimeException for an impossible date such as month 13, so one
        // bad field aborts the whole entry.
        LocalDate date = LocalDate.of(year, month, day);
        // BigDecimal.valueOf goes through the double's decimal string, then floatValue rounds to
        // the nearest float, so 0.25 stays exact while 0.1 does not.
        BigDecimal bigDecimalVolume = BigDecimal.valueOf(jsonObject.getDouble("volume"));
        float volume = bigDecimalVolume.floatValue();
        long utcTimeStamp = jsonObject.getLong("created_at");
        Instant createdAtInstant = Instant.ofEpochMilli(utcTimeStamp);
        long offsetTimeStamp = jsonObject.getLong("created_at_timezone_offset");
        // The offset arrives in milliseconds and toSeconds truncates, so 3600000 gives +01:00;
        // ZoneOffset rejects anything beyond ±18 hours.
        ZoneOffset zoneOffset = ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(offsetTimeStamp));
        OffsetDateTime createdAt = createdAtInstant.atOffset(zoneOffset);
        return new WaterEntry(id, date, volume, createdAt);
    }

    @Override
    public void onTimeSelected(LocalTime time) { }
}
