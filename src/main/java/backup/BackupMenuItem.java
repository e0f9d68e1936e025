package backup;

import android.content.Context;

import app.callback.Nameable;
import app.di2.AppPreferences;
import app.stats2.StatsPeriod;
import app.store.MoodItemType;

import java.util.Set;

import net.dordaren.R;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * One class serves several callback roles; only getName looks at type.
 */
public final class BackupMenuItem implements MenuItemView.OnCheckChangedListener, ze.d_2, Nameable, MoodItemType.TitleResProvider, StatsPeriod.LabelProvider {
    public final int type;

    public BackupMenuItem(int value) {
        type = value;
    }

    @Override
    public int getTitleResId() {
        MoodItemType moodItemType = MoodItemType.MOOD;
        return R.string.store_item_my_day_was_description;
    }

    @Override
    public String getName(Context context) {
        switch (type) {
            case 2:
                return context.getString(R.string.track_weight);
            default:
                // 12 is passed twice: once to pick the plural form and once as the format
                // argument, giving the text for twelve weeks.
                return context.getResources().getQuantityString(R.plurals.last_number_weeks, 12, 12);
        }
    }

    @Override
    public Object h(ze.r_2 container) {
        Set set = container.g(ze.q_2.a(gg.d_2.class));
        // Lazily creates the shared registrar instance
        gg.c_2 registrar = gg.c_2.b;
        if (registrar == null) {
            synchronized (gg.c_2.class) {
                // Read again under the lock, so two racing threads still end up with one instance.
                registrar = gg.c_2.b;
                if (registrar == null) {
                    registrar = new gg.c_2();
                    gg.c_2.b = registrar;
                }
            }
        }
        return new gg.b_2(set, registrar);
    }

    @Override
    public void onCheckedChanged(boolean value) {
        // Stores the inverse: checking the item turns the "don't show again" preference off.
        int defaultId = BackupActivity.DEFAULT_ID;
        AppPreferences.write(AppPreferences.backupReminderDontShowAgain, !value);
    }
}
