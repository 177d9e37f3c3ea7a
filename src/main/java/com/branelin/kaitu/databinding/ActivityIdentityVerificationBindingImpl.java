/*
 * Binds the identity-verification screen. A static table has mapBindings place the root
 * LinearLayout, the FrameLayout around the back-button include, that include's binding and the two
 * choice TextViews into a five-slot array, and the constructor passes them to the parent's fields.
 * One dirty-flag long marks pending work; invalidateAll and onChangeBack set it,
 * hasPendingBindings also asks the include, and executeBindings resets it and runs the include.
 * Construction ends by invalidating, so the first rebind is scheduled right away.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.BR;
import com.branelin.kaitu.R;

public class ActivityIdentityVerificationBindingImpl extends ActivityIdentityVerificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 the include container, 2 the back binding, 3 the password TextView, 4
        // the SMS TextView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // One back_btn_dark include in slot 1, its binding kept in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"back_btn_dark"},
            new int[] {2},
            new int[] {R.layout.back_btn_dark});
        sViewsWithIds = new SparseIntArray();
        // Both TextViews are found by id because they carry no binding expressions.
        sViewsWithIds.put(R.id.btn_by_pwd, 3);
        sViewsWithIds.put(R.id.btn_by_sms, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityIdentityVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed since the constructor reads up to index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityIdentityVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is reserved; local field 0 is the back binding.
        super(bindingComponent, root, 1
            , (com.branelin.kaitu.databinding.BackBtnDarkBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as this one's child.
        setContainedBinding(this.back);
        setRootTag(root);
        // Turns the all-ones initial flags into 0x2 and marks the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only 0x2, the flag tied to no field, and drops a set 0x1.
                mDirtyFlags = 0x2L;
        }
        back.invalidateAll();
        // Schedules the rebind rather than running it synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then the included binding.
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
        // Holds no variables: any id gets true and the value goes unused.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner.
        back.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the back binding's slot, 0, is handled; others yield false.
        switch (localFieldId) {
            case 0 :
                return onChangeBack((com.branelin.kaitu.databinding.BackBtnDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBack(com.branelin.kaitu.databinding.BackBtnDarkBinding Back, int fieldId) {
        // Only a whole-object change marks 0x1; 0x2 becomes 0x3, for example.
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
            // Reset before running, so a change made during the run sets a bit again.
            mDirtyFlags = 0;
        }
        // The work is the included binding's; this layout has no expressions of its own.
        executeBindingsOn(back);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): back
        flag 1 (0x2L): null
    flag mapping end*/
}
