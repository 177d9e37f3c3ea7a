/*
 * Ties the account security layout to its binding. A static table places each view with an id and
 * the back-button include into a nine-slot array, which mapBindings fills from the root view. The
 * constructor then passes the slots up to the parent fields. back is the single observed field:
 * its whole-binding changes set a dirty bit, and every rebind, pending check and lifecycle owner
 * update is forwarded to it.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.BR;
import com.branelin.kaitu.R;

public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 is the FrameLayout holding the include, 2 is
        // the back binding, and 3 to 8 are the id'd views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"back_btn_dark"},
            new int[] {2},
            new int[] {R.layout.back_btn_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.item_phone, 4);
        sViewsWithIds.put(R.id.tv_area_code, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.item_pwd, 7);
        sViewsWithIds.put(R.id.tv_pwd_tip, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityAccountSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not taken in order: itemPwd comes from slot 7 while tvAreaCode comes from slot
        // 5, because the parent constructor's parameter order decides the sequence.
        super(bindingComponent, root, 1
            , (com.branelin.kaitu.databinding.BackBtnDarkBinding) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links back as a child binding observed under local field id 0. setRootTag records this
        // binding on the root so a later bind on that view finds it.
        setContainedBinding(this.back);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 remains after this. A fresh binding's all-ones value becomes 0x2,
                // which hasPendingBindings then reports as pending.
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
        // Pending work inside the included binding also counts, even when this binding's own flags
        // are zero.
        if (back.hasPendingBindings()) {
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
        // Passes the same owner down, so observers in the included layout follow the same
        // lifecycle as this screen.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x1. With flag 1 already set, the flags would read 0x3 until
                    // executeBindings clears them.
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
        // This binding updates none of its own views; executing only drives the included binding.
        executeBindingsOn(back);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): back
        flag 1 (0x2L): null
    flag mapping end*/
}
