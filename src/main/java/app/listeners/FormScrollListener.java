/*
 * On every scroll of the form's list, marks the form as scrolled whenever the list is off its top.
 * It passes that state to the time section and switches the status bar between the background and
 * foreground element colors. The last applied color is cached so the bar is recolored only when
 * the state flips.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityFormBinding;
import app.util2.ViewUtils;
import net.dordaren.R;
import net.dordaren.view.activities.FormActivity;

public final class FormScrollListener extends RecyclerView.OnScrollListener {
    public final FormActivity activity;

    public FormScrollListener(FormActivity formActivity) {
        this.activity = formActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean isScrolled;
        FormActivity formActivity = this.activity;
        // Any offset above 0 means the content has moved past its top; exactly 0 means the list
        // rests at the top.
        if (((ActivityFormBinding) formActivity.binding).recyclerView.computeVerticalScrollOffset() > 0) {
            isScrolled = true;
        } else {
            isScrolled = false;
        }
        formActivity.isSummaryTimeSet = isScrolled;
        formActivity.timeSection.setScrolled(isScrolled);
        int colorRes = R.color.background_element;
        if (formActivity.isSummaryTimeSet) {
            colorRes = R.color.foreground_element;
        }
        // backgroundColorRes holds the last color applied, so repeated scroll events in the same
        // state skip setStatusBarColor.
        if (colorRes != formActivity.backgroundColorRes) {
            ViewUtils.setStatusBarColor(formActivity, colorRes);
            formActivity.backgroundColorRes = colorRes;
        }
    }
}
