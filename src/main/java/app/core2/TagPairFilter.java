/*
 * Maps a pair of a store group and selected moods to a pair of that group and its matching tag
 * items, or to null. Each mood is looked up in the held list by its store item, and moods without
 * a match are dropped.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.di2.Pair2;
import app.store.MoodItemType;
import app.store.StoreGroup;
import net.dordaren.data.entities.StoreItemWithFlag;
import java.util.function.Function;

public final class TagPairFilter implements Function<Object, Object> {
    public final List tagGroups;

    public TagPairFilter(List list) {
        this.tagGroups = list;
    }

    @Override
    public final Object apply(Object object) {
        Pair2 pair = (Pair2) object;

        Collection selectedMoods = (Collection) pair.second;
        Object context = pair.first;

        ArrayList selectedTags = new ArrayList();

        if (selectedMoods != null) {
            // Each mood adds at most the first item whose store item equals it; a null mood
            // collection or a null item list yields no tags.
            for (MoodItemType mood : (Collection<MoodItemType>) selectedMoods) {

                StoreItemWithFlag tgi = null;

                if (tagGroups != null) {

                    for (Object obj : tagGroups) {
                        StoreItemWithFlag item = (StoreItemWithFlag) obj;

                        if (item.storeItem.equals(mood)) {
                            tgi = item;
                            break;
                        }
                    }

                }
                if (tgi != null) {
                    selectedTags.add(tgi);
                }
            }
        }

        // Example: two matched tags give a pair, one matched tag gives a pair only for
        // CREATE_YOUR_OWN, and anything else gives null. The first element is cast to StoreGroup
        // only on this path.
        if (selectedTags.size() > 1 || StoreGroup.CREATE_YOUR_OWN.equals(context)) {
            return new Pair2<>((StoreGroup) context, selectedTags);
        }

        return null;
    }

}
