/*
 * Builds and shows the goal details dialog once goal status statistics have loaded.
 * GoalResultHandler starts the request and creates this callback with itself and the chosen badge.
 * onSuccess inflates the dialog layout, looks up each required child view, and fills the badge,
 * headers, dates and status sections from the badge and the loaded data. It then starts an
 * asynchronous description fetch, shows the dialog and logs an analytics event. The other two
 * callbacks log an error and show a generic toast instead.
 */
package app.util2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.ErrorReporter;
import dialogs.AppDialog;
import app.goals2.GoalBadge;
import app.callback.TaskCallback;
import app.stats.GoalStatusLoader;
import app.stats.StatsValue;
import androidx.viewbinding.ViewBindings;
import app.ui4.GoalHintItem;
import app.ui4.NumberSection;
import app.ui4.SectionHolder2;
import app.ui4.ViewStateResultHandler;

import net.dordaren.R;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.view.custom_views.BadgeView;

import statscards.GoalStatusRenderer;
import statscards.ScaleBarBinder;

import ui.binding.CardBinding;
import ui.binding.GoalBadgeBinding;
import ui.binding.GoalSuccessBinding;
import ui.binding.ItemSuccessWeeksBinding;

public final class GoalDetailsDialogCallback implements TaskCallback {
    /**
     * Supplies the activity used as the dialog's context, and the goal whose objective key tags
     * the analytics event.
     */
    public final GoalResultHandler parentHelper;
    /**
     * The badge the user chose. Its goal, colors and icon fill the dialog.
     */
    public final GoalBadge dialogOpened;

    public GoalDetailsDialogCallback(GoalResultHandler goalHelper, GoalBadge goalData) {
        parentHelper = goalHelper;
        dialogOpened = goalData;
    }

    @Override
    public void onSuccess(StatsValue result) {
        // The result must be a GoalStatusData; otherwise the cast throws before any dialog is
        // built.
        GoalStatusLoader.GoalStatusData value = (GoalStatusLoader.GoalStatusData) result;
        GoalResultHandler helper = parentHelper;
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(helper.activity);
        builder.setCustomLayout(R.layout.dialog_goal_details, false);
        builder.setPrimaryButtonText(R.string.close);
        AppDialog dialog = new AppDialog(builder);
        // If the custom view is null, all binding is skipped and the dialog is still shown, only
        // without its details.
        View view = dialog.builder.customView;
        // Each lookup below sets id before it searches. When a view is missing, the throw after
        // the nested checks names exactly that view. A full success leaves the block by break and
        // never reaches the throw.
        bindViews:
        if (view != null) {
            // The holder collects the badge, status data and section presenters. It is handed to
            // ViewStateResultHandler, which receives the description fetched later.
            SectionHolder2 binder = new SectionHolder2();
            GoalBadge holder = this.dialogOpened;
            binder.dayEntrySection = holder;
            binder.photoSection = value;
            GoalStatusRenderer renderable = new GoalStatusRenderer();
            ScaleBarBinder presenter2 = new ScaleBarBinder();
            binder.textSection = presenter2;
            NumberSection numberSection = new NumberSection();
            binder.portionSection = numberSection;
            GoalHintItem hintItem = new GoalHintItem();
            binder.weightSection = hintItem;
            int id = R.id.badge;
            BadgeView badgeView = (BadgeView) ViewBindings.findChildViewById(view, R.id.badge);
            if (badgeView != null) {
                id = R.id.layout_details;
                View detailsView = ViewBindings.findChildViewById(view, R.id.layout_details);
                if (detailsView != null) {
                    ItemSuccessWeeksBinding detailsBinding = ItemSuccessWeeksBinding.bind(detailsView);
                    id = R.id.layout_goal_hint;
                    View hintView = ViewBindings.findChildViewById(view, R.id.layout_goal_hint);
                    if (hintView != null) {
                        CardBinding hintBinding = CardBinding.bind(hintView);
                        id = R.id.text_dates;
                        TextView datesText = (TextView) ViewBindings.findChildViewById(view, R.id.text_dates);
                        if (datesText != null) {
                            id = R.id.text_header_1;
                            TextView header1Text = (TextView) ViewBindings.findChildViewById(view, R.id.text_header_1);
                            if (header1Text != null) {
                                id = R.id.text_header_2;
                                TextView header2Text = (TextView) ViewBindings.findChildViewById(view, R.id.text_header_2);
                                if (header2Text != null) {
                                    id = R.id.text_title;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.text_title);
                                    if (titleText != null) {
                                        // The layout root is cast to ScrollView; any other root
                                        // type throws ClassCastException.
                                        Context context = ((ScrollView) view).getContext();
                                        // The goal's icon id is mapped to a drawable and tinted
                                        // white. The badge background then uses the badge's top
                                        // and bottom colors.
                                        badgeView.setIcon(DrawableUtils.getTintedDrawableByResId(
                                                IconCatalog.getIconResource(holder.getGoal().getIconId()),
                                                R.color.white, context));
                                        badgeView.setBackgroundColors(holder.getBadgeTopColorInt(context),
                                                holder.getBadgeBottomColorInt(context));
                                        badgeView.setStroke(context.getColor(R.color.foreground_element));
                                        header1Text.setText(holder.getGoal().getName(context));
                                        header1Text.setTextColor(context.getColor(holder.getColor().colorRes));
                                        header2Text.setText(holder
                                                .getGoal().getConfiguration()
                                                .getFrequencyConstraint().getFormattedString(context));
                                        boolean isDaily = value.isDaily;
                                        DateRange dateRange = value.dateRange;
                                        // isDaily picks the title: false shows the weekly_status
                                        // string. dateRange supplies the from and to dates shown
                                        // with it.
                                        titleText.setText(context.getString(isDaily ? R.string.daily_status : R.string.weekly_status));
                                        titleText.setTextColor(context.getColor(holder.getColor().colorRes));
                                        datesText.setText(DateFormats.formatDateRange(dateRange.getFrom(), dateRange.getTo()));
                                        // The weeks section is bound with all-zero values and then
                                        // its root is hidden, so that section does not appear in
                                        // this dialog.
                                        presenter2.payload = detailsBinding.layoutSuccessWeeks;
                                        presenter2.bindValues(0, 0, 0, 0);
                                        ((GoalSuccessBinding) presenter2.payload).root.setVisibility(View.GONE);
                                        GoalBadgeBinding smallBinding = detailsBinding.layoutSuccessWeeksSmall;
                                        numberSection.binding = smallBinding;
                                        // INVISIBLE hides the small badge but keeps its space in
                                        // the layout.
                                        smallBinding.badge.setVisibility(View.INVISIBLE);
                                        numberSection.show();
                                        // The renderer needs both its binding and its context set
                                        // before bindStatus draws the loaded status.
                                        renderable.binding = detailsBinding;
                                        renderable.context = detailsBinding.root.getContext();
                                        renderable.bindStatus(value);
                                        hintItem.binding = hintBinding;
                                        // The description arrives later through
                                        // ViewStateResultHandler, so the dialog can appear before
                                        // that text is filled in.
                                        GoalHelper.fetchGoalDescription(context, holder,
                                                new ViewStateResultHandler(binder));
                                        break bindViews;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. For example, id is R.id.text_title if
            // every other view was found.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        dialog.show();
        // The event source is "form_" followed by the key of the goal's objective.
        Bundle bundle = new Bundle();
        bundle.putString("source", "form_".concat(helper.goal.getObjective().key));
        ErrorReporter.logEvent(bundle, "goals_details_dialog_opened");
    }

    @Override
    public void onStart() {
        // Logs the stats error and shows a short generic toast on the activity; no dialog is
        // built.
        com.google.gson.internal.ErrorLogger.log("Goal stats is error. Should not happen!");
        Toast.makeText(parentHelper.activity, R.string.unexpected_error_occurred, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        // Same handling as onStart, but logged as empty statistics.
        com.google.gson.internal.ErrorLogger.log("Goal stats is empty. Should not happen!");
        Toast.makeText(parentHelper.activity, R.string.unexpected_error_occurred, Toast.LENGTH_SHORT).show();
    }
}
