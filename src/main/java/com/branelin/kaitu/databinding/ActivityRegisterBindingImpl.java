/*
 * Binds the registration screen's views to typed fields. A static table tells the library's
 * view-tree walk which slot of a 23-entry array each view with an id lands in. The private
 * constructor then casts those slots into the superclass's fields. The back_btn_dark layout is
 * included inside the view at slot 1, and its binding sits at slot 2; this class passes
 * invalidation, lifecycle owner, pending checks and execution on to it. No variables are bound, so
 * the 64-bit dirty mask only tracks a full invalidation (0x2) and changes reported by the include
 * (0x1).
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

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity 23 matches the array size given to mapBindings, which covers slots 0 to 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The view in slot 1 holds an include of back_btn_dark, and its binding object goes into
        // slot 2, which the constructor casts to BackBtnDarkBinding.
        sIncludes.setIncludes(1, 
            new String[] {"back_btn_dark"},
            new int[] {2},
            new int[] {R.layout.back_btn_dark});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot. For example, the view with id btn_login lands in
        // bindings[3], and the constructor passes bindings[3] on as a TextView. Changing a slot
        // here means changing the matching cast in the constructor too.
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.btn_head, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.et_nickname, 7);
        sViewsWithIds.put(R.id.btn_area_code, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.box_checkCode, 10);
        sViewsWithIds.put(R.id.tv_checkCode, 11);
        sViewsWithIds.put(R.id.et_checkCode, 12);
        sViewsWithIds.put(R.id.btn_getCheckCode, 13);
        sViewsWithIds.put(R.id.wrap_password, 14);
        sViewsWithIds.put(R.id.label_pwd, 15);
        sViewsWithIds.put(R.id.et_password, 16);
        sViewsWithIds.put(R.id.eye_btn, 17);
        sViewsWithIds.put(R.id.tv_pwd_tip, 18);
        sViewsWithIds.put(R.id.btn_agree_box, 19);
        sViewsWithIds.put(R.id.btn_agree, 20);
        sViewsWithIds.put(R.id.tv_agreement, 21);
        sViewsWithIds.put(R.id.btn_commit, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array before the private constructor runs,
        // because Java allows no statements ahead of this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; its only index, 0, is the back include
        // handled in onFieldChange. The casts follow the superclass parameter order, not slot
        // order.
        super(bindingComponent, root, 1
            , (com.branelin.kaitu.databinding.BackBtnDarkBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Makes this binding the container of the include, so the include's rebind requests are
        // routed through this one.
        setContainedBinding(this.back);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the markers the layout placed for the walk on the frame and on the view held in
        // the root field.
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Must come last, because back has to be assigned before invalidateAll forwards to it. The
        // mDirtyFlags initializer has already run right after super(...), and this call replaces
        // its value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-invalidation bit 0x2. A pending
                // 0x1 is dropped because the include is invalidated on the next line anyway.
                mDirtyFlags = 0x2L;
        }
        back.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock because onChangeBack may set bits while this runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this mask is 0.
        if (back.hasPendingBindings()) {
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the back include; any other index returns false, which means no
                // rebind.
                return onChangeBack((com.branelin.kaitu.databinding.BackBtnDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBack(com.branelin.kaitu.databinding.BackBtnDarkBinding Back, int fieldId) {
        switch (fieldId) {
            // BR._all sets bit 0x1. Other field ids are ignored, and the method returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the include runs, so a change that arrives during
            // execution sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings; this binding has no expressions of its own.
        executeBindingsOn(back);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): back
        flag 1 (0x2L): null
    flag mapping end*/
}
