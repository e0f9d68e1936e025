/*
 * Pairs a MacroPresenter with an index; both are fixed once constructed.
 */
package app.ui4;

public final class ItemPosition {
    public final int index;
    public final MacroPresenter node;

    public ItemPosition(MacroPresenter macroPresenter, int i) {
        this.node = macroPresenter;
        this.index = i;
    }
}
