package app.ui4;

import java.util.ArrayList;
import java.util.List;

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
        /** The drinks card. */
        public WeightSection.WeightModel entry;
        /** One group card per meal time, form group or the weight. */
        public List<ExpandableListPresenter.ListItemModel> photos;
        /** Shortcuts to log what the day has no entry for yet. */
        public List<ItemClickHandler.ItemClickModel> tags;
        /** The calorie total outside calorie mode. */
        public TagPresenter.TagItem calories;
        /** The premium offer card. */
        public ProductBinder.ProductState rating;
        /** The subscription banner, or null without one. */
        public InfoRowHolder.InfoRowModel activity;
        /** The calories card in calorie mode. */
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
