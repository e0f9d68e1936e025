/*
 * Adds a cancel callback to the base sheet. The listener is resolved at attach time, from the
 * target fragment first and then from the context, and it is notified when the dialog is
 * cancelled.
 */
package app.navigation;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public abstract class CancelableBottomSheet extends BaseBottomSheet {
   public CancelListener cancelListener;

   public abstract int getRequestCode();

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      Fragment fragment = this.getTargetFragment();
      // A listener assigned before attach is kept as it is. Otherwise the target fragment is
      // preferred over the context.
      if (this.cancelListener == null) {
         if (fragment instanceof CancelListener) {
            this.cancelListener = (CancelListener)fragment;
         } else if (context instanceof CancelListener) {
            this.cancelListener = (CancelListener)context;
         }
      }

   }

   @Override
   public void onDetach() {
      // Cleared so that a later attach resolves the listener again.
      this.cancelListener = null;
      super.onDetach();
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      CancelListener listener = this.cancelListener;
      if (listener != null) {
         // The returned request code is not used, and onCancelled receives no value.
         this.getRequestCode();
         listener.onCancelled();
      }

   }

   public interface CancelListener {
      void onCancelled();
   }
}
