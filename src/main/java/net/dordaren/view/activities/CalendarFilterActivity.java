/*
 * Shows a PIN-protected list of calendar filter options. The adapter starts with empty data; on
 * each resume dataSource.loadEntriesFor runs with filterConstraint, and the result list goes to
 * dataSource.openScreen inside a CalendarFilterResultCallback. The first visible row is stored in
 * AppPreferences in onDestroy and read back into scrollPosition in onCreate; CalendarActivity
 * stores -1 there when it finishes. Extras and saved state use the same keys as CalendarActivity.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.CalendarFilterAdapter;

import app.listeners.PinProtectedActivity;

import app.callback.ResultListener;

import databinding.CalendarFilterBinding;

import app.di2.AppPreferences;
import app.di2.Modules;

import app.ui.binding.UtilsHelper;

import java.util.Collections;
import java.util.List;

import androidx.viewbinding.ViewBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import org.parceler.Parcels;

import app.core2.UiNavigator;

public class CalendarFilterActivity extends PinProtectedActivity {

    public CalendarFilterAdapter filterAdapter;
    public UiNavigator dataSource;
    public LinearLayoutManager layoutManager;
    public int scrollPosition;
    public Object filterConstraint;
    /**
     * Null when the extra is missing, since no default is given here, unlike CalendarActivity;
     * onScreenReady then falls back to "main".
     */
    public String sourceTag;

    @Override
    public final void handleIntentExtras(Bundle intentExtras) {
        filterConstraint = Parcels.unwrap(intentExtras.getParcelable("CALENDAR_FILTER_CONSTRAINT"));
        sourceTag = intentExtras.getString("CALENDAR_FILTER_SOURCE_TAG");
    }

    @Override
    public final void onScreenReady() {
        // Logs the missing tag but carries on with the default, so the screen still works.
        if (sourceTag == null) {
            com.google.gson.internal.ErrorLogger.log("Source tag is not defined. Should not happen!");
            sourceTag = "main";
        }
    }

    @Override
    public final String getScreenName() {
        return "CalendarFilterActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalendarFilterAdapter adapter = new CalendarFilterAdapter();
        // Empty placeholders so the adapter can bind before any result arrives.
        adapter.highlightCounts = Collections.EMPTY_MAP;
        adapter.items = Collections.EMPTY_LIST;
        adapter.inflater = LayoutInflater.from(this);
        adapter.activity = this;
        filterAdapter = adapter;
        ((CalendarFilterBinding) binding).recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        ((CalendarFilterBinding) binding).recyclerView.setLayoutManager(layoutManager);
        // May be -1 after CalendarActivity has finished, or a row index stored by this screen's
        // last onDestroy.
        scrollPosition = AppPreferences.read(AppPreferences.calendarFilterScreenLastScrolledPosition);

        dataSource = Modules.get(UiNavigator.class);

        ((CalendarFilterBinding) binding).header.setBackClickListener(() -> onBackPressed());
    }

    @Override
    public final void onDestroy() {
        // Stored on every destroy, rotation included, so the next instance reads the last visible
        // row.
        AppPreferences.write(AppPreferences.calendarFilterScreenLastScrolledPosition, layoutManager.findFirstVisibleItemPosition());
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requested on each resume, so the list is rebuilt after returning from another screen.
        dataSource.loadEntriesFor(filterConstraint, new CalendarFilterLoadCallback(this) {
            @Override
            public final void onResult(Object result) {
                List items = (List) result;
                // Inside the anonymous callback, this means the callback, so the activity's field
                // is reached through CalendarFilterActivity.this.
                CalendarFilterActivity.this.dataSource.openScreen(new CalendarFilterResultCallback(this, items));
            }
        });
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("CALENDAR_FILTER_CONSTRAINT", Parcels.wrap(filterConstraint));
        outState.putString("CALENDAR_FILTER_SOURCE_TAG", sourceTag);
    }

    // Binds the inflated layout; a missing child view is reported by its resource name.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_calendar_filter, null, false);
        // Same first-missing-view pattern: the header is checked first, then the list.
        int missingId = R.id.header;
        HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
        if (header != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view, R.id.recycler_view);
            if (recyclerView != null) {
                // The root is cast to RelativeLayout, so the layout's root must be one.
                return new CalendarFilterBinding((RelativeLayout) view, header, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
