/*
 * Wires the account management layout to its binding. A static table tells mapBindings where each
 * view with an id, and the included back-button layout, sits in an eight-slot array, and the
 * constructor hands those slots to the parent's fields. The only observed field is the included
 * back binding. Invalidation, pending checks, lifecycle owner and execution all pass straight
 * through to it, and a change inside it sets a dirty bit.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.BR;
import com.branelin.kaitu.R;

public class ActivityAccountManagementBindingImpl extends ActivityAccountManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The eight slots are used as follows: 0 is the root LinearLayout, 1 is the FrameLayout
        // that hosts the include, 2 is the included back binding placed inside view 1, and 3 to 7
        // are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"back_btn_dark"},
            new int[] {2},
            new int[] {R.layout.back_btn_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_tip_label, 4);
        sViewsWithIds.put(R.id.tv_tip_title, 5);
        sViewsWithIds.put(R.id.tv_tip_con, 6);
        sViewsWithIds.put(R.id.btn_delete, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityAccountManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAccountManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because only back is observed, under local field id 0.
        // The casts pick slots by position in the parent signature, not in slot order.
        super(bindingComponent, root, 1
            , (com.branelin.kaitu.databinding.BackBtnDarkBinding) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag used to find this view during mapping leaves the tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers back so its changes reach onFieldChange. invalidateAll comes last because it
        // calls into back, which must already be assigned.
        setContainedBinding(this.back);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just flag 1. For example, a fresh binding
                // goes from 0xffffffffffffffff to 0x2.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports true for any id, since no variable field exists here to
        // receive it.
        return true;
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
        // Only a whole-binding change of back sets flag 0 and returns true, which lets the base
        // class schedule a rebind. Any other field id returns false.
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
            // Clearing before the nested execution means a change that arrives meanwhile sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(back);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): back
        flag 1 (0x2L): null
    flag mapping end*/
}
