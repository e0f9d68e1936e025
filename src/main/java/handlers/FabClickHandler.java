package handlers;

import android.view.View;

import app.ui4.QuickMenuPresenter;

/**
 * The main screen's floating button: opens or closes the quick menu.
 */
public final class FabClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FabClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((QuickMenuPresenter) this.target).toggle();
    }
}
