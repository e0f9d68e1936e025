/*
 * When a category is picked in a list dialog on the debug screen, opens SelectIconActivity.
 * Position i chooses the ColorModeEnum sent as ICON_CATEGORY. Icon id 2, the default theme colour
 * and DEBUG_ICON_IDS true are sent along with it. i must lie within ColorModeEnum.values() or the
 * array index throws.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import net.dordaren.data.entities.IconCatalog;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.SelectIconActivity;

import dialogs.AppDialog;
import app.store.ColorModeEnum;
import app.util2.ThemeColors;

public final class IconCategoryCallback implements AppDialog.ListCallback {
    public final DebugActivity activity;

    public IconCategoryCallback(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int i) {
        Context context;
        Intent intent = new Intent(context = activity, SelectIconActivity.class);
        intent.putExtra("ICON_CATEGORY", ColorModeEnum.values()[i]);
        HashMap hashMap = IconCatalog.iconResources;
        intent.putExtra("DIRTY_ICON_ID", 2);
        intent.putExtra("COLOR", ThemeColors.getDefault());
        intent.putExtra("DEBUG_ICON_IDS", true);
        context.startActivity(intent);
    }
}
