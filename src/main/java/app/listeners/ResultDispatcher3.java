/*
 * Result listener that picks one of five reactions by constructor type. Type 0 starts creating a
 * tag for a tag group, 1 sets a stats screen's source group, 2 opens a meal form for a day entry,
 * 3 turns form items into the next form order, and any other type updates the journal's calendar
 * model. The construction object and the result are each cast to the types that branch expects.
 */
package app.listeners;

import android.content.Intent;

import java.util.HashMap;
import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.IconCategory;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.EditTagActivity;
import net.dordaren.view.activities.EditTagGroupActivity;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;
import app.callback.ResultListener;
import app.core2.IconSearchRepository;
import app.di2.Modules;
import form.FormGroup;
import app.journal.JournalFragment;
import org.parceler.Parcels;
import app.store.ColorModeEnum;
import app.store.PredefinedTagGroup;
import app.ui4.EntryActionsHandler;
import app.ui4.CalendarBinder;
import app.util2.FormUtils;
import app.core2.FooterBinding3;

public final class ResultDispatcher3 implements ResultListener {
    public final int type;
    public final Object object;

    public ResultDispatcher3(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public final void onResult(Object object2) {
        int type = this.type;
        Object object = this.object;
        // h is the icon for the new tag and is only assigned in type 0.
        int h;
        switch (type) {
            case 0:
                EditTagGroupActivity editTagGroupActivity = (EditTagGroupActivity) object;
                String string = (String) object2;
                int noPosition = EditTagGroupActivity.NO_POSITION;
                // The group's type supplies a filter whose first icon category picks the default
                // icon; an empty iconCategories array throws here.
                ColorModeEnum category = ((TagGroupWithTags) editTagGroupActivity.entity).getTagGroup().getTagGroupType().filter;
                IconCategory iconGroup = category.iconCategories[0];
                List<Integer> list = (List<Integer>) ((HashMap) IconCatalog.getCategoryIcons()).get(iconGroup);
                // If the category has a list, its first icon is used, and if it has none h falls
                // back to 2; a list that is present but empty throws on get(0).
                if (list != null) {
                    h = list.get(0);
                } else h = 2;
                Intent intent = new Intent(editTagGroupActivity, EditTagActivity.class);
                intent.putExtra("COLOR", ((TagGroupWithTags) editTagGroupActivity.entity).getColor());
                intent.putExtra("ICON_CATEGORY", category);
                IconSearchRepository iconManager = Modules.get(IconSearchRepository.class);
                // When localized icons exist, the search runs with FourTextBinding holding the
                // activity, the default icon, the prepared intent and the entered text, and this
                // method returns without building a tag itself.
                if (iconManager.hasLocalizedIcons()) {
                    iconManager.searchIcons(string, category, new FourTextBinding(editTagGroupActivity, h, intent, string));
                    return;
                }
                // Without localized icons, the tag is built from the group id, the entered text,
                // the default icon and the group's next order, wrapped as DIRTY_TAG, and the
                // editor starts with request code 100.
                Tag tag = new Tag(((TagGroupWithTags) editTagGroupActivity.entity).getId(), string, h, ((TagGroupWithTags) editTagGroupActivity.entity).getNextGroupOrder());
                intent.putExtra("DIRTY_TAG", Parcels.wrap(tag));
                editTagGroupActivity.startActivityForResult(intent, 100);
                return;
            case 1:
                TagStatsDetailActivity detailActivity = (TagStatsDetailActivity) object;
                TagGroup tagGroup = (TagGroup) object2;
                int defaultValue = TagStatsDetailActivity.DEFAULT_VALUE;
                detailActivity.getClass();
                // A null group maps to PredefinedTagGroup.CUSTOM without calling fromId.
                detailActivity.source = (tagGroup != null) ? PredefinedTagGroup.fromId(tagGroup.getPredefinedId()) : PredefinedTagGroup.CUSTOM;
                return;
            case 2:
                EntryActionsHandler handler = (EntryActionsHandler) object;
                DayEntry dayEntry = (DayEntry) object2;
                // Opens the entry in the meals form group, with the two flags false and true.
                handler.openForm(dayEntry, FormGroup.MEALS, false, true);
                return;
            case 3:
                ResultListener f = (ResultListener) object;
                List formItems = (List) object2;
                // Forwards the order computed from the fetched items to the listener stored at
                // construction, chaining one result into the next.
                f.onResult(FormUtils.nextFormOrder(formItems));
                return;
            default:
                final JournalFragment journalFragment = (JournalFragment) object;
                final CalendarBinder.CalendarModel calendarModel = (CalendarBinder.CalendarModel) object2;
                // Hands the new calendar model to the fragment's scroll listener helper.
                journalFragment.scrollListenerHelper.updateModel(calendarModel);
        }
    }
}
