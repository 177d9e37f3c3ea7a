/*
 * Concrete store binding: mapBindings fills 13 slots from the include table and id map, the
 * constructor casts them into the parent's fields, and invalidateAll starts a first pass. Three
 * bits drive rebinding: a whole change of the included back button sets 0x1, setExpand sets 0x2
 * and invalidateAll sets 0x4. executeBindings takes a snapshot of the bits under the lock and
 * clears them, repaints the header bar only when expand or a full rebind is among them, then runs
 * the back binding's own pass.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.BR;
import com.branelin.kaitu.R;

public class ActivityStoreBindingImpl extends ActivityStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 the FrameLayout holding the include, 2 the back binding, and 3
        // to 12 the views looked up by the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"back_btn_dark"},
            new int[] {2},
            new int[] {R.layout.back_btn_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_name_store, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.btn_follow, 8);
        sViewsWithIds.put(R.id.btn_ctbt, 9);
        sViewsWithIds.put(R.id.btn_gps, 10);
        sViewsWithIds.put(R.id.btn_screen, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the included back binding at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.branelin.kaitu.databinding.BackBtnDarkBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The constructor keeps mboundView1 because executeBindings sets its background from
        // expand.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.back);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and lies inside mask 0x6, so every full pass repaints
                // the bar.
                mDirtyFlags = 0x4L;
        }
        back.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (back.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout has no such variable; a
        // non-Boolean value fails at the cast.
        if (BR.expand == variableId) {
            setExpand((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpand(@Nullable java.lang.Boolean Expand) {
        // The field is stored before the bit is set, so the scheduled pass always reads the new
        // value.
        this.mExpand = Expand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets callbacks registered on this binding hear that expand changed; the views themselves
        // are updated only by the pass requested next.
        notifyPropertyChanged(BR.expand);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        back.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBack((com.branelin.kaitu.databinding.BackBtnDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBack(com.branelin.kaitu.databinding.BackBtnDarkBinding Back, int fieldId) {
        // Only a whole-binding change marks 0x1; that bit is outside mask 0x6, so the pass it
        // triggers leaves the bar alone and just runs the back binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs during the pass
            // marks its bit again for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the bar over the header is see-through while the header is expanded (null counts as collapsed)
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setExpand(true) alone leaves dirtyFlags 0x2, and 0x2 & 0x6 is nonzero, so
            // the bar turns transparent; setExpand(null) takes the same path but paints it white.
            mboundView1.setBackgroundColor(androidx.databinding.ViewDataBinding.safeUnbox(mExpand) ? android.graphics.Color.TRANSPARENT : android.graphics.Color.WHITE);
        }
        // Runs on every pass, after the bar update, whatever bits were set.
        executeBindingsOn(back);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): back
        flag 1 (0x2L): expand
        flag 2 (0x4L): null
    flag mapping end*/
}
