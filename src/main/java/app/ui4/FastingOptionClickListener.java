/*
 * Handles a tap on one fasting card button: it passes the card's id to the fasting fragment
 * reached through the owner's listener, calling showProgress for one id, endFasting for another
 * and only logging for any other.
 */
package app.ui4;

import android.view.View;

import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.fragments.FastingFragment;

import app.common.ActivityWrapper;

public final class FastingOptionClickListener implements View.OnClickListener {
    public final ButtonPresenter owner;
    public final RectangleButton button;
    public final ButtonPresenter.ButtonState item;

    public FastingOptionClickListener(ButtonPresenter buttonPresenter, RectangleButton rectangleButton, ButtonPresenter.ButtonState buttonState) {
        this.owner = buttonPresenter;
        this.button = rectangleButton;
        this.item = buttonState;
    }

    @Override
    public final void onClick(View view) {
        // The button is disabled first, even for an unknown id, so further taps do nothing; it is
        // not re-enabled here.
        button.setEnabled(false);
        ActivityWrapper activityClickListener3 = owner.listener;
        int i = item.cardId;
        FastingFragment fastingFragment = ((FastingBinder) activityClickListener3.target).fragment;
        if (1001 == i) {
            fastingFragment.fastingRepository.showProgress();
        } else if (1002 == i) {
            fastingFragment.fastingRepository.endFasting();
        } else {
            com.google.gson.internal.ErrorLogger.log("Unknown button id detected. Should not happen!");
        }
    }
}
