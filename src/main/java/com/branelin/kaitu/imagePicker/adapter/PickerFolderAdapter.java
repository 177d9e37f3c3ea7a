/*
 * Lists image folders as rows that show a name, an item count, a cover image and a selection
 * indicator. refreshData replaces the folder list, and setSelectIndex moves the indicator. A row
 * tap is reported through FolderSelectResult with the folder and its position. The tap does not
 * move the indicator itself; the caller has to call setSelectIndex for that. Covers load with the
 * adapter's context, and onViewRecycled clears them with the same context.
 */
package com.branelin.kaitu.imagePicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.branelin.kaitu.R;
import com.branelin.kaitu.imagePicker.bean.ImageSet;

import java.util.ArrayList;
import java.util.List;

public class PickerFolderAdapter extends RecyclerView.Adapter<PickerFolderAdapter.ViewHolder> {
    /**
     * Position of the marked folder. Starting at 0 marks the first row before anything is
     * selected.
     */
    private int lastSelected = 0;
    private final List<ImageSet> mImageSets = new ArrayList<>();
    private final Context mContext;

    public PickerFolderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the given folders into the adapter's own list, so the caller's list can change later
     * without affecting the rows.
     */
    public void refreshData(List<ImageSet> imageSets) {
        mImageSets.clear();
        mImageSets.addAll(imageSets);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_folder_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(getItem(position));
        // Both branches are needed: after setSelectIndex rebinds the rows, the previously marked
        // row must hide its indicator. INVISIBLE keeps the indicator's space in the layout.
        if (lastSelected == position) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.indicator.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (folderSelectResult != null) {
                folderSelectResult.folderSelected(getItem(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImageSets.size();
    }

    private ImageSet getItem(int pos) {
        return mImageSets.get(pos);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the cover load so a pending request cannot fill this view after it is reused, and
        // the image it held is released.
        if (holder.cover != null) {
            Glide.with(mContext).clear(holder.cover);
        }
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for that same
     * position.
     */
    @Override
    public int getItemViewType(int pos) {
        return pos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView size;
        ImageView indicator;
        ImageView cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            size = itemView.findViewById(R.id.size);
            indicator = itemView.findViewById(R.id.indicator);
            cover = itemView.findViewById(R.id.cover);
        }

        void bindData(ImageSet data) {
            name.setText(data.name);
            // The count is followed directly by the unit string. For example, a count of 12
            // becomes "12" plus the unit text, with no space between them.
            String format = String.format("%d%s", data.count, mContext.getResources().getString(R.string.picker_folder_image_unit));
            size.setText(format);
            indicator.setColorFilter(mContext.getResources().getColor(R.color.theme));
            Glide.with(mContext)
                    .asDrawable()
                    .load(data.coverPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(cover);
        }
    }


    /**
     * Ignores a repeat of the current index. Otherwise every row is rebound so both the old and
     * the new indicator update.
     */
    public void setSelectIndex(int position) {
        if (lastSelected == position) {
            return;
        }
        lastSelected = position;
        notifyDataSetChanged();
    }

    public interface FolderSelectResult {
        void folderSelected(ImageSet folder, int position);
    }

    private FolderSelectResult folderSelectResult;

    public void setFolderSelectResult(FolderSelectResult folderSelectResult) {
        this.folderSelectResult = folderSelectResult;
    }
}
