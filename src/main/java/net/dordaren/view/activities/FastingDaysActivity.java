/*
 * Lists one checkbox row per weekday DayItem and keeps each row's check state in step with the
 * view model. The onboarding flag read from the extras decides which view model implementation
 * onCreate fetches. onCreate inflates and tags the rows once. renderCheckboxes, run on resume and
 * on each refresh, matches rows to the view model's current items by dayOfWeek and reapplies their
 * checked state and listener. The activity is registered with the view model only between onResume
 * and onPause.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import app.callbacks.FastingDaysView;
import app.callbacks.OnboardingFastingView;
import app.callbacks.ReminderView;
import app.di2.Modules;
import app.listeners.ActionCallback2;
import app.listeners.DayCheckListener;
import app.listeners.MiscClickHandler;
import app.listeners.PinProtectedActivity;
import app.ui.binding.UtilsHelper;
import app.util2.DateFormats;
import app.util2.TextFormatUtils;
import items.DayItem;

import anonymization.Refreshable;

import java.util.ArrayList;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import ui.binding.CheckBoxItemBinding2;
import ui.binding.FastingDaysBinding;

public class FastingDaysActivity extends PinProtectedActivity implements Refreshable {
    public static final int INITIAL_VALUE = 0;

    /**
     * PARAMS
     */
    private static final String PARAM_SOURCE = "SOURCE";
    private static final String PARAM_IS_LAUNCHED_FROM_ONBOARDING = "IS_LAUNCHED_FROM_ONBOARDING";

    /**
     * VIEW MODEL
     */
    public FastingDaysView viewModel;

    /**
     * INSTANCE STATE
     */
    public String source;
    public boolean isLaunchedFromOnboarding;

    @Override
    public final String getScreenName() {
        return "FastingDaysActivity";
    }

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // source is null if the extra is absent; the flag defaults to false, which later selects
        // the ReminderView model.
        source = bundle.getString(PARAM_SOURCE);
        isLaunchedFromOnboarding = bundle.getBoolean(PARAM_IS_LAUNCHED_FROM_ONBOARDING, false);
    }

    @Override
    public final void onScreenReady() {
        // A missing source is only logged, and the screen still opens.
        if (source == null) {
            com.google.gson.internal.ErrorLogger.log("Source is null. Should not happen!");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag picks the onboarding implementation or the reminder one, and both are held as
        // FastingDaysView.
        if (isLaunchedFromOnboarding) {
            viewModel = Modules.get(OnboardingFastingView.class);
        } else {
            viewModel = Modules.get(ReminderView.class);
        }

        ((FastingDaysBinding) binding).header.setBackClickListener(new ActionCallback2(1, this));

        ArrayList<DayItem> items = viewModel.getDayItems();
        LayoutInflater inflater = getLayoutInflater();
        for (DayItem dayPos : items) {
            ViewGroup container = ((FastingDaysBinding) binding).container;

            // Inflating with the container as parent but attachToRoot false gives the row the
            // container's layout params; addView then attaches it.
            View view = inflater.inflate(R.layout.list_item_checkbox_with_text, container, false);
            container.addView(view);

            CheckBoxItemBinding2 itemBinding = CheckBoxItemBinding2.bind(view);
            // The tag keeps the DayItem so renderCheckboxes can find this row again by
            // dayOfWeek.
            itemBinding.root.setTag(dayPos);
            // The label is the weekday name from the shared formatter with its first letter
            // capitalized.
            itemBinding.text.setText(TextFormatUtils.capitalizeFirst(DateFormats.getWeekdayFormatter().format(dayPos.dayOfWeek)));
            // A click anywhere on the row goes to a handler that holds this row's binding.
            itemBinding.root.setOnClickListener(new MiscClickHandler(2, itemBinding));
        }
    }

    @Override
    public final void onPause() {
        viewModel.unregister(this);

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        renderCheckboxes();

        viewModel.register(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // source and the flag are written under the keys handleIntentExtras reads, before
        // super.onSaveInstanceState runs.
        bundle.putString(PARAM_SOURCE, source);
        bundle.putBoolean(PARAM_IS_LAUNCHED_FROM_ONBOARDING, isLaunchedFromOnboarding);

        super.onSaveInstanceState(bundle);
    }

    public final void renderCheckboxes() {
        // Each item is compared with every row, so the cost grows with items times rows. Rows
        // whose tag is not a DayItem, or whose day differs, are left as they are, and an item with
        // no matching row changes nothing.
        for (DayItem item : viewModel.getDayItems()) {
            for (int i = 0; i < ((FastingDaysBinding) binding).container.getChildCount(); i ++) {
                View view = ((FastingDaysBinding) binding).container.getChildAt(i);

                Object data =  view.getTag();
                if (data instanceof DayItem && ((DayItem) data).dayOfWeek.equals(item.dayOfWeek)) {
                    CheckBoxItemBinding2 itemBinding = CheckBoxItemBinding2.bind(view);
                    CompoundButton checkBox = itemBinding.checkbox;

                    // Clearing the listener first stops setChecked from firing the previous
                    // listener, which would otherwise treat this programmatic update as a user
                    // change.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(item.checked);
                    // A new listener is set on each render so it holds the latest DayItem.
                    checkBox.setOnCheckedChangeListener(new DayCheckListener(FastingDaysActivity.this, item));
                }
            }
        }
    }

    @Override
    public final void onRefresh() {
        // A refresh only re-syncs check states; the rows themselves are never rebuilt after
        // onCreate.
        renderCheckboxes();
    }

    @Override
    public final ViewBinding createBinding() {
        int id;
        // Both container and header must exist, and id holds the lookup tried last, so the
        // exception names the first missing one, for example R.id.container when the container is
        // absent. The root must be a RelativeLayout.
        View rootView = getLayoutInflater().inflate(R.layout.activity_fasting_days, null, false);
        id = R.id.container;
        LinearLayout container = (LinearLayout) UtilsHelper.findViewByIdRecursive(rootView, id);
        if (container != null) {
            id = R.id.header;
            HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(rootView, id);
            if (header != null) {
                return new FastingDaysBinding((RelativeLayout) rootView, container, header);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
