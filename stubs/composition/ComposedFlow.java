/*
 * Stand-in for the composed content of the open-source licences activity of Google's
 * play-services-oss-licenses, which no package registry serves (its screen is written in Compose
 * with the library's own composables). It builds the same screen from plain views: the list of
 * libraries, each opening its licence text, or a message when the app carries no licence data.
 */
package composition;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.setup.AssetRow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;

public final class ComposedFlow {
    /** Key and tracking flag of the composition this content stands for. */
    public final int key;
    public final boolean tracked;
    public final AssetRow screen;

    public ComposedFlow(int key, boolean tracked, AssetRow screen) {
        this.key = key;
        this.tracked = tracked;
        this.screen = screen;
    }

    /** Builds the screen's view: the library list, or a message when there is nothing to list. */
    public View createView(Context context) {
        if (screen.title != null && context instanceof Activity) {
            ((Activity) context).setTitle(screen.title);
        }
        List<String[]> licenses = new ArrayList<>();
        if (screen.hasLicenses) {
            try {
                licenses = screen.readLicenses(context);
            } catch (IOException e) {
                licenses = new ArrayList<>();
            }
        }
        if (licenses.isEmpty()) {
            TextView message = new TextView(context);
            message.setText(R.string.no_licenses_available);
            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            message.setPadding(padding, padding, padding, padding);
            return message;
        }
        List<String> names = new ArrayList<>();
        for (String[] license : licenses) {
            names.add(license[0]);
        }
        final List<String[]> entries = licenses;
        ListView list = new ListView(context);
        list.setId(R.id.license_list);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // A tap shows that library's licence text; the dialog scrolls long texts.
        list.setOnItemClickListener((parent, view, position, id) -> new AlertDialog.Builder(context)
                .setTitle(entries.get(position)[0])
                .setMessage(entries.get(position)[1])
                .setPositiveButton(android.R.string.ok, null)
                .show());
        return list;
    }
}
