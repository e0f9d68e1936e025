/*
 * Builds and caches the store page configuration and keeps a rotating theme-color index in
 * preferences. getConfig returns the in-memory StorePack, otherwise parses the JSON stored in
 * preferences, and rebuilds with createDefaultConfig when nothing usable is found or the pack has
 * expired, writing the new JSON back. createDefaultConfig fixes the first two groups, shuffles the
 * rest under a placement rule and picks a random header image that differs from the first two
 * featured items' images. onHeaderClick advances the stored color index and getDetailsView reads
 * it modulo the template count; the remaining methods hand their loads to DataRequests.
 */
package app.core2;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.analytics.ErrorReporter;
import app.callbacks.ResultRouter;
import app.dashboard.CreditsController;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.Pair2;
import app.listeners.GoalNameResultCallback;
import app.listeners.ResultDispatcher3;
import app.listeners.MultiResultHandler2;
import app.store.MoodItemType;
import app.store.StoreGroup;
import app.util2.DateFormats;
import app.util2.ThemeColors;
import form.FormGroup;

import net.dordaren.R;
import net.dordaren.data.entities.StorePack;

public class StoreHeaderManager implements CardHeader {

    /**
     * Pairs of header image id and drawable resource, built once on first use by getImages; both
     * StorePack.fromJson and the random header pick read it.
     */
    public static List<Pair2<Integer, Integer>> headerImages;

    public static List<Pair2<Integer, Integer>> getImages() {
        if (headerImages == null) {
            headerImages = Arrays.asList(
                    // @formatter:off
                    new Pair2<>(1, R.drawable.img_store_health_rectangle),
                    new Pair2<>(2, R.drawable.img_store_amount_rectangle),
                    new Pair2<>(3, R.drawable.img_store_food_rectangle),
                    new Pair2<>(4, R.drawable.img_store_fast_food_rectangle),
                    new Pair2<>(5, R.drawable.img_store_drinks_rectangle),
                    new Pair2<>(6, R.drawable.img_store_food_allergies_rectangle),
                    new Pair2<>(7, R.drawable.img_store_meat_rectangle),
                    new Pair2<>(8, R.drawable.img_store_places_rectangle),
                    new Pair2<>(9, R.drawable.img_store_sugar_rush_rectangle),
                    new Pair2<>(10, R.drawable.img_store_coffee_rectangle),
                    new Pair2<>(11, R.drawable.img_store_calories_rectangle),
                    new Pair2<>(12, R.drawable.img_store_coffeine_rectangle),
                    new Pair2<>(13, R.drawable.img_store_alcohol_number_rectangle),
                    new Pair2<>(14, R.drawable.img_welcome_header_1)
                    // @formatter:on
            );
        }

        return headerImages;
    }

    /**
     * Cached result of ThemeColors.getAll(), filled on first use by onHeaderClick or
     * getDetailsView.
     */
    public static List<ThemeColors> headerTemplates;

    /**
     * In-memory config; null until the first getConfig, and set back to null when the stored JSON
     * fails to parse or fails the validity check.
     */
    public StorePack storeEntry;

    public final StorePack getConfig() {
        LocalDateTime currentTime = LocalDateTime.now();

        try {
            // Preferences are read only when nothing is held in memory; a held pack is reused
            // until it expires.
            if (storeEntry == null) {
                try {
                    // Trying to fetch the cached configuration if possible
                    if (AppPreferences.getPreferences(AppPreferences.storeConfigurationJson.storage).contains(AppPreferences.storeConfigurationJson.name)) {
                        storeEntry = StorePack.fromJson(AppPreferences.read(AppPreferences.storeConfigurationJson), getImages());

                        // A pack with a zero image id, a zero image resource or no groups counts
                        // as broken and is thrown, so the catch below discards it.
                        if (storeEntry.headerImageId == 0 || storeEntry.headerImageResId == 0 || storeEntry.groupedItems == null || storeEntry.groupedItems.isEmpty()) {
                            throw new Throwable("Configuration is invalid. Should not happen!");
                        }
                    }
                } catch (Throwable e) {
                    /*
                     Throwable is caught so that any unexpected error gets reported.
                     */
                    storeEntry = null;
                    // Removing the stored JSON keeps the broken value from being parsed again on
                    // the next call; with storeEntry null, the check below rebuilds the pack.
                    AppPreferences.remove(AppPreferences.storeConfigurationJson);

                    ErrorReporter.report(new RuntimeException(e));
                }
            }

            /*
            If there are no cached configs or they are expired, creating a new one and caching it
             */
            if (storeEntry == null || DateFormats.toEpochMillis(currentTime) > storeEntry.expiration) {
                // Reached when nothing valid was loaded or the current time in epoch millis is
                // past the pack's expiration; the new pack replaces the old one both in memory and
                // in preferences.
                storeEntry = createDefaultConfig();
                AppPreferences.write(AppPreferences.storeConfigurationJson, storeEntry.toJson().toString());
            }
        } catch (Throwable e2) {
            /*
                Throwable is caught so that any unexpected error gets reported.
             */
            AppPreferences.remove(AppPreferences.storeConfigurationJson);

            // After a failure here the stored JSON is dropped and storeEntry keeps what it held at
            // that point, so getConfig can return an expired pack, a fresh one or null.
            ErrorReporter.report(new RuntimeException(e2));
        }

        return storeEntry;
    }

    /**
     * Builds a new pack: FEATURED first, CREATE_YOUR_OWN second, then the nine other groups in
     * random order with WRITING_PROMPTS not among the first three of them, expiring at the next
     * local midnight.
     */
    public static StorePack createDefaultConfig() {
        StorePack pack = new StorePack();

        // ------CREATING GROUPS LIST------
        List<Pair2<StoreGroup, List<MoodItemType>>> groupedItems = new ArrayList<>();

        // Adding featured group
        groupedItems.add(StoreGroup.FEATURED.shuffledItems());

        // Adding "Create your own" group
        groupedItems.add(StoreGroup.CREATE_YOUR_OWN.shuffledItems());

        // Adding other groups
        List<Pair2<StoreGroup, List<MoodItemType>>> otherGroups = new ArrayList<>();

        otherGroups.add(StoreGroup.STAY_ACTIVE.shuffledItems());
        otherGroups.add(StoreGroup.COFFEE_LOVERS.shuffledItems());
        otherGroups.add(StoreGroup.ALWAYS_NO_BUDGET.shuffledItems());
        otherGroups.add(StoreGroup.ISSUES.shuffledItems());
        otherGroups.add(StoreGroup.VICES.shuffledItems());
        otherGroups.add(StoreGroup.HEALTHY_LIFESTYLE.shuffledItems());
        otherGroups.add(StoreGroup.SUPPLEMENTS.shuffledItems());
        otherGroups.add(StoreGroup.WRITING_PROMPTS.shuffledItems());
        otherGroups.add(StoreGroup.BASICS.shuffledItems());

        Random random = new Random();
        // Starting at -1 forces at least one shuffle. The loop repeats until WRITING_PROMPTS sits
        // at index 3 or later among the nine, which is sixth place or later overall once the two
        // fixed groups come first. Six of the nine slots qualify, so each shuffle succeeds with
        // probability 6/9.
        int writingPromptsIndex = -1;

        // Reshuffling until the writing prompts group is placed after the third position
        while (writingPromptsIndex <= 2) {
            Collections.shuffle(otherGroups);

            writingPromptsIndex = -1;
            for (int i = 0; i < otherGroups.size(); i++) {
                Pair2<StoreGroup, List<MoodItemType>> group = otherGroups.get(i);

                if (StoreGroup.WRITING_PROMPTS.equals(group.first)) {
                    writingPromptsIndex = i;
                    break;
                }
            }
        }

        groupedItems.addAll(otherGroups);

        // ------REFRESHING IMAGES------
        List<Integer> refreshedImageResIds = Arrays.asList(groupedItems.get(0).second.get(0).entityProvider.getImageRectangleResId(), groupedItems.get(0).second.get(1).entityProvider.getImageRectangleResId());

        // refreshedImageResIds holds the rectangle images of the first two FEATURED items, so
        // FEATURED needs at least two items or get(1) throws.
        int headerImageId, headerImageResId;

        // Draws uniformly among the 14 images and draws again while the pick matches one of those
        // two images, so at least 12 candidates stay eligible.
        int randomIndex = random.nextInt(getImages().size());
        Pair2<Integer, Integer> headerImage = getImages().get(randomIndex);

        // Avoid a header image that equals one of the first two items' images
        while (refreshedImageResIds != null && refreshedImageResIds.contains(headerImage.second)) {
            randomIndex = random.nextInt(getImages().size());
            headerImage = getImages().get(randomIndex);
        }
        // The id is what the pack stores as headerImageId; the resource is what
        // getHeaderImageResId returns.
        headerImageId = headerImage.first;
        headerImageResId = headerImage.second;

        // ------BUILDING PACK------
        LocalDateTime expirationTime = LocalDateTime.of(LocalDate.now().plusDays(1), LocalTime.MIDNIGHT);

        pack.groupedItems = groupedItems;
        pack.headerImageId = headerImageId;
        pack.headerImageResId = headerImageResId;
        // The expiration is midnight at the start of tomorrow, so a pack built at any time today
        // expires when the day ends; it is stored in epoch millis to match the comparison in
        // getConfig.
        pack.expiration = DateFormats.toEpochMillis(expirationTime);

        return pack;
    }


    @Override
    public final void setDetails(GoalNameResultCallback callback) {
        // Loads the MEALS group's form entities and passes the result to the callback through a
        // ResultDispatcher3.
        Modules.get(DataRequests.class).loadFormEntitiesOfGroup(FormGroup.MEALS, false, new ResultDispatcher3(3, callback));
    }

    @Override
    public final void onHeaderClick() {
        int currentIndex = (int) AppPreferences.read(AppPreferences.colorIndexToUse);
        // The stored index is read as an int, raised by one and wrapped on write; for example,
        // with 5 templates index 4 becomes 0.
        int newIndex = (currentIndex + 1);

        if (headerTemplates == null) {
            headerTemplates = ThemeColors.getAll();
        }

        AppPreferences.write(AppPreferences.colorIndexToUse, newIndex % headerTemplates.size());
    }

    @Override
    public final void setSelection(MultiResultHandler2 resultListener) {
        // The credits flag from CreditsController is passed as the first argument of
        // loadStoreItems, and the result goes through a ResultRouter that holds this manager and
        // the listener.
        Modules.get(DataRequests.class).loadStoreItems(Modules.get(CreditsController.class).isCreditsEnabled(), new ResultRouter(1, this, resultListener));
    }

    @Override
    public final int getHeaderImageResId() {
        // May load, parse or rebuild the config first.
        return getConfig().headerImageResId;
    }

    @Override
    public final ThemeColors getDetailsView() {
        int currentIndex = (int) AppPreferences.read(AppPreferences.colorIndexToUse);

        if (headerTemplates == null) {
            headerTemplates = ThemeColors.getAll();
        }

        List<ThemeColors> templates = headerTemplates;
        // The modulo keeps any stored index within the list; for example, index 7 with 5 templates
        // picks template 2.
        return templates.get(currentIndex % templates.size());
    }

}
