/*
 * Base for fasting states: each keeps a snapshot time in the untyped data field, names itself by a
 * key, builds timer data and compares with an earlier snapshot.
 */
package fasting;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalDateTime;

public abstract class FastingState {
	public Object data;

    public FastingState(LocalDateTime time) {
        data = time;
    }

    public abstract String getKey();
	public Object getData() {
		return data;
	}
	public abstract TimerData getTimerData();
	public abstract boolean hasCrossedSince(FastingState state);

	/**
	 * Logs null input but still stores it.
	 */
	public void setData(Object time) {
		if (time == null) {
			ErrorLogger.log("Data is null. Should not happen!");
		}
		this.data = time;
	}

	public void onValueChanged(Object value) {}

	public void reset() {}

    public abstract FastingState withTime(LocalDateTime time);

	public FastingState(int i) {}
}
