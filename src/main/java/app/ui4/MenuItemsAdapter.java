/*
 * Presents a MenuItemView from a MenuItemData value whose equality is by content.
 */
package app.ui4;

import java.util.List;

import app.store.MedicineReminderItem;
import net.dordaren.view.custom_views.MenuItemView;
import ui.ScreenCallbacks;

public final class MenuItemsAdapter extends SimpleViewPresenter<MenuItemView, MenuItemsAdapter.MenuItemData> {
  public ScreenCallbacks listener;

  public static final class MenuItemData {
    public final String key;

    public final String title;

    public final String subtitle;

    public final List<String> tags;

    public final boolean enabled;

    public final boolean selected;

    public MenuItemData(String key, String title, String subtitle, List<String> tags,
        boolean enabled, boolean selected) {
      this.key = key;
      this.title = title;
      this.subtitle = subtitle;
      this.tags = tags;
      this.enabled = enabled;
      this.selected = selected;
    }

    /**
     * subtitle takes no part in the comparison, so items that differ only in subtitle are equal. A
     * null key, title or tags on this side throws, while nulls on the other side only give false.
     */
    @Override
    public boolean equals(Object item) {
      if (this == item) {
        return true;
      }
      if (!(item instanceof MenuItemData)) {
        return false;
      }
      MenuItemData menuItemData = (MenuItemData) item;
      if (enabled != menuItemData.enabled) {
        return false;
      }
      if (selected != menuItemData.selected) {
        return false;
      }
      if (!key.equals(menuItemData.key)) {
        return false;
      }
      if (!title.equals(menuItemData.title)) {
        return false;
      }
      return tags.equals(menuItemData.tags);
    }

    @Override
    public int hashCode() {
      // Uses the same fields as equals and leaves out subtitle, which keeps equal items at equal
      // hash codes. Each step multiplies the running value by 31 before adding the next field.
      return ((MedicineReminderItem.hashWithSeed(title, key.hashCode() * 31, 31) + tags.hashCode()) * 31 + (enabled ? 1 : 0)) * 31 + (selected ? 1 : 0);
    }
  }
}
