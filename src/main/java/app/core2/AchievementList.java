/*
 * Keeps the nine consecutive-day achievements, keyed ac_days_in_row_7 up to ac_days_in_row_365, in
 * one list and serves views of that list to card screens. onEvent builds each achievement, offers
 * it to dispatchIfEligible with the GoalSettingsView from Modules, and then appends all of them to
 * achievements. The other methods work on that list, so they find it empty until onEvent has run,
 * unless a caller fills the public field. checkAchievementsSaved calls onRefresh on each eligible
 * entry; refresh runs it every time, and onStart runs it only while the startup preference flag is
 * set. getSortOptions marks newly unlocked achievements as seen in the preferences.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Arrays;

import app.achievements.DaysAchievement;
import app.achievements.Days100Achievement;
import app.achievements.Days14Achievement;
import app.achievements.Days150Achievement;
import app.achievements.Days200Achievement;
import app.achievements.Days250Achievement;
import app.achievements.Days300Achievement;
import app.achievements.Days30Achievement;
import app.achievements.Days365Achievement;
import app.achievements.Days7Achievement;
import app.di2.AppPreferences;
import anonymization.UiObserverRegistry;
import app.di2.Modules;
import model.achievement.Achievement;

public class AchievementList extends UiObserverRegistry implements CardListView {
    /**
     * Public and shared: getPinnedCards hands out this same list, so a change made through either
     * one shows in every other view here.
     */
    public final ArrayList<Achievement> achievements = new ArrayList<>();

    @Override
    public ArrayList<Achievement> getDefaultCards() {
        ArrayList<Achievement> achievements = new ArrayList<>();
        // No achievement qualifies here; entries are only checked for null.
        for (Achievement achievement : this.achievements) {
            achievement.getClass();
        }
        return achievements;
    }

    @Override
    public ArrayList<Achievement> getSelectedCards() {
        ArrayList<Achievement> achievements = new ArrayList<>();
        // Copies every entry, in list order, into a new list, so callers can change the result
        // without touching achievements.
        for (Achievement achievement : this.achievements) {
            achievement.getClass();
            achievements.add(achievement);
        }
        return achievements;
    }

    @Override
    public void onStart() {
        AppPreferences.PrefKey refreshKey = AppPreferences.achievementRefreshOnStartup;
        // The flag is cleared before the check runs, so one setting of the flag triggers one
        // check, even if checkAchievementsSaved throws.
        if ((Boolean) AppPreferences.read(refreshKey)) {
            AppPreferences.write(refreshKey, Boolean.FALSE);
            checkAchievementsSaved();
        }
    }

    @Override
    public Achievement getSortOptions() {
        // Every unlocked, unseen achievement is marked seen in one pass, but only the last one in
        // list order is returned, or null when none qualifies. Example: if the 7- and 14-day ones
        // are both new, both get marked and the 14-day one is returned.
        Achievement achievementToUnlock = null;
        for (Achievement achievement : this.achievements) {
            AppPreferences.PrefKey seenKey = achievement.seen;
            if (achievement.isUnlocked() && !(Boolean) AppPreferences.read(seenKey)) {
                AppPreferences.write(seenKey, Boolean.TRUE);
                achievementToUnlock = achievement;
            }
        }
        return achievementToUnlock;
    }

    @Override
    public void onEvent() {
        // Each achievement is offered to dispatchIfEligible as soon as it is built, and all nine
        // join the list together at the end. A second call appends a second set of nine to the
        // list.
        GoalSettingsView binding = Modules.get(GoalSettingsView.class);
        Achievement daysInRow7Achievement = new Days7Achievement("ac_days_in_row_7");
        daysInRow7Achievement.dispatchIfEligible(binding);
        Achievement daysInRow14Achievement = new Days14Achievement("ac_days_in_row_14");
        daysInRow14Achievement.dispatchIfEligible(binding);
        Achievement daysInRow30Achievement = new Days30Achievement("ac_days_in_row_30");
        daysInRow30Achievement.dispatchIfEligible(binding);
        Achievement daysInRow100Achievement = new Days100Achievement("ac_days_in_row_100");
        daysInRow100Achievement.dispatchIfEligible(binding);
        Achievement daysInRow150Achievement = new Days150Achievement("ac_days_in_row_150");
        daysInRow150Achievement.dispatchIfEligible(binding);
        Achievement daysInRow200Achievement = new Days200Achievement("ac_days_in_row_200");
        daysInRow200Achievement.dispatchIfEligible(binding);
        Achievement daysInRow250Achievement = new Days250Achievement("ac_days_in_row_250");
        daysInRow250Achievement.dispatchIfEligible(binding);
        Achievement daysInRow300Achievement = new Days300Achievement("ac_days_in_row_300");
        daysInRow300Achievement.dispatchIfEligible(binding);
        Achievement daysInRow365Achievement = new Days365Achievement("ac_days_in_row_365");
        daysInRow365Achievement.dispatchIfEligible(binding);
        this.achievements.addAll(Arrays.asList(new Achievement[]{daysInRow7Achievement, daysInRow14Achievement, daysInRow30Achievement, daysInRow100Achievement, daysInRow150Achievement, daysInRow200Achievement, daysInRow250Achievement, daysInRow300Achievement, daysInRow365Achievement}));
    }

    public void checkAchievementsSaved() {
        for (Achievement achievement : this.achievements) {
            // The cast needs every eligible entry to be a DaysAchievement; any other type fails
            // with ClassCastException.
            if (achievement.isEligible()) {
                ((DaysAchievement) achievement).onRefresh();
            }
        }
    }

    @Override
    public ArrayList<Achievement> getPinnedCards() {
        // Returns the live list itself, not a copy.
        return this.achievements;
    }

    @Override
    public ArrayList<Achievement> getHiddenCards() {
        // Builds the same full, ordered copy as getSelectedCards.
        ArrayList<Achievement> achievements = new ArrayList<>();
        for (Achievement achievement : this.achievements) {
            achievement.getClass();
            achievements.add(achievement);
        }
        return achievements;
    }

    @Override
    public ArrayList<Achievement> getFavoriteCards() {
        // Keeps only unlocked achievements, in list order; the result may be empty.
        ArrayList<Achievement> achievements = new ArrayList<>();
        for (Achievement achievement : this.achievements) {
            if (achievement.isUnlocked()) {
                achievements.add(achievement);
            }
        }
        return achievements;
    }

    @Override
    public void refresh() {
        checkAchievementsSaved();
    }
}
