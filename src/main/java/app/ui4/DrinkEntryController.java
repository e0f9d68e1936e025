/*
 * Drives a drinks bottom sheet for an activity. The constructor wires a ProgressState view model,
 * the drink store, an edit-screen launcher, a time picker and a fragment-result listener keyed by
 * source. openDrinkForm starts a load for a date, refreshSheet (also run by onRefresh) rebinds the
 * sheet's summary card from the store's model, and dismissSheet closes the sheet, refreshes the
 * store's view and clears the sheet field. That field is the shared state the three methods check.
 */
package app.ui4;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.time.LocalDate;
import java.util.ArrayList;

import net.dordaren.R;
import net.dordaren.view.activities.EditDrinksActivity;

import app.analytics.ErrorReporter;
import app.callbacks.FastingDayView2;
import anonymization.Refreshable;
import app.di2.Modules;
import app.ui.ActionHandler;
import app.ui.CardActionHandler;
import app.ui.ClickHandler;
import app.ui.MultiActionHandler;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.navigation.DrinksSheet;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.activity.result.ActivityResultLauncher;
import app.ui.state.ProgressState;
import app.util2.DateFormats;
import app.util2.DrawableUtils;
import app.util2.FragmentResults;
import app.util2.ViewUtils;
import app.ui3.ItemDiffCallback2;
import ui.binding.DualButtonBinding;
import ui.binding.EditScreenBinding;
import ui.binding.IconTextBinding5;

import androidx.recyclerview.widget.DiffUtil;

public final class DrinkEntryController implements Refreshable {
    public final ActivityResultLauncher<Intent> editLauncher;
    public final ProgressState viewModel;
    public final FastingDayView2 drinkStore;
    /**
     * openDrinkForm will not start while this is set, and every path through dismissSheet sets it
     * back to null.
     */
    public DrinksSheet sheet;
    public long lastShownTime;
    public final ComponentActivity host;
    public final TimePickerPresenter timePicker;
    public final String source;

    public DrinkEntryController(ComponentActivity hostActivity, ActivityResultCaller resultCaller, String str) {
        this.host = hostActivity;
        this.source = str;
        // Built from the activity's own store, factory and creation extras, so the view model
        // lives in the activity's ViewModelStore and is shared with other lookups there.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this.host.getViewModelStore(), this.host.getDefaultViewModelProviderFactory(), this.host.getDefaultViewModelCreationExtras());
        KClass kclass = Reflection.getOrCreateKotlinClass(ProgressState.class);
        String qualifiedName = kclass.getQualifiedName();
        // Local and anonymous classes have no qualified name, which is why a null name ends in the
        // exception below.
        if (qualifiedName != null) {
            // The key matches the one ViewModelProvider uses by default, so this returns the same
            // instance as a plain get for ProgressState on this store.
            this.viewModel = (ProgressState) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kclass);
            this.drinkStore = (FastingDayView2) Modules.get(FastingDayView2.class);
            // registerForActivityResult must be called before the caller is started, so this
            // controller has to be created early in the host's lifecycle.
            this.editLauncher = resultCaller.registerForActivityResult(new StartActivityForResult(), new ActionHandler(this));
            // The picker's tag is the source plus "_time", e.g. "home" gives "home_time".
            this.timePicker = new TimePickerPresenter(this.host, str.concat("_time"), new ClickHandler(6, this));
            // Integer results posted under the source key are handed to a MultiActionHandler built
            // with this controller.
            FragmentResults.listenForResult(this.source, Integer.class, this.host, new MultiActionHandler(8, this));
            this.lastShownTime = -1L;
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    public final void openDrinkForm(LocalDate localDate, String str) {
        // A second call while a sheet is set only writes a log line; the open event is logged with
        // the caller's source before the store loads that date.
        if (this.sheet == null) {
            com.google.gson.internal.SingleParamEventLogger.log("source", str, "drink_entry_form_opened");
            this.drinkStore.loadFastsForDate(localDate, new CardActionHandler(8, this));
        } else {
            com.google.gson.internal.ErrorLogger.log("Bottom sheet is already showing. Probably a fast clicker!");
        }
    }

    public final void dismissSheet() {
        DrinksSheet drinksSheet = this.sheet;
        if (drinksSheet != null) {
            Dialog dialog = drinksSheet.getDialog();
            // dismiss is attempted only when the sheet's dialog exists and is showing.
            if (dialog != null && dialog.isShowing()) {
                try {
                    this.sheet.dismiss();
                } catch (Throwable th) {
                    // If dismiss throws, the error is reported and the finally block still
                    // refreshes the store and clears the sheet; an exception from report itself
                    // would propagate after that cleanup.
                    try {
                        ErrorReporter.report(th);
                    } finally {
                        this.drinkStore.refreshView();
                        this.sheet = null;
                    }
                    return;
                }
                this.drinkStore.refreshView();
                this.sheet = null;
                return;
            }
        }
        // Reached when there is no sheet or its dialog is not showing; the store is refreshed and
        // the field cleared either way.
        this.drinkStore.refreshView();
        this.sheet = null;
    }

    public final void openEditDrinks(boolean z) {
        Intent intent = new Intent(this.host, EditDrinksActivity.class);
        intent.putExtra("SOURCE", z ? "first" : "last");
        this.editLauncher.launch(intent);
    }

    @Override
    public final void onRefresh() {
        refreshSheet();
    }

    public final void refreshSheet() {
        // An EMPTY model from the store means nothing is bound and the sheet is left as it is.
        PaywallHolder.PaywallModel createDayAdapter = this.drinkStore.createDayAdapter(this.host);
        if (!PaywallHolder.PaywallModel.EMPTY.equals(createDayAdapter)) {
            DrinksSheet drinksSheet = this.sheet;
            // Without a sheet the new model is dropped; it is not stored anywhere.
            if (drinksSheet != null) {
                ProgressState progressState = this.viewModel;
                // Stored before the view check, so the view model holds the latest model even
                // while the sheet has no view.
                progressState.paywallModel = createDayAdapter;
                if (drinksSheet.getView() != null) {
                    PaywallHolder doseSummaryCard = drinksSheet.controller;
                    // The card is bound from the sheet's own view model, read back here rather
                    // than taken from createDayAdapter directly.
                    PaywallHolder.PaywallModel entrySummaryPresenter = drinksSheet.viewModel.paywallModel;
                    doseSummaryCard.setData(entrySummaryPresenter);
                    if (!PaywallHolder.PaywallModel.EMPTY.equals(entrySummaryPresenter)) {
                        doseSummaryCard.show();
                        BasePresenter dateTimeText = doseSummaryCard.footerConfig;
                        app.ui4.DateTimeSection.DateTimeModel dateTimeModel = entrySummaryPresenter.dateTime;
                        CharSequence charSequence = entrySummaryPresenter.hint;
                        // The secondary button is made INVISIBLE, not GONE, when the date-time is
                        // unset, so it keeps its space; the title shows the day with its weekday
                        // and the subtitle the time.
                        dateTimeText.setData(dateTimeModel);
                        ((DualButtonBinding) dateTimeText.binding).primaryButton.setVisibility(0);
                        ((DualButtonBinding) dateTimeText.binding).secondaryButton.setVisibility(dateTimeModel.isSet ? 0 : 4);
                        ((DualButtonBinding) dateTimeText.binding).titleText.setVisibility(0);
                        ((DualButtonBinding) dateTimeText.binding).subtitleText.setVisibility(0);
                        ((DualButtonBinding) dateTimeText.binding).titleText.setText(DateFormats.formatDayWithWeekday(dateTimeText.getContext(), dateTimeModel.date));
                        ((DualButtonBinding) dateTimeText.binding).subtitleText.setText(DateFormats.formatTime(dateTimeText.getContext(), dateTimeModel.time));
                        DrinkCirclesPresenter drinkCirclesPresenter = doseSummaryCard.priceList;
                        DrinkCirclesPresenter.DrinkCirclesState drinkCirclesState = entrySummaryPresenter.drinkCircles;
                        drinkCirclesPresenter.setData(drinkCirclesState);
                        DrinkCirclesPresenter.DrinkCircleAdapter drinkCircleAdapter = drinkCirclesPresenter.adapter;
                        ArrayList arrayList = drinkCirclesState.circles;
                        // The old items are copied before the adapter list is swapped, so DiffUtil
                        // can compare old and new and send only the changed rows to the adapter.
                        ArrayList arrayList2 = new ArrayList(drinkCircleAdapter.items);
                        drinkCircleAdapter.items = arrayList;
                        DiffUtil.calculateDiff(new ItemDiffCallback2(arrayList, arrayList2)).dispatchUpdatesTo(drinkCircleAdapter);
                        // The initial scroll happens once per presenter; loaded stops it on later
                        // refreshes.
                        if (!drinkCirclesPresenter.loaded) {
                            drinkCirclesPresenter.loaded = true;
                            long j = drinkCirclesPresenter.selectedId;
                            if (j != -1) {
                                int i = 0;
                                // Linear search for the row whose id equals selectedId; i ends at
                                // -1 if none matches.
                                while (true) {
                                    if (i >= drinkCircleAdapter.items.size()) {
                                        i = -1;
                                        break;
                                    }
                                    if (((ItemListPresenter.Item) drinkCircleAdapter.items.get(i)).id == j) {
                                        break;
                                    }
                                    i++;
                                }
                                // Example: ids 10, 20, 30 with selectedId 30 scroll to position 2;
                                // an unknown id or no selection (-1) scrolls to position 1.
                                if (-1 != i) {
                                    drinkCirclesPresenter.layoutManager.scrollToPositionWithOffset(i, 0);
                                } else {
                                    drinkCirclesPresenter.layoutManager.scrollToPositionWithOffset(1, 0);
                                }
                            } else {
                                drinkCirclesPresenter.layoutManager.scrollToPositionWithOffset(1, 0);
                            }
                        }
                        // The scale bar and tip are updated only when the card shows its footer; a
                        // null hint hides the tip entirely.
                        if (doseSummaryCard.showFooter) {
                            doseSummaryCard.featureList.bindState(entrySummaryPresenter.scaleBar);
                            if (charSequence != null) {
                                ((EditScreenBinding) doseSummaryCard.binding).tip.setVisibility(View.VISIBLE);
                                ((EditScreenBinding) doseSummaryCard.binding).tip.setText(charSequence);
                            } else {
                                ((EditScreenBinding) doseSummaryCard.binding).tip.setVisibility(View.GONE);
                            }
                        }
                        BasePresenter basePresenter = doseSummaryCard.trialList;
                        TextIntItem.TextIntModel textIntModel = entrySummaryPresenter.volumeText;
                        // The volume text colour doubles as the stroke colour of its ripple
                        // background, which has a transparent fill, a large corner radius and the
                        // standard stroke width.
                        basePresenter.setData(textIntModel);
                        ((IconTextBinding5) basePresenter.binding).titleText.setVisibility(View.VISIBLE);
                        ((IconTextBinding5) basePresenter.binding).iconImage.setVisibility(View.VISIBLE);
                        ((IconTextBinding5) basePresenter.binding).titleText.setText(textIntModel.text);
                        ((IconTextBinding5) basePresenter.binding).titleText.setTextColor(textIntModel.value);
                        ((IconTextBinding5) basePresenter.binding).rootView.setBackground(ViewUtils.createRippleBackground(basePresenter.getContext(), basePresenter.getContext().getColor(R.color.transparent), DrawableUtils.getDimensionPixels(R.dimen.corner_radius_large, basePresenter.getContext()), DrawableUtils.getDimensionPixels(R.dimen.stroke_width, basePresenter.getContext()), textIntModel.value));
                        doseSummaryCard.binding.primaryButton.setText(entrySummaryPresenter.buttonText);
                        doseSummaryCard.binding.primaryButton.setDescription(entrySummaryPresenter.subtitle);
                        ((EditScreenBinding) doseSummaryCard.binding).primaryButton.setVisibility(0);
                        doseSummaryCard.binding.primaryButton.setEnabled(entrySummaryPresenter.isSaveEnabled);
                        return;
                    }
                    // A model equal to EMPTY hides the card instead.
                    doseSummaryCard.hide();
                }
            }
        }
    }

}
