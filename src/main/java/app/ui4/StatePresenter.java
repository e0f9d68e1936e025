package app.ui4;

import ui.binding.PlusTagItemBinding;

public final class StatePresenter extends BasePresenter<PlusTagItemBinding, StatePresenter.StateData> {

    /**
     * There is no equals override and no EMPTY constant. Two instances with the same color are
     * distinct.
     */
    public static final class StateData {
        public int color;
    }
}
