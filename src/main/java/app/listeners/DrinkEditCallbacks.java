/*
 * Holds one owner object and serves several callback interfaces. Each callback casts the owner to
 * the type its role needs, so an instance works only for the role that matches the owner it was
 * built with. Calling any other callback on it throws ClassCastException. The roles cover saving a
 * drink amount, producing pooled tag rows, closing the backup screen and submitting a time picker.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import net.dordaren.R;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.custom_views.HeaderView;

import ui.binding.FlowTextBinding;
import ui.binding.TitleSubtitleBinding;
import app.ui3.ObjectPool;
import app.ui4.BasePresenter;
import app.ui4.Marker;
import app.ui4.DataLoaderPresenter;
import app.ui4.SectionAdapter;
import app.ui4.ListEntryPresenter;
import app.ui4.TimePickerAdapter;
import androidx.viewbinding.ViewBindings;

public final class DrinkEditCallbacks implements DataLoaderPresenter.ProgressListener, HeaderView.BackClickListener, ObjectPool.ObjectFactory, NumberPicker.OnValueChangeListener {
    /**
     * Shared by every callback here; its runtime type decides which callbacks can be used.
     */
    public final Object owner;

    public DrinkEditCallbacks(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onProgress(int i) {
        EditSpecificDrinkActivity activity = (EditSpecificDrinkActivity) this.owner;
        // The progress value is saved directly as the amount for the activity's current drink id.
        activity.viewModel.saveDrinkAmount(activity.drinkId, i);
    }

    /**
     * Inflates a tag row for the section's tags container and binds its icon, name and quantity
     * views. It returns the row as a hidden list entry presenter for the pool to hand out.
     */
    @Override
    public Marker create() {
        BasePresenter section = (SectionAdapter) this.owner;
        BasePresenter item = new ListEntryPresenter();
        // attachToRoot is false, so the container only supplies layout params and the view is not
        // added to it here.
        View view = LayoutInflater.from(section.getContext())
                .inflate(R.layout.layout_journal_tag_with_quantity, ((FlowTextBinding) section.binding).tagsContainer, false);
        // Binds the row by hand and fails like a generated binding when a view is missing.
        int i = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            i = R.id.text_name;
            TextView textName = (TextView) ViewBindings.findChildViewById(view, R.id.text_name);
            if (textName != null) {
                i = R.id.text_quantity;
                TextView textQuantity = (TextView) ViewBindings.findChildViewById(view, R.id.text_quantity);
                if (textQuantity != null) {
                    item.binding = new TitleSubtitleBinding((LinearLayout) view, icon, textQuantity, textName);
                    // Rows are handed out hidden.
                    item.hide();
                    return item;
                }
            }
        }
        // i still holds the id of the first view that was not found. A row that lacks only
        // text_quantity therefore reports that resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Ends the backup screen when the header's back control is clicked.
     */
    @Override
    public void onBackClick() {
        ((BackupActivity) this.owner).finish();
    }

    /**
     * The picker value is ignored here; any change only submits the picked time.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int i) {
        ((TimePickerAdapter) this.owner).submit();
    }
}
