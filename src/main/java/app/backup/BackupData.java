package app.backup;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import fasting.FastingSchedule;

import app.goals.GoalSuccessWeek;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.goals.Goal;

/**
 * All list fields start out sharing one immutable empty list, and customValues starts as the
 * immutable empty map. Adding to them throws UnsupportedOperationException, so assign a new
 * collection instead. settings starts null and assetsSize (the bytes of the asset files) starts
 * at 0.
 */
public abstract class BackupData {
    public List<TagGroupWithTags> tagGroups;
    public List<TextScaleWithValues> textScales;
    public List<TextField> textFields;
    public List<NumberScale> numberScales;
    public List<WeightEntry> weightEntries;
    public long assetsSize = 0L;
    public List<Fast> fasts;
    public List<Goal> goals;
    public List<Asset> assets;
    public List<DayEntry> dayEntries;
    public List<GoalSuccessWeek> reminders;
    public FastingSchedule settings;
    public List<Drink> drinks;
    public List<DrinkEntry> drinkEntries;
    public Map<String, Object> customValues;

    public BackupData() {
        // One instance is reused for every list field. It is never copied.
        List list = Collections.EMPTY_LIST;
        weightEntries = list;
        tagGroups = list;
        textScales = list;
        textFields = list;
        numberScales = list;
        customValues = Collections.EMPTY_MAP;
        goals = list;
        assets = list;
        reminders = list;
        fasts = list;
        drinks = list;
        drinkEntries = list;
        dayEntries = list;
    }
}
