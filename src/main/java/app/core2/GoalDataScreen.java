package app.core2;

import android.content.Context;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.callback.ActionCallback;
import app.callback.ConfirmListener;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.goals.GoalObjective;
import app.goals.GoalSuccessWeek;
import app.goals2.GoalBadge;
import app.offer.HolidayOffer;
import app.offer.Offer;
import app.offer.RelativeOffer;
import app.sync.SyncItem;
import app.welratro.EntryAssetsModule;
import billing.PremiumManager;
import billing.PremiumState;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.IsoWeekYear;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;
import net.dordaren.data.entities.goals.data.WaterGoalData;

/**
 * The debug screens' module: demo data written into the app's own stores, test goals, and the
 * premium and offer rows. The premium rows only move or clear a subscription that billing stored;
 * none of them sets a paid flag or an expiry where none is stored. Offers start through
 * SpecialOfferModule, which keeps its own check that the user can receive offers.
 */
public class GoalDataScreen {
    /** How long before its end "expiring soon" puts an existing expiry (under the 14-day warning). */
    public static final long EXPIRING_SOON_MILLIS = TimeUnit.DAYS.toMillis(3);
    /** How far from now an offer started "15 seconds before its end" ends. */
    public static final long OFFER_END_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    /** Goal hours picked for a fast when the debug choice is "Random". */
    public static final int[] FAST_HOURS = {12, 14, 16, 18, 20, 24, 32, 48};

    public final Context context;
    public final DataRequests dataRequests;
    public final PremiumState premiumState;
    public final SpecialOfferModuleApi offers;
    public final Random random = new Random();

    public GoalDataScreen(Context context, DataRequests dataRequests, PremiumState premiumState, SpecialOfferModuleApi offers) {
        this.context = context;
        this.dataRequests = dataRequests;
        this.premiumState = premiumState;
        this.offers = offers;
    }

    /**
     * Generates demo entries: entriesPerWeek entries at random days and times in each of the last
     * weeks, each with one random active tag of every tag group. The given photos go one each to
     * the first entries. With goalSuccessWeeks, every goal also gets random success weeks. The
     * progress listener gets the step's message; done runs when all is saved.
     */
    public void setup(int weeks, int entriesPerWeek, List photos, boolean goalSuccessWeeks, ResultListener<String> progress, Refreshable done) {
        progress.onResult("Generating demo data");
        dataRequests.loadFormEntities(true, forms -> {
            LocalDate today = LocalDate.now();
            ArrayList<DayEntry> entries = new ArrayList<>();
            for (int week = 0; week < weeks; week++) {
                for (int i = 0; i < entriesPerWeek; i++) {
                    LocalDateTime time = LocalDateTime.of(today.minusWeeks(week).minusDays(random.nextInt(7)), LocalTime.of(7 + random.nextInt(15), random.nextInt(60)));
                    HashSet<FormValue> values = new HashSet<>();
                    for (FormEntity form : forms) {
                        if (form instanceof TagGroupWithTags && !((TagGroupWithTags) form).getActiveTags().isEmpty()) {
                            List<Tag> tags = ((TagGroupWithTags) form).getActiveTags();
                            values.add(((TagGroupWithTags) form).getEmptyValue().withSetValue(new TagIdWithQuantity(tags.get(random.nextInt(tags.size())).getId(), 1)));
                        }
                    }
                    entries.add(new DayEntry(time.atZone(ZoneId.systemDefault()).toOffsetDateTime()).withFormValues(values));
                }
            }
            ArrayList<File> photoFiles = new ArrayList<>(photos);
            Collections.shuffle(photoFiles, random);
            int withPhotos = Math.min(photoFiles.size(), entries.size());
            Refreshable next = goalSuccessWeeks ? () -> createSuccessWeeks(weeks, done) : done;
            dataRequests.saveEntities(new ArrayList<>(entries.subList(withPhotos, entries.size())), () -> savePhotoEntries(entries.subList(0, withPhotos), photoFiles, next));
        });
    }

    /** Saves the entries one by one, each with the photo of the same index, then runs done. */
    public final void savePhotoEntries(List<DayEntry> entries, List<File> photos, Refreshable done) {
        if (entries.isEmpty()) {
            done.refresh();
            return;
        }
        DayEntry entry = entries.get(0);
        File photo = photos.get(0);
        Modules.get(EntryAssetsModule.class).saveDayEntry(entry, Collections.singletonList(new SyncItem(photo, photo.getName(), entry.getOffsetDateTime(), false)),
                saved -> savePhotoEntries(entries.subList(1, entries.size()), photos.subList(1, photos.size()), done));
    }

    /** Marks about half of the last weeks (not the current one) successful for every goal. */
    public final void createSuccessWeeks(int weeks, Refreshable done) {
        dataRequests.loadGoals(goals -> {
            ArrayList<GoalSuccessWeek> successWeeks = new ArrayList<>();
            for (Goal goal : goals) {
                for (int week = 1; week <= weeks; week++) {
                    LocalDate date = LocalDate.now().minusWeeks(week);
                    if (random.nextBoolean() && (goal.getStartDate() == null || !date.isBefore(goal.getStartDate()))) {
                        successWeeks.add(new GoalSuccessWeek(IsoWeekYear.fromDate(date), goal.getSuccessWeeksId(), date));
                    }
                }
            }
            dataRequests.saveEntities(successWeeks, done);
        });
    }

    /**
     * Generates count fasts, one a day back from today. goalHours -1 picks random goal hours per
     * fast; completion 0 makes every fast reach its goal, 1 none, any other value picks at random.
     * done gets the number of fasts saved.
     */
    public void update(Integer count, Integer goalHours, Integer completion, ResultListener<Integer> done) {
        ArrayList<Fast> fasts = new ArrayList<>();
        LocalDateTime end = LocalDate.now().atTime(12, 0);
        for (int i = 0; i < count; i++) {
            int hours = goalHours == -1 ? FAST_HOURS[random.nextInt(FAST_HOURS.length)] : goalHours;
            boolean completed = completion == 0 || (completion != 1 && random.nextBoolean());
            long minutes = completed ? hours * 60L + random.nextInt(120) : hours * 30L + random.nextInt(hours * 30);
            LocalDateTime fastEnd = end.minusDays(i + 1);
            fasts.add(new Fast(0, fastEnd.minusMinutes(minutes), fastEnd, hours, OffsetDateTime.now()));
        }
        dataRequests.saveEntities(fasts, () -> done.onResult(fasts.size()));
    }

    /** Deletes every logged entry, weight, water, fast and drink entry; forms and goals stay. */
    public void execute(Refreshable done) {
        dataRequests.getDefaultRequests().deleteAllData(new ActionTask(dataRequests, new Refreshable[]{done}));
    }

    /** Resets the app: deletes all stored data, then runs done (which restarts onboarding). */
    public void setResultListener(Refreshable done) {
        dataRequests.completeOnboarding(done);
    }

    /** Renames every predefined form entity to its name in the current language. */
    public void runBackup(Refreshable done) {
        dataRequests.loadFormEntities(true, forms -> {
            ArrayList<FormEntity> renamed = new ArrayList<>();
            for (FormEntity form : forms) {
                String name = form.getPredefinedFormEntity() != null ? form.getPredefinedName(context) : null;
                if (name != null && !name.equals(form.getName())) {
                    renamed.add(form.withName(name));
                }
            }
            dataRequests.saveFormEntities(renamed, done);
        });
    }

    /** A water goal started four weeks ago, for showing the goal-week dialogs. */
    public GoalBadge getSampleGoal() {
        float target = Modules.get(ReminderSettingsView.class).getTarget();
        return new WaterGoalData(new Goal(GoalObjective.WATER, 0f, target, 0f, 1, LocalDate.now().minusWeeks(4), GoalConfiguration.WATER, null));
    }

    /** Creates (or replaces) the water goal with its default target, starting on the given date. */
    public void setDate(LocalDate start, Refreshable done) {
        ReminderSettingsView water = Modules.get(ReminderSettingsView.class);
        water.saveMeasurement(start, water.getTarget(), done);
    }

    /** Starts a weight goal on the given date, losing, gaining or keeping by the two weights. */
    public void addEntry(LocalDate start, float currentWeight, float targetWeight, Refreshable done) {
        GoalObjective objective = targetWeight < currentWeight ? GoalObjective.LOSE_WEIGHT : targetWeight > currentWeight ? GoalObjective.GAIN_WEIGHT : GoalObjective.KEEP_WEIGHT;
        Modules.get(WeightService.class).saveWeightEntry(start, objective, currentWeight, targetWeight, done);
    }

    /** Premium row while premium: makes the stored subscription expire now (see performAction). */
    public void start(Refreshable done) {
        performAction();
        done.refresh();
    }

    /** Premium row while expired: clears the stored subscription data and the premium flag. */
    public void stop() {
        premiumState.onPremiumExpired();
    }

    /** "Make expired": an expiry billing stored that lies ahead is moved to now; else nothing. */
    public void performAction() {
        long now = System.currentTimeMillis();
        if (AppPreferences.read(AppPreferences.subscriptionExpiryTime) > now) {
            premiumState.activatePremium(now, null);
        }
    }

    /**
     * "Make expiring soon": an expiry billing stored more than three days ahead is brought to three
     * days from now, and the time it was decided is put back past the reminder delay, so the
     * expiring-soon reminder is due. Nothing is written when no such expiry is stored.
     */
    public void makeExpiringSoon() {
        long now = System.currentTimeMillis();
        if (AppPreferences.read(AppPreferences.subscriptionExpiryTime) > now + EXPIRING_SOON_MILLIS) {
            premiumState.activatePremium(now + EXPIRING_SOON_MILLIS, null);
            long decidedBefore = now - PremiumManager.REMINDER_INTERVAL_MILLIS - TimeUnit.DAYS.toMillis(1);
            if (AppPreferences.read(AppPreferences.subscriptionExpiryTimeDecidedAt) > decidedBefore) {
                AppPreferences.write(AppPreferences.subscriptionExpiryTimeDecidedAt, decidedBefore);
            }
        }
    }

    /** "Make cancelled": marks a running stored subscription as cancelled; else nothing. */
    public void refresh() {
        if (AppPreferences.read(AppPreferences.subscriptionExpiryTime) > System.currentTimeMillis()) {
            premiumState.markTrialCanceled();
        }
    }

    /** Resets every offer: starts and seen flags cleared, running offer and cooldown cleared. */
    public void reset() {
        for (Object item : SpecialOfferModule.getAllOffers()) {
            clearOfferStart((Offer) item);
            AppPreferences.write(((Offer) item).getShownFlag(), false);
        }
        ((SpecialOfferModule) offers).clearRunningOffer();
        AppPreferences.write(AppPreferences.timeSinceSpecialOffersAreAllowedToBeStarted, 0L);
        AppPreferences.write(AppPreferences.debugSpecialOfferTimePlannedStartTime, -1L);
    }

    /** Stops the running offer, if any, and clears its start so it can run again. */
    public void cancelOffer() {
        Offer running = offers.getRunningOffer();
        if (running != null) {
            clearOfferStart(running);
            ((SpecialOfferModule) offers).clearRunningOffer();
        }
    }

    /** Status screen without an offer: stops the running offer, then confirms. */
    public void loadState(ConfirmListener done) {
        cancelOffer();
        done.onConfirm();
    }

    /** Stops the running offer so that another can be started, then refreshes. */
    public void applyOffer(Refreshable done) {
        cancelOffer();
        done.refresh();
    }

    /** Starts the offer now (SpecialOfferModule keeps its own checks), then refreshes. */
    public void applyOffer(Offer offer, Refreshable done) {
        cancelOffer();
        offers.startOfferNow(offer);
        done.refresh();
    }

    /** Starts the offer so that it ends 15 seconds from now, then confirms. */
    public void applyOffer(Offer offer, ConfirmListener done) {
        cancelOffer();
        ((SpecialOfferModule) offers).startOffer(offer, System.currentTimeMillis() - offer.getDurationMillis() + OFFER_END_DELAY_MILLIS);
        done.onConfirm();
    }

    /** Starts the offer now; see applyOffer. */
    public void fetch(Offer offer, Refreshable done) {
        applyOffer(offer, done);
    }

    /** Starts the offer now, then runs the action. */
    public void saveGoal(Offer offer, ActionCallback done) {
        cancelOffer();
        offers.startOfferNow(offer);
        done.onAction();
    }

    /** Clears the stored start of the offer: -1, not started. */
    public static void clearOfferStart(Offer offer) {
        AppPreferences.write(offer instanceof RelativeOffer ? ((RelativeOffer) offer).startTimePref : ((HolidayOffer) offer).startTimePref, -1L);
    }
}
