/*
 * Sets up a non-scrolling cards list on an activity and runs start-up work through a priority task
 * queue. The constructor configures the recycler view and its adapter. start resolves the services
 * from Modules, creates the two refresh listeners, builds the queue and enqueues up to four tasks.
 * stop drops the queue's pending handler work, clears pending state in the feature repository and
 * unregisters both listeners. openGoalAccomplished opens the goal-accomplished screen for a given
 * goal.
 */
package app.ui4;

import android.content.Intent;
import android.os.Handler;

import app.anim.ListItemAnimator;
import app.cards.CardsAdapter;
import app.core2.CardListView;
import app.core2.ReminderSettings;
import app.core2.DataRequests;
import app.core2.WeightService;
import app.dashboard.TrialPresenterView;
import app.backup2.BackupSettingsView;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.listeners.MultiEventListener;
import app.listeners.PinProtectedActivity;
import app.model2.QueuedTask;
import app.model2.TaskQueue;
import org.parceler.Parcels;
import app.util2.NonScrollableLayoutManager;
import app.util2.ViewUtils;
import formats.DateFormatter;

import java.util.ArrayList;
import java.util.PriorityQueue;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.custom_views.NoTouchRecyclerView;

public final class WeightGoalController {
    public final PinProtectedActivity context;
    public WeightService goalsRepository;
    public DataRequests tagsRepository;
    public CardListView sessionProvider;
    public ReminderSettings featureRepository;
    public TrialPresenterView settingsProvider;
    public BackupSettingsView weightProvider;
    public UnitsModule userProvider;
    public TaskQueue goalsManager;
    public PremiumRefreshAction goalsListener;
    public PaywallRefreshAction tagsListener;
    public GoalAccomplishedCallback callback;
    public MultiEventListener updateAction;
    public MultiEventListener refreshAction;
    public MultiEventListener secondaryAction;
    public DateFormatter dateFormatter;
    public final CardsAdapter adapter;

    public interface GoalAccomplishedCallback {
        void onGoalAccomplished(Goal goal);
    }

    public WeightGoalController(PinProtectedActivity pinProtectedActivity, NoTouchRecyclerView noTouchRecyclerView) {
        this.context = pinProtectedActivity;
        noTouchRecyclerView.getContext();
        NonScrollableLayoutManager nonScrollableLayoutManager = new NonScrollableLayoutManager(noTouchRecyclerView.getContext());
        // Stacking from the end lays items out from the bottom, so a few cards sit at the bottom
        // of the view instead of the top.
        nonScrollableLayoutManager.setStackFromEnd(true);
        noTouchRecyclerView.setLayoutManager(nonScrollableLayoutManager);
        noTouchRecyclerView.setItemAnimator(new ListItemAnimator());
        CardsAdapter cardsAdapter = new CardsAdapter();
        // The adapter starts with an empty list, so the recycler view can be bound before any card
        // exists.
        cardsAdapter.items = new ArrayList();
        // Dark mode is read once, from the view's context at construction.
        cardsAdapter.darkMode = ViewUtils.isDarkMode(noTouchRecyclerView.getContext());
        noTouchRecyclerView.setAdapter(cardsAdapter);
        this.adapter = cardsAdapter;
    }

    public final void start() {
        // Services are resolved on each start and replace any held from an earlier start.
        this.sessionProvider = Modules.get(CardListView.class);
        this.weightProvider = Modules.get(BackupSettingsView.class);
        this.goalsRepository = Modules.get(WeightService.class);
        this.tagsRepository = Modules.get(DataRequests.class);
        this.featureRepository = Modules.get(ReminderSettings.class);
        this.settingsProvider = Modules.get(TrialPresenterView.class);
        this.userProvider = Modules.get(UnitsModule.class);
        // stop unregisters these exact instances, so they must not be replaced between start and
        // stop.
        this.goalsListener = new PremiumRefreshAction(this);
        this.tagsListener = new PaywallRefreshAction(this);
        TaskQueue taskQueue = new TaskQueue();
        // Initial capacity 5 only sizes the backing array, which grows as needed. BY_PRIORITY
        // decides the order tasks leave the queue.
        PriorityQueue priorityQueue = new PriorityQueue(5, TaskQueue.BY_PRIORITY);
        taskQueue.tasks = priorityQueue;
        this.goalsManager = taskQueue;
        // dateFormatter and secondaryAction are only checked here. They must be assigned before
        // start() for their tasks to be queued.
        if (this.dateFormatter != null) {
            // Tasks carry priorities 10, 5, 4 and 8. Whether a higher or a lower number comes out
            // first depends on the BY_PRIORITY comparator.
            taskQueue.enqueue(new QueuedTask(10, new com.google.gson.internal.PurchaseCalendarAndDialogCallbacks(8, this), null));
        }
        if (this.secondaryAction != null) {
            this.goalsManager.enqueue(new QueuedTask(5, new app.callbacks.MultiActionHandler(10, this), null));
        }
        // These two tasks are queued on every start, whatever optional fields are set.
        this.goalsManager.enqueue(new QueuedTask(4, new app.goals2.ActionHandler(7, this), null));
        this.goalsManager.enqueue(new QueuedTask(8, new app.listeners.MultiCallbackAdapter(8, this), null));
    }

    /**
     * Must follow start: the queue, the repositories and both listeners stay null until start
     * assigns them, and stop dereferences each one.
     */
    public final void stop() {
        TaskQueue taskQueue = this.goalsManager;
        Handler handler = taskQueue.handler;
        if (handler != null) {
            // A null token removes every pending callback and message on that handler, so none of
            // its posted tasks run after stop. The field is then cleared.
            handler.removeCallbacksAndMessages(null);
            taskQueue.handler = null;
        }
        this.featureRepository.clearPending();
        this.goalsRepository.unregister(this.goalsListener);
        this.tagsRepository.unregister(this.tagsListener);
    }

    public final boolean openGoalAccomplished(Goal goal) {
        // A null goal returns false and starts nothing. true means startActivity was called.
        if (goal == null) {
            return false;
        }
        PinProtectedActivity pinProtectedActivity = this.context;
        Intent intent = new Intent(pinProtectedActivity, (Class<?>) WeightGoalAccomplishedActivity.class);
        // The goal is wrapped with Parceler under "GOAL", so the receiving screen must unwrap that
        // extra with Parcels. The back-button flag is passed as false.
        intent.putExtra("GOAL", Parcels.wrap(goal));
        intent.putExtra("HAS_BACK_BUTTON", false);
        pinProtectedActivity.startActivity(intent);
        return true;
    }
}
