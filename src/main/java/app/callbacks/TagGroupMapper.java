/*
 * Remembers a preferred tag group for each tag group id. The map is kept in a preference as a JSON
 * object whose keys are ids written as strings and whose values are longs. loadTagGroupMap parses
 * it into a map from Long to Long, and assignTagToGroup adds one entry and writes the whole map
 * back. assignTagToScale looks up the preferred group and loads that entity.
 */
package app.callbacks;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.core2.DataRequests;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.stats.detail.TagGroupLoadedCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class TagGroupMapper extends BaseController implements TagActions {
    /**
     * Returns an empty map when the preference is unset or is not valid JSON. A bad key or value
     * skips only that entry, e.g. {"3":7,"x":2} gives {3=7} and reports one error.
     */
    public static HashMap loadTagGroupMap() {
        HashMap hashMap = new HashMap();
        String str2 = AppPreferences.read(AppPreferences.relatedTagsPreferredTagGroupsJson);
        if (str2 != null) {
            try {
                JSONObject jSONObject = new JSONObject(str2);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    try {
                        long parseLong = Long.parseLong(next);
                        long j = jSONObject.getLong(next);
                        hashMap.put(Long.valueOf(parseLong), Long.valueOf(j));
                    } catch (NumberFormatException | JSONException e) {
                        ErrorReporter.report(e);
                    }
                }
            } catch (JSONException e9) {
                ErrorReporter.report(e9);
            }
        }
        return hashMap;
    }

    @Override
    public final void assignTagToGroup(Tag tag, TagGroup tagGroup) {
        long tagGroupId = tag.getTagGroupId();
        long id = tagGroup.getId();
        // Both ids must be non-zero; otherwise nothing is stored and only a log line is written.
        if (0 != tagGroupId && 0 != id) {
            HashMap loadTagGroupMap = loadTagGroupMap();
            // The key is the tag's group id, so all tags of one group share a preference, and a
            // repeated call overwrites the earlier choice.
            loadTagGroupMap.put(Long.valueOf(tagGroupId), Long.valueOf(id));
            try {
                JSONObject jSONObject = new JSONObject();
                // The whole map is rewritten each time; if building the JSON fails, the stored
                // preference stays as it was.
                for (Map.Entry entry : (Set<Map.Entry>) loadTagGroupMap.entrySet()) {
                    jSONObject.put(String.valueOf(entry.getKey()), entry.getValue());
                }
                AppPreferences.write(AppPreferences.relatedTagsPreferredTagGroupsJson, jSONObject.toString());
                return;
            } catch (JSONException e) {
                ErrorReporter.report(e);
                return;
            }
        }
        com.google.gson.internal.ErrorLogger.log("Primary/secondary id is not set. Should not happen!");
    }

    @Override
    public final void assignTagToScale(Tag tag, TagGroupLoadedCallback tagGroupLoadedCallback) {
        Long l = (Long) loadTagGroupMap().get(Long.valueOf(tag.getTagGroupId()));
        // Without a stored preference, id 0 is requested.
        if (l == null) {
            l = 0L;
        }
        Modules.get(DataRequests.class).loadEntity(TagGroup.class, l.longValue(), new TagGroupResultCallback(this, tagGroupLoadedCallback, tag, 0));
    }

    @Override
    public final List<Presenter> getDependencies() {
        // No module dependencies are declared.
        return Collections.EMPTY_LIST;
    }
}
