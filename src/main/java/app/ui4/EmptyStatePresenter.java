/*
 * A BasePresenter over an image row binding whose state type holds no data.
 */
package app.ui4;

import ui.binding.ImageRowBinding;

public final class EmptyStatePresenter extends BasePresenter<ImageRowBinding, EmptyStatePresenter.EmptyState> {

    public static final class EmptyState {
    }
}
