/*
 * Shows a grid of media items for picking, keeps the user's choice in a shared selection list, and
 * numbers the chosen cells in the order they were picked. replace sets the data and addAll appends
 * to it. A bind with no payload draws the whole cell, while the "click" payload only redraws the
 * order number. Tapping a cell's select control goes to handleClickCell, which updates the shared
 * list, refreshes the cells it affects and tells OnSelectedMedia whether anything is selected.
 * Tapping elsewhere on the cell goes to OnActionResult.
 */
package com.branelin.kaitu.imagePicker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.branelin.kaitu.R;
import com.branelin.kaitu.imagePicker.BaseSelectConfig;
import com.branelin.kaitu.imagePicker.bean.ImageItem;
import com.branelin.kaitu.imagePicker.util.MediaUtil;
import com.branelin.kaitu.utils.PixUtil;
import com.branelin.kaitu.imagePicker.util.UriUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PickerItemAdapter extends RecyclerView.Adapter<PickerItemAdapter.ViewHolder> {

    private final Context mContext;
    private final OnSelectedMedia onSelect;
    /**
     * Owned by the caller and changed here in place, so the caller sees each pick. Its order gives
     * the numbers shown on the cells.
     */
    private final ArrayList<ImageItem> selectList;
    /**
     * Null until replace is called; getItemCount treats null as an empty list.
     */
    private ArrayList<ImageItem> mListData;
    private final BaseSelectConfig selectConfig;

    public ArrayList<ImageItem> getListData() {
        return mListData;
    }

    public PickerItemAdapter(Context context, BaseSelectConfig selectConfig, ArrayList<ImageItem> selectList, OnSelectedMedia onSelect) {
        this.mContext = context;
        this.onSelect = onSelect;
        this.selectList = selectList;
        this.selectConfig = selectConfig;
    }

    public PickerItemAdapter(Context context, BaseSelectConfig selectConfig, ArrayList<ImageItem> selectList, OnSelectedMedia onSelect, OnActionResult onActionResult) {
        this.mContext = context;
        this.onSelect = onSelect;
        this.selectList = selectList;
        this.selectConfig = selectConfig;
        this.onActionResult = onActionResult;
    }


    /**
     * replace must run first, because this reads mListData's size. Only the new range is
     * announced: 30 items plus 20 added inserts positions 30 to 49.
     */
    public synchronized boolean addAll(Collection<ImageItem> collection) {
        int from = mListData.size();
        if (mListData.addAll(collection)) {
            notifyItemRangeInserted(from, collection.size());
            return true;
        }
        return false;
    }

    /**
     * Copies newArray so that later changes to the caller's list do not affect the grid.
     */
    public void replace(@NonNull ArrayList<ImageItem> newArray) {
        this.mListData = new ArrayList<>(newArray);
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.thumbIv != null) {
            Glide.with(mContext).clear(holder.thumbIv);
        }
    }

    /**
     * Left empty because all binding happens in the payload overload, which RecyclerView calls for
     * each bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        ImageItem item = mListData.get(position);
        // An empty payload means a full bind. The "click" payload comes from handleClickCell and
        // only refreshes the order number.
        if (payloads.isEmpty()) {
            holder.updateCellBase(item);
            holder.updateIndex(item);
            holder.updateThumb(item);
            holder.itemView.setOnClickListener((v) -> {
                if (onActionResult != null) {
                    onActionResult.onClickItem(item, position, 1);
                }
            });
            // With a duration limit set, items longer than the limit are masked.
            if (selectConfig.getMaxVideoDuration() > 0) {
                holder.maskV.setVisibility(item.duration > selectConfig.getMaxVideoDuration() ? View.VISIBLE : View.GONE);
            }
            // Match mode is checked after the duration limit, so its GPS mask overrides the
            // duration mask.
            if (selectConfig.isMatch()) {
                // readExif caches the lookup so GPS is read once per item. Missing GPS data sets
                // isLostGPS instead of filling in coordinates.
                if (!item.readExif) {
                    double[] gps = MediaUtil.getGPS(mContext, UriUtil.getUri(item));
                    if (gps == null) {
                        item.isLostGPS = true;
                    } else {
                        item.latitude = gps[0];
                        item.longitude = gps[1];
                    }
                    item.readExif = true;
                }
                holder.maskV.setVisibility(item.isLostGPS ? View.VISIBLE : View.GONE);
            }
            holder.selectV.setOnClickListener(v -> {
                handleClickCell(position);
            });
        } else {
            if (payloads.get(0).toString().equals("click")) {
                holder.updateIndex(item);
            }
        }

    }


    /**
     * Toggles the item at position in selectList. Removing an item shifts the numbers of the items
     * picked after it, so each of those cells is refreshed. For example, with [A, B, C] and A
     * removed, startIndex is 0 and lastIndex becomes 2, so B and C are redrawn as 1 and 2. Adding
     * is refused once 9 items are picked, and a video is refused when anything is already picked.
     */
    private void handleClickCell(int position) {
        ImageItem imageItem = mListData.get(position);
        if (selectList.contains(imageItem)) {
            int startIndex = selectList.indexOf(imageItem);
            int lastIndex = selectList.size();
            selectList.remove(imageItem);
            notifyItemChanged(position, "click");
            // 进行后续item位置刷新
            lastIndex = lastIndex - 1;
            if (startIndex < lastIndex) {
                for (int i = startIndex; i < lastIndex; i++) {
                    ImageItem next = selectList.get(i);
                    int pos = mListData.indexOf(next);
                    notifyItemChanged(pos, "click");
                }
            }
            // The listener is told false only when the last pick is removed.
            if (selectList.size() == 0) {
                onSelect.select(false);
            }
        } else {
            if (selectList.size() == 9) {
                return;
            }
            if (selectList.size() > 0 && imageItem.isVideo()) {
                Toast.makeText(mContext, "不能同时选择图片和视频", Toast.LENGTH_LONG).show();
                return;
            }
            selectList.add(imageItem);
            notifyItemChanged(position, "click");
            // This check always passes right after an add, so select(true) is reported on every
            // successful add.
            if (selectList.size() > 0) {
                onSelect.select(true);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView indexTv;
        private final TextView durationTv;
        private final ImageView thumbIv;
        private final View selectV;
        private final View maskV;

        @SuppressLint("SetTextI18n")
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            FrameLayout root = itemView.findViewById(R.id.picker_item_view);
            indexTv = itemView.findViewById(R.id.index_tv);
            durationTv = itemView.findViewById(R.id.duration_tv);
            thumbIv = itemView.findViewById(R.id.thumb_iv);
            selectV = itemView.findViewById(R.id.select_v);
            maskV = itemView.findViewById(R.id.mask_v);
            // Fits the columns to the screen width with 1 dp margins at each side of a cell. At
            // 1080 px wide, 4 columns and 3 px per dp, size is (1080 - 24) / 4 = 264, and with 6
            // px of side margins per cell, four cells fill 1080 px.
            int space = PixUtil.dp2px(1);
            int screenWidth = PixUtil.getScreenWidth();
            int size = (screenWidth - selectConfig.getColumnCount() * space * 2) / selectConfig.getColumnCount();
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(size, size);
            frameLayoutParams.setMargins(space  , 0, space  , space * 2);
            root.setLayoutParams(frameLayoutParams);
        }


        public void updateCellBase(ImageItem item) {
            Log.i("TAG", "updateCellBase: " + item.isVideo());
            // Video cells show their duration in place of the select control and number.
            if (item.isVideo()) {
                selectV.setVisibility(View.GONE);
                indexTv.setVisibility(View.GONE);
                durationTv.setVisibility(View.VISIBLE);
                durationTv.setText(item.durationFormat);
            } else {
                selectV.setVisibility(View.VISIBLE);
                indexTv.setVisibility(View.VISIBLE);
                durationTv.setVisibility(View.GONE);
                durationTv.setText("");
            }
            // Match and single modes hide the select control and number for every item, overriding
            // the choice made above.
            if (selectConfig.isMatch() || selectConfig.isSingle()) {
                selectV.setVisibility(View.GONE);
                indexTv.setVisibility(View.GONE);
            }
        }

        @SuppressLint("SetTextI18n")
        public void updateIndex(ImageItem imageItem) {
            // The number is the 1-based position in selectList, so the third pick shows "3".
            // Unpicked cells get the ring_white background with no text.
            if (selectList.contains(imageItem)) {
                int pos = selectList.indexOf(imageItem);
                String number = String.format("%d", pos + 1);
                indexTv.setText(number);
                indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dot_theme));
            } else {
                indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.ring_white));
                indexTv.setText("");
            }
        }

        public void updateThumb(ImageItem item) {
            Glide.with(itemView).asDrawable()
                    .load(UriUtil.getUri(item))
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbIv);
        }
    }

    public interface OnSelectedMedia {
        void select(Boolean status);
    }

    /**
     * Each position gets its own view type, so a holder is only reused for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private OnActionResult onActionResult;

    public interface OnActionResult {
        void onClickItem(ImageItem item, int pos, int type);
    }

    public void setOnActionResult(OnActionResult onActionResult) {
        this.onActionResult = onActionResult;
    }
}
