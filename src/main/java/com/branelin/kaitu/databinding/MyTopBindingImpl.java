/*
 * Binds the my_top layout to a User: the follow and follower counts become text, and the bio
 * either shows in its own text view or, when it is blank, another view is shown in its place.
 * setUser marks bit 0x1 and requests a rebind. executeBindings then takes and clears the flags and
 * updates all bound texts and visibilities in one step. The expand value is stored but not read by
 * executeBindings, and no observable fields are watched.
 */
package com.branelin.kaitu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyTopBindingImpl extends MyTopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. The avatar and both wrappers are found by id into slots 5
        // to 7, while slots 0 to 4 hold the root and the four text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.branelin.kaitu.R.id.iv_avatar, 5);
        sViewsWithIds.put(com.branelin.kaitu.R.id.followWrapper, 6);
        sViewsWithIds.put(com.branelin.kaitu.R.id.followerWrapper, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MyTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eight slots: the five tagged views plus the three id lookups.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private MyTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Local field count 0: nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(roots);
        // Overwrites the all-ones initial flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, forcing every view to be rebound.
                mDirtyFlags = 0x4L;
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
        if (com.branelin.kaitu.BR.user == variableId) {
            // Unknown ids return false; a wrongly typed value fails the cast.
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
            // Bit 0x1 also matches the 0x5 mask in executeBindings, so a user change rebinds every
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.branelin.kaitu.BR.user);
        super.requestRebind();
    }
    @Override
    public void setExpand(@Nullable java.lang.Boolean Expand) {
        // Only stores the value: there is no dirty bit, notification or rebind, so changing expand
        // alone updates no view.
        this.mExpand = Expand;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock, so bits set by a setter during this
            // pass cause another pass.
            mDirtyFlags = 0;
        }
        int userFollowerCount = 0;
        java.lang.String stringValueOfFollowerCount = null;
        int userBioTrimIsEmptyViewVISIBLEViewGONE = 0;
        boolean userBioTrimIsEmpty = false;
        int userBioTrimIsEmptyViewGONEViewVISIBLE = 0;
        com.branelin.kaitu.model.User user = mUser;
        java.lang.String stringValueOfFollowCount = null;
        java.lang.String userBioTrim = null;
        int userFollowCount = 0;
        java.lang.String userBio = null;

        // Runs for a user change or a full invalidation. With user null, both counts stay 0 and
        // bio stays null, so both count texts become "0" and the bio counts as empty.
        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.bio
                    userBio = user.bio;
                    // read user.followerCount
                    userFollowerCount = user.followerCount;
                    // read user.followCount
                    userFollowCount = user.followCount;
                }


                // read user.bio.trim()
                userBioTrim = ((userBio) != null) ? (userBio.trim()) : (null);


                // read String.valueOf(user.followerCount)
                stringValueOfFollowerCount = java.lang.String.valueOf(userFollowerCount);
                // read String.valueOf(user.followCount)
                stringValueOfFollowCount = java.lang.String.valueOf(userFollowCount);


                // read TextUtils.isEmpty(user.bio.trim())
                userBioTrimIsEmpty = android.text.TextUtils.isEmpty(userBioTrim);
            if((dirtyFlags & 0x5L) != 0) {
                if(userBioTrimIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read TextUtils.isEmpty(user.bio.trim()) ? View.VISIBLE : View.GONE
            userBioTrimIsEmptyViewVISIBLEViewGONE = ((userBioTrimIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TextUtils.isEmpty(user.bio.trim()) ? View.GONE : View.VISIBLE
            userBioTrimIsEmptyViewGONEViewVISIBLE = ((userBioTrimIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView1 shows followCount and mboundView2 shows followerCount. Example: bio "
            // hi " trims to "hi", so mboundView3 is VISIBLE and shows the untrimmed "  hi ", while
            // mboundView4 is GONE. A bio of only spaces trims to "" and gives the reverse.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfFollowCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfFollowerCount);
            this.mboundView3.setVisibility(userBioTrimIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userBio);
            // mboundView4 is visible exactly when the trimmed bio is empty, the mirror of
            // mboundView3.
            this.mboundView4.setVisibility(userBioTrimIsEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: user
        0x4L: invalidateAll
        0x8L, 0x20L / 0x10L, 0x40L: android.text.TextUtils.isEmpty(user.bio.trim()) false / true
    flag mapping end*/
}
