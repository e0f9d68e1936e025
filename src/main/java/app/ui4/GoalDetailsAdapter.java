package app.ui4;

import ui.binding.TextPairBinding;

public final class GoalDetailsAdapter extends BasePresenter<TextPairBinding, GoalDetailsAdapter.HeaderState> {

    public static final class HeaderState {
        /**
         * Shared empty header state with an empty, non-null title.
         */
        public static final HeaderState EMPTY = new HeaderState("");
        public final String title;

        public HeaderState(String str) {
            this.title = str;
        }
    }

    /**
     * Puts a newly built header row in its starting state: both texts hidden until an entry's
     * time is bound.
     */
    public final void init() {
        this.binding.textFirst.setVisibility(8);
        this.binding.textSecond.setVisibility(8);
    }
}
