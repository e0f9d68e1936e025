package backup;

import android.content.Context;

import app.callback.Nameable;
import app.di2.AppPreferences;
import app.stats2.StatsPeriod;
import app.store.MoodItemType;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * One class serves several callback roles; only getName looks at type.
 */
public final class BackupMenuItem implements MenuItemView.OnCheckChangedListener, ComponentFactory, Nameable, MoodItemType.TitleResProvider, StatsPeriod.LabelProvider {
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
    public Object create(ComponentContainer container) {
        Set set = container.g(Qualified.unqualified(gg.d_2.class));
        // Lazily creates the shared registrar instance
        GlobalLibraryVersionRegistrar registrar = GlobalLibraryVersionRegistrar.b;
        if (registrar == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {
                // Read again under the lock, so two racing threads still end up with one instance.
                registrar = GlobalLibraryVersionRegistrar.b;
                if (registrar == null) {
                    registrar = new GlobalLibraryVersionRegistrar();
                    GlobalLibraryVersionRegistrar.b = registrar;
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
