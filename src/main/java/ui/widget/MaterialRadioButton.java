/*
 * Radio button that can tint its button with colors from theme attributes blended over
 * colorSurface. The tint list is built once and cached. On attach, it is reapplied only if the
 * flag is set and no tint is present.
 */
package ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;


import com.google.android.material.color.MaterialColors;
import net.dordaren.R;

public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Order matches colorArray indices in getMaterialThemeColorsTintList, and a negated attribute
     * means that state is absent.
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

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once per view, so later theme changes are not picked up.
        if (materialTintList == null) {
            int[] colorArray = new int[4];
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // Enabled and checked uses the full activated color. Enabled and unchecked layers
            // onSurface at 0.54 opacity, and both disabled states use 0.38.
            colorArray[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colorArray[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colorArray[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colorArray[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            materialTintList = new ColorStateList(stateTintStates, colorArray);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors) {
            ColorStateList buttonTintList = this.getButtonTintList();
            // An existing tint is left in place, so a tint set elsewhere is not overwritten on
            // attach.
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
            // Turning the flag off clears the tint entirely rather than restoring an earlier one.
            this.setButtonTintList(null);
        }
    }
}
