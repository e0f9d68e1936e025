package core.app.data.model;

import app.di2.Modules;
import app.di2.UnitsModule;
import core.app.ui.units.MeasureUnit;

/**
 * Cup size and daily water goal, both in millilitres, the stored unit; they are shown in the
 * volume unit set now.
 */
public final class WaterSettings {
    public final float cupSize;
    public final float dailyGoal;

    public WaterSettings(float cupSize, float dailyGoal) {
        this.cupSize = cupSize;
        this.dailyGoal = dailyGoal;
    }

    /**
     * The volume unit the values are shown and picked in.
     */
    public MeasureUnit getMeasureUnit() {
        return MeasureUnit.fromUnit(Modules.get(UnitsModule.class).getVolumeUnit());
    }
}
