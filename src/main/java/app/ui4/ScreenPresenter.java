/*
 * A card presenter with no model, holding only a data source callback.
 */
package app.ui4;

import app.listeners.MultiActionCallback2;

import ui.binding.CardLayoutBinding;

public final class ScreenPresenter extends BasePresenter<CardLayoutBinding, Void> {
    public MultiActionCallback2 dataSource;
}
