/*
 * Concrete binding for the edit-name layout. A static table gives each of nineteen slots its view,
 * and the constructor walks the inflated tree once to fill them, passing sixteen views and the
 * back-button binding to the superclass. No variables are bound, so the only runtime work concerns
 * the included back binding. A long of dirty bits is set by invalidateAll and by changes the child
 * reports, read by hasPendingBindings together with the child's state, and cleared by
 * executeBindings before it runs the child.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.BR;
import com.branelin.kaitu.R;

public class ActivityEditNameBindingImpl extends ActivityEditNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nineteen slots: 0 is the root LinearLayout, 1 the FrameLayout holding the
        // include, 2 the back_btn_dark binding, and 3 to 18 the id-mapped views below. The count
        // must equal the 19 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"back_btn_dark"},
            new int[] {2},
            new int[] {R.layout.back_btn_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_right, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.et_desc, 6);
        sViewsWithIds.put(R.id.et_city, 7);
        sViewsWithIds.put(R.id.et_school, 8);
        sViewsWithIds.put(R.id.gender_box, 9);
        sViewsWithIds.put(R.id.male_bar, 10);
        sViewsWithIds.put(R.id.male_icon_right, 11);
        sViewsWithIds.put(R.id.female_bar, 12);
        sViewsWithIds.put(R.id.female_icon_right, 13);
        sViewsWithIds.put(R.id.custom_bar, 14);
        sViewsWithIds.put(R.id.custom_icon_right, 15);
        sViewsWithIds.put(R.id.et_gender_custom, 16);
        sViewsWithIds.put(R.id.calendar_box, 17);
        sViewsWithIds.put(R.id.spinner, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityEditNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEditNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order. For
        // example, etName comes from slot 5, etDesc from 6, etCity from 7, spinner from 18 and
        // tvTitle from 3. A wrong index would hand a field the wrong view or fail the cast.
        super(bindingComponent, root, 1
            , (com.branelin.kaitu.databinding.BackBtnDarkBinding) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers back as local field 0, so onFieldChange routes case 0 to onChangeBack.
        setContainedBinding(this.back);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR leaves only 0x2, the whole-layout bit. The child is
                // invalidated separately on the next line.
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
        // Pending work inside back also counts, so this can return true while this binding's own
        // bits are zero.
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
        // Only BR._all from the child sets bit 0x1; for instance, flags 0x0 become 0x1. Other
        // field ids return false and leave the flags unchanged.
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
        executeBindingsOn(back);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): back
        flag 1 (0x2L): null
    flag mapping end*/
}
