/*
 * Feeds a RecyclerView store screen from a flat list whose entries are header items, title strings
 * and card groups, each group carrying a layout code. getViewType maps each entry to a view type.
 * onCreateViewHolder inflates the matching layout, checks that every required child view exists
 * (throwing with the first missing id otherwise) and wraps the views in a holder. onBindViewHolder
 * then fills that holder's cards from the group's entities. The group holders share
 * BaseStoreViewHolder, whose bind methods set text, images, plus tags, click listeners and an
 * add/added action button on each card, and hide any card whose slot has no entity.
 * onAttachedToRecyclerView must run before holders for the scrolling layouts are created, because
 * their column width comes from the attached list's width times a factor read there.
 */
package app.ui3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.analytics.ErrorReporter;
import app.listeners.ActionClickListener4;
import app.listeners.ActivityClickHandler;
import app.listeners.DebugClickListener4;
import app.listeners.DebugMenuClickListener2;
import app.listeners.GroupCardClickListener;
import app.store.EntityItem;
import app.store.MoodItemType;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;
import binding.FeaturedGroupBinding;
import graphics.DrawableLoader;
import ui.StoreTitleViewHolder;
import ui.binding.CardContainerBinding;
import ui.binding.GradientImageRowBinding;
import ui.binding.MappedBinding;
import ui.binding.StoreCardsBinding;
import ui.binding.StoreCardsBinding2;
import ui.binding.StoreSmallCardsBinding;
import ui.binding.WritingPromptsBinding;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.view.activities.StoreActivity;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.GradientImageView;
import net.dordaren.view.custom_views.StoreBigCardView;
import net.dordaren.view.custom_views.StoreHalfCardView;
import net.dordaren.view.custom_views.StoreSmallCardView;
import net.dordaren.view.custom_views.WritingPromptCardView;
import app.store.MoodItemType.TitleResProvider;

/**
 * Public fields stand in for constructor parameters: items, inflater and activity are read but
 * never assigned in this class, so they must be set before the list asks for views.
 */
public final class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getViewType and handed back by RecyclerView to
     * onCreateViewHolder; 0 (empty) has no layout of its own and 7 is not assigned to any
     * constant.
     */
    private static final int VIEW_TYPE_TITLE = 2;
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_EMPTY = 0;
    /**
     * Group view types are a separate numbering from GroupItem.type, because several type codes
     * can share one layout; for example GroupItem.type 4 maps to view type 8.
     */
    private static final int VIEW_TYPE_LIST_GROUP_FEATURED = 3;
    private static final int VIEW_TYPE_LIST_GROUP_CREATE_YOUR_OWN = 4;
    private static final int VIEW_TYPE_LIST_GROUP_SMALL_CARDS = 5;
    private static final int VIEW_TYPE_LIST_GROUP_ONE_BIG_AND_OTHER_SMALL_CARDS = 6;
    private static final int VIEW_TYPE_LIST_GROUP_TWO_BIG_CARDS = 8;
    private static final int VIEW_TYPE_LIST_GROUP_TWO_HALF_CARDS = 9;
    private static final int VIEW_TYPE_LIST_GROUP_WRITING_PROMPTS = 10;
    /**
     * Mixed entries: HeaderItem, String titles and GroupItem; any other object is classed as the
     * empty view type. Every callback indexes this list directly by adapter position.
     */
    public List<Object> items;
    /**
     * Used to inflate every row layout; must be set before the first onCreateViewHolder call.
     */
    public LayoutInflater inflater;
    /**
     * Passed to the card binders as their ItemClickListener and to the create-your-own row
     * listeners; most holders copy it at creation and use that copy afterwards.
     */
    public StoreActivity activity;
    /**
     * Set in onAttachedToRecyclerView; its width sizes the columns of the horizontally scrolling
     * group layouts.
     */
    public RecyclerView recyclerView;
    /**
     * Fraction of the list width given to one card column in scrolling layouts; e.g. a width of
     * 1080 px and a factor of 0.8 give 864 px per column.
     */
    public float scrollableColumnFactor;
    /**
     * When true, plus tags on hidden entities are suppressed and the create-your-own rows get
     * their add-enabled listeners; read at bind time, not at creation.
     */
    public boolean addEnabled;

    /**
     * Classifies by the entry's class, and for groups by GroupItem.type. Both getItemViewType and
     * onBindViewHolder call this, so it must stay a pure function of the item or a holder would be
     * bound through the wrong cast.
     */
    public final int getViewType(Object item) {
        if (item instanceof HeaderItem)
            return VIEW_TYPE_HEADER;
        else if (item instanceof String)
            return VIEW_TYPE_TITLE;
        else if (item instanceof GroupItem) {
            GroupItem groupItem = (GroupItem) item;

            if (0 == groupItem.type) {
                return VIEW_TYPE_LIST_GROUP_FEATURED;
            } else if (1 == groupItem.type) {
                return VIEW_TYPE_LIST_GROUP_CREATE_YOUR_OWN;
            } else if (2 == groupItem.type || 7 == groupItem.type) {
                return VIEW_TYPE_LIST_GROUP_SMALL_CARDS;
            } else if (3 == groupItem.type || 9 == groupItem.type || 8 == groupItem.type) {
                return VIEW_TYPE_LIST_GROUP_ONE_BIG_AND_OTHER_SMALL_CARDS;
            } else if (4 == groupItem.type) {
                return VIEW_TYPE_LIST_GROUP_TWO_BIG_CARDS;
            } else if (5 == groupItem.type) {
                return VIEW_TYPE_LIST_GROUP_TWO_HALF_CARDS;
            } else if (6 == groupItem.type) {
                return VIEW_TYPE_LIST_GROUP_WRITING_PROMPTS;
            } else {
                // An unknown code, e.g. 11, is logged and still rendered with the writing-prompts
                // layout, which then binds only if the group has exactly seven entities.
                com.google.gson.internal.ErrorLogger.log("Non-existing layout type!");
                return VIEW_TYPE_LIST_GROUP_WRITING_PROMPTS;
            }
        } else {
            // Objects that are neither header, string nor group get type 0; onCreateViewHolder has
            // no branch for it and falls back to a title holder, and onBindViewHolder binds
            // nothing for it.
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Delegates to getViewType so creation and binding classify each item the same way.
        return getViewType(items.get(position));
    }

    @Override
    public final int getItemCount() {
        // Counts header and title rows as well as groups, since all live in one list.
        return items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so onCreateViewHolder can read the list width later; creating a scrolling group
        // holder before this callback runs would dereference a null field.
        this.recyclerView = recyclerView;

        TypedValue typedValue = new TypedValue();
        // The value is read as a raw TypedValue because it is a unitless factor, not a dimension;
        // passing true resolves any resource reference to its final value.
        recyclerView.getContext().getResources().getValue(R.dimen.store_card_scrollable_column_factor, typedValue, true);
        // getFloat reads the raw data as a float, so the resource must be declared as a float
        // value; the factor is read once per attach, not per holder.
        scrollableColumnFactor = typedValue.getFloat();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entry is re-read and its type re-derived instead of using holder.getItemViewType, so
        // the casts below rely on getViewType returning the same value it did at creation.
        Object item = items.get(position);

        int viewType = getViewType(item);

        if (VIEW_TYPE_TITLE == viewType) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;

            // The title text goes into the binding's secondary view, while the holder's item view
            // is the binding's primary view.
            String title = (String) item;

            ((TextView) titleHolder.binding.secondary).setText(title);
        } else if (VIEW_TYPE_HEADER == viewType) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            HeaderItem headerItem = (HeaderItem) item;

            ImageView image = (ImageView) headerHolder.binding.image;
            // The header image is reloaded from its resource id on every bind, using the context
            // captured when the holder was created.
            image.setImageDrawable(DrawableLoader.getDrawable(headerItem.imageResId, headerHolder.context));
        } else if (VIEW_TYPE_LIST_GROUP_SMALL_CARDS == viewType) {
            SmallCardsGroupViewHolder groupViewHolder = (SmallCardsGroupViewHolder) holder;

            // Slots are filled by index; a missing entity is passed as null, which makes the bind
            // method hide that card so a recycled row does not keep showing old content.
            List<StoreItemWithFlag> entities = ((GroupItem) item).entities;

            // Copied at bind time, so a change to addEnabled reaches only rows bound after the
            // change.
            boolean addEnabled = this.addEnabled;
            StoreActivity activity = groupViewHolder.activity;

            StoreSmallCardsBinding binding = groupViewHolder.binding;
            // Up to four entities fill card1 to card4 in order; with three entities card4 gets
            // null and is hidden, and an empty list hides all four.
            if (entities.size() <= 4) {
                groupViewHolder.bindSmallCard(binding.card1, entities.size() >= 1 ? entities.get(0) : null, addEnabled, activity);
                groupViewHolder.bindSmallCard(binding.card2, entities.size() >= 2 ? entities.get(1) : null, addEnabled, activity);
                groupViewHolder.bindSmallCard(binding.card3, entities.size() >= 3 ? entities.get(2) : null, addEnabled, activity);
                groupViewHolder.bindSmallCard(binding.card4, entities.size() >= 4 ? entities.get(3) : null, addEnabled, activity);
            } else {
                // With more than four entities only a log entry is written and no card is rebound,
                // so the row keeps whatever it showed before.
                com.google.gson.internal.ErrorLogger.log("There is more than 4 items. Suspicious!");
            }
        } else if (VIEW_TYPE_LIST_GROUP_FEATURED == viewType) {
            FeaturedGroupViewHolder groupViewHolder = (FeaturedGroupViewHolder) holder;

            List<StoreItemWithFlag> entities = ((GroupItem) item).entities;

            boolean addEnabled = this.addEnabled;
            StoreActivity activity = groupViewHolder.activity;

            // cardIds alternates left and right columns, so entity 0 goes to left_1, entity 1 to
            // right_1, entity 2 to left_2 and so on; the first pair lands in big cards and the
            // rest in small ones.
            for (int i = 0; i < FeaturedGroupViewHolder.cardIds.length; i++) {
                // Cards are looked up by id on every bind; creation has already verified that all
                // ten ids exist in this layout.
                View cardView = ((LinearLayout) groupViewHolder.binding.root).findViewById(FeaturedGroupViewHolder.cardIds[i]);
                // Entities beyond the tenth are ignored and slots past the list end get null and
                // are hidden; e.g. with three entities, right_2 to right_5 and left_3 to left_5
                // are hidden.
                StoreItemWithFlag entity = i < entities.size() ? entities.get(i) : null;

                // The card's class decides which binder runs, because big and small cards expose
                // different bindings.
                if (cardView instanceof StoreBigCardView)
                    groupViewHolder.bindBigCard((StoreBigCardView) cardView, entity, addEnabled, activity);
                else if (cardView instanceof StoreSmallCardView)
                    groupViewHolder.bindSmallCard((StoreSmallCardView) cardView, entity, addEnabled, activity);
                else
                    com.google.gson.internal.ErrorLogger.log("Unknown view type. Should not happen!");
            }
        } else if (VIEW_TYPE_LIST_GROUP_ONE_BIG_AND_OTHER_SMALL_CARDS == viewType) {
            BigAndSmallCardsGroupViewHolder groupViewHolder = (BigAndSmallCardsGroupViewHolder) holder;

            List<StoreItemWithFlag> entities = ((GroupItem) item).entities;

            boolean addEnabled = this.addEnabled;
            StoreActivity activity = groupViewHolder.activity;

            StoreCardsBinding binding = groupViewHolder.binding;
            // Entity 0 goes to the big card and entities 1 to 5 to the five small cards; up to six
            // are accepted, and unfilled slots are hidden.
            if (entities.size() <= 6) {
                groupViewHolder.bindBigCard(binding.bigCard, entities.size() >= 1 ? entities.get(0) : null, addEnabled, activity);
                groupViewHolder.bindSmallCard(binding.card1, entities.size() >= 2 ? entities.get(1) : null, addEnabled, activity);
                groupViewHolder.bindSmallCard(binding.card2, entities.size() >= 3 ? entities.get(2) : null, addEnabled, activity);
                groupViewHolder.bindSmallCard(binding.card3, entities.size() >= 4 ? entities.get(3) : null, addEnabled, activity);
                groupViewHolder.bindSmallCard(binding.card4, entities.size() >= 5 ? entities.get(4) : null, addEnabled, activity);
                groupViewHolder.bindSmallCard(binding.card5, entities.size() >= 6 ? entities.get(5) : null, addEnabled, activity);
            } else {
                com.google.gson.internal.ErrorLogger.log("There is more than 6 items. Suspicious!");
            }
        } else if (VIEW_TYPE_LIST_GROUP_TWO_BIG_CARDS == viewType) {
            TwoBigCardsGroupViewHolder groupViewHolder = (TwoBigCardsGroupViewHolder) holder;

            List<StoreItemWithFlag> entities = ((GroupItem) item).entities;

            boolean addEnabled = this.addEnabled;
            StoreActivity activity = groupViewHolder.activity;

            StoreCardsBinding2 binding = groupViewHolder.binding;
            // Exactly two entities are required, first to the left card and second to the right;
            // any other count skips binding and only logs.
            if (entities.size() == 2) {
                groupViewHolder.bindBigCard(binding.cardFirst, entities.get(0), addEnabled, activity);
                groupViewHolder.bindBigCard(binding.cardSecond, entities.get(1), addEnabled, activity);
            } else {
                com.google.gson.internal.ErrorLogger.log("There is not 2 items. Suspicious!");
            }
        } else if (VIEW_TYPE_LIST_GROUP_TWO_HALF_CARDS == viewType) {
            TwoHalfCardsGroupViewHolder groupViewHolder = (TwoHalfCardsGroupViewHolder) holder;

            List<StoreItemWithFlag> entities = ((GroupItem) item).entities;

            boolean addEnabled = this.addEnabled;
            StoreActivity activity = groupViewHolder.activity;

            com.google.android.gms.internal.play_billing.StoreHalfCardsBinding binding = groupViewHolder.binding;
            // Half cards also need exactly two entities, bound left then right; other counts are
            // only logged.
            if (entities.size() == 2) {
                groupViewHolder.bindHalfCard((StoreHalfCardView) binding.leftCard, entities.get(0), addEnabled, activity);
                groupViewHolder.bindHalfCard((StoreHalfCardView) binding.rightCard, entities.get(1), addEnabled, activity);
            } else {
                com.google.gson.internal.ErrorLogger.log("There is not 2 items. Suspicious!");
            }
        } else if (VIEW_TYPE_LIST_GROUP_WRITING_PROMPTS == viewType) {
            WritingPromptsGroupViewHolder groupViewHolder = (WritingPromptsGroupViewHolder) holder;

            // Writing prompts do not use addEnabled; their binder chooses between add and added
            // from each item's own isAdded flag.
            List<StoreItemWithFlag> entities = ((GroupItem) item).entities;
            StoreActivity activity = groupViewHolder.activity;

            WritingPromptsBinding binding = groupViewHolder.binding;
            // Binding runs only for exactly seven entities, one per prompt card in order; any
            // other count is logged and leaves the cards unchanged.
            if (entities.size() == 7) {
                groupViewHolder.bindWritingPromptCard(binding.promptFirst, entities.get(0), activity);
                groupViewHolder.bindWritingPromptCard(binding.promptSecond, entities.get(1), activity);
                groupViewHolder.bindWritingPromptCard(binding.promptThird, entities.get(2), activity);
                groupViewHolder.bindWritingPromptCard(binding.promptFourth, entities.get(3), activity);
                groupViewHolder.bindWritingPromptCard(binding.promptFifth, entities.get(4), activity);
                groupViewHolder.bindWritingPromptCard(binding.promptSixth, entities.get(5), activity);
                groupViewHolder.bindWritingPromptCard(binding.promptSeventh, entities.get(6), activity);
            } else {
                com.google.gson.internal.ErrorLogger.log("There is not 2 items. Suspicious!");
            }
        } else if (VIEW_TYPE_LIST_GROUP_CREATE_YOUR_OWN == viewType) {
            // This group shows fixed rows and never reads GroupItem.entities, so its entity list
            // may hold anything.
            CreateOwnGroupViewHolder groupViewHolder = (CreateOwnGroupViewHolder) holder;

            boolean addEnabled = this.addEnabled;
            // Uses the adapter's activity because this holder type has no activity field of its
            // own.
            StoreActivity activity = this.activity;

            CardContainerBinding binding = groupViewHolder.binding;
            GradientImageRowBinding groupCard = (GradientImageRowBinding) binding.firstChild;
            GradientImageRowBinding noteCard = (GradientImageRowBinding) binding.secondChild;
            GradientImageRowBinding scaleCard = (GradientImageRowBinding) binding.thirdChild;

            // With adding enabled the plus tags on the group and scale rows are hidden and one
            // pair of listeners is attached; otherwise the tags show and a different pair, with
            // different codes, is attached. Listeners are replaced on every bind, so a change of
            // mode applies once the row is rebound.
            if (addEnabled) {
                groupCard.plusTag.setVisibility(View.GONE);
                ((GradientImageRowBinding) binding.firstChild).getRoot().setOnClickListener(new GroupCardClickListener(2, activity));

                scaleCard.plusTag.setVisibility(View.GONE);
                scaleCard.getRoot().setOnClickListener(new ActivityClickHandler(6, activity));
            } else {
                groupCard.plusTag.setVisibility(View.VISIBLE);
                ((GradientImageRowBinding) binding.firstChild).getRoot().setOnClickListener(new ActionClickListener4(4, activity));

                scaleCard.plusTag.setVisibility(View.VISIBLE);
                scaleCard.getRoot().setOnClickListener(new DebugClickListener4(3, activity));
            }

            // The note row is treated the same in both modes: no plus tag and one fixed listener.
            noteCard.getRoot().setOnClickListener(new DebugMenuClickListener2(6, activity));
            noteCard.plusTag.setVisibility(View.GONE);
        }
    }

    /**
     * For each view type the layout is inflated without attaching it to the parent, as
     * RecyclerView requires, and its required child ids are checked in order. The variable i
     * always holds the id currently being checked, so if a lookup fails the thrown message names
     * the first missing id.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Local copies of adapter fields; holders keep this activity for all their later binds.
        StoreActivity activity = this.activity;
        LayoutInflater inflater = this.inflater;

        if (VIEW_TYPE_HEADER == viewType) {
            View root = inflater.inflate(R.layout.list_item_store_header, parent, false);
            int i = R.id.icon_debug;
            CircleButton iconDebug = (CircleButton) ViewBindings.findChildViewById(root, R.id.icon_debug);
            if (iconDebug != null) {
                i = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
                if (image != null) {
                    i = R.id.layout_image;
                    if ((FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_image) != null) {
                        i = R.id.text_title;
                        // layout_image and text_title are only checked for presence; the binding
                        // keeps just the root, the debug icon and the image.
                        if ((TextView) ViewBindings.findChildViewById(root, R.id.text_title) != null) {
                            RelativeLayout layout = (RelativeLayout) root;
                            MappedBinding binding = new MappedBinding(layout, iconDebug, image);
                            HeaderViewHolder holder = new HeaderViewHolder(layout);
                            holder.binding = binding;
                            holder.context = layout.getContext();
                            // The debug icon is hidden once at creation; binding never shows it
                            // again.
                            iconDebug.setVisibility(View.GONE);
                            return holder;
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null; getResourceName turns the
            // id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        } else if (VIEW_TYPE_TITLE == viewType) {
            // Title rows use a helper that inflates and binds in one step; the holder's item view
            // is the binding's primary text view.
            StoreTitleViewHolder binding = StoreTitleViewHolder.inflate(inflater, parent);
            TitleViewHolder holder = new TitleViewHolder((TextView) binding.primary);
            holder.binding = binding;
            return holder;
        } else if (VIEW_TYPE_LIST_GROUP_FEATURED == viewType) {
            View root = inflater.inflate(R.layout.list_item_store_group_featured, parent, false);
            // All ten card slots and both column layouts must exist; the order of these checks
            // decides which id is reported when several are missing.
            int i = R.id.left_1;
            if ((StoreBigCardView) ViewBindings.findChildViewById(root, R.id.left_1) != null) {
                i = R.id.left_2;
                if ((StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.left_2) != null) {
                    i = R.id.left_3;
                    if ((StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.left_3) != null) {
                        i = R.id.left_4;
                        if ((StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.left_4) != null) {
                            i = R.id.left_5;
                            if ((StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.left_5) != null) {
                                i = R.id.right_1;
                                if ((StoreBigCardView) ViewBindings.findChildViewById(root, R.id.right_1) != null) {
                                    i = R.id.right_2;
                                    if ((StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.right_2) != null) {
                                        i = R.id.right_3;
                                        if ((StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.right_3) != null) {
                                            i = R.id.right_4;
                                            if ((StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.right_4) != null) {
                                                i = R.id.right_5;
                                                if ((StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.right_5) != null) {
                                                    i = R.id.small_cards_left_column;
                                                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.small_cards_left_column) != null) {
                                                        i = R.id.small_cards_right_column;
                                                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.small_cards_right_column) != null) {
                                                            LinearLayout layout = (LinearLayout) root;
                                                            FeaturedGroupBinding binding = new FeaturedGroupBinding(layout);
                                                            // Column width is the list's current width times the
                                                            // factor, truncated to int; e.g. 1000 px times 0.75
                                                            // gives 750 px. It is fixed for the holder's
                                                            // lifetime, so a later resize does not change it.
                                                            int maxLeftRight = (int) (recyclerView.getWidth() * scrollableColumnFactor);
                                                            FeaturedGroupViewHolder holder = new FeaturedGroupViewHolder(layout, maxLeftRight);
                                                            holder.binding = binding;
                                                            holder.activity = activity;
                                                            return holder;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        } else if (VIEW_TYPE_LIST_GROUP_CREATE_YOUR_OWN == viewType) {
            View root = inflater.inflate(R.layout.list_item_store_group_create_your_own, parent, false);
            // The create-your-own layout needs the outer card and three included rows, each
            // wrapped in its own GradientImageRowBinding.
            int i = R.id.card;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.card);
            if (card != null) {
                i = R.id.group;
                View groupView = ViewBindings.findChildViewById(root, R.id.group);
                if (groupView != null) {
                    GradientImageRowBinding groupCard = GradientImageRowBinding.bind(groupView);
                    i = R.id.note;
                    View noteView = ViewBindings.findChildViewById(root, R.id.note);
                    if (noteView != null) {
                        GradientImageRowBinding noteCard = GradientImageRowBinding.bind(noteView);
                        i = R.id.scale;
                        View scaleView = ViewBindings.findChildViewById(root, R.id.scale);
                        if (scaleView != null) {
                            GradientImageRowBinding scaleCard = GradientImageRowBinding.bind(scaleView);
                            LinearLayout layout = (LinearLayout) root;
                            CardContainerBinding binding = new CardContainerBinding(layout, card, groupCard, noteCard, scaleCard);

                            // -1 makes setCardMargins keep the card's existing layout params and
                            // only set margins.
                            CreateOwnGroupViewHolder holder = new CreateOwnGroupViewHolder(layout, -1);
                            holder.binding = binding;

                            GradientImageView groupImage = groupCard.image;
                            // Row appearance is set once here, gradient, icon and label for each
                            // row, so onBindViewHolder only has to set plus tags and listeners.
                            groupImage.applyGradientBackground(R.color.predefined_orange_gradient_top, R.color.predefined_orange_gradient_bottom);
                            groupImage.setIcon(R.drawable.ic_60_group);
                            groupCard.name.setText(R.string.group);

                            GradientImageView scaleImage = scaleCard.image;
                            scaleImage.applyGradientBackground(R.color.predefined_blue_gradient_top, R.color.predefined_blue_gradient_bottom);
                            scaleImage.setIcon(R.drawable.ic_60_scale);
                            scaleCard.name.setText(R.string.scale);

                            GradientImageView noteImage = noteCard.image;
                            noteImage.applyGradientBackground(R.color.predefined_mint_gradient_top, R.color.predefined_mint_gradient_bottom);
                            noteImage.setIcon(R.drawable.ic_60_text);
                            noteCard.name.setText(R.string.note);

                            // Margins go on the outer card only; the three rows keep their own
                            // layout.
                            holder.setCardMargins(card);
                            return holder;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        } else if (VIEW_TYPE_LIST_GROUP_SMALL_CARDS == viewType) {
            View root = inflater.inflate(R.layout.list_item_store_group_small_cards, parent, false);
            // Four small card slots, checked from card_1 to card_4.
            int i = R.id.card_1;
            StoreSmallCardView card1 = (StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.card_1);
            if (card1 != null) {
                i = R.id.card_2;
                StoreSmallCardView card2 = (StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.card_2);
                if (card2 != null) {
                    i = R.id.card_3;
                    StoreSmallCardView card3 = (StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.card_3);
                    if (card3 != null) {
                        i = R.id.card_4;
                        StoreSmallCardView card4 = (StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.card_4);
                        if (card4 != null) {
                            LinearLayout layout = (LinearLayout) root;
                            StoreSmallCardsBinding binding = new StoreSmallCardsBinding(layout, card1, card2, card3, card4);
                            // Small cards keep the width from their layout, so no column width is
                            // computed here.
                            SmallCardsGroupViewHolder holder = new SmallCardsGroupViewHolder(layout, -1);
                            holder.binding = binding;
                            holder.activity = activity;
                            return holder;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        } else if (VIEW_TYPE_LIST_GROUP_ONE_BIG_AND_OTHER_SMALL_CARDS == viewType) {
            View root = inflater.inflate(R.layout.list_item_store_group_one_big_and_other_small_cards, parent, false);
            // One big card and five small cards must all be present, checked big card first.
            int i = R.id.big_card;
            StoreBigCardView bigCard = (StoreBigCardView) ViewBindings.findChildViewById(root, R.id.big_card);
            if (bigCard != null) {
                i = R.id.small_card_1;
                StoreSmallCardView card1 = (StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.small_card_1);
                if (card1 != null) {
                    i = R.id.small_card_2;
                    StoreSmallCardView card2 = (StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.small_card_2);
                    if (card2 != null) {
                        i = R.id.small_card_3;
                        StoreSmallCardView card3 = (StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.small_card_3);
                        if (card3 != null) {
                            i = R.id.small_card_4;
                            StoreSmallCardView card4 = (StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.small_card_4);
                            if (card4 != null) {
                                i = R.id.small_card_5;
                                StoreSmallCardView card5 = (StoreSmallCardView) ViewBindings.findChildViewById(root, R.id.small_card_5);
                                if (card5 != null) {
                                    LinearLayout layout = (LinearLayout) root;
                                    StoreCardsBinding binding = new StoreCardsBinding(layout, bigCard, card1, card2, card3, card4, card5);
                                    BigAndSmallCardsGroupViewHolder holder = new BigAndSmallCardsGroupViewHolder(layout, -1);
                                    holder.binding = binding;
                                    holder.activity = activity;
                                    return holder;
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        } else if (VIEW_TYPE_LIST_GROUP_TWO_BIG_CARDS == viewType) {
            View root = inflater.inflate(R.layout.list_item_store_group_two_big_cards, parent, false);
            int i = R.id.left_card;
            StoreBigCardView leftCard = (StoreBigCardView) ViewBindings.findChildViewById(root, R.id.left_card);
            if (leftCard != null) {
                i = R.id.right_card;
                StoreBigCardView rightCard = (StoreBigCardView) ViewBindings.findChildViewById(root, R.id.right_card);
                if (rightCard != null) {
                    HorizontalScrollView scrollView = (HorizontalScrollView) root;
                    StoreCardsBinding2 binding = new StoreCardsBinding2(scrollView, leftCard, rightCard);
                    // The two big cards scroll horizontally inside the root HorizontalScrollView,
                    // so each gets a computed column width rather than its layout width.
                    int maxLeftRight = (int) (recyclerView.getWidth() * scrollableColumnFactor);
                    TwoBigCardsGroupViewHolder holder = new TwoBigCardsGroupViewHolder(scrollView, maxLeftRight);
                    holder.binding = binding;
                    holder.activity = activity;
                    return holder;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        } else if (VIEW_TYPE_LIST_GROUP_TWO_HALF_CARDS == viewType) {
            View root = inflater.inflate(R.layout.list_item_store_group_two_half_cards, parent, false);
            int i = R.id.left_card;
            // The id variable itself is passed to the lookup here, so the reported id always
            // matches the one checked.
            StoreHalfCardView leftCard = (StoreHalfCardView) ViewBindings.findChildViewById(root, i);
            if (leftCard != null) {
                i = R.id.right_card;
                StoreHalfCardView rightCard = (StoreHalfCardView) ViewBindings.findChildViewById(root, i);
                if (rightCard != null) {
                    LinearLayout layout = (LinearLayout) root;
                    com.google.android.gms.internal.play_billing.StoreHalfCardsBinding binding = new com.google.android.gms.internal.play_billing.StoreHalfCardsBinding(layout, leftCard, rightCard);
                    TwoHalfCardsGroupViewHolder holder = new TwoHalfCardsGroupViewHolder(layout, -1);
                    holder.binding = binding;
                    holder.activity = activity;
                    return holder;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        } else if (VIEW_TYPE_LIST_GROUP_WRITING_PROMPTS == viewType) {
            View root = inflater.inflate(R.layout.list_item_store_group_writing_prompts, parent, false);
            // Seven prompt cards in a horizontal scroll view, sharing one computed column width
            // like the two-big-cards row.
            int i = R.id.writing_prompt_1;
            WritingPromptCardView prompt1 = (WritingPromptCardView) ViewBindings.findChildViewById(root, R.id.writing_prompt_1);
            if (prompt1 != null) {
                i = R.id.writing_prompt_2;
                WritingPromptCardView prompt2 = (WritingPromptCardView) ViewBindings.findChildViewById(root, R.id.writing_prompt_2);
                if (prompt2 != null) {
                    i = R.id.writing_prompt_3;
                    WritingPromptCardView prompt3 = (WritingPromptCardView) ViewBindings.findChildViewById(root, R.id.writing_prompt_3);
                    if (prompt3 != null) {
                        i = R.id.writing_prompt_4;
                        WritingPromptCardView prompt4 = (WritingPromptCardView) ViewBindings.findChildViewById(root, R.id.writing_prompt_4);
                        if (prompt4 != null) {
                            i = R.id.writing_prompt_5;
                            WritingPromptCardView prompt5 = (WritingPromptCardView) ViewBindings.findChildViewById(root, R.id.writing_prompt_5);
                            if (prompt5 != null) {
                                i = R.id.writing_prompt_6;
                                WritingPromptCardView prompt6 = (WritingPromptCardView) ViewBindings.findChildViewById(root, R.id.writing_prompt_6);
                                if (prompt6 != null) {
                                    i = R.id.writing_prompt_7;
                                    WritingPromptCardView prompt7 = (WritingPromptCardView) ViewBindings.findChildViewById(root, R.id.writing_prompt_7);
                                    if (prompt7 != null) {
                                        HorizontalScrollView scrollView = (HorizontalScrollView) root;
                                        WritingPromptsBinding binding = new WritingPromptsBinding(scrollView, prompt1, prompt2, prompt3, prompt4, prompt5, prompt6, prompt7);
                                        int maxLeftRight = (int) (recyclerView.getWidth() * scrollableColumnFactor);
                                        WritingPromptsGroupViewHolder holder = new WritingPromptsGroupViewHolder(scrollView, maxLeftRight);
                                        holder.binding = binding;
                                        holder.activity = activity;
                                        return holder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        } else {
            // We should never get here
            ErrorReporter.report(new RuntimeException("Non-existing view type!"));
            // Unknown types, including 0 from getViewType for unrecognized objects, are reported
            // and shown as an empty title row so the list still renders.
            StoreTitleViewHolder binding = StoreTitleViewHolder.inflate(inflater, parent);
            TitleViewHolder holder = new TitleViewHolder((TextView) binding.primary);
            holder.binding = binding;
            return holder;
        }
    }

    /**
     * StoreActivity is passed wherever this type is expected, so the activity implements it; the
     * card click listeners receive it together with the item.
     */
    public interface ItemClickListener {

    }

    /**
     * Holds the header binding and the context used to load the header drawable on each bind.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public MappedBinding binding;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The binding is kept so onBindViewHolder can set the title text without looking views up
     * again.
     */
    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public StoreTitleViewHolder binding;

        public TitleViewHolder(View view) {
            super(view);
        }
    }

    public static final class FeaturedGroupViewHolder extends BaseStoreViewHolder {
        /**
         * The order of ids sets which entity index each slot receives in onBindViewHolder: even
         * indices go to the left column, odd indices to the right.
         */
        public static final int[] cardIds = new int[]{
                R.id.left_1, R.id.right_1, R.id.left_2, R.id.right_2, R.id.left_3,
                R.id.right_3, R.id.left_4, R.id.right_4, R.id.left_5, R.id.right_5
        };
        public FeaturedGroupBinding binding;
        public StoreActivity activity;

        /**
         * columnWidth here is the computed scrolling width, applied to every card through
         * setCardMargins.
         */
        public FeaturedGroupViewHolder(ViewGroup parent, int columnWidth) {
            super(parent, columnWidth);
        }
    }

    public static final class CreateOwnGroupViewHolder extends BaseStoreViewHolder {
        public CardContainerBinding binding;

        public CreateOwnGroupViewHolder(ViewGroup parent, int columnWidth) {
            super(parent, columnWidth);
        }
    }

    public static final class SmallCardsGroupViewHolder extends BaseStoreViewHolder {
        public StoreSmallCardsBinding binding;
        public StoreActivity activity;

        public SmallCardsGroupViewHolder(ViewGroup parent, int columnWidth) {
            super(parent, columnWidth);
        }
    }

    public static final class BigAndSmallCardsGroupViewHolder extends BaseStoreViewHolder {
        public StoreCardsBinding binding;
        public StoreActivity activity;

        public BigAndSmallCardsGroupViewHolder(ViewGroup parent, int columnWidth) {
            super(parent, columnWidth);
        }
    }

    public static final class TwoBigCardsGroupViewHolder extends BaseStoreViewHolder {
        public StoreCardsBinding2 binding;
        public StoreActivity activity;

        public TwoBigCardsGroupViewHolder(ViewGroup parent, int columnWidth) {
            super(parent, columnWidth);
        }
    }

    public static final class TwoHalfCardsGroupViewHolder extends BaseStoreViewHolder {
        public com.google.android.gms.internal.play_billing.StoreHalfCardsBinding binding;
        public StoreActivity activity;

        public TwoHalfCardsGroupViewHolder(ViewGroup parent, int columnWidth) {
            super(parent, columnWidth);
        }
    }

    public static final class WritingPromptsGroupViewHolder extends BaseStoreViewHolder {
        public WritingPromptsBinding binding;
        public StoreActivity activity;

        /**
         * These overrides replace the base colors for prompt cards: the add button has a white
         * fill and stroke with an accent-colored icon, and the added state draws a white tick and
         * stroke instead of the base inactive and light-gray tones.
         */
        @ColorRes
        @Override
        public final int getAddButtonBackgroundColor() {
            return R.color.white;
        }

        @ColorRes
        @Override
        public final int getAddIconColor() {
            return R.color.accent_color;
        }

        @ColorRes
        @Override
        public final int getAddButtonStrokeColor() {
            return R.color.white;
        }

        @ColorRes
        @Override
        public final int getSelectedIconColor() {
            return R.color.white;
        }

        @ColorRes
        @Override
        public final int getSelectedStrokeColor() {
            return R.color.white;
        }

        public WritingPromptsGroupViewHolder(ViewGroup parent, int columnWidth) {
            super(parent, columnWidth);
        }
    }

    /**
     * Header entry; imageResId must be a drawable resource and is loaded again on every bind.
     */
    public static final class HeaderItem {
        @DrawableRes
        public int imageResId;
    }

    public static final class GroupItem {
        /**
         * Layout code read by getViewType; codes 0 to 9 are mapped there and any other value falls
         * back to the writing-prompts layout.
         */
        public int type;
        /**
         * Cards to show, in slot order; it must be non-null for every group layout except
         * create-your-own, because onBindViewHolder calls size() on it.
         */
        public List<StoreItemWithFlag> entities;

        public GroupItem() {
            throw null;
        }

        public GroupItem(int i) {}
    }

    /**
     * Shared binding logic for all group holders: each bind method shows and fills a card when
     * given an item or hides it when given null, then applies margins and the optional column
     * width.
     */
    public abstract static class BaseStoreViewHolder extends RecyclerView.ViewHolder {
        /**
         * Captured from the parent view group at creation; used to load drawables, resolve strings
         * and read the margin dimension.
         */
        public final Context context;
        public final int columnWidth; // -1 keeps the card's own layout params

        public BaseStoreViewHolder(ViewGroup parent, int columnWidth) {
            // The view passed in as parent is the inflated row root, and it becomes the holder's
            // item view.
            super(parent);
            this.context = parent.getContext();
            this.columnWidth = columnWidth;
        }

        /**
         * With a column width, new LinearLayout params of that width are created, dropping any
         * other params the card had; with -1 the existing params are reused and must be
         * LinearLayout params or the cast fails. Either way all four margins are set to
         * store_card_margin.
         */
        public final void setCardMargins(MaterialCardView cardView) {
            LinearLayout.LayoutParams cardViewParams;
            if (columnWidth != -1) {
                cardViewParams = new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                cardViewParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            }

            int margin = DrawableUtils.getDimensionPixels(R.dimen.store_card_margin, context);
            cardViewParams.bottomMargin = margin;
            cardViewParams.topMargin = margin;
            cardViewParams.leftMargin = margin;
            cardViewParams.rightMargin = margin;

            // Setting the params again is needed even when the existing object was modified in
            // place, so the card requests a new layout.
            cardView.setLayoutParams(cardViewParams);
        }

        /**
         * Fills a big card: name in the footer, optional label subtitle, rectangular image and
         * type text. Here addToEndOfTheList carries the adapter's addEnabled flag and only
         * controls the plus tag.
         */
        public final void bindBigCard(StoreBigCardView card, StoreItemWithFlag item, boolean addToEndOfTheList, ItemClickListener clickListener) {
            if (item != null) {
                MoodItemType storeItem = item.storeItem;
                EntityItem entity = storeItem.entityProvider;

                card.setVisibility(View.VISIBLE);

                TextView titleText = card.getBinding().footerText;
                TitleResProvider labelRes = storeItem.labelProvider;

                titleText.setText(entity.getNameResId());

                // A label resource id of 0 means no label, so the subtitle is hidden; otherwise it
                // is set and made visible again, which matters for recycled cards.
                if (labelRes.getTitleResId() == 0)
                    card.getBinding().subtitleText.setVisibility(View.GONE);
                else {
                    card.getBinding().subtitleText.setText(labelRes.getTitleResId());
                    card.getBinding().subtitleText.setVisibility(View.VISIBLE);
                }

                ImageView imageView = card.getBinding().image1;
                imageView.setImageDrawable(DrawableLoader.getDrawable(entity.getImageRectangleResId(), context));

                TextView typeText = card.getBinding().priceText;
                typeText.setText(entity.getEntityType().nameResId);

                // The plus tag shows only when adding is disabled and the entity is hidden; e.g.
                // addEnabled false with a hidden entity shows it, while addEnabled true never
                // does.
                card.setPlusTagVisible(!addToEndOfTheList && storeItem.entityProvider.isHidden());

                // A new listener wraps the current item on every bind, so a tap always refers to
                // the entity bound last.
                card.setOnClickListener(new StoreCardClickListener(clickListener, item));

                LinearLayout actionLayout = card.getBinding().container;
                CircleButton actionBtn = card.getBinding().button;
                TextView actionText = card.getBinding().titleText;

                // Passing false for the add flag means the action button appears only for items
                // already added; for others the button, text and layout are hidden.
                bindActionButton(actionLayout, actionBtn, actionText, item, false, clickListener);

                setCardMargins(card);
            } else {
                card.setVisibility(View.GONE);
            }
        }

        /**
         * Same steps as bindBigCard, without a label subtitle or action layout; only the close
         * button is driven by bindActionButton.
         */
        public final void bindHalfCard(StoreHalfCardView card, StoreItemWithFlag item, boolean addToEndOfTheList, ItemClickListener clickListener) {
            if (item != null) {
                MoodItemType storeItem = item.storeItem;
                EntityItem entity = storeItem.entityProvider;

                card.setVisibility(View.VISIBLE);

                TextView titleText = card.getBinding().subtitle;
                titleText.setText(entity.getNameResId());

                ImageView imageView = card.getBinding().image;
                imageView.setImageDrawable(DrawableLoader.getDrawable(entity.getImageRectangleResId(), context));

                TextView typeText = card.getBinding().title;
                typeText.setText(entity.getEntityType().nameResId);

                card.setPlusTagVisible(!addToEndOfTheList && storeItem.entityProvider.isHidden());

                card.setOnClickListener(new StoreCardClickListener(clickListener, item));

                CircleButton actionBtn = card.getBinding().closeButton;

                bindActionButton(null, actionBtn, null, item, false, clickListener);

                setCardMargins(card);
            } else {
                card.setVisibility(View.GONE);
            }
        }

        /**
         * Small cards use the square image variant and otherwise follow the same steps as half
         * cards.
         */
        public final void bindSmallCard(StoreSmallCardView card, StoreItemWithFlag item, boolean addToEndOfTheList, ItemClickListener clickListener) {
            if (item != null) {
                MoodItemType storeItem = item.storeItem;
                EntityItem entity = storeItem.entityProvider;

                card.setVisibility(View.VISIBLE);

                TextView titleText = card.getBinding().title;
                titleText.setText(entity.getNameResId());

                ImageView imageView = card.getBinding().image;
                imageView.setImageDrawable(DrawableLoader.getDrawable(entity.getImageSquareResId(), context));

                TextView typeText = card.getBinding().textTitle;
                typeText.setText(entity.getEntityType().nameResId);

                card.setPlusTagVisible(!addToEndOfTheList && storeItem.entityProvider.isHidden());

                card.setOnClickListener(new StoreCardClickListener(clickListener, item));

                CircleButton actionBtn = card.getBinding().button;

                bindActionButton(null, actionBtn, null, item, false, clickListener);

                setCardMargins(card);
            } else {
                card.setVisibility(View.GONE);
            }
        }

        @SuppressLint("SetTextI18n")
        public final void bindWritingPromptCard(WritingPromptCardView card, StoreItemWithFlag item, ItemClickListener clickListener) {
            if (item != null) {
                card.setVisibility(View.VISIBLE);

                MoodItemType storeItem = item.storeItem;

                TextView titleText = card.getBinding().title;
                EntityItem entity = storeItem.entityProvider;
                TitleResProvider labelRes = storeItem.labelProvider;
                titleText.setText(context.getString(entity.getNameResId()));

                if (labelRes.getTitleResId() == 0) {
                    card.getBinding().header.setVisibility(View.GONE);
                } else {
                    card.getBinding().header.setText(labelRes.getTitleResId());
                    card.getBinding().header.setVisibility(View.VISIBLE);
                }

                // Tapping the whole prompt gets the same listener type as its button:
                // StoreAddClickListener for added items, TagGroupClickListener2 for the rest.
                if (item.isAdded) {
                    card.getBinding().getRoot().setOnClickListener(new StoreAddClickListener((WritingPromptsGroupViewHolder) this, clickListener, item));
                } else {
                    card.getBinding().getRoot().setOnClickListener(new TagGroupClickListener2((WritingPromptsGroupViewHolder) this, clickListener, item));
                }

                // true makes prompts not yet added show the plus button, drawn with this holder's
                // color overrides.
                bindActionButton(null, card.getBinding().circleButton, null, item, true, clickListener);

                setCardMargins(card);
            } else {
                card.setVisibility(View.GONE);
            }
        }

        @ColorRes
        public int getAddButtonBackgroundColor() {
            return ThemeColors.current().colorRes;
        }

        @ColorRes
        public int getAddIconColor() {
            return R.color.white;
        }

        @ColorRes
        public int getAddButtonStrokeColor() {
            return ThemeColors.current().colorRes;
        }

        @ColorRes
        public int getSelectedIconColor() {
            return R.color.inactive;
        }

        @ColorRes
        public int getSelectedStrokeColor() {
            return R.color.light_gray;
        }

        /**
         * Sets one of three states: added shows a tick on a transparent fill with a
         * StoreAddClickListener; not added but addToEndOfTheList shows a plus with the add colors
         * and a TagGroupClickListener2; otherwise everything is hidden. Text and layout are
         * optional, and every binder except bindBigCard passes null for both.
         */
        public final void bindActionButton(@Nullable LinearLayout buttonLayout, CircleButton button, @Nullable TextView buttonText, StoreItemWithFlag item, boolean addToEndOfTheList, ItemClickListener clickListener) {
            if (item.isAdded) {
                button.setVisibility(View.VISIBLE);
                button.setIconResWithColor(R.drawable.ic_menu_tick, getSelectedIconColor());
                button.setBackgroundColors(R.color.transparent, getSelectedStrokeColor());
                button.setOnClickListener(new StoreAddClickListener(this, clickListener, item));

                if (buttonText != null) {
                    buttonText.setText(R.string.added);
                    buttonText.setVisibility(View.VISIBLE);
                }
                if (buttonLayout != null) {
                    buttonLayout.setVisibility(View.VISIBLE);
                }
            } else if (addToEndOfTheList) {
                button.setVisibility(View.VISIBLE);
                button.setIconResWithColor(R.drawable.ic_menu_plus, getAddIconColor());
                button.setBackgroundColors(getAddButtonBackgroundColor(), getAddButtonStrokeColor());
                button.setOnClickListener(new TagGroupClickListener2(this, clickListener, item));

                if (buttonText != null) {
                    buttonText.setText(R.string.add);
                    buttonText.setVisibility(View.VISIBLE);
                }
                if (buttonLayout != null) {
                    buttonLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // All three views are hidden explicitly so a recycled card that earlier showed a
                // button does not keep it.
                if (buttonText != null) {
                    buttonText.setVisibility(View.GONE);
                }
                button.setVisibility(View.GONE);
                if (buttonLayout != null) {
                    buttonLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
