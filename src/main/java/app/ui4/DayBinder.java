/*
 * Models one calendar day cell and builds its background. createDayDrawable picks the current
 * theme color for a selected day and the gray resource otherwise, reading both through the
 * presenter's context. DayModel carries a day's date, completion flag, per-item states and
 * optional mark. It exposes the date both as its Dated value and as the source of its item id.
 */
package app.ui4;

import android.graphics.drawable.GradientDrawable;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.callbacks2.DrawableFactory;
import app.listeners.MultiEventListener;
import app.model.Identifiable;
import app.util2.ThemeColors;
import net.dordaren.R;
import net.dordaren.data.entities.Dated;
import ui.binding.CalendarDayCellBinding2;

/**
 * Presenter displaying a single calendar day.
 * Data model type is {@link DayModel}.
 */
public final class DayBinder extends BasePresenter<CalendarDayCellBinding2, DayBinder.DayModel> {

    public MultiEventListener dayHolder;

    /**
     * Requires a bound context. A new drawable is created on each call, so cells do not share one
     * mutable drawable.
     */
    public GradientDrawable createDayDrawable(boolean selected) {
        final GradientDrawable drawable = DrawableFactory.createGradient(1);
        final int color;

        // theme color when selected, gray otherwise
        if (selected) {
            color = getContext().getColor(ThemeColors.current().colorRes);
        } else {
            color = getContext().getColor(R.color.gray);
        }
        drawable.setColor(color);

        return drawable;
    }

    public static final class DayModel implements Identifiable, Dated {
        public final LocalDate date;
        public final boolean completed;

        public final List<Boolean> states;
        public final Boolean marked;

        public DayModel() {
            throw null;
        }

        public DayModel(LocalDate date, boolean completed, ArrayList states, Boolean marked) {
            this.date = date;
            this.completed = completed;
            this.states = states;
            this.marked = marked;
        }

        /**
         * Compares all four fields. The date must be non-null, while states and marked may be
         * null. Two models for the same date with different states are not equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || getClass() != other.getClass()) return false;
            DayModel that = (DayModel) other;
            if (completed != that.completed) return false;
            if (!date.equals(that.date)) return false;
            if (!Objects.equals(states, that.states)) return false;
            return Objects.equals(marked, that.marked);
        }

        @Override
        public LocalDate getDate() {
            return date;
        }

        /**
         * Derived from the date's hash, so a day keeps the same id across updates even when its
         * other fields change.
         */
        @Override
        public long getId() {
            return date.hashCode();
        }

        /**
         * Combines the same four fields as equals with multiplier 31, so equal models always get
         * equal hashes.
         */
        @Override
        public int hashCode() {
            int result = date.hashCode();
            result = 31 * result + (completed ? 1 : 0);
            result = 31 * result + (states != null ? states.hashCode() : 0);
            result = 31 * result + (marked != null ? marked.hashCode() : 0);
            return result;
        }
    }
}
