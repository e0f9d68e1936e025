package app.ui4;

import java.util.ArrayList;

import app.ui3.ObjectPool;
import ui.binding.SettingsPanelBinding;

public final class DayEntryCardSection extends BasePresenter<
        SettingsPanelBinding, DayEntryCardSection.DayEntryCardModel
>{

    public interface Listener {}

    /**
     * The int constructor ignores its argument and leaves every field null.
     */
    public static final class DayEntryCardModel {
        public WeightSection.WeightModel entry;
        public ArrayList tags;
        public ArrayList activity;
        public TagPresenter.TagItem mood;
        public InfoRowHolder.InfoRowModel notes;
        public ProductBinder.ProductState rating;
        public MacronutrientsSection.MacronutrientsModel macronutrients;

        // Not meant to be called; always throws.
        public DayEntryCardModel() {
            throw null;
        }

        public DayEntryCardModel(int unused) {}
    }

    /** Handles the actions of every card in the section. */
    public EntryActionsHandler listener;
    public ObjectPool photoSection;
    public WeightSection moodSection;
    public ArrayList activitySection;
    public TagPresenter goalSection;
    public ArrayList tagSection;
    public MealCardBinder leftPane;
    public MealCardBinder rightPane;
    public InfoRowHolder notesSection;
    public ProductBinder ratingSection;
    public MacronutrientsSection macronutrientSection;

    /**
     * Exactly one pane gets the state. Style 0 goes to the right pane and every other style goes
     * to the left. The other pane is bound EMPTY so it never shows stale content.
     */
    public final void bindPanes(MealCardBinder.CardState visibility) {
        if (visibility.style == 0) {
            leftPane.bind(MealCardBinder.CardState.EMPTY);
            rightPane.bind(visibility);
        } else {
            leftPane.bind(visibility);
            rightPane.bind(MealCardBinder.CardState.EMPTY);
        }
    }

}
