/*
 * Base for the app's bottom sheet dialogs. It records the attaching context as the view-model
 * store owner and shows itself through an activity's or a fragment's fragment manager, reporting
 * failures instead of throwing them. It also publishes a chosen value as a fragment result.
 * onAttach must run before a subclass's onViewCreated reads owner, and onDetach clears owner
 * again. A result bundle goes out under two keys, the class name and the show tag, so a listener
 * registered under either key receives it.
 */
package app.navigation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import app.listeners.TrackedBaseActivity;
import app.analytics.ErrorReporter;
import org.parceler.Parcels;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.internal.ErrorLogger;

import java.io.Serializable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStoreOwner;

import net.dordaren.R;

public abstract class BaseBottomSheet extends BottomSheetDialogFragment {
   /**
    * Set in onAttach only when the context is a ViewModelStoreOwner. Otherwise it stays null, and
    * the non-null checks on it in subclasses' onViewCreated throw.
    */
   public ViewModelStoreOwner owner;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof ViewModelStoreOwner) {
         this.owner = (ViewModelStoreOwner)context;
      } else {
         ErrorLogger.log("Context is not view model store owner!");
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Only a DrinksSheet (see hasResultListener) that is being recreated from saved state is
      // dismissed at once. onCreate is final, so subclasses cannot change this.
      if (this.hasResultListener() && savedInstanceState != null) {
         this.dismiss();
      }
   }

   // Publishes the item as a result under the class name and under the fragment tag.
   public final void sendResult(Object item, boolean dismiss) {
      Bundle bundle = new Bundle();
      // Serializable takes precedence over Parceler wrapping. A null item leaves the bundle empty,
      // so listeners get a result that has neither key.
      if (item instanceof Serializable) {
         bundle.putSerializable("ITEM_SERIALIZABLE", (Serializable)item);
      } else if (item != null) {
         bundle.putParcelable("ITEM_PARCELABLE", Parcels.wrap(item));
      }

      this.getParentFragmentManager().setFragmentResult(this.getClass().getName(), bundle);
      if (this.getTag() != null) {
         this.getParentFragmentManager().setFragmentResult(this.getTag(), bundle);
      } else {
         ErrorLogger.log("Fragment has not any tag defined. Should not happen!");
      }

      if (dismiss) {
         this.dismiss();
      }

   }

   public boolean hasResultListener() {
      return this instanceof DrinksSheet;
   }

   public final void showInFragment(int containerViewId, Fragment fragment) {
      try {
         // isAtLeast(INITIALIZED) is false only for DESTROYED, so only an already destroyed
         // fragment is skipped. containerViewId is passed on as the target request code.
         if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            this.setTargetFragment(fragment, containerViewId);
            // The sheet's toString becomes the tag, which sendResult later reads back through
            // getTag().
            this.show(fragment.getParentFragmentManager(), this.toString());
         } else {
            ErrorReporter.report(new RuntimeException("Trying to show bottom sheet on fragment that is probably destroyed!"));
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   @Override
   public void onDetach() {
      this.owner = null;
      super.onDetach();
   }

   // Sizes the dialog window to the bottom sheet width, or to the full width if none is set.
   @Override
   public final void onResume() {
      super.onResume();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width);
            // -1 is MATCH_PARENT. A configured width of 0 or less fills the screen, and the height
            // always matches the parent.
            window.setLayout(dimensionPixelSize <= 0 ? -1 : dimensionPixelSize, -1);
         }
      }

   }

   public final void showInActivity(TrackedBaseActivity activity) {
      // For example, an activity class named MainActivity gives a tag of "MainActivity_" followed
      // by the sheet's toString.
      this.showInActivityTagged(activity, activity.getClass().getSimpleName() + "_" + this);
   }

   public final void showInActivityTagged(TrackedBaseActivity activity, String tag) {
      try {
         if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            this.show(activity.getSupportFragmentManager(), tag);
         } else {
            ErrorReporter.report(new RuntimeException("Trying to show bottom sheet on activity that is probably destroyed!"));
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }
}
