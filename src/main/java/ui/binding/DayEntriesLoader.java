/*
 * Builds the ordered item list for a stats overview screen and hands it to a result sink. An
 * instance made with the TagView constructor just holds a tag view, its icon and its title. One
 * made with the Week constructor keeps a FastingTimeStatsBinding and two weeks, and accept reads
 * entries, goal flags, date and period out of that binding's fields. accept chooses one of two
 * list layouts depending on whether CreditsController reports credits enabled. It sends drinks and
 * weight requests through AsyncRequestPresenter and delivers the list to the ResultDispatcher2
 * held by the context's ResultRouter.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import app.callback.PairConsumer;
import app.callbacks.EntryFormCallback;
import app.core2.AsyncRequestPresenter;
import app.core2.CustomCardController;
import app.core2.DayEntriesCallback;
import app.core2.DispatchCallback;
import app.core2.ResultRouter;
import app.core2.TrackerOrderComparator;
import app.dashboard.CreditsController;
import app.di2.Modules;
import app.listeners.ResultDispatcher2;
import app.stats.DrinksOverviewLoader;
import app.stats.WeightOverviewStats;
import app.stats2.RequestRecord;
import app.stats2.StatsPeriod;
import app.store.AiDish;
import app.store.AiMealType;
import app.store.MacronutrientType;
import app.ui3.StatsOverviewAdapter;
import app.util2.RedDotUtils;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.PhotoFormEntity;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.Week;
import net.dordaren.view.custom_views.TagView;

import androidx.viewbinding.ViewBinding;

public final class DayEntriesLoader implements ViewBinding, PairConsumer {
  // Used either as a tag view binding or, for loading, as stats binding plus two weeks
  public final Object rootView;

  public final Object icon;

  public final Object title;

  /**
   * Loading form: title holds the FastingTimeStatsBinding whose fields accept unpacks, rootView
   * holds the calendar week and icon holds the selected week. accept's menu state flags any
   * difference between the two weeks.
   */
  public DayEntriesLoader(FastingTimeStatsBinding title, Week rootView, Week icon) {
    this.title = title;
    this.rootView = rootView;
    this.icon = icon;
  }

  public DayEntriesLoader(TagView rootView, ImageView icon,
      TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Casts rootView to TagView, so this works only on instances built with the TagView constructor;
   * on a loading instance the cast throws ClassCastException.
   */
  @Override
  public View getRoot() {
    return (TagView) rootView;
  }


    /**
     * Both arguments are YearMonth values, the month of the selected week and the calendar month.
     * They feed only the second flag of the menu state.
     */
    @Override
    public void accept(Object arg1, Object arg2) {
        YearMonth weekMonth = (YearMonth) arg1;
        YearMonth calendarMonth = (YearMonth) arg2;
        FastingTimeStatsBinding binding = (FastingTimeStatsBinding) title;
        // The binding's fields are reused as carriers. recyclerView holds an EntryFormCallback
        // whose payload is the form entity list and whose context is a DayEntriesCallback.
        // rootView holds the string set passed as layout mode to every createCard call.
        EntryFormCallback statsData = (EntryFormCallback) binding.recyclerView;
        Set<String> layoutMode = (Set<String>) binding.rootView;
        Week selectedWeek = (Week) icon;
        DateRange calendarDate = (Week) rootView;
        List<FormEntity> formEntities = (List<FormEntity>) statsData.payload;
        DayEntriesCallback context = (DayEntriesCallback) statsData.context;
        // With credits enabled, the first layout pulls out the calorie and health score cards and
        // orders macronutrients; otherwise entries keep their given order.
        boolean isPremium = (Modules.get(CreditsController.class)).isCreditsEnabled();
        List<Object> result;

        List<FormEntity> activeEntries;
        if (isPremium) {
            ResultRouter goal2 = (ResultRouter) context.holder.delegate;
            GoalProgress weightGoal = (GoalProgress) context.holder.arg;
            GoalProgress2 weightStats = context.entry;

            // The ResultRouter supplies today and period for every card and request. The two goal
            // objects decide whether the drinks card and the goal-based weight card are shown.
            LocalDate today = (LocalDate) goal2.item;
            StatsPeriod period = (StatsPeriod) goal2.extra;
            boolean shouldShowDrinks = weightGoal.isAboveGoal;
            boolean shouldShowExercises = weightStats.hasGoal;

            // filter active entries
            activeEntries = new ArrayList<>();
            // A null entity list counts as empty, and inactive entries and photo entries are left
            // out of every card.
            if (formEntities != null) {
                for (FormEntity entry : formEntities) {
                    if (entry.isActive() && !(entry instanceof PhotoFormEntity)) {
                        activeEntries.add(entry);
                    }
                }
            }

            // then extract primary meal and health entries
            NumberScale primaryMealEntry = null;
            // Only the first NumberScale tagged CALORIES is taken. It is removed so the general
            // card loop below does not render it a second time, and the health score entry is
            // handled the same way.
            for (FormEntity entry : activeEntries) {
                if (entry instanceof NumberScale && AiMealType.CALORIES.equals(entry.getPredefinedFormEntity())) {
                    primaryMealEntry = (NumberScale) entry;
                    break;
                }
            }
            if (primaryMealEntry != null) {
                activeEntries.remove(primaryMealEntry);
            }

            TextScaleWithValues healthScoreEntry = null;
            for (FormEntity entry : activeEntries) {
                if (entry instanceof TextScaleWithValues && AiDish.HEALTH_SCORE.equals(entry.getPredefinedFormEntity())) {
                    healthScoreEntry = (TextScaleWithValues) entry;
                    break;
                }
            }
            if (healthScoreEntry != null) {
                activeEntries.remove(healthScoreEntry);
            }

            AsyncRequestPresenter messageBus = Modules.get(AsyncRequestPresenter.class);
            result = new ArrayList<>();

            // Final order in this branch: placeholder, calorie card, menu state, drinks, weight
            // with goal, health score, macronutrients, other cards, weight without goal.
            result.add(StatsOverviewAdapter.EmptyItem.PLACEHOLDER);

            if (primaryMealEntry != null) {
                result.add(CustomCardController.createCard(primaryMealEntry, today, period, layoutMode));
            }

            // The first flag is true when the calendar week differs from the selected week, the
            // second when the two months differ. The last two carry the seen state of red dots 2
            // and 3.
            result.add(new StatsOverviewAdapter.MenuItemsState(
                !calendarDate.equals(selectedWeek),
                !weekMonth.equals(calendarMonth),
                RedDotUtils.isRedDotSeen(2),
                RedDotUtils.isRedDotSeen(3)
            ));

            if (shouldShowDrinks) {
                DrinksOverviewLoader.DrinksOverviewRequest req = new DrinksOverviewLoader.DrinksOverviewRequest(today, period);
                result.add(new RequestRecord(0L, req, messageBus.sendRequestBlocking(req), 1, true));
            }

            // Exactly one weight overview request is made per call: with true here when a weight
            // goal exists, otherwise with false after all cards.
            if (shouldShowExercises) {
                WeightOverviewStats.WeightOverviewRequest req = new WeightOverviewStats.WeightOverviewRequest(today, period, true);
                result.add(new RequestRecord(0L, req, messageBus.sendRequestBlocking(req), 1, true));
            }

            if (healthScoreEntry != null) {
                result.add(CustomCardController.createCard(healthScoreEntry, today, period, layoutMode));
            }

            // macro nutrients sorted by predefined order
            TreeMap<MacronutrientType, Object> sortedMacros = new TreeMap<>(new TrackerOrderComparator());
            HashMap<Object, MacronutrientType> nutrientsMap = new HashMap<>();
            for (MacronutrientType nid : MacronutrientType.values()) {
                nutrientsMap.put(nid.nutrient, nid);
            }

            List<Object> otherCards = new ArrayList<>();
            for (FormEntity entry : activeEntries) {
                Object entryData = CustomCardController.createCard(entry, today, period, layoutMode);
                // A null card from createCard means the entry is skipped entirely, neither sorted
                // nor added to the other cards.
                if (entryData != null) {
                    Object predefinedId = entry.getPredefinedFormEntity();
                    MacronutrientType macronutrient = nutrientsMap.get(predefinedId);
                    if (macronutrient != null) {
                        sortedMacros.put(macronutrient, entryData);
                    } else {
                        otherCards.add(entryData);
                    }
                }
            }

            result.addAll(sortedMacros.values());
            result.addAll(otherCards);

            if (!shouldShowExercises) {
                WeightOverviewStats.WeightOverviewRequest req = new WeightOverviewStats.WeightOverviewRequest(today, period, false);
                result.add(new RequestRecord(0L, req, messageBus.sendRequestBlocking(req), 1, true));
            }

        } else {
            ResultRouter goal2 = (ResultRouter) context.holder.delegate;
            GoalProgress weightGoal = (GoalProgress) context.holder.arg;
            GoalProgress2 weightStats = context.entry;

            LocalDate today = (LocalDate) goal2.item;
            StatsPeriod period = (StatsPeriod) goal2.extra;
            boolean waterRecommendationVisible = weightGoal.isAboveGoal;
            boolean weightRecommendationVisible = weightStats.hasGoal;

            activeEntries = new ArrayList<>();
            if (formEntities != null) {
                for (FormEntity entry : formEntities) {
                    if (entry.isActive() && !(entry instanceof PhotoFormEntity)) {
                        activeEntries.add(entry);
                    }
                }
            }

            AsyncRequestPresenter messageBus = Modules.get(AsyncRequestPresenter.class);
            result = new ArrayList<>();
            result.add(StatsOverviewAdapter.EmptyItem.PLACEHOLDER);

            // Without credits, the slot after the placeholder goes to the drinks card if it is
            // shown, and otherwise to the first active entry's card. For example, entries [A, B]
            // with no drinks give placeholder, A, menu state, then B.
            if (waterRecommendationVisible) {
                DrinksOverviewLoader.DrinksOverviewRequest req = new DrinksOverviewLoader.DrinksOverviewRequest(today, period);
                result.add(new RequestRecord(0L, req, messageBus.sendRequestBlocking(req), 1, true));
            } else if (!activeEntries.isEmpty()) {
                FormEntity firstEntry = activeEntries.get(0);
                Object customCard = CustomCardController.createCard(firstEntry, today, period, layoutMode);
                // The entry is removed only when its card is non-null. If createCard returned
                // null, the entry stays and is passed to createCard again in the loop below.
                if (customCard != null) {
                    result.add(customCard);
                    activeEntries.remove(0);
                }
            }

            result.add(new StatsOverviewAdapter.MenuItemsState(
                !calendarDate.equals(selectedWeek),
                !weekMonth.equals(calendarMonth),
                RedDotUtils.isRedDotSeen(2),
                RedDotUtils.isRedDotSeen(3)
            ));

            if (weightRecommendationVisible) {
                WeightOverviewStats.WeightOverviewRequest req = new WeightOverviewStats.WeightOverviewRequest(today, period, true);
                result.add(new RequestRecord(0L, req, messageBus.sendRequestBlocking(req), 1, true));
            }

            for (FormEntity entry : activeEntries) {
                Object customCard = CustomCardController.createCard(entry, today, period, layoutMode);
                if (customCard != null) {
                    result.add(customCard);
                }
            }

            // Order in this branch: placeholder, drinks or first card, menu state, weight with
            // goal, remaining cards, weight without goal.
            if (!weightRecommendationVisible) {
                WeightOverviewStats.WeightOverviewRequest req = new WeightOverviewStats.WeightOverviewRequest(today, period, false);
                result.add(new RequestRecord(0L, req, messageBus.sendRequestBlocking(req), 1, true));
            }
        }

        // The result goes to the sink of the same ResultRouter that supplied today and period.
        DispatchCallback callbackHolder = context.holder;
        ((ResultDispatcher2) ((ResultRouter) callbackHolder.delegate).target).onResult(result);
    }
}
