/*
 * List bottom sheet that publishes the user's pick as a fragment result instead of through a
 * callback interface. It uses the owner set by BaseBottomSheet.onAttach and fetches a view model
 * from it. It then builds the header and a row plus a divider for each entry from createItems.
 * Each row is wired to ItemClickHandler, which calls sendResult with the item's value and
 * dismisses. Receivers must listen on the parent fragment manager under the sheet's class name or
 * its tag.
 */
package app.navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.settings.ListBottomSheetBinding;
import app.ui.state.EmptyState;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ui.binding.BottomSheetItemBinding;
import ui.binding.DividerBinding;
import ui.binding.TitleButtonBinding;

import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;

public abstract class ItemSelectorSheet<TItem, TViewModel extends ViewModel> extends BaseBottomSheet {
   public ListBottomSheetBinding binding;
   public LayoutInflater inflater;
   public TViewModel viewModel;

   public abstract ArrayList createItems(ViewModel model);

   public abstract SheetHeader createHeader();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = ListBottomSheetBinding.inflate(inflater);
      this.inflater = inflater;
      return (LinearLayout)this.binding.rootView;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      ViewModelStoreOwner viewOwner = this.owner;
      // owner is null when the attaching context was not a ViewModelStoreOwner, or after onDetach.
      Intrinsics.checkNotNull(viewOwner, "owner");
      ViewModelStore store = viewOwner.getViewModelStore();
      boolean isComponent = viewOwner instanceof HasDefaultViewModelProviderFactory;

      ViewModelProvider.Factory factory;
      if (isComponent) {
         factory = ((HasDefaultViewModelProviderFactory)viewOwner).getDefaultViewModelProviderFactory();
      } else {
         factory = DefaultViewModelProviderFactory.INSTANCE;
      }

      CreationExtras creationExtras;
      if (isComponent) {
         creationExtras = ((HasDefaultViewModelProviderFactory)viewOwner).getDefaultViewModelCreationExtras();
      } else {
         creationExtras = CreationExtras.Empty.INSTANCE;
      }

      Intrinsics.checkNotNull(store, "store");
      Intrinsics.checkNotNull(factory, "factory");
      Intrinsics.checkNotNull(creationExtras, "defaultCreationExtras");
      ViewModelProvider provider = new ViewModelProvider(store, factory, creationExtras);
      // The lookup always uses EmptyState, whatever TViewModel is. The cast at get is unchecked
      // because of erasure.
      KClass classId = Reflection.getOrCreateKotlinClass(EmptyState.class);
      String name = classId.getQualifiedName();
      if (name == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      } else {
         TViewModel model = (TViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, classId);
         this.viewModel = model;
         SheetHeader header = this.createHeader();
         ((TitleButtonBinding)this.binding.layoutHeader).button.setVisibility(View.GONE);
         ((TitleButtonBinding)this.binding.layoutHeader).title.setText(header.title);
         // isEmpty(null) always holds here, so the subtitle view is hidden every time.
         if (!TextUtils.isEmpty((CharSequence)null)) {
            ((TitleButtonBinding)this.binding.layoutHeader).subTitle.setText(null);
         } else {
            ((TitleButtonBinding)this.binding.layoutHeader).subTitle.setVisibility(View.GONE);
         }

         // Rows appear in list order. An empty list leaves just the header.
         ArrayList list = this.createItems(this.viewModel);
         int i = 0;

         for(int size = list.size(); i < size; ++i) {
            SheetItem item = (SheetItem)list.get(i);
            BottomSheetItemBinding itemBinding = BottomSheetItemBinding.inflate(this.inflater, (LinearLayout)this.binding.container);
            // A click sends item.value as the result and requests dismissal.
            ListItemBinder.bindItem(itemBinding, item, new ItemClickHandler(this, item));
            ((LinearLayout)this.binding.container).addView(itemBinding.getRoot());
            ViewGroup group = (LinearLayout)this.binding.container;
            group.addView((View)DividerBinding.inflate(this.inflater, group, false).root);
         }

      }
   }

   public static final class SheetHeader {
      /**
       * Mutable and unset by default. A null title reaches setText as null.
       */
      public String title;
   }
}
