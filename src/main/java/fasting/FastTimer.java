/*
 * Gives a timer's progress as a whole percent and a millisecond count.
 */
package fasting;

public interface FastTimer {
	int getProgressPercent();
	long getElapsedMillis();
}
