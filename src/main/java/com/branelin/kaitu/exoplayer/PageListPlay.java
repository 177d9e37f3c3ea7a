package com.branelin.kaitu.exoplayer;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.branelin.common.AppGlobals;
import com.branelin.kaitu.databinding.LayoutExoPlayerContorllerViewBinding;
import com.branelin.kaitu.databinding.LayoutExoPlayerViewBinding;

/**
 * One player shared by the list players of a category: the ExoPlayer, the view it renders into,
 * its control bar, and the URL it has loaded. ListPlayerView moves the two views into whichever
 * target is active.
 */
public class PageListPlay {
    public SimpleExoPlayer exoPlayer;
    public PlayerView playerView;
    public PlayerControlView controlView;
    public String playUrl;

    public PageListPlay() {
        Context context = AppGlobals.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        exoPlayer = new SimpleExoPlayer.Builder(context).build();
        playerView = LayoutExoPlayerViewBinding.inflate(inflater).playerView;
        controlView = LayoutExoPlayerContorllerViewBinding.inflate(inflater).controlView;
        controlView.setPlayer(exoPlayer);
    }

    public void switchPlayerView(PlayerView view, boolean attach) {
        view.setPlayer(attach ? exoPlayer : null);
    }

    void release() {
        playerView.setPlayer(null);
        controlView.setPlayer(null);
        exoPlayer.release();
        playUrl = null;
    }
}
