/*
 * Holds one TextScalePresenter reference, fixed at construction and never reassigned.
 */
package app.ui4;

public final class ParentRef {
    public final TextScalePresenter presenter;

    public ParentRef(TextScalePresenter textScalePresenter) {
        this.presenter = textScalePresenter;
    }
}
