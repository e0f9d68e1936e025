/*
 * Shows a PIN-protected menu of attribution entries: two items open links through LinkOpener with
 * keys 5 and 6, and one starts the open-source licenses screen from the Play services licenses
 * library. createBinding inflates the layout and checks each required child, and onCreate then
 * wires the header's back action and the three items through the inherited binding field before
 * adding bottom dividers.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.listeners.PinProtectedActivity;
import ui.binding.SettingsMenuBinding;
import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;
import app.util2.LinkOpener;
import app.util2.MenuItemStyler;
import com.google.android.gms.oss.licenses.v2.OssLicensesMenuActivity;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class AttributionsActivity extends PinProtectedActivity {
    public static final int NO_VALUE = 0;
    @Override
    public final String getScreenName() {
        return "AttributionsActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs first so the inherited binding is set before the casts below; menuItem2 is wired to
        // the licenses screen and menuItem3 to the second link, out of numeric order.
        super.onCreate(savedInstanceState);
        ((SettingsMenuBinding) binding).header.setBackClickListener(() -> onBackPressed());
        ((SettingsMenuBinding) binding).menuItem1.setOnClickListener(this::onFreepikClick);
        ((SettingsMenuBinding) binding).menuItem3.setOnClickListener(this::onUnsplashClick);
        ((SettingsMenuBinding) binding).menuItem2.setOnClickListener(this::onLibrariesClick);
        // Runs after the listeners are attached and adds a bottom divider under the items in the
        // binding's layout.
        MenuItemStyler.addBottomDividers(((SettingsMenuBinding) binding).layout);
    }

    private void onFreepikClick(View view) {
        // The only difference from the other link handler is the key passed to LinkOpener, 5 here
        // and 6 there.
        LinkOpener.openLink(5, this);
    }

    private void onUnsplashClick(View view) {
        LinkOpener.openLink(6, this);
    }

    private void onLibrariesClick(View view) {
        // Opens the library's generated license list on top of this screen without finishing it.
        startActivity(new Intent(this, OssLicensesMenuActivity.class));
    }

    // Binds the inflated layout; a missing child view is reported by its resource name.
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; the root is later cast to LinearLayout, so the layout's root
        // must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_attirbutions, null, false);
        // missingId is set before each lookup, so when a lookup returns null it names exactly that
        // view; checks run in a fixed order and the first missing view is the one reported.
        int missingId = R.id.container;
        LinearLayout container = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.container);
        if (container != null) {
            missingId = R.id.header;
            HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
            if (header != null) {
                missingId = R.id.item_freepik;
                MenuItemView itemFreepik = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_freepik);
                if (itemFreepik != null) {
                    missingId = R.id.item_libraries;
                    MenuItemView itemLibraries = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_libraries);
                    if (itemLibraries != null) {
                        missingId = R.id.item_unsplash;
                        MenuItemView itemUnsplash = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_unsplash);
                        if (itemUnsplash != null) {
                            return new SettingsMenuBinding((LinearLayout) view, container, header, itemFreepik,
                                    itemLibraries, itemUnsplash);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the failing id for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
