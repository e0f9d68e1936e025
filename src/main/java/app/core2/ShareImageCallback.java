/*
 * Receives the outcome of producing a share image. On failure, the error is cast to Exception and
 * reported. On success, an ACTION_SEND intent is built that carries the Uri as EXTRA_STREAM with
 * type image/png, and it is started from the stored context.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.ErrorReporter;
import app.di2.Modules;
import app.callback.Refreshable;
import app.callback.ResultCallback;

public final class ShareImageCallback implements ResultCallback {
   public final GoalShareRenderer renderer;
   public final Context context;
   public final Refreshable callback;

   public ShareImageCallback(GoalShareRenderer renderer, Context context, Refreshable callback) {
      this.renderer = renderer;
      this.context = context;
      this.callback = callback;
   }

   @Override
   public final void onError(Object error) {
      // An error that is not an Exception throws ClassCastException here, before the callback is
      // refreshed.
      ErrorReporter.report((Exception)error);
      this.callback.refresh();
   }

   @Override
   public final void onSuccess(Object result) {
      Uri uri = (Uri)result;
      this.renderer.getClass();
      Intent intent = new Intent("android.intent.action.SEND");
      // setFlags replaces every flag, so it must come before addFlags, which adds its bit to the
      // ones already set.
      intent.setFlags(268435456);
      intent.putExtra("android.intent.extra.STREAM", uri);
      intent.addFlags(1);
      intent.setType("image/png");
      this.context.startActivity(intent);
      // The share sheet is another app, so the pin lock waits longer before locking. The
      // callback refreshes on both paths.
      Modules.get(SyncSettingsView.class).setLockDelay(SyncSettingsView.TIMEOUT_MILLIS);
      this.callback.refresh();
   }
}
