/*
 * Adds date selection and a getter for top-bar data to fragment navigation.
 */
package app.ui2;

import java.time.LocalDate;

import net.dordaren.view.entities.top_bar.TopBarData;

public interface TopBarHost extends FragmentNavigator {
    void onDateSelected(LocalDate localDate);

    TopBarData getTopBarData();
}
