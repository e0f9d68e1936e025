/*
 * Routes callbacks from several listener interfaces to one stored target object, casting it to the
 * type each callback expects. For the back-navigation callbacks, kind picks which activity is
 * closed and how; the other callbacks ignore kind and assume one fixed target type. create builds
 * a hidden tag-row adapter from a photo section's layout, handle wires Analytics events into a
 * listener holder's breadcrumb sink under its lock, and onClick passes a dialog's entered integer
 * to a result listener. A kind and target that do not match fail with a ClassCastException when
 * the callback runs.
 */
package app.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import anonymization.Named;
import app.callback.ActionCallback;
import app.callback.ResultListener;
import app.ui4.Marker;
import app.ui4.PhotoSection;
import app.ui4.SectionAdapter;
import app.util2.DialogFactory;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import dialogs.AppDialog;
import ui.ListenerHolder;
import ui.StoreTitleViewHolder;
import ui.binding.EmptyRelativeBinding;
import ui.binding.FlowTextBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;
import net.dordaren.view.activities.DebugBackupActivity;
import net.dordaren.view.activities.DebugPhotosListActivity;
import net.dordaren.view.activities.EditScaleActivity;
import net.dordaren.view.activities.UsageAndDiagnosticsActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.SelectorView;
import app.ui3.ObjectPool.ObjectFactory;

public final class DelegateCallback implements
    SelectorView.OnObjectSelectedListener,
    Deferred.DeferredHandler<AnalyticsConnector>,
    HeaderView.BackClickListener,
    ActionCallback,
    ObjectFactory,
    AppDialog.DialogButtonCallback {
    /**
     * Object every callback acts on; its runtime type must match the callback that is invoked, or
     * the cast throws.
     */
    public final Object target;
    /**
     * Read only by onAction and onBackClick to choose the target activity and how it is closed.
     */
    public final int kind;

    public DelegateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        // Kind 4 finishes the scale editor directly; any other kind goes through the goal
        // activity's onBackPressed.
        switch(kind) {
            case 4:
                ((EditScaleActivity)target).finish();
                break;
            default:
                ((WeightNewGoalActivity)target).onBackPressed();
                break;
        }
    }

    @Override
    public void onObjectSelected(Named data) {
        CalorieGoalOnboardingStep.CalorieGoalFragment f = (CalorieGoalOnboardingStep.CalorieGoalFragment) target;
        // The selected item must be a Gender; the default goal is recomputed before bindValues so
        // the views show the new value.
        f.selectedGender = (CalorieGoalOnboardingStep.CalorieGoalFragment.Gender) data;
        f.calculateDefaultGoal();
        f.bindValues();
    }

    @Override
    public Marker create() {
        PhotoSection s = (PhotoSection)target;
        // The tag rows come from the entry's own pool.
        app.ui3.ObjectPool rowPool = s.photoRows;
        SectionAdapter adapter = new SectionAdapter();
        adapter.sortHandler = rowPool;
        adapter.rows = new ArrayList<>();
        // Passing the container with attach set to false gives the row layout params without
        // adding it to the hierarchy here.
        View view = LayoutInflater.from(s.getContext())
            .inflate(R.layout.layout_journal_tags, ((EmptyRelativeBinding) s.binding).container, false);
        // missingId records which lookup is running, so the exception below names the first absent
        // child: container_tags if that is missing, otherwise text_name.
        int missingId = R.id.container_tags;
        FlowLayout containerTags = (FlowLayout) ViewBindings.findChildViewById(view, R.id.container_tags);
        if (containerTags != null) {
            missingId = R.id.text_name;
            TextView textName = (TextView) ViewBindings.findChildViewById(view, R.id.text_name);
            if (textName != null) {
                LinearLayout root = (LinearLayout) view;
                adapter.binding = new FlowTextBinding(root, containerTags, textName);
                // The adapter is returned already hidden.
                adapter.hide();
                return adapter;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void handle(Provider<AnalyticsConnector> analytics) {
        ListenerHolder h = (ListenerHolder)target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        AnalyticsConnector connector = analytics.get();
        CrashlyticsOriginAnalyticsEventLogger wrapper = new CrashlyticsOriginAnalyticsEventLogger(connector);
        StoreTitleViewHolder viewHolder = new StoreTitleViewHolder();
        // The "clx" origin is tried first; a null handle means it could not be registered, so
        // "crash" is tried instead.
        AnalyticsConnector.AnalyticsConnectorHandle registration = connector.registerAnalyticsConnectorListener("clx", viewHolder);
        if (registration == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            registration = connector.registerAnalyticsConnectorListener("crash", viewHolder);
        }

        // If both registrations fail, nothing is wired and the holder keeps its earlier sink and
        // listener.
        if (registration != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            BreadcrumbAnalyticsEventReceiver sink = new BreadcrumbAnalyticsEventReceiver();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Crash events wait up to 500 ms for Analytics to confirm them.
            BlockingAnalyticsEventLogger analyticsListener = new BlockingAnalyticsEventLogger(wrapper, 500, unit);
            // Under the holder's lock, handlers queued before Analytics was available are moved
            // into the new sink, then the view holder and the holder get the same sink and logger,
            // so no handler queued concurrently is lost between the copy and the swap.
            synchronized (h) {
                for (Object next : h.pendingListeners) {
                    sink.registerBreadcrumbHandler((BreadcrumbHandler) next);
                }

                viewHolder.secondary = sink;
                viewHolder.primary = analyticsListener;
                h.eventSink = sink;
                h.analyticsListener = analyticsListener;
            }
        }
    }

    @Override
    public void onBackClick() {
        // Kind 2 uses the backup screen's onBackPressed, kind 3 finishes the photo list, and any
        // other kind finishes the diagnostics screen.
        switch(kind) {
            case 2:
                ((DebugBackupActivity)target).onBackPressed();
                break;
            case 3:
                ((DebugPhotosListActivity)target).finish();
                break;
            default:
                ((UsageAndDiagnosticsActivity)target).finish();
                break;
        }
    }

    @Override
    public void onClick(AppDialog dialog) {
        ResultListener listener = (ResultListener) target;
        // The value is read before the dialog is dismissed, and the listener receives it only
        // after the dialog is gone.
        Integer selectedMark = DialogFactory.getEnteredInteger(dialog);
        dialog.dismiss();
        listener.onResult(selectedMark);
    }
}
