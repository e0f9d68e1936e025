package base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.listeners.PinProtectedActivity;
import navigation.BackPressHandler;

/**
 * Base of the pin protected screens that read their state from a bundle, check it and then set
 * themselves up. The state comes from the saved instance state when there is one, else from the
 * launch extras (see BaseBindingActivity.handleIntentExtras); checkRequiredData may finish the
 * screen before setupScreen runs.
 */
public abstract class BaseActivity<B extends ViewBinding> extends PinProtectedActivity<B> {

    /**
     * Goes back the way the activity itself does. Screens that let a part of them consume the
     * back press first call this when the part did not.
     */
    public final BackPressHandler backPressHandler = () -> {
        super.onBackPressed();
        return true;
    };

    @Override
    public void handleIntentExtras(Bundle bundle) {
        readState(bundle);
    }

    /**
     * Reads the screen's state from the saved state or the launch extras.
     */
    public void readState(Bundle bundle) {
        restoreState(bundle);
    }

    /**
     * Restores the screen's fields from the bundle. Screens without state keep this default,
     * which reads nothing.
     */
    public void restoreState(Bundle bundle) {
    }

    @Override
    public void onScreenReady() {
        checkRequiredData();
        if (!isFinishing()) {
            setupScreen();
        }
    }

    /**
     * Checks that the state the screen needs was given; a screen that cannot work without it
     * finishes here. By default nothing is required.
     */
    public void checkRequiredData() {
    }

    /**
     * Sets up the screen once its state is read and checked. By default the screen sets itself
     * up in onCreate.
     */
    public void setupScreen() {
    }

    /**
     * The colour of the status bar above this screen.
     */
    public int getScreenColorRes() {
        return super.getStatusBarColorResId();
    }

    @Override
    public final int getStatusBarColorResId() {
        return getScreenColorRes();
    }

    /**
     * The name this screen is known by in the log and in the visit events.
     */
    public String getTagName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getScreenName() {
        return getTagName();
    }
}
