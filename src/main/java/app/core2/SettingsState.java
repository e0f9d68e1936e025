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
import model.SettingsItem;

public interface SettingsState {
    float getValue();

    boolean isEnabled();

    /**
     * Whether the onboarding has been finished (the stored flag); until then the main screen
     * hands over to the onboarding.
     */
    boolean isPremium();

    void setClickHandler(ClickHandler clickHandler);

    void setValue(float f);

    boolean isExpanded();

    void addGoalDescription(GoalDescription goalDescription);

    void refresh();

    void setBounds(Bounds bounds);

    void reset();

    /**
     * Settings items live in a LinkedHashSet, so adding an equal item twice keeps one copy and
     * iteration follows insertion order.
     */
    LinkedHashSet<SettingsItem> getSettingsItems();

    Bounds getBounds();

    List<GoalDescription> getGoalDescriptions();

    ArrayList getItemList();

    void addSettingsItem(SettingsItem settingsItem);

    void removeGoalDescription(GoalDescription goalDescription);

    void removeSettingsItem(SettingsItem settingsItem);

    Unit getUnit();

    Map<GoalDescription, ThemeColors> getThemeColors();

    Unit getSecondaryUnit();

    void setUnit(Unit unit);

    void setSecondaryUnit(Unit unit);

    List<GoalDescription> getAvailableGoalDescriptions();

    LinkedHashSet getItemSet();

    /**
     * Gives implementations the shared UnitsModule from Modules.
     */
    static UnitsModule getPreferences() {
        return Modules.get(UnitsModule.class);
    }
}
