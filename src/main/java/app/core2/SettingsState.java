package app.core2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.ui.ClickHandler;
import app.util2.ThemeColors;

import goal.GoalDescription;

import model.Bounds;
import model.Motivation;

public interface SettingsState {
    float getScale();

    boolean isWeightGoalSelected();

    /**
     * Whether the onboarding has been finished (the stored flag); until then the main screen
     * hands over to the onboarding.
     */
    boolean isOnboardingFinished();

    void setClickHandler(ClickHandler clickHandler);

    void setScaleValue(float f);

    /** Selects the goal, so it is created when the onboarding finishes. */
    void setPeriod(GoalDescription goalDescription);

    /** Sets the units the user's locale uses, before the onboarding asks for any value. */
    void initialize();

    void setFilter(Bounds bounds);

    void reset();

    /**
     * Settings items live in a LinkedHashSet, so adding an equal item twice keeps one copy and
     * iteration follows insertion order.
     */
    LinkedHashSet<Motivation> getSelectedItems();

    Bounds getFilter();

    List<GoalDescription> getPeriods();

    ArrayList<Motivation> getMotivationOptions();

    void addSelectedItem(Motivation motivation);

    void removePeriod(GoalDescription goalDescription);

    void removeSelectedItem(Motivation motivation);

    /** The energy unit (kcal or kJ) the calorie goal is entered in. */
    Unit getEnergyUnit();

    Map<GoalDescription, ThemeColors> getPeriodStats();

    /** The weight unit. */
    Unit getWeightUnit();

    /** Sets the energy unit. */
    void setEnergyUnit(Unit unit);

    /** Sets the weight unit, and the volume unit that goes with it. */
    void setWeightUnit(Unit unit);

    List<GoalDescription> getPeriodList();

    LinkedHashSet getSelectedGoals();

    /**
     * Selects or deselects the goal, as its card on the goals page is checked or unchecked.
     */
    default void setGoalSelected(GoalDescription goalDescription, boolean selected) {
        if (selected) {
            setPeriod(goalDescription);
        } else {
            removePeriod(goalDescription);
        }
    }

    /**
     * Gives implementations the shared UnitsModule from Modules.
     */
    static UnitsModule getPreferenceHandler() {
        return Modules.get(UnitsModule.class);
    }
}
