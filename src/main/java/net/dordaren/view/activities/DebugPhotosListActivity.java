/*
 * Shows a debug screen that lists stored assets as rows and refreshes the list every two seconds
 * while the screen is in the foreground. onCreate builds a PhotosAdapter that starts with an empty
 * list and attaches it to the RecyclerView. onResume starts a reload loop on a main-thread
 * Handler: reloadPhotos requests the Asset entities and then reposts itself, and onPause cancels
 * it. Rows are either Asset entries, shown with a thumbnail, checksum, file size, file type and
 * two tinted state circles, or LabelItem headers, shown with a name on a gray shade.
 * PhotoDiffCallback matches assets by checksum and labels by equality.
 */
package net.dordaren.view.activities;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.welratro.EntryAssetsModule;
import bindings.DebugPhotosListRowBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import ui.binding.PhotosFolderBinding;
import bindings.PhotosListBinding;
import app.core2.DataRequests;
import app.di2.Modules;
import app.listeners.PhotoItemClickListener;
import app.listeners.PinProtectedActivity;
import app.util2.DrawableUtils;
import app.util2.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.view.custom_views.HeaderView;

public class DebugPhotosListActivity extends PinProtectedActivity {

    /** Told when a photo row is tapped, with the row. */
    public interface ObjectCallback {
        /**
         * Receives the list item bound to the tapped row, which can be an Asset or a LabelItem.
         */
        void onRowClicked(Object row);
    }

    /**
     * Created in onCreate and attached to the RecyclerView there, so it is null before onCreate
     * runs.
     */
    public PhotosAdapter photosAdapter;
    /**
     * Bound to the main looper, so every scheduled reload runs on the UI thread; onPause and
     * onResume clear it before anything new is scheduled.
     */
    public Handler handler;

    /**
     * Looks up the required children in a fixed order: header, then no_photos_text, then
     * recycler_view. Before each lookup, missingId is set to the view being sought, so the
     * exception names the first one that is absent; for example, if the header exists but
     * no_photos_text does not, the message names no_photos_text.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_debug_photos_list, null, false);
        int missingId = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
        if (header != null) {
            missingId = R.id.no_photos_text;
            TextView noPhotosText = (TextView) ViewBindings.findChildViewById(view, R.id.no_photos_text);
            if (noPhotosText != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    // The cast requires the layout's root to be a RelativeLayout; any other root
                    // type throws ClassCastException here rather than the missing-view exception.
                    RelativeLayout root = (RelativeLayout) view;
                    return new PhotosListBinding(root, header, noPhotosText, recyclerView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((PhotosListBinding) binding).header.setBackClickListener(this::onBackPressed);

        EntryAssetsModule entryAssetsModule = Modules.get(EntryAssetsModule.class);
        // The tap callback has an empty body, so tapping a row has no effect from this screen.
        ObjectCallback onRowClickListener = row -> {
        };
        PhotosAdapter adapter = new PhotosAdapter();
        // With an empty list, getItemCount returns 0 and nothing is drawn until the list is
        // replaced; a null list would make getItemCount throw.
        adapter.items = Collections.emptyList();
        adapter.inflater = LayoutInflater.from(this);
        adapter.fileProvider = entryAssetsModule;
        adapter.onRowClickListener = onRowClickListener;
        // Stable ids come from getItemId, so the RecyclerView can keep a row's views when the same
        // checksum reappears after a reload.
        adapter.setHasStableIds(true);
        photosAdapter = adapter;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((PhotosListBinding) binding).recyclerView.setLayoutManager(layoutManager);
        ((PhotosListBinding) binding).recyclerView.setAdapter(photosAdapter);

        // The divider is added only when the drawable resolves, so a missing drawable leaves the
        // list without separators instead of failing.
        Drawable dividerDrawable = getDrawable(R.drawable.list_item_divider_black);
        if (dividerDrawable != null) {
            DividerItemDecoration dividerItemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            dividerItemDecorator.setDrawable(dividerDrawable);
            ((PhotosListBinding) binding).recyclerView.addItemDecoration(dividerItemDecorator);
        }

        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onPause() {
        // Drops the pending reload, which stops the two-second loop while the screen is not in the
        // foreground.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears any pending callback before reloading, so resuming never leaves two reload loops
        // running.
        handler.removeCallbacksAndMessages(null);
        reloadPhotos();
    }

    // Reloads the asset list and schedules the next reload in two seconds
    public final void reloadPhotos() {
        // Sends a fresh request on each pass; the results go to AssetListLoadedHandler, which
        // holds this activity.
        Modules.get(DataRequests.class).loadEntities(Asset.class, new AssetListLoadedHandler(this));
        // Removing the callbacks before posting keeps at most one reload pending. For example, a
        // reload posted at 0 ms is due at 2000 ms; if onResume calls reloadPhotos at 500 ms, the
        // earlier post is dropped and the next one runs at 2500 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::reloadPhotos, 2000L);
    }

    @Override
    public final String getScreenName() {
        // A fixed name, so it stays the same even if the class is renamed.
        return "DebugPhotosListActivity";
    }

    /**
     * Both lists must be set before DiffUtil uses this callback; a null list throws on the first
     * size or get call.
     */
    public static final class PhotoDiffCallback extends DiffUtil.Callback {
        public ArrayList oldItems;
        public ArrayList newItems;

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldObject = oldItems.get(oldItemPosition);
            Object newObject = newItems.get(newItemPosition);

            // Assets count as unchanged only when Asset.equals holds, so a change in a state or
            // any other compared field forces a rebind.
            if (oldObject instanceof Asset && newObject instanceof Asset)
                return oldObject.equals(newObject);

            if (oldObject instanceof LabelItem && newObject instanceof LabelItem)
                return oldObject.equals(newObject);

            // An Asset and a LabelItem in the same slot are never treated as having the same
            // content.
            return false;
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldObject = oldItems.get(oldItemPosition);
            Object newObject = newItems.get(newItemPosition);

            if (oldObject instanceof Asset && newObject instanceof Asset) {
                Asset oldAsset = (Asset) oldObject;
                Asset newAsset = (Asset) newObject;

                // An asset keeps its identity across reloads through its checksum alone, matching
                // the ids that PhotosAdapter.getItemId produces; getChecksum must not return null.
                return oldAsset.getChecksum().equals(newAsset.getChecksum());
            }

            // Labels have no separate key, so a label whose text or highlight changes counts as a
            // different item, removed and inserted rather than changed.
            if (oldObject instanceof LabelItem && newObject instanceof LabelItem)
                return oldObject.equals(newObject);

            return false;
        }

        @Override
        public final int getNewListSize() {
            return newItems.size();
        }

        @Override
        public final int getOldListSize() {
            return oldItems.size();
        }
    }

    /**
     * A header row: label is the shown text, and highlighted selects the shade, gray when 0 and
     * light gray for any other value.
     */
    public static final class LabelItem {
        public final String label;
        public final int highlighted;

        public LabelItem(String label, int highlighted) {
            this.label = label;
            this.highlighted = highlighted;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LabelItem)) return false;
            LabelItem that = (LabelItem) o;
            // Both fields must match, and label must be non-null, because label.equals is called
            // on it.
            return highlighted == that.highlighted && label.equals(that.label);
        }

        @Override
        public final int hashCode() {
            // Uses the usual 31-multiplier combination. For label "A" (hash 65) and highlighted 1,
            // the result is 31 × 65 + 1 = 2016. A null label throws here.
            int result = label.hashCode();
            result = 31 * result + highlighted;
            return result;
        }
    }

    public static final class LabelViewHolder extends RecyclerView.ViewHolder {
        public final PhotosFolderBinding binding;
        /**
         * Cached so that binding can resolve colors without looking up the context again.
         */
        public final Context context;

        public LabelViewHolder(PhotosFolderBinding binding) {
            super(binding.root);
            this.binding = binding;
            this.context = binding.root.getContext();
        }
    }

    /**
     * Only the itemView is set in the constructor; onCreateViewHolder fills the public fields
     * right after, and onBindViewHolder relies on all of them being non-null.
     */
    public static final class AssetViewHolder extends RecyclerView.ViewHolder {
        public DebugPhotosListRowBinding binding;
        /**
         * Reused on every bind for this holder, which is why onBindViewHolder resets outMimeType
         * before each decode.
         */
        public BitmapFactory.Options decodeOptions;
        public ColorDrawable placeholder;
        public ObjectCallback onRowClickListener;
        public Context context;

        public AssetViewHolder(@NonNull View inflate) {
            super(inflate);
        }
    }

    /**
     * The type numbers matter only in pairing getItemViewType with onCreateViewHolder; every
     * non-Asset item gets LABEL_VIEW_TYPE.
     */
    public static final int ASSET_VIEW_TYPE = 0;
    private static final int LABEL_VIEW_TYPE = 1;

    public static final class PhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<Object> items;
        public LayoutInflater inflater;
        public EntryAssetsModule fileProvider;
        public ObjectCallback onRowClickListener;

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final long getItemId(int position) {
            // An Asset's id is the String hash of its checksum widened to a long, so the same
            // checksum always gives the same id. Any other item uses its own hashCode, which for a
            // LabelItem combines its text and highlight.
            Object item = items.get(position);
            if (item instanceof Asset) {
                return ((Asset) item).getChecksum().hashCode();
            } else
                return item.hashCode();
        }

        @Override
        public final int getItemViewType(int position) {
            return items.get(position) instanceof Asset ? ASSET_VIEW_TYPE : LABEL_VIEW_TYPE;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Dispatches on the item's type rather than on the holder's class; the casts below
            // hold because onCreateViewHolder builds the matching holder for each type.
            switch (getItemViewType(position)) {
                case LABEL_VIEW_TYPE:
                    LabelItem labelItem = (LabelItem) items.get(position);
                    LabelViewHolder labelViewHolder = (LabelViewHolder) viewHolder;

                    PhotosFolderBinding binding = labelViewHolder.binding;

                    TextView nameTextView = binding.name;
                    View containerView = binding.container;

                    nameTextView.setText(labelItem.label);

                    // 0 selects gray; any other value selects light gray.
                    if (labelItem.highlighted == 0)
                        containerView.setBackground(new ColorDrawable(labelViewHolder.context.getColor(R.color.gray)));
                    else
                        containerView.setBackground(new ColorDrawable(labelViewHolder.context.getColor(R.color.light_gray)));

                    break;
                case ASSET_VIEW_TYPE:
                    Asset asset = (Asset) items.get(position);
                    AssetViewHolder assetViewHolder = (AssetViewHolder) viewHolder;

                    // The file comes from the assets module, and every value below is read from
                    // it, including size, type and thumbnail.
                    File imageFile = fileProvider.getAssetFile(asset);

                    BitmapFactory.Options decodeOptions = assetViewHolder.decodeOptions;
                    DebugPhotosListRowBinding row = assetViewHolder.binding;

                    TextView checksumTextView = row.title;
                    TextView sizeTextView = row.subtitle;
                    ImageView photoImageView = row.icon;
                    TextView typeTextView = row.detail;

                    Context context = assetViewHolder.context;

                    checksumTextView.setText(asset.getChecksum());
                    // The whole photo is shown, scaled down to fit the row's image.
                    Glide.with(context)
                            .load(imageFile)
                            .placeholder(assetViewHolder.placeholder)
                            .error(assetViewHolder.placeholder)
                            .fitCenter()
                            .into(photoImageView);

                    // 1 tints the circle with the positive color, -1 with the negative color, and
                    // any other value light gray; the cloud state below uses the same mapping.
                    int deviceState = asset.getDeviceState();
                    row.highlight.setBackground(DrawableUtils.getTintedDrawableByResId(R.drawable.circle_dark_gray, 1 == deviceState ? R.color.positive : -1 == deviceState ? R.color.negative : R.color.light_gray, context));

                    int cloudState = asset.getCloudState();
                    row.background.setBackground(DrawableUtils.getTintedDrawableByResId(R.drawable.circle_dark_gray, 1 == cloudState ? R.color.positive : -1 == cloudState ? R.color.negative : R.color.light_gray, context));

                    // The size is read from the file at bind time; File.length returns 0 when the
                    // file does not exist.
                    sizeTextView.setText(FileUtils.formatFileSize(imageFile.length()));
                    // The thumbnail's click is handled by a PhotoItemClickListener built from this
                    // holder and file, separate from onRowClickListener.
                    photoImageView.setOnClickListener(new PhotoItemClickListener(0, assetViewHolder, imageFile));

                    // Cleared because the options object is shared across binds: if the decode
                    // finds no type, the row would otherwise show the previous row's type.
                    decodeOptions.outMimeType = null;
                    // Because inJustDecodeBounds is set, decodeFile only parses the header and
                    // fills outMimeType; it allocates no pixels and returns null.
                    BitmapFactory.decodeFile(imageFile.getAbsolutePath(), decodeOptions);
                    // Only JPEG and WebP get a name; PNG, any other type, or an unreadable file
                    // all show "NULL".
                    if ("image/jpeg".equals(decodeOptions.outMimeType))
                        typeTextView.setText("JPEG");
                    else if ("image/jpg".equals(decodeOptions.outMimeType))
                        typeTextView.setText("JPG");
                    else if ("image/webp".equals(decodeOptions.outMimeType))
                        typeTextView.setText("WebP");
                    else
                        typeTextView.setText("NULL");
                    break;
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Rebuilds the row binding by hand with the same missingId pattern as createBinding,
            // checking eight children in order. cloud_state and device_state are only checked for
            // presence and are not kept.
            if (ASSET_VIEW_TYPE == viewType) {
                View view = inflater.inflate(R.layout.debug_photos_row, viewGroup, false);
                int missingId = R.id.cloud_state;
                if (ViewBindings.findChildViewById(view, R.id.cloud_state) != null) {
                    missingId = R.id.cloud_state_circle;
                    View cloudStateCircle = ViewBindings.findChildViewById(view, R.id.cloud_state_circle);
                    if (cloudStateCircle != null) {
                        missingId = R.id.device_state;
                        if (ViewBindings.findChildViewById(view, R.id.device_state) != null) {
                            missingId = R.id.device_state_circle;
                            View deviceStateCircle = ViewBindings.findChildViewById(view, R.id.device_state_circle);
                            if (deviceStateCircle != null) {
                                missingId = R.id.name;
                                TextView nameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                if (nameTextView != null) {
                                    missingId = R.id.photo;
                                    ImageView photoImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.photo);
                                    if (photoImageView != null) {
                                        missingId = R.id.size;
                                        TextView sizeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.size);
                                        if (sizeTextView != null) {
                                            missingId = R.id.type;
                                            TextView typeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.type);
                                            if (typeTextView != null) {
                                                RelativeLayout root = (RelativeLayout) view;
                                                DebugPhotosListRowBinding binding = new DebugPhotosListRowBinding(root,
                                                        cloudStateCircle, deviceStateCircle, nameTextView, photoImageView,
                                                        sizeTextView, typeTextView);
                                                AssetViewHolder viewHolder = new AssetViewHolder(root);
                                                viewHolder.binding = binding;
                                                viewHolder.onRowClickListener = onRowClickListener;

                                                viewHolder.context = root.getContext();
                                                // A flat light-gray fill, shared by this holder's
                                                // loading and error states in Glide.
                                                int color = viewHolder.context.getColor(R.color.light_gray);
                                                viewHolder.placeholder = new ColorDrawable(color);

                                                // Only the image header is read, to detect the file type
                                                viewHolder.decodeOptions = new BitmapFactory.Options();
                                                viewHolder.decodeOptions.inJustDecodeBounds = true;

                                                return viewHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            } else if (LABEL_VIEW_TYPE == viewType) {
                PhotosFolderBinding binding = PhotosFolderBinding.inflate(inflater, viewGroup);
                return new LabelViewHolder(binding);
            } else {
                PhotosFolderBinding binding = PhotosFolderBinding.inflate(inflater, viewGroup);
                return new LabelViewHolder(binding);
            }
        }
    }
}
