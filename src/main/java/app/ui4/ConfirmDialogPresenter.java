package app.ui4;

import bindings.TakePictureBinding;

/**
 * The "take a picture of your meal" block of the AI header: a big take-picture card, the describe /
 * gallery / history option cards and the switch-to-manual link. It shows only for a state other
 * than EMPTY; while an analysis runs the option cards are disabled.
 */
public final class ConfirmDialogPresenter extends BasePresenter<TakePictureBinding, ConfirmDialogPresenter.ConfirmState> {
    /**
     * The header presenter, whose view receives the card and link clicks.
     */
    public ParentRef listener;
    /**
     * The describe, gallery and history option cards.
     */
    public TagCardAdapter options;

    /**
     * Whether the block shows, and whether the meal history card is offered (there is a history
     * to pick from).
     */
    public static final class ConfirmState {
        public static final ConfirmState EMPTY = new ConfirmState(false, false);
        public final boolean visible;
        public final boolean historyAvailable;

        public ConfirmState(boolean visible, boolean historyAvailable) {
            this.visible = visible;
            this.historyAvailable = historyAvailable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ConfirmState)) return false;
            ConfirmState that = (ConfirmState) o;
            return visible == that.visible && historyAvailable == that.historyAvailable;
        }

        @Override
        public int hashCode() {
            return (visible ? 2 : 0) + (historyAvailable ? 1 : 0);
        }
    }

    /**
     * Shows the block for the state, or hides it for EMPTY. While loading, the take-picture card
     * and the option cards take no taps.
     */
    public final void bindState(ConfirmState state, boolean loading) {
        setData(state);
        if (ConfirmState.EMPTY.equals(state)) {
            hide();
            return;
        }
        show();
        binding.takePictureCard.setEnabled(!loading);
        binding.switchToManual.setEnabled(!loading);
        options.bindState(new TagCardAdapter.CardState(true, false, !loading, state.historyAvailable));
    }
}
