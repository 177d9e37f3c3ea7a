/*
 * Concrete binding for the contribution screen, built only from two included layouts: a back
 * button inside a frame and a refresh view at the root. The constructor maps 4 slots, passes both
 * child bindings to the parent and adopts them as children. mDirtyFlags uses bit 0x1 for a back
 * change, 0x2 for a refreshView change and 0x4 for a full rebind. executeBindings clears all the
 * bits and then runs each child's pending bindings in turn.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.BR;
import com.branelin.kaitu.R;

public class ActivityContributionBindingImpl extends ActivityContributionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 4 slots are 0 for the root, 1 for the frame, 2 for the back binding and 3 for the
        // refresh view binding; no view has an id, so the id map stays empty.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The refresh view is included directly in the root (slot 0) and stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_refresh_view"},
            new int[] {3},
            new int[] {R.layout.layout_refresh_view});
        sIncludes.setIncludes(1, 
            new String[] {"back_btn_dark"},
            new int[] {2},
            new int[] {R.layout.back_btn_dark});
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityContributionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityContributionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is two observed fields: back as local field 0 and refreshView as local field 1,
        // which matches onFieldChange.
        super(bindingComponent, root, 2
            , (com.branelin.kaitu.databinding.BackBtnDarkBinding) bindings[2]
            , (com.branelin.common.databinding.LayoutRefreshViewBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.back);
        setContainedBinding(this.refreshView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit, placed above the two child bits.
                mDirtyFlags = 0x4L;
        }
        back.invalidateAll();
        refreshView.invalidateAll();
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
        // Checked after back; pending work in either child makes the answer true.
        if (refreshView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        back.setLifecycleOwner(lifecycleOwner);
        refreshView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBack((com.branelin.kaitu.databinding.BackBtnDarkBinding) object, fieldId);
            // Local field 1 is refreshView; an unknown id falls through to false.
            case 1 :
                return onChangeRefreshView((com.branelin.common.databinding.LayoutRefreshViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBack(com.branelin.kaitu.databinding.BackBtnDarkBinding Back, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshView(com.branelin.common.databinding.LayoutRefreshViewBinding RefreshView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, after a full invalidate (0x4) and a BR._all change from back
                    // (0x1), this makes the flags 0x7 until the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child is handed its turn whatever bits were set, because no flag is checked here;
        // back goes first.
        executeBindingsOn(back);
        executeBindingsOn(refreshView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): back
        flag 1 (0x2L): refreshView
        flag 2 (0x4L): null
    flag mapping end*/
}
