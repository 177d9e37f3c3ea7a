/*
 * Binds the fragment_contribute_store layout to typed fields. The two static tables tell
 * mapBindings which array slot each view, and the included layout_refresh_view binding, lands in.
 * The private constructor then casts those slots into the base class fields. The included binding
 * is both a contained child and observed local field 0, so a BR._all change it reports raises
 * dirty bit 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass through to it. mDirtyFlags is the shared state, and every method touches it under this
 * object's lock.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.BR;
import com.branelin.kaitu.R;

public class FragmentContributeStoreBindingImpl extends FragmentContributeStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: root 0, frame 1, included binding 2, and the id views 3 to 6. The
        // include is declared inside the view in slot 1, and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_refresh_view"},
            new int[] {2},
            new int[] {R.layout.layout_refresh_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.empty_ll, 5);
        sViewsWithIds.put(R.id.btn_add, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentContributeStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of length 7 from the two tables. The private constructor
        // reads fixed indexes from it, so this count and every table index must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentContributeStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer id 0 for refreshView, the id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.branelin.common.databinding.LayoutRefreshViewBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag the view carried in the inflated layout, so the view's tag is
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as a child so that it is rebound together with this binding.
        setContainedBinding(this.refreshView);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, replacing the all-ones initial value, and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the flag with no variable behind it. The child is invalidated
                // separately on the next line.
                mDirtyFlags = 0x2L;
        }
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
        if (refreshView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored. Every id, known or not, is reported as set and the value is
            // dropped.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        refreshView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshView((com.branelin.common.databinding.LayoutRefreshViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshView(com.branelin.common.databinding.LayoutRefreshViewBinding RefreshView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps any earlier bit: straight after invalidateAll the value goes from
                    // 0x2 to 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change the child reports during its
            // pass marks this binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(refreshView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshView
        flag 1 (0x2L): null
    flag mapping end*/
}
