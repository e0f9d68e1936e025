/*
 * Turns a loaded StatsFilter into the flat, mixed-type list used by the edit-form screen's
 * adapter, then scrolls to a pending item and clears the pending markers. The list is built in
 * this order: active forms, grouped or not, then an archived section, then optional ready-made
 * store items, then a create-your-own row. Plain Strings in the list act as section titles.
 * Grouping depends on whether the activity has a formGroup. The activity's entity and tagHelper
 * are read only after the new list is set, and then both are reset.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import app.stats2.StatsFilter;
import app.store.MoodItemType;
import app.ui3.FormListItems;
import form.FormGroup;
import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.view.activities.EditFormActivity;

public final class EditFormResultHandler implements ResultListener {
    public final EditFormActivity activity;

    public EditFormResultHandler(EditFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        StatsFilter statsFilter = (StatsFilter) result;
        ArrayList itemList = new ArrayList();
        Collection<FormEntity> activeItems = statsFilter.entries;
        int referenceId = statsFilter.sortOrder;
        EditFormActivity editFormActivity = this.activity;
        editFormActivity.formOrder = referenceId;
        editFormActivity.orderNumber = referenceId;
        // This is read once, so every FormItem in the active sections gets the same input to
        // isLockedForFree.
        boolean isPremiumUser = this.activity.featureHelper.isSubscribed();
        // With no formGroup on the activity, every FormGroup value gets a header, in enum order,
        // followed by its active forms.
        boolean showAllGroups = this.activity.formGroup == null;
        if (showAllGroups) {
            FormGroup[] formGroups = FormGroup.values();
            for (FormGroup formGroup : formGroups) {
                ArrayList groupItems = new ArrayList();
                if (activeItems != null) {
                    for (FormEntity formEntity : activeItems) {
                        // Only active forms of the current group are kept; inactive entries are
                        // skipped even if they belong to it.
                        if (formEntity.isActive() && formEntity.getFormGroup().equals(formGroup)) {
                            groupItems.add(formEntity);
                        }
                    }
                }
                if (!groupItems.isEmpty()) {
                    itemList.add(new FormListItems.GroupHeader(formGroup, false));
                    ArrayList tmpList = new ArrayList();
                    Iterator iterator = groupItems.iterator();
                    while (iterator.hasNext()) {
                        FormEntity formEntity = (FormEntity) iterator.next();
                        tmpList.add(new FormListItems.FormItem(formEntity, formEntity.isLockedForFree(isPremiumUser)));
                    }
                    itemList.addAll(tmpList);
                } else {
                    // A group with no active forms still gets a header, built with true instead of
                    // false, so each group appears exactly once.
                    itemList.add(new FormListItems.GroupHeader(formGroup, true));
                }
                // A divider follows a group only when the filter's formGroups contains it, whether
                // or not that group had forms.
                if (statsFilter.formGroups.contains(formGroup)) {
                    itemList.add(new FormListItems.GroupDivider());
                }
            }
        } else {
            // With one formGroup set, all entries are listed with no active check and no group
            // headers. The ItemsHeader is added only when there is at least one entry.
            ArrayList tmpList2 = new ArrayList();
            if (activeItems != null) {
                for (FormEntity formEntity : activeItems) {
                    tmpList2.add(new FormListItems.FormItem(formEntity, formEntity.isLockedForFree(isPremiumUser)));
                }
            }
            if (!tmpList2.isEmpty()) {
                itemList.add(new FormListItems.ItemsHeader());
            }
            itemList.addAll(tmpList2);
        }
        List<FormEntity> sortedItems = statsFilter.sortedEntries;
        // -1 means no pending item was found, which skips the scroll below.
        int position = -1;
        if (!sortedItems.isEmpty()) {
            String archived = this.activity.getString(R.string.archived);
            itemList.add(archived);
            // The filter's own sortedEntries list is sorted in place, after the archived title is
            // added. Archived rows are always built with a false lock flag, whatever the
            // subscription.
            Collections.sort(sortedItems, new GoalNameComparator());
            ArrayList tmpList3 = new ArrayList();
            Iterator iterator2 = sortedItems.iterator();
            while (iterator2.hasNext()) {
                FormEntity entity = (FormEntity) iterator2.next();
                tmpList3.add(new FormListItems.FormItem(entity, false));
            }
            itemList.addAll(tmpList3);
        }
        // Ready-made items appear only on a single-group screen with non-empty tags. They follow
        // the order of activity.items, and each item adds the first tag whose storeItem equals it.
        // With items A, B, C and tags only for C and A, the list gets A then C.
        if (!showAllGroups && !statsFilter.tags.isEmpty()) {
            String tags = this.activity.getString(R.string.add_ready_made_items);
            itemList.add(tags);
            for (MoodItemType tmpItemType : this.activity.items) {
                Collection<StoreItemWithFlag> foundItemTags = statsFilter.tags;
                StoreItemWithFlag foundItemTag = null;
                if (foundItemTags != null) {
                    Iterator iterator4 = foundItemTags.iterator();
                    while (true) {
                        if (iterator4.hasNext()) {
                            StoreItemWithFlag foundItemTag2 = (StoreItemWithFlag) iterator4.next();
                            if (foundItemTag2.storeItem.equals(tmpItemType)) {
                                foundItemTag = foundItemTag2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (foundItemTag != null) {
                    itemList.add(foundItemTag);
                }
            }
        }
        if (showAllGroups) {
            String createYourOwn = this.activity.getString(R.string.store_group_create_your_own);
            itemList.add(createYourOwn);
            itemList.add(new FormListItems.CreateOwnItem());
        }
        this.activity.formAdapter.isPremium = this.activity.featureHelper.isSubscribed();
        this.activity.formAdapter.setItemList(itemList);
        // Find the list position of the pending entity, or of the item created from the pending store item
        if (this.activity.entity != null) {
            // Positions are read from the adapter's list after setItemList, so header and title
            // rows count: a form placed right after one header is at position 1.
            List<Object> itemList1 = this.activity.formAdapter.getItemList();
            for (int i = 0; i < itemList1.size(); i++) {
                Object o = itemList1.get(i);
                if (o instanceof FormListItems.FormItem && ((FormListItems.FormItem) o).entity.equals(this.activity.entity)) {
                    position = i;
                    break;
                }
            }
        } else if (this.activity.tagHelper != null) {
            List<Object> itemList1 = this.activity.formAdapter.getItemList();
            for (int i = 0; i < itemList1.size(); i++) {
                Object o = itemList1.get(i);
                if (o instanceof FormListItems.FormItem && ((FormListItems.FormItem) o).entity.isCreatedFromStoreItem(this.activity.tagHelper)) {
                    position = i;
                    break;
                }
            }
        }
        if (position != -1) {
            this.activity.layoutManager.scrollToPosition(position);
        }
        // Both markers are cleared whether or not a match was found, so a later result does not
        // scroll to the same item again.
        this.activity.entity = null;
        this.activity.tagHelper = null;
    }
}
