package features;

import app.stats2.PremiumFeature;

/**
 * The premium features by id: an id is the feature's position in the order the plan screens
 * list them (PremiumFeature).
 */
public final class FeatureIds {
    private FeatureIds() {
    }

    /**
     * The ids of the first count features, in order; all of them when count is larger.
     */
    public static int[] getAll(int count) {
        int size = Math.min(count, PremiumFeature.values().length);
        int[] ids = new int[size];
        for (int i = 0; i < size; i++) {
            ids[i] = i;
        }
        return ids;
    }

    /**
     * The name (a string resource) of the feature with the id.
     */
    public static int getTitle(int featureId) {
        return PremiumFeature.values()[featureId].nameRes;
    }
}
