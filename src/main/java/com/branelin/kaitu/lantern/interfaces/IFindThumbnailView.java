/*
 * Callback contract that returns the View for a given int position.
 */
package com.branelin.kaitu.lantern.interfaces;

import android.view.View;

public interface IFindThumbnailView {
    View findView(int position);
}
