/*
 * Preview data for stats charts: StatsPreviewState holds parallel date and value lists, selection
 * flags, entries and a total, and tells the caller whether it is invalid or empty. sample builds a
 * ready-made ten-day state for previews.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.ui.binding.UtilsHelper;
import net.dordaren.data.entities.Drink;

public abstract class StatsPreviewData<TRequest extends StatsRequest> implements RequestHandler<TRequest, StatsPreviewData.StatsPreviewState> {

    public static final class StatsPreviewState implements StatsValue {
        public final List<LocalDate> dates;
        public final ArrayList values;
        public final float startValue;
        public final float maxValue;
        public final int selectedIndex;
        public final ArrayList selected;
        public final ArrayList entries;
        public final float total;

        /**
         * The lists are stored as given, without copying.
         */
        public StatsPreviewState(List<LocalDate> list, ArrayList arrayList, float f, float f2, int i, ArrayList arrayList2, ArrayList arrayList3, float f3) {
            this.dates = list;
            this.values = arrayList;
            this.startValue = f;
            this.maxValue = f2;
            this.selectedIndex = i;
            this.selected = arrayList2;
            this.entries = arrayList3;
            this.total = f3;
        }

        @Override
        public final boolean isInvalid() {
            // Invalid when dates and values differ in length, the selected index is negative, or
            // there are more selection flags than values.
            int size = this.dates.size();
            ArrayList arrayList = this.values;
            return size != arrayList.size() || this.selectedIndex < 0 || this.selected.size() > arrayList.size();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || StatsPreviewState.class != obj.getClass()) {
                return false;
            }
            StatsPreviewState iVar = (StatsPreviewState) obj;
            // Floats are compared with Float.compare, so NaN equals NaN but 0.0 and -0.0 differ.
            return Float.compare(iVar.startValue, this.startValue) == 0 && Float.compare(iVar.maxValue, this.maxValue) == 0 && this.selectedIndex == iVar.selectedIndex && Float.compare(iVar.total, this.total) == 0 && this.dates.equals(iVar.dates) && this.values.equals(iVar.values) && this.selected.equals(iVar.selected) && this.entries.equals(iVar.entries);
        }

        public final int hashCode() {
            int iHashCode = this.dates.hashCode() * 31;
            // Fields are folded with the multiplier 31, and a float equal to zero adds 0 instead
            // of its bit pattern.
            int iHashCode2 = ((iHashCode + this.values.hashCode()) * 31) + (this.startValue != 0.0f ? Float.floatToIntBits(this.startValue) : 0);
            float f = this.maxValue;
            int iHashCode3 = (((((((((iHashCode2 * 31) + (f != 0.0f ? Float.floatToIntBits(f) : 0)) * 31) + this.selectedIndex) * 31) + this.selected.hashCode()) * 31) + this.entries.hashCode()) * 31) + (this.total != 0.0f ? Float.floatToIntBits(this.total) : 0);
            return iHashCode3;
        }

        @Override
        public final boolean isEmpty() {
            // Empty when there are no dates, no entries, or the total does not exceed 0.00001;
            // zero, negative and NaN totals all count as empty.
            return this.dates.isEmpty() || this.entries.isEmpty() || !(this.total - 1.0E-5f > 0.0f);
        }

        /**
         * Mutable holder of a drink with its amount and count; equals and hashCode use all three
         * fields, and a null drink is allowed.
         */
        public static final class DrinkAmount {
            public Drink drink;
            public float amount;
            public int count;

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj == null || DrinkAmount.class != obj.getClass()) {
                    return false;
                }
                DrinkAmount drinkAmount = (DrinkAmount) obj;
                if (Float.compare(drinkAmount.amount, this.amount) != 0 || Float.compare(drinkAmount.count, this.count) != 0) {
                    return false;
                }
                return Objects.equals(this.drink, drinkAmount.drink);
            }

            public final int hashCode() {
                int iHashCode = (((this.drink != null ? this.drink.hashCode() : 0) * 31) + (this.amount != 0.0f ? Float.floatToIntBits(this.amount) : 0)) * 31;
                return iHashCode + (this.count != 0.0f ? Float.floatToIntBits(this.count) : 0);
            }
        }
    }

    /**
     * Builds fixed demo data for chart previews without loading anything.
     */
    public static StatsPreviewState sample() {
        Float f = 500.0f;
        Float f2 = 1000.0f;
        Float f3 = 250.0f;
        Float f4 = 750.0f;
        ArrayList arrayList = new ArrayList();
        // Ten consecutive days starting from a fixed date.
        LocalDate localDateOf = LocalDate.of(2021, 1, 1);
        for (int i = 0; i < 10; i++) {
            arrayList.add(localDateOf.plusDays(i));
        }
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(f3);
        arrayList2.add(f4);
        arrayList2.add(f2);
        arrayList2.add(f);
        arrayList2.add(f3);
        arrayList2.add(f);
        arrayList2.add(f4);
        arrayList2.add(Float.valueOf(1750.0f));
        arrayList2.add(f4);
        arrayList2.add(f2);
        // The largest of the ten values, 1750, becomes the maximum.
        float fMaxFloat = UtilsHelper.maxFloat(arrayList2);
        // Start value 0, selected index 0, ten false flags, no entries and total 0: this state
        // passes isInvalid, but isEmpty returns true because entries is empty.
        return new StatsPreviewState(arrayList, arrayList2, 0.0f, fMaxFloat, 0, new ArrayList<>(Collections.nCopies(arrayList2.size(), false)), new ArrayList(), 0.0f);
    }
}
