package formats;

/**
 * The date formatter that MainActivity hands to its WeightGoalController before start(). The
 * controller only tests whether one was set: with it, start() queues the main screen's
 * priority-10 start check (com.google.gson.internal.PurchaseCalendarAndDialogCallbacks kind 8).
 * No caller formats anything through it, so it has no members of its own.
 */
public final class DateFormatter {
}
