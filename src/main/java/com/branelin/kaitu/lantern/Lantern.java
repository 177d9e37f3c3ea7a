/*
 * Collects viewer settings into a Config through a fluent Builder and shows a LanternFragment
 * hosted by either an activity or a fragment. show first looks for the host's fragment already
 * added under its tag. Failing that, it reuses or creates one kept in a static pool keyed by the
 * host's toString. It shows the fragment at once when the host's lifecycle is at least CREATED, or
 * defers that until ON_CREATE. Pool entries hold weak references and are removed when their host
 * is destroyed.
 */
package com.branelin.kaitu.lantern;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.branelin.kaitu.lantern.interfaces.IFindThumbnailView;
import com.branelin.kaitu.model.Media;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Lantern {
    /**
     * Keyed by the host's toString. Values are weak, so the pool alone never keeps a fragment
     * alive, and an observer removes each entry when its host is destroyed.
     */
    private static final Map<String, WeakReference<LanternFragment>> DIALOG_POOL = new HashMap<>();
    private final FragmentActivity mFragmentActivity;
    private final Fragment mFragment;
    private final Config mConfig;
    LanternFragment mLanternFragment;

    /**
     * Gives a default Config; because mFragment stays null, show uses this activity and its
     * support fragment manager.
     */
    public Lantern(@NonNull FragmentActivity fragmentActivity) {
        Objects.requireNonNull(fragmentActivity);
        this.mFragmentActivity = fragmentActivity;
        this.mFragment = null;
        this.mConfig = new Config();
    }

    /**
     * Fragment-hosted form: show will use the fragment's context and its child fragment manager.
     */
    public Lantern(@NonNull Fragment fragment) {
        Objects.requireNonNull(fragment);
        this.mFragmentActivity = null;
        this.mFragment = fragment;
        this.mConfig = new Config();
    }

    /**
     * Keeps the builder's Config object itself, so later setter calls on that builder still reach
     * this instance. Exactly one of activity and fragment is non-null, because Builder instances
     * come only from the null-checked with methods.
     */
    public Lantern(@NonNull Builder builder) {
        this.mFragmentActivity = builder.activity;
        this.mFragment = builder.fragment;
        this.mConfig = builder.mConfig;
    }

    public static Builder with(@NonNull FragmentActivity activity) {
        Objects.requireNonNull(activity);
        return new Builder(activity);
    }

    public static Builder with(@NonNull Fragment fragment) {
        Objects.requireNonNull(fragment);
        return new Builder(fragment);
    }

    /**
     * Picks the host's lifecycle, gets a LanternFragment for that host, then shows it now or once
     * the host is created, passing the shared Config and the thumbnail lookup.
     */
    public void show(IFindThumbnailView findThumbnailView) {
        LanternFragment dialogFragment;
        if (mFragment == null) {
            dialogFragment = this.getDialog(mFragmentActivity, true);
        }
        else {
            dialogFragment = this.getDialog(mFragment, true);
        }

        final Lifecycle observedLifecycle = (mFragment == null) ? mFragmentActivity.getLifecycle() : mFragment.getLifecycle();
        // CREATED, STARTED and RESUMED all pass this check, so a live host shows at once.
        if (observedLifecycle
                .getCurrentState()
                .isAtLeast(Lifecycle.State.CREATED)) {
            dialogFragment.show(
                    mFragment == null ? mFragmentActivity : mFragment.getContext(),
                    mFragment == null ? mFragmentActivity.getSupportFragmentManager(): mFragment.getChildFragmentManager(),
                    mConfig,
                    findThumbnailView
            );
        } else if (observedLifecycle.getCurrentState() == Lifecycle.State.DESTROYED){
            // A destroyed host never reaches ON_CREATE again, so nothing is shown; the else branch
            // that follows is left with INITIALIZED only.
            return;
        } else {
            // Defer showing until the host reaches CREATED
            observedLifecycle.addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                public void onCreate() {
                    // Unregisters before showing so this one-shot observer does not stay attached
                    // to the host.
                    observedLifecycle.removeObserver(this);
                    dialogFragment.show(
                            mFragment == null ? mFragmentActivity : mFragment.getContext(),
                            mFragment == null ? mFragmentActivity.getSupportFragmentManager(): mFragment.getChildFragmentManager(),
                            mConfig,
                            findThumbnailView
                    );
                }
            });
        }
    }

    /**
     * Returns the fragment already added under FRAGMENT_TAG if there is one. Otherwise it returns
     * the pooled fragment for this activity, creating and pooling a new one when the weak
     * reference is empty and noneCreate is true. With noneCreate false it clears the stale entry
     * and returns null; show always passes true.
     */
    private  static LanternFragment getDialog(
            @NonNull final FragmentActivity activity,
            boolean noneCreate) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(LanternFragment.FRAGMENT_TAG);
        if (fragment instanceof LanternFragment) {
            return (LanternFragment) fragment;
        } else {
            final String name = activity.toString();
            WeakReference<LanternFragment> reference = DIALOG_POOL.get(name);
            LanternFragment dialogFragment = (reference == null) ? null : reference.get();
            if (dialogFragment == null) {
                if (noneCreate) {
                    dialogFragment = new LanternFragment();
                    DIALOG_POOL.put(name, new WeakReference<>(dialogFragment));
                    // Each newly pooled fragment registers one destroy observer, so the activity's
                    // pool entry does not outlive the activity.
                    activity.getLifecycle().addObserver(new LifecycleObserver() {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        public void onDestroy() {
                            activity.getLifecycle().removeObserver(this);
                            DIALOG_POOL.remove(name);
                        }
                    });
                } else {
                    DIALOG_POOL.remove(name);
                }
            }
            return dialogFragment;
        }
    }

    /**
     * Same lookup as the activity version, but against the parent fragment's child fragment
     * manager. The pool is keyed by the fragment's toString and cleared when the fragment is
     * destroyed.
     */
    private  static LanternFragment getDialog(
            @NonNull final Fragment parentFragment,
            boolean noneCreate) {
        Fragment fragment = parentFragment.getChildFragmentManager().findFragmentByTag(LanternFragment.FRAGMENT_TAG);
        if (fragment instanceof LanternFragment) {
            return (LanternFragment) fragment;
        } else {
            final String name = parentFragment.toString();
            WeakReference<LanternFragment> reference = DIALOG_POOL.get(name);
            LanternFragment dialogFragment = (reference == null) ? null : reference.get();
            if (dialogFragment == null) {
                if (noneCreate) {
                    dialogFragment = new LanternFragment();
                    DIALOG_POOL.put(name, new WeakReference<>(dialogFragment));
                    parentFragment.getLifecycle().addObserver(new LifecycleObserver() {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        public void onDestroy() {
                            parentFragment.getLifecycle().removeObserver(this);
                            DIALOG_POOL.remove(name);
                        }
                    });
                } else {
                    DIALOG_POOL.remove(name);
                }
            }
            return dialogFragment;
        }
    }

    /**
     * Collects settings into one Config that build hands, uncopied, to the new Lantern; every
     * setter mutates it and returns this for chaining.
     */
    public static class Builder {
        final FragmentActivity activity;
        final Fragment fragment;

        Config mConfig;

        private Builder(@NonNull FragmentActivity activity) {
            this.activity = activity;
            this.fragment = null;
            this.mConfig = new Config();
        }

        private Builder(@NonNull Fragment fragment) {
            this.fragment = fragment;
            this.activity = null;
            this.mConfig = new Config();
        }

        public Lantern build() {
            return new Lantern(this);
        }

        /**
         * A null list is rejected up front; a non-null list is stored by reference.
         */
        public Builder sources(@NonNull List<?> url) {
            Objects.requireNonNull(url);
            mConfig.sources = url;
            return this;
        }

        public Builder fromRect(@NonNull Rect rect) {
            Objects.requireNonNull(rect);
            this.mConfig.fromRect = rect;
            return this;
        }

        public Builder cellIndex(int cellIndex) {
            this.mConfig.position = cellIndex;
            return this;
        }

        public Builder animDuration(long animDuration) {
            this.mConfig.animDuration = animDuration;
            return this;
        }

        public Builder medias(List<Media> medias) {
            this.mConfig.medias = medias;
            return this;
        }

        public Builder rootViewRect(Rect rootViewRect) {
            this.mConfig.rootViewRect = rootViewRect;
            return this;
        }

        /**
         * The value is stored unchecked; DOT and TEXT are the only declared values.
         */
        public Builder indicatorType(@IndicatorType int indicatorType) {
            this.mConfig.indicatorType = indicatorType;
            return this;
        }

        public Builder showCustom(boolean showCustom) {
            this.mConfig.showCustom = showCustom;
            return this;
        }

        public Builder isAnim(boolean isAnim) {
            this.mConfig.isAnim = isAnim;
            return this;
        }
    }
}
