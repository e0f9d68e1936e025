/*
 * Builds one checkbox row per string in a LinearLayout and turns checkbox changes into a progress
 * fraction for a listener. setItems must run first: it stores the list and inflates the rows,
 * numbering them from 1, and updateCheckboxes does nothing until then. updateCheckboxes sets each
 * row's checked state from GoalHelper.filterByScale and attaches a callback that reports (index +
 * offset) / size through ProgressListener. Both methods find rows by position, so the row count
 * and the list size must stay equal.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.dordaren.R;

import app.items.CustomizeItemBinding;
import app.listeners.ActivityClickListener3;
import app.ui.binding.UtilsHelper;
import app.util2.GoalHelper;

public final class CheckboxListController {
    public List<String> items;
    public LinearLayout container;
    /**
     * Receives the fraction computed in each checkbox callback; when null, changes are not
     * reported.
     */
    public ProgressListener listener;

    public interface ProgressListener {
        void onProgressChanged(float value);
    }

    public final void setItems(List<String> items) {
        // Only the first call does anything; once items is set, later lists are ignored, rows
        // included.
        if (this.items == null) {
            this.items = items;
            int childCount = container.getChildCount();
            // Existing rows are kept only when there are some and their count matches the list;
            // their texts are then left unchanged.
            if (childCount == 0 || childCount != items.size()) {
                container.removeAllViews();
                LayoutInflater from = LayoutInflater.from(container.getContext());
                for (int i = 0; i < items.size(); i++) {
                    View inflate = from.inflate(R.layout.list_item_goal_customize_settings_item, container, false);
                    container.addView(inflate);
                    int i2 = R.id.checkbox;
                    // The three required views are looked up in turn, and i2 keeps the id being
                    // searched, so the error below names the first one missing.
                    CheckBox checkBox = (CheckBox) UtilsHelper.findViewByIdRecursive(inflate, i2);
                    if (checkBox != null) {
                        i2 = R.id.text_name;
                        TextView textView = (TextView) UtilsHelper.findViewByIdRecursive(inflate, i2);
                        if (textView != null) {
                            i2 = R.id.text_number;
                            TextView textView2 = (TextView) UtilsHelper.findViewByIdRecursive(inflate, i2);
                            if (textView2 != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                CustomizeItemBinding customizeItemBinding = new CustomizeItemBinding(linearLayout, checkBox, textView, textView2);
                                textView2.setText(String.valueOf(i + 1));
                                textView.setText(items.get(i));
                                linearLayout.setOnClickListener(new ActivityClickListener3(5, customizeItemBinding));
                                continue;
                            }
                        }
                    }
                    // Reached only when a required view is absent; building stops with an
                    // exception naming that view's resource.
                    String resourceName = inflate.getResources().getResourceName(i2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
    }

    public final void updateCheckboxes(final float currentProgress, final boolean isPrevious) {
        List<String> list = this.items;
        if (list != null) {
            // On a count mismatch nothing is updated and the case is only logged.
            if (list.size() == this.container.getChildCount()) {
                List<String> filterByScale = (List) GoalHelper.filterByScale((List) this.items, currentProgress, isPrevious);
                for (int i = 0; i < this.items.size(); i++) {
                    CheckBox checkBox = (CheckBox) this.container.getChildAt(i).findViewById(R.id.checkbox);
                    // The listener is removed before setChecked so that setting the state here
                    // does not fire a progress report.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(filterByScale.contains(this.items.get(i)));
                    final int index = i;
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                            // Unchecking moves the progress one row towards the start or the end.
                            int offset = 1;
                            if (isPrevious) {
                                if (!z && index > 0) {
                                    offset = 0;
                                }
                            } else if (!z && index < CheckboxListController.this.items.size() - 1) {
                                offset = 2;
                            }
                            // Worked case: with four items and index 1, a checked row gives 2/4 =
                            // 0.5; unchecking gives 1/4 = 0.25 when isPrevious, else 3/4 = 0.75.
                            // The first row with isPrevious and the last row without it keep
                            // offset 1 when unchecked.
                            float value = (float) (index + offset) / CheckboxListController.this.items.size();
                            ProgressListener progressListener = CheckboxListController.this.listener;
                            if (progressListener != null) {
                                progressListener.onProgressChanged(value);
                            }
                        }
                    });
                }
                return;
            }
            com.google.gson.internal.ErrorLogger.log("Number of item does not match layout row counts. Should not happen!");
        }
    }
}
