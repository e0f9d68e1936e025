package controllers;

import java.time.LocalDate;

import ui.binding.ListWithFabBinding;

/**
 * The quick sheet of a day's detail screen, under the names that screen uses.
 */
public class BottomSheetController extends QuickSheet {

    public BottomSheetController(ListWithFabBinding binding, SectionController itemSource, SectionController listener,
                                 SectionController host, boolean expanded, boolean showSummary, LocalDate date,
                                 boolean showWeight, boolean showGroups, boolean showDrinks, boolean showFasting) {
        super(binding, itemSource, listener, host, expanded, showSummary, date, showWeight, showGroups, showDrinks,
                showFasting);
    }

    /** Closes an open sheet; returns whether back was used for that. */
    public boolean consumeBackPress() {
        return handleBackPress();
    }

    /** Shows the sheet open or closed, its items loaded again when open. */
    public void refresh(boolean expanded) {
        setExpanded(expanded);
    }
}
