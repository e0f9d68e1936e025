package app.listeners;

import android.view.View;

import app.navigation.DrinksSheet;
import app.ui4.DateTimeSection;

/**
 * Click listener of the drinks sheet's header. kind picks the button; 3 is the delete button,
 * shown only for a saved entry, whose target is the header's DateTimeSection.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SectionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3: asks the sheet's host to delete the entry (result 5); the sheet stays open until
     * the host closes it.
     */
    @Override
    public void onClick(View view) {
        DateTimeSection section = (DateTimeSection) target;
        ((DrinksSheet) section.listener.owner.imageLoader.source).sendResult(5, false);
    }
}
