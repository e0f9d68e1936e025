package app.ui4;

import app.ui.MultiActionHandler;
import app.util2.ThemeColors;
import ui.binding.StatsCardBinding;

public final class TagPresenter extends BasePresenter<StatsCardBinding, TagPresenter.TagItem> {
   public MultiActionHandler tagStore;

   public static final class TagItem {
      /**
       * The empty placeholder has an empty name, a null subtitle, SPECIAL_PURPLE and selected
       * true. TagItem does not override equals, so matching EMPTY needs the same instance.
       */
      public static final TagPresenter.TagItem EMPTY = new TagPresenter.TagItem("", (String)null, ThemeColors.SPECIAL_PURPLE, true);
      public final String name;
      public final String subtitle;
      public final ThemeColors color;
      public final boolean selected;

      public TagItem(String name, String subtitle, ThemeColors color, boolean selected) {
         this.name = name;
         this.subtitle = subtitle;
         this.color = color;
         this.selected = selected;
      }
   }
}
