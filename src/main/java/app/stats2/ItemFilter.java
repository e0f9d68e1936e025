/*
 * Choice between showing all items or only favorites; getName resolves the constant's string
 * resource through the given Context.
 */
package app.stats2;

import android.content.Context;

import anonymization.Named;

import net.dordaren.R;

public enum ItemFilter implements Named {
    ALL(R.string.all),
    FAVORITES(R.string.favorites);

    public final int labelRes;

    ItemFilter(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public String getName(Context context) {
        return context.getString(labelRes);
    }
}
