/*
 * Screen where store item types are added to or removed from the user's data, and which keeps
 * track of everything added during the visit. addStoreItem either sends non-subscribers to the
 * purchase screen for hidden types or saves the type with the next order number and records it in
 * mAddedStoreItems. removeAddedStoreItem looks an item up in that same list before asking
 * storeManager to delete it. The order counter, the added list and the entity-list flag are read
 * from extras and written back in onSaveInstanceState under the same keys. onCreate registers with
 * storeManager and the premium service and onDestroy unregisters both, while onResume and
 * onPremiumSubscribed both run onRefresh.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.StoreAdapter;
import app.analytics.ErrorReporter;
import bindings.ActivityStoreBinding;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.di2.Modules;
import dialogs.AppDialog;
import form.FormGroup;
import app.ui.MenuClickListener;
import app.ui4.EntityActionHandler;
import androidx.viewbinding.ViewBinding;
import anonymization.Refreshable;
import app.store.MoodItemType;
import app.core2.CardHeader;
import app.core2.DataRequests;
import app.util2.ScreenNavigator;
import billing.PremiumService;
import androidx.activity.result.ActivityResultLauncher;
import app.listeners.PinProtectedActivity;
import app.listeners.GoalNameResultCallback;
import app.listeners.MultiListener;
import app.listeners.MultiResultHandler2;
import app.listeners.StoreItemRemover;
import app.ui.binding.UtilsHelper;

import java.util.ArrayList;
import java.util.Collections;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

public class StoreActivity extends PinProtectedActivity
		implements StoreAdapter.ItemClickListener, Refreshable, PremiumService.PremiumListener {

	public static final int DEFAULT_REQUEST_CODE = 0;

	public EntityActionHandler mealsImagePicker;

	/**
	 * Order number the next saved item receives; it defaults to 1 when the extras lack it and
	 * grows by one for each successful add.
	 */
	public int mOrderNumberToUse;
	/**
	 * Types added during this visit, in insertion order. The last one becomes the result on back
	 * press, and removeAddedStoreItem only acts on types found here.
	 */
	public ArrayList<MoodItemType> mAddedStoreItems;
	public boolean startedFromEntityList = false;

	public StoreAdapter mAdapter;
	public DataRequests storeManager;
	public CardHeader storeItemsProvider;
	public PremiumService userSettings;

	/**
	 * Dismissed, when showing, on the paywall path of addStoreItem and in onDestroy.
	 */
	public AppDialog mProgressDialog;

	@Override
	public final void handleIntentExtras(Bundle extras) {
		mOrderNumberToUse = extras.getInt("ORDER_NUMBER_TO_USE", 1);
		MoodItemType[] types = MoodItemType.values();
		// The list holds enum ordinals, as written by onSaveInstanceState; for example [2, 5]
		// becomes the third and sixth MoodItemType constants. A missing list leaves
		// mAddedStoreItems empty.
		ArrayList<Integer> integerArrayList = extras.getIntegerArrayList("ADDED_STORE_ITEMS");
		ArrayList<MoodItemType> moodItemTypes = new ArrayList<>();
		if (integerArrayList != null) {
			for (Integer i2 : integerArrayList) {
				MoodItemType moodItemType = types[i2];
				if (moodItemType != null) {
					moodItemTypes.add(moodItemType);
				}
			}
		}
		mAddedStoreItems = moodItemTypes;
		startedFromEntityList = extras.getBoolean("STARTED_FROM_ENTITY_LIST", false);
	}

	@Override
	public final String getScreenName() {
		return "StoreActivity";
	}

	public final void addStoreItem(MoodItemType type) {
		// Non-subscribers can't add types whose provider is hidden: they are sent to the purchase
		// screen, any open progress dialog is closed, and nothing is saved or counted.
		if (!userSettings.isSubscribed() && type.entityProvider.isHidden()) {
			ScreenNavigator.openPurchaseDefault(this, "store_dialog_add");
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			return;
		}
		// Post-increment: with mOrderNumberToUse at 3, this item is saved with 3 and the next add
		// gets 4.
		int i = mOrderNumberToUse;
		mOrderNumberToUse = i + 1;
		storeManager.saveItemWithColor(type, i, storeItemsProvider.getDetailsView());
		mAddedStoreItems.add(type);
		storeItemsProvider.onHeaderClick();
		Bundle bundle = new Bundle();
		bundle.putString("store_item_name", type.name());
		ErrorReporter.logEvent(bundle, "store_item_added");
	}

	public final void removeAddedStoreItem(MoodItemType mi) {
		// -1 means not found. Only the first entry whose id matches is taken; with no match, or a
		// null list, no removal is requested.
		int indexToRemove = -1;
		ArrayList<MoodItemType> arrayList = mAddedStoreItems;
		if (arrayList != null) {
			int i = 0;
			while (true) {
				if (i >= arrayList.size()) {
					break;
				} else if (arrayList.get(i).id == mi.id) {
					indexToRemove = i;
					break;
				} else {
					i++;
				}
			}
		}
		if (indexToRemove != -1) {
			// The remover is handed the position found above in mAddedStoreItems.
			storeManager.removeStoreItem(mi, new StoreItemRemover(this, indexToRemove));
		}
	}

	@Override
	public final void onRefresh() {
		storeItemsProvider.setSelection(new MultiResultHandler2(1, this));
		storeItemsProvider.setDetails(new GoalNameResultCallback(this, 1));
	}

	@Override
	public final void onBackPressed() {
		// With items added, -1 (Activity.RESULT_OK) is set with the id of the most recently added
		// type, and the screen finishes instead of running the default back handling.
		if (!mAddedStoreItems.isEmpty()) {
			Intent intent = new Intent();
			intent.putExtra("CREATED_ENTITY_FROM_STORE_ITEM",
					mAddedStoreItems.get(mAddedStoreItems.size() - 1).id);
			setResult(-1, intent);
			finish();
			return;
		}
		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		storeManager = Modules.get(DataRequests.class);
		storeManager.register(this);

		storeItemsProvider = Modules.get(CardHeader.class);
		userSettings = Modules.get(PremiumService.class);
		userSettings.addPremiumListener(this);

		mealsImagePicker = new EntityActionHandler(this,
				(ActivityResultLauncher) registerForResult(new MultiListener(3, this), new StartActivityForResult()), FormGroup.MEALS);

		mAdapter = new StoreAdapter();
		// The adapter starts with no items and gets this activity, which implements its
		// ItemClickListener.
		mAdapter.items = Collections.EMPTY_LIST;
		mAdapter.inflater = LayoutInflater.from(this);
		mAdapter.activity = this;
		mAdapter.addEnabled = true;

		((ActivityStoreBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
		((ActivityStoreBinding) binding).recyclerView.setAdapter(mAdapter);
		((ActivityStoreBinding) binding).iconClose.setOnClickListener(new MenuClickListener(5, this));
		mAddedStoreItems = new ArrayList<>();
	}

	@Override
	public final void onDestroy() {
		// Undoes the two registrations made in onCreate.
		storeManager.unregister(this);
		userSettings.removePremiumListener(this);
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		onRefresh();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("ORDER_NUMBER_TO_USE", mOrderNumberToUse);
		ArrayList<MoodItemType> moodItemTypes = mAddedStoreItems;
		ArrayList<Integer> arrayList = new ArrayList<>();
		if (moodItemTypes != null) {
			for (MoodItemType moodItemType : moodItemTypes) {
				// Ordinals depend on the declaration order of MoodItemType, so reordering its
				// constants would map saved state to different types.
				arrayList.add(moodItemType.ordinal());
			}
		}
		outState.putIntegerArrayList("ADDED_STORE_ITEMS", new ArrayList<>(arrayList));
		outState.putBoolean("STARTED_FROM_ENTITY_LIST", startedFromEntityList);
	}

	@Override
	public final ViewBinding createBinding() {
		View view = getLayoutInflater().inflate(R.layout.activity_store, null, false);
		// Tracks the view being looked up so a missing one can be reported by name
		int missingId = R.id.icon_close;
		CircleButton iconClose = (CircleButton) UtilsHelper.findViewByIdRecursive(view, R.id.icon_close);
		if (iconClose != null) {
			// Moved forward before each lookup so the exception names the view that was not found:
			// if icon_close exists but recycler_view doesn't, the message names recycler_view.
			missingId = R.id.recycler_view;
			RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view, R.id.recycler_view);
			if (recyclerView != null) {
				return new ActivityStoreBinding((RelativeLayout) view, iconClose, recyclerView);
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onPremiumSubscribed() {
		// Runs the same refresh as onResume once a subscription becomes active.
		onRefresh();
	}
}
