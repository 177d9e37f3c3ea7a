/*
 * Contract for a view hosting the shared player: activation, deactivation, playing state and its
 * container.
 */
package com.branelin.kaitu.exoplayer;

import android.view.ViewGroup;

/**
 * 这个接口是用来支持行为（激活和非激活状态）管理ExoPlayer的挂载的,无论这个控件是listView,recycleView,还是循环底部视频
 */
public interface IPlayTarget {

    void onActive();

    void inActive();

    boolean isPlaying();

    ViewGroup getOwner();
}
