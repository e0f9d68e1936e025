/*
 * Same show, hide and data-holding role as BasePresenter, but for a plain View instead of a view
 * binding. A missing view or null data is logged, not thrown: setView and setData still store the
 * value, and show and hide skip the visibility change when view is null.
 */
package app.ui4;

import android.view.View;

public abstract class SimpleViewPresenter<V extends View, D> {
   public V view;
   public D data;

   public final void hide() {
      V view = this.view;
      if (view == null) {
         com.google.gson.internal.ErrorLogger.log("View is null. Should not happen!");
      } else {
         view.setVisibility(8);
      }
   }

   public final void setData(D data) {
      if (this.view == null) {
         com.google.gson.internal.ErrorLogger.log("View is null. Should not happen!");
      }

      // Null data is stored anyway after the log, so later readers of data must allow null.
      if (data == null) {
         com.google.gson.internal.ErrorLogger.log("Data is null. Should not happen!");
      }

      this.data = data;
   }

   public final void setView(V view) {
      if (view == null) {
         com.google.gson.internal.ErrorLogger.log("View is null. Should not happen!");
      }

      this.view = view;
   }

   public final void show() {
      V view = this.view;
      if (view == null) {
         com.google.gson.internal.ErrorLogger.log("View is null. Should not happen!");
      } else {
         view.setVisibility(0);
      }
   }
}
