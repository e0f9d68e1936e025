package app.navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.settings.ListBottomSheetBinding;
import app.ui.state.EmptyState;

import extras.CreationArgs;

import java.util.ArrayList;

import kotlin.reflect.KClass;
import lang.ClassRefs;
import kotlin.jvm.internal.Intrinsics;

import lifecycle.BaseViewModel;
import lifecycle.DefaultsProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import lifecycle.ModelStoreOwner;

import ui.binding.BottomSheetItemBinding;
import ui.binding.DividerBinding;
import ui.binding.TitleButtonBinding;

import viewmodels.DefaultFactory;
import viewmodels.ModelResolver;

/**
 * Works like ItemSelectorFragment, but uses the owner set in BaseBottomSheet.onAttach and reports
 * clicks through sendResult.
 */
public abstract class ItemSelectorSheet<TItem, TViewModel extends BaseViewModel> extends BaseBottomSheet {
   public ListBottomSheetBinding binding;
   public LayoutInflater inflater;
   public TViewModel viewModel;

   public abstract ArrayList createItems(BaseViewModel model);

   public abstract SheetHeader createHeader();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = ListBottomSheetBinding.inflate(inflater);
      this.inflater = inflater;
      return (LinearLayout)this.binding.rootView;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      ModelStoreOwner viewOwner = this.owner;
      // owner is null when the attaching context was not a ModelStoreOwner, or after R2.
      Intrinsics.checkNotNull(viewOwner, "owner");
      ViewModelStore store = viewOwner.getModelStore();
      boolean isComponent = viewOwner instanceof DefaultsProvider;

      ViewModelProvider.Factory factory;
      if (isComponent) {
         factory = ((DefaultsProvider)viewOwner).getDefaultFactory();
      } else {
         factory = DefaultFactory.INSTANCE;
      }

      CreationArgs creationExtras;
      if (isComponent) {
         creationExtras = ((DefaultsProvider)viewOwner).getDefaultCreationArgs();
      } else {
         creationExtras = CreationArgs.Empty.INSTANCE;
      }

      Intrinsics.checkNotNull(store, "store");
      Intrinsics.checkNotNull(factory, "factory");
      Intrinsics.checkNotNull(creationExtras, "defaultCreationExtras");
      ModelResolver provider = new ModelResolver(store, factory, creationExtras);
      // EmptyState is resolved whatever TViewModel is. The cast to TViewModel below is unchecked.
      KClass classId = ClassRefs.of(EmptyState.class);
      String name = classId.getQualifiedName();
      if (name == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      } else {
         TViewModel model = (TViewModel)provider.resolve(classId, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
         this.viewModel = model;
         SheetHeader header = this.createHeader();
         ((TitleButtonBinding)this.binding.layoutHeader).button.setVisibility(View.GONE);
         ((TitleButtonBinding)this.binding.layoutHeader).title.setText(header.title);
         // The text checked is null, so the header subtitle is always hidden.
         if (!TextUtils.isEmpty((CharSequence)null)) {
            ((TitleButtonBinding)this.binding.layoutHeader).subTitle.setText(null);
         } else {
            ((TitleButtonBinding)this.binding.layoutHeader).subTitle.setVisibility(View.GONE);
         }

         ArrayList list = this.createItems(this.viewModel);
         int i = 0;

         for(int size = list.size(); i < size; ++i) {
            SheetItem item = (SheetItem)list.get(i);
            BottomSheetItemBinding itemBinding = BottomSheetItemBinding.inflate(this.inflater, (LinearLayout)this.binding.container);
            // A click sends item.data as the result and requests dismissal.
            ListItemBinder.bindItem(itemBinding, item, new ItemClickHandler(this, item));
            ((LinearLayout)this.binding.container).addView((View)itemBinding.root);
            ViewGroup group = (LinearLayout)this.binding.container;
            group.addView((View)DividerBinding.inflate(this.inflater, group, false).root);
         }

      }
   }

   public static final class SheetHeader {
      /**
       * Nothing here assigns title. createHeader must set it, otherwise the header title is set to
       * null.
       */
      public String title;
   }
}
