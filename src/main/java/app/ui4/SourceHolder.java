/*
 * Holds only a fixed reference to its owning MacroPresenter.
 */
package app.ui4;

public final class SourceHolder {
    public final MacroPresenter owner;

    public SourceHolder(MacroPresenter macroPresenter) {
        this.owner = macroPresenter;
    }
}
