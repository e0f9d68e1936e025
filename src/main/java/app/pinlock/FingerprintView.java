/*
 * Sets up the fingerprint icon and label inside the PIN pad and redraws them for each status
 * message. Without fingerprint support the constructor hides the root and leaves container,
 * iconView and labelView null, so showMessage may only be called on the supported path.
 * FingerprintCallback calls it for errors.
 */
package app.pinlock;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.dordaren.R;
import net.dordaren.view.activities.PinActivity;

import security.FingerprintSupport;

import app.util2.DrawableUtils;

// Wires the fingerprint icon + label into the PIN pad
public final class FingerprintView {

    public final PinActivity activity;

    public ViewGroup container;

    public ImageView iconView;

    public TextView labelView;

    public FingerprintView(ViewGroup pinPadRoot, PinActivity activity) {
        this.activity = activity;
        // without fingerprint support the section stays hidden
        if (!FingerprintSupport.isAvailable()) {
            pinPadRoot.setVisibility(View.GONE);
            return;
        }
        this.container = pinPadRoot;
        this.iconView = (ImageView) pinPadRoot.findViewById(R.id.ic_fingerprint);
        this.labelView = (TextView) pinPadRoot.findViewById(R.id.text_fingerprint);
        this.showMessage(pinPadRoot.getContext().getResources().getString(R.string.fingerprint_touch_sensor), R.color.fingerprint_neutral, R.color.black);
    }

    /**
     * Both color arguments are resource ids, resolved through the container's context. The
     * container is always made visible and the icon retinted. A null message hides the label
     * instead of clearing its text.
     */
    public final void showMessage(CharSequence message, int tintColorRes, int textColorRes) {
        this.container.setVisibility(View.VISIBLE);
        Drawable drawable = DrawableUtils.getTintedDrawableByResId(R.drawable.ic_40_fingerprint, tintColorRes, this.container.getContext());
        this.iconView.setImageDrawable(drawable);
        TextView textView = this.labelView;
        if (message == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(message);
        textView.setTextColor(this.container.getContext().getColor(textColorRes));
    }
}
