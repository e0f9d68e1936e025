package ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import k4.k_2;

import net.dordaren.R;

public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * The row order must match colorArray in getMaterialThemeColorsTintList: enabled checked,
     * enabled unchecked, disabled checked, disabled unchecked. A negative attribute means that
     * state is absent.
     */
    public static final int[][] stateTintStates;
    static {
        stateTintStates = new int[][] {
                {android.R.attr.state_enabled, android.R.attr.state_checked},
                {android.R.attr.state_enabled, -android.R.attr.state_checked},
                {-android.R.attr.state_enabled, android.R.attr.state_checked},
                {-android.R.attr.state_enabled, -android.R.attr.state_checked},
        };
    }

    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Built on first use and cached, so later theme changes do not rebuild it. The rows use
     * factors 1.0, 0.54, 0.38 and 0.38.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int[] colorArray = new int[4];
            int colorControlActivated = k_2.c(this, R.attr.colorControlActivated);
            int colorOnSurface = k_2.c(this, R.attr.colorOnSurface);
            int colorSurface = k_2.c(this, R.attr.colorSurface);
            colorArray[0] = k_2.j(1.0f, colorSurface, colorControlActivated);
            colorArray[1] = k_2.j(0.54f, colorSurface, colorOnSurface);
            colorArray[2] = k_2.j(0.38f, colorSurface, colorOnSurface);
            colorArray[3] = k_2.j(0.38f, colorSurface, colorOnSurface);
            materialTintList = new ColorStateList(stateTintStates, colorArray);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied only when no button tint is set, so an explicit tint wins.
        if (this.useMaterialThemeColors) {
            ColorStateList buttonTintList = this.getButtonTintList();
            if (buttonTintList == null) {
                this.setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            ColorStateList buttonTintColorStateList = this.getMaterialThemeColorsTintList();
            this.setButtonTintList(buttonTintColorStateList);
        }
        else {
            // Turning the flag off clears any tint, including one set elsewhere.
            this.setButtonTintList(null);
        }
    }
}
