/*
 * Holds a float portion count that the parcel wrapper reads through getPortions and that getName
 * turns into text with FractionFormatter.formatFraction.
 */
package net.dordaren.view.entities;

import android.content.Context;

import app.util2.FractionFormatter;

import anonymization.Named;

import org.parceler.Parcel;

@Parcel
public class PortionValue implements Named
{
    private float m_portions;

    public PortionValue(float portions)
    {
        m_portions = portions;
    }

    @Override
    public String getName(Context context)
    {
        return FractionFormatter.formatFraction(m_portions);
    }

    public float getPortions()
    {
        return m_portions;
    }
}
