/*
 * Binds a toolbar layout to a User and a Boolean expand flag, and hosts an included back-button
 * binding. Setters record which inputs changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The name text comes from the user's nickname or, when that is empty, from
 * a formatted account id, and expand switches between showing the avatar and showing that text.
 * Invalidation, the pending check, the lifecycle owner and execution are all passed on to the
 * included binding.
 */
package com.branelin.kaitu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branelin.kaitu.R;

public class MyToolbarBindingImpl extends MyToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots in all; the view in slot 1 hosts the back_btn_dark layout,
        // whose binding is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"back_btn_dark"},
            new int[] {4},
            new int[] {com.branelin.kaitu.R.layout.back_btn_dark});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are located by id rather than by tag; btn_setting lands in slot 5.
        sViewsWithIds.put(com.branelin.kaitu.R.id.btn_setting, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MyToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the root views and fills a 6-entry array indexed by the slots set up
        // in the static block; the private constructor then casts each slot to its view type.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private MyToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // There is one observed local field: the included back binding, which onFieldChange sees
        // as field id 0. Slot 2 becomes ivAvatar.
        super(bindingComponent, roots[0], 1
            , (com.branelin.kaitu.databinding.BackBtnDarkBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Registers back as contained in this binding; executeBindings then runs its bindings
        // through executeBindingsOn.
        setContainedBinding(this.back);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(roots);
        // Replaces the all-ones start value of mDirtyFlags with just the invalidateAll bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks used in executeBindings (0xa for user, 0xc for
                // expand), so every expression is recomputed on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its own views are recomputed along with this
        // one's.
        back.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has unprocessed bits or the included back binding
        // does.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the user and expand ids; a value of the wrong type throws
        // ClassCastException from the cast.
        if (com.branelin.kaitu.BR.user == variableId) {
            setUser((com.branelin.kaitu.model.User) variable);
        }
        else if (com.branelin.kaitu.BR.expand == variableId) {
            setExpand((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.branelin.kaitu.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 matches only the 0xa mask, so a user change recomputes the name text and
            // leaves visibility alone.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are notified before the rebind is requested.
        notifyPropertyChanged(com.branelin.kaitu.BR.user);
        super.requestRebind();
    }
    @Override
    public void setExpand(@Nullable java.lang.Boolean Expand) {
        this.mExpand = Expand;
        synchronized(this) {
            // Bit 0x4 matches only the 0xc mask, so an expand change updates visibility and not
            // the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.branelin.kaitu.BR.expand);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle owner.
        back.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (back) is observed; any other id yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBack((com.branelin.kaitu.databinding.BackBtnDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBack(com.branelin.kaitu.databinding.BackBtnDarkBinding Back, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR._all marks bit 0x1; other field ids return false. Bit
            // 0x1 lies outside both the 0xa and 0xc masks, so on the next pass it only leads to
            // executeBindingsOn(back).
            case com.branelin.kaitu.BR._all: {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long userAccountId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxExpandInt0 = 0;
        int expandViewVISIBLEViewGONE = 0;
        java.lang.Boolean expand = mExpand;
        com.branelin.kaitu.model.User user = mUser;
        java.lang.String userNickName = null;
        int androidxDatabindingViewDataBindingSafeUnboxExpandInt2 = 0;
        java.lang.String stringFormatUserAccountIdInAndroidxDatabindingAdaptersTextViewBindingAdaptersSetTextInteger1 = null;
        int expandViewVISIBLEViewGONE1 = 0;
        java.lang.String stringFormatUserAccountIdInAndroidxDatabindingAdaptersTextViewBindingAdaptersSetTextInteger = null;
        boolean userNickNameIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxExpand = false;

        // Runs for a user change or a full invalidation. Example: with user null, nickName is
        // null, isEmpty is true, accountId falls back to 0 and the text becomes account_name
        // formatted with 0.
        if (((dirtyFlags & 0xaL) != 0)) {


                // read user.nickName
                userNickName = ((user) != null) ? (user.nickName) : (null);


                // read TextUtils.isEmpty(user.nickName)
                userNickNameIsEmpty = android.text.TextUtils.isEmpty(userNickName);
            if((dirtyFlags & 0xaL) != 0) {
                if(userNickNameIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (userNickNameIsEmpty) {
                    // read user.accountId
                    userAccountId = ((user) != null) ? (user.accountId) : (0);
                    // read String.format(@string/account_name, user.accountId)
                    stringFormatUserAccountIdInAndroidxDatabindingAdaptersTextViewBindingAdaptersSetTextInteger1 = java.lang.String.format(mboundView3.getResources().getString(R.string.account_name), userAccountId);
                    stringFormatUserAccountIdInAndroidxDatabindingAdaptersTextViewBindingAdaptersSetTextInteger = stringFormatUserAccountIdInAndroidxDatabindingAdaptersTextViewBindingAdaptersSetTextInteger1;
            }
            else {
                    stringFormatUserAccountIdInAndroidxDatabindingAdaptersTextViewBindingAdaptersSetTextInteger = userNickName;
            }
        }
        // Runs for an expand change or a full invalidation; safeUnbox turns a null expand into
        // false.
        if (((dirtyFlags & 0xcL) != 0)) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(expand)
                androidxDatabindingViewDataBindingSafeUnboxExpand = androidx.databinding.ViewDataBinding.safeUnbox(expand);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxExpand) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(expand) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxExpandInt0 = ((androidxDatabindingViewDataBindingSafeUnboxExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(expand) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxExpandInt2 = ((androidxDatabindingViewDataBindingSafeUnboxExpand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                expandViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxExpandInt0;
                expandViewVISIBLEViewGONE1 = androidxDatabindingViewDataBindingSafeUnboxExpandInt2;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The avatar gets the opposite visibility to the name text: expand true hides the
            // avatar and shows the text, while false or null shows the avatar and hides the text.
            this.ivAvatar.setVisibility(expandViewVISIBLEViewGONE1);
            this.mboundView3.setVisibility(expandViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The text is written only when the 0xa mask matched, so an expand-only pass leaves it
            // untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatUserAccountIdInAndroidxDatabindingAdaptersTextViewBindingAdaptersSetTextInteger);
        }
        // The included back binding's pending work runs on every pass, whatever bits were set.
        executeBindingsOn(back);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: back
        0x2L: user
        0x4L: expand
        0x8L: invalidateAll
        0x40L / 0x80L: android.text.TextUtils.isEmpty(user.nickName) false / true
        0x10L, 0x100L / 0x20L, 0x200L: androidx.databinding.ViewDataBinding.safeUnbox(expand) false / true
    flag mapping end*/
}
