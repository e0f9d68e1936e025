/*
 * Shows a drink list that can be reordered by dragging, with a search bar above it. onCreate gets
 * EditDrinksView from Modules and wires the header, the TextInputAdapter search input and a
 * DrinkListController that owns the DragListView and its DrinksAdapter. paramValue is the key
 * passed to both drink loading and suggestion lookup. Registration with the view model lasts from
 * onResume to onPause. onDestroy hides the keyboard and detaches the keyboard watcher's layout
 * listener before the superclass tears down.
 */
package net.dordaren.view.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.woxthebox.draglistview.DragListView;

import adapters.DrinksAdapter;

import app.analytics.ErrorReporter;

import bindings.ActivityEditDrinksBinding;
import ui.binding.SearchBarBinding;

import anonymization.Refreshable;

import controllers.DrinkAdapterListener;
import controllers.DrinkDragListener;
import controllers.DrinkListController;

import app.di2.Modules;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.model2.KeyboardHelper;
import keyboard.KeyboardVisibilityWatcher;

import app.callbacks.EditDrinksView;
import app.ui4.TextInputAdapter;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import app.listeners.DrinkListCallback;
import app.ui4.DrinkRowListener;
import app.listeners.EditDrinksCallback;
import app.listeners.ActionCallback2;
import app.listeners.PinProtectedActivity;

import app.util2.DrawableUtils;

/**
 * Drink list with drag-to-reorder and search. Data and suggestions reload on every resume and on
 * onRefresh().
 */
public class EditDrinksActivity extends PinProtectedActivity implements Refreshable {
    /**
     * Read from the "PARAM_1" extra; Bundle.getString returns null when the extra is absent, and
     * that null is passed on unchanged to the view model.
     */
    public String paramValue;
    /**
     * Falls back to "n/a" when no "SOURCE" extra is present; it is sent as "source" with the
     * drinks_settings_opened analytics event.
     */
    public String source;

    public EditDrinksView viewModel;
    public DrinkListController dragListController;
    public TextInputAdapter searchController;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        paramValue = extras.getString("PARAM_1");
        this.source = extras.getString("SOURCE", "n/a");
    }

    @Override
    public final String getScreenName() {
        return "EditDrinksActivity";
    }

    public final void loadDrinks() {
        // The list goes through a DrinkListCallback tied to this activity, while suggestions are
        // bound to the search controller directly. Both calls use the same paramValue.
        viewModel.loadDrinks(this, paramValue, new DrinkListCallback(this));
        searchController.bindData(viewModel.getSearchSuggestions(this, paramValue));
    }

    @Override
    public final void onRefresh() {
        loadDrinks();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set here, because onResume calls loadDrinks and register on it right after
        // onCreate.
        viewModel = Modules.get(EditDrinksView.class);

        ((ActivityEditDrinksBinding) binding).header.setBackClickListener(new ActionCallback2(0, this));

        EditDrinksCallback searchListener = new EditDrinksCallback(this);
        searchController = new TextInputAdapter(this, searchListener);
        // onPause and onDestroy read searchController.keyboardHelper, so the controller has to
        // exist for the whole lifetime after onCreate.
        searchController.bindView(((ActivityEditDrinksBinding) binding).layoutSearch);

        DrinkRowListener rowListener = new DrinkRowListener(this);
        // The controller is the hub for list events. The row listener is stored on it, and both
        // the adapter listener and the drag listener are built around it.
        DrinkListController listController = new DrinkListController();
        listController.listener = rowListener;
        this.dragListController = listController;

        DragListView dragListView = ((ActivityEditDrinksBinding) binding).recyclerView;
        listController.dragListView = dragListView;
        dragListView.setLayoutManager(new LinearLayoutManager(dragListView.getContext()));
        Context context = listController.dragListView.getContext();
        DrinkAdapterListener adapterListener = new DrinkAdapterListener(listController);
        // The adapter is assigned to the controller inside the same expression, so
        // setDragListCallback two lines down can pass listController.adapter.
        dragListView.setAdapter(listController.adapter = new DrinksAdapter(context, adapterListener), false);
        dragListView.setCanDragHorizontally(false);
        // The same DrinksAdapter instance is both the data adapter and the drag callback.
        dragListView.setDragListCallback(listController.adapter);
        dragListView.setDragListListener(new DrinkDragListener(listController));
        // Resource dimensions are converted to pixels. Left and right padding use page_margin and
        // bottom padding uses normal_margin; with clipToPadding off, rows scroll through the
        // padded area instead of being cut at it.
        int pageMargin = DrawableUtils.getDimensionPixels(R.dimen.page_margin, listController.dragListView.getContext());
        int normalMargin = DrawableUtils.getDimensionPixels(R.dimen.normal_margin, listController.dragListView.getContext());
        dragListView.getRecyclerView().setPadding(pageMargin, 0, pageMargin, normalMargin);
        dragListView.getRecyclerView().setClipToPadding(false);

        Bundle extras = new Bundle();
        extras.putString("source", this.source);
        ErrorReporter.logEvent(extras, "drinks_settings_opened");
    }

    @Override
    public final void onDestroy() {
        KeyboardHelper keyboardHelper = this.searchController.keyboardHelper;
        keyboardHelper.hideKeyboard();

        // Unregister the keyboard visibility listener from the content root
        KeyboardVisibilityWatcher unregistrar = keyboardHelper.visibilityWatcher;
        // Both targets are held weakly and may already be collected. The listener is removed only
        // when the activity and the listener are both still reachable.
        Reference activityRef = (WeakReference) unregistrar.activityRef;
        Activity activity = (Activity) activityRef.get();
        Reference listenerRef = (WeakReference) unregistrar.listenerRef;
        ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) listenerRef.get();
        if (activity != null && listener != null) {
            // The listener is taken off the view tree observer of the root view above
            // android.R.id.content.
            View content = activity.findViewById(android.R.id.content);
            View rootView = ((ViewGroup) content).getRootView();
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        // The references are cleared and the helper's fields are nulled even when removal was
        // skipped, so the helper holds no link back to this activity.
        activityRef.clear();
        listenerRef.clear();
        keyboardHelper.visibilityWatcher = null;
        keyboardHelper.activity = null;

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Unregistering before hiding the keyboard mirrors onResume, which registers after
        // loading.
        viewModel.unregister(this);
        this.searchController.keyboardHelper.hideKeyboard();

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadDrinks();
        viewModel.register(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves under the same keys that handleIntentExtras reads, including a null paramValue.
        outState.putString("PARAM_1", this.paramValue);
        outState.putString("SOURCE", this.source);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final ViewBinding createBinding() {
        // missingId always names the view being looked up, so the exception reports the first one
        // absent. For example, if the header and layout_header exist but layout_search does not,
        // it names layout_search. layout_header is required but not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_drinks, null, false);
        int missingId = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
        if (header != null) {
            missingId = R.id.layout_header;
            View layoutHeaderView = ViewBindings.findChildViewById(view, R.id.layout_header);
            if (layoutHeaderView != null) {
                LinearLayout layoutHeader = (LinearLayout) layoutHeaderView;
                missingId = R.id.layout_search;
                View layoutSearchView = ViewBindings.findChildViewById(view, R.id.layout_search);
                if (layoutSearchView != null) {
                    SearchBarBinding layoutSearch = SearchBarBinding.bind(layoutSearchView);
                    DragListView recyclerView = (DragListView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        return new ActivityEditDrinksBinding((LinearLayout) view, header, layoutSearch, recyclerView);
                    }
                    missingId = R.id.recycler_view;
                }
            }
        }
        // Reached only when one of the required lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
