/*
 * Paints the gradient presenter's button text with a horizontal gradient from mint to the second
 * gradient colour. The gradient spans exactly the measured width of the text currently shown.
 */
package app.ui4;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import net.dordaren.R;


public final class GradientTextRunnable implements Runnable {
    public final GradientPresenter presenter;

    public GradientTextRunnable(GradientPresenter gradientPresenter) {
        this.presenter = gradientPresenter;
    }

    @Override
    public final void run() {
        GradientPresenter gradientPresenter = this.presenter;
        // The width is measured from the text as set now, so this must run after the text is
        // assigned. Beyond that width, CLAMP repeats the end colour.
        float fMeasureText = gradientPresenter.binding.buttonText.getPaint().measureText(gradientPresenter.binding.buttonText.getText().toString());
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, fMeasureText, 0.0f, new int[]{gradientPresenter.getContext().getColor(R.color.mint), gradientPresenter.getContext().getColor(R.color.custom_gradient_8)}, (float[]) null, Shader.TileMode.CLAMP);
        gradientPresenter.binding.buttonText.getPaint().setShader(linearGradient);
        // Setting a shader on the paint does not redraw the view by itself, hence the invalidate.
        gradientPresenter.binding.buttonText.invalidate();
    }
}
