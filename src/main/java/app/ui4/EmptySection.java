/*
 * Declares a presenter over a card circle button binding with an empty model and an onboarding
 * callback.
 */
package app.ui4;

import app.listeners.OnboardingCallback;
import ui.binding.CardCircleButtonBinding;

public final class EmptySection extends BasePresenter<CardCircleButtonBinding, EmptySection.EmptyModel> {

    public static final class EmptyModel {

    }

    public OnboardingCallback emptyListener;

}
