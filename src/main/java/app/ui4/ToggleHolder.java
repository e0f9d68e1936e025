package app.ui4;

import android.view.View;

import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher2;
import app.util2.ThemeColors;
import net.dordaren.R;
import ui.binding.SaveButtonBinding;

/**
 * The save button of the entry forms. It is active only while the entry has unsaved changes.
 */
public final class ToggleHolder extends BasePresenter<SaveButtonBinding, ToggleHolder.ToggleModel> {
    public final ToggleListener listener;

    public interface ToggleListener {
        void onSaveClicked();
    }

    /** Whether the entry has unsaved changes. It is also the save row of the form's list. */
    public static final class ToggleModel {
        public final boolean changed;

        public ToggleModel(boolean changed) {
            this.changed = changed;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ToggleModel && ((ToggleModel) obj).changed == changed;
        }

        @Override
        public int hashCode() {
            return changed ? 1 : 0;
        }
    }

    public ToggleHolder(ToggleListener listener) {
        this.listener = listener;
    }

    /** Takes the button's views; both the bar and the button save. */
    public final void initViews(SaveButtonBinding binding) {
        this.binding = binding;
        binding.rootView.setOnClickListener(new ClickDispatcher(6, this));
        binding.saveButton.setOnClickListener(new ClickDispatcher2(3, this));
        setState(new ToggleModel(false));
    }

    /**
     * Without changes the button is inactive and grey; with changes it is activated and takes the
     * theme colour. It stays clickable either way: the forms read the activated state to decide
     * whether a tap saves.
     */
    public final void setState(ToggleModel model) {
        setData(model);
        boolean changed = model.changed;
        binding.rootView.setActivated(changed);
        binding.saveButton.setActivated(changed);
        int color = getContext().getColor(changed ? ThemeColors.current().colorRes : R.color.gray);
        binding.saveIcon.setColorFilter(color);
        binding.saveButton.setAlpha(changed ? 1.0f : 0.5f);
        binding.getRoot().setVisibility(View.VISIBLE);
    }
}
