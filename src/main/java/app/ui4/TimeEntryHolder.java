package app.ui4;

import android.view.View;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import app.listeners.ActivityClickListener;
import app.listeners.MultiClickListener;
import app.listeners.NavigationClickListener2;
import app.listeners.SettingsClickListener2;
import app.util2.DateFormats;
import net.dordaren.R;
import ui.binding.DialogBinding;

/**
 * The header of the entry forms: the entry's date and time, with the close and save buttons.
 */
public final class TimeEntryHolder extends BasePresenter<DialogBinding, TimeEntryHolder.TimeEntryModel> {
    public final TimeEntryListener listener;

    public interface TimeEntryListener {
        /** The time was tapped. */
        void onTimeClick();

        void onCloseClick();

        /** The save button was tapped. */
        void onPrimaryAction();

        /** The date was tapped. */
        void onSecondaryAction();
    }

    /**
     * The date and time shown, whether the entry has unsaved changes (which enables saving) and
     * whether the time is shown on the 24-hour clock whatever the device setting.
     */
    public static final class TimeEntryModel {
        public static final TimeEntryModel DEFAULT = new TimeEntryModel(null, null, false, false);

        public final LocalDate date;
        public final LocalTime time;
        public final boolean changed;
        public final boolean use24Hour;

        public TimeEntryModel(LocalDate date, LocalTime time, boolean changed, boolean use24Hour) {
            this.date = date;
            this.time = time;
            this.changed = changed;
            this.use24Hour = use24Hour;
        }
    }

    public TimeEntryHolder(TimeEntryListener listener) {
        this.listener = listener;
    }

    /** Takes the header's views and wires each to its listener method. */
    public final void initViews(DialogBinding binding) {
        this.binding = binding;
        binding.container.setOnClickListener(new NavigationClickListener2(5, this));
        binding.title.setOnClickListener(new SettingsClickListener2(6, this));
        binding.closeButton.setOnClickListener(new ActivityClickListener(3, this));
        binding.saveButton.setOnClickListener(new MultiClickListener(5, this));
        binding.saveButton.setEnabled(false);
    }

    /** Shows the date and time; the save button works only with unsaved changes. */
    public final void setState(TimeEntryModel model) {
        setData(model);
        StringBuilder text = new StringBuilder();
        if (model.date != null) {
            text.append(DateFormats.formatRelativeDay(getContext(), model.date));
        }
        if (model.time != null) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(model.use24Hour ? model.time.format(DateTimeFormatter.ofPattern("HH:mm"))
                    : DateFormats.formatTime(getContext(), model.time));
        }
        binding.title.setText(text);
        binding.saveButton.setEnabled(model.changed);
        binding.saveButton.setAlpha(model.changed ? 1.0f : 0.5f);
    }

    /**
     * Follows the list below the header: once it is scrolled, the header takes the raised colour
     * of the status bar and casts its shadow; at the top it blends into the page again.
     */
    public final void setScrolled(boolean scrolled) {
        int colorRes = scrolled ? R.color.foreground_element : R.color.background_element;
        binding.rootView.setBackgroundColor(getContext().getColor(colorRes));
        binding.shadow.setVisibility(scrolled ? View.VISIBLE : View.GONE);
    }
}
