/*
 * Binds the search-media layout, which has two includes. layout_refresh_view sits inside the root
 * at slot 0 with its binding at slot 3, and back_btn_dark sits inside the frame at slot 1 with its
 * binding at slot 2. The dirty mask has three bits: 0x1 for changes from back, 0x2 for changes
 * from refreshView, and 0x4 for a full invalidation. Invalidation, lifecycle owner, pending checks
 * and execution are each applied to both includes, back first.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.branelin.kaitu.BR;
import com.branelin.kaitu.R;

public class ActivitySearchMediaBindingImpl extends ActivitySearchMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root at slot 0 itself hosts an include, so two different slots contain included
        // layouts.
        sIncludes.setIncludes(0, 
            new String[] {"layout_refresh_view"},
            new int[] {3},
            new int[] {R.layout.layout_refresh_view});
        sIncludes.setIncludes(1, 
            new String[] {"back_btn_dark"},
            new int[] {2},
            new int[] {R.layout.back_btn_dark});
        // Views with ids take slots 4 to 6, after the include slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_search, 4);
        sViewsWithIds.put(R.id.btn_camera, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivitySearchMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 for back and index 1 for refreshView, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.branelin.kaitu.databinding.BackBtnDarkBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.branelin.common.databinding.LayoutRefreshViewBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        setContainedBinding(this.back);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registered after the root's tag is cleared, and before invalidateAll forwards to
        // refreshView.
        setContainedBinding(this.refreshView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the highest flag. Bits 0x1 and 0x2 are dropped because both includes are
                // invalidated right after.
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
        // For example, with mask 0 and back idle, a dirty refreshView still makes this return
        // true.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        back.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        refreshView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include: 0 sets 0x1, 1 sets 0x2, and any other value returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBack((com.branelin.kaitu.databinding.BackBtnDarkBinding) object, fieldId);
            case 1 :
                return onChangeRefreshView((com.branelin.common.databinding.LayoutRefreshViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBack(com.branelin.kaitu.databinding.BackBtnDarkBinding Back, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRefreshView(com.branelin.common.databinding.LayoutRefreshViewBinding RefreshView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Bit 0x2 records that refreshView reported a change to all its fields.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before either include runs, so changes reported during execution set bits
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(back);
        // Runs after back. No values from this binding feed either include, since none are bound
        // here.
        executeBindingsOn(refreshView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): back
        flag 1 (0x2L): refreshView
        flag 2 (0x4L): null
    flag mapping end*/
}
