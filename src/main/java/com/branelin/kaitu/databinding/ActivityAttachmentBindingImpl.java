/*
 * Connects the attachment layout to its binding, which nests two included layouts. The static
 * tables tell mapBindings where each include and each view with an id sits in an eight-slot array.
 * The constructor passes those slots up and registers both nested bindings as observed fields 0
 * and 1. Each change inside a nested binding sets its own dirty bit. Invalidation, pending checks,
 * lifecycle owner and execution each reach both nested bindings in turn.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.BR;
import com.branelin.kaitu.R;

public class ActivityAttachmentBindingImpl extends ActivityAttachmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 is a FrameLayout holding the back include at
        // slot 3, 2 is a LinearLayout holding the refresh include at slot 4, and 5 to 7 are the
        // id'd views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"back_btn_dark"},
            new int[] {3},
            new int[] {R.layout.back_btn_dark});
        // The second include goes into container view 2, separate from the first, so each nested
        // layout keeps its own parent.
        sIncludes.setIncludes(2, 
            new String[] {"layout_refresh_view"},
            new int[] {4},
            new int[] {R.layout.layout_refresh_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.tv_contact, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed fields, back and refreshView, which become local field ids 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.branelin.kaitu.databinding.BackBtnDarkBinding) bindings[3]
            , (android.view.View) bindings[6]
            , (com.branelin.common.databinding.LayoutRefreshViewBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // this.root is the LinearLayout from slot 0. setRootTag below instead takes the
        // constructor's View parameter.
        this.root.setTag(null);
        setContainedBinding(this.back);
        // Registration order matters: back is registered first and becomes local field 0, and
        // refreshView becomes local field 1, matching the onFieldChange switch.
        setContainedBinding(this.refreshView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 stays set, so a fresh binding's all-ones value becomes 0x4. Both
                // nested bindings are invalidated as well.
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
        // Checked after back. Either nested binding alone is enough to report pending work.
        if (refreshView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
            case 1 :
                // Local field 1 is refreshView, because of the registration order in the
                // constructor.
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
                    // Sets bit 0x2. For example, if back also changed, the flags read 0x3 until
                    // the next executeBindings.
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
        // Flags are cleared first. The nested bindings then run in the order they were registered,
        // and no views of this binding are updated directly.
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
