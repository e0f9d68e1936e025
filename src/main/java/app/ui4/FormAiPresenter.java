package app.ui4;

import app.navigation.PortionValuePickerSheet;
import app.ui.state.TagGroupState;
import fasting.FastingState;
import net.dordaren.view.activities.FormAiActivity;

public final class FormAiPresenter extends FastingState {
    public FormAiActivity activity;
    public TagGroupState viewModel;
    public PortionValuePickerSheet repository;

    /**
     * The constructor leaves all three public fields null. They must be assigned before they are
     * used.
     */
    public FormAiPresenter() {
        super(0);
    }

    public static final class FormAiState {
    }
}
