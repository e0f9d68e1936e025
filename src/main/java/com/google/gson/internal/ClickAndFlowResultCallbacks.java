package com.google.gson.internal;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.shawnlin.numberpicker.NumberPicker;

import app.callback.ResultCallback;
import app.core2.ActiveTagGroupsCallback;
import app.core2.DataRequests;
import app.di2.Modules;
import app.navigation.ActionListSheet;
import app.navigation.EntryActionSheet;
import app.navigation.LegacyNumberPickerSheet;
import app.stats.detail.ResultHandler;
import app.ui.state.DayEntryState;
import app.ui4.ListItemSection;
import app.ui4.PurchaseFlowHandler;
import app.ui4.SliderState;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.DebugFlagsActivity;
import net.dordaren.view.activities.WaterRemindersActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import statscards.RelatedTagsCardHolder;

/**
 * Click and flow-result callbacks of several screens; kind picks the target type and the action.
 * <ul>
 * <li>2: back arrow of DebugFlagsActivity.</li>
 * <li>4: "stop when the goal is reached" switch of WaterRemindersActivity.</li>
 * <li>5: purchase finished on PurchaseExpiredActivity; the thank-you screen replaces it.</li>
 * <li>6: "duplicate" row of EntryActionSheet.</li>
 * <li>7: decimal wheel of LegacyNumberPickerSheet moved; the sheet's value follows it.</li>
 * <li>8: "compare to group" row of RelatedTagsCardHolder; the group choice opens.</li>
 * <li>10: Google sign-out done; the target ResultCallback gets the success.</li>
 * </ul>
 */
public final class ClickAndFlowResultCallbacks implements HeaderView.BackClickListener, MenuItemView.OnCheckChangedListener,
        PurchaseFlowHandler.PurchaseFlowListener, ActionListSheet.ItemActionCallback,
        NumberPicker.OnValueChangeListener, ListItemSection.ItemClickListener, OnSuccessListener {
    public final int kind;
    public final Object target;

    public ClickAndFlowResultCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 2. */
    @Override
    public void onBackClick() {
        ((DebugFlagsActivity) target).onBackPressed();
    }

    /** Kind 4: the choice is stored; the settings notify their observers. */
    @Override
    public void onCheckedChanged(boolean isChecked) {
        WaterRemindersActivity activity = (WaterRemindersActivity) target;
        activity.reminderViewModel.setVibrate(isChecked);
    }

    /** Kind 5: as on the other purchase screens, a done purchase leads to the thank-you screen. */
    @Override
    public void onFlowFinished() {
        PurchaseExpiredActivity activity = (PurchaseExpiredActivity) target;
        activity.finish();
        activity.startActivity(new Intent(activity, PlusThankYouActivity.class));
    }

    /** Kind 6: duplicates the entry the sheet was shown for. */
    @Override
    public void perform() {
        EntryActionSheet sheet = (EntryActionSheet) target;
        EntryActionSheet.EntryActionListener listener = (EntryActionSheet.EntryActionListener) sheet.actionListener;
        DayEntryState state = (DayEntryState) sheet.viewModel;
        listener.onEntryDuplicate(state.entry, state.group);
    }

    /** Kind 7: the sheet's view model takes the value shown by both wheels. */
    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        SliderState state = (SliderState) target;
        ((LegacyNumberPickerSheet) state.listener.target).viewModel.value = state.getScaledValue();
    }

    /**
     * Kind 8: the active tag groups are loaded and offered in the group selection sheet of the
     * card's activity.
     */
    @Override
    public void onItemClick() {
        RelatedTagsCardHolder holder = (RelatedTagsCardHolder) target;
        Modules.get(DataRequests.class).loadEntities(TagGroupWithTags.class,
                new ActiveTagGroupsCallback(new ResultHandler(0, holder.entityCache.activity)));
    }

    /** Kind 10. */
    @Override
    public void onSuccess(Object result) {
        ((ResultCallback) target).onSuccess(result);
    }
}
