/*
 * Receives the earliest and latest date ranges that have report data and refreshes the report
 * screen for the current range. It first pulls the current range back into bounds, then enables
 * and tints the earlier and later navigation buttons, fills the title and description texts from
 * the report type's navigator, and finally launches the report load with the preceding range for
 * comparison. Every later step reads activity.dateRange, so the clamping must run first.
 */
package app.listeners;

import android.text.TextUtils;

import app.callback.PairConsumer;
import ui.binding.CoordinatorScreenBinding;
import app.util2.ThemeColors;
import net.dordaren.R;
import net.dordaren.data.entities.DateRange;
import net.dordaren.view.activities.ReportActivity;

public final class ReportDateRangeListener implements PairConsumer {
   public final ReportActivity activity;

   public ReportDateRangeListener(ReportActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object first, Object second) {
      DateRange firstRange = (DateRange) first;
      DateRange lastRange = (DateRange) second;
      ReportActivity activity = this.activity;
      // Nothing is updated once the host is no longer active.
      if (activity.isHostActive()) {
         // Jump to the latest range when the current one lies outside the available data
         if (activity.dateRange.isAfter(lastRange) || activity.dateRange.isBefore(firstRange)) {
            // Example: if the current range lies after lastRange it becomes lastRange, and then
            // the forward buttons end up disabled because lastRange is not after itself.
            activity.dateRange = lastRange;
         }
         // before enables the buttons with the left arrow icon when older data exists, and after
         // does the same for the right arrow buttons; enabled buttons take the theme accent color,
         // disabled ones dark gray.
         boolean before = firstRange.isBefore(activity.dateRange);
         boolean after = lastRange.isAfter(activity.dateRange);
         ((CoordinatorScreenBinding) activity.binding).cbRightBtn1.setIconResWithColor(R.drawable.ic_16_left, before ? ThemeColors.current().accentColorRes : R.color.dark_gray);
         ((CoordinatorScreenBinding) activity.binding).cbRightBtn2.setIconResWithColor(R.drawable.ic_16_left, before ? ThemeColors.current().accentColorRes : R.color.dark_gray);
         ((CoordinatorScreenBinding) activity.binding).cbLeftBtn1.setIconResWithColor(R.drawable.ic_16_right, after ? ThemeColors.current().accentColorRes : R.color.dark_gray);
         ((CoordinatorScreenBinding) activity.binding).cbLeftBtn2.setIconResWithColor(R.drawable.ic_16_right, after ? ThemeColors.current().accentColorRes : R.color.dark_gray);
         ((CoordinatorScreenBinding) activity.binding).cbRightBtn1.setEnabled(before);
         ((CoordinatorScreenBinding) activity.binding).cbRightBtn2.setEnabled(before);
         ((CoordinatorScreenBinding) activity.binding).cbLeftBtn1.setEnabled(after);
         ((CoordinatorScreenBinding) activity.binding).cbLeftBtn2.setEnabled(after);
         DateRange titleRange = activity.dateRange;
         // The navigator supplies a label for the current range as the title and its title text as
         // the subtitle; the label may be empty.
         String title = activity.reportType.navigator.currentLabel(activity, titleRange);
         DateRange subtitleRange = activity.dateRange;
         String subtitle = activity.reportType.navigator.title(subtitleRange);
         ((CoordinatorScreenBinding) activity.binding).tvScreenTitle.setVisibility(0);
         ((CoordinatorScreenBinding) activity.binding).tvScreenDescription.setVisibility(0);
         // With a label, the label and the subtitle appear as two lines in both header areas; with
         // an empty label only the subtitle is shown and the second lines are hidden.
         if (!TextUtils.isEmpty(title)) {
            ((CoordinatorScreenBinding) activity.binding).tvScreenTitle.setText(title);
            ((CoordinatorScreenBinding) activity.binding).tvHeaderDescription.setText(subtitle);
            ((CoordinatorScreenBinding) activity.binding).tvHeaderDescription.setVisibility(0);
            ((CoordinatorScreenBinding) activity.binding).tvScreenDescription.setText(title);
            ((CoordinatorScreenBinding) activity.binding).tvAddConditionText.setText(subtitle);
            ((CoordinatorScreenBinding) activity.binding).tvAddConditionText.setVisibility(0);
         } else {
            ((CoordinatorScreenBinding) activity.binding).tvScreenTitle.setText(subtitle);
            ((CoordinatorScreenBinding) activity.binding).tvHeaderDescription.setVisibility(8);
            ((CoordinatorScreenBinding) activity.binding).tvScreenDescription.setText(subtitle);
            ((CoordinatorScreenBinding) activity.binding).tvAddConditionText.setVisibility(8);
         }
         DateRange range = activity.dateRange;
         // The navigator's previous range is loaded as the comparison, and the callback keeps the
         // range that was requested.
         DateRange comparisonRange = activity.reportType.navigator.previous(range);
         activity.settings.launch(activity, activity.reportType, range, comparisonRange, new ReportResultCallback(0, this, range));
      }
   }
}
