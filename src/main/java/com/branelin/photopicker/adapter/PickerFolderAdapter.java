/*
 * Shows a list of image folders in a RecyclerView, each row with the folder name, its image count
 * plus a unit string, a Glide-loaded cover and an indicator shown only on the highlighted row.
 * refreshData swaps in a new folder list, and setSelectIndex moves the highlight and rebinds every
 * row. A tap on a row is forwarded to the FolderSelectResult listener with the folder and its
 * position. The adapter never moves the highlight on a tap; only setSelectIndex does that.
 */
package com.branelin.photopicker.adapter;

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
import com.branelin.photopicker.R;
import com.branelin.kaitu.imagePicker.bean.ImageSet;

import java.util.ArrayList;
import java.util.List;

public class PickerFolderAdapter extends RecyclerView.Adapter<PickerFolderAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Owned by the adapter: refreshData copies elements in, so later edits to the caller's list
     * are not seen until the next refresh.
     */
    private final List<ImageSet> mImageSets = new ArrayList<>();

    /**
     * Position of the highlighted row; starts at 0, so the first folder shows the indicator before
     * any selection is made.
     */
    private int lastSelected = 0;
    private FolderSelectResult folderSelectResult;

    public PickerFolderAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clears and refills the list, then redraws all rows, since both count and order may have
     * changed.
     */
    public void refreshData(List<ImageSet> data) {
        mImageSets.clear();
        mImageSets.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picker_folder_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(getItem(position));

        // Both branches set visibility because holders are reused; INVISIBLE keeps the indicator's
        // space so row layout does not shift.
        if (lastSelected == position) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.indicator.setVisibility(View.INVISIBLE);
        }
        // The folder and position passed on are those of this row when it was bound; a listener is
        // optional.
        holder.itemView.setOnClickListener(v -> {
            if (folderSelectResult != null) {
                folderSelectResult.folderSelected(getItem(position),position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only ever
        // reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mImageSets.size();
    }

    private ImageSet getItem(int position) {
        return mImageSets.get(position);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any pending cover load so a late image cannot land in a holder that is about to
        // show another folder.
        if (holder.cover != null) {
            Glide.with(mContext).clear(holder.cover);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView size;
        ImageView cover;
        ImageView indicator;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            size = itemView.findViewById(R.id.size);
            indicator = itemView.findViewById(R.id.indicator);
            cover = itemView.findViewById(R.id.cover);
        }

        void bindData(ImageSet data) {
            name.setText(data.name);
            // Count and unit are joined with no space, e.g. a count of 12 gives "12" followed by
            // the unit text.
            size.setText(String.format("%d%s", data.count,
                    mContext.getResources().getString(R.string.picker_folder_image_unit)));
            indicator.setColorFilter(mContext.getResources().getColor(R.color.theme));
            // Memory cache is skipped, so each bind reads the cover from the disk cache or source.
            Glide.with(mContext)
                    .asDrawable()
                    .load(data.coverPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(cover);
        }
    }

    public void setSelectIndex(int i){
        // An unchanged index skips the redraw; otherwise all rows rebind, because the previously
        // highlighted row must be cleared too.
        if(lastSelected==i) return;
        lastSelected = i;
        notifyDataSetChanged();
    }

    public interface FolderSelectResult{
        void folderSelected(ImageSet imageSet,int index);
    }


    public void setFolderSelectResult(FolderSelectResult folderSelectResult) {
        this.folderSelectResult = folderSelectResult;
    }
}
