package com.github.chrisbanes.photoview.custom;

/**
 * Stand-in for the drag listener of a customised PhotoView package (not served): told of each move
 * of a drag on a zoomable view, by how far the finger went; true when it handled the move.
 */
public interface OnViewDragListener {
    boolean onDrag(float dx, float dy);
}
