/*
 * Runs a step-by-step fasting onboarding in which each OnboardingScreen supplies an OnboardingStep
 * that creates the fragment for content_container and, optionally, one for navigation_container.
 * Steps are created on first use and cached per screen. Each content fragment is tagged with its
 * screen's name, which is how getCurrentScreen finds the active step again. goNext follows the
 * step's next key, ends onboarding at FINISH and, on SCREEN_4 with a custom goal, saves through
 * the custom goal dialog instead of moving on. goBack pops the fragment back stack.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import androidx.viewbinding.ViewBinding;
import app.analytics.ErrorReporter;
import app.callbacks.OnboardingFastingView;
import app.di2.Modules;
import app.listeners.FlowCallbacks;
import app.listeners.PinProtectedActivity;
import app.listeners.ScreenClickListener;
import app.ui.binding.UtilsHelper;
import app.ui4.DataLoaderPresenter;

import navigation.OnboardingListener;

import fasting.FastingGoal;
import fasting.onboarding.FastingOnboardingFragment;
import fasting.onboarding.OnboardingFragment;
import fasting.onboarding.OnboardingStep;

import java.util.Collection;
import java.util.HashMap;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

import ui.binding.CircleButtonLabelBinding;

import onboarding.OnboardingScreen;

public class FastingOnboardingActivity extends PinProtectedActivity implements OnboardingListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * PARAMS
     */
    private static final String PARAM_CURRENT_SCREEN = "PARAM_1";

    /**
     * VIEW MODEL
     */
    public OnboardingFastingView fastingViewModel;

    /**
     * INSTANCE STATE
     */
    public OnboardingScreen currentScreen;

    /**
     * Steps already created, per screen.
     */
    public HashMap<OnboardingScreen, OnboardingStep> screenCache = new HashMap<>();

    /**
     * UI
     */
    public DataLoaderPresenter customGoalDialog;

    @Override
    public final String getScreenName() {
        return "FastingOnboardingActivity";
    }

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // Null when no key was stored; when a key is restored, onScreenReady does not show a
        // screen itself.
        currentScreen = (OnboardingScreen) bundle.getSerializable(PARAM_CURRENT_SCREEN);
    }

    @Override
    public final void onScreenReady() {
        // Only a start with no stored key opens SCREEN_1, without animation, so that first screen
        // is not put on the back stack.
        if (currentScreen == null) {
            showScreen(getScreenFragmentState(OnboardingScreen.SCREEN_1), false);
        }
    }

    public final OnboardingStep getCurrentScreen() {
        // The first FastingOnboardingFragment with a non-empty tag is taken as current, and its
        // tag must equal an OnboardingScreen name. When no such fragment exists, or its tag names
        // no screen, the error is reported and SCREEN_1's step is returned, so callers always get
        // a step.
        Collection<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment currentFragment = null;
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f instanceof FastingOnboardingFragment && !TextUtils.isEmpty(f.getTag())) {
                    currentFragment = f;
                    break;
                }
            }
        }

        OnboardingScreen defaultScreen = OnboardingScreen.SCREEN_1;

        if (currentFragment != null) {
            OnboardingScreen foundScreen = null;
            for (OnboardingScreen screen : OnboardingScreen.values()) {
                if (screen.name().equals(currentFragment.getTag())) {
                    foundScreen = screen;
                    break;
                }
            }

            if (foundScreen != null) {
                return getScreenFragmentState(foundScreen);
            } else {
                ErrorReporter.report(new RuntimeException("Non-existing tag found. Should not happen!"));
                return getScreenFragmentState(defaultScreen);
            }
        } else {
            ErrorReporter.report(new RuntimeException("Fragment with tag was not found. Should not happen!"));
            return getScreenFragmentState(defaultScreen);
        }
    }

    public final OnboardingStep getScreenFragmentState(OnboardingScreen screen) {
        // Steps are created by the screen's stepFactory on first request and reused afterwards, so
        // repeated calls for one screen return the same object while this cache lives.
        OnboardingStep fragmentState = screenCache.get(screen);
        if (fragmentState == null) {
            fragmentState = screen.stepFactory.create();
            screenCache.put(screen, fragmentState);
        }

        return fragmentState;
    }

    @Override
    public final void goNext() {
        OnboardingStep currentScreen = getCurrentScreen();
        // The next key comes from the step found through the current fragment's tag, not from the
        // currentScreen field.
        OnboardingScreen next = currentScreen.getNextKey();
        if (OnboardingScreen.FINISH.equals(next)) {
            fastingViewModel.finishOnboarding();
            finish();
        } else {
            // On SCREEN_4 with GOAL_CUSTOM chosen, the dialog's save runs and the method returns
            // without navigating; any other goal on SCREEN_4 moves on at once.
            if (OnboardingScreen.SCREEN_4.equals(currentScreen.getKey())) {
                FastingGoal goal = fastingViewModel.getGoal();
                if (FastingGoal.GOAL_CUSTOM.equals(goal)) {
                    customGoalDialog.save();
                    return;
                }
            }
            // A move to any screen other than SCREEN_1 is animated and so goes on the back stack;
            // a move to SCREEN_1 does neither.
            showScreen(getScreenFragmentState(next), !OnboardingScreen.SCREEN_1.equals(next));
        }
    }

    public final void showScreen(OnboardingStep screen, boolean animate) {
        // Showing SCREEN_1 resets the view model, so the flow starts again from a fresh state.
        if (OnboardingScreen.SCREEN_1.equals(screen.getKey())) {
            fastingViewModel.reset();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Without animation the enter animation id is 0, meaning none; the exit and pop animations
        // are set either way.
        ft.setCustomAnimations(animate ? R.anim.onboarding_enter_from_right : 0, R.anim.onboarding_exit_to_left,
                R.anim.onboarding_enter_from_left, R.anim.onboarding_exit_to_right);
        // The screen name used as the tag is what getCurrentScreen matches against.
        ft.replace(R.id.content_container, screen.createFragment(), screen.getKey().name());

        Fragment navFragment = screen.createOptionalFragment();
        if (navFragment == null) {
            // A step without its own navigation fragment keeps the one already in
            // navigation_container, which is then updated for this step.
            navFragment = fragmentManager.findFragmentById(R.id.navigation_container);
        } else {
            ft.replace(R.id.navigation_container, navFragment, screen.getKey().name());
        }

        // Update navigation layout.
        if (navFragment instanceof OnboardingFragment) {
            // For example, SCREEN_1 hides the previous control, and a step whose next key is
            // FINISH tells the navigation it is the last step.
            boolean showPrevious = !screen.getKey().equals(OnboardingScreen.SCREEN_1);
            boolean finishOnboarding = OnboardingScreen.FINISH.equals(screen.getNextKey());
            ((OnboardingFragment) navFragment).updateNavigation(showPrevious, finishOnboarding);
        }

        if (animate) {
            // Add to the back stack without a name
            ft.addToBackStack(null);
        }
        ft.commit();

        // The setup button is hidden only on SCREEN_7.
        OnboardingScreen key = screen.getKey();
        ((CircleButtonLabelBinding) binding).setupButton.setVisibility(OnboardingScreen.SCREEN_7.equals(key) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void goBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            fragmentManager.popBackStack();

            Fragment navFragment = fragmentManager.findFragmentById(R.id.navigation_container);
            if (navFragment instanceof OnboardingFragment) {
                // Uses the count taken before the pop: with one entry, popping leaves none, so the
                // previous control is hidden.
                boolean canGoBack = count > 1;
                ((OnboardingFragment) navFragment).updateNavigation(canGoBack, false);
            }

            OnboardingScreen key = null;
            ((CircleButtonLabelBinding) binding).setupButton.setVisibility(OnboardingScreen.SCREEN_7.equals(key) ? View.GONE : View.VISIBLE);
        } else {
            // With an empty back stack the default back handling of the activity runs.
            super.onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() { goBack(); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Fetched before super.onCreate so it is already set if that call leads into this class,
        // for example onScreenReady reaching showScreen and its reset call.
        fastingViewModel = Modules.get(OnboardingFastingView.class);

        super.onCreate(savedInstanceState);

        // The custom goal dialog is created under the key custom_goal with callbacks that hold
        // this activity; goNext calls its save.
        customGoalDialog = new DataLoaderPresenter(this, "custom_goal", new FlowCallbacks(2, this));

        screenCache = new HashMap<>();

        ((CircleButtonLabelBinding) binding).setupButton.setOnClickListener(new ScreenClickListener(2, this));

        ((CircleButtonLabelBinding) binding).label.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();

        int customGoal = fastingViewModel.getCustomGoalHours();
        // A stored goal of zero or less falls back to 24, so 0 gives 24 while 36 stays 36. The
        // dialog data is loaded again on every resume.
        if (customGoal <= 0) {
            customGoal = 24;
        }
        customGoalDialog.load(new DataLoaderPresenter.LoaderData(1, 168, 1, customGoal, getString(R.string.select_goal), getString(R.string.unit_hours).toLowerCase()));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // The saved key comes from the tagged fragment, so if none is found, SCREEN_1 is saved
        // after an error report.
        bundle.putSerializable(PARAM_CURRENT_SCREEN, getCurrentScreen().getKey());
    }

    @Override
    public final ViewBinding createBinding() {
        int id;
        // content_container, debug_skip, icon_close and navigation_container must all exist, and
        // id holds the lookup tried last, so the exception names the first missing view. The root
        // must be a RelativeLayout.
        View rootView = getLayoutInflater().inflate(R.layout.activity_fasting_onboarding, null, false);
        id = R.id.content_container;
        FrameLayout contentContainer = (FrameLayout) UtilsHelper.findViewByIdRecursive(rootView, id);
        if (contentContainer != null) {
            id = R.id.debug_skip;
            TextView debugSkip = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
            if (debugSkip != null) {
                id = R.id.icon_close;
                CircleButton iconClose = (CircleButton) UtilsHelper.findViewByIdRecursive(rootView, id);
                if (iconClose != null) {
                    id = R.id.navigation_container;
                    LinearLayout navigationContainer = (LinearLayout) UtilsHelper.findViewByIdRecursive(rootView, id);
                    if (navigationContainer != null) {
                        return new CircleButtonLabelBinding((RelativeLayout) rootView, debugSkip, iconClose);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
