/*
 * Handles one of three list results chosen by kind, with payload cast to match. Kind 0 pairs the
 * tag-group entries with those of the handler's previous range. Kind 1 sorts form items into their
 * form groups for a plain listener. Any other kind merges drink volumes into a drink cache and
 * notifies its observers.
 */
package app.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DrinkEntry;
import app.stats2.FormItem;
import net.dordaren.data.entities.OccurrenceWithinEntry;

import app.callback.ResultListener;
import app.core2.DrinkCache;
import form.FormGroup;
import app.analytics.ErrorReporter;

public final class ListResultCallback2 implements ResultListener {
    public final int kind;
    public final Object payload;

    public ListResultCallback2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onResult(Object o) {
        switch (kind) {
            case 0: {
                List list = (List) o;
                TagGroupHandler handler = (TagGroupHandler) payload;
                DateRange range = handler.previousRange;
                OccurrenceWithinEntry trackable = handler.tagGroup;
                TrackableEntriesCallback callback = new TrackableEntriesCallback(this, list);
                // Without a previous range the second load is skipped and an empty list goes to
                // the same callback, so the next stage still gets a second list.
                if (range != null) {
                    RequestHandler.dataRequests().loadDayEntriesInRange(range.getFrom(), range.getTo(), trackable, callback);
                } else {
                    callback.onResult(Collections.emptyList());
                }
                return;
            }
            case 1: {
                List<FormItem> list = (List<FormItem>) o;
                // Every FormGroup value is put in first, in declaration order, so the map's order
                // is fixed and groups with no items still appear with empty lists.
                LinkedHashMap<FormGroup, List<FormItem>> map = new LinkedHashMap<>();
                FormGroup[] groups = FormGroup.values();
                for (FormGroup group : groups) {
                    map.put(group, new ArrayList<FormItem>());
                }
                for (FormItem item : list) {
                    FormGroup formGroup = item.getFormGroup();
                    List<FormItem> groupItems = map.get(formGroup);
                    // Only a group absent from the map reaches this branch; it is reported, then
                    // appended at the end of the map so the item is still kept.
                    if (groupItems == null) {
                        ErrorReporter.report(new RuntimeException("Form group is not in the map. Should not happen!"));
                        groupItems = new ArrayList<>();
                        map.put(formGroup, groupItems);
                    }
                    groupItems.add(item);
                }
                ((ResultListener) payload).onResult(map);
                return;
            }
            default: {
                List<DrinkEntry> list = (List<DrinkEntry>) o;
                DrinkCache cache = (DrinkCache) payload;
                HashMap<Long, Float> volumeMap = cache.volumeByDrinkId;
                // Keeps the first volume found for each drink.
                for (DrinkEntry entry : list) {
                    if (!volumeMap.containsKey(entry.getDrink().getId())) {
                        volumeMap.put(entry.getDrink().getId(), entry.getVolume());
                    }
                }
                int key = DrinkCache.DEFAULT_CACHE_KEY;
                // Observers are notified once, after all entries are merged; an empty list still
                // triggers the notification.
                cache.notifyObservers();
                return;
            }
        }
    }
}
