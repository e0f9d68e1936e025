/*
 * Relays check changes from menu rows to EditJournalPageActivity after recording the new state in
 * the adapter's list. onItemChecked finds the first MenuItemData with the given key, replaces it
 * with a copy carrying isChecked, and notifies the activity whether or not a row matched; onCancel
 * forwards to the activity's open-goals handler.
 */
package app.ui3;

import app.ui4.MenuItemsAdapter;

import net.dordaren.view.activities.EditJournalPageActivity;

public final class EditJournalMenuListener implements MenuAdapter.MenuItemListener {
    public final MenuAdapter adapter;
    public final EditJournalPageActivity activity;

    public EditJournalMenuListener(MenuAdapter adapter, EditJournalPageActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onItemChecked(String key, boolean isChecked) {
        // Position of the menu item with the given key, or -1.
        int index = -1;
        int i;
        // The labeled block lets an unmatched search skip the assignment below: break search
        // leaves index at -1, while the plain break on a match keeps i as the found position.
        search:
        if(this.adapter.items != null) {
            for(i = 0; true; ++i) {
                if (i >= this.adapter.items.size()) {
                    break search;
                }
                Object item = this.adapter.items.get(i);
                if ((item instanceof MenuItemsAdapter.MenuItemData) && ((MenuItemsAdapter.MenuItemData)item).key.equals(key)) {
                    break;
                }
            }
            index = i;
        }

        if(index != -1) {
            MenuItemsAdapter.MenuItemData oldData = (MenuItemsAdapter.MenuItemData)this.adapter.items.get(index);
            // The copy keeps key, title, subtitle, tags and selected, taking only isChecked as
            // new; the adapter is not notified here.
            MenuItemsAdapter.MenuItemData newData = new MenuItemsAdapter.MenuItemData(oldData.key, oldData.title, oldData.subtitle, oldData.tags, isChecked, oldData.selected);
            this.adapter.items.set(index, newData);
        }

        this.activity.onItemChecked(key, isChecked);
    }

    @Override
    public final void onCancel() {
        this.activity.onOpenGoalsClicked();
    }
}
