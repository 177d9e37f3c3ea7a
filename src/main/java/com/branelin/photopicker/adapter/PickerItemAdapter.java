/*
 * Shows media items in a grid and lets the user pick them into a selection list that is shared
 * with whoever built the adapter. replace must set the item list before addAll is used, since
 * addAll reads the current list's size. Binding happens in the payload overload: with no payload a
 * cell is fully drawn, while the "click" payload only refreshes the selection number.
 * handleClickCell adds or removes items from the shared selection, refreshes the numbers of cells
 * whose order changed and reports selection state through OnSelectedMedia, while a tap elsewhere
 * on a cell goes to OnActionResult with mode 1.
 */
package com.branelin.photopicker.adapter;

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
import com.branelin.kaitu.utils.PixUtil;
import com.branelin.kaitu.imagePicker.BaseSelectConfig;
import com.branelin.photopicker.R;
import com.branelin.kaitu.imagePicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PickerItemAdapter extends RecyclerView.Adapter<PickerItemAdapter.ViewHolder> {

    private final Context mContext;

    /**
     * Null until replace is called; getItemCount treats null as an empty list.
     */
    private ArrayList<ImageItem> mListData;
    private final OnSelectedMedia onSelect;
    /**
     * Kept as given, not copied, so selections made here change the caller's list; its order gives
     * each cell's 1-based number.
     */
    private final ArrayList<ImageItem> selectList;
    private final BaseSelectConfig selectConfig;
    private OnActionResult onActionResult;

    public PickerItemAdapter(Context mContext, BaseSelectConfig selectConfig, ArrayList<ImageItem> selectList,OnSelectedMedia onSelect) {
        this.mContext = mContext;
        this.onSelect = onSelect;
        this.selectList = selectList;
        this.selectConfig = selectConfig;
    }
    public PickerItemAdapter(Context mContext, BaseSelectConfig selectConfig, ArrayList<ImageItem> selectList,OnSelectedMedia onSelect, OnActionResult onActionResult) {
        this.mContext = mContext;
        this.onSelect = onSelect;
        this.selectList = selectList;
        this.selectConfig = selectConfig;
        this.onActionResult = onActionResult;
    }

    /**
     * The old size is where the new items start, e.g. 20 items plus 10 new ones notifies positions
     * 20 to 29.
     */
    public synchronized boolean addAll(@NonNull Collection<ImageItem> collection){
        int preIndex = mListData.size();
        if(mListData.addAll(collection)){
            notifyItemRangeInserted(preIndex, collection.size());
            return true;
        }
        return false;
    }
    public void replace(ArrayList<ImageItem> list){
        // Copies the given list, so later changes by the caller do not reach the adapter without
        // another replace.
        mListData = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picker_item, parent, false);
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
     * Kept as a no-op: the payload overload below does the binding, and its super call ends up
     * here.
     */
    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        ImageItem item = mListData.get(position);
        // With no payload the whole cell is drawn; a "click" payload only refreshes the number, so
        // the thumbnail is not reloaded.
        if (payloads.isEmpty()){
            holder.updateCellBase(item);
            holder.updateIndex(item);
            holder.updateThumb(item);
            holder.itemView.setOnClickListener(v->{
                if(onActionResult!=null) onActionResult.onClickItem(item, position,1);
            });

            // With a positive duration limit, items longer than it are masked, e.g. limit 15000
            // and duration 20000 shows the mask.
            if(selectConfig.getMaxVideoDuration()>0){
                holder.maskV.setVisibility(item.duration > selectConfig.getMaxVideoDuration() ? View.VISIBLE : View.GONE);
            }
            // Masks items whose latitude and longitude are both 0.0; as this runs second, it
            // overrides the duration rule when both apply.
            if(selectConfig.isMatch()){
                holder.maskV.setVisibility(item.longitude== 0.0 && item.latitude == 0.0 ? View.VISIBLE : View.GONE);
            }

            // Only the select view toggles selection; a tap on the rest of the cell goes to
            // onActionResult.
            holder.selectV.setOnClickListener(v->{
                handleClickCell(position);
            });
        }else{
            // Only the first payload is inspected.
            String event = payloads.get(0).toString();
            if(event.equals("click")){
                holder.updateIndex(item);
            }
        }
    }

    private void handleClickCell(int position) {
        ImageItem item = mListData.get(position);
        if(selectList.contains(item)){
            int curr = selectList.indexOf(item);
            int max = selectList.size();
            selectList.remove(item);
            notifyItemChanged(position, "click");
            // items after the removed one shift up, so their index labels need a refresh
            if(curr<max-1){
                for(int i=curr;i<max-1;i++){
                    ImageItem bannerItem = selectList.get(i);
                    int bi = mListData.indexOf(bannerItem);
                    notifyItemChanged(bi, "click");
                }
            }
            // False is reported only when the last selected item is removed.
            if(selectList.size()==0){
                onSelect.select(false);
            }
        }else{
            // The selection is capped at 9 items; further taps are ignored without feedback.
            if(selectList.size()==9) return;
            // A video is refused with a toast when anything is already selected.
            if(selectList.size()>0 && item.isVideo()) {
                Toast.makeText(mContext,"不能同时选择图片和视频", Toast.LENGTH_LONG).show();
                return;
            }

            selectList.add(item);
            notifyItemChanged(position, "click");
            // True is reported on every addition, not only the first.
            if(selectList.size()>0){
                onSelect.select(true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mListData==null?0:mListData.size();
    }

    public void setOnActionResult(OnActionResult onActionResult) {
        this.onActionResult = onActionResult;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View selectV,maskV;
        private final TextView indexTv,durationTv;
        private final ImageView thumbIv;

        public ViewHolder(View view) {
            super(view);
            FrameLayout layout = view.findViewById(R.id.picker_item_view);
            indexTv = view.findViewById(R.id.index_tv);
            durationTv = view.findViewById(R.id.duration_tv);
            thumbIv = view.findViewById(R.id.thumb_iv);
            selectV = view.findViewById(R.id.select_v);
            maskV = view.findViewById(R.id.mask_v);
            // Cell side is (screen width minus 2 px of margin per column) divided by columns, e.g.
            // 1080 px, 4 columns and 1dp of 3 px gives (1080 - 24) / 4 = 264.
            int wh = PixUtil.getScreenWidth();
            int pix1 = PixUtil.dp2px(1);
            int cw = (wh-selectConfig.getColumnCount()*pix1*2)/selectConfig.getColumnCount();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cw,cw);
            params.setMargins(pix1,0,pix1,pix1*2);
            layout.setLayoutParams(params);
        }

        /**
         * Video cells hide the selector and number and show the formatted duration; match or
         * single mode hides the selector on every cell.
         */
        public void updateCellBase(ImageItem item){
            Log.i("TAG", "updateCellBase: "+item.isVideo());
            if(item.isVideo()){
                selectV.setVisibility(View.GONE);
                indexTv.setVisibility(View.GONE);
                durationTv.setVisibility(View.VISIBLE);
                durationTv.setText(item.durationFormat);
            }else{
                selectV.setVisibility(View.VISIBLE);
                indexTv.setVisibility(View.VISIBLE);
                durationTv.setVisibility(View.GONE);
                durationTv.setText("");
            }
            if(selectConfig.isMatch()||selectConfig.isSingle()){
                selectV.setVisibility(View.GONE);
                indexTv.setVisibility(View.GONE);
            }
        };

        /**
         * Selected items show their 1-based place in the selection list on a filled dot; others
         * show an empty ring.
         */
        public void updateIndex(ImageItem item){
            if(PickerItemAdapter.this.selectList.contains(item)){
                String index = String.format("%d",PickerItemAdapter.this.selectList.indexOf(item)+1);
                indexTv.setText(index);
                indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dot_theme));
            }else{
                indexTv.setBackground(mContext.getResources().getDrawable(R.drawable.ring_white));
                indexTv.setText("");
            }
        };

        /**
         * Loads by the item's uri with the memory cache skipped, reading from the disk cache or
         * source.
         */
        public void updateThumb(ImageItem item){
            Glide.with(itemView)
                    .asDrawable()
                    .load(item.getUri())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(thumbIv);
        };
    }

    /**
     * Receives true on each addition to the selection and false when the selection becomes empty.
     */
    public interface OnSelectedMedia{
        void select(Boolean isSelect);
    }

}
