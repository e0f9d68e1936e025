/*
 * Adds nothing to BasePresenter; its Void data type carries no state.
 */
package app.ui4;

import ui.binding.CardContainerBinding;

public final class SimpleAdapter extends BasePresenter<CardContainerBinding, Void> {
}
