/*
 * Displays a photo gallery as a RecyclerView list that mixes month headers and photo tiles. items
 * holds YearMonth values and PhotoItem objects in display order, and getItemViewType maps them to
 * types 1 and 2. onCreateViewHolder builds a label holder or a photo holder for each type, and
 * onBindViewHolder writes the formatted month or loads the photo file with Glide. The activity,
 * inflater and items fields are assigned from outside before the list is shown.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.analytics.ErrorReporter;
import app.ui.binding.UtilsHelper;
import app.util2.DateFormats;

import java.io.File;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.List;

import ui.binding.ListItemLabelBinding;
import ui.binding.SquareImageItemBinding;

import net.dordaren.R;
import net.dordaren.view.activities.PhotoGalleryActivity;
import net.dordaren.view.custom_views.SquareImageView;

public final class PhotoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PhotoGalleryActivity activity;
    public LayoutInflater inflater;
    public List<Object> items;

    /**
     * PhotoItem gives 2 and YearMonth gives 1; anything else is logged and counted as 1, so a list
     * of header, photo, photo yields 1, 2, 2.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof PhotoItem) {
            return 2;
        }
        if (item instanceof YearMonth) {
            return 1;
        }
        com.google.gson.internal.ErrorLogger.log("Unknown view type!");
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Repeats the classification from getItemViewType and must stay in step with it, since the
        // holder casts below rely on matching types.
        int viewType;
        if (item instanceof PhotoItem) {
            viewType = 2;
        } else {
            if (!(item instanceof YearMonth)) {
                com.google.gson.internal.ErrorLogger.log("Unknown view type!");
            }
            viewType = 1;
        }
        if (1 == viewType) {
            MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
            monthViewHolder.binding.text.setText(DateFormats.formatMonthYear((YearMonth) item));
        } else if (2 == viewType) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            PhotoItem photoItem = (PhotoItem) item;
            SquareImageItemBinding binding = photoViewHolder.binding;
            // Glide shows the loading placeholder until the file is decoded into the image view.
            Glide.with(binding.image).load(photoItem.file).placeholder(R.drawable.placeholder_photo_no_corners_loading).into(binding.image);
            // Each bind attaches a new listener built with selector 1, the holder and this item,
            // replacing the previous one.
            binding.divider.setOnClickListener(new ActionClickListener3(1, photoViewHolder, photoItem));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = inflater;
        if (1 == viewType) {
            ListItemLabelBinding binding = ListItemLabelBinding.inflate(layoutInflater, viewGroup);
            MonthViewHolder monthViewHolder = new MonthViewHolder(binding.root);
            monthViewHolder.binding = binding;
            return monthViewHolder;
        }
        if (2 == viewType) {
            View view = layoutInflater.inflate(R.layout.list_item_gallery_photo, viewGroup, false);
            int id = R.id.photo;
            // The clickable view is checked before the photo view, and the exception names
            // whichever one is missing first; the root must be a RelativeLayout.
            View clickable = UtilsHelper.findViewByIdRecursive(view, R.id.clickable);
            if (clickable != null) {
                SquareImageView photo = UtilsHelper.findViewByIdRecursive(view, R.id.photo);
                if (photo != null) {
                    RelativeLayout layout = (RelativeLayout) view;
                    SquareImageItemBinding binding = new SquareImageItemBinding(layout, clickable, photo);
                    PhotoViewHolder photoViewHolder = new PhotoViewHolder(layout);
                    photoViewHolder.activity = activity;
                    photoViewHolder.binding = binding;
                    return photoViewHolder;
                } else {
                    id = R.id.photo;
                }
            } else {
                id = R.id.clickable;
            }
            String errorMessage = "Missing required view with ID: ";
            throw new NullPointerException(errorMessage.concat(view.getResources().getResourceName(id)));
        }
        // A type other than 1 or 2 is reported and answered with a month holder instead of
        // failing.
        ErrorReporter.report(new RuntimeException("Non-existing type detected. Should not happen!"));
        ListItemLabelBinding binding = ListItemLabelBinding.inflate(layoutInflater, viewGroup);
        MonthViewHolder monthViewHolder = new MonthViewHolder(binding.root);
        monthViewHolder.binding = binding;
        return monthViewHolder;
    }

    public static final class MonthViewHolder extends RecyclerView.ViewHolder {
        public ListItemLabelBinding binding;

        public MonthViewHolder(View view) {
            super(view);
        }
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public PhotoGalleryActivity activity;
        public SquareImageItemBinding binding;

        public PhotoViewHolder(View view) {
            super(view);
        }
    }

    /**
     * One photo entry; file is the image that Glide loads for the tile.
     */
    public static final class PhotoItem {
        public File file;
        public LocalDateTime dateTime;
    }
}
