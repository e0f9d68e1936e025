/*
 * Shows a list of journal-page toggles built with MenuAdapter, with their state loaded through
 * PreferencesView. onResume registers with the presenter and loads status into a
 * JournalPageListCallback, and onPause unregisters. Toggling a row writes the new value and logs
 * an analytics event. Both the goals row and the footer leave the screen with result code 109.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui3.MenuAdapter;
import app.ui3.EditJournalMenuListener;

import app.analytics.ErrorReporter;

import bindings.ActivityEditJournalPageBinding;

import ui.CallbackAdapter;

import anonymization.Refreshable;

import app.di2.Modules;

import java.util.Collections;

import app.callbacks.PreferencesView;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import app.listeners.JournalPageListCallback;
import app.listeners.PinProtectedActivity;

/**
 * Toggle list backed by PreferencesView (JournalPagePresenter). Status reloads on every resume and refresh.
 */
public class EditJournalPageActivity extends PinProtectedActivity implements Refreshable, MenuAdapter.MenuItemListener {
    public PreferencesView presenter;
    public MenuAdapter adapter;

    @Override
    public final String getScreenName() {
        return "EditJournalPageActivity";
    }

    @Override
    public final void onItemChecked(String id, boolean isChecked) {
        // The logged name is the item id plus a suffix taken from isChecked; for example, id
        // "sleep" with isChecked true logs "sleep_enabled".
        presenter.setReminderEnabled(id, !isChecked);

        com.google.gson.internal.SingleParamEventLogger.log("analytics_name", id.concat(isChecked ? "_enabled" : "_disabled"),
                "edit_journal_enabled_changed");
    }

    /** The list's footer button: the same exit as the open-goals row. */
    @Override
    public final void onCancel() {
        onOpenGoalsClicked();
    }

    public final void onOpenGoalsClicked() {
        ErrorReporter.logEvent("edit_journal_open_goals_clicked");
        // The caller receives result code 109 before this activity finishes.
        setResult(109);
        finish();
    }

    @Override
    public final void onRefresh() {
        presenter.loadStatus(this, new JournalPageListCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = Modules.get(PreferencesView.class);

        ((ActivityEditJournalPageBinding) binding).header.setBackClickListener(new CallbackAdapter(this));

        // The adapter starts with an empty item list and a layout inflater. Its listener is given
        // both the adapter and this activity, so row events reach onItemChecked and onCancel.
        MenuAdapter menuAdapter = new MenuAdapter();
        menuAdapter.items = Collections.emptyList();
        menuAdapter.inflater = LayoutInflater.from(this);
        menuAdapter.listener = new EditJournalMenuListener(menuAdapter, this);
        adapter = menuAdapter;

        ((ActivityEditJournalPageBinding) binding).recyclerView.setAdapter(menuAdapter);
        ((ActivityEditJournalPageBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public final void onPause() {
        // Paired with register in onResume, so the presenter holds this activity only while it is
        // resumed.
        presenter.unregister(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.register(this);
        presenter.loadStatus(this, new JournalPageListCallback(this));
    }

    @Override
    public final ViewBinding createBinding() {
        // missingId names whichever of header or recycler_view was being looked up when the lookup
        // returned null.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_journal_page, null, false);
        int missingId = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
        if (header != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                return new ActivityEditJournalPageBinding((LinearLayout) view, header, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
