/*
 * Offers one sort action per SortType for a tag group held in TagGroupWithTagsState, under a
 * select-sorting header. Each choice reaches SortListener through a callback that remembers its
 * sort type.
 */
package app.navigation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.SortType;
import net.dordaren.data.entities.TagGroupWithTags;

import app.ui.state.TagGroupWithTagsState;

public class TagGroupSortSheet extends ActionListSheet<TagGroupWithTagsState, TagGroupSortSheet.SortListener> {
    public interface SortListener {
        void onTagGroupSorted(TagGroupWithTags group, SortType type);
    }

    @Override
    public final Class<TagGroupWithTagsState> getViewModelClass() {
        return TagGroupWithTagsState.class;
    }

    @Override
    public final Class<SortListener> getActionListenerClass() {
        return SortListener.class;
    }

    @Override
    public final List<ActionItem> getActionItems(Context context) {
        ArrayList<ActionItem> items = new ArrayList<>();

        // Entries follow SortType declaration order.
        for (SortType type : SortType.values()) {
            int titleRes = type.nameResId;
            SheetItem item = new SheetItem<>(0);
            // The value stays null because the sort type travels in the callback instead.
            item.value = null;
            item.title = null;
            item.titleRes = titleRes;
            item.description = null;
            item.badge = 0;
            item.iconRes = 0;
            item.gradientTopRes = 0;
            item.gradientBottomRes = 0;
            item.enabled = false;
            item.locked = false;
            item.textColorRes = 0;
            // Each callback captures this sheet and its own sort type, so choosing the third entry
            // passes the third SortType constant.
            MoveItemCallback callback = new MoveItemCallback(this, type);
            items.add(new ActionItem(item, callback));
        }

        return items;
    }

    @Override
    public final String getHeaderTitle(Context context) {
        return getString(R.string.select_sorting);
    }
}
