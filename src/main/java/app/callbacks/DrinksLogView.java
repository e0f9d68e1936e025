/*
 * Contract for loading the drinks logged on one date for the drinks log screen, with the result
 * delivered through the listener.
 */
package app.callbacks;

import java.time.LocalDate;

import app.base.Presenter;
import app.listeners.DrinksLogResultListener;
import net.dordaren.view.activities.DrinksLogActivity;

public interface DrinksLogView extends Presenter {
    void loadDrinks(DrinksLogActivity activity, LocalDate date, DrinksLogResultListener listener);
}
