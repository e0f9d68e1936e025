/*
 * Shows the stats overview screen: a period selector above a list driven by StatsOverviewAdapter,
 * with this fragment acting as listener for the adapter, the tag group sort sheet and premium
 * changes. onViewCreated fetches the presenter, premium service and units module from Modules,
 * builds the adapter from locale and unit settings, and wires the list, selector and
 * activity-result launcher. Each resume registers for premium changes and reloads data through the
 * presenter, and each pause unregisters and drops pending main-thread messages. Tapping an item
 * first asks the presenter for the current period, then opens the detail screen that fits the
 * entity's kind.
 */
package app.journal;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui3.StatsOverviewAdapter;
import app.ui3.ViewHolderPool;
import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.core2.MultiStepCallback;
import app.core2.TagGroupGoalPresenter;
import ui.binding.SelectorListBinding2;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.listeners.MultiActionListener;
import app.navigation.TagGroupSortSheet;
import org.parceler.Parcels;
import app.ui.state.TagGroupWithTagsState;
import app.stats2.StatsPeriod;
import app.store.AiMealType;
import app.ui2.ContentHost;
import app.ui2.EventHandler;
import app.ui2.TopBarFragment;
import app.util2.LocaleUtils;
import app.util2.ViewUtils;

import billing.PremiumService;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.SortType;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.stats_detail.NumberScaleStatsDetailActivity;
import net.dordaren.view.activities.stats_detail.TagGroupStatsDetailActivity;
import net.dordaren.view.activities.stats_detail.TextScaleStatsDetailActivity;
import net.dordaren.view.custom_views.SelectorView;
import net.dordaren.view.entities.top_bar.TopBarData;

public class StatsOverviewFragment extends TopBarFragment implements StatsOverviewAdapter.Listener, TagGroupSortSheet.SortListener, PremiumService.PremiumListener {

    /**
     * Null until onViewCreated assigns them from Modules, so the methods that use them depend on
     * that call having run.
     */
    public TagGroupGoalPresenter dataManager;
    public PremiumService statsListenerManager;
    public UnitsModule settings;

    public StatsOverviewAdapter adapter;
    public LinearLayoutManager layoutManager;

    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Set in onAttach only when the context implements ContentHost and left null otherwise;
     * secondaryListener follows the same rule for EventHandler.
     */
    public ContentHost listener;
    public EventHandler secondaryListener;

    /**
     * Bound to the main looper in onViewCreated; onPause passes a null token to remove every
     * pending callback and message.
     */
    public Handler handler;

    public TagGroupWithTagsState viewModel;

    private static final String LOGGING_STATS_SHOW_DETAILS_CLICKED = "stats_show_details_clicked";

    /**
     * Records the details-click event with a single "type" parameter, for example "tag_group_"
     * followed by the entity's predefined key.
     */
    public static void logDetailsClick(String type) {
        com.google.gson.internal.SingleParamEventLogger.log("type", type, LOGGING_STATS_SHOW_DETAILS_CLICKED);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ContentHost) {
            listener = (ContentHost) context;
        }

        if (context instanceof EventHandler) {
            secondaryListener = (EventHandler) context;
        }
    }

    // Inflates the layout and binds its views, failing on the first required view that is missing.
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(net.dordaren.R.layout.fragment_stats_overview, container, false);
        // id always holds the ID of the view being looked up, so when any lookup returns null the
        // nested checks fall through and the exception names exactly that view.
        int id = net.dordaren.R.id.divider;
        View divider = ViewBindings.findChildViewById(view, net.dordaren.R.id.divider);
        if (divider != null) {
            id = net.dordaren.R.id.layout_selector;
            if ((LinearLayout) ViewBindings.findChildViewById(view, net.dordaren.R.id.layout_selector) != null) {
                id = net.dordaren.R.id.loading_overlay;
                RelativeLayout loadingOverlay = (RelativeLayout) ViewBindings.findChildViewById(view, net.dordaren.R.id.loading_overlay);
                if (loadingOverlay != null) {
                    id = net.dordaren.R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, net.dordaren.R.id.recycler_view);
                    if (recyclerView != null) {
                        id = net.dordaren.R.id.selector_period;
                        SelectorView selectorPeriod = (SelectorView) ViewBindings.findChildViewById(view, net.dordaren.R.id.selector_period);
                        if (selectorPeriod != null) {
                            id = net.dordaren.R.id.shadow;
                            View shadow = ViewBindings.findChildViewById(view, net.dordaren.R.id.shadow);
                            if (shadow != null) {
                                // Reached only when all six lookups succeed; the root is cast to
                                // RelativeLayout.
                                return new SelectorListBinding2((RelativeLayout) view, divider, loadingOverlay, recyclerView, selectorPeriod, shadow);
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing recycler_view leaves id at R.id.recycler_view, and the message
        // ends with that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "StatsOverviewFragment";
    }

    @Override
    public final void onViewCreated(View view) {
        dataManager = Modules.get(TagGroupGoalPresenter.class);
        statsListenerManager = Modules.get(PremiumService.class);
        settings = Modules.get(UnitsModule.class);

        // ViewModelProvider scoped to this fragment returns the same TagGroupWithTagsState
        // instance for as long as the fragment's ViewModelStore lives.
        viewModel = new ViewModelProvider(this).get(TagGroupWithTagsState.class);

        ViewHolderPool viewPool = new ViewHolderPool(getLayoutInflater());
        Context context = requireContext();
        UnitsModule units = settings;
        // Adapter fields are assigned directly; the weight and drinks units are read from
        // UnitsModule once, when the view is created.
        StatsOverviewAdapter statsAdapter = new StatsOverviewAdapter();
        statsAdapter.inflater = LayoutInflater.from(context);
        statsAdapter.listener = this;
        statsAdapter.locale = LocaleUtils.getLocale();
        statsAdapter.weightUnit = units.getWeightUnit();
        statsAdapter.drinksUnit = units.getDefaultUnit();
        statsAdapter.viewPool = viewPool;
        adapter = statsAdapter;
        layoutManager = new LinearLayoutManager(requireContext());

        ((SelectorListBinding2) binding).list.setLayoutManager(layoutManager);
        ((SelectorListBinding2) binding).list.setAdapter(adapter);
        ((SelectorListBinding2) binding).list.addOnScrollListener(new StatsScrollVisibilityListener(this));
        ((SelectorListBinding2) binding).shadow.setVisibility(View.GONE);

        ((SelectorListBinding2) binding).divider.setVisibility(ViewUtils.isDarkMode(requireContext()) ? View.VISIBLE : View.GONE);
        ((SelectorListBinding2) binding).selector.setVisibility(View.INVISIBLE);
        ((SelectorListBinding2) binding).selector.setSelectionListener(new SelectorChangeListener(this));

        // AndroidX requires registerForActivityResult before the fragment reaches STARTED, so this
        // registration cannot move to a later callback such as onResume.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        activityLauncher = registerForActivityResult(contract, new MultiActionListener(6, this));

        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final Boolean isTopBarEnabled() {
        return true;
    }

    @Override
    public final void refreshContent() {
        if (!isHostActive()) return;

        ((SelectorListBinding2) binding).list.smoothScrollToPosition(0);
    }

    /**
     * The period comes from the presenter before any screen opens, and the entity's runtime type
     * picks the screen; each activity branch passes the wrapped entity as "ENTITY" and the period
     * as "PERIOD".
     */
    public final void showStatsDetail(FormEntity entity) {
        dataManager.loadTagGroups(new ResultListener() {
            @Override
            public void onResult(Object data) {
                StatsPeriod period = (StatsPeriod) data;

                // Checks run in order and the first matching type wins.
                if (entity instanceof TagGroupWithTags) {
                    Intent intent = new Intent(requireContext(), TagGroupStatsDetailActivity.class);
                    // For a tag group only the inner tag group is wrapped, while the number scale
                    // branch wraps the whole entity.
                    intent.putExtra("ENTITY", Parcels.wrap(((TagGroupWithTags) entity).getTagGroup()));
                    intent.putExtra("PERIOD", period);
                    startActivity(intent);
                    logDetailsClick("tag_group_" + entity.getPredefinedFormEntity().getKey());
                } else if (entity instanceof TextScaleWithValues) {
                    Intent intent = new Intent(requireContext(), TextScaleStatsDetailActivity.class);
                    intent.putExtra("ENTITY", Parcels.wrap(((TextScaleWithValues) entity).getTextScale()));
                    intent.putExtra("PERIOD", period);
                    startActivity(intent);
                    logDetailsClick("text_scale_" + entity.getPredefinedFormEntity().getKey());
                } else if (entity instanceof NumberScale) {
                    // A calories scale starts no activity here: the presenter's goal lookup gets a
                    // Holder with this fragment and entity plus the period, and this branch logs
                    // no click.
                    boolean isCalories = AiMealType.CALORIES.equals(entity.getPredefinedFormEntity());
                    if (isCalories) {
                        dataManager.showGoalDetail(new CaloriesGoalResultHandler(new Holder(StatsOverviewFragment.this, entity), period));
                    } else {
                        Intent intent = new Intent(requireContext(), NumberScaleStatsDetailActivity.class);
                        intent.putExtra("ENTITY", Parcels.wrap(entity));
                        intent.putExtra("PERIOD", period);
                        startActivity(intent);
                        logDetailsClick("number_scale_" + entity.getPredefinedFormEntity().getKey());
                    }
                } else {
                    // Any other FormEntity type is reported as an error and logged as "N/A", and
                    // no screen opens.
                    ErrorReporter.report(new RuntimeException("Non-existing form entity detected!"));
                    logDetailsClick("N/A");
                }
            }
        });
    }

    /**
     * onResume, onPremiumSubscribed and updateTopBar all reload through here, so the isHostActive
     * guard covers each of them.
     */
    public final void refreshData() {
        if (!isHostActive()) return;

        dataManager.loadGoals(new MultiStepCallback(1, this));
    }

    @Override
    public final void onPause() {
        // Drops queued handler work before unregistering from premium changes and before
        // super.onPause runs.
        handler.removeCallbacksAndMessages(null);
        statsListenerManager.removePremiumListener(this);

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers again on each resume, balancing the removal in onPause.
        statsListenerManager.addPremiumListener(this);
        refreshData();
    }

    @Override
    public final void onTagGroupSorted(TagGroupWithTags tagGroup, SortType sortType) {
        // The new sort is stored first; PeriodChosenHandler then receives the current period
        // together with the sorted group.
        dataManager.updateTagGroup(tagGroup.getTagGroup(), sortType);
        dataManager.loadTagGroups(new PeriodChosenHandler(this, tagGroup));

        // Only these three sort types log an event; any other value logs nothing.
        if (SortType.ALPHABETICAL.equals(sortType)) {
            ErrorReporter.logEvent("stats_tag_group_sort_changed_alphabetic");
        } else if (SortType.COUNT.equals(sortType)) {
            ErrorReporter.logEvent("stats_tag_group_sort_changed_count");
        } else if (SortType.DEFAULT.equals(sortType)) {
            ErrorReporter.logEvent("stats_tag_group_sort_changed_default");
        }
    }

    @Override
    public final void onPremiumSubscribed() {
        refreshData();
    }

    @Override
    public final void updateTopBar(TopBarData topBarData) {
        refreshData();
    }

    /**
     * The fragment and the entity whose detail is being opened, handed to the calories goal
     * lookup so that it can open the right screen from this fragment.
     */
    public static final class Holder {
        public final Fragment fragment;
        public final FormEntity entity;

        public Holder(Fragment fragment, FormEntity entity) {
            this.fragment = fragment;
            this.entity = entity;
        }
    }
}
