/*
 * Finds the current page's target by asking the pager's RecyclerView which item view contains each
 * target's owner view, then comparing that item's adapter position with getCurrentItem. autoPlay
 * runs on every page selection and on every addTarget, so a target whose page is already showing
 * starts as soon as it is added. mPlaying is shared by removeTarget, onPause and onResume, which
 * act only on it. The observer drops the callback and all targets once the owner is destroyed.
 */
package com.branelin.kaitu.exoplayer;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the play targets on the pages of a ViewPager2 and lets only the one on the current page
 * play: selecting a page activates its target and stops the one before. Pause and resume stop and
 * restart the current one; the owner's destruction drops everything.
 */
public class Pager2PlayDetector {
    private final List<IPlayTarget> mTargets = new ArrayList<>();
    private final ViewPager2 mViewPager;
    private IPlayTarget mPlaying;

    public Pager2PlayDetector(LifecycleOwner owner, ViewPager2 viewPager) {
        mViewPager = viewPager;
        ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                autoPlay();
            }
        };
        viewPager.registerOnPageChangeCallback(callback);
        // The cast picks LifecycleEventObserver for the lambda; on ON_DESTROY it unregisters the
        // page callback so no later selection reaches the cleared list.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                viewPager.unregisterOnPageChangeCallback(callback);
                mTargets.clear();
                mPlaying = null;
            }
        });
    }

    public void addTarget(IPlayTarget target) {
        mTargets.add(target);
        autoPlay();
    }

    public void removeTarget(IPlayTarget target) {
        mTargets.remove(target);
        // Only the playing target is stopped; removing any other target just takes it out of the
        // list.
        if (mPlaying == target) {
            target.inActive();
            mPlaying = null;
        }
    }

    public void onPause() {
        if (mPlaying != null) {
            mPlaying.inActive();
        }
    }

    public void onResume() {
        if (mPlaying != null) {
            mPlaying.onActive();
        }
    }

    private void autoPlay() {
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so that child can map
        // item views to adapter positions.
        RecyclerView pages = (RecyclerView) mViewPager.getChildAt(0);
        IPlayTarget current = null;
        for (IPlayTarget target : mTargets) {
            // findContainingItemView gives null when the owner is not inside an attached page, so
            // such a target is skipped; if several targets match, the last one in the list wins.
            View page = pages.findContainingItemView(target.getOwner());
            if (page != null && pages.getChildAdapterPosition(page) == mViewPager.getCurrentItem()) {
                current = target;
            }
        }
        // The old target is stopped only when a different target, or none, now owns the current
        // page.
        if (mPlaying != null && mPlaying != current) {
            mPlaying.inActive();
        }
        // The isPlaying check keeps a target that is already running from being restarted, for
        // example when addTarget reruns autoPlay on the same page.
        if (current != null && !current.isPlaying()) {
            current.onActive();
        }
        mPlaying = current;
    }
}
