package app.ui4;

import app.navigation.PortionValuePickerSheet;
import app.ui.state.TagGroupState;
import net.dordaren.view.activities.FormAiActivity;

/**
 * The portions picker of the AI entry form: the sheet, its view model and the activity that gets
 * the picked portions.
 */
public final class FormAiPresenter {
    public FormAiActivity activity;
    public TagGroupState viewModel;
    public PortionValuePickerSheet sheet;
    /**
     * Set when the picker is about to open; the sheet is shown only while it is set.
     */
    public PortionsData data;

    /**
     * The constructor leaves all three public fields null. They must be assigned before they are
     * used.
     */
    public FormAiPresenter() {
    }

    /**
     * Marks an open portions picker.
     */
    public static final class PortionsData {
    }
}
