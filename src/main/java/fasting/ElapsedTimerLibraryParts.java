package fasting;

import com.google.android.gms.common.api.ApiException;

import app.callback.ResultCallback;

import backup.DriveSync;

import checks.Failures;

import results.DriveResult;

import geometry.VelocityValues;

import tasks.FailureListener;

import units.Velocities;

import velocity.PlanarVelocityTracker;

/**
 * Library steps that the release build had merged into ElapsedTimer: Compose's planar velocity
 * tracker (maximum velocity of both axes) and a Google Drive sign-out failure listener. The served
 * libraries hold their own, nothing in the app calls these, and they read library internals known
 * only by their release names, so this file stays out of the build.
 */
final class ElapsedTimerLibraryParts implements FailureListener {
	public final Object source;

	public ElapsedTimerLibraryParts() {
		source = new PlanarVelocityTracker();
	}

	public long getMaximumVelocity(long maxVelocity) {
		PlanarVelocityTracker source = (PlanarVelocityTracker) this.source;

		// A non-positive limit in either axis is only reported. The calculation still runs.
		if (!(Velocities.getX(maxVelocity) > 0.0f && Velocities.getY(maxVelocity) > 0.0f)) {
			Failures.report("maximumVelocity should be a positive value. You specified=" + Velocities.format(maxVelocity));
		}

		return VelocityValues.of(source.xTracker.calculate(Velocities.getX(maxVelocity)), source.yTracker.calculate(Velocities.getY(maxVelocity)));
	}

	@Override
	public void onFailure(Exception exception) {
		final ResultCallback callback = (DriveSync.SyncCallback) source;

		// An ApiException passes on its nested value. Any other exception is passed whole.
		if (exception instanceof ApiException) {
			callback.onError(new DriveResult(((ApiException) exception).q.q));
		} else {
			callback.onError(new DriveResult(exception));
		}
	}
}
