/*
 * Builds chart data from a list of dates and this callback's value map, then reports it through
 * the parent loader's logger. Each date gets its mapped value, or 0 when it has none. The maximum
 * is taken over the values and the goal. Per-day target flags are computed only when a threshold
 * exists.
 */
package app.stats;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback.ResultListener;
import util.FloatUtils;

public final class ValueMapCallback implements ResultListener {
    public final ValueMapLoader parent;
    public final Map valueMap;
    public final Float threshold;

    public ValueMapCallback(ValueMapLoader parent, Map valueMap, Float threshold) {
        this.parent = parent;
        this.valueMap = valueMap;
        this.threshold = threshold;
    }

    @Override
    public void onResult(Object obj) {
        List dates = (List) obj;

        Map values = this.valueMap;

        // LinkedHashMap keeps the order of the dates; a repeated date keeps a single slot, so
        // dataValues can be shorter than dates.
        Map dataMap = new LinkedHashMap();

        for (java.util.Iterator it = dates.iterator(); it.hasNext();) {
            LocalDate key = (LocalDate) it.next();
            Float value = (Float) values.get(key);

            if (value == null) {
                value = 0.0f;
            }

            dataMap.put(key, value);
        }
        List dataValues = new java.util.ArrayList(dataMap.values());

        float goalValue = this.threshold == null ? 0.0f : threshold;
        // Seeding the maximum with the goal keeps it at or above the goal line. Example: values
        // [2, 0, 5] with threshold 4 give maxValue 5 and displayGoalValue 4. With no threshold the
        // goal is 0, so displayGoalValue becomes 5 and targetStatus stays empty.
        float maxValue  = goalValue;

        java.util.Iterator it = dataValues.iterator();

        while (it.hasNext()) {
            float value = ((Float) it.next()).floatValue();

            if (maxValue < value) {
                maxValue = value;
            }
        }

        float displayGoalValue = goalValue == 0.0f ? maxValue : goalValue;
        List targetStatus = java.util.Collections.emptyList();

        if (threshold != null) {
            // The parent's includeEmpty is passed inverted as the last isTargetReached argument.
            boolean isReversed = parent.includeEmpty;
            List resultList = new java.util.ArrayList();
            java.util.Iterator values2 = dataValues.iterator();

            while (values2.hasNext()) {
                float entryValue = ((Float) values2.next()).floatValue();

                resultList.add(
                        Boolean.valueOf(FloatUtils.isTargetReached(entryValue, displayGoalValue, !isReversed))
                );
            }

            targetStatus = resultList;
        }
        boolean hasClippedValues = threshold != null;

        this.parent.logger.onSuccess(new ChartLoader.ChartData(
                dates, dataValues, displayGoalValue, maxValue, targetStatus, hasClippedValues));
    }
}
