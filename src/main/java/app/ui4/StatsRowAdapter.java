package app.ui4;

import android.view.View;

import app.util2.DrawableUtils;
import net.dordaren.R;
import ui.binding.IconTitleBinding2;
import ui.binding.ItemThreeTextBinding;
import ui.binding.ValueAndTrendBinding;

/**
 * The value-and-trend row of the stats cards: a summary value with its label beside the change
 * over the period, with an arrow whose colour tells whether the change is good.
 */
public final class StatsRowAdapter {
    /** Whether the value is a count, shown with a multiplication sign before it. */
    public final boolean showUnits;
    public final SummaryValueSection valueSection = new SummaryValueSection();
    public final ChangeValueBinder trendSection = new ChangeValueBinder();
    public ValueAndTrendBinding binding;

    /** The summary value and the change; EMPTY shows neither. */
    public static final class RowState {
        public static final RowState EMPTY = new RowState(SummaryValueSection.SummaryValueModel.EMPTY, ChangeValueBinder.ChangeValue.EMPTY);

        public final SummaryValueSection.SummaryValueModel value;
        public final ChangeValueBinder.ChangeValue change;

        public RowState(SummaryValueSection.SummaryValueModel value, ChangeValueBinder.ChangeValue change) {
            this.value = value;
            this.change = change;
        }
    }

    public StatsRowAdapter(boolean showUnits) {
        this.showUnits = showUnits;
        this.valueSection.showUnits = showUnits;
    }

    public final void bindView(ValueAndTrendBinding binding) {
        this.binding = binding;
        trendSection.binding = (IconTitleBinding2) binding.trendBinding;
        valueSection.binding = (ItemThreeTextBinding) binding.valueBinding;
    }

    public final void show() {
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    public final void hide() {
        binding.getRoot().setVisibility(View.GONE);
    }

    /** Shows both halves; an EMPTY half is hidden. */
    public final void bindData(RowState state) {
        SummaryValueSection.SummaryValueModel value = state.value;
        valueSection.setData(value);
        if (SummaryValueSection.SummaryValueModel.EMPTY.equals(value)) {
            valueSection.hide();
        } else {
            valueSection.show();
            ItemThreeTextBinding valueBinding = valueSection.binding;
            valueBinding.textLeft.setVisibility(showUnits ? View.VISIBLE : View.GONE);
            valueBinding.textCenter.setText(value.value);
            valueBinding.textRight.setText(value.unit);
        }
        ChangeValueBinder.ChangeValue change = state.change;
        trendSection.setData(change);
        if (ChangeValueBinder.ChangeValue.EMPTY.equals(change)) {
            trendSection.hide();
        } else {
            trendSection.show();
            IconTitleBinding2 trendBinding = trendSection.binding;
            trendBinding.title.setText(change.prefix);
            trendBinding.subtitle.setText(change.suffix);
            Boolean isIncrease = change.isIncrease;
            // A change too small to have a direction shows no arrow.
            if (isIncrease == null) {
                trendBinding.icon.setVisibility(View.INVISIBLE);
            } else {
                boolean up = Boolean.TRUE.equals(change.isPositive);
                trendBinding.icon.setVisibility(View.VISIBLE);
                trendBinding.icon.setImageDrawable(DrawableUtils.getTintedDrawableByResId(
                        up ? R.drawable.ic_16_up_filled : R.drawable.ic_16_down_filled,
                        isIncrease ? R.color.positive : R.color.negative, trendSection.getContext()));
            }
        }
    }
}
