package fasting;

import com.google.android.gms.common.api.ApiException;

import app.callback.ResultCallback;

import backup.DriveSync;

import androidx.compose.ui.internal.InlineClassHelperKt;

import results.DriveResult;

import androidx.compose.ui.unit.VelocityKt;

import com.google.android.gms.tasks.OnFailureListener;

import units.Velocities;

import androidx.compose.ui.input.pointer.util.Lsq2VelocityTracker;

/**
 * Library steps that the release build had merged into ElapsedTimer: Compose's planar velocity
 * tracker (maximum velocity of both axes) and a Google Drive sign-out failure listener. The served
 * libraries hold their own, nothing in the app calls these, and they read Lsq2VelocityTracker's
 * trackers, which the served Compose UI keeps private, and Velocities and DriveSync, which exist
 * nowhere in the tree, so this file stays out of the build.
 */
final class ElapsedTimerLibraryParts implements OnFailureListener {
	public final Object source;

	public ElapsedTimerLibraryParts() {
		source = new Lsq2VelocityTracker();
	}

	public ElapsedTimerLibraryParts(Object source) {
		this.source = source;
	}

	public long getMaximumVelocity(long maxVelocity) {
		Lsq2VelocityTracker source = (Lsq2VelocityTracker) this.source;

		// A non-positive limit in either axis is only reported. The calculation still runs.
		if (!(Velocities.getX(maxVelocity) > 0.0f && Velocities.getY(maxVelocity) > 0.0f)) {
			InlineClassHelperKt.throwIllegalStateException("maximumVelocity should be a positive value. You specified=" + Velocities.format(maxVelocity));
		}

		return VelocityKt.Velocity(source.xVelocityTracker.calculateVelocity(Velocities.getX(maxVelocity)), source.yVelocityTracker.calculateVelocity(Velocities.getY(maxVelocity)));
	}

	@Override
	public void onFailure(Exception exception) {
		final ResultCallback callback = (DriveSync.SyncCallback) source;

		// An ApiException passes on its nested value. Any other exception is passed whole.
		if (exception instanceof ApiException) {
			callback.onError(new DriveResult(((ApiException) exception).getStatusCode()));
		} else {
			callback.onError(new DriveResult(exception));
		}
	}
}
