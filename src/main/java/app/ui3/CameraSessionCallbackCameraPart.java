/*
 * Builds a camera capture session as one asynchronous step of a future chain, using the opener,
 * device, outputs and config fields. When the opener's v.a flag is set, it first closes every
 * entry of the list that session.b.a() returns. Then, under the opener's lock, it either fails at
 * once or registers the opener and starts the session build.
 */
package app.ui3;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;

/**
 * The CameraX capture-session opener that R8 merged into CameraSessionCallback (camera library
 * internals: session, repository and compat classes exist only under machine-made names). Moved
 * here from CameraSessionCallback; kept out of the build.
 */
public final class CameraSessionCallbackCameraPart implements AsyncFunction {
  // opener, device, outputs and config: the fields and constructor of CameraSessionCallback,
  // which stand there alone.

  @Override
  public ListenableFuture apply(final Object variables) {
    final u.y2_2 session = (u.y2_2) this.opener;
    final CameraDevice device = (CameraDevice) this.device;
    final w.o_2 input = (w.o_2) this.outputs;
    final List sessionConfig = (List) this.config;
    final ListenableFuture param;
    final List list = (List) variables;
    // The closing loop runs before the lock is taken.
    if (session.v.a) {
      final ArrayList sessions = session.b.a();

      final int size = sessions.size();
      int index = 0;
      while (index < size) {
        final Object closing = sessions.get(index);
        index++;
        ((u.s2_2) closing).close();
      }
    }

    u.y2_2.w();

    // The m check and the registration happen in one step while session.a is held.
    synchronized (session.a) {
      if (session.m) {
        // The future is already failed, so callers get the CancellationException at once.
        param = new ImmediateFuture.ImmediateFailedFuture<>(new CancellationException("Opener is disabled"));
      } else {
        final u.k1_2 repository = session.b;
        synchronized (repository.b) {
          repository.e.add(session);
        }
        final Handler handler = session.c;
        final v.s_2 compat = new v.s_2(device, handler);
        // getFuture calls the resolver straight away. The builder future is stored in session.h.
        final ListenableFuture builder = CallbackToFutureAdapter.getFuture(new u.v2_2(session, sessionConfig, compat, input));
        session.h = builder;
        final df.e_2 callback = new df.e_2(session);
        final Executor executor = CameraXExecutors.directExecutor();
        // The direct executor runs the callback on whichever thread completes builder.
        builder.addListener(new Futures.CallbackListener<>(builder, callback), executor);
        // Cancelling the returned future does not cancel session.h.
        param = Futures.nonCancellationPropagating(session.h);
      }
    }

    return param;
  }
}
