/*
 * Defines the third onboarding step, keyed SCREEN_3 and followed by SCREEN_4, where the user picks
 * beginner or advanced. The fragment creates two TickOptionItem controllers on attach and attaches
 * each to one card binding in onViewCreated. In setupContent it binds them to models whose ticked
 * state comes from fastingManager.isBeginner. Choosing the first card sets beginner to true
 * through its callback, while the second card reports through a MultiEventListener tied to this
 * fragment.
 */
package fasting.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ui.binding.DualIncludeBinding;
import ui.binding.EmojiCardBinding;


import app.ui4.TickOptionItem;


import app.listeners.MultiEventListener;

import app.model2.Emoji;

import net.dordaren.R;

import onboarding.OnboardingScreen;

public final class FastingOnboardingScreen3 implements OnboardingStep {

    @Override
    public final OnboardingScreen getKey() {
        return OnboardingScreen.SCREEN_3;
    }

    @Override
    public final OnboardingScreen getNextKey() {
        return OnboardingScreen.SCREEN_4;
    }

    @Override
    public final Fragment createFragment() {
        return new FastingOnboardingScreen3Fragment();
    }

    public static class FastingOnboardingScreen3Fragment extends FastingOnboardingFragment {

        /**
         * Controllers for the beginner and advanced cards; they are null until onAttach runs.
         */
        public TickOptionItem boxOneController;
        public TickOptionItem boxTwoController;


        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);

            // The controllers are created on attach so they exist before setupContent and onViewCreated use
            // them. Each box has its own callback.
            boxOneController = new TickOptionItem(() -> fastingManager.setBeginner(true));
            boxTwoController = new TickOptionItem(new MultiEventListener(10, this));
        }

        @Override
        public final String getScreenName() {
            return "FastingOnboardingFragmentScreen3";
        }

        @Override
        public final void setupContent() {
            // The ticked flags are isBeginner and its negation, so exactly one card shows as
            // selected: with isBeginner true the first card is ticked and the second is not.
            boxOneController.bind(new TickOptionItem.TickOptionModel(Emoji.SLIGHTLY_SMILING_FACE, getString(R.string.i_am_beginner), fastingManager.isBeginner()));
            boxTwoController.bind(new TickOptionItem.TickOptionModel(Emoji.SMILING_FACE_WITH_SUNGLASSES, getString(R.string.i_am_advanced), !fastingManager.isBeginner()));
        }

        @Override
        public final void onViewCreated(View rootView) {
            // First box
            EmojiCardBinding firstBox = ((DualIncludeBinding) binding7).firstInclude;
            // The controller gets the included card binding. The card's emoji, name and icon are
            // then set INVISIBLE, which hides them but, unlike GONE, keeps their space in the
            // layout.
            boxOneController.binding = firstBox;
            firstBox.emoji.setVisibility(View.INVISIBLE);
            firstBox.name.setVisibility(View.INVISIBLE);
            firstBox.icon.setVisibility(View.INVISIBLE);

            // Second box
            EmojiCardBinding secondBox = ((DualIncludeBinding) binding7).secondInclude;
            boxTwoController.binding = secondBox;
            secondBox.emoji.setVisibility(View.INVISIBLE);
            secondBox.name.setVisibility(View.INVISIBLE);
            secondBox.icon.setVisibility(View.INVISIBLE);
        }

        @Override
        public final ViewBinding inflateBinding2(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.fragment_fasting_onboarding_3, container, false);
            // missingId stays box_1 if the first box is absent and becomes box_2 only after the
            // second lookup fails, so the message names the first missing box.
            int missingId = R.id.box_1;
            View firstView = ViewBindings.findChildViewById(view, R.id.box_1);
            if (firstView != null) {
                EmojiCardBinding firstInclude = EmojiCardBinding.bind(firstView);
                View secondView = ViewBindings.findChildViewById(view, R.id.box_2);
                if (secondView != null) {
                    EmojiCardBinding secondInclude = EmojiCardBinding.bind(secondView);
                    // The root must be a LinearLayout; the binding holds both card bindings.
                    return new DualIncludeBinding((LinearLayout) view, firstInclude, secondInclude);
                }
                missingId = R.id.box_2;
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
