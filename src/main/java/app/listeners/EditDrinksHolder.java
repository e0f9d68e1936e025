/*
 * Keeps a reference to one EditDrinksActivity for code that needs to reach it.
 */
package app.listeners;

import net.dordaren.view.activities.EditDrinksActivity;

public final class EditDrinksHolder {
    public final EditDrinksActivity activity;

    public EditDrinksHolder(EditDrinksActivity activity) {
        this.activity = activity;
    }
}
