/*
 * Builds the display models for one day's journal entry and for the fasting status card, and sends
 * entry-dialog requests to the service returned by getAiFeatureService. buildFormItems walks the
 * form entities in order and finds each one's value in the entry by unique id. It turns each value
 * into a percent row, a text row, a grouped tag list or a photo section. In AI mode, selected
 * values go into one meal-card model, which is rebuilt as a new instance each time a value is
 * added. The dialog methods start service loads and pass callback objects that hold this
 * presenter. createAiDialog picks a CardState from the current fasting state, or the empty card
 * when fasting is not active.
 */
package app.callbacks;

import android.content.Context;
import android.text.TextUtils;

import app.welratro.EntryAssetsModule;
import app.base.BaseController;
import app.base.Presenter;
import billing.PremiumState;
import app.dashboard.CreditsController;
import app.di2.Modules;
import app.di2.Pair2;
import app.di2.UnitsModule;
import app.html.EmojiText;
import fasting.ActiveFastState;
import fasting.EatingState;
import fasting.EmptyFastState;
import fasting.EndedFastState;
import fasting.FastingSchedule;
import fasting.ConfigValueReader;
import fasting.FastingState;
import fasting.TimeToStartFastingState;
import fasting.TimerData;
import app.model2.Emoji;
import app.journal.JournalContentListener;
import app.listeners.ResultDispatcher3;
import app.photo.PhotoState;
import app.core2.FastingPresenter;
import app.core2.GoalTagStore;
import app.store.AiDish;
import app.store.AiMealType;
import app.store.MacronutrientType;
import app.store.WritingPrompt;
import app.text.StringFormatter;
import app.sync.DatedSyncRequest;
import app.sync.MediaType;
import app.ui4.GramsBinder;
import app.ui4.ListEntryPresenter;
import app.ui4.ListPresenter;
import app.ui4.MacroRowsHolder;
import app.ui4.MealCardBinder;
import app.ui4.SectionAdapter;
import app.ui4.SectionBinder;
import app.ui4.PercentRowPresenter;
import app.util2.DateFormats;
import app.util2.TextFormatUtils;
import app.util2.ThemeColors;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Pattern;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.PhotoFormEntity;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.assets.Asset;

public class DayEntryPresenter extends BaseController
        implements EntryDialogView {
    public static final int DEFAULT_MODE = 0;

    /**
     * Each dependency is fetched from the Modules registry at call time, in the order listed.
     */
    @Override
    public final List<Presenter> getDependencies() {
        return Arrays.asList(Modules.get(GoalTagStore.class),
                (ExportView) Modules.get(ExportView.class),
                (PremiumState) Modules.get(PremiumState.class),
                (CreditsController) Modules.get(CreditsController.class),
                (UnitsModule) Modules.get(UnitsModule.class));
    }

    // Builds the rows for a day entry; in AI mode the meal name, health score, photo and
    // macronutrients go into the meal card model instead of the rows.
    public static Pair2<List<Object>, MacroRowsHolder.MacroRowModel> buildFormItems(
            Context context,
            Locale locale,
            DayEntry entry,
            List<FormEntity> formEntities,
            boolean aiMode) {
        // The card model is never changed in place: every AI value below builds a new
        // MacroRowModel that copies the other four fields from the previous one, so earlier values
        // survive later ones.
        MacroRowsHolder.MacroRowModel macroRowModel = new MacroRowsHolder.MacroRowModel();
        List<Object> items = new ArrayList<>();
        // Maps a tag group id to the entry list of that group's ListRow. All tags of one group
        // then share one row, placed where the group's first used tag appeared.
        Map<Object, List<ListEntryPresenter.ListEntryModel>> categoryItemsMap = new HashMap<>();

        // The order of formEntities sets the order of the rows in items.
        for (FormEntity formEntity : formEntities) {
            Collection<FormValue> values = entry.getFormValues();
            FormValue formValue = null;
            if (values != null) {
                // A linear search where the first value with the same unique id wins; a null value
                // collection leaves formValue null, so the entity shows nothing except photos
                // below.
                for (FormValue v : values) {
                    if (v.getUniqueId().equals(formEntity.getUniqueId())) {
                        formValue = v;
                        break;
                    }
                }
            }
            // Missing or empty values add nothing here; the photo check further down sits outside
            // this branch, so it runs even without a form value.
            if (formValue != null && !formValue.isEmpty()) {
                if (formEntity instanceof TextScaleWithValues || formEntity instanceof NumberScale) {
                    ThemeColors tone = formEntity.getColor();
                    String title = formEntity.getName();
                    String value;
                    if (formEntity instanceof TextScaleWithValues) {
                        TextScaleWithValues textScale = (TextScaleWithValues) formEntity;
                        boolean consumedInAi = false;
                        if (aiMode) {
                            AiDish dishType = textScale.getPredefinedTextScale();
                            if (AiDish.HEALTH_SCORE.equals(dishType)) {
                                // The health score is the one-based index of the chosen option, so
                                // the third option of the scale gives a score of 3.
                                Integer score = textScale.getIndexById((TextScaleValueId) formValue) + 1;
                                macroRowModel = new MacroRowsHolder.MacroRowModel(
                                        macroRowModel.photo,
                                        macroRowModel.title,
                                        score,
                                        macroRowModel.note,
                                        macroRowModel.macros);
                                consumedInAi = true;
                            }
                        }
                        if (!consumedInAi) {
                            value = textScale.getValueById((TextScaleValueId) formValue).getName();
                            // The one-based position over the scale size, as a percentage clamped
                            // to 0..100; for option 2 of 5 it is 2 / 5 * 100 = 40. The float cast
                            // keeps the division from truncating to 0.
                            Integer progress = (int) Math.max(0, Math.min(100, (float) (textScale.getIndexById((TextScaleValueId) formValue) + 1) / textScale.getSize() * 100));
                            items.add(new PercentRowPresenter.PercentRow(title, value, tone, progress));
                        }
                    } else {
                        NumberScale numberScale = (NumberScale) formEntity;
                        NumberScaleValue numberValue = (NumberScaleValue) formValue;
                        // The formatted text with its unit is built before the AI checks because
                        // the calories branch uses it as the card's title.
                        value = numberScale.toDisplayStringWithUnit(numberValue.getValue(), context, locale);
                        boolean consumedInAi = false;
                        if (aiMode) {
                            AiMealType mealType = numberScale.getPredefined();
                            // The calories text, with its unit, goes into the title slot of the
                            // card model.
                            if (AiMealType.CALORIES.equals(mealType)) {
                                consumedInAi = true;
                                macroRowModel = new MacroRowsHolder.MacroRowModel(
                                        macroRowModel.photo,
                                        value,
                                        macroRowModel.healthScore,
                                        macroRowModel.note,
                                        macroRowModel.macros);
                            } else {
                                // Finds the macronutrient whose nutrient field equals this scale's
                                // predefined type. When none matches, the number falls through to
                                // a plain row.
                                MacronutrientType targetMacro = null;
                                for (MacronutrientType macronutrient : MacronutrientType.values()) {
                                    if (macronutrient.nutrient == mealType) {
                                        targetMacro = macronutrient;
                                        break;
                                    }
                                }
                                if (targetMacro != null) {
                                    consumedInAi = true;
                                    GramsBinder.GramsData gramsData = new GramsBinder.GramsData(targetMacro, numberValue.getValue());
                                    // A new TreeMap built from the old map keeps the previous
                                    // model's map as it was, and keeps macros ordered by enum
                                    // declaration order.
                                    SortedMap<MacronutrientType, GramsBinder.GramsData> sortedMap = new TreeMap<>(macroRowModel.macros);
                                    sortedMap.put(targetMacro, gramsData);
                                    macroRowModel = new MacroRowsHolder.MacroRowModel(
                                            macroRowModel.photo,
                                            macroRowModel.title,
                                            macroRowModel.healthScore,
                                            macroRowModel.note,
                                            sortedMap);
                                }
                            }
                        }
                        if (!consumedInAi) {
                            // Number scales pass no progress value, unlike text scales.
                            items.add(new PercentRowPresenter.PercentRow(title, value, tone, null));
                        }
                    }
                } else if (formEntity instanceof TagGroupWithTags) {
                    for (Tag tag : ((TagGroupWithTags) formEntity).getOrderedTags()) {
                        int quantity = ((TagIdsWithQuantities) formValue).getQuantityForTagId(tag.getId());
                        // Tags with a quantity of zero or below are skipped, so a group whose tags
                        // all have no quantity adds no row at all.
                        if (quantity <= 0) {
                            continue;
                        }
                        List<ListEntryPresenter.ListEntryModel> itemsWithQuantities = categoryItemsMap.get(tag.getTagGroupId());
                        // The group row is created lazily, on the group's first tag with a
                        // positive quantity.
                        if (itemsWithQuantities == null) {
                            itemsWithQuantities = new ArrayList<>();

                            String groupName = formEntity.getName();
                            ThemeColors color = formEntity.getColor();
                            SectionAdapter.ListRow row = new SectionAdapter.ListRow();
                            row.name = groupName;
                            row.tone = color;
                            // The row holds the same list object that is kept in the map, so
                            // entries added later through the map show up in a row that is already
                            // in items.
                            row.entries = itemsWithQuantities;
                            items.add(row);

                            categoryItemsMap.put(tag.getTagGroupId(), itemsWithQuantities);
                        }

                        int tagIcon = tag.getIconResId();
                        // Tag entries take the group's color, not a color of their own.
                        ThemeColors tagColor = formEntity.getColor();
                        String tagName = tag.getName();

                        ListEntryPresenter.ListEntryModel entryModel = new ListEntryPresenter.ListEntryModel();
                        entryModel.iconResId = tagIcon;
                        entryModel.color = tagColor;
                        entryModel.name = tagName;
                        entryModel.quantity = quantity;
                        itemsWithQuantities.add(entryModel);
                    }
                } else if (formEntity instanceof TextField) {
                    String value = ((TextFieldValue) formValue).getValue();
                    // Empty or null text adds nothing.
                    boolean hasValue = !TextUtils.isEmpty(value);
                    if (hasValue) {
                        // Outside AI mode, or for entities that are not AI features, text becomes
                        // a plain list item. In AI mode, only the meal-name entity is folded into
                        // the card's fourth (note) slot; other AI text still shows as a row.
                        if (!aiMode || !formEntity.isAIFeatureEntity()) {
                            String title = formEntity.getName();
                            ThemeColors tone = formEntity.getColor();
                            items.add(new ListPresenter.ListItem(title, tone, value));
                        } else {
                            WritingPrompt entityType = (WritingPrompt) formEntity.getPredefinedFormEntity();
                            if (WritingPrompt.MEAL_NAME.equals(entityType)) {
                                macroRowModel = new MacroRowsHolder.MacroRowModel(
                                        macroRowModel.photo,
                                        macroRowModel.title,
                                        macroRowModel.healthScore,
                                        value,
                                        macroRowModel.macros);
                            } else {
                                String title = formEntity.getName();
                                ThemeColors tone = formEntity.getColor();
                                items.add(new ListPresenter.ListItem(title, tone, value));
                            }
                        }
                    }
                }
            }

            // Photos depend on the entity being active, not on a form value. Every PHOTO-type
            // asset of the entry is shown.
            if (formEntity instanceof PhotoFormEntity) {
                PhotoFormEntity photoFormEntity = (PhotoFormEntity) formEntity;

                if (photoFormEntity.isActive()) {
                    for (Asset asset : entry.getAssets()) {
                        if (MediaType.PHOTO.equals(asset.getType())) {
                            Object creator = DatedSyncRequest.CREATOR;
                            // Pairs the asset and its file from EntryAssetsModule with the entry's
                            // date-time.
                            DatedSyncRequest photo = new DatedSyncRequest(
                                    new PhotoState(asset, Modules.get(EntryAssetsModule.class).getAssetFile(asset)),
                                    entry.getLocalDateTime());
                            // In AI mode each photo replaces the card's photo, so the last photo
                            // asset wins, and continue keeps it out of the rows.
                            if (aiMode) {
                                macroRowModel = new MacroRowsHolder.MacroRowModel(
                                        photo,
                                        macroRowModel.title,
                                        macroRowModel.healthScore,
                                        macroRowModel.note,
                                        macroRowModel.macros);
                                continue;
                            }
                            SectionBinder.SectionModel section = new SectionBinder.SectionModel();
                            section.photo = photo;
                            items.add(section);
                        }
                    }
                }
            }
        }

        // Gives every MacronutrientType constant a slot. Any nutrient not logged gets
        // GramsData.EMPTY; if only protein was recorded, all the other constants are added as
        // EMPTY.
        if (aiMode) {
            Set<MacronutrientType> nutrientsSet = macroRowModel.macros.keySet();
            for (MacronutrientType macronutrient : MacronutrientType.values()) {
                if (!nutrientsSet.contains(macronutrient)) {
                    GramsBinder.GramsData gramsData = GramsBinder.GramsData.EMPTY;
                    SortedMap<MacronutrientType, GramsBinder.GramsData> sortedMap =
                            new TreeMap<>(macroRowModel.macros);
                    sortedMap.put(macronutrient, gramsData);
                    macroRowModel = new MacroRowsHolder.MacroRowModel(macroRowModel.photo,
                            macroRowModel.title,
                            macroRowModel.healthScore,
                            macroRowModel.note,
                            sortedMap);
                }
            }
        }

        // Returns null when there is neither a row nor content in the card model, so callers must
        // handle null.
        boolean hasFormValues = !items.isEmpty() || !macroRowModel.isEmpty();
        if (!hasFormValues) {
            return null;
        }

        return new Pair2<>(items, macroRowModel);
    }

    /**
     * Loads all day entries and lets ListLoadCallback finish the dialog; it is given the end date
     * first, then the start date.
     */
    @Override
    public final void showDateRangeDialog(
            Context context, LocalDate startDate, LocalDate endDate, ResultDispatcher3
            callback) {
        getAiFeatureService().loadAllDayEntries(new ListLoadCallback(this,
                endDate,
                startDate,
                context,
                callback));
    }

    /**
     * Loads the forms by group; DayEntriesCallback carries the date, context, initial entry and
     * dialog manager so it can open the dialog once the forms arrive.
     */
    @Override
    public final void showEntryDialog(
            Context context, LocalDate date, DayEntry initialEntry, JournalContentListener dialogManager) {

        getAiFeatureService().loadFormsByGroup(new DayEntriesCallback(this, date, context,
                initialEntry, dialogManager));
    }

    @Override
    public final DayEntry getCurrentEntry() {
        // Returns the first entry added since the last call, or null when there is none. The added
        // entries and the caches are cleared on every call, after the entry is read.
        List<DayEntry> entries = this.getAiFeatureService().getAddedEntries();
        DayEntry entry = !entries.isEmpty() ? entries.get(0) : null;

        this.getAiFeatureService().cleanUp();
        return entry;
    }

    /**
     * The empty card is returned when fasting is not active, and when the state matches none of
     * the handled types.
     */
    @Override
    public final MealCardBinder.CardState createAiDialog(Context context) {
        Character character = '\u00a0';
        boolean succeeded = Modules.get(FastingPresenter.class).isFastingActive();
        MealCardBinder.CardState emptyState = MealCardBinder.CardState.EMPTY;
        if (succeeded) {
            FastingState state = Modules.get(ListenerHost.class).getCurrentFastingState();
            FastingSchedule schedule = Modules.get(FastingPresenter.class).getFastingState();
            // States are tested in a fixed order: active fast, eating, time to start, ended.
            // EmptyFastState and unknown types fall through to the empty card.
            boolean isActiveFast = state instanceof ActiveFastState;
            Emoji confetti = Emoji.CONFETTI;
            Emoji clock = Emoji.FOUR_O_CLOCK;
            if (isActiveFast) {
                ActiveFastState activeFast = (ActiveFastState) state;
                int stage = Modules.get(FastingPresenter.class).getFastGoalHours();
                Fast fast = activeFast.fast;
                TimerData timerData = activeFast.getTimerData();
                // Progress as a rounded percentage; a ratio of 0.456 gives 45.6, which rounds to
                // 46.
                int progress = Math.round(TimerData.getProgress(timerData.now, timerData.start, timerData.end) * 100.0F);
                TimerData currentTimerData = activeFast.getTimerData();
                // Below a ratio of 1.0 the goal is not yet reached: the card shows the stage, the
                // goal end time and an Open button. Otherwise it shows the elapsed time, a
                // goal-reached line and an End button.
                if (TimerData.getProgress(currentTimerData.now, currentTimerData.start, currentTimerData.end) < 1.0F) {
                    LocalDateTime goalEndDateTime = fast.getGoalEndDateTime();
                    // The end text is the relative day and the time, joined by ", ".
                    String endText = DateFormats.formatRelativeDay(context, goalEndDateTime.toLocalDate()) + ", "
                            + DateFormats.formatTime(context, goalEndDateTime.toLocalTime());
                    // The label for the goal-hours stage, followed by the elapsed time of the
                    // timer built for that stage.
                    String stageText = context.getString(ConfigValueReader.getLabelResId(stage)) + " "
                            + DateFormats.formatDurationHms(context, activeFast.getTimerData().createTimer(stage).getElapsedMillis(), false);
                    String title = context.getString(R.string.you_are_fasting);
                    String buttonText = context.getString(R.string.open);
                    StringBuilder builder = new StringBuilder();
                    // The footer is the fast-ending label formatted through string_with_colon,
                    // then a " " separator, then the end text.
                    StringFormatter.appendFormatted(context, R.string.string_with_colon,
                            new Object[]{context.getString(R.string.fast_ending)}, builder, " ");
                    String footer = builder.append(endText).toString();
                    return new MealCardBinder.CardState(1008, clock, title, stageText, buttonText, progress, footer, 3);
                }
                String elapsed = context.getString(R.string.elapsed);
                TimerData elapsedTimerData = activeFast.getTimerData();
                String elapsedText = elapsed + " " + DateFormats.formatDurationHms(context,
                        Math.max(0L, Duration.between(elapsedTimerData.start, elapsedTimerData.now).toMillis()), false);
                String title = context.getString(R.string.you_are_fasting);
                String buttonText = context.getString(R.string.end);
                String goalReached = context.getString(R.string.goal_reached);
                Pattern pattern = TextFormatUtils.tagPattern;
                // The goal-reached text, then a no-break space, then the confetti emoji.
                CharSequence goalReachedText = EmojiText.format(goalReached + character + confetti);
                return new MealCardBinder.CardState(1002, clock, title, elapsedText, buttonText, progress, goalReachedText, 3);
            }
            boolean isEating = state instanceof EatingState;
            Emoji bowl = Emoji.STEAMING_BOWL;
            if (isEating) {
                EatingState eating = (EatingState) state;
                // In the eating state, endTime is when the next fast starts.
                LocalDateTime nextFastStart = eating.endTime;
                LocalDate startDate = nextFastStart.toLocalDate();
                LocalDate today = ((LocalDateTime) eating.data).toLocalDate();
                // A start within one day of today, either before or after, uses the relative-day
                // form. Anything further away uses the medium date; a start two days ahead, for
                // example, gives a medium date plus the time.
                String when = Math.abs((int) ChronoUnit.DAYS.between(startDate, today)) <= 1
                        ? DateFormats.formatRelativeDay(context, nextFastStart.toLocalDate()) + " " + DateFormats.formatTime(context, nextFastStart.toLocalTime())
                        : DateFormats.formatMediumDate(nextFastStart.toLocalDate()) + " " + DateFormats.formatTime(context, nextFastStart.toLocalTime());
                String title = context.getString(R.string.next_fast_starts);
                String buttonText = context.getString(R.string.open);
                return new MealCardBinder.CardState(1008, bowl, title, when, buttonText, 0, null, 0);
            }
            if (state instanceof TimeToStartFastingState) {
                String title = context.getString(R.string.time_to_start_fasting);
                // The goal line is the goal label formatted with string_with_colon, then the
                // schedule's fasting hours as a plural quantity string.
                String goalText = context.getString(R.string.string_with_colon, context.getString(R.string.goal)) + " "
                        + context.getResources().getQuantityString(R.plurals.hours, schedule.getFastingHours(), Integer.valueOf(schedule.getFastingHours()));
                String buttonText = context.getString(R.string.start);
                return new MealCardBinder.CardState(1001, bowl, title, goalText, buttonText, 0, null, 1);
            }
            if (state instanceof EndedFastState) {
                EndedFastState endedFast = (EndedFastState) state;
                // The timer is taken from the ended fast at the time held in the state's data.
                TimerData timerData = endedFast.fast.getTimerData((LocalDateTime) endedFast.data);
                String title = context.getString(R.string.fasting_complete);
                String wellDone = context.getString(R.string.well_done);
                Pattern pattern = TextFormatUtils.tagPattern;
                CharSequence subtitle = EmojiText.format(wellDone + character + confetti);
                String buttonText = context.getString(R.string.open);
                LocalDateTime current = timerData.now;
                LocalDateTime start = timerData.start;
                int progress = Math.round(TimerData.getProgress(current, start, timerData.end) * 100.0F);
                StringBuilder builder = new StringBuilder();
                com.google.gson.internal.ResourceAppender.append(context, R.string.duration, builder, " ");
                // The duration label, then the elapsed time from start to now, clamped at zero.
                String durationText = builder.append(DateFormats.formatDurationHms(context, Math.max(0L, Duration.between(start, current).toMillis()), false))
                        .toString();
                return new MealCardBinder.CardState(1008, clock, title, subtitle, buttonText, progress, durationText, 4);
            }
            // EmptyFastState falls through silently; any other unhandled state is logged before
            // the empty card is returned.
            if (!(state instanceof EmptyFastState)) {
                com.google.gson.internal.ErrorLogger.log("Unknown data. Should not happen!");
            }
        }
        return emptyState;
    }
}
