/*
 * Builds a FragmentContributeBrandBinding whose one child is the included layout_refresh_view,
 * bound as a nested LayoutRefreshViewBinding in slot 1. The child is registered as observed local
 * field 0, so its changes set this binding's flag 0x1. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach into the child. This makes the pair rebind
 * and report pending work as one unit.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.BR;
import com.branelin.kaitu.R;

public class FragmentContributeBrandBindingImpl extends FragmentContributeBrandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root and the one included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Inside the view at index 0 (the root), the include named layout_refresh_view goes to
        // slot 1 and is inflated from R.layout.layout_refresh_view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_refresh_view"},
            new int[] {1},
            new int[] {R.layout.layout_refresh_view});
        // No plain views have ids to map, so this map stays empty.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentContributeBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots match sIncludes: the root FrameLayout and the nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentContributeBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 gives the nested refreshView one observed slot, local field 0.
        super(bindingComponent, root, 1
            , (com.branelin.common.databinding.LayoutRefreshViewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child as local field 0 so its changes arrive through onFieldChange.
        setContainedBinding(this.refreshView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the flag for this binding itself; 0x1 is kept for changes in the
                // child.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so a full rebuild covers both bindings.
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
        // Pending work in the child counts as pending here even when this binding's flags are 0.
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
        // Forwards the owner so the nested binding follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        refreshView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, refreshView, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshView((com.branelin.common.databinding.LayoutRefreshViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshView(com.branelin.common.databinding.LayoutRefreshViewBinding RefreshView, int fieldId) {
        // Only a whole-object change (BR._all) is tracked; for example, with flags at 0 the bit OR
        // gives 0x1 and the method returns true, so a rebind is needed.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing the flags here, so the child updates in
        // the same pass.
        executeBindingsOn(refreshView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshView
        flag 1 (0x2L): null
    flag mapping end*/
}
