/*
 * Multi-role object whose only state is type: it names itself for lists, supplies a fixed title,
 * builds Firebase's user-agent publisher component and stores the backup reminder choice when a
 * menu switch flips. Only getName reads type.
 */
package backup;

import android.content.Context;

import app.callback.Nameable;
import app.di2.AppPreferences;
import app.stats2.StatsPeriod;
import app.store.MoodItemType;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

import net.dordaren.R;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.custom_views.MenuItemView;

public final class BackupMenuItem implements MenuItemView.OnCheckChangedListener, ComponentFactory, Nameable, MoodItemType.TitleResProvider, StatsPeriod.LabelProvider {
    public final int type;

    public BackupMenuItem(int value) {
        type = value;
    }

    /**
     * Returns the same string whatever type is.
     */
    @Override
    public int getTitleResId() {
        MoodItemType moodItemType = MoodItemType.MOOD;
        return R.string.store_item_my_day_was_description;
    }

    /**
     * Type 2 gives the weight-tracking label. Every other value gives the plural for twelve weeks,
     * where 12 both picks the plural form and fills in the number.
     */
    @Override
    public String getName(Context context) {
        switch (type) {
            case 2:
                return context.getString(R.string.track_weight);
            default:
                return context.getResources().getQuantityString(R.plurals.last_number_weeks, 12, 12);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Firebase's user-agent publisher, built from the library versions in the container and
        // the shared version registrar.
        return DefaultUserAgentPublisher.component().getFactory().create(container);
    }

    /**
     * Stores the inverse of the switch: turning it on writes false to backupReminderDontShowAgain,
     * and turning it off writes true.
     */
    @Override
    public void onCheckedChanged(boolean value) {
        int defaultId = BackupActivity.DEFAULT_ID;
        AppPreferences.write(AppPreferences.backupReminderDontShowAgain, !value);
    }
}
