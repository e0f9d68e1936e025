/*
 * Shows an entry form as one RecyclerView list in which each row object maps to one of fifteen
 * view types, among them day and meal-time headers, text-scale, tag-group, text-field,
 * number-scale and photo cards, store rows, meal cards, a save button, section titles and a large
 * AI header. typeOf picks the type from the row's class, onCreateViewHolder builds and wires one
 * holder per type, and onBindViewHolder fills that holder from the row at each position. Tag
 * buttons, goal rows and add-tag buttons are borrowed from one shared ViewHolderPool and handed
 * back by the holders' recycle methods, which must run before a card is filled again because
 * binding only appends child views. Scale-bar positions are reported to scaleBarListener through
 * timed retries on each holder's main-thread Handler, and setItems chooses between a DiffUtil
 * update and a full refresh.
 */
package app.ui3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui3.TagGroupClickListener;

import app.ui4.SparklesCtaBinder;
import app.ui4.MacroPresenter;
import app.ui4.TextScalePresenter;
import app.ui4.ChoiceBinder;
import app.ui4.PhotoEntryItem;
import app.ui4.GradientPresenter;
import app.ui4.GradientTextRunnable;
import app.ui4.ParentRef;
import app.ui4.ParentRefHolder;
import app.ui4.TrophyCardPresenter;
import app.ui4.TextScaleBarPresenter;
import app.ui4.SourceHolder;
import app.ui4.TextScaleBarListener;
import app.ui4.CompositeKeyAdapter;
import app.ui4.ListBinder;
import app.ui4.HeaderBinder;
import app.ui4.ItemPosition;
import app.ui4.SectionTitleSection;
import app.ui4.PortionsSection;
import app.ui4.PhotoListenerAdapter;
import app.ui4.ConfirmDialogPresenter;
import app.ui4.TagCardAdapter;
import app.listeners.GoalSettingsListener;
import app.ui4.ToggleHolder;
import app.listeners.MultiFormListener;
import app.listeners.MultiCallbackListener;
import aiheader.TakePictureOptionsListener;

import bindings.AiButtonBinding;
import bindings.AiDescriptionBinding;
import bindings.AiDetailsBinding;
import bindings.AiHeaderBinding;
import bindings.AiIngredientsBinding;
import bindings.AiNameBinding;
import bindings.DayHeaderBinding;
import bindings.DayHeaderChipBinding;
import bindings.GoalRowBinding;
import bindings.GoalsSectionBinding;
import bindings.IngredientItemBinding;
import bindings.MacroBinding;
import bindings.ManualNameBinding;
import bindings.MealCardBinding;
import bindings.MealHeaderBinding;
import bindings.MealHeaderChipBinding;
import bindings.NumberScaleCardBinding;
import bindings.PhotoCardBinding;
import bindings.PhotoWithPlaceholdersBinding;
import ui.binding.ChoiceButtonsBinding;
import bindings.PlusOverlayBinding;
import ui.binding.PortionsBinding;
import ui.binding.SaveButtonBinding;
import core.app.databinding.SectionHeaderBinding;
import bindings.StoreItemsHeaderBinding;
import bindings.TagGroupCardBinding;
import bindings.TakePictureBinding;
import bindings.TextFieldCardBinding;
import bindings.TextScaleCardBinding;

import app.callbacks2.CallbackDispatcher;

import cards.EntryViewHolder;
import cards.MealCardViewHolder;

import app.util2.DateFormats;

import app.util2.SharedLock;

import app.model2.Emoji;

import app.html.EmojiText;

import app.util2.TextFormatUtils;

import app.analytics.ErrorReporter;

import app.callbacks.StoreCardViewHolder;
import app.store.DateTimeValue;
import app.store.EntityItem;

import app.listeners.GoalDetailsCallbacks;

import app.text.StringFormatter;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.di2.Modules;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import androidx.viewbinding.ViewBinding;

import app.welratro.AssetsSyncContract;

import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import app.ui3.EntriesDiffCallback2;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.PhotoFormEntity;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.ContextMenuButton;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.InterceptFlowLayout;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;
import net.dordaren.view.photos.PhotoView;

import app.ui3.GoalRowClickListener;
import app.photo.PhotoFieldController;
import app.photo.PhotoLoadListener;
import ui.binding.PhotoBinding2;

import graphics.DrawableLoader;

import runnables.LayoutRunnable;

import app.listeners.DebugMenuClickListener2;
import app.listeners.ScreenNavigationClickListener;
import app.listeners.SettingsClickListener3;
import app.listeners.CreateGoalClickListener;
import app.listeners.DebugDialogsClickListener;
import app.listeners.PinProtectedActivity;
import app.listeners.DebugClickListener;
import app.listeners.MultiNavClickListener;
import app.listeners.OnClickDispatcher;
import app.listeners.MultiClickListener3;
import app.ui3.ScaleBarListener;
import app.listeners.ActivityClickListener5;
import app.listeners.NavigationClickListener3;
import app.listeners.DebugClickHandler;
import app.ui3.TextScaleListener;
import app.listeners.SecondaryActionClickListener;
import app.listeners.DebugTagReminderClickListener;
import app.util2.OnGlobalLayoutOnce;
import app.ui3.TextScaleClickListener;
import app.ui3.TextFieldClickListener;
import net.dordaren.data.entities.StoreItemWithFlag;
import app.store.MoodItemType;
import app.photo.PhotoState;
import form.ValueFlagPair;

import android.graphics.Bitmap;

import toolbar.ToolbarBinding;

import app.views.TagButtonView;

import app.ui3.FormHeaderCallback;
import app.ui3.GoalFormRowFactory;
import app.util2.ThemeColors;
import app.util2.HealthScoreUtils;
import aiheader.EmptyAiHeaderListener;
import app.ui3.PostDrawRunnable;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import androidx.viewbinding.ViewBindings;

public final class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until it is set from outside; while it is null no scale-bar or first-tag position
     * is reported. Each bind reads the current value, so setting it only affects cards bound after
     * that moment.
     */
    public com.google.gson.internal.BackDialogAndTipCallbacks scaleBarListener;
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. While it is null,
     * setSaveState does nothing and scheduleScaleBarReport posts nothing.
     */
    public RecyclerView recyclerView;
    /**
     * Unique id of the entity whose card should blink. onBindViewHolder clears it on the first
     * matching bind, so the blink plays once even if the same card is bound again later.
     */
    public String highlightedUniqueId;
    public final TextScalePresenter.TextScaleView aiListener;
    public final Host host;
    public final MealCardViewHolder.Listener mealListener;
    /**
     * Rows of mixed classes; typeOf maps each one to a view type. setItems stores the caller's
     * list itself rather than a copy, and setSaveState and replaceFirstHeader later write into
     * that same list in place.
     */
    public ArrayList items;
    public final LayoutInflater inflater;
    public final PinProtectedActivity listener;
    /**
     * One pool shared by every card this adapter creates, so goal rows, tag buttons and add-tag
     * buttons freed by one card can be reused by any other card.
     */
    public final ViewHolderPool viewPool;
    /**
     * A single GoalDetailsCallbacks built around this adapter and handed to every text-scale,
     * tag-group, number-scale and text-field holder.
     */
    public final Callback itemTouchCallback;
    public final PinProtectedActivity entryListener;
    /**
     * Starts true, so no card is drawn locked until a caller sets it to false; each bind reads it
     * again, so a change shows on cards as they are rebound.
     */
    public boolean isPremium;
    /**
     * Decides whether cards show the predefined-entity subtitle. Only setItems changes it, and a
     * change there forces a full refresh of every row.
     */
    public boolean showPredefined;

    /**
     * listener must be a PinProtectedActivity that also implements Listener, and valueListener must be
     * a PinProtectedActivity. Both are cast here and in the holders, and the casts fail for any other
     * object. isPremium starts true and showPredefined starts false.
     */
    public FormAdapter(
            PinProtectedActivity context,
            Listener listener,
            FormAiActivity aiListener,
            EntryListener valueListener,
            FormActivity host,
            FormActivity mealListener) {
        this.aiListener = aiListener;
        this.host = host;
        this.mealListener = mealListener;
        this.items = new ArrayList<>();
        // The inflater comes from the activity passed in, so every row inflated through it uses
        // that activity's theme and resources.
        this.inflater = LayoutInflater.from(context);
        this.listener = (PinProtectedActivity) listener;
        this.viewPool = new ViewHolderPool(inflater);
        this.itemTouchCallback = new GoalDetailsCallbacks(this);
        this.entryListener = (PinProtectedActivity) valueListener;
        this.isPremium = true;
        this.showPredefined = false;
    }

    // Goal rows
    //

    public static void bindGoalRows(
            LayoutInflater inflater,
            ViewHolderPool viewPool,
            GoalsSectionBinding goalsBinding,
            List goalViewHolders,
            ArrayList goalBindings,
            Listener listener) {
        // Fills a card's goals section with one row per goal binding. Rows are only appended, so
        // the container and goalViewHolders must already be empty, which the holders' recycle
        // methods make sure of. Each row is added to goalViewHolders so that recycle can later
        // hand it back to the pool.
        View spacer = goalsBinding.spacer;
        LinearLayout container = (LinearLayout) goalsBinding.container;
        // With no goal bindings the whole container is hidden and the spacer takes its place,
        // keeping the card's bottom spacing without an empty goals block.
        if (goalBindings.isEmpty()) {
            container.setVisibility(View.GONE);
            spacer.setVisibility(View.VISIBLE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        spacer.setVisibility(View.GONE);
        // The divider is inflated fresh on every bind rather than pooled; recycle drops it again
        // when it calls removeAllViews on the container.
        View divider = inflater.inflate(R.layout.list_item_form_goal_divider, container, false);
        container.addView(divider);
        if (divider == null) {
            throw new NullPointerException("rootView");
        }
        for (int index = 0; index < goalBindings.size(); index++) {
            ValueFlagPair goalBinding = (ValueFlagPair) goalBindings.get(index);
            // obtain takes a GoalRow from the pool kept under GoalRow.class, and is given a
            // GoalFormRowFactory built around this goals section and the listener for creating
            // one.
            GoalRow goalRowHolder = viewPool.obtain(GoalRow.class, new GoalFormRowFactory(goalsBinding, listener));
            // Passing false sets the trophy style to NONE, so goal rows under cards never use the
            // mint or orange style.
            GoalRow.bindGoal(goalRowHolder, goalBinding, false);
            goalViewHolders.add(goalRowHolder);
            container.addView((LinearLayout) goalRowHolder.binding.root);
        }
    }

    // Scale bar position reporting
    //

    public static void scheduleScaleBarReport(
            View view,
            FormEntity entity,
            Handler handler,
            com.google.gson.internal.BackDialogAndTipCallbacks scaleBarListener,
            RecyclerView recyclerView) {
        // The same listener object is held as a ScaleBarReporter for the lambdas and cast back to
        // its own class inside reportScaleBar. With no listener or no attached recycler view,
        // nothing is posted at all.
        ScaleBarReporter reporter = scaleBarListener;
        if (scaleBarListener != null && recyclerView != null) {
            // The handler belongs to the card's holder, so recycle and onViewRecycled can cancel
            // every pending attempt when the card is about to show another row.
            handler.post(new PostDrawRunnable(handler, view, recyclerView, scaleBarListener, entity));
            // Three retries at 50, 200 and 1000 ms cover views that get their size late. The first
            // try that finds a non-zero size clears the handler, so the later ones never run; a
            // view still zero-sized after 1000 ms is never reported by these retries.
            handler.postDelayed(() -> reportScaleBar(handler, view, recyclerView, reporter, entity), 50L);
            handler.postDelayed(() -> reportScaleBar(handler, view, recyclerView, reporter, entity), 200L);
            handler.postDelayed(() -> reportScaleBar(handler, view, recyclerView, reporter, entity), 1000L);
        }
    }

    /**
     * Maps a row object to its view type; onCreateViewHolder and onBindViewHolder use the same
     * numbers and must stay in step with this method. A FormEntityItem becomes 3, 4, 5, 6 or 8
     * depending on the class of its entity. Any unknown class, including an unknown entity class
     * inside a FormEntityItem, is logged and falls back to 1, the day-header type.
     */
    public static int typeOf(Object item) {
        if (item instanceof DayHeader) {
            return 1;
        }
        if (item instanceof MealTimeHeader) {
            return 2;
        }
        if (item instanceof FormEntityItem) {
            FormEntity entity = ((FormEntityItem) item).entity;
            if (entity instanceof TextScaleWithValues) {
                return 3;
            }
            if (entity instanceof TagGroupWithTags) {
                return 4;
            }
            if (entity instanceof TextField) {
                return 5;
            }
            if (entity instanceof NumberScale) {
                return 6;
            }
            // Photo cards use 8; 7 belongs to the edit-form link row, which carries no form
            // entity.
            if (entity instanceof PhotoFormEntity) {
                return 8;
            }
            com.google.gson.internal.ErrorLogger.log("Unknown view type!");
            return 1;
        }
        if (item instanceof EditLinkItem) {
            return 7;
        }
        if (item instanceof EmptyItem) {
            return 9;
        }
        if (item instanceof StoreItemsHeader) {
            return 10;
        }
        if (item instanceof StoreItemWithFlag) {
            return 11;
        }
        if (item instanceof MealItem) {
            return 12;
        }
        if (item instanceof ToggleHolder.ToggleModel) {
            return 13;
        }
        if (item instanceof SectionHeader) {
            return 14;
        }
        if (item instanceof TextScalePresenter.TextScaleState) {
            return 15;
        }
        com.google.gson.internal.ErrorLogger.log("Unknown view type!");
        return 1;
    }

    /**
     * Measures the view relative to the recycler view and hands the entity, that rectangle and the
     * view's size to the listener. A view with zero width or height has not been laid out yet, so
     * the method returns without reporting and leaves the remaining retries queued. Any other
     * exception goes to ErrorReporter instead of escaping on the main thread.
     */
    public static void reportScaleBar(
            Handler handler, View view, RecyclerView recyclerView, ScaleBarReporter reporter, FormEntity entity) {
        try {
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                // A null token removes every callback and message on this handler, cancelling the
                // remaining retries and anything else the holder had posted on it.
                handler.removeCallbacksAndMessages(null);
                Rect rect = new Rect();
                // getDrawingRect gives the view's own coordinates; offsetDescendantRectToMyCoords
                // then shifts them into the recycler view's coordinate space. Example: a 200 by 40
                // view whose top-left sits at 16, 300 inside an unscrolled recycler view yields
                // the rectangle 16, 300, 216, 340.
                view.getDrawingRect(rect);
                recyclerView.offsetDescendantRectToMyCoords(view, rect);
                // The size is taken from the view itself, so it matches the width and height of
                // the rectangle passed along with it.
                Size size = new Size(view.getWidth(), view.getHeight());
                ((com.google.gson.internal.BackDialogAndTipCallbacks) reporter).onScaleBarLaidOut(entity, rect, size);
                return;
            }
        } catch (IllegalArgumentException e) {
            // The view is no longer a descendant of the recycler view
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Linear search for the first FormEntityItem whose entity equals the given one, using equals
     * rather than identity; rows of other classes are skipped. Example: rows DayHeader, item with
     * A, item with B give 2 for B and -1 for an entity not in the list.
     */
    public final int indexOfEntity(FormEntity entity) {
        for (int i1 = 0; i1 < items.size(); i1++) {
            Object item = items.get(i1);
            if (item instanceof FormEntityItem && ((FormEntityItem) item).entity.equals(entity)) {
                return i1;
            }
        }
        return -1;
    }

    // RecyclerView
    //

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Uses the same mapping as typeOf, so a row's type is decided by its class at the moment
        // RecyclerView asks.
        return typeOf(items.get(i));
    }

    // Other
    //

    public final void setSaveState(ToggleHolder.ToggleModel saveButton) {
        // Swaps in a new save-button model and redraws only that row.
        RecyclerView recyclerView = this.recyclerView;
        // RecyclerView throws IllegalStateException when notified during a layout pass, so the
        // update is dropped rather than deferred while layout is running or while the adapter is
        // not attached.
        if (recyclerView == null || recyclerView.isComputingLayout()) return;
        // Only the first save item counts; an equal one is left untouched
        int index = -1;
        // Only the first ToggleModel in the list is looked at; the loop stops there whether or not
        // it differs from the new one.
        for (int i1 = 0; i1 < items.size(); i1++) {
            Object item = items.get(i1);
            if (item instanceof ToggleHolder.ToggleModel) {
                if (!saveButton.equals(item)) {
                    index = i1;
                }
                break;
            }
        }
        // Example: rows DayHeader, FormEntityItem, ToggleModel a. Passing b unequal to a stores b
        // at 2 and notifies position 2; passing a model equal to a leaves index at -1 and nothing
        // changes. With no ToggleModel in the list nothing happens either.
        if (-1 != index) {
            items.set(index, saveButton);
            notifyItemChanged(index);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(final ArrayList newItems, boolean insertTooltipItems) {
        // A change of showPredefined alters every card's predefined label without changing any row
        // object, so a diff would find all rows equal; a full notifyDataSetChanged rebinds every
        // row instead.
        if (showPredefined != insertTooltipItems) {
            showPredefined = insertTooltipItems;
            items = newItems;
            notifyDataSetChanged();
        } else {
            // The old rows are copied before items is replaced, because the diff callback must
            // compare the previous contents against the new list.
            ArrayList oldItems = new ArrayList<>(items);
            items = newItems;
            // calculateDiff runs on the calling thread; dispatchUpdatesTo then sends only the
            // insert, remove, move and change events it found to this adapter.
            EntriesDiffCallback2 diffCallback = new EntriesDiffCallback2();
            diffCallback.newItems = newItems;
            diffCallback.oldItems = oldItems;
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this);
        }
    }

    /**
     * Puts newHeader in place of the first row whose type is 1 or 2, whichever kind of header sits
     * there, and redraws only that row. Later headers are left alone, and a list without any
     * header is not changed. Example: rows MealTimeHeader, DayHeader with a new DayHeader replace
     * position 0.
     */
    public final void replaceFirstHeader(Object newHeader) {
        for (int i = 0; i < items.size(); i++) {
            if (1 == getItemViewType(i) || 2 == getItemViewType(i)) {
                items.set(i, newHeader);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Keeps the recycler view for the layout-state check in setSaveState and for measuring
        // reported views; onDetachedFromRecyclerView clears it.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The branch is chosen from the row's class, so the holder passed in must be the one
        // onCreateViewHolder built for that same type, or the casts below fail.
        final Object item = items.get(i);
        final int viewType = typeOf(item);
        // Only form entity rows can be highlighted, matched by their entity's unique id.
        final boolean highlight =
                item instanceof FormEntityItem
                        && ((FormEntityItem) item)
                        .entity.getUniqueId()
                        .equals(highlightedUniqueId);

        // Cleared on the first match, so a later rebind of the same card, for example after
        // scrolling it out and back in, does not blink again.
        if (highlight) {
            highlightedUniqueId = null;
        }

        // Types 7 and 9 have no branch: their holders are complete after creation and carry no
        // per-row data.
        if (1 == viewType) {
            ((DayHeaderHolder) viewHolder).bind((DayHeader) item);

        } else if (2 == viewType) {
            ((MealTimeHeaderHolder) viewHolder).bind((MealTimeHeader) item);

        } else if (3 == viewType) {
            FormEntityItem itemToBind = (FormEntityItem) item;
            TextScaleViewHolder viewHolderText = (TextScaleViewHolder) viewHolder;
            TextScaleWithValues textScale = (TextScaleWithValues) itemToBind.entity;
            TextScaleValueId scaleValueId = (TextScaleValueId) itemToBind.value;
            ArrayList goalBindings = itemToBind.goalBindings;
            boolean isPremium = this.isPremium;
            boolean showPredefined = this.showPredefined;
            com.google.gson.internal.BackDialogAndTipCallbacks scaleBarListener = this.scaleBarListener;
            RecyclerView recyclerView = this.recyclerView;
            // recycle runs first because bindGoalRows only appends rows and this bind may schedule
            // new position reports; without it a reused holder would keep the previous row's goal
            // rows and pending callbacks.
            viewHolderText.recycle();
            TextScaleCardBinding itemViewBinding = viewHolderText.binding;
            TextView titleView = itemViewBinding.header;
            TextScaleWithScaleBarView scaleBar = itemViewBinding.scale;
            TextView createdWithAiView = itemViewBinding.predefinedLabel;
            ThemeColors color = textScale.getColor();
            Context context = viewHolderText.context;
            titleView.setTextColor(context.getColor(color.colorRes));
            itemViewBinding.header.setText(textScale.getName());
            // The label is hidden before the checks because a reused holder may still show the
            // label of its previous row; it reappears only when showPredefined is on and the
            // predefined entity yields a non-null subtitle.
            createdWithAiView.setVisibility(View.GONE);
            if (showPredefined) {
                EntityItem<TextScaleWithValues> predefinedFormEntity = textScale.getPredefinedFormEntity();
                if (predefinedFormEntity != null) {
                    String predefinedEntityTag = predefinedFormEntity.getSubtitle(context);
                    if (predefinedEntityTag != null) {
                        createdWithAiView.setText(predefinedEntityTag);
                        createdWithAiView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // New listeners are made on every bind so that they hold the scale now shown, not the
            // one bound to this holder before.
            scaleBar.setValueChangeListener(new TextScaleListener(viewHolderText, textScale));
            scaleBar.bindValue(textScale, scaleValueId);
            itemViewBinding.contextMenu.setOnClickListener(new TextScaleClickListener(viewHolderText, textScale));

            // When the scale is locked for a free user, setLocked shows the plus badges, disables
            // the scale bar and routes taps on the whole card to its own listener.
            viewHolderText.setLocked(textScale, isPremium);
            viewHolderText.setHighlighted(highlight);
            // The holder's own inflater, pool and listener are used, which are the adapter's,
            // passed in at creation.
            bindGoalRows(
                    viewHolderText.inflater,
                    viewHolderText.viewPool,
                    itemViewBinding.goals,
                    viewHolderText.goalViewHolders,
                    goalBindings,
                    (Listener) viewHolderText.listener
            );

            // Reports are only scheduled while a listener is set, and the position is measured on
            // the inner view with id scale_bar rather than on the whole scale widget.
            if (scaleBarListener != null) {
                View numberScaleView = scaleBar.findViewById(R.id.scale_bar);
                if (numberScaleView != null) {
                    scheduleScaleBarReport(
                            numberScaleView,
                            textScale,
                            viewHolderText.handler,
                            scaleBarListener,
                            recyclerView
                    );
                } else {
                    com.google.gson.internal.ErrorLogger.log("Scale bar does not exist. Should not happen!");
                }
            }
        } else if (4 == viewType) {
            FormEntityItem itemToBind = (FormEntityItem) item;
            TagGroupViewHolder viewHolder1 = (TagGroupViewHolder) viewHolder;
            TagGroupWithTags tagGroup = (TagGroupWithTags) itemToBind.entity;
            TagIdsWithQuantities tagQuantities = (TagIdsWithQuantities) itemToBind.value;
            ArrayList goalBindings = itemToBind.goalBindings;
            boolean isPremium = this.isPremium;
            boolean showPredefined = this.showPredefined;
            com.google.gson.internal.BackDialogAndTipCallbacks scaleBarListener = this.scaleBarListener;
            RecyclerView recyclerView = this.recyclerView;
            ViewHolderPool viewPool = viewHolder1.viewPool;
            PinProtectedActivity holderListener = viewHolder1.listener;

            // Lock and highlight are applied before recycle here; recycle only touches pooled
            // children, goal rows, containers and the handler, so it does not undo them.
            viewHolder1.setLocked(tagGroup, isPremium);
            viewHolder1.setHighlighted(highlight);
            // Returns the previous row's tag buttons, add-tag button and goal rows to the pool and
            // empties both containers, since everything below is appended.
            viewHolder1.recycle();

            LayoutInflater inflater = viewHolder1.inflater;
            TagGroupCardBinding itemViewBinding = viewHolder1.binding;
            GoalsSectionBinding goalBindingsViewBinding = itemViewBinding.goals;
            TextView titleView = itemViewBinding.header;
            ViewGroup tagsContainer = itemViewBinding.tags;
            TextView createdWithAiView = itemViewBinding.predefinedLabel;

            bindGoalRows(
                    inflater,
                    viewPool,
                    goalBindingsViewBinding,
                    viewHolder1.goalViewHolders,
                    goalBindings,
                    (Listener) holderListener
            );

            ThemeColors color = tagGroup.getColor();
            Context context = viewHolder1.context;
            titleView.setTextColor(context.getColor(color.colorRes));
            titleView.setText(tagGroup.getName());

            createdWithAiView.setVisibility(View.GONE);
            if (showPredefined) {
                EntityItem<TagGroupWithTags> predefinedFormEntity = tagGroup.getPredefinedFormEntity();
                if (predefinedFormEntity != null) {
                    String predefinedEntityTag = predefinedFormEntity.getSubtitle(context);
                    if (predefinedEntityTag != null) {
                        createdWithAiView.setText(predefinedEntityTag);
                        createdWithAiView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A tag is shown when it is active or already has a quantity in this entry, so a
            // deactivated tag that was logged before stays visible here. The count of shown tags
            // decides the fillers added after the loop.
            List<Tag> tags = tagGroup.getOrderedTags();
            int shownTagCount = 0;
            for (int i1 = 0; i1 < tags.size(); i1++) {
                Tag tag = tags.get(i1);
                int tagEntryQuantity = tagQuantities.getQuantityForTagId(tag.getId());
                if (tag.isActive() || tagEntryQuantity > 0) {
                    shownTagCount++;
                    // Take a tag view from the pool or create a new one
                    HashMap pools = viewPool.pools;
                    // The pool map is keyed by holder class; the deque for TagViewHolder is
                    // created on first use and kept for all later cards.
                    ArrayDeque deque = (ArrayDeque) pools.get(TagViewHolder.class);
                    if (deque == null) {
                        deque = new ArrayDeque<>();
                        pools.put(TagViewHolder.class, deque);
                    }
                    // poll returns null on an empty deque, for example on the very first tag, and
                    // then a new TagButtonView is built with this card's context.
                    RecycledItem poolable = (RecycledItem) deque.poll();
                    if (poolable == null) {
                        TagButtonView newTagView = new TagButtonView(context);
                        TagViewHolder createdHolder = new TagViewHolder();
                        poolable = createdHolder;
                        createdHolder.tagView = newTagView;
                    }
                    TagViewHolder newTagViewHolder = (TagViewHolder) poolable;
                    TagButtonView tagView = newTagViewHolder.tagView;

                    Object matchingGoalBinding = null;
                    // Only the first goal binding whose goal this tag is associated with counts.
                    // tagPositive stays null when no goal matches, otherwise it holds that goal's
                    // isPositive value, and it is passed to the tag view's bind.
                    for (int i2 = 0; i2 < goalBindings.size(); i2++) {
                        Object goalBinding = goalBindings.get(i2);
                        if (tag.isAssociatedWithGoal(((ValueFlagPair) goalBinding).value.getGoal())) {
                            matchingGoalBinding = goalBinding;
                            break;
                        }
                    }
                    ValueFlagPair tagGoalBinding = (ValueFlagPair) matchingGoalBinding;
                    Boolean tagPositive = tagGoalBinding == null
                            ? null
                            : Boolean.valueOf(tagGoalBinding.value.getGoal().isPositive());
                    // The quantity is looked up again with the same tag id, so it equals
                    // tagEntryQuantity. A new CameraSessionCallback is made for this tag on each
                    // bind.
                    tagView.bind(tagGroup.getColor().colorRes, tag, tagQuantities.getQuantityForTagId(tag.getId()),
                            tagPositive, true, new CameraSessionCallback(viewHolder1, tagGroup, tagQuantities, tag));
                    // Recorded in tagViewHolders so that recycle can hand the holder back to the
                    // pool.
                    viewHolder1.tagViewHolders.add(newTagViewHolder);
                    tagsContainer.addView(tagView);
                    // Position reporting uses the button of the first tag in the ordered list
                    // only; when that tag is filtered out, this card schedules no report at all.
                    if (i1 == 0) {
                        scheduleScaleBarReport(
                                tagView, tagGroup, viewHolder1.handler, scaleBarListener, recyclerView);
                    }
                }
            }

            // The add-tag holder is taken from the pool with a MultiFormListener tagged 3 and this
            // holder, and kept in addTagViewHolder so recycle can return it.
            ToolbarBinding addTagView = (viewHolder1.addTagViewHolder =
                    viewPool.obtain(AddTagButtonHolder.class, new MultiFormListener(3, viewHolder1))).binding;

            ((CircleButton) addTagView.recyclerView).setOnClickListener(
                    new TagGroupClickListener2((Listener) holderListener, tagGroup));
            ((RelativeLayout) addTagView.content).setOnClickListener(
                    new TagGroupClickListener2((Listener) holderListener, tagGroup));

            // Added after the tag buttons, so it always follows the last shown tag and comes
            // before any fillers.
            tagsContainer.addView((RelativeLayout) viewHolder1.addTagViewHolder.binding.rootView);
            // Fill the row up to five tag slots
            if (shownTagCount < 5) {
                // Each filler is an empty view as wide as a tag button and zero high. Example: two
                // shown tags give three fillers and five or more give none; the add-tag button is
                // not counted toward the five.
                for (int i1 = 0; i1 < 5 - shownTagCount; i1++) {
                    View filler = new View(context);
                    int size = context.getResources().getDimensionPixelSize(R.dimen.tag_button_size);
                    filler.setLayoutParams(new LinearLayout.LayoutParams(size, 0));
                    tagsContainer.addView(filler);
                }
            }

            // The context-menu listener is rebuilt on every bind so it refers to the tag group now
            // shown.
            itemViewBinding.contextMenu.setOnClickListener(new TagGroupClickListener(viewHolder1, tagGroup));

        } else if (5 == viewType) {
            FormEntityItem item1 = (FormEntityItem) item;
            TextFieldViewHolder viewHolderTextField = (TextFieldViewHolder) viewHolder;
            TextField textField = (TextField) item1.entity;
            TextFieldValue textFieldValue = (TextFieldValue) item1.value;
            boolean isPremium = this.isPremium;
            viewHolderTextField.setHighlighted(highlight);
            // Entity and value are stored on the holder before setText below; setText fires the
            // EditText's TextWatcher callbacks, and the watcher built in the holder's constructor
            // was given this holder, so they see the current row.
            viewHolderTextField.textField = textField;
            viewHolderTextField.textFieldValue = textFieldValue;
            TextFieldCardBinding itemViewBinding = viewHolderTextField.binding;
            TextView titleView = itemViewBinding.header;
            View plusTag = itemViewBinding.plusTag;
            View plusOverlay = itemViewBinding.plusOverlay.root;
            ThemeColors color = textField.getColor();
            titleView.setTextColor(viewHolderTextField.context.getColor(color.colorRes));
            itemViewBinding.header.setText(textField.getName());
            // setText on an EditText runs the callbacks of every TextWatcher added to it,
            // including the one added in the holder's constructor.
            itemViewBinding.text.setText(textFieldValue.getText());
            itemViewBinding.contextMenu.setOnClickListener(new TextFieldClickListener(viewHolderTextField, textField));
            // Only the two badges are switched here; unlike setLocked, the card's click listener
            // and the text's enabled state are left as they are.
            if (textField.isLockedForFree(isPremium)) {
                plusOverlay.setVisibility(View.VISIBLE);
                plusTag.setVisibility(View.VISIBLE);
            } else {
                plusOverlay.setVisibility(View.GONE);
                plusTag.setVisibility(View.GONE);
            }

        } else if (6 == viewType) {
            FormEntityItem item1 = (FormEntityItem) item;
            NumberScaleViewHolder viewHolderNumberScale = (NumberScaleViewHolder) viewHolder;
            NumberScale numberScale = (NumberScale) item1.entity;
            NumberScaleValue numberScaleValue = (NumberScaleValue) item1.value;
            boolean isPremium = this.isPremium;
            com.google.gson.internal.BackDialogAndTipCallbacks scaleBarListener = this.scaleBarListener;
            RecyclerView recyclerView = this.recyclerView;
            // setLocked and setHighlighted come first; this card keeps no pooled children, so no
            // recycle call is needed before filling it.
            viewHolderNumberScale.setLocked(numberScale, isPremium);
            viewHolderNumberScale.setHighlighted(highlight);

            NumberScaleCardBinding itemViewBinding = viewHolderNumberScale.binding;
            TextView titleView = itemViewBinding.header;
            NumberScaleWithScaleBarView scaleBarView = itemViewBinding.scale;
            ThemeColors color = numberScale.getColor();
            titleView.setTextColor(viewHolderNumberScale.context.getColor(color.colorRes));
            itemViewBinding.header.setText(numberScale.getName());
            // bindValue gets the entity and the value together, so the scale bar can draw the
            // current value for this scale.
            scaleBarView.bindValue(numberScale, numberScaleValue);

            scaleBarView.setValueChangeListener(new ScaleBarListener(viewHolderNumberScale, numberScale));
            itemViewBinding.contextMenu.setOnClickListener(
                    new ScaleOrGroupClickListener(viewHolderNumberScale, numberScale, 0));
            scaleBarView.setKeyboardListener(new app.crashlytics.CallbackDispatcher(7, viewHolderNumberScale));

            // Unlike the text-scale branch, the scale_bar lookup runs even with no listener set;
            // scheduleScaleBarReport then returns without posting anything.
            View numberScaleView = scaleBarView.findViewById(R.id.scale_bar);
            if (numberScaleView != null) {
                scheduleScaleBarReport(
                        numberScaleView,
                        numberScale,
                        viewHolderNumberScale.handler,
                        scaleBarListener,
                        recyclerView
                );
            } else {
                com.google.gson.internal.ErrorLogger.log("Scale bar does not exist. Should not happen!");
            }

        } else if (8 == viewType) {
            FormEntityItem formEntityToBind = (FormEntityItem) item;
            PhotoViewHolder viewHolderPhoto = (PhotoViewHolder) viewHolder;
            PhotoFormEntity formEntity = (PhotoFormEntity) formEntityToBind.entity;
            PhotoCardBinding itemViewBinding = viewHolderPhoto.binding;
            itemViewBinding.header.setText(formEntity.getName());
            TextView titleView = itemViewBinding.header;
            ThemeColors color = formEntity.getColor();
            titleView.setTextColor(viewHolderPhoto.context.getColor(color.colorRes));

            // Host is copied from the adapter at creation, and only when it exists is the card
            // wired into the activity. The cast holds because the constructor takes a FormActivity
            // as host.
            Host photoHost = viewHolderPhoto.host;
            if (photoHost != null) {
                FormActivity formActivity = (FormActivity) photoHost;
                // The activity keeps this card's binding, so its later photo actions work on
                // whichever photo card was bound last.
                formActivity.photoBinding = itemViewBinding;
                itemViewBinding.tapToAddPhoto.setOnClickListener(
                        new DebugMenuClickListener2(3, formActivity));
                formActivity.photoBinding.textDelete.setOnClickListener(
                        new OnClickDispatcher(3, formActivity));

                PhotoFieldController photoPicker = formActivity.photoController;
                RelativeLayout photoRoot = itemViewBinding.photoWithPlaceholders.root;
                // A new app.photo.PhotoViewHolder is built on each bind around the card's photo
                // layout and given to the activity's photo controller, replacing any one set
                // before.
                app.photo.PhotoViewHolder photoSlot = new app.photo.PhotoViewHolder();
                PhotoBinding2 photoBinding = photoSlot.binding =
                        PhotoBinding2.bind(photoRoot);
                photoSlot.viewModel = Modules.get(AssetsSyncContract.class);
                View photoView = photoBinding.root;
                photoSlot.context = photoView.getContext();
                // Glide applies the two transformations in order: CenterCrop fills the view, then
                // RoundedCorners rounds the corners by corner_radius_normal converted to pixels.
                photoSlot.imageLoader = new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_normal, photoView.getContext())));
                photoSlot.loadListener = new PhotoLoadListener(photoSlot);
                photoPicker.photoView = photoSlot;
                photoPicker.updateView(null);
            }

            // The context menu is wired even when host is null, so the menu works on every photo
            // card.
            itemViewBinding.contextMenu.setOnClickListener(new PhotoOrTextClickListener(0, viewHolderPhoto, formEntity));

        } else if (10 == viewType) {
            StoreItemsHeaderHolder storeItemsHeaderViewHolder = (StoreItemsHeaderHolder) viewHolder;
            StoreItemsHeader storeItemsHeader = (StoreItemsHeader) item;
            StoreItemsHeaderBinding binding = storeItemsHeaderViewHolder.binding;
            View linearLayout = (LinearLayout) binding.background;
            TextView hideButton = (TextView) binding.button;

            // Expanded: no background, the button reads hide and only the button reacts.
            // Collapsed: gray chip background, the button reads show and the whole row is
            // clickable as well.
            boolean expanded = storeItemsHeader.expanded;
            linearLayout.setBackground(
                    expanded ? null : DrawableLoader.getDrawable(R.drawable.background_chip_gray, storeItemsHeaderViewHolder.context));

            // setText with a resource id looks up the string in the holder's context.
            hideButton.setText(expanded ? R.string.hide : R.string.show);

            hideButton.setOnClickListener(new CreateGoalClickListener(4, storeItemsHeaderViewHolder));

            if (expanded) {
                // The row's listener is cleared explicitly because this holder may have been
                // collapsed the last time it was bound.
                linearLayout.setOnClickListener(null);
            } else {
                linearLayout.setOnClickListener(new DebugDialogsClickListener(2, storeItemsHeaderViewHolder));
            }
        } else if (11 == viewType) {
            ((EntryViewHolder) viewHolder).bind((StoreItemWithFlag) item, isPremium);
        } else if (12 == viewType) {
            MealCardViewHolder mealViewHolder = (MealCardViewHolder) viewHolder;
            boolean isPremium = this.isPremium;
            mealViewHolder.bind(((MealItem) item).text, isPremium);
        } else if (13 == viewType) {
            SaveButtonViewHolder saveButtonViewHolder = (SaveButtonViewHolder) viewHolder;
            ToggleHolder.ToggleModel saveButtonEntity = (ToggleHolder.ToggleModel) item;

            // The save button's whole state lives in the ToggleModel; the holder's ToggleHolder
            // applies it.
            saveButtonViewHolder.controller.setState(saveButtonEntity);
        } else if (14 == viewType) {
            SectionHeaderViewHolder holder = (SectionHeaderViewHolder) viewHolder;
            SectionHeader miniSectionTitle = (SectionHeader) item;
            holder.binding.text.setText(miniSectionTitle.title);
        } else if (15 == viewType) {
            AiHeaderViewHolder holder = (AiHeaderViewHolder) viewHolder;
            TextScalePresenter.TextScaleState headerState = (TextScalePresenter.TextScaleState) item;
            TextScalePresenter controller = holder.controller;
            ConfirmDialogPresenter takePicture = controller.confirmDialog;
            SparklesCtaBinder aiButton = controller.ctaBinder;
            TextScaleBarPresenter healthScore = controller.textScaleBar;
            // setData stores the state on the presenter first; the code below then updates every
            // part of the header view from that state.
            controller.setData(headerState);

            // Day and meal headers exclude each other. When both are non-null the meal block runs
            // last and wins, hiding the day header; when both are null both stay hidden.
            DayHeader dayHeader = headerState.dayHeader;
            if (dayHeader != null) {
                controller.dayHeaderHolder.bind(dayHeader);
                ((RelativeLayout) ((AiHeaderBinding) controller.binding).dayHeader.root).setVisibility(View.VISIBLE);
                ((RelativeLayout) ((AiHeaderBinding) controller.binding).mealHeader.root).setVisibility(View.GONE);
            } else {
                ((RelativeLayout) ((AiHeaderBinding) controller.binding).dayHeader.root).setVisibility(View.GONE);
            }
            MealTimeHeader mealTimeHeader = headerState.mealTimeHeader;
            // This check runs after the day-header block, so it overrides the day header's
            // visibility whenever a meal time is present.
            if (mealTimeHeader != null) {
                controller.mealTimeHeaderHolder.bind(mealTimeHeader);
                ((RelativeLayout) ((AiHeaderBinding) controller.binding).dayHeader.root).setVisibility(View.GONE);
                ((RelativeLayout) ((AiHeaderBinding) controller.binding).mealHeader.root).setVisibility(View.VISIBLE);
            } else {
                ((RelativeLayout) ((AiHeaderBinding) controller.binding).mealHeader.root).setVisibility(View.GONE);
            }

            // With showFooter the health-score card is hidden and the confirm part is bound with
            // true; otherwise the health score may be shown and the confirm part is bound with
            // false.
            if (headerState.showFooter) {
                aiButton.bindState(headerState.sparklesCtaState);
                healthScore.hide();
                takePicture.bindState(headerState.confirmState, true);
            } else {
                aiButton.bindState(headerState.sparklesCtaState);
                TextScaleBarPresenter.TextScaleSelection healthScoreState = headerState.textScaleSelection;
                healthScore.setData(healthScoreState);
                // The health-score card shows only for a selection other than EMPTY that also has
                // a scale. A null selected value falls back to the scale's empty value, so the bar
                // shows no choice.
                if (!TextScaleBarPresenter.TextScaleSelection.EMPTY.equals(healthScoreState) && healthScoreState.scaleWithValues != null) {
                    healthScore.show();
                    ((TextScaleCardBinding) healthScore.binding).header.setTextColor(
                            healthScore.getContext().getColor(R.color.health_score));
                    ((TextScaleCardBinding) healthScore.binding).header.setText(healthScore.getString(R.string.health_score));
                    TextScaleWithScaleBarView scaleView = ((TextScaleCardBinding) healthScore.binding).scale;
                    TextScaleWithValues textScale = healthScoreState.scaleWithValues;
                    TextScaleValueId valueId = healthScoreState.selectedValueId;
                    // The header text and color are set on each show because the embedded card
                    // reuses the text-scale card layout.
                    scaleView.bindValue(textScale, valueId == null ? textScale.getEmptyValue() : valueId);
                } else {
                    healthScore.hide();
                }
                takePicture.bindState(headerState.confirmState, false);
            }

            // Details are filled only when the presenter has exactly as many macro rows as the
            // state has macros. onCreateViewHolder builds four, so any state without four macros
            // is reported and the whole details block is hidden.
            MacroPresenter details = controller.macroPresenter;
            MacroPresenter.MacroState detailsState = headerState.macroState;
            details.setData(detailsState);
            ArrayList macroControllers = details.macroItems;
            int macroCount = macroControllers.size();
            List<HeaderBinder.HeaderItem> macroStates = detailsState.macros;
            // editable decides whether the description and ingredients blocks get the extra side
            // margin further down.
            boolean withMargin = detailsState.editable;
            // Example: four macro rows and four macro states pass; three states would fail the
            // check and hide the details.
            if (macroCount == macroStates.size()) {
                details.show();

                SectionTitleSection manualName = details.proteinSection;
                SectionTitleSection.SectionTitleModel manualNameState = detailsState.protein;
                manualName.setData(manualNameState);
                // The protein section holds the manual name block. It is hidden for the EMPTY
                // model; otherwise a set title shows in black with the edit icon, and an empty
                // title shows a gray enter-name hint without it.
                if (!SectionTitleSection.SectionTitleModel.EMPTY.equals(manualNameState)) {
                    manualName.show();
                    ManualNameBinding manualNameBinding = (ManualNameBinding) manualName.binding;
                    manualNameBinding.textName.setVisibility(View.VISIBLE);
                    // TextUtils.isEmpty treats null and a zero-length title alike, so both show
                    // the hint.
                    if (!TextUtils.isEmpty(manualNameState.title)) {
                        manualNameBinding.textName.setTextColor(manualName.getContext().getColor(R.color.black));
                        manualNameBinding.textName.setText(manualNameState.title);
                        manualNameBinding.iconEdit.setVisibility(View.VISIBLE);
                    } else {
                        manualNameBinding.textName.setTextColor(manualName.getContext().getColor(R.color.gray));
                        manualNameBinding.textName.setText(manualName.getString(R.string.enter_name_three_dots));
                        manualNameBinding.iconEdit.setVisibility(View.GONE);
                    }
                    manualName.portionSection.bindPortions(manualNameState.portion);
                } else {
                    manualName.hide();
                }

                ChoiceBinder aiName = details.calorieSection;
                ChoiceBinder.ChoiceOption aiNameState = detailsState.calories;
                aiName.setData(aiNameState);
                // The calorie section holds the AI name block with its health score and portion
                // picker; the DEFAULT option hides the block.
                if (!ChoiceBinder.ChoiceOption.DEFAULT.equals(aiNameState)) {
                    aiName.show();
                    AiNameBinding aiNameBinding = (AiNameBinding) aiName.binding;
                    aiNameBinding.layoutName.setVisibility(View.VISIBLE);
                    String name = aiNameState.label;
                    Integer healthScoreValue = aiNameState.value;
                    boolean empty = TextUtils.isEmpty(name);
                    String nameText;
                    if (!empty) {
                        nameText = aiNameState.label;
                    } else {
                        nameText = aiName.getString(R.string.enter_name_three_dots);
                    }
                    // setText is skipped when the shown text already matches, so binding the same
                    // state again does not reset the text or trigger a new layout.
                    if (!aiNameBinding.textName.getText().equals(nameText)) {
                        aiNameBinding.textName.setText(nameText);
                    }
                    aiNameBinding.textName.setTextColor(aiName.getContext().getColor(!empty ? R.color.black : R.color.gray));
                    // A null score makes the health-score block INVISIBLE rather than GONE, so it
                    // keeps its space in the row.
                    if (healthScoreValue != null) {
                        aiNameBinding.layoutHealthScore.setVisibility(View.VISIBLE);
                        Context context = aiName.getContext();
                        int scoreColor = HealthScoreUtils.getScoreColor(healthScoreValue, context);
                        aiNameBinding.layoutHealthScore.setVisibility(View.VISIBLE);
                        aiNameBinding.iconHealthScore.setImageDrawable(
                                DrawableUtils.getTintedDrawable(R.drawable.ic_60_health_score, scoreColor, aiName.getContext()));
                        aiNameBinding.textHealthScore.setTextColor(scoreColor);
                        TextView scoreView = aiNameBinding.textHealthScore;
                        String label = aiName.getString(R.string.health_score);
                        Pattern pattern = TextFormatUtils.tagPattern;
                        // The label and score are joined by a no-break space, so the two are not
                        // split across lines.
                        scoreView.setText(label + String.valueOf(Character.valueOf('\u00a0'))
                                + HealthScoreUtils.formatScore(healthScoreValue.intValue()));
                    } else {
                        aiNameBinding.layoutHealthScore.setVisibility(View.INVISIBLE);
                    }
                    aiName.pickerView.bindPortions(aiNameState.type);
                } else {
                    aiName.hide();
                }

                // Rows and states are paired by index; the count check above makes sure each state
                // has a row.
                for (int i1 = 0; i1 < macroStates.size(); i1++) {
                    HeaderBinder macro = (HeaderBinder) macroControllers.get(i1);
                    HeaderBinder.HeaderItem macroState = macroStates.get(i1);
                    macro.setData(macroState);
                    MacroBinding macroBinding = (MacroBinding) macro.binding;
                    macroBinding.name.setVisibility(View.VISIBLE);
                    macroBinding.name.setText(macroState.title);
                    macroBinding.value.setVisibility(View.VISIBLE);
                    String value = macroState.subtitle;
                    // An empty subtitle shows a gray add prompt instead of a value.
                    if (!TextUtils.isEmpty(value)) {
                        macroBinding.value.setText(value);
                        macroBinding.value.setTextColor(macro.getContext().getColor(R.color.black));
                    } else {
                        macroBinding.value.setText(macro.getString(R.string.add));
                        macroBinding.value.setTextColor(macro.getContext().getColor(R.color.gray));
                    }
                    macroBinding.icon.setVisibility(View.VISIBLE);
                    macroBinding.icon.setImageDrawable(macroState.icon);
                    macroBinding.arrow.setVisibility(View.VISIBLE);
                }

                GradientPresenter description = details.fatSection;
                GradientPresenter.GradientState descriptionState = detailsState.fat;
                Object oldDescriptionState = description.data;
                // descriptionChanged is computed before setData replaces data; it is also true on
                // the first bind, when data is still null.
                boolean descriptionChanged = !(oldDescriptionState != null
                        && ((GradientPresenter.GradientState) oldDescriptionState).equals(descriptionState));
                description.setData(descriptionState);
                if (!GradientPresenter.GradientState.EMPTY.equals(descriptionState)) {
                    description.show();
                    AiDescriptionBinding descriptionBinding = (AiDescriptionBinding) description.binding;
                    // With text, the text block shows and the button reads edit; without text, the
                    // block is gone and the button offers to add a description. The button is
                    // visible in both cases.
                    if (!TextUtils.isEmpty(descriptionState.text)) {
                        descriptionBinding.layoutTexts.setVisibility(View.VISIBLE);
                        descriptionBinding.description.setText(descriptionState.text);
                        descriptionBinding.button.setVisibility(View.VISIBLE);
                        descriptionBinding.buttonText.setText(description.getContext().getString(R.string.edit));
                    } else {
                        descriptionBinding.layoutTexts.setVisibility(View.GONE);
                        descriptionBinding.button.setVisibility(View.VISIBLE);
                        descriptionBinding.buttonText.setText(description.getContext().getString(R.string.add_description));
                    }
                    // Only on a change is a global-layout listener, wrapped in OnGlobalLayoutOnce,
                    // put on the button text, so GradientTextRunnable runs after the new text has
                    // been laid out.
                    if (descriptionChanged) {
                        ViewBinding layoutBinding = description.binding;
                        if (layoutBinding != null) {
                            View buttonText = ((AiDescriptionBinding) layoutBinding).buttonText;
                            GradientTextRunnable layoutAction = new GradientTextRunnable(description);
                            buttonText.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new OnGlobalLayoutOnce(buttonText, layoutAction));
                        }
                    }
                } else {
                    description.hide();
                }

                ListBinder ingredients = details.carbSection;
                ListBinder.ListData ingredientsState = detailsState.carbs;
                ArrayList ingredientControllers = ingredients.cachedItems;
                Object oldIngredientsState = ingredients.data;
                // Same change check as for the description, taken before setData replaces the old
                // ingredient data.
                boolean ingredientsChanged = !(oldIngredientsState != null
                        && ((ListBinder.ListData) oldIngredientsState).equals(ingredientsState));
                ingredients.setData(ingredientsState);
                if (!ListBinder.ListData.EMPTY.equals(ingredientsState)) {
                    ingredients.show();
                    List<CompositeKeyAdapter.CompositeKey> ingredientStates = ingredientsState.entries;
                    AiIngredientsBinding ingredientsBinding = (AiIngredientsBinding) ingredients.binding;
                    // An empty list hides the title and rows but keeps the button, which then
                    // offers to add ingredients.
                    if (!ingredientStates.isEmpty()) {
                        ingredientsBinding.titleLayout.setVisibility(View.VISIBLE);
                        // expanded switches the title to the per-portion wording.
                        ingredientsBinding.title.setText(
                                ingredientsState.expanded ? R.string.ingredients_per_portion : R.string.ingredients);
                        ingredientsBinding.container.setVisibility(View.VISIBLE);
                        ingredientsBinding.button.setVisibility(View.VISIBLE);
                        ingredientsBinding.buttonText.setText(ingredients.getContext().getString(R.string.edit));
                        // Rows are rebuilt only when their count differs from the state; with
                        // equal counts the existing rows are refilled in place. Example: going
                        // from three to four ingredients clears all three rows and inflates four
                        // new ones.
                        if (ingredientControllers.size() != ingredientStates.size()) {
                            ingredientControllers.clear();
                            ingredientsBinding.container.removeAllViews();
                            for (int i1 = 0; i1 < ingredientStates.size(); i1++) {
                                CompositeKeyAdapter ingredientController = new CompositeKeyAdapter();
                                LayoutInflater inflater = LayoutInflater.from(ingredients.getContext());
                                ViewGroup container = ((AiIngredientsBinding) ingredients.binding).container;
                                // Inflated with the container as parent so it gets matching layout
                                // params, then attached by the addView call right after.
                                View ingredientView = inflater.inflate(
                                        R.layout.layout_form_ai_header_details_ingredient_item, container, false);
                                container.addView(ingredientView);
                                // missingId always names the view about to be looked up, so the
                                // exception after a failed lookup reports the first missing child.
                                // Example: if text_name is absent, missingId already holds
                                // text_name when that lookup returns null.
                                int missingId = R.id.icon_health_score;
                                ImageView iconHealthScore =
                                        (ImageView) ViewBindings.findChildViewById(ingredientView, R.id.icon_health_score);
                                if (iconHealthScore != null) {
                                    missingId = R.id.text_health_score;
                                    TextView textHealthScore =
                                            (TextView) ViewBindings.findChildViewById(ingredientView, R.id.text_health_score);
                                    if (textHealthScore != null) {
                                        missingId = R.id.text_name;
                                        TextView textName =
                                                (TextView) ViewBindings.findChildViewById(ingredientView, R.id.text_name);
                                        if (textName != null) {
                                            missingId = R.id.text_weight;
                                            TextView textWeight =
                                                    (TextView) ViewBindings.findChildViewById(ingredientView, R.id.text_weight);
                                            if (textWeight != null) {
                                                LinearLayout ingredientRoot = (LinearLayout) ingredientView;
                                                ingredientController.binding = new IngredientItemBinding(
                                                        ingredientRoot, iconHealthScore, textHealthScore, textName, textWeight);
                                                // New rows start INVISIBLE; the refill loop below
                                                // makes every part visible.
                                                textName.setVisibility(View.INVISIBLE);
                                                textWeight.setVisibility(View.INVISIBLE);
                                                textHealthScore.setVisibility(View.INVISIBLE);
                                                iconHealthScore.setVisibility(View.INVISIBLE);
                                                ingredientControllers.add(ingredientController);
                                                // continue skips the throw; the throw is reached
                                                // only when one of the lookups returned null.
                                                continue;
                                            }
                                        }
                                    }
                                }
                                // getResourceName turns the id into its full resource name for the
                                // message.
                                throw new NullPointerException("Missing required view with ID: ".concat(
                                        ingredientView.getResources().getResourceName(missingId)
                                ));
                            }
                        }
                        // Runs for both new and reused rows, so each row shows its state at the
                        // same index.
                        for (int i1 = 0; i1 < ingredientStates.size(); i1++) {
                            CompositeKeyAdapter ingredientController = (CompositeKeyAdapter) ingredientControllers.get(i1);
                            CompositeKeyAdapter.CompositeKey ingredientState = ingredientStates.get(i1);
                            ingredientController.setData(ingredientState);
                            IngredientItemBinding ingredientBinding = (IngredientItemBinding) ingredientController.binding;
                            ingredientBinding.name.setVisibility(View.VISIBLE);
                            ingredientBinding.name.setText(ingredientState.primary);
                            ingredientBinding.weight.setVisibility(View.VISIBLE);
                            ingredientBinding.weight.setText(ingredientState.secondary);
                            ingredientBinding.healthScoreText.setVisibility(View.VISIBLE);
                            TextView scoreText = ingredientBinding.healthScoreText;
                            // The position field of the ingredient state is shown as its health
                            // score, and the same number picks the color of the oval behind the
                            // icon.
                            int score = ingredientState.position;
                            scoreText.setText(String.valueOf(score));
                            ingredientBinding.healthScoreIcon.setVisibility(View.VISIBLE);
                            View scoreIcon = ingredientBinding.healthScoreIcon;
                            int scoreColor = HealthScoreUtils.getScoreColor(score, ingredientController.getContext());
                            // A fresh oval drawable per row, so setting one row's color never
                            // changes another row.
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setShape(GradientDrawable.OVAL);
                            drawable.setColor(scoreColor);
                            scoreIcon.setBackground(drawable);
                        }
                    } else {
                        ingredientsBinding.titleLayout.setVisibility(View.GONE);
                        ingredientsBinding.container.setVisibility(View.GONE);
                        ingredientsBinding.button.setVisibility(View.VISIBLE);
                        ingredientsBinding.buttonText.setText(ingredients.getContext().getString(R.string.add_ingredients));
                    }
                    // Same one-shot layout hook as for the description, with a LayoutRunnable
                    // tagged 1 for the ingredients presenter.
                    if (ingredientsChanged) {
                        ViewBinding layoutBinding = ingredients.binding;
                        if (layoutBinding != null) {
                            View buttonText = ((AiIngredientsBinding) layoutBinding).buttonText;
                            LayoutRunnable layoutRunnable = new LayoutRunnable(1, ingredients);
                            buttonText.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new OnGlobalLayoutOnce(buttonText, layoutRunnable));
                        }
                    }
                } else {
                    ingredients.hide();
                }

                // The overlay is shown while the details are highlighted.
                details.binding.overlay.setVisibility(detailsState.highlighted ? View.VISIBLE : View.GONE);
                // Editable states push description and ingredients in by extraMargin, which is 32
                // dp in pixels computed at creation; other states use 0.
                ViewUtils.setMargin(((AiDetailsBinding) details.binding).description.root, withMargin ? details.extraMargin : 0);
                ViewUtils.setMargin(((AiDetailsBinding) details.binding).ingredients.root, withMargin ? details.extraMargin : 0);
            } else {
                ErrorReporter.report(new RuntimeException("Wrong macro data count. Should not happen!"));
                details.hide();
            }

            PhotoEntryItem photoController = controller.photoEntryItem;
            PhotoEntryItem.PhotoEntryModel photoState = headerState.photoEntryModel;
            PhotoState photo = photoState.photo;
            photoController.setData(photoState);
            Float progress = photoState.rating;
            // A photo counts as present only when it is non-null and not the EMPTY state.
            boolean hasPhoto = photo != null && !PhotoState.EMPTY.equals(photo);
            PhotoWithPlaceholdersBinding photoBinding = photoController.binding;
            if (hasPhoto) {
                photoBinding.empty.setVisibility(View.GONE);
                photoBinding.photo.setVisibility(View.VISIBLE);
                photoBinding.photo.setPhoto(photo);
            } else {
                // Without a photo the empty placeholder shows only while no progress runs; during
                // progress it becomes INVISIBLE and keeps its space under the progress layout.
                photoBinding.empty.setVisibility(progress == null ? View.VISIBLE : View.INVISIBLE);
                photoBinding.photo.setVisibility(View.GONE);
            }
            if (progress != null) {
                // Progress text and spinner are white over a photo and dark gray over the empty
                // area.
                int color = photoController.getContext().getColor(hasPhoto ? R.color.always_white : R.color.dark_gray);
                photoBinding.progressLayout.setVisibility(View.VISIBLE);
                photoBinding.progressState.setText(photoState.caption);
                photoBinding.progressState.setTextColor(color);
                // The rating is a fraction shown as a whole percent. Example: 0.456 becomes
                // Math.round(45.6) = 46 and reads 46%.
                photoBinding.progressPercent
                        .setText(String.format("%d%%", Integer.valueOf(Math.round(progress.floatValue() * 100.0F))));
                photoBinding.progressPercent.setTextColor(color);
                photoBinding.progress.setVisibility(View.VISIBLE);
                photoBinding.progress.setIndeterminateTintList(ColorStateList.valueOf(color));
                photoBinding.photoOverlay.setVisibility(View.VISIBLE);
            } else {
                photoBinding.progressLayout.setVisibility(View.GONE);
                photoBinding.photoOverlay.setVisibility(View.GONE);
                photoBinding.progress.setVisibility(View.GONE);
            }

            // The AI button gets the normal margin only while the header part is shown, and none
            // otherwise.
            ViewUtils.setMargin(((AiHeaderBinding) controller.binding).aiButton.root,
                    headerState.showHeader ? DrawableUtils.getDimensionPixels(R.dimen.normal_margin, controller.getContext()) : 0);
            View headerRoot = ((AiHeaderBinding) controller.binding).root;
            // Bottom padding is dropped while the health-score card is shown; otherwise
            // normal_margin keeps space under the last visible part.
            int bottomPadding = healthScore.isShown() ? 0 : DrawableUtils.getDimensionPixels(R.dimen.normal_margin, controller.getContext());
            headerRoot.setPadding(headerRoot.getPaddingLeft(), headerRoot.getPaddingTop(), headerRoot.getPaddingRight(),
                    bottomPadding);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds one holder per view type and wires the listeners that do not depend on the row;
        // everything row-specific is left to onBindViewHolder. Each block of view lookups throws
        // NullPointerException naming the first missing resource id, so a layout without a
        // required child fails when the holder is created, not when it is bound.
        final LayoutInflater inflater = this.inflater;

        if (1 == viewType) {
            DayHeaderBinding itemViewBinding =
                    DayHeaderBinding.bind(inflater.inflate(R.layout.list_item_form_day_header, parent, false));
            FormHeaderCallback headerCallback = new FormHeaderCallback(1, this);
            return new DayHeaderHolder(itemViewBinding, headerCallback);

        }
        if (2 == viewType) {
            MealHeaderBinding itemViewBinding =
                    MealHeaderBinding.bind(
                            inflater.inflate(R.layout.list_item_form_meal_time_header, parent, false));
            FormHeaderCallback headerCallback = new FormHeaderCallback(2, this);
            return new MealTimeHeaderHolder(itemViewBinding, headerCallback);
        }

        // Types 1 and 2 return before these locals are read; all other types share them.
        final ViewHolderPool viewPool = this.viewPool;
        final Callback itemTouchCallback = this.itemTouchCallback;
        final PinProtectedActivity listener = this.listener;

        if (3 == viewType) {
            TextScaleCardBinding itemViewBinding =
                    TextScaleCardBinding.bind(inflater.inflate(R.layout.list_item_form_text_scale, parent, false));
            View itemView = itemViewBinding.root;
            // Holders for types 3 and 4 get their state through public fields after construction;
            // every field must be set before the first bind, which reads all of them.
            TextScaleViewHolder viewHolder =
                    new TextScaleViewHolder(itemView, itemViewBinding.scale, itemViewBinding.highlightOverlay,
                            (Listener) listener);

            viewHolder.binding = itemViewBinding;
            viewHolder.context = itemView.getContext();
            viewHolder.inflater = inflater;

            viewHolder.listener = listener;
            viewHolder.itemTouchCallback = itemTouchCallback;
            // Each holder gets its own main-thread Handler, so cancelling its callbacks with a
            // null token never touches another card's reports.
            viewHolder.handler = new Handler(Looper.getMainLooper());
            viewHolder.goalViewHolders = new ArrayList<>();
            viewHolder.viewPool = viewPool;
            return viewHolder;
        } else if (4 == viewType) {
            TagGroupCardBinding itemViewBinding =
                    TagGroupCardBinding.bind(inflater.inflate(R.layout.list_item_form_tag_group, parent, false));
            TagGroupViewHolder viewHolder =
                    new TagGroupViewHolder(itemViewBinding.root, itemViewBinding.tags, itemViewBinding.highlightOverlay,
                            (Listener) listener);

            viewHolder.binding = itemViewBinding;
            viewHolder.context = itemViewBinding.root.getContext();
            viewHolder.viewPool = viewPool;
            viewHolder.inflater = inflater;

            viewHolder.listener = listener;
            viewHolder.tagViewHolders = new ArrayList<>();
            viewHolder.goalViewHolders = new ArrayList<>();
            viewHolder.itemTouchCallback = itemTouchCallback;
            viewHolder.handler = new Handler(Looper.getMainLooper());

            return viewHolder;
        } else if (5 == viewType) {
            // The text-field holder adds its text watcher in its own constructor, with the shared
            // itemTouchCallback.
            TextFieldCardBinding itemViewBinding = TextFieldCardBinding.inflate(inflater, parent);
            return new TextFieldViewHolder(itemViewBinding, (Listener) listener, itemTouchCallback);

        } else if (6 == viewType) {
            // The number-scale card is bound by hand: each required child is looked up and a
            // NullPointerException naming the missing resource is thrown.
            View rootView = inflater.inflate(R.layout.list_item_form_number_scale, parent, false);
            // content, layout_header and layout_plus_tag are only checked for presence; the
            // binding built below does not keep them.
            if (ViewBindings.findChildViewById(rootView, R.id.content) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.content)
                ));
            }

            ContextMenuButton contextMenuIcon = (ContextMenuButton) ViewBindings.findChildViewById(rootView, R.id.context_menu_icon);
            if (contextMenuIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.context_menu_icon)
                ));
            }

            TextView header = (TextView) ViewBindings.findChildViewById(rootView, R.id.header);
            if (header == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.header)
                ));
            }

            View highlightOverlay = ViewBindings.findChildViewById(rootView, R.id.highlight_overlay);
            if (highlightOverlay == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.highlight_overlay)
                ));
            }

            if (ViewBindings.findChildViewById(rootView, R.id.layout_header) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_header)
                ));
            }

            View plusOverlay = ViewBindings.findChildViewById(rootView, R.id.layout_plus_overlay);
            if (plusOverlay == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_plus_overlay)
                ));
            }
            PlusOverlayBinding.bind(plusOverlay);

            if (ViewBindings.findChildViewById(rootView, R.id.layout_plus_tag) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_plus_tag)
                ));
            }

            NumberScaleWithScaleBarView scale = (NumberScaleWithScaleBarView) ViewBindings.findChildViewById(rootView, R.id.scale);
            if (scale == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.scale)
                ));
            }

            // The layout root must be a MaterialCardView; the cast fails for any other root.
            MaterialCardView cardView = (MaterialCardView) rootView;
            NumberScaleCardBinding itemViewBinding =
                    new NumberScaleCardBinding(cardView, contextMenuIcon, header, highlightOverlay, scale);
            NumberScaleViewHolder viewHolder =
                    new NumberScaleViewHolder(cardView, scale, highlightOverlay, (Listener) listener);

            viewHolder.binding = itemViewBinding;
            viewHolder.context = cardView.getContext();
            viewHolder.listener = listener;
            viewHolder.itemTouchCallback = itemTouchCallback;
            viewHolder.handler = new Handler(Looper.getMainLooper());
            return viewHolder;

        } else if (7 == viewType) {
            // The edit-form link carries no row data, so its text and click listener are set once
            // here and never touched again in bind.
            View rootView = inflater.inflate(R.layout.list_item_form_link, parent, false);
            TextView editButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.button);
            if (editButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button)));
            }
            LinearLayout linkRoot = (LinearLayout) rootView;
            EditFormLinkViewHolder editFormViewHolder = new EditFormLinkViewHolder(linkRoot);
            editButton.setText(R.string.edit_form);
            editButton.setOnClickListener(new com.google.android.material.datepicker.WeightDateClickListeners(6, listener));
            return editFormViewHolder;

        } else if (8 == viewType) {
            View rootView = inflater.inflate(R.layout.list_item_form_photo, parent, false);
            ContextMenuButton contextMenuIcon = (ContextMenuButton) ViewBindings.findChildViewById(rootView, R.id.context_menu_icon);

            if (contextMenuIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.context_menu_icon)
                ));
            }

            TextView header = (TextView) ViewBindings.findChildViewById(rootView, R.id.header);
            if (header == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.header)
                ));
            }

            View layoutPhotoWithPlaceholdersView =
                    ViewBindings.findChildViewById(rootView, R.id.layout_photo_with_placeholders);
            if (layoutPhotoWithPlaceholdersView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_photo_with_placeholders)
                ));
            }

            PhotoBinding2 layoutPhotoWithPlaceholders =
                    PhotoBinding2.bind(layoutPhotoWithPlaceholdersView);

            LinearLayout layoutTapToAddPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_tap_to_add_photo);
            if (layoutTapToAddPhoto == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_tap_to_add_photo)
                ));
            }

            TextView textDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_delete);
            if (textDelete == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.text_delete)
                ));
            }

            MaterialCardView cardView = (MaterialCardView) rootView;
            PhotoCardBinding itemViewBinding = new PhotoCardBinding(
                    cardView,
                    contextMenuIcon,
                    header,
                    layoutPhotoWithPlaceholders,
                    layoutTapToAddPhoto,
                    textDelete
            );

            PhotoViewHolder photoViewHolder = new PhotoViewHolder(cardView);
            photoViewHolder.binding = itemViewBinding;
            photoViewHolder.host = host;
            photoViewHolder.listener = listener;
            photoViewHolder.context = cardView.getContext();
            return photoViewHolder;

        } else if (9 == viewType) {
            // The empty-group placeholder is built in code rather than inflated, and bind never
            // touches it afterwards.
            Object[] formatArgs = new Object[1];
            Context context = inflater.getContext();
            EmptyPlaceholderView placeholderView = new EmptyPlaceholderView(context);
            placeholderView.initViews(context, null);
            EmptyGroupViewHolder viewHolder = new EmptyGroupViewHolder(placeholderView);
            Context viewContext = placeholderView.getContext();
            placeholderView.setTitle(R.string.group_is_empty);
            StringBuilder builder = new StringBuilder();
            formatArgs[0] = viewContext.getString(R.string.edit_form);
            // The description is the tap-to-add string formatted with the edit_form label as its
            // argument; the pointing-down emoji is appended and the whole text goes through
            // EmojiText.format.
            StringFormatter.appendFormatted(viewContext, R.string.tap_to_add_more_items_to_track, formatArgs, builder, " ");
            placeholderView.setDescription(
                    EmojiText.format(builder.append(Emoji.BACKHAND_INDEX_POINTING_DOWN).toString()));
            placeholderView.setIcon(R.drawable.pic_placeholder_noodles);
            return viewHolder;

        } else if (10 == viewType) {
            View rootView = inflater.inflate(
                    R.layout.list_item_form_store_items_header,
                    parent,
                    false
            );

            LinearLayout background = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.background);
            if (background == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.background)
                ));
            }

            TextView button = (TextView) ViewBindings.findChildViewById(rootView, R.id.button);
            if (button == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.button)
                ));
            }

            LinearLayout headerRoot = (LinearLayout) rootView;
            StoreItemsHeaderBinding itemViewBinding = new StoreItemsHeaderBinding(headerRoot, background, button, 1);

            StoreItemsHeaderHolder viewHolder = new StoreItemsHeaderHolder(headerRoot);
            viewHolder.binding = itemViewBinding;
            Context context = viewHolder.context = headerRoot.getContext();
            viewHolder.listener = listener;
            // The hide or show button is colored with the default theme color once, at creation.
            button.setTextColor(context.getColor(ThemeColors.getDefault().colorRes));
            return viewHolder;

        } else if (11 == viewType) {
            StoreCardViewHolder itemViewBinding = StoreCardViewHolder.inflate(inflater, parent);
            // onClick and onEntryClicked both end in Listener.onEntryClicked, and a tapped detail
            // goes to onOptionSelected; all calls go to the adapter's listener.
            EntryViewHolder.Listener entryItemListener = new EntryViewHolder.Listener() {
                @Override
                public final void onClick(StoreItemWithFlag entry) {
                    onEntryClicked(entry);
                }

                @Override
                public final void onEntryClicked(StoreItemWithFlag entry) {
                    ((Listener) FormAdapter.this.listener).onEntryClicked(entry);
                }

                @Override
                public final void onEntryDetailClicked(MoodItemType entryDetail) {
                    ((Listener) FormAdapter.this.listener).onOptionSelected(entryDetail);
                }
            };
            return new EntryViewHolder(itemViewBinding, entryItemListener);

        } else if (12 == viewType) {
            MealCardBinding itemViewBinding = MealCardBinding.inflate(inflater, parent);
            MealCardViewHolder.Listener mealListener = this.mealListener;
            return new MealCardViewHolder(itemViewBinding, mealListener);

        } else if (13 == viewType) {
            SaveButtonBinding itemViewBinding =
                    SaveButtonBinding.bind(
                            inflater.inflate(R.layout.list_item_edit_form_save_button, parent, false));
            RelativeLayout saveRoot = itemViewBinding.rootView;
            SaveButtonViewHolder viewHolder = new SaveButtonViewHolder(saveRoot);
            // The adapter's listener must also be a ToggleHolder.ToggleListener, or this cast
            // fails when the first save-button row is created.
            ToggleHolder.ToggleListener saveAction = (ToggleHolder.ToggleListener) listener;
            (viewHolder.controller = new ToggleHolder(saveAction)).initViews(itemViewBinding);
            return viewHolder;

        } else if (14 == viewType) {
            View rootView = inflater.inflate(R.layout.list_item_edit_form_section_header, parent, false);
            TextView miniTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
            if (miniTitle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.text)
                ));
            }
            LinearLayout sectionRoot = (LinearLayout) rootView;
            SectionHeaderBinding itemViewBinding = new SectionHeaderBinding(sectionRoot, miniTitle);

            SectionHeaderViewHolder viewHolder = new SectionHeaderViewHolder(sectionRoot);
            viewHolder.binding = itemViewBinding;
            return viewHolder;

        } else if (15 == viewType) {
            // The AI header is built in two steps: first every child view is looked up and bound,
            // failing on any missing id; then one TextScalePresenter is made with one
            // sub-presenter per part, and each sub-presenter is attached to its binding and given
            // its click listeners.
            View rootView = inflater.inflate(R.layout.layout_form_ai_header, parent, false);

            // AI button
            View aiButtonView = ViewBindings.findChildViewById(rootView, R.id.button_ai);
            if (aiButtonView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.button_ai)
                ));
            }
            ImageView aiButtonIcon = (ImageView) ViewBindings.findChildViewById(aiButtonView, R.id.icon);
            if (aiButtonIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        aiButtonView.getResources().getResourceName(R.id.icon)
                ));
            }
            TextView aiButtonText = (TextView) ViewBindings.findChildViewById(aiButtonView, R.id.text);
            if (aiButtonText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        aiButtonView.getResources().getResourceName(R.id.text)
                ));
            }
            MaterialCardView aiButtonCard = (MaterialCardView) aiButtonView;
            AiButtonBinding aiButtonBinding = new AiButtonBinding(aiButtonCard, aiButtonIcon, aiButtonText);

            // Details
            View detailsView = ViewBindings.findChildViewById(rootView, R.id.layout_details);
            if (detailsView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_details)
                ));
            }
            // layout_content, and later icon_name_edit, text_title, text_portion_label,
            // text_portion_number and layout_headers, are only checked for presence and not kept.
            if (ViewBindings.findChildViewById(detailsView, R.id.layout_content) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.layout_content)
                ));
            }

            // Description
            View descriptionView = ViewBindings.findChildViewById(detailsView, R.id.layout_description);
            if (descriptionView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.layout_description)
                ));
            }
            LinearLayout descriptionButton = (LinearLayout) ViewBindings.findChildViewById(descriptionView, R.id.button);
            if (descriptionButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        descriptionView.getResources().getResourceName(R.id.button)
                ));
            }
            ImageView descriptionButtonIcon = (ImageView) ViewBindings.findChildViewById(descriptionView, R.id.button_icon);
            if (descriptionButtonIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        descriptionView.getResources().getResourceName(R.id.button_icon)
                ));
            }
            TextView descriptionButtonText = (TextView) ViewBindings.findChildViewById(descriptionView, R.id.button_text);
            if (descriptionButtonText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        descriptionView.getResources().getResourceName(R.id.button_text)
                ));
            }
            LinearLayout descriptionTexts = (LinearLayout) ViewBindings.findChildViewById(descriptionView, R.id.layout_texts);
            if (descriptionTexts == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        descriptionView.getResources().getResourceName(R.id.layout_texts)
                ));
            }
            TextView textDescription = (TextView) ViewBindings.findChildViewById(descriptionView, R.id.text_description);
            if (textDescription == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        descriptionView.getResources().getResourceName(R.id.text_description)
                ));
            }
            AiDescriptionBinding descriptionBinding = new AiDescriptionBinding((LinearLayout) descriptionView,
                    descriptionButton, descriptionButtonIcon, descriptionButtonText, descriptionTexts, textDescription);

            // Ingredients
            View ingredientsView = ViewBindings.findChildViewById(detailsView, R.id.layout_ingredients);
            if (ingredientsView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.layout_ingredients)
                ));
            }
            LinearLayout ingredientsButton = (LinearLayout) ViewBindings.findChildViewById(ingredientsView, R.id.button);
            if (ingredientsButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        ingredientsView.getResources().getResourceName(R.id.button)
                ));
            }
            ImageView ingredientsButtonIcon = (ImageView) ViewBindings.findChildViewById(ingredientsView, R.id.button_icon);
            if (ingredientsButtonIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        ingredientsView.getResources().getResourceName(R.id.button_icon)
                ));
            }
            TextView ingredientsButtonText = (TextView) ViewBindings.findChildViewById(ingredientsView, R.id.button_text);
            if (ingredientsButtonText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        ingredientsView.getResources().getResourceName(R.id.button_text)
                ));
            }
            LinearLayout containerIngredients =
                    (LinearLayout) ViewBindings.findChildViewById(ingredientsView, R.id.container_ingredients);
            if (containerIngredients == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        ingredientsView.getResources().getResourceName(R.id.container_ingredients)
                ));
            }
            LinearLayout ingredientsTitleLayout = (LinearLayout) ViewBindings.findChildViewById(ingredientsView, R.id.layout_title);
            if (ingredientsTitleLayout == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        ingredientsView.getResources().getResourceName(R.id.layout_title)
                ));
            }
            TextView textIngredients = (TextView) ViewBindings.findChildViewById(ingredientsView, R.id.text_ingredients);
            if (textIngredients == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        ingredientsView.getResources().getResourceName(R.id.text_ingredients)
                ));
            }
            AiIngredientsBinding ingredientsBinding = new AiIngredientsBinding((LinearLayout) ingredientsView,
                    ingredientsButton, ingredientsButtonIcon, ingredientsButtonText, containerIngredients,
                    ingredientsTitleLayout, textIngredients);

            // Macros
            View macroView1 = ViewBindings.findChildViewById(detailsView, R.id.layout_macro_1);
            if (macroView1 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.layout_macro_1)
                ));
            }
            // Each of the four macro layouts is checked here; the MacroBindings that bind uses are
            // created again in the controller loop further down from MACRO_LAYOUT_IDS.
            MacroBinding.bind(macroView1);
            View macroView2 = ViewBindings.findChildViewById(detailsView, R.id.layout_macro_2);
            if (macroView2 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.layout_macro_2)
                ));
            }
            MacroBinding.bind(macroView2);
            View macroView3 = ViewBindings.findChildViewById(detailsView, R.id.layout_macro_3);
            if (macroView3 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.layout_macro_3)
                ));
            }
            MacroBinding.bind(macroView3);
            View macroView4 = ViewBindings.findChildViewById(detailsView, R.id.layout_macro_4);
            if (macroView4 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.layout_macro_4)
                ));
            }
            MacroBinding.bind(macroView4);

            // AI name
            View aiNameView = ViewBindings.findChildViewById(detailsView, R.id.layout_name_ai);
            if (aiNameView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.layout_name_ai)
                ));
            }
            ImageView aiIconEdit = (ImageView) ViewBindings.findChildViewById(aiNameView, R.id.icon_edit);
            if (aiIconEdit == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        aiNameView.getResources().getResourceName(R.id.icon_edit)
                ));
            }
            ImageView aiIconHealthScore = (ImageView) ViewBindings.findChildViewById(aiNameView, R.id.icon_health_score);
            if (aiIconHealthScore == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        aiNameView.getResources().getResourceName(R.id.icon_health_score)
                ));
            }
            if (ViewBindings.findChildViewById(aiNameView, R.id.icon_name_edit) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        aiNameView.getResources().getResourceName(R.id.icon_name_edit)
                ));
            }
            LinearLayout aiLayoutHealthScore = (LinearLayout) ViewBindings.findChildViewById(aiNameView, R.id.layout_health_score);
            if (aiLayoutHealthScore == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        aiNameView.getResources().getResourceName(R.id.layout_health_score)
                ));
            }
            ConstraintLayout aiLayoutName = (ConstraintLayout) ViewBindings.findChildViewById(aiNameView, R.id.layout_name);
            if (aiLayoutName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        aiNameView.getResources().getResourceName(R.id.layout_name)
                ));
            }
            View aiPortionsView = ViewBindings.findChildViewById(aiNameView, R.id.layout_portions);
            if (aiPortionsView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        aiNameView.getResources().getResourceName(R.id.layout_portions)
                ));
            }
            PortionsBinding aiPortionsViewBinding = PortionsBinding.bind(aiPortionsView);
            TextView aiTextHealthScore = (TextView) ViewBindings.findChildViewById(aiNameView, R.id.text_health_score);
            if (aiTextHealthScore == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        aiNameView.getResources().getResourceName(R.id.text_health_score)
                ));
            }
            TextView aiTextName = (TextView) ViewBindings.findChildViewById(aiNameView, R.id.text_name);
            if (aiTextName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        aiNameView.getResources().getResourceName(R.id.text_name)
                ));
            }
            AiNameBinding aiNameViewBinding = new AiNameBinding((LinearLayout) aiNameView, aiIconEdit, aiIconHealthScore,
                    aiLayoutHealthScore, aiLayoutName, aiPortionsViewBinding, aiTextHealthScore, aiTextName);

            // Manual name
            View manualNameView = ViewBindings.findChildViewById(detailsView, R.id.layout_name_manual);
            if (manualNameView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.layout_name_manual)
                ));
            }
            ImageView manualIconEdit = (ImageView) ViewBindings.findChildViewById(manualNameView, R.id.icon_edit);
            if (manualIconEdit == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        manualNameView.getResources().getResourceName(R.id.icon_edit)
                ));
            }
            View manualPortionsView = ViewBindings.findChildViewById(manualNameView, R.id.layout_portions);
            if (manualPortionsView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        manualNameView.getResources().getResourceName(R.id.layout_portions)
                ));
            }
            PortionsBinding manualPortionsViewBinding = PortionsBinding.bind(manualPortionsView);
            LinearLayout manualLayoutText = (LinearLayout) ViewBindings.findChildViewById(manualNameView, R.id.layout_text);
            if (manualLayoutText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        manualNameView.getResources().getResourceName(R.id.layout_text)
                ));
            }
            TextView manualTextName = (TextView) ViewBindings.findChildViewById(manualNameView, R.id.text_name);
            if (manualTextName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        manualNameView.getResources().getResourceName(R.id.text_name)
                ));
            }
            if (ViewBindings.findChildViewById(manualNameView, R.id.text_title) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        manualNameView.getResources().getResourceName(R.id.text_title)
                ));
            }
            ManualNameBinding manualNameViewBinding = new ManualNameBinding((LinearLayout) manualNameView, manualIconEdit,
                    manualPortionsViewBinding, manualLayoutText, manualTextName);

            FrameLayout detailsOverlay = (FrameLayout) ViewBindings.findChildViewById(detailsView, R.id.layout_overlay);
            if (detailsOverlay == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.layout_overlay)
                ));
            }
            if (ViewBindings.findChildViewById(detailsView, R.id.text_portion_label) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.text_portion_label)
                ));
            }
            if (ViewBindings.findChildViewById(detailsView, R.id.text_portion_number) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        detailsView.getResources().getResourceName(R.id.text_portion_number)
                ));
            }
            AiDetailsBinding detailsBinding = new AiDetailsBinding((RelativeLayout) detailsView, descriptionBinding,
                    ingredientsBinding, aiNameViewBinding, manualNameViewBinding, detailsOverlay);

            // Headers
            View dayHeaderView = ViewBindings.findChildViewById(rootView, R.id.layout_header_day);
            if (dayHeaderView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_header_day)
                ));
            }
            // The day and meal header views are bound a second time further down from their roots
            // to build the holders embedded in this header.
            DayHeaderBinding dayHeaderViewBinding = DayHeaderBinding.bind(dayHeaderView);
            View dayHeaderRoot = (RelativeLayout) dayHeaderViewBinding.root;
            View mealHeaderView = ViewBindings.findChildViewById(rootView, R.id.layout_header_meal);
            if (mealHeaderView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_header_meal)
                ));
            }
            MealHeaderBinding mealHeaderViewBinding = MealHeaderBinding.bind(mealHeaderView);
            View mealHeaderRoot = (RelativeLayout) mealHeaderViewBinding.root;
            if (ViewBindings.findChildViewById(rootView, R.id.layout_headers) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_headers)
                ));
            }

            // Health score
            View healthScoreView = ViewBindings.findChildViewById(rootView, R.id.layout_health_score_card);
            if (healthScoreView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_health_score_card)
                ));
            }
            // The health-score card reuses the text-scale card layout, so it gets the same binding
            // class.
            TextScaleCardBinding healthScoreViewBinding = TextScaleCardBinding.bind(healthScoreView);

            // Photo
            View photoView = ViewBindings.findChildViewById(rootView, R.id.layout_photo);
            if (photoView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_photo)
                ));
            }
            LinearLayout photoEmpty = (LinearLayout) ViewBindings.findChildViewById(photoView, R.id.layout_empty);
            if (photoEmpty == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        photoView.getResources().getResourceName(R.id.layout_empty)
                ));
            }
            LinearLayout photoProgressLayout = (LinearLayout) ViewBindings.findChildViewById(photoView, R.id.layout_progress);
            if (photoProgressLayout == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        photoView.getResources().getResourceName(R.id.layout_progress)
                ));
            }
            PhotoView photo = (PhotoView) ViewBindings.findChildViewById(photoView, R.id.photo);
            if (photo == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        photoView.getResources().getResourceName(R.id.photo)
                ));
            }
            FrameLayout photoOverlay = (FrameLayout) ViewBindings.findChildViewById(photoView, R.id.photo_overlay);
            if (photoOverlay == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        photoView.getResources().getResourceName(R.id.photo_overlay)
                ));
            }
            ProgressBar photoProgress = (ProgressBar) ViewBindings.findChildViewById(photoView, R.id.progress);
            if (photoProgress == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        photoView.getResources().getResourceName(R.id.progress)
                ));
            }
            TextView progressPercent = (TextView) ViewBindings.findChildViewById(photoView, R.id.text_progress_percent);
            if (progressPercent == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        photoView.getResources().getResourceName(R.id.text_progress_percent)
                ));
            }
            TextView progressState = (TextView) ViewBindings.findChildViewById(photoView, R.id.text_progress_state);
            if (progressState == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        photoView.getResources().getResourceName(R.id.text_progress_state)
                ));
            }
            PhotoWithPlaceholdersBinding photoViewBinding = new PhotoWithPlaceholdersBinding((RelativeLayout) photoView, photoEmpty,
                    photoProgressLayout, photo, photoOverlay, photoProgress, progressPercent, progressState);

            // Take meal picture
            View takePictureView = ViewBindings.findChildViewById(rootView, R.id.layout_take_meal_picture);
            if (takePictureView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(R.id.layout_take_meal_picture)
                ));
            }
            TextView switchToManual = (TextView) ViewBindings.findChildViewById(takePictureView, R.id.button_switch_to_manual);
            if (switchToManual == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        takePictureView.getResources().getResourceName(R.id.button_switch_to_manual)
                ));
            }
            MaterialCardView takePictureCard =
                    (MaterialCardView) ViewBindings.findChildViewById(takePictureView, R.id.card_take_picture);
            if (takePictureCard == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        takePictureView.getResources().getResourceName(R.id.card_take_picture)
                ));
            }
            View optionsView = ViewBindings.findChildViewById(takePictureView, R.id.layout_options);
            if (optionsView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        takePictureView.getResources().getResourceName(R.id.layout_options)
                ));
            }
            ChoiceButtonsBinding optionsViewBinding = ChoiceButtonsBinding.bind(optionsView);
            TakePictureBinding takePictureViewBinding = new TakePictureBinding((LinearLayout) takePictureView,
                    switchToManual, takePictureCard, optionsViewBinding);

            RelativeLayout headerRoot = (RelativeLayout) rootView;
            AiHeaderBinding headerBinding = new AiHeaderBinding(headerRoot, aiButtonBinding, detailsBinding,
                    dayHeaderViewBinding, mealHeaderViewBinding, healthScoreViewBinding, photoViewBinding,
                    takePictureViewBinding);
            AiHeaderViewHolder viewHolder = new AiHeaderViewHolder(headerRoot);

            // Controllers
            TextScalePresenter.TextScaleView aiListener = this.aiListener;
            // Without an aiListener an EmptyAiHeaderListener is used, so the presenter always has
            // a view object to call.
            TextScalePresenter.TextScaleView headerListener = aiListener == null ? new EmptyAiHeaderListener() : aiListener;
            TextScalePresenter controller = new TextScalePresenter();
            controller.view = headerListener;
            GoalSettingsListener aiButtonAction = new GoalSettingsListener(3, controller);
            SparklesCtaBinder aiButton = new SparklesCtaBinder();
            aiButton.navigator = aiButtonAction;
            controller.ctaBinder = aiButton;
            Object macroIds = MacroPresenter.MACRO_LAYOUT_IDS;
            // Each sub-presenter gets a small object built around its parent presenter, and the
            // parent keeps the sub-presenter in its own field, linking both directions.
            ParentRef detailsListener = new ParentRef(controller);
            MacroPresenter details = new MacroPresenter();
            details.summaryLayout = detailsListener;
            details.macroItems = new ArrayList<>();
            controller.macroPresenter = details;
            ParentRefHolder photoListener = new ParentRefHolder(controller);
            PhotoEntryItem aiPhoto = new PhotoEntryItem();
            aiPhoto.photoController = photoListener;
            controller.photoEntryItem = aiPhoto;
            ParentRef takePictureListener = new ParentRef(controller);
            ConfirmDialogPresenter takePicture = new ConfirmDialogPresenter();
            takePicture.listener = takePictureListener;
            TakePictureOptionsListener optionsListener = new TakePictureOptionsListener(takePicture);
            takePicture.options = new TagCardAdapter(optionsListener);
            controller.confirmDialog = takePicture;
            ParentRef healthScoreListener = new ParentRef(controller);
            TextScaleBarPresenter healthScore = new TextScaleBarPresenter();
            healthScore.dialogPresenter = healthScoreListener;
            controller.textScaleBar = healthScore;
            viewHolder.controller = controller;
            // The header binding is stored on the presenter, and bind reaches the day header, meal
            // header, AI button and header root through it.
            controller.binding = headerBinding;

            DayHeaderBinding innerDayHeaderBinding = DayHeaderBinding.bind(dayHeaderRoot);
            FormHeaderCallback dayHeaderCallback = new FormHeaderCallback(4, controller);
            // A second day and meal header holder live inside the AI header, with
            // FormHeaderCallback tags 4 and 3 and the presenter as target instead of the adapter.
            controller.dayHeaderHolder = new DayHeaderHolder(innerDayHeaderBinding, dayHeaderCallback);
            MealHeaderBinding innerMealHeaderBinding = MealHeaderBinding.bind(mealHeaderRoot);
            FormHeaderCallback mealHeaderCallback = new FormHeaderCallback(3, controller);
            controller.mealTimeHeaderHolder = new MealTimeHeaderHolder(innerMealHeaderBinding, mealHeaderCallback);
            // The day header starts INVISIBLE and the meal header GONE, and most fields below
            // start INVISIBLE, so nothing shows empty or stale content before the first bind makes
            // it visible.
            dayHeaderRoot.setVisibility(View.INVISIBLE);
            mealHeaderRoot.setVisibility(View.GONE);

            aiButton.binding = aiButtonBinding;
            aiButtonBinding.title.setVisibility(View.INVISIBLE);

            details.binding = detailsBinding;
            SourceHolder nameListener = new SourceHolder(details);
            ChoiceBinder aiName = new ChoiceBinder();
            aiName.optionBinder = nameListener;
            CallbackDispatcher aiPortionsAction = new CallbackDispatcher(8, aiName);
            PortionsSection aiPortions = new PortionsSection(aiPortionsAction);
            aiName.pickerView = aiPortions;
            details.calorieSection = aiName;
            AiNameBinding aiNameBinding = detailsBinding.aiName;
            View layoutName = aiNameBinding.layoutName;
            aiName.binding = aiNameBinding;
            // The name row and its edit icon share one listener kind, as do the health-score block
            // and its icon.
            layoutName.setOnClickListener(new DebugTagReminderClickListener(5, aiName));
            aiNameBinding.iconEdit.setOnClickListener(new DebugTagReminderClickListener(5, aiName));
            View layoutHealthScore = aiNameBinding.layoutHealthScore;
            layoutHealthScore.setOnClickListener(new CreateGoalClickListener(5, aiName));
            aiNameBinding.iconHealthScore.setOnClickListener(new CreateGoalClickListener(5, aiName));
            layoutName.setVisibility(View.INVISIBLE);
            layoutHealthScore.setVisibility(View.INVISIBLE);
            PortionsBinding aiPortionsBinding = aiNameBinding.portions;
            aiPortions.binding = aiPortionsBinding;
            aiPortionsBinding.textPortions.setVisibility(View.INVISIBLE);
            aiPortionsBinding.textNumber.setVisibility(View.INVISIBLE);
            aiPortionsBinding.getRoot().setOnClickListener(new MultiNavClickListener(4, aiPortions));
            // The name starts empty; the calorie bind later compares against this text before
            // setting a new one.
            aiNameBinding.textName.setText("");

            SourceHolder manualNameListener = new SourceHolder(details);
            SectionTitleSection manualName = new SectionTitleSection();
            manualName.titleView = manualNameListener;
            MultiFormListener manualPortionsAction = new MultiFormListener(5, manualName);
            manualName.portionSection = new PortionsSection(manualPortionsAction);
            details.proteinSection = manualName;

            // Exactly four macro rows are created, the count the bind checks against; row i is
            // found by MACRO_LAYOUT_IDS[i] under the details root and gets an ItemPosition holding
            // i.
            for (int i = 0; i < 4; i++) {
                ItemPosition macroListener = new ItemPosition(details, i);
                HeaderBinder macro = new HeaderBinder();
                macro.sectionView = macroListener;
                MacroBinding macroBinding = MacroBinding.bind(detailsBinding.root.findViewById(MacroPresenter.MACRO_LAYOUT_IDS[i]));
                macro.binding = macroBinding;
                macroBinding.name.setVisibility(View.INVISIBLE);
                macroBinding.value.setVisibility(View.INVISIBLE);
                macroBinding.icon.setVisibility(View.INVISIBLE);
                macroBinding.arrow.setVisibility(View.INVISIBLE);
                macroBinding.root.setOnClickListener(new ActivityClickListener5(3, macro));
                details.macroItems.add(macro);
            }

            // The protein section created above is attached to the manual name views here.
            SectionTitleSection manualNameController = details.proteinSection;
            ManualNameBinding manualNameBinding = detailsBinding.manualName;
            manualNameController.binding = manualNameBinding;
            manualNameBinding.layoutText.setOnClickListener(new DebugDialogsClickListener(3, manualNameController));
            manualNameBinding.iconEdit.setOnClickListener(new DebugDialogsClickListener(3, manualNameController));
            manualNameBinding.textName.setVisibility(View.INVISIBLE);
            PortionsSection manualPortions = manualNameController.portionSection;
            PortionsBinding manualPortionsBinding = manualNameBinding.portions;
            manualPortions.binding = manualPortionsBinding;
            manualPortionsBinding.textPortions.setVisibility(View.INVISIBLE);
            manualPortionsBinding.textNumber.setVisibility(View.INVISIBLE);
            manualPortionsBinding.getRoot().setOnClickListener(new MultiNavClickListener(4, manualPortions));

            MultiCallbackListener descriptionAction = new MultiCallbackListener(details);
            GradientPresenter description = new GradientPresenter();
            description.gradientColors = descriptionAction;
            details.fatSection = description;
            AiDescriptionBinding descriptionViewBinding = detailsBinding.description;
            View descriptionButtonView = descriptionViewBinding.button;
            description.binding = descriptionViewBinding;
            descriptionButtonView.setOnClickListener(new MultiClickListener3(5, description));
            descriptionButtonView.setVisibility(View.INVISIBLE);
            descriptionViewBinding.layoutTexts.setVisibility(View.GONE);
            ImageView descriptionIcon = descriptionViewBinding.buttonIcon;
            Context descriptionContext = description.getContext();
            ThemeColors descriptionColor = ThemeColors.getDefault();
            // The edit icons of the description and ingredients buttons are tinted with the
            // default theme color, once per holder.
            descriptionIcon.setImageDrawable(DrawableUtils.getTintedDrawable(R.drawable.ic_menu_edit,
                    description.getContext().getColor(descriptionColor.colorRes), descriptionContext));

            MultiCallbackListener ingredientsAction = new MultiCallbackListener(details);
            ListBinder ingredients = new ListBinder();
            ingredients.listSource = ingredientsAction;
            ingredients.cachedItems = new ArrayList<>();
            details.carbSection = ingredients;
            AiIngredientsBinding ingredientsViewBinding = detailsBinding.ingredients;
            ingredients.binding = ingredientsViewBinding;
            ingredientsViewBinding.titleLayout.setVisibility(View.GONE);
            ingredientsViewBinding.container.setVisibility(View.GONE);
            View ingredientsButtonView = ingredientsViewBinding.button;
            ingredientsButtonView.setVisibility(View.INVISIBLE);
            ingredientsButtonView.setOnClickListener(new SettingsClickListener3(9, ingredients));
            ImageView ingredientsIcon = ingredientsViewBinding.buttonIcon;
            Context ingredientsContext = ingredients.getContext();
            ThemeColors ingredientsColor = ThemeColors.getDefault();
            ingredientsIcon.setImageDrawable(DrawableUtils.getTintedDrawable(R.drawable.ic_menu_edit,
                    ingredients.getContext().getColor(ingredientsColor.colorRes), ingredientsContext));
            detailsBinding.overlay.setVisibility(View.GONE);
            // extraMargin is 32 dp converted to pixels; bind applies it to the description and
            // ingredients blocks for editable states.
            details.extraMargin = ViewUtils.dpToPx(32, details.getContext());

            PhotoEntryItem photoController = controller.photoEntryItem;
            PhotoWithPlaceholdersBinding aiPhotoBinding = headerBinding.photo;
            View emptyLayout = aiPhotoBinding.empty;
            photoController.binding = aiPhotoBinding;
            emptyLayout.setVisibility(View.INVISIBLE);
            // The empty placeholder and the photo view each get a listener that leads to the photo
            // presenter.
            emptyLayout.setOnClickListener(new NavigationClickListener3(3, photoController));
            PhotoView aiPhotoView = aiPhotoBinding.photo;
            aiPhotoView.setVisibility(View.INVISIBLE);
            aiPhotoView.setPhotoClickListener(new PhotoListenerAdapter(photoController));
            aiPhotoBinding.progressLayout.setVisibility(View.INVISIBLE);

            TextScaleBarPresenter healthScoreController = controller.textScaleBar;
            TextScaleCardBinding healthScoreBinding = headerBinding.healthScore;
            healthScoreController.binding = healthScoreBinding;
            // The plus badges, context menu and predefined label of the embedded card are hidden
            // here, and the AI header bind never shows them again.
            healthScoreBinding.root.setVisibility(View.GONE);
            healthScoreBinding.plusTag.setVisibility(View.GONE);
            healthScoreBinding.plusOverlay.root.setVisibility(View.GONE);
            healthScoreBinding.contextMenu.setVisibility(View.GONE);
            healthScoreBinding.predefinedLabel.setVisibility(View.GONE);
            healthScoreBinding.scale.setValueChangeListener(new TextScaleBarListener(healthScoreController));

            ConfirmDialogPresenter takePictureController = controller.confirmDialog;
            TakePictureBinding takePictureBinding = headerBinding.takePicture;
            takePictureController.binding = takePictureBinding;
            // The options binding is handed to the TagCardAdapter, whose listener leads back to
            // the confirm presenter.
            takePictureController.options.bindViews(takePictureBinding.options);
            takePictureBinding.takePictureCard.setOnClickListener(new DebugClickHandler(3, takePictureController));
            takePictureBinding.switchToManual.setOnClickListener(new SecondaryActionClickListener(4, takePictureController));
            return viewHolder;

        } else {
            // An unknown view type is reported and answered with a text-field holder, so
            // RecyclerView still receives a holder.
            ErrorReporter.report(new RuntimeException("Non-existing view type!"));

            TextFieldCardBinding itemViewBinding = TextFieldCardBinding.inflate(inflater, parent);
            return new TextFieldViewHolder(itemViewBinding, (Listener) listener, itemTouchCallback);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // After this the adapter stops scheduling position reports and setSaveState does nothing
        // until it is attached again.
        this.recyclerView = null;
    }

    /**
     * Number-scale holders keep no pooled children, so only their pending position reports are
     * cancelled; without that, a report could run against a view already showing another row.
     * Other holder types need no cleanup here.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Reset all child views when recycled
        if (viewHolder instanceof TagGroupViewHolder) {
            ((TagGroupViewHolder) viewHolder).recycle();
        } else if (viewHolder instanceof TextScaleViewHolder) {
            ((TextScaleViewHolder) viewHolder).recycle();
        } else if (viewHolder instanceof NumberScaleViewHolder) {
            ((NumberScaleViewHolder) viewHolder).handler.removeCallbacksAndMessages(null);
        }
    }

    // Listeners
    //

    public interface Host {
        /**
         * The host holds these callbacks for creating new form parts; the adapter keeps it and
         * hands it to photo holders.
         */
        void onCreateCustomPremiumClicked();

        void onCreateTagGroupClicked();

        void onCreateNumberScaleClicked();

        void onCreateTextScaleClicked();
    }

    public interface Listener extends MealCardViewHolder.Listener {
        /**
         * Extends MealCardViewHolder.Listener; store rows call onEntryClicked and onOptionSelected
         * on it, and card holders receive it as their listener.
         */
        void onEditFormClicked();

        void onPremiumCardClicked();

        void onEntitySelected(FormEntity entity);

        void onGoalClicked(Goal goal);

        void onCloseClicked();

        void onDateClicked();

        void onEntryClicked(StoreItemWithFlag entry);

        void onTagGroupClicked(TagGroupWithTags tagGroup);

        void onMealTimeClicked();

        void onOptionSelected(MoodItemType storeItem);

        void onSaveClicked();

        void onTextScaleClicked(TextScaleWithValues textScale);

        void onNumberScaleClicked(NumberScale numberScale);
    }

    public interface ItemListener {}

    public interface EntryListener {
        /**
         * Receives a changed form value.
         */
        void onItemChanged(FormValue value);
    }

    /**
     * Declares no methods; reportScaleBar casts the reporter back to the listener class to call
     * onScaleBarLaidOut.
     */
    public interface ScaleBarReporter {}

    /**
     * Taps on a day or meal-time header chip.
     */
    public interface HeaderListener {
        void onHeaderClick();
    }

    /**
     * Values edited inside a card, passed on with the card's adapter position.
     */
    public interface Callback {
        void updateEntryValue(int position, FormEntity entity, FormValue value);
    }

    // Items
    //

    public static final class FormEntityItem {
        /**
         * One form row: an entity, its current value in this entry and the goal bindings shown
         * under it.
         */
        public final FormEntity entity;
        /**
         * The only field that is not final, so a row's value can change while its entity stays
         * fixed.
         */
        public FormValue value;
        public final ArrayList goalBindings;

        public FormEntityItem(FormEntity entity, FormValue value, ArrayList goalBindings) {
            this.entity = entity;
            this.value = value;
            this.goalBindings = goalBindings;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality covers all three fields, so a new value or changed goal bindings make two
            // rows unequal.
            if (this == obj) return true;
            if (obj instanceof FormEntityItem) {
                FormEntityItem that = (FormEntityItem) obj;
                if (entity.equals(that.entity) && value.equals(that.value)) {
                    return goalBindings.equals(that.goalBindings);
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The usual 31-based combination, 961 times the entity hash plus 31 times the value
            // hash plus the goals hash. Example: hashes 1, 2 and 3 give 961 + 62 + 3 = 1026.
            int result = entity.hashCode() * 31;
            result = (value.hashCode() + result) * 31;
            return goalBindings.hashCode() + result;
        }
    }

    // Holders
    //

    // View type 1
    public static final class DayHeaderHolder extends RecyclerView.ViewHolder {
        public final DayHeaderBinding binding;
        public final Context context;
        public final HeaderListener listener;

        public DayHeaderHolder(DayHeaderBinding itemViewBinding, HeaderListener itemListener) {
            // The chip is styled once here with white text, a white down arrow and the default
            // theme color as background; bind only sets the date text and the listener.
            super((RelativeLayout) itemViewBinding.root);
            this.binding = itemViewBinding;
            this.context = itemView.getContext();
            this.listener = itemListener;
            DayHeaderChipBinding chip = (DayHeaderChipBinding) itemViewBinding.chip;
            chip.text.setTextColor(context.getColor(R.color.white));
            chip.icon.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_down, R.color.white, context));
            chip.root.setCardBackgroundColor(context.getColor(ThemeColors.getDefault().colorRes));
        }

        public void bind(DayHeader header) {
            // The date is formatted with its weekday in the holder's context.
            binding.chip.text.setText(DateFormats.formatDayWithWeekday(context, header.date));
            binding.chip.root.setOnClickListener(new ScreenNavigationClickListener(5, this));
        }
    }

    // View type 2
    public static final class MealTimeHeaderHolder extends RecyclerView.ViewHolder {
        public final MealHeaderBinding binding;
        public final HeaderListener listener;
        public final Context context;

        public MealTimeHeaderHolder(MealHeaderBinding itemViewBinding, HeaderListener itemListener) {
            super((RelativeLayout) itemViewBinding.root);
            this.binding = itemViewBinding;
            this.listener = itemListener;
            this.context = itemView.getContext();
            MealHeaderChipBinding chip = (MealHeaderChipBinding) itemViewBinding.chip;
            chip.text.setTextColor(context.getColor(R.color.white));
            chip.arrow.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_down, R.color.white, context));
            chip.root.setCardBackgroundColor(context.getColor(ThemeColors.getDefault().colorRes));
        }

        public void bind(MealTimeHeader header) {
            // mealTime is either a DateTimeValue, which supplies its own name and icon, or
            // SharedLock.LOCK, which shows the daily summary with the sunset icon. Any other value
            // leaves the text and icon of the previous bind in place.
            Object headerObject = header.mealTime;
            if (headerObject instanceof DateTimeValue) {
                binding.chip.text.setText(((DateTimeValue) headerObject).getName(context));
                ((MealHeaderChipBinding) binding.chip).icon.setImageDrawable(
                        DrawableLoader.getDrawable(((DateTimeValue) header.mealTime).getIconRes(), context));
            } else if (SharedLock.LOCK.equals(headerObject)) {
                ((MealHeaderChipBinding) binding.chip).text.setText(R.string.daily_summary);
                binding.chip.icon.setImageDrawable(DrawableLoader.getDrawable(R.drawable.ic_64_sunset, context));
            }

            // The listener is set on every bind, whichever branch ran.
            binding.chip.root.setOnClickListener(new SettingsClickListener3(7, this));
        }
    }

    // View type 3
    public static final class TextScaleViewHolder extends FormCardViewHolder {
        public Context context;
        public TextScaleCardBinding binding;
        public LayoutInflater inflater;
        public PinProtectedActivity listener;
        public Callback itemTouchCallback;
        public Handler handler;
        public ArrayList goalViewHolders;
        public ViewHolderPool viewPool;

        public TextScaleViewHolder(View itemView, View valueView, View highlightView, Listener itemListener) {
            super(itemView, valueView, highlightView, itemListener);
        }

        /**
         * Cancels pending position reports, hands each goal row back to the pool after clearing
         * its valueFlag, and empties the goals container, which also drops the divider.
         */
        public void recycle() {
            handler.removeCallbacksAndMessages(null);

            Iterator iterator = goalViewHolders.iterator();
            while (iterator.hasNext()) {
                GoalRow viewHolder = (GoalRow) iterator.next();
                viewHolder.valueFlag = null;
                // Removing through the iterator keeps goalViewHolders consistent while it is
                // walked; after the loop it is empty and ready for the next bind.
                iterator.remove();
                viewPool.recycle(viewHolder);
            }

            ((LinearLayout) binding.goals.container).removeAllViews();
        }
    }

    // View type 4
    public static final class TagGroupViewHolder extends FormCardViewHolder {
        public Context context;
        public TagGroupCardBinding binding;
        public ViewHolderPool viewPool;
        public LayoutInflater inflater;
        public PinProtectedActivity listener;
        public ArrayList tagViewHolders;
        public ArrayList goalViewHolders;
        public AddTagButtonHolder addTagViewHolder;
        public Callback itemTouchCallback;
        public Handler handler;

        public TagGroupViewHolder(View itemView, View valueView, View highlightView, Listener itemListener) {
            super(itemView, valueView, highlightView, itemListener);
        }

        /**
         * Undoes everything the tag-group bind appended, in this order: tag holders back to the
         * pool, the add-tag holder back to the pool, the tag container emptied together with its
         * fillers, pending reports cancelled, goal rows back to the pool and the goals container
         * emptied.
         */
        public void recycle() {
            TagGroupCardBinding itemViewBinding = binding;
            ViewHolderPool pool = viewPool;

            Iterator iteratorTags = tagViewHolders.iterator();
            while (iteratorTags.hasNext()) {
                TagViewHolder viewHolder = (TagViewHolder) iteratorTags.next();
                iteratorTags.remove();
                pool.recycle(viewHolder);
            }

            AddTagButtonHolder addTagHolder = addTagViewHolder;
            // addTagViewHolder is null before the first bind, and it is set back to null so a
            // second recycle cannot return the same holder twice.
            if (addTagHolder != null) {
                pool.recycle(addTagHolder);
                addTagViewHolder = null;
            }

            itemViewBinding.tags.removeAllViews();

            handler.removeCallbacksAndMessages(null);

            Iterator iteratorGoals = goalViewHolders.iterator();
            while (iteratorGoals.hasNext()) {
                GoalRow viewHolder = (GoalRow) iteratorGoals.next();
                viewHolder.valueFlag = null;
                iteratorGoals.remove();
                pool.recycle(viewHolder);
            }

            ((LinearLayout) itemViewBinding.goals.container).removeAllViews();
        }
    }

    // View type 5
    public static final class TextFieldViewHolder extends FormCardViewHolder {
        /**
         * Set on every bind before the text; the watcher built in the constructor was given this
         * holder.
         */
        public TextFieldValue textFieldValue;
        public TextField textField;
        public final TextFieldCardBinding binding;
        public final Context context;
        public final Listener listener;
        public final Handler handler;
        /**
         * The card's text field and the watcher on it, which reports edits 300 ms after typing
         * stops.
         */
        public final EditText editText;
        public final TextWatcher watcher;

        public TextFieldViewHolder(TextFieldCardBinding itemViewBinding, Listener itemListener, Callback touchCallback) {
            super(itemViewBinding.root, itemViewBinding.text, itemViewBinding.highlightOverlay, itemListener);

            this.binding = itemViewBinding;
            this.context = itemViewBinding.root.getContext();
            this.listener = itemListener;
            this.handler = new Handler(Looper.getMainLooper());

            this.editText = itemViewBinding.text;
            // The watcher is added once per holder, in the constructor, so rebinding never stacks
            // watchers on the same EditText.
            itemViewBinding.text.addTextChangedListener(this.watcher =
                    new DebouncedTextWatcher(this, touchCallback));
        }
    }

    // View type 6
    public static final class NumberScaleViewHolder extends FormCardViewHolder {
        public Context context;
        public NumberScaleCardBinding binding;
        public PinProtectedActivity listener;
        public Callback itemTouchCallback;
        public Handler handler;

        public NumberScaleViewHolder(View itemView, View valueView, View highlightView, Listener itemListener) {
            super(itemView, valueView, highlightView, itemListener);
        }
    }

    // View type 7
    public static final class EditFormLinkViewHolder extends RecyclerView.ViewHolder {
        public EditFormLinkViewHolder(View itemView) {
            super(itemView);
        }
    }

    // View type 8
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * host is null when the adapter was given none; the photo bind then skips all activity
         * wiring and only sets the context menu.
         */
        public Host host;
        public PinProtectedActivity listener;
        public Context context;
        public PhotoCardBinding binding;

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }

    // View type 9
    public static final class EmptyGroupViewHolder extends RecyclerView.ViewHolder {
        public EmptyGroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    // View type 10
    public static final class StoreItemsHeaderHolder extends RecyclerView.ViewHolder {
        public PinProtectedActivity listener;
        public Context context;
        public StoreItemsHeaderBinding binding;

        public StoreItemsHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    // View type 13
    public static final class SaveButtonViewHolder extends RecyclerView.ViewHolder {
        public ToggleHolder controller;

        public SaveButtonViewHolder(View itemView) {
            super(itemView);
        }
    }

    // View type 14
    public static final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        public SectionHeaderBinding binding;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    // View type 15
    public static final class AiHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The presenter owns every sub-presenter of the header; bind reaches each header view
         * through it.
         */
        public TextScalePresenter controller;

        public AiHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Header items
    //

    public static final class DayHeader {
        /**
         * Only the calendar day is kept; equality and hash use it alone.
         */
        public LocalDate date;

        public DayHeader(LocalDateTime localDateTime) {
            // The time part is dropped, so two timestamps on the same day give equal headers.
            // Example: 08:15 and 21:40 of one day make the same DayHeader.
            this.date = localDateTime.toLocalDate();
        }

        /**
         * Leaves date null; equals and hashCode both dereference it, so date must be set before
         * either is used.
         */
        public DayHeader() {}

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // Compares by exact class rather than instanceof, so only another DayHeader can be
            // equal.
            return obj != null
                    && DayHeader.class == obj.getClass()
                    && date.equals(((DayHeader) obj).date);
        }

        @Override
        public int hashCode() {
            return date.hashCode();
        }
    }

    public static final class MealTimeHeader {
        /**
         * Holds either a DateTimeValue or SharedLock.LOCK, as MealTimeHeaderHolder.bind expects;
         * equality and hash go to it.
         */
        public final Object mealTime;

        public MealTimeHeader(Object mealTime) {
            this.mealTime = mealTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            return obj != null
                    && MealTimeHeader.class == obj.getClass()
                    && mealTime.equals(((MealTimeHeader) obj).mealTime);
        }

        @Override
        public int hashCode() {
            return mealTime.hashCode();
        }
    }

    public static final class StoreItemsHeader {
        /**
         * The only state; equal headers have the same expanded flag.
         */
        public boolean expanded;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof StoreItemsHeader)) return false;
            StoreItemsHeader that = (StoreItemsHeader) obj;
            return expanded == that.expanded;
        }

        @Override
        public int hashCode() {
            // Two possible hash values matching the two possible states.
            return expanded ? 1 : 0;
        }
    }

    public static final class MealItem {
        public CharSequence text;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof MealItem)) return false;
            MealItem that = (MealItem) obj;
            // Objects.equals treats two null texts as equal and a null text as unequal to a
            // non-null one.
            return Objects.equals(text, that.text);
        }

        @Override
        public int hashCode() {
            return text != null ? text.hashCode() : 0;
        }
    }

    // Section Header
    public static final class SectionHeader {
        public CharSequence title;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SectionHeader)) return false;
            SectionHeader that = (SectionHeader) obj;
            // Same null handling as MealItem, on the title.
            return Objects.equals(title, that.title);
        }

        @Override
        public int hashCode() {
            return title != null ? title.hashCode() : 0;
        }
    }

    /**
     * Carries no data; its class alone selects view type 7. Without an equals override, two
     * instances are different objects to any equality check.
     */
    public static final class EditLinkItem {}

    /**
     * Carries no data; its class alone selects view type 9. Like EditLinkItem, instances compare
     * by identity.
     */
    public static final class EmptyItem {}

    // Goal rows
    public static final class GoalRow implements RecycledItem {
        public TrophyCardPresenter presenter;
        public GoalRowBinding binding;
        public Listener callbacks;
        public Context context;
        /**
         * The goal binding now shown; recycle sets it to null before the row goes back to the
         * pool.
         */
        public ValueFlagPair valueFlag;

        /**
         * Fills one pooled goal row. showState picks the trophy style: mint for a positive goal,
         * orange otherwise, NONE when false. A flagged binding shows just the goal name with the
         * plus badge and takes no taps; an unflagged one shows the name, a colon and the frequency
         * and opens through GoalRowClickListener.
         */
        public static void bindGoal(GoalRow holder, ValueFlagPair goalBinding, boolean showState) {
            TrophyCardPresenter stateController = holder.presenter;
            Context context = holder.context;
            GoalRowBinding itemViewBinding = holder.binding;
            holder.valueFlag = goalBinding;
            Goal goal = goalBinding.value.getGoal();
            if (showState) {
                stateController.applyStyle(goal.isPositive() ? TrophyCardPresenter.TrophyStyle.MINT
                        : TrophyCardPresenter.TrophyStyle.ORANGE);
            } else {
                stateController.applyStyle(TrophyCardPresenter.TrophyStyle.NONE);
            }
            ImageView chevronImageView = (ImageView) itemViewBinding.chevron;
            View rowLayout = (LinearLayout) itemViewBinding.root;
            View plusTagView = (PlusTag) itemViewBinding.plusTag;
            TextView goalTextView = (TextView) itemViewBinding.label;
            chevronImageView.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_right, R.color.gray, context));
            // Both branches set width, weight, chevron and click listener, because a pooled row
            // may still carry the other branch's settings from its last use.
            if (goalBinding.flag) {
                goalTextView.setText(goal.getName(context));
                plusTagView.setVisibility(View.VISIBLE);

                // Let the goal name wrap its content
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goalTextView.getLayoutParams();
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.weight = 0.0F;
                goalTextView.setLayoutParams(params);
                chevronImageView.setVisibility(View.GONE);
                rowLayout.setOnClickListener(null);
                return;
            }
            StringBuilder builder = new StringBuilder();
            // The goal name goes through string_with_colon, then the frequency constraint's
            // formatted text is appended after it.
            StringFormatter.appendFormatted(context, R.string.string_with_colon, new Object[]{goal.getName(context)}, builder, " ");
            goalTextView.setText(builder.append(goal.getConfiguration().getFrequencyConstraint().getFormattedString(context))
                    .toString());
            plusTagView.setVisibility(View.GONE);

            // Let the goal text take the rest of the row
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goalTextView.getLayoutParams();
            // Width 0 with weight 1 lets the text take all the space the chevron leaves.
            params.width = 0;
            params.weight = 1.0F;
            goalTextView.setLayoutParams(params);
            chevronImageView.setVisibility(View.VISIBLE);
            rowLayout.setOnClickListener(new GoalRowClickListener(holder, goalBinding));
        }
    }

    // Add tag button
    public static final class AddTagButtonHolder implements RecycledItem {
        public ToolbarBinding binding;
    }

    // Tag holders
    public static final class TagViewHolder implements RecycledItem {
        /**
         * Pooled wrapper around one TagButtonView, kept in ViewHolderPool under its class.
         */
        public TagButtonView tagView;
    }

    /**
     * Shared base of the text-scale, tag-group, text-field and number-scale cards: it holds the
     * plus badges, the value view that locking disables, the highlight overlay and the card
     * listener.
     */
    public abstract static class FormCardViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final View plusTag;
        public final View plusOverlay;
        public final View valueView;
        public final Listener listener;
        public final View highlightView;

        /**
         * Finds the plus badge and overlay by id inside itemView, so every card layout built on
         * this base must contain layout_plus_tag, layout_plus_overlay and text_plus, or a
         * NullPointerException follows. The overlay text is form_card_plus_overlay_description
         * with the plus label as its argument.
         */
        public FormCardViewHolder(
                View itemView,
                View valueView,
                View highlightView,
                Listener itemListener) {
            super(itemView);

            Object[] formatArgs = new Object[1];
            final Context context = itemView.getContext();

            root = itemView;
            plusTag = itemView.findViewById(R.id.layout_plus_tag);
            plusOverlay = itemView.findViewById(R.id.layout_plus_overlay);

            TextView plusText = (TextView) this.plusOverlay.findViewById(R.id.text_plus);
            formatArgs[0] = context.getString(R.string.plus);
            plusText.setText(context.getString(R.string.form_card_plus_overlay_description, formatArgs));

            this.valueView = valueView;
            listener = itemListener;

            this.highlightView = highlightView;

            // Bind background
            final int color = ThemeColors.getDefault().getHighlightColor(context);
            // The highlight view is filled with the default theme's highlight color once;
            // setHighlighted only blinks it or hides it.
            highlightView.setBackground(new ColorDrawable(color));
        }

        /**
         * false hides the overlay, clearing any highlight left from an earlier row on this reused
         * holder.
         */
        public final void setHighlighted(boolean isHighlight) {
            if (isHighlight) {
                ViewUtils.blinkView(highlightView);
            } else {
                highlightView.setVisibility(View.GONE);
            }
        }

        /**
         * Locked for a free user: badges show, taps on the whole card go to a DebugClickListener
         * tagged 1, and the value view is disabled. Unlocked: badges are hidden, the listener is
         * removed and the value view is enabled.
         */
        public final void setLocked(FormEntity item, boolean isPremium) {
            if (item.isLockedForFree(isPremium)) {
                plusTag.setVisibility(View.VISIBLE);
                plusOverlay.setVisibility(View.VISIBLE);
                root.setOnClickListener(new DebugClickListener(1, this));

                valueView.setEnabled(false);
            } else {
                plusTag.setVisibility(View.GONE);
                plusOverlay.setVisibility(View.GONE);
                root.setOnClickListener(null);
                // setOnClickListener marks a view clickable and passing null does not undo that,
                // so setClickable(false) is needed to stop the card from taking touches.
                root.setClickable(false);

                valueView.setEnabled(true);
            }
        }
    }
}
