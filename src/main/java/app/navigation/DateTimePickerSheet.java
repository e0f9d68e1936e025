/*
 * Shows a bottom sheet for picking a date and a time, with a header that is given a validity flag
 * for the combined choice. onCreateView binds the header, the date wheel and the time picker,
 * gives each a presenter, and leaves the date wheel invisible. onViewCreated then reads the
 * DayNoteState view model and fills the date wheel with one entry per day in the allowed range. It
 * also sets the time and passes the header the result of isSelectionValid. The three presenters
 * created in onCreateView must exist before onViewCreated runs, since it uses all of them.
 */
package app.navigation;

import android.text.format.DateFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import app.handlers.PickerListener;

import app.listeners.MultiActionListener3;
import app.listeners.MultiFormListener;
import app.listeners.WeightPickerCallbacks;

import app.ui.state.DayNoteState;

import app.util2.DateFormats;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;

import net.dordaren.R;

import ui.binding.NumberPickerBinding;
import ui.binding.TimePickerBinding;
import ui.binding.TitleButtonBinding;

import app.ui4.DayDatePresenter;
import app.ui4.TextItemBinder;
import app.ui4.TimePickerAdapter;

public class DateTimePickerSheet extends BaseBottomSheet {
    public TextItemBinder headerPresenter;
    public TimePickerAdapter timePresenter;
    public DayDatePresenter datePresenter;

    public DayNoteState viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the root must be a LinearLayout because it is
        // cast and returned further down.
        View root = inflater.inflate(R.layout.bottom_sheet_date_time_picker, null, false);
        // Records which required child is missing: it stays at the date picker id unless the
        // header or time picker lookup is the one that fails, and the exception at the end names
        // it.
        int missingId = R.id.layout_date_picker;
        View datePickerView = ViewBindings.findChildViewById(root, R.id.layout_date_picker);
        if (datePickerView != null) {
            NumberPicker picker = ViewBindings.findChildViewById(datePickerView, R.id.date);
            if (picker == null) {
                // A missing wheel inside the date picker container fails at once, naming R.id.date
                // rather than the container.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(datePickerView.getResources().getResourceName(R.id.date)));
            }
            // The date picker container is cast to LinearLayout, so the layout must declare it as
            // one.
            NumberPickerBinding datePickerBinding = new NumberPickerBinding((LinearLayout) datePickerView, picker);
            View headerView = ViewBindings.findChildViewById(root, R.id.layout_header);
            if (headerView != null) {
                TitleButtonBinding headerBinding = TitleButtonBinding.bind(headerView);
                View timePickerView = ViewBindings.findChildViewById(root, R.id.layout_time_picker);
                if (timePickerView != null) {
                    TimePickerBinding timePickerBinding = TimePickerBinding.bind(timePickerView);
                    LinearLayout layout = (LinearLayout) root;

                    // The header, date and time presenters each get a listener built over this
                    // sheet, so their callbacks lead back here.
                    MultiActionListener3 headerListener = new MultiActionListener3(2, this);
                    headerPresenter = new TextItemBinder(headerListener);
                    headerPresenter.bindHeader(headerBinding);

                    PickerListener dateListener = new PickerListener(this);
                    DayDatePresenter datePresenter = new DayDatePresenter();
                    datePresenter.listener = dateListener;
                    // Starts empty; onViewCreated replaces the list once the allowed range is
                    // known.
                    datePresenter.dates = Collections.emptyList();
                    this.datePresenter = datePresenter;
                    datePresenter.binding = datePickerBinding;
                    // Value changes on the wheel are forwarded to the date presenter.
                    picker.setOnValueChangedListener(new WeightPickerCallbacks(datePresenter));
                    // Hidden until onViewCreated fills it; if the range check there fails, it is
                    // never made visible.
                    picker.setVisibility(View.INVISIBLE);

                    MultiFormListener timeListener = new MultiFormListener(4, this);
                    timePresenter = new TimePickerAdapter(timeListener);
                    timePresenter.bind(timePickerBinding);

                    return layout;
                }
                missingId = R.id.layout_time_picker;
            } else {
                missingId = R.id.layout_header;
            }
        }
        // Reached whenever any of the three required views is absent, with missingId naming the
        // first one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The inherited owner is used as the ViewModel store, so this sheet shares the
        // DayNoteState instance held by that owner; dateTime must be non-null because it is
        // dereferenced below.
        viewModel = new ViewModelProvider(owner).get(DayNoteState.class);

        final LocalDateTime selectedDate = viewModel.dateTime;
        final LocalDateTime selectedMinDate = viewModel.minDateTime;
        final LocalDateTime selectedMaxDate = viewModel.maxDateTime;

        LocalDate date = selectedDate.toLocalDate();
        // Without an explicit minimum, the bound comes from DateFormats.minDate, given the date
        // one year before the selection and the selection itself.
        LocalDate minDate = (selectedMinDate != null) ? selectedMinDate.toLocalDate() 
                : DateFormats.minDate(selectedDate.toLocalDate().minusYears(1), selectedDate.toLocalDate());
        // Without an explicit maximum, the bound comes from DateFormats.maxDate, given today and
        // the selected date.
        LocalDate maxDate = (selectedMaxDate != null) ? selectedMaxDate.toLocalDate() 
                : DateFormats.maxDate(LocalDate.now(), selectedDate.toLocalDate());

        DayDatePresenter.DateRange dates = new DayDatePresenter.DateRange();
        dates.selectedDate = date;
        dates.maxDate = maxDate;
        // All three orderings must hold (min ≤ max, min ≤ selection, selection ≤ max), and equal
        // dates pass.
        if (!minDate.isAfter(maxDate) && !minDate.isAfter(date) && !date.isAfter(maxDate)) {
            DayDatePresenter presenter = datePresenter;
            presenter.setRange(dates);
            presenter.binding.picker.setVisibility(View.VISIBLE);
            ArrayList<String> labels = new ArrayList<>();
            presenter.dates = new ArrayList<>();
            LocalDate today = LocalDate.now();
            // Example: with min 1 March, max 3 March and selection 2 March, the loop adds three
            // entries at indices 0 to 2, selectedIndex ends at 1 and the wheel's max value is 2.
            int selectedIndex = 0;
            int index = 0;
            // One picker entry per day from the minimum up to the maximum date
            for (; !minDate.isAfter(dates.maxDate); minDate = minDate.plusDays(1)) {
                presenter.dates.add(minDate);
                if (today.equals(minDate)) {
                    // Today's entry shows the localized today label instead of a formatted date.
                    labels.add(presenter.getString(R.string.today));
                } else {
                    labels.add(DateFormats.formatWeekdayShortDate(minDate));
                }
                if (minDate.equals(dates.selectedDate)) {
                    selectedIndex = index;
                }
                index++;
            }
            NumberPicker picker = presenter.binding.picker;
            picker.setMinValue(0);
            // The range check guarantees min ≤ max, so labels has at least one entry and the max
            // value is never negative.
            picker.setMaxValue(labels.size() - 1);
            picker.setValue(selectedIndex);
            picker.setDisplayedValues(labels.toArray(new String[0]));
            // With wrapping off, the wheel stops at the first and last day instead of cycling.
            picker.setWrapSelectorWheel(false);
        } else {
            com.google.gson.internal.ErrorLogger.log("Date data is not valid. Should not happen!");
        }

        // Whether the time is shown in 24-hour form follows the device setting for this context.
        TimePickerAdapter.TimeValue value = new TimePickerAdapter.TimeValue(selectedDate.toLocalTime(), DateFormat.is24HourFormat(getContext()));
        timePresenter.updateView(value);
        // The validity flag is computed once here from the initial date and time.
        headerPresenter.bindText(new TextItemBinder.TextItemData(viewModel.title, getString(R.string.save), isSelectionValid()));
    }

    /**
     * Combines the wheel's date with the picker's time and returns false if either is null. Bounds
     * are inclusive, and either bound may be absent. The wheel limits only the day, so a listed
     * day can still fail here: with a minimum of 09:30 on the first listed day, choosing 09:00 on
     * that day returns false.
     */
    public final boolean isSelectionValid() {
        LocalDate date = datePresenter.getDate();
        LocalTime time = timePresenter.selectedTime();
        
        final LocalDateTime full;
        if (date != null && time != null) full = LocalDateTime.of(date, time);
        else full = null;

        if (full != null) {
            LocalDateTime minDate = viewModel.minDateTime;
            LocalDateTime maxDate = viewModel.maxDateTime;
            
            if (minDate != null && maxDate != null)
                return !full.isBefore(minDate) && !full.isAfter(maxDate);
            else if (minDate != null)
                return !full.isBefore(minDate);
            else if (maxDate != null)
                return !full.isAfter(maxDate);
            else return true;
        }
        return false;
    }
}
