/*
 * Runs a step-by-step onboarding flow in which each OnboardingStep maps to a lazily built, cached
 * OnboardingPage. showStep puts a page's fragment into content_container, tagged with the name of
 * page.getPreviousStep(), and either replaces the navigation fragment or advances the existing
 * page indicator; getCurrentStep later turns such a tag back into a page through getStepPage.
 * next() moves to the page's next step or, at FINISH, ends through the reminders sheet and a
 * notification permission request. Back presses pop the fragment back stack while stepping the
 * indicator back, and refreshStepCount sizes the indicator from SettingsState.
 */
package net.dordaren.view.activities;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import app.analytics.ErrorReporter;

import billing.PremiumService;
import billing.PurchasePresenter;
import billing.Restorable;

import ui.binding.TextDividerBinding;

import callback.CompletionCallback;

import app.di2.Modules;

import androidx.fragment.app.DialogFragment;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import app.core2.SettingsState;

import net.dordaren.R;

import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingStep;

import app.ui4.NotificationPermissionRequest;

import app.listeners.TrackedBaseActivity;
import app.listeners.ListenerRegistration;
import app.listeners.PresenterForwarder;

import app.navigation.OnboardingRemindersSheet;

import callbacks.OnboardingListener;
import callbacks.TrackWeightListener;

import app.ui.MotivationOnboardingStep;
import app.ui.MultiActionHandler;
import app.ui.OnboardingFragment;
import app.ui.OnboardingIndicatorFragment;

import app.ui.binding.UtilsHelper;

public class OnboardingActivity extends TrackedBaseActivity implements OnboardingListener, TrackWeightListener {
    public static final int defaultStep = 0;

    /**
     * Cache of pages per step, filled only by getStepPage and replaced by an empty map in
     * onCreate.
     */
    public HashMap<OnboardingStep, OnboardingPage> stepFragments = new HashMap();

    public SettingsState viewModel;
    public PremiumService repository;
    public PurchasePresenter preferences;

    public OnboardingStep startStep;
    /**
     * Read from extras under LAUNCHED_FROM_DEBUG_SCREEN and written under the same key in
     * onSaveInstanceState.
     */
    public boolean launchedFromDebug = false;

    /**
     * Kept so onStop can dismiss the sheet if its dialog is still showing.
     */
    public OnboardingRemindersSheet reminderSheet;
    public NotificationPermissionRequest lifecycleHelper;

    public Handler handler;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // PARAM_1 is also the key onSaveInstanceState writes the step to.
        startStep = (OnboardingStep) extras.getSerializable("PARAM_1");
        launchedFromDebug = extras.getBoolean("LAUNCHED_FROM_DEBUG_SCREEN", false);
    }

    @Override
    public final void onScreenReady() {
        // The first page is shown only when no start step was supplied, and without animation, so
        // it is not put on the back stack.
        if (startStep == null) {
            showStep(this.getStepPage(OnboardingStep.START_TODAY), false);
        }
    }

    @Override
    public final String getScreenName() {
        return "OnboardingActivity";
    }

    /**
     * Finds the first OnboardingFragment with a non-empty tag and maps the tag to an
     * OnboardingStep by exact, case-sensitive name, returning the cached page for that step. Both
     * failure cases, no tagged fragment or a tag naming no constant, are reported and fall back to
     * the START_TODAY page rather than returning null.
     */
    public final OnboardingPage getCurrentStep() {
        Object tag = null;
        Collection fragments = this.getSupportFragmentManager().getFragments();

        // Search for the first onboarding fragment that has a tag
        for (Object fragment : fragments == null ? Collections.emptyList() : fragments) {
            if (fragment instanceof OnboardingFragment && !TextUtils.isEmpty(((Fragment) fragment).getTag())) {
                tag = fragment;
                break;
            }
        }

        if (tag == null) {
            ErrorReporter.report(new RuntimeException("Fragment with tag was not found. Should not happen!"));
            return this.getStepPage(OnboardingStep.START_TODAY);
        } else {
            String tagName = ((Fragment) tag).getTag();
            OnboardingStep step = null;
            // find matching enum by name
            for (OnboardingStep currentStep : OnboardingStep.values()) {
                if (currentStep.name().equals(tagName)) {
                    step = currentStep;
                    break;
                }
            }
            if (step != null) {
                tag = getStepPage(step);
            } else {
                ErrorReporter.report(new RuntimeException("Non-existing tag found. Should not happen!"));
                tag = getStepPage(OnboardingStep.START_TODAY);
            }
        }
        return (OnboardingPage) tag;
    }

    /**
     * Each step's page is built once through its pageFactory and reused afterwards, so repeated
     * calls return the same object until onCreate replaces the cache. A null step misses the map
     * and then throws NullPointerException at step.pageFactory.
     */
    public final OnboardingPage getStepPage(OnboardingStep step) {
        OnboardingPage finalPage;
        if ((finalPage = stepFragments.get(step)) == null) {
            finalPage = step.pageFactory.get();
            stepFragments.put(step, finalPage);
        }

        return finalPage;
    }

    @Override
    public final void next() {
        OnboardingPage currentPage = getCurrentStep();
        // Captured before any transaction is built, so onPageVisible at the end goes to the
        // fragment that occupied the container when next() was called.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);

        OnboardingStep nextStep = currentPage.getNextStep();

        if (OnboardingStep.FINISH.equals(nextStep)) {
            // At the end of the flow the permission request is made through lifecycleHelper,
            // handed a MultiActionHandler wrapped in a PresenterForwarder.
            CompletionCallback onFinish = new CompletionCallback() {
                @Override
                public final void onComplete() {
                    MultiActionHandler actionHandler = new MultiActionHandler(3, OnboardingActivity.this);
                    OnboardingActivity.this.lifecycleHelper.request(new PresenterForwarder(actionHandler));
                }
            };

            // From API level 33 the reminders sheet is shown first, with a ListenerRegistration
            // holding onFinish as its presenter; on older versions onFinish runs at once.
            if (Build.VERSION.SDK_INT >= 33) {
                ListenerRegistration registration = new ListenerRegistration(this, onFinish);
                OnboardingRemindersSheet sheet = new OnboardingRemindersSheet(0);
                sheet.presenter = registration;
                reminderSheet = sheet;
                sheet.showInActivity(this);
                ErrorReporter.logEvent("onboarding_reminders_sheet_shown");
            } else {
                onFinish.onComplete();
            }
        } else {
            OnboardingPage nextPage = this.getStepPage(nextStep);

            boolean shouldAnimate;
            // Every step except START_TODAY is animated, and since showStep adds only animated
            // transactions to the back stack, moving to START_TODAY cannot be undone with back.
            shouldAnimate = !OnboardingStep.START_TODAY.equals(nextStep);

            showStep(nextPage, shouldAnimate);
        }

        // Analytics
        String page = currentPage.getTitle();
        // Runs after either branch, so the page being left is logged both on normal steps and at
        // FINISH.
        ErrorReporter.logEvent(currentPage.getFragmentArgs(), page);

        // Update current fragment
        if (fragment instanceof OnboardingFragment) {
            ((OnboardingFragment) fragment).onPageVisible();
        }
    }

    /**
     * Replaces the content fragment and, when the page supplies one, the navigation fragment, both
     * tagged with the previous step's name. For example, showStep(page, false) uses no enter
     * animation for the incoming fragment, keeps the three other animations, and commits without a
     * back stack entry.
     */
    public final void showStep(OnboardingPage page, boolean animate) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(animate ? R.anim.onboarding_enter_from_right : 0, R.anim.onboarding_exit_to_left,
                R.anim.onboarding_enter_from_left, R.anim.onboarding_exit_to_right);
        fragmentTransaction.replace(R.id.content_container, page.createFragment(), page.getPreviousStep().name());

        Fragment secondaryFragment = page.createSecondaryFragment();
        // When the page brings no navigation fragment, the existing indicator advances by one page
        // instead, and only while its view exists.
        if (secondaryFragment == null) {
            Fragment navigationFragment = fragmentManager.findFragmentById(R.id.navigation_container);
            if (navigationFragment != null) {
                if (navigationFragment instanceof OnboardingIndicatorFragment) {
                    OnboardingIndicatorFragment onboardingIndicatorFragment = (OnboardingIndicatorFragment) navigationFragment;
                    if (onboardingIndicatorFragment.getView() != null) {
                        ++onboardingIndicatorFragment.currentPage;
                        onboardingIndicatorFragment.indicatorView.setSelection(onboardingIndicatorFragment.currentPage);
                        onboardingIndicatorFragment.updateBackButton(onboardingIndicatorFragment.currentPage);
                    }
                }
            } else {
                com.google.gson.internal.ErrorLogger.log("Navigation fragment not found. Should not happen!");
            }
        } else {
            fragmentTransaction.replace(R.id.navigation_container, secondaryFragment, page.getPreviousStep().name());
        }

        // Only animated steps can be popped; popStepOrFinish depends on this back stack count.
        if (animate) {
            fragmentTransaction.addToBackStack(null);
        }

        // commit schedules the transaction rather than running it at once, so the fragment manager
        // still holds the old fragments until it executes.
        fragmentTransaction.commit();
    }

    /**
     * Sets the indicator's page count from SettingsState: a selected weight goal with a non-null
     * filter enabled value gives 5, a selected weight goal with a null value gives 3, and no
     * weight goal gives 2. Nothing changes when the navigation fragment is not an
     * OnboardingIndicatorFragment.
     */
    @Override
    public final void refreshStepCount() {
        Fragment navigationFragment;
        if ((navigationFragment = this.getSupportFragmentManager().findFragmentById(R.id.navigation_container)) instanceof OnboardingIndicatorFragment) {
            OnboardingIndicatorFragment indicator;
            if (this.viewModel.isWeightGoalSelected()) {
                if (this.viewModel.getFilter().enabled != null) {
                    indicator = (OnboardingIndicatorFragment) navigationFragment;
                    indicator.pageCount = 5;
                    indicator.updateIndicator();
                } else {
                    indicator = (OnboardingIndicatorFragment) navigationFragment;
                    indicator.pageCount = 3;
                    indicator.updateIndicator();
                }
            } else {
                indicator = (OnboardingIndicatorFragment) navigationFragment;
                indicator.pageCount = 2;
                indicator.updateIndicator();
            }
        }
    }

    /**
     * Tracking weight or not changes how many steps follow, so the indicator is recounted.
     */
    @Override
    public final void onWeightTrackingChosen() {
        refreshStepCount();
    }

    /**
     * The goals step shows the indicator for the steps the chosen goals lead to.
     */
    @Override
    public final void onGoalsShown() {
        refreshStepCount();
    }

    /**
     * With a back stack entry, the indicator moves back one page, if its view exists, before the
     * pop, mirroring the increment in showStep; with an empty stack the inherited onBackPressed
     * runs.
     */
    @Override
    public final void popStepOrFinish() {
        FragmentManager fragmentManager;
        if ((fragmentManager = this.getSupportFragmentManager()).getBackStackEntryCount() > 0) {
            Fragment navigationFragment;
            if ((navigationFragment = fragmentManager.findFragmentById(R.id.navigation_container)) instanceof OnboardingIndicatorFragment) {
                OnboardingIndicatorFragment indicator = (OnboardingIndicatorFragment) navigationFragment;
                if (indicator.getView() != null) {
                    --indicator.currentPage;
                    ((OnboardingIndicatorFragment) navigationFragment).indicatorView.setSelection(((OnboardingIndicatorFragment) navigationFragment).currentPage);
                    ((OnboardingIndicatorFragment) navigationFragment).updateBackButton(((OnboardingIndicatorFragment) navigationFragment).currentPage);
                }
            }

            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onBackPressed() {
        // Back is ignored entirely while the current page is a MotivationOnboardingStep.
        if (!(getCurrentStep() instanceof MotivationOnboardingStep)) {
            popStepOrFinish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = Modules.get(SettingsState.class);
        repository = Modules.get(PremiumService.class);
        preferences = Modules.get(PurchasePresenter.class);
        // Replaces the field's initial map so the page cache starts empty; the debug skip text,
        // the clickable layout and the loading layout are then hidden.
        stepFragments = new HashMap<>();
        ((TextDividerBinding) binding).text.setVisibility(View.GONE);
        ((TextDividerBinding) binding).layout.setVisibility(View.GONE);
        ((TextDividerBinding) binding).divider.setVisibility(View.GONE);
        handler = new Handler(Looper.getMainLooper());
        lifecycleHelper = new NotificationPermissionRequest(this, false);
        viewModel.initialize();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the previous step of the current page, the same value showStep used as the
        // fragment tag.
        outState.putSerializable("PARAM_1", getCurrentStep().getPreviousStep());
        outState.putBoolean("LAUNCHED_FROM_DEBUG_SCREEN", launchedFromDebug);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs restoreIfNeeded on every start, not only the first.
        Modules.get(Restorable.class).restoreIfNeeded();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The sheet is dismissed and forgotten only while its dialog is showing; otherwise the
        // reference is kept.
        DialogFragment r = this.reminderSheet;
        if (r != null) {
            DialogFragment s = this.reminderSheet;

            Dialog dialog;
            if ((dialog = s.getDialog()) != null && dialog.isShowing()) {
                this.reminderSheet.dismiss();
                this.reminderSheet = null;
            }
        }

    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
        // Checks six views in order, with missingId naming the first absent one in the exception;
        // content_container, navigation_container and progress are checked for presence but not
        // kept in the binding.
        int missingId = R.id.content_container;
        if ((FrameLayout) UtilsHelper.findViewByIdRecursive(view, R.id.content_container) != null) {
            missingId = R.id.debug_skip;
            TextView text = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.debug_skip);
            if (text != null) {
                missingId = R.id.layout_clickable;
                View divider = UtilsHelper.findViewByIdRecursive(view, R.id.layout_clickable);
                if (divider != null) {
                    missingId = R.id.layout_loading;
                    LinearLayout layout = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.layout_loading);
                    if (layout != null) {
                        missingId = R.id.navigation_container;
                        if ((LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.navigation_container) != null) {
                            missingId = R.id.progress;
                            if ((ProgressBar) UtilsHelper.findViewByIdRecursive(view, R.id.progress) != null) {
                                return new TextDividerBinding((RelativeLayout) view, text, divider, layout);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
