/*
 * Base for presenters that own a view binding and the data last bound to it. Callers assign
 * binding before use. show, hide and isShown act on the binding's root view, and getContext and
 * getString read through that root. When binding is null, show, hide and setData log an error
 * instead of throwing, and setData still stores the data.
 */
package app.ui4;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

public abstract class BasePresenter<V extends ViewBinding, D> implements Marker {
   public V binding;
   public D data;

   public final Context getContext() {
      return this.binding.getRoot().getContext();
   }

   public final String getString(int resId) {
      return this.getContext().getString(resId);
   }

   public final void hide() {
      V binding = this.binding;
      if (binding == null) {
         com.google.gson.internal.ErrorLogger.log("View binding is null. Should not happen!");
      } else {
         // 8 is View.GONE, so the root stops taking layout space as well as being invisible.
         binding.getRoot().setVisibility(8);
      }
   }

   public final boolean isShown() {
      V binding = this.binding;
      boolean shown = false;
      if (binding != null) {
         // 0 is View.VISIBLE. INVISIBLE, GONE and a missing binding all count as not shown.
         if (binding.getRoot().getVisibility() == 0) {
            shown = true;
         }
      }

      return shown;
   }

   public final void setData(D data) {
      if (this.binding == null) {
         com.google.gson.internal.ErrorLogger.log("View binding is null. Should not happen!");
      }

      this.data = data;
   }

   public final void show() {
      V binding = this.binding;
      if (binding == null) {
         com.google.gson.internal.ErrorLogger.log("View binding is null. Should not happen!");
      } else {
         binding.getRoot().setVisibility(0);
      }
   }
}
