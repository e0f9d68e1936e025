/*
 * Bundles three unrelated callbacks over an owner and an argument whose types depend on which
 * interface method is called. onAction opens a tag-group sort sheet, load fetches one day's weight
 * entry from the database, and refresh runs a runnable and then restarts onboarding. Each method
 * casts owner and argument without checking, so an instance must only be used through the method
 * that matches the pair it was built with.
 */
package app.listeners;

import android.content.Intent;

import java.time.LocalDate;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.callback.Refreshable;
import app.core2.AppDatabaseAccess;
import app.data.store.WeightEntryRecord;
import app.journal.StatsOverviewFragment;
import app.navigation.TagGroupSortSheet;
import app.ui3.StatsOverviewAdapter;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.OnboardingActivity;

public final class MultiCallback2 implements Refreshable, ActionCallback, Loader {
    public final Object owner;
    public final Object argument;

    public MultiCallback2(Object owner, Object arg) {
        this.owner = owner;
        this.argument = arg;
    }

    @Override // app.callback.ActionCallback
    public void onAction() {
        StatsOverviewAdapter.TagGroupViewHolder holder = (StatsOverviewAdapter.TagGroupViewHolder) owner;
        TagGroupWithTags tagGroupWithTags = (TagGroupWithTags) argument;
        StatsOverviewFragment fragment = holder.listener;
        // The group is placed on the fragment's view model first; the sheet itself receives only
        // the request code and the fragment.
        fragment.viewModel.tagGroup = tagGroupWithTags;
        new TagGroupSortSheet().showInFragment(1024, fragment);
    }

    @Override // app.callback.Loader
    public Object load() {
        AppDatabaseAccess database = (AppDatabaseAccess) owner;
        LocalDate date = (LocalDate) argument;
        // The date is split into year, month and day; getMonthValue is 1-based, so a date in March
        // passes 3.
        WeightEntryRecord record = database.database.weightEntryDao().getByDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        // A day with no record returns null instead of throwing.
        if (record == null) {
            return null;
        }
        return record.toWeightEntry();
    }

    @Override // app.callback.Refreshable
    public void refresh() {
        DebugActivity.DialogCallback callback = (DebugActivity.DialogCallback) owner;
        Runnable runnable = (Runnable) argument;
        // The runnable runs synchronously before onboarding is launched and the debug screen
        // finishes.
        runnable.run();
        DebugActivity debugActivity = callback.activity;
        Intent intent = new Intent(debugActivity, OnboardingActivity.class);
        intent.setFlags(268468224);
        debugActivity.startActivity(intent);
        debugActivity.finish();
    }
}
