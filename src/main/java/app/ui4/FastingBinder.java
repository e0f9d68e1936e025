/*
 * Binds a fasting state to a circle layout and to four child presenters (header, start option, end
 * option, progress button), which must be set on the public fields before bindState runs.
 * bindState stores the state through setData, then either resets the label, circle and those four
 * presenters to their empty look, or pushes each state field to its view or presenter. The note,
 * label presenters and fragment fields are not read by the methods shown.
 */
package app.ui4;

import android.view.View;

import net.dordaren.R;
import net.dordaren.view.custom_views.FastingCircleView;
import net.dordaren.view.fragments.FastingFragment;
import ui.binding.FastingCircleBinding;

public final class FastingBinder extends BasePresenter<FastingCircleBinding, FastingBinder.FastingState> {
    public TimePickerPresenter noteView;
    public DateRangePresenter leftLabelView;
    public DateRangePresenter rightLabelView;
    public ButtonPresenter progressView;
    public OptionAdapter endView;
    public OptionAdapter startView;
    public SectionPresenter headerView;
    public FastingFragment fragment;

    public static final class FastingState {
        /**
         * FastingState does not override equals, so bindState takes its empty branch only for this
         * exact instance.
         */
        public static final FastingState EMPTY = new FastingState();

        public long timestamp;
        public boolean clickable;
        public CharSequence title;
        public ButtonPresenter.ButtonState progress;
        public SectionPresenter.SectionState header;
        public OptionAdapter.OptionState start;
        public OptionAdapter.OptionState end;
        public FastingCircleView.FastingCircleData circle;
        public DateRangePresenter.DateRange2 leftLabel;
        public TimePickerPresenter.TimePickerState rightLabel;
        public DateRangePresenter.DateRange2 note;

        public FastingState(long timestamp, CharSequence title, FastingCircleView.FastingCircleData circle,
                            SectionPresenter.SectionState header,
                            OptionAdapter.OptionState start, OptionAdapter.OptionState end,
                            ButtonPresenter.ButtonState progress, DateRangePresenter.DateRange2 leftLabel,
                            TimePickerPresenter.TimePickerState rightLabel, DateRangePresenter.DateRange2 note,
                            boolean clickable) {
            this.timestamp = timestamp;
            this.title = title;
            this.circle = circle;
            this.header = header;
            this.start = start;
            this.end = end;
            this.progress = progress;
            this.leftLabel = leftLabel;
            this.rightLabel = rightLabel;
            this.note = note;
            this.clickable = clickable;
        }

        public FastingState() {
        }
    }

    /**
     * Builds the placeholder circle from theme colors; the gray value is read once and reused for
     * two of the color arguments.
     */
    public final FastingCircleView.FastingCircleData createDefaultCircle() {
        int gray = getContext().getColor(R.color.gray);
        return new FastingCircleView.FastingCircleData(1.0F, getContext().getColor(R.color.dark_gray), gray,
                getContext().getColor(R.color.foreground_element), gray);
    }

    public final void bindState(FastingState state) {
        // Child presenters are read into locals once; the end option presenter receives state.end
        // and the start option presenter state.start.
        final ButtonPresenter pt = progressView;
        final OptionAdapter st = endView;
        final OptionAdapter et = startView;
        final SectionPresenter ss = headerView;
        setData(state);

        // Bail out if empty state
        if (FastingState.EMPTY.equals(state)) {
            // INVISIBLE, not GONE, keeps the label's space, so the layout keeps its size between
            // empty and filled states.
            binding.label.setVisibility(View.INVISIBLE);
            binding.circleView.setData(createDefaultCircle());
            ss.bind(SectionPresenter.SectionState.EMPTY);
            OptionAdapter.OptionState emptyOption = OptionAdapter.OptionState.EMPTY;
            et.bindData(emptyOption);
            st.bindData(emptyOption);
            pt.bind(ButtonPresenter.ButtonState.EMPTY);
            // Clearing the listener and clickable flag stops a listener from an earlier state
            // firing on the empty view.
            binding.circleView.setOnClickListener(null);
            binding.circleView.setClickable(false);
            return;
        }

        binding.label.setVisibility(View.VISIBLE);
        binding.label.setText(state.title);
        binding.circleView.setData(state.circle);
        ss.bind(state.header);
        et.bindData(state.start);
        st.bindData(state.end);
        pt.bind(state.progress);

        // A new listener is made on each bind so it holds the current state; when not clickable,
        // the earlier listener is removed as in the empty branch.
        if (state.clickable) {
            binding.circleView.setOnClickListener(new FastingClickListener(this, state));
            binding.circleView.setClickable(true);
        } else {
            binding.circleView.setOnClickListener(null);
            binding.circleView.setClickable(false);
        }
    }
}
