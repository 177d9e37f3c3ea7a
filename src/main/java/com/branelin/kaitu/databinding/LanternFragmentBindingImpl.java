/*
 * Concrete binding for lantern_fragment with no variables and no observed fields, so a binding
 * pass only clears the dirty state. The public constructor maps the view tree into a seven-slot
 * array: slot 0 holds the root and slots 1 to 6 hold the ids listed in sViewsWithIds. The private
 * constructor casts those slots and passes them to the base class in its parameter order. The
 * dirty flags start fully set. invalidateAll resets them to one bit and executeBindings clears
 * them, both under the instance lock.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.branelin.kaitu.R;

public class LanternFragmentBindingImpl extends LanternFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are array slots. Changing a slot here means changing the
     * matching index in the private constructor; for example, btn_detail at 6 feeds
     * (MaterialButton) bindings[6].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager2, 1);
        sViewsWithIds.put(R.id.ll_dot_indicator_photo_preview, 2);
        sViewsWithIds.put(R.id.iv_select_dot_photo_preview, 3);
        sViewsWithIds.put(R.id.tv_text_indicator_photo_preview, 4);
        sViewsWithIds.put(R.id.bot_custom_view, 5);
        sViewsWithIds.put(R.id.btn_detail, 6);
    }

    public LanternFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LanternFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (MaterialButton) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[4]
            , (ViewPager2) bindings[1]
            );
        // this.root is the FrameLayout field from slot 0, while setRootTag gets the constructor
        // parameter. The view's tag is cleared before setRootTag records this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass, so hasPendingBindings reports
        // true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only resets the flags. hasPendingBindings
     * then reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
