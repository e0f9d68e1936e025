/*
 * Tells DiffUtil how rows of a form list correspond between two versions. Headers, the edit link,
 * empty rows, section headers, toggles and text scales match any row of the same kind; store items
 * match by their store item, form entities by unique id, and everything else by equals.
 * areContentsTheSame treats pairs of edit-link rows or of empty rows as unchanged and otherwise
 * compares with equals.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import app.ui4.TextScalePresenter;
import app.ui4.ToggleHolder;

import net.dordaren.data.entities.StoreItemWithFlag;

public final class EntriesDiffCallback2 extends DiffUtil.Callback {
    public ArrayList newItems;
    public ArrayList oldItems;

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object object_old = this.oldItems.get(oldItemPosition);
        Object object_new = this.newItems.get(newItemPosition);

        // Such pairs are reported unchanged without calling equals, so they are never rebound for
        // a content change.
        boolean alwaysSame = true;
        if(object_old instanceof FormAdapter.EditLinkItem && (object_new instanceof FormAdapter.EditLinkItem) || object_old instanceof FormAdapter.EmptyItem && (object_new instanceof FormAdapter.EmptyItem)) {
            return alwaysSame;
        }

        return object_old.equals(object_new);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean sameItem;

        Object item_old = this.oldItems.get(oldItemPosition);
        Object item_new = this.newItems.get(newItemPosition);

        // Single-instance rows are always the same item.
        if((!(item_old instanceof FormAdapter.StoreItemsHeader) || !(item_new instanceof FormAdapter.StoreItemsHeader))
                && (!(item_old instanceof FormAdapter.EditLinkItem) || !(item_new instanceof FormAdapter.EditLinkItem))
                && (!(item_old instanceof FormAdapter.EmptyItem) || !(item_new instanceof FormAdapter.EmptyItem))
                && (!(item_old instanceof FormAdapter.MealTimeHeader) || !(item_new instanceof FormAdapter.MealTimeHeader))
                && (!(item_old instanceof FormAdapter.DayHeader) || !(item_new instanceof FormAdapter.DayHeader))) {
            // Reached only when the two rows are not both of one of the five kinds above; those
            // pairs skip straight to true.
            if(item_old instanceof StoreItemWithFlag && (item_new instanceof StoreItemWithFlag)) {
                sameItem = ((StoreItemWithFlag) item_old).storeItem.equals(((StoreItemWithFlag) item_new).storeItem);
                return sameItem;
            }

            if((item_old instanceof FormAdapter.FormEntityItem) && (item_new instanceof FormAdapter.FormEntityItem)) {
                // Identity comes from getUniqueId, so an edited entity keeps its row.
                sameItem = ((FormAdapter.FormEntityItem) item_old).entity.getUniqueId().equals(((FormAdapter.FormEntityItem) item_new).entity.getUniqueId());
                return sameItem;
            }

            // Pairs of section headers, toggles or text scales fall through to true; any other
            // pair, including mixed kinds, is decided by equals.
            if((!(item_old instanceof FormAdapter.SectionHeader) || !(item_new instanceof FormAdapter.SectionHeader))
                    && (!(item_old instanceof ToggleHolder.ToggleModel) || !(item_new instanceof ToggleHolder.ToggleModel))
                    && (!(item_old instanceof TextScalePresenter.TextScaleState) || !(item_new instanceof TextScalePresenter.TextScaleState))) {
                sameItem = item_old.equals(item_new);
                return sameItem;
            }
        }

        sameItem = true;
        return sameItem;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }
}
