/*
 * Displays the goals for the current date in a vertical RecyclerView. The list reloads on every
 * resume, on onRefresh, and when the suggestion launcher returns true. inflateBinding builds the
 * binding, onAttach registers the launcher, and onViewCreated fetches Navigator and DataRequests
 * from Modules and wires the adapter, layout manager and GoalsScrollListener. Each reload passes
 * the host context, selectedDate and a new GoalsListUpdateHandler wrapping this fragment to
 * goalsModel.showDayDetails. Registration with DataRequests lasts only from onResume to onPause.
 */
package net.dordaren.view.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.GoalsAdapter;
import app.ui2.BaseTopBarFragment;
import ui.binding.ListRecyclerBinding;
import anonymization.Refreshable;
import contracts.ResultContract;
import app.di2.Modules;
import app.journal.GoalsListUpdateHandler;
import app.journal.GoalsScrollListener;
import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import app.core2.DataRequests;
import app.core2.Navigator;
import net.dordaren.R;
import app.util2.GoalHelper;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.UtilsHelper;

import java.time.LocalDate;

public class GoalsFragment extends BaseTopBarFragment implements Refreshable, GoalsAdapter.ItemClickListener {
    public GoalsAdapter adapter;
    public Navigator goalsModel;
    public DataRequests viewModel;

    public LocalDate selectedDate;

    public ActivityResultLauncher<Intent> goalSuggestionLauncher;
    public LinearLayoutManager layoutManager;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching it to the container. The recycler is searched
        // for anywhere in the tree; if it is absent, an exception naming its resource id is thrown
        // instead of a binding being built.
        View view = inflater.inflate(R.layout.fragment_goals, container, false);
        RecyclerView recycler = (RecyclerView) UtilsHelper.findViewByIdRecursive(view, R.id.recycler_view);
        if (recycler == null) {
            String resourceName = view.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ListRecyclerBinding((RelativeLayout) view, recycler);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        selectedDate = LocalDate.now();

        // The launcher's result is cast to Boolean, and onActivityResult reloads the list only
        // when it is true.
        goalSuggestionLauncher = registerForResult(result -> onActivityResult((Boolean) result), new ResultContract());
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        goalsModel = Modules.get(Navigator.class);
        viewModel = Modules.get(DataRequests.class);

        adapter = new GoalsAdapter(getHostContext());
        // The same fragment fills all three of the adapter's listener fields.
        adapter.goalsFragment = this;
        adapter.textButtonFragment = this;
        adapter.suggestionListener = this;

        layoutManager = new LinearLayoutManager(getHostContext());
        ((ListRecyclerBinding) binding).recycler.setAdapter(adapter);
        ((ListRecyclerBinding) binding).recycler.setLayoutManager(layoutManager);
        ((ListRecyclerBinding) binding).recycler.addOnScrollListener(new GoalsScrollListener(this));
    }

    @Override
    public String getScreenName() {
        return "GoalsFragment";
    }

    @Override
    public void onResume() {
        super.onResume();

        // The date is taken again on every resume, so a screen left open past midnight shows the
        // new day when it returns.
        selectedDate = LocalDate.now();

        // Registered here and unregistered in onPause, so this fragment is registered with
        // DataRequests only while resumed.
        viewModel.register(this);
        goalsModel.showDayDetails(getHostContext(), selectedDate, new GoalsListUpdateHandler(this));
    }

    @Override
    public void onPause() {
        viewModel.unregister(this);
        super.onPause();
    }

    @Override
    public void onRefresh() {
        goalsModel.showDayDetails(getHostContext(), selectedDate, new GoalsListUpdateHandler(this));
    }

    @Override
    public Boolean isTopBarEnabled() {
        // There are three possible results. Null means the host is inactive, onViewCreated has not
        // yet set the layout manager, or no position is found (findFirstVisibleItemPosition gives
        // -1 for an empty list). False means item 0 is first visible, and true means the list has
        // scrolled past it, e.g. position 3 gives true.
        if (!isHostActive() || layoutManager == null) {
            return null;
        }

        int firstChildVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (0 == firstChildVisiblePosition) {
            return false;
        } else if (firstChildVisiblePosition > 0) {
            return true;
        } else {
            return null;
        }
    }

    @Override
    public void onItemClicked(Object object) {
        GoalHelper.openGoalSuggestion(getHostContext(), object, goalSuggestionLauncher);
    }

    @Override
    public void refreshContent() {
        // Scrolls back to the top only while the host is active; otherwise nothing happens.
        if (isHostActive()) {
            ((ListRecyclerBinding) binding).recycler.smoothScrollToPosition(0);
        }
    }

    private void onActivityResult(boolean isSuccessful) {
        if (isSuccessful) {
            onRefresh();
        }
    }
}
