/*
 * Opens the tag statistics detail screen once the tag's group is known. The tag, color, period
 * and, when present, form group are passed as Intent extras.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;

import org.parceler.Parcels;
import app.callback.ResultListener;
import app.stats2.StatsPeriod;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;

public final class TagStatsOpenHandler implements ResultListener {
    public final Context context;
    public final Tag tag;
    public final StatsPeriod period;

    public TagStatsOpenHandler(Context context, Tag tag, StatsPeriod period) {
        this.context = context;
        this.tag = tag;
        this.period = period;
    }

    @Override
    public final void onResult(Object result) {
        // A null group is allowed. It switches the color to the theme default and leaves out the
        // form group extra.
        TagGroup tagGroup = (TagGroup) result;
        Context context2 = this.context;
        Intent intent = new Intent(this.context, TagStatsDetailActivity.class);
        // The tag is wrapped with Parceler so it can travel in the Intent.
        intent.putExtra("ENTITY", Parcels.wrap(tag));
        intent.putExtra("COLOR", tagGroup == null ? ThemeColors.getDefault() : tagGroup.getColor());
        intent.putExtra("PERIOD", period);
        // FORM_GROUP is added only when a group was found, so the receiver must handle its
        // absence.
        if (tagGroup != null) {
            intent.putExtra("FORM_GROUP", tagGroup.getFormGroup());
        }
        context2.startActivity(intent);
    }
}
