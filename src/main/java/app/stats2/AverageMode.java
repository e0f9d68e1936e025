/*
 * Averaging periods from daily to yearly. Each constant holds a Formatter lambda that looks up its
 * label string through a Context, and getName only calls it, so a mode can serve wherever a Named
 * is expected.
 */
package app.stats2;

import android.content.Context;

import anonymization.Named;

import net.dordaren.R;

public enum AverageMode implements Named {
	DAILY_AVERAGE(c -> c.getString(R.string.daily_average)),
	WEEKLY_AVERAGE(c -> c.getString(R.string.weekly_average)),
	MONTHLY_AVERAGE(c -> c.getString(R.string.monthly_average)),
	YEARLY_AVERAGE(context -> context.getString(R.string.yearly_average));

	public final Formatter formatter;

	AverageMode(Formatter formatter) {
		this.formatter = formatter;
	}

	@Override
	public String getName(Context context) {
		return formatter.getName(context);
	}

	public interface Formatter {
		String getName(Context context);
	}
}
