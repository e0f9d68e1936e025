/*
 * Defines the fourth onboarding step, keyed SCREEN_4 and followed by SCREEN_5, where the user
 * picks a fasting goal length from six cards. On attach, one ColoredOptionItem controller is made
 * per FastingGoal value, in enum order, each with a callback that holds its goal. If the enum does
 * not have exactly six values, the error is reported and goNext is called with no controllers.
 * onViewCreated pairs controller i with the card at boxIds[i], hides the card's parts and then
 * calls setupContent. setupContent binds each controller to a model of color, lock, hours text,
 * selection and unit, and both methods check the counts before using the list.
 */
package fasting.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.analytics.ErrorReporter;

import ui.binding.HoursCardBinding;
import ui.binding.TextCardBinding;

import com.google.gson.internal.ErrorLogger;

import app.ui4.ColoredOptionItem;

import fasting.FastingGoal;


import java.util.ArrayList;

import app.listeners.DebugListCallback;

import net.dordaren.R;

import onboarding.OnboardingScreen;

import app.util2.ThemeColors;

public final class FastingOnboardingScreen4 implements OnboardingStep {

    @Override
    public final OnboardingScreen getKey() {
        return OnboardingScreen.SCREEN_4;
    }

    @Override
    public final OnboardingScreen getNextKey() {
        return OnboardingScreen.SCREEN_5;
    }

    @Override
    public final Fragment createFragment() {
        return new FastingOnboardingScreen4Fragment();
    }

    public static class FastingOnboardingScreen4Fragment extends FastingOnboardingFragment {

        /**
         * Index i in both arrays belongs to goal i of FastingGoal.values(); the last color is
         * null.
         */
        public static final int[] boxIds = new int[]{R.id.box_1, R.id.box_2, R.id.box_3, R.id.box_4, R.id.box_5, R.id.box_6};
        public static final ThemeColors[] boxColors = new ThemeColors[]{ThemeColors.SPECIAL_MINT, ThemeColors.SPECIAL_ORANGE,
                ThemeColors.SPECIAL_PURPLE, ThemeColors.SPECIAL_PINK, ThemeColors.SPECIAL_BLUE, null};

        /**
         * Left empty when the goal count is not six, which makes the count checks in setupContent
         * and onViewCreated skip their loops.
         */
        public ArrayList<ColoredOptionItem> durationControllers;

        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);

            FastingGoal[] goals = FastingGoal.values();

            durationControllers = new ArrayList<>();

            if (goals.length == 6) {
                for (FastingGoal goal : goals) {
                    // Each callback is built from this fragment and the goal of its card.
                    DebugListCallback callback = new DebugListCallback(this, goal);
                    ColoredOptionItem controller = new ColoredOptionItem();
                    controller.callback = callback;
                    durationControllers.add(controller);
                }
            } else {
                // Should not happen
                ErrorReporter.report(new RuntimeException("Unsupported number of durations. Should not happen!"));
                goNext();
            }
        }

        @Override
        public final String getScreenName() {
            return "FastingOnboardingFragmentScreen4";
        }

        @Override
        public final void setupContent() {
            FastingGoal[] goals = FastingGoal.values();

            // The loop indexes goals and controllers up to a fixed 6, so both sizes must equal 6
            // here.
            if (6 == durationControllers.size() && goals.length == durationControllers.size()) {
                for (int i = 0; i < 6; i++) {
                    FastingGoal goal = goals[i];
                    ColoredOptionItem controller = durationControllers.get(i);

                    // A goal is locked only when it is extended and the user is not pro. For
                    // example, an extended goal gives true for a non-pro user, and a non-extended
                    // goal gives false for anyone.
                    boolean isGoalLocked = goal.isExtended && !fastingManager.isProUser();
                    int hours = goal.hours;
                    boolean isGoalSelected = fastingManager.getGoal().equals(goal);
                    String goalUnit;

                    if (FastingGoal.GOAL_CUSTOM.equals(goal)) {
                        int h = 168;
                        // The custom goal shows the range 1-168 and is given no color. The plural
                        // string is fetched without format arguments, and the regex then strips
                        // printf-style integer placeholders such as %d or %1$d; the rest is
                        // trimmed and lowercased. With a plural of "%d hours", the unit becomes
                        // "hours".
                        goalUnit = getResources().getQuantityString(R.plurals.hours, h).replaceAll("%\\d*\\$?d", "").trim().toLowerCase();
                        controller.bind(new ColoredOptionItem.ColoredOptionModel(null, isGoalLocked, "1-" + h, isGoalSelected, goalUnit));
                    } else {
                        // Other goals use their own hour count both to pick the plural form and as
                        // the displayed number, and take the color at their index.
                        goalUnit = getResources().getQuantityString(R.plurals.hours, hours).replaceAll("%\\d*\\$?d", "").trim().toLowerCase();
                        controller.bind(new ColoredOptionItem.ColoredOptionModel(boxColors[i % 6], isGoalLocked, String.valueOf(hours), isGoalSelected, goalUnit));
                    }
                }
            } else {
                // Should not happen
                ErrorLogger.log("Unsupported number of controllers. Should not happen!");
            }

            ((TextCardBinding) binding7).label.setVisibility(fastingManager.isBeginner() ? View.VISIBLE : View.GONE);
        }

        @Override
        public final void onViewCreated(View rootView) {
            FastingGoal[] goals = FastingGoal.values();

            if (6 == durationControllers.size() && goals.length == durationControllers.size()) {
                for (int i = 0; i < 6; i++) {
                    ColoredOptionItem controller = durationControllers.get(i);
                    // A new HoursCardBinding is made for each box from its ID in boxIds, so box i
                    // goes to controller i.
                    HoursCardBinding includeBinding = HoursCardBinding.bind(rootView.findViewById(boxIds[i]));
                    controller.binding = includeBinding;

                    // The card parts start INVISIBLE, which keeps their space in the layout.
                    includeBinding.tickButton.setVisibility(View.INVISIBLE);
                    includeBinding.plusTag.setVisibility(View.INVISIBLE);
                    includeBinding.hoursText.setVisibility(View.INVISIBLE);
                    includeBinding.unitText.setVisibility(View.INVISIBLE);
                }
            } else {
                // Should not happen
                ErrorLogger.log("Unsupported number of controllers. Should not happen!");
            }

            // setupContent runs only after every controller has had its binding set in the loop
            // above.
            setupContent();
        }

        @Override
        public final ViewBinding inflateBinding2(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.fragment_fasting_onboarding_4, container, false);
            // missingId is updated before each lookup, so the exception names the first absent
            // view among the six boxes and text_recommend.
            int missingId = R.id.box_1;
            View firstBox = ViewBindings.findChildViewById(view, R.id.box_1);
            if (firstBox != null) {
                // These bindings are not kept; onViewCreated binds each box again from the root
                // view.
                HoursCardBinding.bind(firstBox);
                missingId = R.id.box_2;
                View secondBox = ViewBindings.findChildViewById(view, R.id.box_2);
                if (secondBox != null) {
                    HoursCardBinding.bind(secondBox);
                    missingId = R.id.box_3;
                    View thirdBox = ViewBindings.findChildViewById(view, R.id.box_3);
                    if (thirdBox != null) {
                        HoursCardBinding.bind(thirdBox);
                        missingId = R.id.box_4;
                        View fourthBox = ViewBindings.findChildViewById(view, R.id.box_4);
                        if (fourthBox != null) {
                            HoursCardBinding.bind(fourthBox);
                            missingId = R.id.box_5;
                            View fifthBox = ViewBindings.findChildViewById(view, R.id.box_5);
                            if (fifthBox != null) {
                                HoursCardBinding.bind(fifthBox);
                                missingId = R.id.box_6;
                                View sixthBox = ViewBindings.findChildViewById(view, R.id.box_6);
                                if (sixthBox != null) {
                                    HoursCardBinding.bind(sixthBox);
                                    missingId = R.id.text_recommend;
                                    TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.text_recommend);
                                    if (label != null) {
                                        // The returned binding holds only the root and the
                                        // recommendation label that setupContent shows to
                                        // beginners.
                                        return new TextCardBinding((LinearLayout) view, label);
                                    }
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
}
