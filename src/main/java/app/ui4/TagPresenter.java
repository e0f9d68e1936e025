package app.ui4;

import app.ui.MultiActionHandler;
import app.util2.ThemeColors;
import ui.binding.StatsCardBinding;

public final class TagPresenter extends BasePresenter<StatsCardBinding, TagPresenter.TagItem> {
   public MultiActionHandler tagStore;

   public static final class TagItem {
      /**
       * The empty placeholder has an empty label, no goal, SPECIAL_PURPLE and the kcal title.
       * TagItem does not override equals, so matching EMPTY needs the same instance.
       */
      public static final TagPresenter.TagItem EMPTY = new TagPresenter.TagItem("", (String)null, ThemeColors.SPECIAL_PURPLE, true);
      /** The day's calorie total, with its share of the goal when there is one. */
      public final String label;
      /** The calorie goal, or null without one. */
      public final String goal;
      public final ThemeColors color;
      /** Whether the energy unit is kcal rather than kJ. */
      public final boolean showKcal;

      public TagItem(String label, String goal, ThemeColors color, boolean showKcal) {
         this.label = label;
         this.goal = goal;
         this.color = color;
         this.showKcal = showKcal;
      }
   }
}
