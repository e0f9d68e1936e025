/*
 * One callback object shared by several unrelated screens. Each interface method casts the same
 * owner to the type its screen needs, so an instance only works for the callbacks that match the
 * owner its creator passed in. A mismatched call fails with ClassCastException. It covers the
 * calorie goal unit selector, loading the latest stored entry, building photo rows for a journal
 * section, camera screen insets, closing the full-screen photo viewer, and dialog and form save
 * actions.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.ui.binding.UtilsHelper;
import ui.binding.CameraScreenBinding;
import ui.binding.EmptyRelativeBinding;
import ui.binding.PhotoItemBinding;
import dialogs.AppDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import app.ui4.Marker;
import app.ui4.PhotoSection;
import app.ui4.BasePresenter;
import app.ui4.SectionBinder;
import app.model2.Unit;
import anonymization.Named;
import app.data.store.LegacyWeightEntryRecord;
import app.core2.AppDatabaseAccess;
import app.core2.SettingsState;
import app.callbacks2.DrawableFactory;
import app.ui3.FormAdapter;
import app.ui3.ObjectPool;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import java.text.SimpleDateFormat;

import net.dordaren.R;
import net.dordaren.view.activities.FoodCameraActivity;
import net.dordaren.view.activities.PhotoFullScreenActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.SelectorView;
import net.dordaren.view.photos.PhotoView;

public final class MultiCallback implements SelectorView.OnObjectSelectedListener, OnApplyWindowInsetsListener, HeaderView.BackClickListener, ActionCallback, ObjectPool.ObjectFactory, AppDialog.DialogButtonCallback, Loader {
    /**
     * Screen object that every callback casts to its own expected type; it is set once in the
     * constructor.
     */
    public final Object owner;

    public MultiCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onObjectSelected(Named named) {
        CalorieGoalOnboardingStep.CalorieGoalFragment calorieGoalFragment = (CalorieGoalOnboardingStep.CalorieGoalFragment) this.owner;
        Unit unit = (Unit) named;
        // The unit is stored and the values are rebound before the scale is rewritten, so the
        // conversion below uses the new unit's factor. For example, if roundToStep returns 500 and
        // the new factor is 2, the stored scale becomes 1000.
        calorieGoalFragment.settings.setEnergyUnit(unit);
        calorieGoalFragment.bindValues();
        SettingsState settingsState = calorieGoalFragment.settings;
        settingsState.setScaleValue(unit.factor * calorieGoalFragment.roundToStep(settingsState.getScale()));
    }

    @Override
    public Object load() {
        LegacyWeightEntryRecord c = ((AppDatabaseAccess) this.owner).database.waterEntryDao().getLatest();
        // With no stored record, the method returns null instead of an entity.
        if (c == null) {
            return null;
        }
        return c.toEntity();
    }

    @Override
    public Marker create() {
        PhotoSection photoSection = (PhotoSection) this.owner;
        BasePresenter sectionBase = new SectionBinder();

        // The row is inflated with the section container as parent so it gets layout params, but
        // it is not attached to it.
        View i = LayoutInflater.from(photoSection.getContext()).inflate(R.layout.layout_journal_photo, photoSection.binding.container, false);

        int id = R.id.background;
        View view = UtilsHelper.findViewByIdRecursive(i, id);
        if (view != null) {
            // id is updated before each lookup, so the exception below names whichever required
            // view was missing.
            id = R.id.photo;
            PhotoView photo = (PhotoView) UtilsHelper.findViewByIdRecursive(i, id);
            if (photo != null) {
                sectionBase.binding = new PhotoItemBinding((RelativeLayout) i, view, photo);
                // Rounded background using the normal corner radius and the element color, applied
                // only after both views were found.
                GradientDrawable b = DrawableFactory.createGradient(0);
                b.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_normal, sectionBase.getContext()));
                b.setColor(sectionBase.getContext().getColor(R.color.background_element));
                view.setBackground(b);
                return sectionBase;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(i.getResources().getResourceName(id)));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsState) {
        FoodCameraActivity foodCameraActivity = (FoodCameraActivity) this.owner;
        SimpleDateFormat simpleDateFormat = FoodCameraActivity.fileNameFormat;
        // Type mask 1 selects the status bar insets and mask 2 the navigation bar insets.
        Insets g = insetsState.getInsets(1);
        Insets g2 = insetsState.getInsets(2);
        CameraScreenBinding cameraScreenBinding = (CameraScreenBinding) foodCameraActivity.binding;
        View view2 = cameraScreenBinding.controls;
        int i = g.top;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = i;
            view2.setLayoutParams(marginLayoutParams);
        }
        ViewUtils.setBottomMargin(cameraScreenBinding.topBar, g2.bottom);
        // The status bar top inset is also stored on the activity.
        foodCameraActivity.state = g.top;
        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onBackClick() {
        ((PhotoFullScreenActivity) this.owner).finish();
    }

    /**
     * Dialog button presses are routed to the owner's own onAction, so the owner must implement
     * ActionCallback.
     */
    @Override
    public void onClick(AppDialog dialog2) {
        ((ActionCallback) this.owner).onAction();
    }

    /**
     * Forwards the action to the form adapter's listener as a save click.
     */
    @Override
    public void onAction() {
        ((FormAdapter.Listener) ((FormAdapter) this.owner).listener).onSaveClicked();
    }
}
