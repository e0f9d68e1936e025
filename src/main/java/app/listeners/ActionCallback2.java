package app.listeners;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.internal.ErrorLogger;
import app.navigation.PortionValuePickerSheet;
import app.ui4.ActionButtonAdapter;
import app.ui4.FormDependencies;
import app.ui4.GoalEditor;
import app.ui4.PickerBinder;
import app.ui4.TextItemBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import net.dordaren.view.activities.EditDrinksActivity;
import net.dordaren.view.activities.FastingDaysActivity;
import net.dordaren.view.activities.GoalArchivedActivity;
import net.dordaren.view.activities.StatusFreeOfferActivity;
import net.dordaren.view.custom_views.HeaderView;
import anonymization.Named;
import app.analytics.ErrorReporter;
import app.stats2.LabeledValue;
import dialogs.AppDialog;
import app.ui4.GoalEditorSection.GoalEditState;

/**
 * Each method casts owner to its own type, so the owner passed in must match the interface being
 * used, or the cast throws ClassCastException. kind matters only for back clicks.
 */
public final class ActionCallback2 implements HeaderView.BackClickListener, ActionButtonAdapter.ActionButtonListener, PickerBinder.PickerListener, AppDialog.DialogButtonCallback {
    public final int kind;
    public final Object owner;

    public ActionCallback2(int i10, Object obj) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override
    public final void onBackClick() {
        // kind 0 goes through onBackPressed and kind 1 finishes directly. Any other value is taken
        // to be the archived-goal screen.
        switch (this.kind) {
            case 0:
                ((EditDrinksActivity) this.owner).onBackPressed();
                return;
            case 1:
                ((FastingDaysActivity) this.owner).finish();
                return;
            default:
                ((GoalArchivedActivity) this.owner).finish();
                return;
        }
    }

    @Override
    public final void onClick(AppDialog appDialog) {
        GoalEditor goalEditor = ((FormDependencies) this.owner).tagRepository;
        Object obj = goalEditor.state;
        // A null or EMPTY state means no goal is being edited, so the confirm is reported rather
        // than forwarded.
        if (obj != null && !GoalEditState.EMPTY.equals(obj)) {
            GoalEditState goalEditState = goalEditor.state;
            goalEditor.listener.onDialogConfirmed(goalEditState.goalId);
            return;
        }
        ErrorLogger.log("Data is not defined. Should not happen!");
    }

    @Override
    public final void onItemPicked(Named named) {
        PortionValuePickerSheet portionValuePickerSheet = (PortionValuePickerSheet) this.owner;
        LabeledValue labeledValue = (LabeledValue) named;
        TextItemBinder textItemBinder = portionValuePickerSheet.formHelper;
        TextItemBinder.HeaderData headerData = textItemBinder.headerData;
        if (headerData != null) {
            // Only the validity flag is recomputed. Title and subtitle are copied into a fresh
            // HeaderData, which is then set again.
            boolean isValueValid = portionValuePickerSheet.isValueValid();
            textItemBinder.setHeaderData(new TextItemBinder.HeaderData(headerData.title, headerData.subtitle, isValueValid));
            return;
        }
        ErrorLogger.log("Header data is null. Should not happen!");
    }

    @Override
    public final void onActionButtonClick() {
        StatusFreeOfferActivity statusFreeOfferActivity = (StatusFreeOfferActivity) this.owner;
        int i10 = StatusFreeOfferActivity.NO_RESULT_CODE;
        ErrorReporter.logEvent("p_ui_buy_button_clicked");
        statusFreeOfferActivity.statusViewModel.startPurchase(new StatusFreeOfferCallback(statusFreeOfferActivity));
    }

    public final void removeObserver() {
        Function2 observer = (Function2) this.owner;
        // The list is rebuilt and reassigned under the lock, never edited in place, so the old
        // list object is left unchanged by this method.
        synchronized (p2.n_2.c) {
            Object obj = p2.n_2.h;
            Intrinsics.checkNotNullParameter(obj, "<this>");
            ArrayList arrayList = new ArrayList(sh.m_2.r((Iterable) obj, 10));
            Iterator iterator = ((Iterable) obj).iterator();
            boolean removed = false;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                boolean keep = true;
                // Only the first element equal to the observer is left out
                if (!removed && Intrinsics.areEqual(element, observer)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    arrayList.add(element);
                }
            }
            // The copy is assigned even when no element matched, leaving an equal list.
            p2.n_2.h = arrayList;
            Unit unit = Unit.INSTANCE;
        }
    }
}
