/*
 * Lets a caller ask for a fragment to be shown, with a boolean option.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
    void showFragment(Fragment fragment, Boolean bool);
}
