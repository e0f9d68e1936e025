/*
 * Turns the calculated tag totals and differences into two sorted lists for the junk-food goal
 * result. Each difference is matched to a tag by id. Inactive tags are skipped, unknown ids and
 * missing totals are logged, and zero differences are dropped. Increases are sorted with
 * descendingComparator and decreases with ascendingComparator, then both lists are sent with the
 * group's colour through the owner's callback.
 */
package app.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.callback.ResultListener;
import com.google.gson.internal.ErrorLogger;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagWithTwoQuantities;

public final class TagQuantityDiffHandler implements ResultListener {
  public final TagGroupCallback owner;
  public final HashMap tagsById;

  public TagQuantityDiffHandler(TagGroupCallback owner, HashMap tagsById) {
    this.owner = owner;
    this.tagsById = tagsById;
  }

  @Override
  public final void onResult(Object totalsObject) {
    JunkFoodGoalProvider.TagQuantityTotals totals =
        (JunkFoodGoalProvider.TagQuantityTotals) totalsObject;
    ArrayList positiveTagQuantities = new ArrayList();
    ArrayList negativeTagQuantities = new ArrayList();
    for (Map.Entry entry : (Set<Map.Entry>) totals.differences.entrySet()) {
      // The differences map must use Long keys for this lookup to match tagsById.
      Tag tag = (Tag) this.tagsById.get((Long) entry.getKey());
      if (tag != null) {
        if (tag.isActive()) {
          Integer totalQuantity = (Integer) totals.totals.get(entry.getKey());
          if (totalQuantity != null) {
            int quantityDiff = (Integer) entry.getValue();
            // Example: a tag with total 7 and difference +2 goes to the positive list, one with
            // difference -3 goes to the negative list, and one with 0 goes to neither.
            if (quantityDiff > 0) {
              positiveTagQuantities.add(
                  new TagWithTwoQuantities(tag, totalQuantity, quantityDiff));
            } else if (quantityDiff < 0) {
              negativeTagQuantities.add(
                  new TagWithTwoQuantities(tag, totalQuantity, quantityDiff));
            }
          } else {
            ErrorLogger.log("Tag quantity is missing, but diff exists. Should not happen!");
          }
        }
      } else {
        ErrorLogger.log("Tag id does not match any tag. Should not happen!");
      }
    }
    Collections.sort(
        positiveTagQuantities, JunkFoodGoalProvider.descendingComparator);
    Collections.sort(
        negativeTagQuantities, JunkFoodGoalProvider.ascendingComparator);
    // The field named errors is the request's StatsRequestCallback; its onSuccess delivers the
    // finished result.
    this.owner.errors.onSuccess(
        new JunkFoodGoalProvider.JunkFoodGoalData(
            this.owner.view.group.getColor(),
            positiveTagQuantities,
            negativeTagQuantities));
  }
}
