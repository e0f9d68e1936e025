/*
 * Lists goal suggestions for one tag group, passed in either as a predefined group (Serializable)
 * or as a custom TagGroup wrapped with Parcels. onCreate registers a result launcher, sets the
 * header subtitle and installs an adapter that starts empty. onResume then asks the Navigator to
 * load suggestions, with a callback built around this activity. The two group fields come from
 * extras and are saved back under the same keys. When both groups are set, the subtitle uses the
 * custom group while onResume queries with the predefined one; when neither is set, the subtitle
 * stays unset and nothing is requested.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.TagGroupGoalSuggestionsAdapter;
import ui.binding.HeaderRecyclerBinding;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.di2.Modules;
import androidx.viewbinding.ViewBinding;
import app.store.PredefinedTagGroup;
import app.core2.Navigator;
import org.parceler.Parcels;
import androidx.activity.result.ActivityResultLauncher;
import app.listeners.TrackedBaseActivity;
import app.listeners.GoalCallbackHandler;
import app.listeners.MultiActionHandler2;
import app.listeners.ResultHandler;
import app.listeners.TagSuggestionsResultCallback;
import app.ui.binding.UtilsHelper;

import java.util.Collections;

import net.dordaren.R;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.custom_views.HeaderView;

public class TagGroupGoalSuggestionsActivity extends TrackedBaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;

    public PredefinedTagGroup predefinedTagGroup;
    public TagGroup customTagGroup;
    public Navigator viewModel;

    public TagGroupGoalSuggestionsAdapter suggestionsAdapter;

    public ActivityResultLauncher launcher;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // Either key may be absent; later code checks each field for null before use.
        predefinedTagGroup = (PredefinedTagGroup) extras.getSerializable("PREDEFINED_TAG_GROUP");
        customTagGroup = (TagGroup) Parcels.unwrap(extras.getParcelable("CUSTOM_TAG_GROUP"));
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_tag_group_goal_suggestions, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.header;
        HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
        if (header != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view, R.id.recycler_view);
            if (recyclerView != null) {
                return new HeaderRecyclerBinding((LinearLayout) view, header, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "TagGroupGoalSuggestionsActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Results from activities started through this launcher go to a GoalCallbackHandler built
        // with this activity.
        launcher = (ActivityResultLauncher) registerForResult(new GoalCallbackHandler(3, this), new StartActivityForResult());
        ((HeaderRecyclerBinding) binding).header.setBackClickListener(new MultiActionHandler2(this));

        // A custom group shows its own name, and a predefined group shows its string resource.
        if (customTagGroup != null) {
            ((HeaderRecyclerBinding) binding).header.setSubTitle(customTagGroup.getName());
        } else if (predefinedTagGroup != null) {
            ((HeaderRecyclerBinding) binding).header.setSubTitle(predefinedTagGroup.nameResId);
        }

        viewModel = Modules.get(Navigator.class);

        suggestionsAdapter = new TagGroupGoalSuggestionsAdapter();
        suggestionsAdapter.inflater = LayoutInflater.from(this);
        // Starts with no rows.
        suggestionsAdapter.items = Collections.EMPTY_LIST;
        suggestionsAdapter.activity = this;
        ((HeaderRecyclerBinding) binding).recyclerView.setAdapter(suggestionsAdapter);
        ((HeaderRecyclerBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so suggestions are requested again each time
        // the screen returns; here the predefined group takes priority over the custom one.
        if (predefinedTagGroup != null) {
            viewModel.showGoalSuggestion(this, predefinedTagGroup, new TagSuggestionsResultCallback(this));
        } else if (customTagGroup != null) {
            viewModel.showTagGroupGoals(this, customTagGroup, new ResultHandler(1, this));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("PREDEFINED_TAG_GROUP", predefinedTagGroup);
        // Saved under the same keys handleIntentExtras reads. The custom group goes through
        // Parcels in both directions.
        outState.putParcelable("CUSTOM_TAG_GROUP", Parcels.wrap(customTagGroup));
    }
}
