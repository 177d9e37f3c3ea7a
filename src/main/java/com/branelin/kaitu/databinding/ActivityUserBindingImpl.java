/*
 * Concrete user-screen binding: mapBindings fills 9 slots, the constructor casts them into fields,
 * and invalidateAll starts a first pass. The dirty bits are set by four paths: a whole toolbar
 * change sets 0x1, setUser 0x2, setExpand 0x4 and invalidateAll 0x8. executeBindings takes a
 * snapshot of the bits and clears them, writes the two header texts and the toolbar's user when
 * user or a full rebind is dirty, and passes expand on when expand or a full rebind is dirty. The
 * toolbar's own pass runs last, so it sees the values set just before.
 */
package com.branelin.kaitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelin.kaitu.BR;
import com.branelin.kaitu.R;

public class ActivityUserBindingImpl extends ActivityUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 and 2 the header TextViews, 3 the FrameLayout holding the
        // include, 4 the toolbar binding, and 5 to 8 the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"my_toolbar"},
            new int[] {4},
            new int[] {R.layout.my_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 and mboundView2 have no ids and are reached only through this binding, which
     * fills them from the user.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public ActivityUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 must match the tables above, or the casts below would read the wrong
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the toolbar binding, which onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.branelin.kaitu.databinding.MyToolbarBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the toolbar binding as contained, so its changes and rebind requests go
        // through this binding.
        setContainedBinding(this.myToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and lies inside both masks tested in executeBindings,
                // so a full pass rewrites the texts and both toolbar variables.
                mDirtyFlags = 0x8L;
        }
        myToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not bind; a value of the wrong type fails at
        // the cast.
        if (BR.user == variableId) {
            setUser((com.branelin.kaitu.model.User) variable);
        }
        else if (BR.expand == variableId) {
            setExpand((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.branelin.kaitu.model.User User) {
        // The field is stored before the bit is set, so the scheduled pass reads the new user.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets callbacks registered on this binding hear the change; the views are updated only by
        // the pass requested next.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setExpand(@Nullable java.lang.Boolean Expand) {
        this.mExpand = Expand;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.expand);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        myToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyToolbar((com.branelin.kaitu.databinding.MyToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyToolbar(com.branelin.kaitu.databinding.MyToolbarBinding MyToolbar, int fieldId) {
        // Only a whole-binding change marks 0x1; that bit lies outside both masks, so the pass it
        // triggers rewrites nothing here and just runs the toolbar.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs during the pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.branelin.kaitu.model.User user = mUser;
        // 0xa is user (0x2) or invalidateAll (0x8): the header shows nickName and bio, and the
        // toolbar gets the same user.
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: setUser(null) alone gives dirtyFlags 0x2, and 0x2 & 0xa is nonzero, so both
            // TextViews get null text and the toolbar gets a null user, while 0x2 & 0xc is zero
            // and the toolbar's expand is left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, user != null ? user.nickName : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, user != null ? user.bio : null);
            // Forwarding happens before executeBindingsOn below, so the toolbar's pass in the same
            // frame already sees this user.
            myToolbar.setUser(user);
        }
        // 0xc is expand (0x4) or invalidateAll (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: setExpand(true) alone gives 0x4, which clears mask 0xa but hits 0xc, so
            // only this call runs and the texts are not rewritten.
            myToolbar.setExpand(mExpand);
        }
        // Runs on every pass whatever bits were set, after both toolbar variables have been
        // updated.
        executeBindingsOn(myToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myToolbar
        flag 1 (0x2L): user
        flag 2 (0x4L): expand
        flag 3 (0x8L): null
    flag mapping end*/
}
