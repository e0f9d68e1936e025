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

public final class EatWithItem implements AiMealType.NameResProvider, Nameable, Supplier, OnTimeSelected, JsonUtils.JsonItemParser, va.j.a_2 {

    @Override
    public Object get2() {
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

    /**
     * Builds a WaterEntry. A missing key throws JSONException, and an impossible date makes
     * LocalDate.of throw DateTimeException.
     */
    @Override
    public Object parse(JSONObject jsonObject) throws JSONException {
        long id = jsonObject.getLong("id");
        int year = jsonObject.getInt("year");
        int month = jsonObject.getInt("month");
        int day = jsonObject.getInt("day");
        LocalDate date = LocalDate.of(year, month, day);
        // Goes through BigDecimal and then to float, so the stored volume carries float precision.
        BigDecimal bigDecimalVolume = BigDecimal.valueOf(jsonObject.getDouble("volume"));
        float volume = bigDecimalVolume.floatValue();
        long utcTimeStamp = jsonObject.getLong("created_at");
        Instant createdAtInstant = Instant.ofEpochMilli(utcTimeStamp);
        long offsetTimeStamp = jsonObject.getLong("created_at_timezone_offset");
        // The offset is stored in milliseconds and truncated to whole seconds: 3600000 gives
        // +01:00. Offsets beyond ±18 hours throw DateTimeException.
        ZoneOffset zoneOffset = ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(offsetTimeStamp));
        OffsetDateTime createdAt = createdAtInstant.atOffset(zoneOffset);
        return new WaterEntry(id, date, volume, createdAt);
    }

    @Override
    public Object apply(Object input) {
        // Reads every row after the cursor's current position; the cursor is not closed here.
        Cursor cursor = (Cursor) input;
        ArrayList<oa.j> tags = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Columns 1 to 3 hold name, type and icon; column 0 is not read.
            String tagName = cursor.getString(1);

            // A null name aborts the whole read, so no partial list is returned.
            if (tagName == null) {
                throw new NullPointerException("Null backendName");
            }

            int tagTypeFromDB = cursor.getInt(2);
            la.c_2 tagType = ya.a_2.b(tagTypeFromDB);

            String customIconStr = cursor.getString(3);

            byte[] customIcon = null;
            // A null icon column leaves the icon null. Otherwise it is Base64-decoded, and
            // malformed input throws IllegalArgumentException.
            if (!(customIconStr == null)) {
                customIcon = Base64.decode(customIconStr, Base64.DEFAULT);
            }

            oa.j backendTag = new oa.j(tagName, customIcon, tagType);
            tags.add(backendTag);
        }
        return tags;
    }

    @Override
    public void onTimeSelected(LocalTime time) { }
}
