/*
 * Builds a FragmentCameraBinding by mapping the ten view ids of fragment_camera to array slots and
 * casting each slot to the matching field type. The root ConstraintLayout in slot 0 becomes the
 * inherited rootOuter field. Without variables, the dirty state is one bit: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.R;

public class FragmentCameraBindingImpl extends FragmentCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the ten ids take slots 1 to 10.
        sViewsWithIds.put(R.id.root_preview, 1);
        sViewsWithIds.put(R.id.preview_view, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.btn_ratio, 4);
        sViewsWithIds.put(R.id.tv_ratio, 5);
        sViewsWithIds.put(R.id.btn_flash, 6);
        sViewsWithIds.put(R.id.btn_flip, 7);
        sViewsWithIds.put(R.id.btn_gps_hidden, 8);
        sViewsWithIds.put(R.id.time_tip, 9);
        sViewsWithIds.put(R.id.record_view, 10);
    }
    // views

    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to ConstraintLayout for rootOuter, and slot 2 is cast to
        // PreviewView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.camera.view.PreviewView) bindings[2]
            , (com.branelin.kaitu.view.RecordView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // rootOuter is the root, so its layout tag is cleared here, after the parent constructor
        // has assigned the field.
        this.rootOuter.setTag(null);
        setRootTag(root);
        // Kept last so the rebind is scheduled only after the root tag is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks the whole binding for a rebuild.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count passed to the parent is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
