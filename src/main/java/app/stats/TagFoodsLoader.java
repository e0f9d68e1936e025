/*
 * Loads the foods linked to a tag. load checks the params and answers at once with an empty result
 * when no tag group is set. Otherwise it loads the tag's date range for the period and date, and
 * TagGroupDateRangeListener gets the loader, params and callback. createState builds a fixed
 * sample result without loading, from four foods with set quantities and probabilities.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dordaren.data.entities.RelativeDay;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagWithQuantity;
import net.dordaren.data.entities.TagWithQuantityAndProbability;

import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;
import app.store.TagObject;

public final class TagFoodsLoader extends BaseReportLoader {

    @Override
    public final void load(StatsRequest params, StatsRequestCallback callback) {
        TagFoodsParams foodsParams = (TagFoodsParams) params;
        // A missing mode or tag ends the request with an error before any result is built.
        if (foodsParams.mode == null || foodsParams.tag == null) {
            callback.onError("Wrong input params. Should not happen!");
            return;
        }

        // Without a group nothing is loaded, and the result has quantity 0 and an empty food list
        // and count map.
        if (foodsParams.group == null) {
            callback.onSuccess(new TagFoodsResult(foodsParams.tag, foodsParams.mode));
        } else {
            loadRange(foodsParams.period, foodsParams.date, foodsParams.tag,
                    new TagGroupDateRangeListener(this, foodsParams, callback));
        }

    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        TagFoodsParams foodsParams = (TagFoodsParams) statsRequest;
        // Sample foods with fixed quantities and probabilities

        final ArrayList<TagWithQuantityAndProbability> foods = new ArrayList<>();
        foods.add(new TagWithQuantityAndProbability(TagObject.ICE_CREAM.createTag(0, context),
                10, 0.8f));

        foods.add(new TagWithQuantityAndProbability(TagObject.VEGETABLES.createTag(1, context),
                15, 0.75f));

        foods.add(new TagWithQuantityAndProbability(TagObject.FRIES.createTag(2, context),
                4, 0.62f));

        foods.add(new TagWithQuantityAndProbability(TagObject.CAKE.createTag(3, context),
                9, 0.6f));

        // Each food's tag maps to its quantity, so a later food with an equal tag would replace
        // the earlier count.
        final HashMap<Tag, Integer> tagCounts = new HashMap<>();
        for (TagWithQuantityAndProbability foodEntry : foods) {
            tagCounts.put(foodEntry.tag, foodEntry.quantity);
        }

        return new TagFoodsResult(new TagWithQuantity(12, foodsParams.tag),
                foods, RelativeDay.SAME_DAY, tagCounts);
    }

    public static final class TagFoodsParams extends StatsRequest {

        /**
         * The constructor assigns none of these fields, so they stay null until set; load checks
         * mode, tag and group for null.
         */
        public StatsPeriod period;
        public LocalDate date;
        public Tag tag;
        public RelativeDay mode;
        public TagGroup group;

        public TagFoodsParams(StatsDetailType type, Object[] args) {
            super(type, args);
        }
    }

    public static final class TagFoodsResult implements StatsValue {

        public final TagWithQuantity tagInfo;
        public final List<TagWithQuantityAndProbability> foods;
        public final RelativeDay mode;
        public final Map<Tag, Integer> tagCounts;

        /**
         * Both flags are always false, so even the no-group result with empty collections counts
         * as present and valid.
         */
        @Override
        public final boolean isEmpty() {
            return false;
        }

        @Override
        public final boolean isInvalid() {
            return false;
        }

        public TagFoodsResult(TagWithQuantity tagInfo, List<TagWithQuantityAndProbability> foods, RelativeDay mode, Map<Tag, Integer> tagCounts) {
            this.tagInfo = tagInfo;
            this.foods = foods;
            this.mode = mode;
            this.tagCounts = tagCounts;
        }

        public TagFoodsResult(Tag tag, RelativeDay mode) {
            // Collections.EMPTY_LIST and EMPTY_MAP are immutable, so callers must not add to this
            // result's foods or counts.
            this(new TagWithQuantity(0, tag), Collections.EMPTY_LIST, mode, Collections.EMPTY_MAP);
        }
    }
}
