package runnables;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import app.ui4.ListBinder;
import net.dordaren.R;

/**
 * Runs once after a layout pass of the AI header. Kind 1 paints the ingredients button's text with
 * the mint-to-custom_gradient_8 gradient across its measured width, as the description button gets
 * it from GradientTextRunnable.
 */
public final class LayoutRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LayoutRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ListBinder ingredients = (ListBinder) target;
        TextView buttonText = ingredients.binding.buttonText;
        // The width comes from the current text, so a changed text needs another run.
        float width = buttonText.getPaint().measureText(buttonText.getText().toString());
        buttonText.getPaint().setShader(new LinearGradient(0.0f, 0.0f, width, 0.0f,
                new int[]{ingredients.getContext().getColor(R.color.mint), ingredients.getContext().getColor(R.color.custom_gradient_8)},
                null, Shader.TileMode.CLAMP));
        buttonText.invalidate();
    }
}
