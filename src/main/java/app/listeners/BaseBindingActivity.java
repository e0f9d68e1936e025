/*
 * Base activity that builds its layout from a subclass-supplied view binding. In onCreate it
 * creates the binding, sets its root as content and passes either the saved state or the launch
 * extras to handleIntentExtras. It then calls onScreenReady and colors the system bars.
 * onNewIntent repeats the extras and ready steps whenever a new intent carries extras. The binding
 * field also serves as the liveness flag that HostContext callers read.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.dordaren.R;

import activityresult.RegistryLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import app.model2.HostContext;
import app.util2.ViewUtils;

@SuppressLint("Registered")
public abstract class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity implements HostContext {
    /**
     * Stays null until onCreate assigns it, and isHostActive reports false for as long as it is
     * null.
     */
    public T binding;

    /**
     * Called once in each onCreate, before any extras are handled, so handleIntentExtras and
     * onScreenReady can already use binding.
     */
    public abstract T createBinding();

    /**
     * Registers a result callback with this activity; the returned launcher starts the contract's
     * request. It must be called before the activity is started.
     */
    public final <I, O> RegistryLauncher<I> registerForResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return new RegistryLauncher<>(registerForActivityResult(contract, callback));
    }

    /**
     * Override to pick another status bar color. onCreate applies it after onScreenReady has run.
     */
    public int getStatusBarColorResId() {
        return R.color.foreground_element;
    }

    public void handleIntentExtras(Bundle bundle) {
    }

    @Override
    public final boolean isHostActive() {
        return this.binding != null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = createBinding();
        setContentView(this.binding.getRoot());
        // A saved state bundle wins over the launching intent's extras, and only one of them is
        // passed, so after recreation the intent extras are not read.
        if (bundle != null) {
            handleIntentExtras(bundle);
        } else if (getIntent().getExtras() != null) {
            handleIntentExtras(getIntent().getExtras());
        }
        onScreenReady();
        ViewUtils.setStatusBarColor(this, getStatusBarColorResId());
        // In dark mode the navigation bar is set to the always-black color. Otherwise the window
        // keeps its theme color.
        if (ViewUtils.isDarkMode(this)) {
            getWindow().setNavigationBarColor(getColor(R.color.always_black));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        // An intent without extras leaves the screen untouched. onScreenReady runs again only
        // after new extras have been applied.
        if (extras != null) {
            handleIntentExtras(extras);
            onScreenReady();
        }
    }

    public void onScreenReady() {
    }

    @Override
    public final Context getHostContext() {
        return this;
    }
}
