/*
 * Deprecated list bottom sheet that lets the user pick one item and reports it through an
 * ItemClickListener callback. onAttach picks a store owner and a listener, preferring the target
 * fragment over the context. onCreateView inflates the list layout and keeps the inflater.
 * onViewCreated fetches the subclass's view model from the owner, fills the header from
 * createHeader and adds a row plus a divider for each entry from createItems. Each row click goes
 * through ClickDispatcher type 0, which passes the view model's request code and the item value to
 * the listener and then dismisses.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.settings.ListBottomSheetBinding;
import app.ui.state.BaseState;
import com.google.gson.internal.ErrorLogger;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ui.binding.BottomSheetItemBinding;
import ui.binding.DividerBinding;
import ui.binding.TitleButtonBinding;

import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;

@Deprecated
public abstract class ItemSelectorFragment<TItem, TViewModel extends BaseState> extends BaseBottomSheet {
   public ListBottomSheetBinding binding;
   public ItemClickListener listener;
   /**
    * Holds either the target fragment or the context. It is typed Object and cast to
    * ViewModelStoreOwner when read.
    */
   public Object storeOwner;
   public LayoutInflater inflater;
   public TViewModel viewModel;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // A fragment from getTargetFragment() takes precedence over the hosting context, both as view-model
      // store owner and as click listener.
      Fragment fragment = this.getTargetFragment();
      if (fragment != null) {
         this.storeOwner = fragment;
      } else if (context != null) {
         // This cast throws ClassCastException when the context is not a ViewModelStoreOwner.
         this.storeOwner = (ViewModelStoreOwner)context;
      } else {
         ErrorLogger.log("Context is not view model store owner!");
      }

      // A missing listener is only logged, so rows still render and clicks then just dismiss.
      if (fragment instanceof ItemClickListener) {
         this.listener = (ItemClickListener)fragment;
      } else if (context instanceof ItemClickListener) {
         this.listener = (ItemClickListener)context;
      } else {
         ErrorLogger.log("Item click listener is not implemented!");
      }

   }

   /**
    * This class decides which instance in the owner's store the sheet reads.
    */
   public abstract Class<TViewModel> getViewModelClass();

   public abstract SelectorHeader createHeader();

   public abstract ArrayList createItems(BaseState state);

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = ListBottomSheetBinding.inflate(inflater);
      // Kept for inflating rows and dividers in onViewCreated.
      this.inflater = inflater;
      return (LinearLayout)this.binding.rootView;
   }

   @Override
   public final void onDetach() {
      this.storeOwner = null;
      this.listener = null;
      super.onDetach();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Object owner = this.storeOwner;
      // Throws when onAttach found neither a target fragment nor a context, or after onDetach has
      // cleared the owner.
      Intrinsics.checkNotNull(owner, "owner");
      ViewModelStore store = ((ViewModelStoreOwner)owner).getViewModelStore();
      // An owner that is a HasDefaultViewModelProviderFactory supplies its own factory and extras. Any other owner
      // gets DefaultViewModelProviderFactory and empty extras.
      boolean isComponent = owner instanceof HasDefaultViewModelProviderFactory;

      ViewModelProvider.Factory factory;
      if (isComponent) {
         factory = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelProviderFactory();
      } else {
         factory = DefaultViewModelProviderFactory.INSTANCE;
      }

      CreationExtras creationExtras;
      if (isComponent) {
         creationExtras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
      } else {
         creationExtras = CreationExtras.Empty.INSTANCE;
      }

      Intrinsics.checkNotNull(store, "store");
      Intrinsics.checkNotNull(factory, "factory");
      Intrinsics.checkNotNull(creationExtras, "defaultCreationExtras");
      ViewModelProvider provider = new ViewModelProvider(store, factory, creationExtras);
      KClass classId = Reflection.getOrCreateKotlinClass(this.getViewModelClass());
      String name = classId.getQualifiedName();
      if (name == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      } else {
         // The key matches ViewModelProvider's default key for the class. The sheet therefore gets
         // the instance the owner already holds for getViewModelClass(), or one newly made by the
         // factory.
         TViewModel model = (TViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, classId);
         this.viewModel = model;
         SelectorHeader header = this.createHeader();
         ((TitleButtonBinding)this.binding.layoutHeader).button.setVisibility(View.GONE);
         ((TitleButtonBinding)this.binding.layoutHeader).title.setText(header.title);
         // TextUtils.isEmpty(null) is true, so this branch always hides the subtitle.
         if (!TextUtils.isEmpty((CharSequence)null)) {
            ((TitleButtonBinding)this.binding.layoutHeader).subTitle.setText(null);
         } else {
            ((TitleButtonBinding)this.binding.layoutHeader).subTitle.setVisibility(View.GONE);
         }

         // An empty list leaves only the header in the sheet.
         ArrayList list = this.createItems(this.viewModel);
         int i = 0;

         for(int size = list.size(); i < size; ++i) {
            SheetItem item = (SheetItem)list.get(i);
            BottomSheetItemBinding itemBinding = BottomSheetItemBinding.inflate(this.inflater, (LinearLayout)this.binding.container);
            ListItemBinder.bindItem(itemBinding, item, new ClickDispatcher(0, this, item));
            ((LinearLayout)this.binding.container).addView(itemBinding.getRoot());
            ViewGroup group = (LinearLayout)this.binding.container;
            // A divider follows every row, including the last one.
            group.addView(DividerBinding.inflate(this.inflater, group, false).getRoot());
         }

      }
   }

   public interface ItemClickListener {
      /**
       * requestCode is the view model's requestCode, and item is the clicked SheetItem's value.
       */
      void onItemClick(int requestCode, Object item);
   }

   public static final class SelectorHeader {
      public final String title;

      /**
       * Only the title is stored. The int argument is ignored.
       */
      public SelectorHeader(String title, int unused) {
         this.title = title;
      }
   }
}
