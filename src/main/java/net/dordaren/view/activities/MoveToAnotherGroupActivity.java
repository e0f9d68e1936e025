/*
 * Lets the user pick another group for one tag. The tag arrives as a Parceler-wrapped extra under
 * ORIGINAL_TAG and is written back under the same key when state is saved. onResume loads every
 * TagGroupWithTags through DataRequests, stores them in tagGroups and calls refreshGroupList,
 * which turns them into the adapter's mixed list of heading strings and Pair2 entries.
 * currentGroup marks which entry is flagged as selected, and the primary button is enabled only
 * while it is non-null.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.ui3.TagGroupsAdapter;

import app.analytics.ErrorReporter;

import ui.binding.RecyclerListBinding;

import app.callback.ResultListener;

import app.common.ActivityWrapper;

import app.di2.Pair2;
import app.di2.Modules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core2.DataRequests;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

import org.parceler.Parcels;

import app.listeners.TrackedBaseActivity;
import screens.GroupBackClickListener;

import app.ui.binding.UtilsHelper;

public class MoveToAnotherGroupActivity extends TrackedBaseActivity {
    public TagGroupsAdapter adapter;
    public DataRequests viewModel;

    public Tag tag;
    public List<TagGroupWithTags> tagGroups;
    /**
     * Starts as null in onCreate; each Pair2 built in refreshGroupList carries whether its group
     * equals this value.
     */
    public TagGroup currentGroup;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        tag = (Tag) Parcels.unwrap(extras.getParcelable("ORIGINAL_TAG"));
    }

    @Override
    public final void onScreenReady() {
        // refreshGroupList calls tag.getName(), so a missing tag is reported and the screen closes
        // instead of continuing.
        if (tag == null) {
            ErrorReporter.report(new RuntimeException("Tag is not defined. Should not happen!"));
            finish();
        }
    }

    @Override
    public final String getScreenName() {
        return "MoveToAnotherGroupActivity";
    }

    /**
     * Builds the list from tagGroups: a prompt naming the tag, then active groups, then an
     * archived heading and archived groups. For example, with A active and already holding the
     * tag, B active and selected, and C archived, the items are the prompt, Pair2(B, true), the
     * archived string and Pair2(C, false).
     */
    public final void refreshGroupList() {
        ArrayList<Object> items = new ArrayList<>();

        items.add(getString(R.string.select_new_group_for_tag_x, tag.getName()));

        ArrayList<Pair2> activeGroupItems = new ArrayList<>();
        ArrayList<Pair2> archivedGroupItems = new ArrayList<>();

        for (TagGroupWithTags tagGroup : tagGroups) {
            // Groups that already contain the tag, matched by Tag.equals through contains, are
            // left out of both lists.
            if (!tagGroup.getOrderedTags().contains(tag)) {
                if (tagGroup.isActive()) {
                    activeGroupItems.add(new Pair2(tagGroup.getTagGroup(), tagGroup.getTagGroup().equals(currentGroup)));
                } else {
                    archivedGroupItems.add(new Pair2(tagGroup.getTagGroup(), tagGroup.getTagGroup().equals(currentGroup)));
                }
            }
        }

        items.addAll(activeGroupItems);

        // The archived heading appears only when at least one archived group is offered, so an
        // empty section never shows.
        if (!archivedGroupItems.isEmpty()) {
            items.add(getString(R.string.archived));
            items.addAll(archivedGroupItems);
        }

        // The adapter's list is replaced outright and fully redrawn, then the button state is
        // reapplied from currentGroup.
        adapter.items = items;
        adapter.notifyDataSetChanged();
        ((RecyclerListBinding) binding).addButton.setEnabled(currentGroup != null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = Modules.get(DataRequests.class);
        // An empty list lets refreshGroupList run without failing before the first load returns.
        tagGroups = Collections.emptyList();
        currentGroup = null;

        ((RecyclerListBinding) binding).header.setBackClickListener(new GroupBackClickListener(this));
        TagGroupsAdapter tagGroupsAdapter = new TagGroupsAdapter();
        tagGroupsAdapter.imageLoader = new ActivityWrapper(4, this);
        tagGroupsAdapter.items = Collections.emptyList();
        tagGroupsAdapter.inflater = LayoutInflater.from(this);
        adapter = tagGroupsAdapter;

        ((RecyclerListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerListBinding) binding).recyclerView.setAdapter(adapter);

        ((RecyclerListBinding) binding).addButton.setOnClickListener(new MoveToAnotherGroupClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((RecyclerListBinding) binding).addButton.setEnabled(currentGroup != null);

        viewModel.loadEntities(TagGroupWithTags.class, new ResultListener() {
            @Override
            public final void onResult(Object result) {
                // The result is cast unchecked; a list of any other element type would fail later,
                // when refreshGroupList reads its items.
                List<TagGroupWithTags> groups = (List<TagGroupWithTags>) result;
                tagGroups = groups;
                refreshGroupList();

                // Fewer than two groups is only logged; the list is still shown.
                if (tagGroups.size() < 2) {
                    com.google.gson.internal.ErrorLogger.log("There are less than 2 tag groups in total. Suspicious!");
                }
            }
        });
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("ORIGINAL_TAG", Parcels.wrap(tag));
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_move_to_another_group, null, false);
        // missingId tracks the view being checked, so the exception names the first one absent
        // from the layout.
        int missingId = R.id.header;
        HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
        if (header != null) {
            missingId = R.id.primary_button;
            RectangleButton addButton = (RectangleButton) UtilsHelper.findViewByIdRecursive(view, R.id.primary_button);
            if (addButton != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view, R.id.recycler_view);
                if (recyclerView != null) {
                    return new RecyclerListBinding((RelativeLayout) view, header, addButton, recyclerView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
